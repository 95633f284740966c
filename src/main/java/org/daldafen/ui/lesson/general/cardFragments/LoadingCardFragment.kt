/*
 * Shows the lesson's opening loading card. It has no next button. Its view is set up from two view
 * model resource ids, where 0 means the item is absent. With an animation id, the info text and
 * loading indicator are shown and the Lottie animation plays; without one, both are hidden. A
 * nonzero warning id sets and shows the warning text.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.analytics.Screen

@AndroidEntryPoint(BaseLessonCardFragment::class)
class LoadingCardFragment : Hilt_LoadingCardFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.lesson_card_loading, container, false)
    override val currentScreen = Screen.LESSON_LOADING
    /**
     * This card has no next button and does not override onNextButtonClick.
     */
    override val isNeedNextButton: Boolean = false

    companion object {
        private const val TAG = "LoadingCardFragment"

        fun newInstance(lessonType: LessonType): BaseLessonCardFragment =
            BaseLessonCardFragment.newInstance(LoadingCardFragment(), lessonType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the animation and calling playAnimation only happens with a nonzero id, since 0
        // is not a valid raw resource for setAnimation.
        if (viewModel.loadingScreenAnimationRes != 0) {
            requireView().findViewById<TextView>(R.id.info).visibility = TextView.VISIBLE
            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                LottieAnimationView.VISIBLE

            val animationView = requireView().findViewById<LottieAnimationView>(R.id.animation)
            animationView.setAnimation(viewModel.loadingScreenAnimationRes)
            animationView.playAnimation()
        } else {
            // Without an animation, both the info text and the loading indicator are hidden,
            // although the animation view itself is left at its layout default.
            requireView().findViewById<TextView>(R.id.info).visibility = TextView.GONE
            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                LottieAnimationView.GONE
        }

        // With a 0 id the warning is not touched, so it keeps whatever visibility the layout gives
        // it.
        if (viewModel.welcomeScreenWarningMessageRes != 0) {
            requireView().findViewById<TextView>(R.id.warning).setText(viewModel.welcomeScreenWarningMessageRes)
            requireView().findViewById<TextView>(R.id.warning).visibility = TextView.VISIBLE
        }

        // Set last, after the loading and warning views are configured.
        isViewCreated = true
    }
}
