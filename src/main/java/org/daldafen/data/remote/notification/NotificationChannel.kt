/*
 * Pairs each notification channel with two string resources, its system channel id and its
 * user-visible name. A NotificationType names one of these entries, and showNotification skips
 * every type whose channel is DO_NOT_DISPLAY.
 */
package org.daldafen.data.remote.notification

import androidx.annotation.StringRes
import com.draritro.english_words.R

/**
 * The system notification channel a NotificationType is posted in. DO_NOT_DISPLAY marks types
 * that are never posted.
 */
enum class NotificationChannel(@StringRes val channelIdRes: Int, @StringRes val channelNameRes: Int) {
    /**
     * Although never posted, it still carries the default channel's id and name, so every entry
     * has both resources.
     */
    DO_NOT_DISPLAY(R.string.notification_channel_default_id, R.string.notification_channel_default_name),
    GENERAL(R.string.notification_channel_general_id, R.string.notification_channel_general_name),
    STUDY_REMINDER(R.string.notification_channel_study_reminder_id, R.string.notification_channel_study_reminder_name),
    STREAK_PROTECTION(R.string.notification_channel_streak_protection_id, R.string.notification_channel_streak_protection_name),
    DAYS_WITHOUT_LESSON(R.string.notification_channel_days_without_lesson_id, R.string.notification_channel_days_without_lesson_name)
}
