package org.daldafen.ui.main.profile

/**
 * What to open once a signed-out user who tapped a home banner has signed in on the profile tab.
 */
enum class AfterLoginAction {
    NOTHING,
    SHOW_LEARNING_STYLE,
    SHOW_SET_GOAL,
    FIND_FRIENDS,
    CHOOSE_PROFILE_PICTURE
}
