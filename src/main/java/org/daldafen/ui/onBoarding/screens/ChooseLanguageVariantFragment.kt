/*
 * Shows British and American English cards during onboarding, highlights the chosen one and passes
 * the choice to the activity-scoped OnBoardingViewModel. When the view is created, a variant
 * already stored in preferences is highlighted without animation. A tap disables both cards until
 * the view model's setAllButtonsEnable event fires or the fragment resumes.
 */
package org.daldafen.ui.onBoarding.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.draritro.english_words.databinding.FragmentOnboardingChooseLanguageVariantBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.data.model.types.CardSelection
import org.daldafen.ui.onBoarding.OnBoardingViewModel
import org.daldafen.utils.animateCardColor
import org.daldafen.utils.analytics.Screen
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class ChooseLanguageVariantFragment: Hilt_ChooseLanguageVariantFragment() {

    companion object {

        const val TAG = "ChooseLanguageVariantFragment"

        fun newInstance(): ChooseLanguageVariantFragment {
            return ChooseLanguageVariantFragment()
        }
    }

    /**
     * Scoped to the activity, so every fragment of the same activity gets this instance.
     */
    private val viewModel: OnBoardingViewModel by activityViewModels()

    private var _binding: FragmentOnboardingChooseLanguageVariantBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Card currently highlighted, or null if no variant is stored or tapped yet; it is the card
     * reset to neutral on the next tap.
     */
    private var selectedItem: View? = null

    override val screen: Screen get() = Screen.CHOOSE_LANGUAGE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingChooseLanguageVariantBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the cards on return to this screen, since a tap left them disabled.
        setButtonsEnable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setAllButtonsEnable.observe(viewLifecycleOwner) {
            setButtonsEnable(true)
        }

        with(binding.chooseLanguageVariant) {
            containerUk.setOnClickListener {
                onSelectLanguageVariant(LanguageVariant.BRITISH, containerUk)
            }
            containerUsa.setOnClickListener {
                onSelectLanguageVariant(LanguageVariant.AMERICAN, containerUsa)
            }

            // Restores the stored choice only when one exists, so with nothing stored no card is
            // highlighted.
            if(preferences.isLanguageVariantSet()) {
                selectedItem = when (preferences.getLanguageVariant()) {
                    LanguageVariant.BRITISH -> containerUk
                    LanguageVariant.AMERICAN -> containerUsa
                }
            }

            // Both cards are reset before the stored choice is painted; reversing these steps
            // would wipe the highlight.
            animateCardColor(requireContext(), containerUk, CardSelection.NEUTRAL, false)
            animateCardColor(requireContext(), containerUsa, CardSelection.NEUTRAL, false)
            selectedItem?.let { animateCardColor(requireContext(), it, CardSelection.CORRECT_ANSWER, false) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is no longer referenced.
        _binding = null
    }

    private fun onSelectLanguageVariant(languageVariant: LanguageVariant, view: View) {
        // Blocks further taps until setAllButtonsEnable emits or onResume runs.
        setButtonsEnable(false)
        selectedItem?.let { animateCardColor(requireContext(), it, CardSelection.NEUTRAL) }
        animateCardColor(requireContext(), view, CardSelection.CORRECT_ANSWER)
        selectedItem = view
        viewModel.onSelectLanguageVariantClick(languageVariant)
    }

    private fun setButtonsEnable(isEnable: Boolean) {
        with(binding.chooseLanguageVariant) {
            containerUk.isEnabled = isEnable
            containerUsa.isEnabled = isEnable
        }
    }
}
