/*
 * Builds the repetitions screen: a "repeat all" card that rotates between lesson types, a
 * wrong-answers card, cards for saved words and saved grammar, and rows of game tiles.
 * onCreateView inflates the binding, and onViewCreated subscribes to the wrong-answers navigation
 * event and fills the main game row. onResume refreshes everything, running the repository-backed
 * setups in order inside the view-lifecycle coroutine scope. Clicks either start an activity
 * directly or go through the shared MainActivityViewModel. The binding is usable only between
 * onCreateView and onDestroyView.
 */
package org.daldafen.ui.main.repetitions

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentRepetitionsBinding
import com.draritro.english_words.databinding.ItemLessonsScreenGameBinding
import com.draritro.english_words.databinding.ItemMainCardLessonBinding
import com.draritro.english_words.databinding.ViewGamesBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.apache.commons.lang3.time.DateUtils
import org.daldafen.data.model.types.RepeatAllLessonType
import org.daldafen.ui.game.Game
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.lesson.general.listening.ListeningLessonActivity
import org.daldafen.ui.lesson.general.sentences.SentencesLessonActivity
import org.daldafen.ui.lesson.general.words.WordsLessonActivity
import org.daldafen.ui.lesson.general.writing.WritingLessonActivity
import org.daldafen.ui.lesson.grammar.test.GrammarTestActivity
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.Event
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.navigateSafe
import java.util.Date
import org.daldafen.ui.common.BaseFragment

/**
 * The generated Hilt_RepetitionsFragment superclass extends BaseFragment, so members used here but
 * not declared, such as preferences and the repositories, come through that chain.
 */
@AndroidEntryPoint(BaseFragment::class)
class RepetitionsFragment : Hilt_RepetitionsFragment() {
    /**
     * Holds the binding while the view exists; binding throws if it is read before onCreateView or
     * after onDestroyView.
     */
    private var _binding: FragmentRepetitionsBinding? = null
    private val binding
        get() = _binding!!

    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Passed to mainViewModel.updateFab so the shared button matches this screen.
     */
    override val screen: Screen get() = Screen.REPETITIONS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentRepetitionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy so it is not kept alive by the
        // fragment.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the info icons on every resume, because today's date or a last-finished date
        // may have changed since the view was created.
        binding.games.setupGames(false)

        // The coroutine belongs to the view lifecycle, so it is cancelled when the view goes away.
        // Its steps run one after another, so the wrong-answers and saved cards are filled only
        // after the repository calls in setupTodayRepeat return.
        viewLifecycleOwner.lifecycleScope.launch {
            setupTodayRepeat()
            setupWrongAnswers()
            setupUserRepeats()
        }
    }

    private fun onGameClick(
        game: Game,
        isFavouriteWords: Boolean,
    ) {
        // Flashcards skip the level dialog and always start at EASY; every other game asks for a
        // level first.
        if (game === Game.FLASHCARDS) {
            mainViewModel.startRepeatAllWordsInGame(game, GameLevel.EASY, isFavouriteWords)
        } else {
            mainViewModel.showChooseGameLevelDialogRepeatAllWords(game, isFavouriteWords)
        }
    }

    /**
     * Fills the shared card layout used by the repeat, wrong-answers and saved-items cards, and
     * forces the same background tint on each.
     */
    private fun ItemMainCardLessonBinding.setupContainer(
        @DrawableRes icon: Int,
        @StringRes title: Int,
        label: String,
    ) {
        mainCardView.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.card_background)
        lessonIcon.setImageResource(icon)
        this.title.setText(title)
        this.label.text = label
    }

    private fun setupGame(
        game: Game,
        container: ItemLessonsScreenGameBinding,
        @DrawableRes icon: Int,
        @StringRes title: Int,
        lastGameFinishedDate: Date,
        isFavouriteWords: Boolean,
    ) {
        // The listener captures isFavouriteWords, so the same game routes to the main word set or
        // the saved set depending on which row was tapped.
        container.root.setOnClickListener { onGameClick(game, isFavouriteWords) }
        container.gameTitle.setText(title)
        container.gameIcon.setImageResource(icon)
        // Compares calendar days, not elapsed time. If a game finished today at 08:00, the icon
        // shows at 21:00; if it finished yesterday at 23:59, the icon is hidden. The saved-words
        // row never shows it.
        val shouldShowInfoIcon = !isFavouriteWords && DateUtils.isSameDay(Date(), lastGameFinishedDate)
        container.infoIcon.isVisible = shouldShowInfoIcon
    }

    /**
     * Always configures the same four tiles, each reading its own last-finished date from
     * preferences.
     */
    private fun ViewGamesBinding.setupGames(isFavouriteWords: Boolean) {
        setupGame(
            game = Game.SPEED,
            container = gameSpeed,
            icon = R.drawable.icc_game_speed,
            title = R.string.speed,
            lastGameFinishedDate = preferences.lastSpeedGameFinishedDate,
            isFavouriteWords = isFavouriteWords,
        )
        setupGame(
            game = Game.MEMORY,
            container = gameMemory,
            icon = R.drawable.icc_game_memory,
            title = R.string.memory,
            lastGameFinishedDate = preferences.lastMemoryGameFinishedDate,
            isFavouriteWords = isFavouriteWords,
        )
        setupGame(
            game = Game.SPELLING,
            container = gameSpelling,
            icon = R.drawable.icc_game_spelling,
            title = R.string.spelling,
            lastGameFinishedDate = preferences.lastSpellingGameFinishedDate,
            isFavouriteWords = isFavouriteWords,
        )
        setupGame(
            game = Game.FLASHCARDS,
            container = gameFlashcards,
            icon = R.drawable.icc_flashcards,
            title = R.string.flashcard,
            lastGameFinishedDate = preferences.lastFlashcardsGameFinishedDate,
            isFavouriteWords = isFavouriteWords,
        )
    }

    private suspend fun setupTodayRepeat() {
        // A null result counts the same as no started grammar tests.
        val hasGrammar = !grammarTestsRepository.getStartedGrammarTests().isNullOrEmpty()
        val hasSentences = !lessonsRepository.getStartedSentencesLessons().isNullOrEmpty()
        // Nothing in this fragment writes this value, so the chosen card stays the same across
        // resumes until something else updates it.
        val lastRepeatAllLessonType = preferences.lastRepeatAllLessonType
        // Move on from the last repeated lesson type, falling back to words when the next type has nothing to repeat
        val currentRepeatLesson =
            when {
                // Worked cases: if the last type was WORDS and there is no grammar but sentences
                // have started, SENTENCES is chosen. If the last type was GRAMMAR and no sentences
                // have started, the choice falls through to WORDS.
                lastRepeatAllLessonType == RepeatAllLessonType.WORDS && hasGrammar -> RepeatAllLessonType.GRAMMAR
                lastRepeatAllLessonType == RepeatAllLessonType.WORDS && hasSentences -> RepeatAllLessonType.SENTENCES
                lastRepeatAllLessonType == RepeatAllLessonType.GRAMMAR && hasSentences -> RepeatAllLessonType.SENTENCES
                // Listening and writing are reachable only when IS_DALDAFEN_PRO is set; otherwise
                // SENTENCES wraps back to WORDS, and WRITING always does.
                lastRepeatAllLessonType == RepeatAllLessonType.SENTENCES && IS_DALDAFEN_PRO -> RepeatAllLessonType.LISTENING
                lastRepeatAllLessonType == RepeatAllLessonType.LISTENING && IS_DALDAFEN_PRO -> RepeatAllLessonType.WRITING
                else -> RepeatAllLessonType.WORDS
            }
        Log.e(TAG, "setupTodayRepeat: $currentRepeatLesson")
        // The listener captures the type chosen on this pass and is replaced on every resume.
        binding.repeat.root.setOnClickListener {
            startActivity(
                when (currentRepeatLesson) {
                    // Passes false here, while the saved-words card below passes true.
                    RepeatAllLessonType.WORDS -> WordsLessonActivity.getNewInstanceRepeatAllLessons(requireContext(), false)
                    RepeatAllLessonType.GRAMMAR -> GrammarTestActivity.getNewInstanceRepeatAll(requireContext(), false)
                    RepeatAllLessonType.SENTENCES -> SentencesLessonActivity.getNewInstanceRepeatAllLessons(requireContext())
                    RepeatAllLessonType.LISTENING -> ListeningLessonActivity.getNewInstanceRepeatAllLessons(requireContext())
                    RepeatAllLessonType.WRITING -> WritingLessonActivity.getNewInstanceRepeatAllLessons(requireContext())
                },
            )
        }

        // The main game row belongs to the words review only, so it is hidden for every other
        // lesson type.
        binding.games.root.isVisible = currentRepeatLesson == RepeatAllLessonType.WORDS

        when (currentRepeatLesson) {
            RepeatAllLessonType.WORDS ->
                binding.repeat.setupContainer(
                    icon = R.drawable.icc_lesson_words,
                    title = R.string.vocabulary,
                    label = getString(R.string.all_words_review),
                )
            RepeatAllLessonType.GRAMMAR ->
                binding.repeat.setupContainer(
                    icon = R.drawable.l_preposition_of_movement,
                    title = R.string.grammar,
                    label = getString(R.string.all_grammar_review),
                )
            RepeatAllLessonType.SENTENCES ->
                binding.repeat.setupContainer(
                    icon = R.drawable.icc_lesson_sentences,
                    title = R.string.build_sentences,
                    label = getString(R.string.sentences_card_description),
                )
            RepeatAllLessonType.LISTENING ->
                binding.repeat.setupContainer(
                    icon = R.drawable.icc_listening,
                    title = R.string.title_listening,
                    label = getString(R.string.listening_card_description),
                )
            RepeatAllLessonType.WRITING ->
                binding.repeat.setupContainer(
                    icon = R.drawable.icc_write,
                    title = R.string.title_writing,
                    label = getString(R.string.writing_card_description),
                )
        }
    }

    private fun setupUserRepeats() {
        binding.userWordsRepeat.root.setOnClickListener {
            // Unlike the repeat card, this card does not call startActivity. It posts an Event
            // with the intent, built with the application as context, to
            // mainViewModel.startNewActivity.
            mainViewModel.startNewActivity.value =
                Event(
                    WordsLessonActivity.getNewInstanceRepeatAllLessons(mainViewModel.application, true),
                )
        }
        // Needs at least 8 saved words. With 7 saved, only the info hint shows; with 8, the card
        // and the saved-words games appear and the hint is hidden.
        if (preferences.favoriteWords.size > 7) {
            binding.userWordsRepeat.setupContainer(
                icon = R.drawable.icc_lesson_words,
                title = R.string.repeat_saved_words,
                label = getString(R.string._saved_words, preferences.favoriteWords.size),
            )
            binding.userWordsGames.setupGames(isFavouriteWords = true)
            binding.userWordsRepeatInfo.isVisible = false
            binding.userWordsRepeat.root.isVisible = true
            binding.userWordsGames.root.isVisible = true
        } else {
            binding.userWordsRepeat.root.isVisible = false
            binding.userWordsGames.root.isVisible = false
            binding.userWordsRepeatInfo.isVisible = true
        }

        binding.userGrammarRepeat.root.setOnClickListener {
            mainViewModel.startNewActivity.value =
                Event(
                    GrammarTestActivity.getNewInstanceRepeatAll(mainViewModel.application, true),
                )
        }
        // A single saved grammar item is enough to show this card.
        if (preferences.favoriteGrammar.isNotEmpty()) {
            binding.userGrammarRepeat.setupContainer(
                icon = R.drawable.l_to_be,
                title = R.string.repeat_saved_grammar,
                label = getString(R.string._saved_grammar, preferences.favoriteGrammar.size),
            )
            binding.userGrammarRepeat.root.isVisible = true
        } else {
            binding.userGrammarRepeat.root.isVisible = false
        }
    }

    private suspend fun setupWrongAnswers() {
        // The listener is set before the count is fetched, so it is in place whenever the card
        // becomes visible.
        binding.wrongAnswers.root.setOnClickListener { mainViewModel.openWrongAnswers() }
        val wrongAnswersNumber = wrongAnswerRepository.getHowManyWrongAnswers()
        // The card shows only after preferences.isWrongAnswersDialogShown is set and at least one
        // wrong answer exists.
        if (preferences.isWrongAnswersDialogShown && wrongAnswersNumber > 0) {
            val subtitle =
                if (wrongAnswersNumber > 50) {
                    getString(R.string.many_mistakes_to_correct)
                } else {
                    resources.getQuantityString(R.plurals.n_mistakes_to_correct, wrongAnswersNumber, wrongAnswersNumber)
                }
            binding.wrongAnswers.setupContainer(
                icon = R.drawable.ic_heart_broken,
                title = R.string.lesson_fix_mistakes_card_title,
                label = subtitle,
            )
            binding.wrongAnswers.root.isVisible = true
        } else {
            binding.wrongAnswers.root.isVisible = false
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation happens only when getContentIfNotHandledOrReturnNull returns content, so an
        // event that was already handled does not navigate again after the view is re-created.
        mainViewModel.showWrongAnswersScreen.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandledOrReturnNull()?.let {
                val directions =
                    RepetitionsFragmentDirections.actionNavigationRepetitionsToNavigationRepeatWrongAnswers()
                findNavController().navigateSafe(directions)
            }
        }
        mainViewModel.updateFab(screen)
        // Fills the main row when the view is created; onResume fills it again with fresh dates.
        binding.games.setupGames(isFavouriteWords = false)
    }

    companion object {
        /**
         * Tag used for the Log call that reports the chosen repeat type.
         */
        const val TAG = "RepetitionsFragment"
    }
}
