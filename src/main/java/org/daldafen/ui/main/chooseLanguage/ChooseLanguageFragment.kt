/*
 * Shows a language picker with two cards, Polish and Spanish. Tapping a card saves that language
 * to the user preferences, asks the view model shared with the host activity to refresh its data
 * and UI, and then switches the activity to the main screen. Because the view model belongs to the
 * activity, the refresh and the screen switch act on activity-level state, not on this fragment.
 */
package org.daldafen.ui.main.chooseLanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.firestore.Language
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.ui.main.MainFragmentTypes
import org.daldafen.utils.analytics.Screen
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class ChooseLanguageFragment : Hilt_ChooseLanguageFragment() {

    companion object {
        const val TAG = "ChooseLanguageFragment"
    }

    override val screen: Screen = Screen.CHOOSE_LANGUAGE

    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_choose_language, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<CardView>(R.id.card_polish)
            .setOnClickListener {
                updateUserLanguage(Language.POLISH)
            }

        requireView().findViewById<CardView>(R.id.card_spanish)
            .setOnClickListener {
                updateUserLanguage(Language.SPANISH)
            }
    }

    private fun updateUserLanguage(language: Language) {
        // The block runs only once the lifecycle reaches RESUMED and is suspended below it, so a
        // tap is not acted on while the fragment is paused. The preference is written before the
        // refresh and the screen switch are requested.
        lifecycleScope.launchWhenResumed {
            preferences.userLanguage = language
            mainViewModel.refreshDataAndUpdateUI()
            mainViewModel.showChosenMainScreen(MainFragmentTypes.MAIN)
        }
    }
}
