package org.daldafen.data.remote.notification

/**
 * How a NotificationType is built: plain title and text, or with the streak or the number of days
 * without a lesson filled in.
 */
enum class NotificationLayout {
    UI_DEFAULT,
    UI_WORDS_FOR_TODAY,
    UI_PROTECT_STREAK,
    UI_DAYS_WITHOUT_LESSON
}
