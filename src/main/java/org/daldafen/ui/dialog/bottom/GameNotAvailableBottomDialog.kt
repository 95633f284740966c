/*
 * Bottom sheet for a game that cannot be played yet, showing its long name and icon. The next
 * button dismisses the sheet and runs startMissingLesson. When IS_DALDAFEN_PRO is true, the
 * description changes and the close button becomes a start button that runs startGame; otherwise
 * it only dismisses.
 */
package org.daldafen.ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.draritro.english_words.R
import com.draritro.english_words.databinding.DialogBottomGameNotAvailableBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.daldafen.ui.game.Game
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.analytics.AnalyticUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class GameNotAvailableBottomDialog(
    private val game: Game,
    private val startGame: () -> Unit,
    private val startMissingLesson: () -> Unit
) : Hilt_GameNotAvailableBottomDialog() {

    @Inject
    lateinit var analytic: AnalyticUtils

    private var _binding: DialogBottomGameNotAvailableBinding? = null
    /**
     * Non-null view only while the view exists; cleared in onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBottomGameNotAvailableBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytic.logEvent("show_game_not_available_dialog")

        binding.title.setText(game.longName)
        binding.icon.setImageResource(game.icon)

        // The sheet is dismissed before the callback runs, so whatever the callback opens is not
        // covered by this dialog.
        binding.next.setOnClickListener {
            dismissAllowingStateLoss()
            startMissingLesson()
        }

        // The pro flag hides the first text and lets the player start the game without the missing
        // lesson.
        if (IS_DALDAFEN_PRO) {
            binding.text1.isGone = true
            binding.text2.setText(R.string.dialog_game_not_available_description_pro)
            binding.close.setText(R.string.start_game)
            binding.close.setOnClickListener {
                dismissAllowingStateLoss()
                startGame()
            }
        } else {
            binding.close.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }
}
