package org.daldafen.ui.onBoarding

/**
 * One onboarding page and the progress dot (numbered from 1) selected while it is shown.
 */
data class OnBoardingScreenData(
    val screen: OnBoardingScreen,
    val dot: Int
)
