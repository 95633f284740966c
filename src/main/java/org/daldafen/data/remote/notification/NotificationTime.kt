package org.daldafen.data.remote.notification

/**
 * When a reminder alarm fires: the three daily alarms (10:00, 18:00, 22:00) and the one-off alarm
 * set for the day after a finished lesson.
 */
enum class NotificationTime {
    MORNING,
    AFTERNOON,
    EVENING,
    NEXT_DAY
}
