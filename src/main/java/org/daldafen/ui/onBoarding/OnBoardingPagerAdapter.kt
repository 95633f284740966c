package org.daldafen.ui.onBoarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Serves the onboarding pages in the order the view model chose them.
 */
class OnBoardingPagerAdapter(
    fragmentManager: FragmentManager,
    private val screens: List<Fragment>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = screens.size

    override fun getItem(position: Int): Fragment = screens[position]
}
