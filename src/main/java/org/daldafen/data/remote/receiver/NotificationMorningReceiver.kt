/*
 * Handles the morning alarm broadcast in the same way as the evening one. It logs an event and
 * selects a notification type for NotificationTime.MORNING from the injected preferences and daily
 * progress. It then shows that notification on the main dispatcher while the broadcast is kept
 * pending.
 */
package org.daldafen.data.remote.receiver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.remote.notification.NotificationTime
import org.daldafen.data.remote.notification.NotificationUtil
import org.daldafen.utils.analytics.AnalyticUtils
import android.content.BroadcastReceiver

@AndroidEntryPoint(BroadcastReceiver::class)
class NotificationMorningReceiver : Hilt_NotificationMorningReceiver() {
    @Inject
    lateinit var preferences: MainPreferences

    @Inject
    lateinit var dailyProgressRepository: DailyProgressRepository

    @Inject
    lateinit var analytic: AnalyticUtils

    private val scope = CoroutineScope(SupervisorJob())

    override fun onReceive(context: Context, intent: Intent) {
        // The three lateinit fields are injected inside this super call, so it has to come before
        // the analytics call below.
        super.onReceive(context, intent)
        analytic.logEvent("notification_alarm_morning", Bundle())

        // Keep the broadcast alive until the notification has been shown
        val pendingResult = goAsync()
        scope.launch(Dispatchers.Main) {
            try {
                // Kotlin evaluates arguments left to right, so chooseNotification runs and fixes
                // the type before showNotification starts.
                NotificationUtil.showNotification(
                    context,
                    analytic,
                    preferences,
                    dailyProgressRepository,
                    notificationTime = NotificationTime.MORNING,
                    type = NotificationUtil.chooseNotification(
                        preferences,
                        dailyProgressRepository,
                        NotificationTime.MORNING
                    )
                )
            } finally {
                // This runs whether or not the notification call throws, so the system is always
                // told the broadcast is done.
                pendingResult.finish()
            }
        }
    }
}
