/*
 * Shows six language cards, highlights the one matching preferences.userLanguage, and on a tap
 * highlights the new card and passes the language to the activity-scoped MainActivityViewModel.
 * The isBackEnabled navigation argument is read in onCreate. It sets whether the local back button
 * is visible, and in onResume it also sets the activity's back state, but only while no language
 * is chosen. onPause and any selection re-enable back, so the restriction ends once the screen is
 * left or a language is picked.
 */
package org.daldafen.ui.main.settings.chooseLanguage

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialContainerTransform
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentSettingsChooseLanguageBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.types.CardSelection
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.animateCardColor
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.themeColor
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class SettingsChooseLanguageFragment : Hilt_SettingsChooseLanguageFragment() {

    companion object {
        private const val TAG = "SettingsChooseLanguageFragment"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws if read outside that
     * window.
     */
    private var _binding: FragmentSettingsChooseLanguageBinding? = null
    private val binding get() = _binding!!

    /**
     * Activity-scoped, so the back-button state and the chosen language are shared with the
     * hosting activity.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private var isBackEnabled = true

    /**
     * Card currently highlighted, kept so the next tap can return it to neutral; null when no
     * language is set.
     */
    private var selectedItem: View? = null

    override val screen: Screen
        get() = Screen.SETTINGS_CHOOSE_LANGUAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Container transform for the entering shared element, drawn over the main nav host with
        // no scrim and containers in the theme background colour.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment_activity_main
            duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
            scrimColor = Color.TRANSPARENT
            setAllContainerColors(requireContext().themeColor(android.R.attr.colorBackground))
        }

        // The argument defaults to true, so navigating here without it keeps back enabled.
        val args: SettingsChooseLanguageFragmentArgs by navArgs()
        isBackEnabled = args.isBackEnabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsChooseLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Re-enables back before leaving, so a restriction applied in onResume does not outlast this
     * screen.
     */
    override fun onPause() {
        mainViewModel.setBackButtonEnable(true)
        super.onPause()
    }

    override fun onResume() {
        // Back is restricted only while no language is chosen; with a language already stored, the
        // activity state is left unchanged.
        if (preferences.userLanguage == Language.DEFAULT) {
            mainViewModel.setBackButtonEnable(isBackEnabled)
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val chooseLanguage = binding.chooseLanguage

        chooseLanguage.containerPl.setOnClickListener { onSelectLanguageClick(Language.POLISH, it) }
        chooseLanguage.containerEs.setOnClickListener { onSelectLanguageClick(Language.SPANISH, it) }
        chooseLanguage.containerDe.setOnClickListener { onSelectLanguageClick(Language.GERMAN, it) }
        chooseLanguage.containerIt.setOnClickListener { onSelectLanguageClick(Language.ITALIAN, it) }
        chooseLanguage.containerFr.setOnClickListener { onSelectLanguageClick(Language.FRENCH, it) }
        chooseLanguage.containerPt.setOnClickListener { onSelectLanguageClick(Language.PORTUGUESE, it) }

        // Hides the arrow once the view is scrolled to the very bottom. For example, with content
        // 1200 px tall in an 800 px view, this fires at scrollY 400. Nothing here shows the arrow
        // again.
        chooseLanguage.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY == chooseLanguage.scrollView.getChildAt(0).height - chooseLanguage.scrollView.height) {
                binding.bottomArrow.visibility = View.GONE
            }
        }

        // DEFAULT has no card, so nothing is highlighted.
        selectedItem = when (preferences.userLanguage) {
            Language.POLISH -> chooseLanguage.containerPl
            Language.SPANISH -> chooseLanguage.containerEs
            Language.GERMAN -> chooseLanguage.containerDe
            Language.ITALIAN -> chooseLanguage.containerIt
            Language.FRENCH -> chooseLanguage.containerFr
            Language.PORTUGUESE -> chooseLanguage.containerPt
            Language.DEFAULT -> null
        }

        val context = requireContext()

        // Every card is reset to neutral first, so only the stored language's card ends up
        // highlighted; these calls pass false, while the click path uses the default.
        animateCardColor(context, chooseLanguage.containerDe, CardSelection.NEUTRAL, false)
        animateCardColor(context, chooseLanguage.containerEs, CardSelection.NEUTRAL, false)
        animateCardColor(context, chooseLanguage.containerFr, CardSelection.NEUTRAL, false)
        animateCardColor(context, chooseLanguage.containerIt, CardSelection.NEUTRAL, false)
        animateCardColor(context, chooseLanguage.containerPl, CardSelection.NEUTRAL, false)
        animateCardColor(context, chooseLanguage.containerPt, CardSelection.NEUTRAL, false)
        selectedItem?.let { animateCardColor(context, it, CardSelection.CORRECT_ANSWER, false) }

        binding.backButton.root.visibility = if (isBackEnabled) View.VISIBLE else View.GONE
        binding.backButton.root.setOnClickListener { mainViewModel.back() }
    }

    /**
     * Moves the highlight from the old card to the tapped one. Back is then re-enabled, because a
     * language now exists, before the choice goes to the view model.
     */
    private fun onSelectLanguageClick(language: Language, view: View) {
        selectedItem?.let { animateCardColor(requireContext(), it, CardSelection.NEUTRAL) }
        animateCardColor(requireContext(), view, CardSelection.CORRECT_ANSWER)
        selectedItem = view
        mainViewModel.setBackButtonEnable(true)
        mainViewModel.onSelectLanguageClick(language)
    }
}
