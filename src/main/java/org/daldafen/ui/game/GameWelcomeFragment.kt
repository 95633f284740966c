/*
 * Builds the game welcome screen from its arguments bundle. newInstance stores the title, the
 * avatar and the three enums by name, and onViewCreated reads them back with valueOf. The view
 * starts with the warning, the loading indicator and the start button hidden. Later the host hands
 * its start action to showFab, which attaches it and slides the button in. The binding exists only
 * between onCreateView and onDestroyView.
 */
package org.daldafen.ui.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.draritro.english_words.R
import com.draritro.english_words.databinding.LessonCardInfoLoadingBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.common.BaseFragment
import org.daldafen.utils.analytics.Screen

/**
 * The first screen of the speed and memory games: the game, the lesson title, the level and the
 * semester avatar. The start button appears once the host calls showFab (the words are ready).
 */
@AndroidEntryPoint(BaseFragment::class)
class GameWelcomeFragment : Hilt_GameWelcomeFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view after it is
     * gone; binding throws while this is null.
     */
    private var _binding: LessonCardInfoLoadingBinding? = null

    private val binding get() = _binding!!

    override val screen: Screen = Screen.GAME_WELCOME

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LessonCardInfoLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Each key must be present and hold a constant name. A missing key fails on !!, and an
        // unknown name makes valueOf throw, so the fragment has to be created through newInstance.
        val game = Game.valueOf(args.getString(GAME)!!)
        val gameLevel = GameLevel.valueOf(args.getString(GAME_LEVEL)!!)
        val gameType = GameType.valueOf(args.getString(GAME_TYPE)!!)

        binding.title.setText(game.longName)
        binding.lessonName.text = args.getString(TITLE)
        // The semester test always runs at the easy level, so no level is shown for it.
        binding.label.isVisible = gameType != GameType.SEMESTER_TEST
        binding.label.setText(gameLevel.longNameRes)
        binding.animation.setImageResource(args.getInt(AVATAR_RES))
        binding.warningContainer.isVisible = false
        binding.loading.isVisible = false
        binding.fab.isVisible = false
    }

    fun showFab(onFabClick: () -> Unit) {
        // Reads _binding, not binding, so a call after onDestroyView does nothing instead of
        // throwing.
        _binding?.let { binding ->
            binding.fab.setOnClickListener { onFabClick() }
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fab_slide_in_from_right)
            binding.fab.isVisible = true
            binding.fab.startAnimation(animation)
        }
    }

    companion object {
        const val TAG = "GameWelcomeFragment"

        private const val TITLE = "TITLE"
        private const val AVATAR_RES = "AVATAR_RES"
        private const val GAME = "GAME"
        private const val GAME_TYPE = "GAME_TYPE"
        private const val GAME_LEVEL = "GAME_LEVEL"

        fun newInstance(
            title: String,
            @DrawableRes avatarRes: Int,
            game: Game,
            gameType: GameType,
            gameLevel: GameLevel
        ): GameWelcomeFragment = GameWelcomeFragment().apply {
            // Enums are stored as their names so onViewCreated can restore them with valueOf,
            // including after the fragment is recreated.
            arguments = Bundle().apply {
                putString(TITLE, title)
                putInt(AVATAR_RES, avatarRes)
                putString(GAME, game.name)
                putString(GAME_TYPE, gameType.name)
                putString(GAME_LEVEL, gameLevel.name)
            }
        }
    }
}
