/*
 * Shows the game cards (speed, memory, spelling, flashcards) for one lesson and starts the chosen
 * game at the chosen level. The lesson code arrives as a navigation argument in onViewCreated, and
 * the lesson is then loaded from the lessons repository by getData. initGames turns the lesson's
 * finished counters into progress rings and card styling, and the click listeners route through
 * startNewGame. The isGettingData flag links onViewCreated and onResume so that the first resume
 * after the view is created does not load the data a second time.
 */
package org.daldafen.ui.main.pre

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialElevationScale
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentPreGamesBinding
import com.draritro.english_words.databinding.ItemMainCardGameBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.types.DialogType
import org.daldafen.data.model.types.LessonGameOrTest
import org.daldafen.ui.dialog.bottom.AvailableInProVersionBottomDialog
import org.daldafen.ui.game.Game
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.ui.main.MainFragmentTypes
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.startGame
import org.daldafen.utils.extensions.themeColor
import org.daldafen.utils.analytics.Screen
import org.daldafen.widget.ProgressBarCircularView.ProgressBarCircularState
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class PreGamesFragment : Hilt_PreGamesFragment() {

    companion object {
        const val TAG = "PreGamesFragment"
    } //end companion object

    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private var _binding: FragmentPreGamesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the !! because _binding is null.
     */
    private val binding get() = _binding!!

    private var cardLessonNumber: Int = 0
    /**
     * Set in onViewCreated, so getData must not run before that; onResume comes after
     * onViewCreated, so its reload sees the value.
     */
    private lateinit var lessonCode: String

    /**
     * Stays null until the first load finishes, and startNewGame ignores clicks while it is null.
     */
    private var lesson: Lesson? = null

    /**
     * True from onViewCreated until the next onResume.
     */
    private var isGettingData = false
    /**
     * Writes to binding through initGames, so callers launch it in viewLifecycleOwner's scope,
     * which is cancelled when the view is destroyed; if no lesson matches the code, the cards stay
     * untouched.
     */
    private suspend fun getData() {
        lesson = lessonsRepository.getLessonByLessonCode(lessonCode)
        lesson?.let { initGames(it) }
    }

    private fun initGames(lesson: Lesson) {
        // The local copy shadows the imported flag and is passed as isHardLevelAvailable, so
        // without pro every hard ring is drawn LOCKED.
        val IS_DALDAFEN_PRO = org.daldafen.utils.IS_DALDAFEN_PRO
        setupGameButtons(
            binding.speed,
            lesson.gameSpeedEasyFinished,
            lesson.gameSpeedHardFinished,
            IS_DALDAFEN_PRO
        )
        setupGameLayout(
            binding.speed,
            R.color.game_speed_card_background,
            R.string.speed,
            R.string.speed_slogan,
            R.drawable.icc_game_speed
        )

        setupGameButtons(
            binding.memory,
            lesson.gameMemoryEasyFinished,
            lesson.gameMemoryHardFinished,
            IS_DALDAFEN_PRO
        )
        setupGameLayout(
            binding.memory,
            R.color.game_memory_card_background,
            R.string.memory,
            R.string.memory_slogan,
            R.drawable.icc_game_memory
        )

        setupGameButtons(
            binding.spelling,
            lesson.gameSpellingEasyFinished,
            lesson.gameSpellingHardFinished,
            IS_DALDAFEN_PRO
        )
        setupGameLayout(
            binding.spelling,
            R.color.game_spelling_card_background,
            R.string.spelling,
            R.string.spelling_slogan,
            R.drawable.icc_game_spelling
        )

        // Flashcards have a single level: any finished run counts as fully completed
        val flashcardsLevels = if (lesson.flashcardFinished >= 1) 4 else lesson.flashcardFinished
        // Passing -1 as the hard count makes setupGameButtons hide the hard button and label the
        // easy one "begin".
        setupGameButtons(binding.flashcards, flashcardsLevels, -1, IS_DALDAFEN_PRO)
        setupGameLayout(
            binding.flashcards,
            R.color.game_flashcard_card_background,
            R.string.title_flashcards,
            R.string.flashcards_slogan,
            R.drawable.icc_flashcards
        )
    }

    /**
     * Counts are out of 4 finished runs per level; each count becomes a percentage that drives
     * both the ring's partial-progress display and its final state.
     */
    private fun setupGameButtons(
        game: ItemMainCardGameBinding,
        easyGamesFinished: Int,
        hardGamesFinished: Int,
        isHardLevelAvailable: Boolean
    ) {
        // Integer division happens before the float conversion: 3 gives 300/4 = 75, and 5 gives
        // 125, which still counts as COMPLETED because the checks use >= 100.
        val easyGamesFinishedProgress: Float = (easyGamesFinished * 100 / 4).toFloat()
        val hardGamesFinishedProgress: Float = (hardGamesFinished * 100 / 4).toFloat()

        game.easyProgress.progress = easyGamesFinishedProgress
        // The partial arc shows only for values strictly between 0 and 100; 0 and full progress
        // are conveyed through setState instead.
        game.easyProgress.showProgress(
            easyGamesFinishedProgress > 0 && easyGamesFinishedProgress < 100
        )
        game.easyProgress.setState(
            if (easyGamesFinishedProgress >= 100) ProgressBarCircularState.COMPLETED else ProgressBarCircularState.EMPTY
        )

        // -1 marks a game without a hard level
        if (hardGamesFinished == -1) {
            game.hard.visibility = View.GONE
            game.easyText.setText(R.string.begin)
        } else {
            game.hard.visibility = View.VISIBLE
            game.easyText.setText(R.string.easy)
            // Only reached when the hard count is not -1, so the -25 that -1 would produce is
            // never shown.
            game.hardProgress.progress = hardGamesFinishedProgress
            // A locked hard level never shows a partial arc, even if its counter is above zero.
            game.hardProgress.showProgress(
                isHardLevelAvailable && hardGamesFinishedProgress > 0 && hardGamesFinishedProgress < 100
            )
            game.hardProgress.setState(
                if (!isHardLevelAvailable) {
                    ProgressBarCircularState.LOCKED
                } else if (hardGamesFinishedProgress >= 100) {
                    ProgressBarCircularState.COMPLETED
                } else {
                    ProgressBarCircularState.EMPTY
                }
            )
        }
    }

    private fun setupGameLayout(
        game: ItemMainCardGameBinding,
        @ColorRes backgroundColorRes: Int,
        @StringRes titleRes: Int,
        @StringRes labelRes: Int,
        @DrawableRes iconRes: Int
    ) {
        with(game) {
            // The color resource is resolved against the current context so theme-dependent colors
            // apply.
            container.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                backgroundColorRes
            )
            title.setText(titleRes)
            label.setText(labelRes)
            lessonIcon.setImageResource(iconRes)
        }
    }

    /**
     * Choosing yes switches the main screen to the PRO section through the shared activity view
     * model; choosing no only closes the dialog.
     */
    private fun showHardLevelDialog() {
        val dialog = AvailableInProVersionBottomDialog(
            R.string.hard_level,
            R.string.dialog_unlock_hard_level_info_1,
            null,
            type = DialogType.AVAILABLE_IN_PRO_VERSION,
            yesListener = { mainViewModel.showChosenMainScreen(MainFragmentTypes.PRO) },
            noListener = { }
        )
        dialog.show(requireActivity().supportFragmentManager, "gameHardLevel")
    }

    /**
     * Gates every launch in order: no lesson does nothing, then any level other than EASY without
     * pro shows the upsell dialog and returns, and only then is the heart check reached.
     */
    private fun startNewGame(game: Game, level: GameLevel, lesson: Lesson?) {
        lesson?.let {
            if (level != GameLevel.EASY && !IS_DALDAFEN_PRO) {
                showHardLevelDialog()
                return
            }

            when (game) {
                Game.SPEED -> {
                    // The launch is handed to the view model as a lambda, so the game starts only
                    // through whatever that heart check decides.
                    mainViewModel.showNoMoreHeartsDialogIfNoHearts {
                        startGame(
                            requireContext(),
                            it.lessonCode,
                            LessonGameOrTest.GAME_SPEED,
                            level
                        )
                    }
                }
                Game.MEMORY -> {
                    mainViewModel.showNoMoreHeartsDialogIfNoHearts {
                        startGame(
                            requireContext(),
                            it.lessonCode,
                            LessonGameOrTest.GAME_MEMORY,
                            level
                        )
                    }
                }
                Game.SPELLING -> {
                    mainViewModel.showNoMoreHeartsDialogIfNoHearts {
                        startGame(
                            requireContext(),
                            it.lessonCode,
                            LessonGameOrTest.GAME_SPELLING,
                            level
                        )
                    }
                }
                Game.FLASHCARDS -> {
                    mainViewModel.showNoMoreHeartsDialogIfNoHearts {
                        startGame(
                            requireContext(),
                            it.lessonCode,
                            LessonGameOrTest.GAME_FLASHCARDS,
                            level
                        )
                    }
                }
            }
        }
    }
    //end startNewGame

    override val screen get() = Screen.PRE_GAMES

    /**
     * Transitions are set up only when this screen was opened from a shared-element click;
     * otherwise the default transitions apply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args: PreGamesFragmentArgs by navArgs()
        if (args.isStartedWithAnimationSharedElement) {
            exitTransition = MaterialElevationScale(false).apply {
                duration =
                    resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
            }
            reenterTransition = MaterialElevationScale(true).apply {
                duration =
                    resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
            }
            // Draws the container transform over the main nav host with a transparent scrim, and
            // fills every container color with the theme background so the expanding card blends
            // into the screen.
            sharedElementEnterTransition = MaterialContainerTransform().apply {
                drawingViewId = R.id.nav_host_fragment_activity_main
                duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
                scrimColor = Color.TRANSPARENT
                setAllContainerColors(requireContext().themeColor(android.R.attr.colorBackground))
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentPreGamesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs after onViewCreated, so on the first resume the flag is still true and the reload is
     * skipped; clearing it afterwards makes every later resume, such as returning from a game,
     * reload the counters.
     */
    override fun onResume() {
        super.onResume()
        // Skip the reload right after onViewCreated, which already fetches the data
        if (!isGettingData) {
            viewLifecycleOwner.lifecycleScope.launch {
                getData()
            }
        }
        isGettingData = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each argument is read again here, so lessonCode is set before the data load below and
        // before any onResume.
        val args: PreGamesFragmentArgs by navArgs()
        cardLessonNumber = args.cardLessonNumber
        lessonCode = args.lessonCode

        binding.lessonName.setText(args.lessonName)

        mainViewModel.updateFab(screen)

        binding.speed.infoIcon.visibility = View.VISIBLE
        binding.speed.infoIcon.setOnClickListener {
            Toast.makeText(
                requireContext(),
                R.string.speed_game_info,
                Toast.LENGTH_SHORT
            ).show()
        }
        binding.speed.easyText.setOnClickListener {
            startNewGame(Game.SPEED, GameLevel.EASY, lesson)
        }
        binding.speed.hardText.setOnClickListener {
            startNewGame(Game.SPEED, GameLevel.HARD, lesson)
        }
        binding.memory.easyText.setOnClickListener {
            startNewGame(Game.MEMORY, GameLevel.EASY, lesson)
        }
        binding.memory.hardText.setOnClickListener {
            startNewGame(Game.MEMORY, GameLevel.HARD, lesson)
        }
        binding.spelling.easyText.setOnClickListener {
            startNewGame(Game.SPELLING, GameLevel.EASY, lesson)
        }
        binding.spelling.hardText.setOnClickListener {
            startNewGame(Game.SPELLING, GameLevel.HARD, lesson)
        }
        binding.flashcards.easyText.setOnClickListener {
            startNewGame(Game.FLASHCARDS, GameLevel.EASY, lesson)
        }

        binding.backButton.root.setOnClickListener {
            mainViewModel.back()
        }

        // The enter transition waits until the cards hold real data, so the shared-element
        // animation does not run over empty cards.
        postponeEnterTransition()
        // Set before the launch so the onResume that follows skips its own load.
        isGettingData = true
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs the block while the view lifecycle is at least CREATED; that scope ends at
            // onDestroyView, which keeps binding access inside the block safe from a null binding.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                getData()
                // Started after getData returns whether or not a lesson was found, so the
                // postponed transition is always released once the next frame is about to draw.
                view.doOnPreDraw { startPostponedEnterTransition() }
            }
        }
    }
    //end onViewCreated
}
