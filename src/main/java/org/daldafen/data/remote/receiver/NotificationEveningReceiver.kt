/*
 * Handles the evening alarm broadcast. It logs an analytics event, then picks a notification type
 * for the evening slot and shows it from a coroutine. Both the choice and the display read the
 * three fields that Hilt injects, and the broadcast stays pending until that coroutine ends.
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
class NotificationEveningReceiver : Hilt_NotificationEveningReceiver() {
    @Inject
    lateinit var preferences: MainPreferences

    @Inject
    lateinit var dailyProgressRepository: DailyProgressRepository

    @Inject
    lateinit var analytic: AnalyticUtils

    /**
     * Each receiver instance creates this scope, and nothing here cancels it. SupervisorJob stops
     * one failed launch from cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob())

    override fun onReceive(context: Context, intent: Intent) {
        // This call must come first because the generated base class injects the lateinit fields
        // inside it. Without it, analytic would still be uninitialized on the next line.
        super.onReceive(context, intent)

        analytic.logEvent(
            "notification_alarm_evening",
            Bundle()
        )

        // Keep the broadcast alive until the notification has been shown
        val pendingResult = goAsync()
        scope.launch(Dispatchers.Main) {
            try {
                NotificationUtil.showNotification(
                    context,
                    analytic,
                    preferences,
                    dailyProgressRepository,
                    notificationTime = NotificationTime.EVENING,
                    type = NotificationUtil.chooseNotification(
                        preferences,
                        dailyProgressRepository,
                        NotificationTime.EVENING
                    )
                )
            } finally {
                // This sits in finally so the pending broadcast is released even if choosing or
                // showing the notification throws.
                pendingResult.finish()
            }
        }
    }
}
