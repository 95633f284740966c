/*
 * Onboarding screen where the user picks one of six languages, each shown as a card. When the view
 * is created, every card is reset to neutral and the language stored in preferences gets the
 * highlight colour. A tap disables all six cards, moves the highlight to the tapped card and
 * passes the language to the activity-scoped OnBoardingViewModel. The cards become tappable again
 * on onResume or whenever that view model's setAllButtonsEnable emits.
 */
package org.daldafen.ui.onBoarding.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.draritro.english_words.databinding.FragmentOnboardingChooseLanguageBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.types.CardSelection
import org.daldafen.ui.onBoarding.OnBoardingViewModel
import org.daldafen.utils.animateCardColor
import org.daldafen.utils.analytics.Screen
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class ChooseLanguageFragment : Hilt_ChooseLanguageFragment() {

    private var _binding: FragmentOnboardingChooseLanguageBinding? = null
    /**
     * This getter only works between onCreateView and onDestroyView; at any other time the !!
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Holds the card that is currently highlighted, so the next tap can reset it; it is null while
     * the stored language is DEFAULT.
     */
    private var selectedItem: View? = null
    /**
     * The view model is scoped to the activity, so this fragment shares the same instance with the
     * activity and its other fragments.
     */
    private val viewModel: OnBoardingViewModel by activityViewModels()

    override val screen: Screen get() = Screen.CHOOSE_LANGUAGE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingChooseLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the old
        // view hierarchy.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // A tap leaves the cards disabled, so returning to this screen enables them again.
        setButtonsEnable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val chooseLanguage = binding.chooseLanguage
        // Any emission enables the cards, whatever value it carries; the observer stops with the
        // view's lifecycle.
        viewModel.setAllButtonsEnable.observe(viewLifecycleOwner) {
            setButtonsEnable(true)
        }

        chooseLanguage.containerPl.setOnClickListener { onSelectLanguageClick(Language.POLISH,it) }
        chooseLanguage.containerEs.setOnClickListener { onSelectLanguageClick(Language.SPANISH,it) }
        chooseLanguage.containerDe.setOnClickListener { onSelectLanguageClick(Language.GERMAN,it) }
        chooseLanguage.containerIt.setOnClickListener { onSelectLanguageClick(Language.ITALIAN,it) }
        chooseLanguage.containerFr.setOnClickListener { onSelectLanguageClick(Language.FRENCH,it) }
        chooseLanguage.containerPt.setOnClickListener { onSelectLanguageClick(Language.PORTUGUESE,it) }

        // Hide the hint arrow once the list is scrolled to its bottom
        chooseLanguage.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if(scrollY == chooseLanguage.scrollView.getChildAt(0).height - chooseLanguage.scrollView.height){
                // The arrow is hidden only at the exact bottom. For example, 1200 px of content in
                // an 800 px view hides it at scrollY 400. Nothing here ever shows it again.
                binding.bottomArrow.visibility = View.GONE
            }
        }

        selectedItem = when(preferences.userLanguage) {
            Language.DEFAULT -> null
            Language.POLISH -> chooseLanguage.containerPl
            Language.SPANISH -> chooseLanguage.containerEs
            Language.GERMAN -> chooseLanguage.containerDe
            Language.ITALIAN -> chooseLanguage.containerIt
            Language.FRENCH -> chooseLanguage.containerFr
            Language.PORTUGUESE -> chooseLanguage.containerPt
        }

        // All cards are set to neutral first so that the highlight added just after is not
        // overwritten.
        animateCardColor(requireContext(),chooseLanguage.containerDe, CardSelection.NEUTRAL, false)
        animateCardColor(requireContext(),chooseLanguage.containerEs, CardSelection.NEUTRAL, false)
        animateCardColor(requireContext(),chooseLanguage.containerFr, CardSelection.NEUTRAL, false)
        animateCardColor(requireContext(),chooseLanguage.containerIt, CardSelection.NEUTRAL, false)
        animateCardColor(requireContext(),chooseLanguage.containerPl, CardSelection.NEUTRAL, false)
        animateCardColor(requireContext(),chooseLanguage.containerPt, CardSelection.NEUTRAL, false)

        selectedItem?.let {
            animateCardColor(requireContext(),it, CardSelection.CORRECT_ANSWER, false)
        }
    }

    private fun onSelectLanguageClick(language: Language, view: View) {
        // Cards are disabled before anything else, so quick taps cannot pick two languages before
        // the view model reacts.
        setButtonsEnable(false)

        // If the same card is tapped again, it is first reset to neutral and then highlighted
        // again.
        selectedItem?.let {
            animateCardColor(requireContext(),it, CardSelection.NEUTRAL)
        }

       animateCardColor(requireContext(),view, CardSelection.CORRECT_ANSWER)
        selectedItem = view
        viewModel.onSelectLanguageClick(language)
    }

    private fun setButtonsEnable(isEnable: Boolean) {
        binding.chooseLanguage.containerPl.isEnabled = isEnable
        binding.chooseLanguage.containerEs.isEnabled = isEnable
        binding.chooseLanguage.containerDe.isEnabled = isEnable
        binding.chooseLanguage.containerIt.isEnabled = isEnable
        binding.chooseLanguage.containerFr.isEnabled = isEnable
        binding.chooseLanguage.containerPt.isEnabled = isEnable
    }

    companion object {
        const val TAG = "ChooseLanguageFragment"

        /**
         * Creates the fragment without any arguments.
         */
        fun newInstance() = ChooseLanguageFragment()
    }
}
