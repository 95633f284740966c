package org.daldafen.data.remote.notification

/**
 * What the app does when it is opened from a notification of a NotificationType.
 */
enum class OpenAppAction {
    NOTHING,
    SHOW_PRO,
    START_NEXT_LESSON,
    REPEAT_WORDS,
    REPEAT_GRAMMAR
}
