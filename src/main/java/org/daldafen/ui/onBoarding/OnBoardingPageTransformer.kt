package org.daldafen.ui.onBoarding

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Fades a page out as it slides away, so the next page shows through during the scroll.
 */
class OnBoardingPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.alpha = when {
            position <= -1f || position >= 1f -> 0f
            else -> 1f - abs(position)
        }
    }
}
