/*
 * Shows one onboarding page whose kind comes from an OnBoardingScreen name stored in the fragment
 * arguments. newInstance writes the name, onViewCreated reads it back into screenType, subscribes
 * to the activity-scoped runInfoAnimation event and then calls setUp, which picks the Lottie file,
 * its size, margins, repeat count and texts for that page. The view binding is only valid between
 * onCreateView and onDestroyView. The animation plays only when the shared event names this
 * fragment's page.
 */
package org.daldafen.ui.onBoarding.screens

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.LottieDrawable
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentOnboardingInfoBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.onBoarding.OnBoardingScreen
import org.daldafen.ui.onBoarding.OnBoardingViewModel
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.setMargins
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class InfoFragment : Hilt_InfoFragment() {

    companion object {
        private const val TAG = "InfoFragment"
        private const val SCREEN = "screen"
        /**
         * Stores the enum constant's name, not its ordinal, and onViewCreated turns it back with
         * valueOf, so renaming a constant makes restoring a fragment that saved the old name throw
         * IllegalArgumentException.
         */
        fun newInstance(screenType: OnBoardingScreen): InfoFragment {
            return InfoFragment().also {
                val bundle = Bundle()
                bundle.putString(SCREEN, screenType.name)
                it.arguments = bundle
            }
        }
    }

    override val screen = Screen.ON_BOARDING

    private var _binding: FragmentOnboardingInfoBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView, so binding
     * must only be touched while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * activityViewModels gives every InfoFragment in the same activity the same instance, which is
     * how one runInfoAnimation event can reach several pages.
     */
    private val viewModel: OnBoardingViewModel by activityViewModels()
    /**
     * Stays INFO_1 when arguments are null, but then onViewCreated returns early, so neither the
     * observer nor setUp runs and the inflated layout is shown unchanged.
     */
    private var screenType: OnBoardingScreen = OnBoardingScreen.INFO_1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree so the fragment does not hold views after they are destroyed
        // while the fragment itself may live on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments ?: return
        // A missing key falls back to INFO_1, but a present name that matches no constant makes
        // valueOf throw.
        val screenName = arguments.getString(SCREEN) ?: OnBoardingScreen.INFO_1.name
        screenType = OnBoardingScreen.valueOf(screenName)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // callback never reaches a null binding.
        viewModel.runInfoAnimation.observe(viewLifecycleOwner) { data ->
            // Play only once, and only for the event aimed at this screen
            if (screenType == data?.peekContent() && data.getContentIfNotHandledOrReturnNull() != null) {
                Log.e(TAG, "runInfoAnimation: run")
                binding.animation.playAnimation()
            }
        }
        // Must come after screenType is assigned, because setUp switches on it.
        setUp()
    }

    private fun setUp() {
        // Any screen type without a branch here falls to the empty else and keeps the layout as
        // inflated.
        when (screenType) {
            OnBoardingScreen.INFO_1 -> {
                binding.progressBar.visibility = View.INVISIBLE
                binding.animation.setAnimation(R.raw.l_onboarding_uk_flag)
                binding.animation.repeatCount = 0
                // Converts 180 dp to pixels with the system display metrics, e.g. density 2.0
                // gives 360.0, truncated by toInt to 360 px; width gets the same value, so the
                // view is square.
                binding.animation.layoutParams.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    180f,
                    Resources.getSystem().displayMetrics
                ).toInt()

                binding.animation.layoutParams.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    180f,
                    Resources.getSystem().displayMetrics
                ).toInt()

                // The height and width were changed on the existing LayoutParams object in place,
                // so a layout pass has to be requested for the new size to apply.
                binding.animation.requestLayout()

                binding.animation.setMargins(0, 0, 0, 0)

                binding.title.setText(R.string.app_name)
                binding.description.setText(R.string.on_boarding_description_0)
            }
            OnBoardingScreen.INFO_2 -> {
                binding.progressBar.visibility = View.INVISIBLE
                binding.animation.setAnimation(R.raw.l_lesson_result_trophy)
                // A repeat count of 0 plays the animation once per playAnimation call.
                binding.animation.repeatCount = 0
                binding.animation.layoutParams.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    250f,
                    Resources.getSystem().displayMetrics
                ).toInt()

                binding.animation.layoutParams.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    250f,
                    Resources.getSystem().displayMetrics
                ).toInt()

                binding.animation.setMargins(0, 0, 0, 50)

                binding.animation.requestLayout()

                binding.title.setText(R.string.on_boarding_title_1)
                binding.description.setText(R.string.on_boarding_description_1)
            }
            OnBoardingScreen.INFO_3 -> {
                binding.progressBar.visibility = View.INVISIBLE
                binding.animation.setAnimation(R.raw.l_onboarding_chart)
                binding.animation.repeatCount = 0
                binding.animation.layoutParams.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    250f,
                    Resources.getSystem().displayMetrics
                ).toInt()

                binding.animation.layoutParams.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    250f,
                    Resources.getSystem().displayMetrics
                ).toInt()

                binding.animation.setMargins(0, 0, 0, 20)

                binding.animation.requestLayout()

                binding.title.setText(R.string.on_boarding_title_2)
                binding.description.setText(R.string.on_boarding_description_2)
            }
            // This is the only page that shows the progress bar and loops the animation forever
            // with LottieDrawable.INFINITE, and it also sets the animation, title and description
            // visible explicitly.
            OnBoardingScreen.LOADING -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.animation.visibility = View.VISIBLE
                binding.animation.setAnimation(R.raw.l_onboarding_learn)
                binding.animation.repeatCount = LottieDrawable.INFINITE

                binding.animation.layoutParams.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    250f,
                    Resources.getSystem().displayMetrics
                ).toInt()

                binding.animation.layoutParams.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    250f,
                    Resources.getSystem().displayMetrics
                ).toInt()

                binding.animation.setMargins(0, 0, 0, 20)

                binding.animation.requestLayout()

                binding.title.setText(R.string.on_boarding_title_3)
                binding.description.setText(R.string.on_boarding_description_3)
                binding.title.visibility = View.VISIBLE
                binding.description.visibility = View.VISIBLE

            }
            else -> {}
        }
    }
}
