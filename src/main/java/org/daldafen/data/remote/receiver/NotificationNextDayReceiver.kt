/*
 * Handles the one-off alarm set for the day after a finished lesson. After Hilt injection it logs
 * the alarm, then asks chooseNotification, inside a coroutine, for the NEXT_DAY type. That type is
 * REMINDER_1, unless notifications are off or a lesson is already finished today, which gives the
 * evening placeholder. The type goes to showNotification. goAsync holds the broadcast open during
 * the suspend calls, and finish in the finally block always releases it.
 */
package org.daldafen.data.remote.receiver

import android.content.BroadcastReceiver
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
import org.daldafen.utils.analytics.Event

@AndroidEntryPoint(BroadcastReceiver::class)
class NotificationNextDayReceiver : Hilt_NotificationNextDayReceiver() {
    @Inject
    lateinit var preferences: MainPreferences

    @Inject
    lateinit var dailyProgressRepository: DailyProgressRepository

    @Inject
    lateinit var analytic: AnalyticUtils

    /**
     * With a SupervisorJob, an exception in the launched coroutine leaves the scope's job active.
     */
    private val scope = CoroutineScope(SupervisorJob())

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt injects the fields in super.onReceive, so it runs before any of them is read.
        super.onReceive(context, intent)
        analytic.logEvent(Event.NOTIFICATION_ALARM_NEXT_DAY, Bundle())

        // Keep the broadcast alive until the notification has been shown
        val pendingResult = goAsync()
        scope.launch(Dispatchers.Main) {
            try {
                // showNotification returns without posting when the chosen type is a placeholder,
                // whose channel is DO_NOT_DISPLAY.
                NotificationUtil.showNotification(
                    context,
                    analytic,
                    preferences,
                    dailyProgressRepository,
                    notificationTime = NotificationTime.NEXT_DAY,
                    type = NotificationUtil.chooseNotification(
                        preferences,
                        dailyProgressRepository,
                        NotificationTime.NEXT_DAY
                    )
                )
            } finally {
                pendingResult.finish()
            }
        }
    }
}
