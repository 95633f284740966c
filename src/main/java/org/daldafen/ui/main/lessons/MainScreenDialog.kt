/*
 * Names each popup or full screen the main screen may raise on its own. MainScreenDialogManager
 * returns at most one of them per call, and the order of its branches decides which one wins, not
 * the order declared here.
 */
package org.daldafen.ui.main.lessons

enum class MainScreenDialog {
    SHOW_SELECT_USER_LANGUAGE_SCREEN, // localization screen

    SHOW_NOTIFICATION_PERMISSION_SCREEN,

    SHOW_USER_NOTIFICATIONS,
    SHOW_FRIENDS_UPDATES,

    SHOW_RATE_DIALOG,
    SHOW_WRONG_ANSWERS_DIALOG,
    SHOW_INVITE_FRIENDS_DIALOG,
    SHOW_USER_IDEAS_DIALOG,

    SHOW_REPEAT_GRAMMAR_DIALOG,
    SHOW_REPEAT_ALL_WORDS_DIALOG,
    SHOW_START_NEXT_LESSON_DIALOG,
    SHOW_SPECIAL_OFFER_PRO_SCREEN,
    SHOW_PRO_AFTER_X_DAYS_STREAK_SCREEN,
    SHOW_WHY_NOT_PRO_SCREEN,
    SHOW_ASK_FOR_MONEY_PRO_SCREEN,
    SHOW_PRO_VERSION_WHOLE_SCREEN_DIALOG,
}
