/*
 * Shows a settings screen where the user picks British or American English by tapping one of two
 * cards. On view creation the current choice is read from `preferences`, and that card is coloured
 * as selected while the other stays neutral. A tap recolours the previously selected card to
 * neutral, colours the tapped one, and passes the choice to the activity-scoped
 * `MainActivityViewModel`. `selectedItem` is the shared state that links the initial setup to
 * later clicks.
 */
package org.daldafen.ui.main.settings.chooseLanguageVariant

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.transition.MaterialContainerTransform
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentSettingsChooseLanguageVariantBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.data.model.types.CardSelection
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.animateCardColor
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.themeColor
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class SettingsChooseLanguageVariantFragment : Hilt_SettingsChooseLanguageVariantFragment() {

    companion object {
        private const val TAG = "SettingsChooseLanguageVariantFragment"
    }

    private var _binding: FragmentSettingsChooseLanguageVariantBinding? = null

    /**
     * Card currently shown as selected; it is first assigned in onViewCreated, so the click
     * handlers can always reset it.
     */
    private lateinit var selectedItem: View

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because `_binding` is null.
     */
    private val binding get() = _binding!!



    private val mainViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * The old card must be reset before `selectedItem` is reassigned, otherwise its highlight
     * would stay; tapping the already selected card turns it neutral and then back to selected.
     */
    private fun onSelectLanguageVariant(languageVariant: LanguageVariant, view: View) {
        animateCardColor(requireContext(), selectedItem, CardSelection.NEUTRAL)
        animateCardColor(requireContext(), view, CardSelection.CORRECT_ANSWER)
        selectedItem = view
        mainViewModel.onSelectLanguageVariantClick(languageVariant)
    }

    override val screen get() = Screen.SETTINGS_CHOOSE_LANGUAGE_VERSION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The shared-element enter animation draws over the nav host and uses a transparent scrim
        // and the theme background colour for its containers.
        val enterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment_activity_main
            duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
            scrimColor = Color.TRANSPARENT
            setAllContainerColors(requireContext().themeColor(android.R.attr.colorBackground))
        }
        sharedElementEnterTransition = enterTransition
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsChooseLanguageVariantBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bindingLanguageVariant = binding.chooseLanguageVariant

        bindingLanguageVariant.containerUk.setOnClickListener {
            onSelectLanguageVariant(LanguageVariant.BRITISH, it)
        }

        bindingLanguageVariant.containerUsa.setOnClickListener {
            onSelectLanguageVariant(LanguageVariant.AMERICAN, it)
        }

        binding.backButton.root.setOnClickListener { mainViewModel.back() }

        val chooseLanguageVariant = preferences.languageVariant

        val selectedContainer = when (chooseLanguageVariant) {
            LanguageVariant.BRITISH -> bindingLanguageVariant.containerUk
            LanguageVariant.AMERICAN -> bindingLanguageVariant.containerUsa
        }
        selectedItem = selectedContainer

        // Both cards are set to neutral and then the stored one to selected, so only one card is
        // highlighted whenever the view is recreated.
        animateCardColor(requireContext(), bindingLanguageVariant.containerUk, CardSelection.NEUTRAL, false)
        animateCardColor(requireContext(), bindingLanguageVariant.containerUsa, CardSelection.NEUTRAL, false)
        animateCardColor(requireContext(), selectedItem, CardSelection.CORRECT_ANSWER, false)
    }

}
