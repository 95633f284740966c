package org.daldafen.data.remote.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Bundle
import java.util.Date
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.remote.notification.ui.NotificationUiDaysWithoutLesson
import org.daldafen.data.remote.notification.ui.NotificationUiDefault
import org.daldafen.data.remote.notification.ui.NotificationUiProtectStreak
import org.daldafen.ui.main.MainActivity
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.analytics.AnalyticUtils
import org.daldafen.utils.analytics.Event
import org.daldafen.utils.getDayFromDate

/**
 * Chooses and posts the study reminders fired by the alarms of AlarmUtil.
 */
object NotificationUtil {

    /** From this many days without a finished lesson the morning reminder counts the days. */
    private const val DAYS_WITHOUT_LESSON_TO_SHOW_COUNTER = 2

    private val STUDY_REMINDERS = listOf(
        NotificationType.REMINDER_3,
        NotificationType.REMINDER_5,
        NotificationType.REMINDER_6,
        NotificationType.REMINDER_7,
        NotificationType.REMINDER_8
    )

    private val DAYS_WITHOUT_LESSON_REMINDERS = listOf(
        NotificationType.DAYS_WITHOUT_LESSON_1,
        NotificationType.DAYS_WITHOUT_LESSON_2,
        NotificationType.DAYS_WITHOUT_LESSON_3,
        NotificationType.DAYS_WITHOUT_LESSON_4
    )

    /**
     * Creates the channel (Android 8 and later; earlier versions have none) and returns its id.
     */
    fun createNotificationChannel(context: Context, channelData: NotificationChannelData): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = android.app.NotificationChannel(
                channelData.channelId,
                channelData.channelName,
                channelData.importance
            ).apply {
                description = channelData.channelDescription
                setShowBadge(channelData.isShowBadge)
                lockscreenVisibility = channelData.lockscreenVisibility
            }
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        return channelData.channelId
    }

    /**
     * Opens MainActivity with the notification type, which then runs the type's OpenAppAction.
     * Each type has its own request code, so the intents of different types do not replace each
     * other.
     */
    fun getContentResultPendingIntent(context: Context, notificationType: NotificationType): PendingIntent =
        PendingIntent.getActivity(
            context,
            notificationType.ordinal,
            MainActivity.getNewInstanceFromNotification(context, notificationType),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * No reminder (the time's placeholder) once a lesson has been finished today or when the
     * notifications are switched off. Otherwise: in the morning the number of days without a
     * lesson (from two days on) or the words for today; in the afternoon one of the study
     * reminders, other than the last one shown (free users may get the pro offer); in the evening
     * the streak protection when there is a streak to lose; the day after a lesson, the reminder
     * to start the next one.
     */
    suspend fun chooseNotification(
        preferences: MainPreferences,
        dailyProgressRepository: DailyProgressRepository,
        notificationTime: NotificationTime
    ): NotificationType {
        val placeholder = when (notificationTime) {
            NotificationTime.MORNING -> NotificationType.PLACEHOLDER_MORNING
            NotificationTime.AFTERNOON -> NotificationType.PLACEHOLDER_AFTERNOON
            NotificationTime.EVENING, NotificationTime.NEXT_DAY -> NotificationType.PLACEHOLDER_EVENING
        }
        if (!preferences.isShowNotifications()) return placeholder

        val todayProgress = dailyProgressRepository.getDailyProgressForDate(getDayFromDate(Date()))
        if (todayProgress?.isAnyLessonFinished() == true) return placeholder

        return when (notificationTime) {
            NotificationTime.MORNING -> {
                val daysWithoutLesson = dailyProgressRepository.getHowManyDaysWithoutFinishedLesson()
                if (daysWithoutLesson >= DAYS_WITHOUT_LESSON_TO_SHOW_COUNTER) {
                    DAYS_WITHOUT_LESSON_REMINDERS[
                        (daysWithoutLesson - DAYS_WITHOUT_LESSON_TO_SHOW_COUNTER).coerceAtMost(DAYS_WITHOUT_LESSON_REMINDERS.lastIndex)
                    ]
                } else {
                    NotificationType.WORDS_FOR_TODAY_B
                }
            }

            NotificationTime.AFTERNOON -> {
                val reminders = if (IS_DALDAFEN_PRO) STUDY_REMINDERS else STUDY_REMINDERS + NotificationType.SHOW_PRO_1
                val lastShownType = preferences.getLastNotificationShownType()
                reminders.filter { it != lastShownType }.random()
            }

            NotificationTime.EVENING -> {
                if (dailyProgressRepository.getStreak() > 0) {
                    if (preferences.getLastNotificationShownType() == NotificationType.STREAK_1) NotificationType.STREAK_2
                    else NotificationType.STREAK_1
                } else {
                    placeholder
                }
            }

            NotificationTime.NEXT_DAY -> NotificationType.REMINDER_1
        }
    }

    /**
     * Posts the notification of type, unless it is a placeholder or the notifications are switched
     * off, and logs it. The type's action on opening the app is marked as not executed yet.
     */
    suspend fun showNotification(
        context: Context,
        analytic: AnalyticUtils,
        preferences: MainPreferences,
        dailyProgressRepository: DailyProgressRepository,
        notificationTime: NotificationTime,
        type: NotificationType
    ) {
        if (type.channel == NotificationChannel.DO_NOT_DISPLAY || !preferences.isShowNotifications()) return

        analytic.showNotificationTime(notificationTime)
        analytic.logEvent(Event.notificationShow(type), Bundle())
        preferences.setLastNotificationIsActionOnOpenAppExecuted(false)

        when (type.layout) {
            NotificationLayout.UI_DEFAULT, NotificationLayout.UI_WORDS_FOR_TODAY ->
                NotificationUiDefault.showNotification(context, type)
            NotificationLayout.UI_PROTECT_STREAK ->
                NotificationUiProtectStreak.showNotification(context, type)
            NotificationLayout.UI_DAYS_WITHOUT_LESSON ->
                NotificationUiDaysWithoutLesson.showNotification(context, type)
        }
    }
}
