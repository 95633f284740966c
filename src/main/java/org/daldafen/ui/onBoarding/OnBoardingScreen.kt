package org.daldafen.ui.onBoarding

/**
 * The pages of the onboarding pager.
 */
enum class OnBoardingScreen {
    CHOOSE_LANGUAGE,
    INFO_1,
    INFO_2,
    INFO_3,
    LOGIN,
    CHOOSE_LANGUAGE_VARIANT,
    CHOOSE_PROFICIENCY_LEVEL,
    LOADING
}
