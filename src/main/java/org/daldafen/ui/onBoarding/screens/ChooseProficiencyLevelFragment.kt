/*
 * Onboarding screen where the user picks between starting from zero or checking their level. A tap
 * disables both cards, colours the tapped card and reports the choice to the activity-scoped
 * OnBoardingViewModel. Both cards are enabled again on every resume and whenever the view model's
 * setAllButtonsEnable emits. The binding exists only between view creation and view destruction.
 */
package org.daldafen.ui.onBoarding.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.draritro.english_words.databinding.FragmentOnboardingChooseYourLevelBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.types.CardSelection
import org.daldafen.ui.onBoarding.OnBoardingViewModel
import org.daldafen.ui.onBoarding.OnBoardingViewModel.HowToStartMainActivity
import org.daldafen.utils.animateCardColor
import org.daldafen.utils.analytics.Screen
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class ChooseProficiencyLevelFragment : Hilt_ChooseProficiencyLevelFragment() {

    /**
     * Scoped to the hosting activity, so every onboarding screen shares this instance and its
     * state.
     */
    private val viewModel: OnBoardingViewModel by activityViewModels()

    private var _binding: FragmentOnboardingChooseYourLevelBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private fun setButtonsEnable(isEnable: Boolean) {
        binding.containerStartFromZero.isEnabled = isEnable
        binding.containerCheckYourLevel.isEnabled = isEnable
    }

    override val screen get() = Screen.CHOOSE_LANGUAGE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingChooseYourLevelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to destroyed views.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Makes the cards tappable again when the screen resumes after a click disabled them.
        setButtonsEnable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any emitted value re-enables both cards; the payload is ignored.
        viewModel.setAllButtonsEnable.observe(viewLifecycleOwner) {
            setButtonsEnable(true)
        }

        binding.containerStartFromZero.setOnClickListener {
            // Disabling both cards before reporting keeps a quick second tap from sending another
            // choice.
            setButtonsEnable(false)
            requireContext().animateCardColor(it, CardSelection.CORRECT_ANSWER)
            viewModel.onChooseProficiencyLevelClick(HowToStartMainActivity.START_FROM_ZERO)
        }

        binding.containerCheckYourLevel.setOnClickListener {
            setButtonsEnable(false)
            requireContext().animateCardColor(it, CardSelection.CORRECT_ANSWER)
            viewModel.onChooseProficiencyLevelClick(HowToStartMainActivity.CHECK_YOUR_LEVEL)
        }

        // Both cards are reset to the neutral colour each time the view is created.
        requireContext().animateCardColor(binding.containerStartFromZero, CardSelection.NEUTRAL, false)
        requireContext().animateCardColor(binding.containerCheckYourLevel, CardSelection.NEUTRAL, false)

    }

    companion object {

        const val TAG = "ChooseProficiencyLevelFragment"

        fun newInstance(): ChooseProficiencyLevelFragment {
            val fragment = ChooseProficiencyLevelFragment()
            return fragment
        }

    }
}
