package org.daldafen.ui.onBoarding

/**
 * The pages of the onboarding pager. MOST_POPULAR_WORDS, GAMES, STATISTIC and
 * LOADING_AFTER_LOGIN are the pages of the single-fragment onboarding (OnBoardingFragment).
 */
enum class OnBoardingScreen {
    CHOOSE_LANGUAGE,
    INFO_1,
    INFO_2,
    INFO_3,
    LOGIN,
    CHOOSE_LANGUAGE_VARIANT,
    CHOOSE_PROFICIENCY_LEVEL,
    LOADING,
    MOST_POPULAR_WORDS,
    GAMES,
    STATISTIC,
    LOADING_AFTER_LOGIN
}
