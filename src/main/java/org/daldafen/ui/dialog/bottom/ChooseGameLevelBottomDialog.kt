/*
 * Reuses the basic bottom sheet layout to pick a game level: the game's icon and long name fill
 * the header, the main button becomes EASY and the close button becomes HARD. Each tap goes
 * through chooseLevel, so the sheet is dismissed before the caller learns the choice. The binding
 * is set in onCreateView and cleared in onDestroyView, so the views are reached only while the
 * sheet's view exists.
 */
package org.daldafen.ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.draritro.english_words.R
import com.draritro.english_words.databinding.DialogBottomBasicBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.daldafen.ui.game.Game
import org.daldafen.ui.game.GameLevel
import org.daldafen.utils.analytics.AnalyticUtils

/**
 * Lets the user choose the level of a game before it starts. The hard level can be chosen only
 * when isHardLevelAvailable; otherwise its button stays disabled. Choosing a level dismisses the
 * dialog and then calls onLevelChosen.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ChooseGameLevelBottomDialog(
    private val game: Game,
    private val isHardLevelAvailable: Boolean,
    private val onLevelChosen: (GameLevel) -> Unit
) : Hilt_ChooseGameLevelBottomDialog() {

    @Inject
    lateinit var analytic: AnalyticUtils

    private var _binding: DialogBottomBasicBinding? = null
    /**
     * Throws if it is read outside the view's lifetime, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBottomBasicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged each time the view is created, so a recreated sheet logs the event again.
        analytic.logEvent("show_choose_game_level_dialog")

        binding.icon.setImageResource(game.icon)
        binding.title.isVisible = true
        binding.title.setText(game.longName)
        binding.info1.setText(R.string.level)
        // isGone removes the second info line without leaving its space.
        binding.info2.isGone = true

        binding.mainButton.setText(GameLevel.EASY.longNameRes)
        binding.mainButton.setOnClickListener { chooseLevel(GameLevel.EASY) }

        // In this sheet the close button carries the hard level, not a close action.
        binding.closeButton.setText(GameLevel.HARD.longNameRes)
        binding.closeButton.isEnabled = isHardLevelAvailable
        binding.closeButton.setOnClickListener {
            // The check repeats the disabled state, so a click that still arrives while hard is
            // not available does nothing.
            if (isHardLevelAvailable) chooseLevel(GameLevel.HARD)
        }
    }

    private fun chooseLevel(gameLevel: GameLevel) {
        // The sheet is dismissed first, with state loss allowed, so it closes even after its state
        // has been saved.
        dismissAllowingStateLoss()
        onLevelChosen(gameLevel)
    }
}
