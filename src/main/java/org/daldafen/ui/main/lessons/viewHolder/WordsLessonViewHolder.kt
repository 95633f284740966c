/*
 * Binds an expandable lesson card that shows a vocabulary entry and four games, with a finish
 * button that special lessons hide. init must run first, because it stores the card and the click
 * callbacks in lateinit fields that later steps read. setupExpandContainer, an override, builds
 * the vocabulary entry and gives each game a status from the lesson's progress counters. It then
 * computes the expanded height, sets the finish state, and invokes the ready callback before
 * drawing saved progress. Every click is handed back through the stored callbacks, not handled
 * here.
 */
package org.daldafen.ui.main.lessons.viewHolder

import android.view.View
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ItemLessonsScreenGameBinding
import com.draritro.english_words.databinding.MainScreenCardWordsLessonBinding
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.treeCard.TreeCardWordsLesson
import org.daldafen.data.model.types.CardStatus
import org.daldafen.data.model.types.CardType
import org.daldafen.data.model.types.LessonGameOrTest
import org.daldafen.data.model.types.LessonStatus
import org.daldafen.ui.game.Game
import org.daldafen.utils.dimen

class WordsLessonViewHolder(
    private val binding: MainScreenCardWordsLessonBinding,
    preferences: MainPreferences,
    private val isSpecialLesson: Boolean
) : BaseViewHolder(binding, binding.lessonTopContainer, preferences) {
    /**
     * Recomputed by showExpandContainer on every expand, so it stays 0 until the first one; it
     * only counts the finish button row for non-special lessons.
     */
    override var expandedHeight: Int = 0

    /**
     * These are filled by init, and expandContainerReady by setupExpandContainer; reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var expandContainerReady: () -> Unit
    private lateinit var finishLesson: () -> Unit
    private lateinit var startPreWordsLesson: (View) -> Unit
    private lateinit var showGameNotAvailableDialog: (Game, Int) -> Unit
    private lateinit var startGame: (LessonGameOrTest) -> Unit

    /**
     * Runs last in setupExpandContainer: the callback fires first, then the bar shows
     * wordsPartsFinished; this must follow showExpandContainer, whose resetProgress comes earlier
     * in the same pass.
     */
    private fun expandContainerIsReady() {
        expandContainerReady()
        binding.words.progressBar.updateProgress((card as TreeCardWordsLesson).lesson.wordsPartsFinished, 0)
    }

    private fun setupWordsCard(card: TreeCardWordsLesson) {
        // Passed once every word part is done, e.g. 4 of 4; any smaller count, including 0, keeps
        // it available.
        val cardStatus = if (card.lesson.wordsPartsFinished >= card.lesson.howManyWordPartsInLesson) CardStatus.PASSED
        else CardStatus.AVAILABLE

        setupMainContainerColors(
            binding.words, cardStatus,
            R.drawable.icc_lesson_words,
            R.drawable.icc_lesson_words_disable,
        )

        binding.words.progressBar.initDots(card.lesson.howManyWordPartsInLesson)
        binding.words.mainCardLesson.title.setText(R.string.vocabulary)

        // The clicked view handed to the callback is the same root that gets the transition name
        // below.
        binding.words.mainCardLesson.root.setOnClickListener {
            saveCurrentSemesterFace()
            startPreWordsLesson(it)
        }

        // Order decides: special lessons always show the word count; otherwise 0 parts gives
        // begin, e.g. 2 of 4 gives continue, and a finished lesson gives no label.
        val label = when {
            isSpecialLesson -> {
                itemView.resources.getString(R.string.words_number, card.lesson.words.size)
            }

            card.lesson.wordsPartsFinished == 0 -> {
                itemView.resources.getString(R.string.begin)
            }

            card.lesson.wordsPartsFinished < card.lesson.howManyWordPartsInLesson -> {
                itemView.resources.getString(R.string.continue_)
            }

            else -> null
        }
        // A computed label still stays hidden unless words cards always show labels or the lesson
        // is special.
        if (label != null && (CardType.WORDS.isAlwaysShowLabel || isSpecialLesson)) {
            binding.words.mainCardLesson.label.text = label
            binding.words.mainCardLesson.label.visibility = View.VISIBLE
        } else {
            binding.words.mainCardLesson.label.visibility = View.GONE
        }

        // The card id keeps the transition name distinct for each card in the list.
        binding.words.mainCardLesson.root.transitionName =
            itemView.resources.getString(
                R.string.transition_pre_words_item,
                card.cardId
            )
    }

    /**
     * The itemView parameter here is the game row binding and shadows the holder's own itemView.
     */
    private fun setupGame(
        lessonPartRequired: Int,
        game: Game,
        lessonGameOrTest: LessonGameOrTest,
        lesson: Lesson,
        itemView: ItemLessonsScreenGameBinding,
        drawable: Int,
        drawableDisable: Int,
        title: Int,
        gameFinished: Int
    ) {
        itemView.gameTitle.setText(title)
        itemView.gameIcon.setImageResource(drawable)
        // Branches are checked in order, so a played game stays passed whatever the progress. With
        // 2 of 4 parts done and no games played, speed (requires 1) and memory (2) are available,
        // while spelling (3) and flashcards (4) need pro. The all-parts branch unlocks games whose
        // required part exceeds the lesson's part count, e.g. flashcards in a 3-part lesson once
        // all 3 are done.
        val cardStatus = when {
            // game passed
            gameFinished > 0 -> {
                CardStatus.PASSED
            }

            // this is next game to play
            lesson.wordsPartsFinished >= lessonPartRequired -> {
                CardStatus.AVAILABLE
            }

            // all word parts of the lesson finished
            lesson.wordsPartsFinished >= lesson.howManyWordPartsInLesson -> {
                CardStatus.AVAILABLE
            }

            // Special lessons with at least 7 words unlock every game that is not already passed,
            // whatever their progress.
            isSpecialLesson && lesson.words.size >= 7 -> {
                CardStatus.AVAILABLE
            }

            else -> {
                CardStatus.NEED_PRO
            }
        }
        // The status is captured at bind time, so the click acts on that status until
        // setupExpandContainer runs again.
        itemView.root.setOnClickListener {
            when (cardStatus) {
                // this is next game to play
                CardStatus.AVAILABLE -> {
                    startGame(lessonGameOrTest)
                }
                // if game passed, user can play it again
                CardStatus.PASSED -> {
                    startGame(lessonGameOrTest)
                }
                // game is not available yet, show dialog
                else -> {
                    showGameNotAvailableDialog(game, title)
                }
            }
        }
        // The info icon appears only on passed games.
        itemView.infoIcon.visibility = if (cardStatus == CardStatus.PASSED) View.VISIBLE else View.GONE
        setupMainGamesColors(itemView, cardStatus, drawable, drawableDisable)
    }

    private fun showExpandContainer() {
        // Reset here, and expandContainerIsReady draws the progress afterwards.
        binding.words.progressBar.resetProgress()
        binding.words.root.visibility = View.VISIBLE
        // Two words-card heights plus a large margin; non-special lessons add another margin and
        // the button height. With 100 px cards, a 16 px margin and a 48 px button this gives 216
        // px for special lessons and 280 px otherwise.
        expandedHeight = dimen(itemView.context, R.dimen.main_card_words_height)

        expandedHeight +=
            dimen(itemView.context, R.dimen.main_card_margin_large) + dimen(
                itemView.context,
                R.dimen.main_card_words_height
            )

        if (!isSpecialLesson) {
            expandedHeight += dimen(itemView.context, R.dimen.main_card_margin_large) + dimen(
                itemView.context,
                R.dimen.button_height
            )
        }
    }

    fun init(
        card: TreeCardWordsLesson,
        onTopContainerClick: () -> Unit,
        finishLesson: () -> Unit,
        startPreWordsLesson: (View) -> Unit,
        startGame: (LessonGameOrTest) -> Unit,
        showGameNotAvailableDialog: (Game, Int) -> Unit,
    ) {
        // card is cast back to TreeCardWordsLesson in setupExpandContainer and
        // expandContainerIsReady.
        this.card = card
        this.finishLesson = finishLesson
        this.startPreWordsLesson = startPreWordsLesson
        this.showGameNotAvailableDialog = showGameNotAvailableDialog
        this.startGame = startGame
        binding.lessonTopContainer.root.setOnClickListener {
            onTopContainerClick()
        }
        binding.lessonTopContainer.name.text = card.lesson.getLessonNameString(itemView.context)
        // Special lessons use the lesson-based header instead of bindTopContainer.
        if (isSpecialLesson) {
            bindLessonHeader(card.lesson)
        } else {
            bindTopContainer()
        }
    }

    override fun setupExpandContainer(expandContainerReady: () -> Unit) {
        val card = card as TreeCardWordsLesson
        this.expandContainerReady = expandContainerReady

        // Special lessons get no finish button, matching the button height that
        // showExpandContainer leaves out.
        binding.finishLesson.visibility = if (isSpecialLesson) {
            View.GONE
        } else {
            View.VISIBLE
        }

        setupWordsCard(card)
        // lessonPartRequired rises from 1 to 4, so each game unlocks after one more finished word
        // part. For the first three games, gameFinished adds the easy and hard completions, so
        // either mode marks the game passed.
        setupGame(
            lessonPartRequired = 1,
            game = Game.SPEED,
            lessonGameOrTest = LessonGameOrTest.GAME_SPEED,
            lesson = card.lesson,
            itemView = binding.games.gameSpeed,
            drawable = R.drawable.icc_game_speed,
            drawableDisable = R.drawable.icc_game_speed_disable,
            title = R.string.speed,
            gameFinished = card.lesson.gameSpeedEasyFinished + card.lesson.gameSpeedHardFinished
        )
        setupGame(
            lessonPartRequired = 2,
            game = Game.MEMORY,
            lessonGameOrTest = LessonGameOrTest.GAME_MEMORY,
            lesson = card.lesson,
            itemView = binding.games.gameMemory,
            drawable = R.drawable.icc_game_memory,
            drawableDisable = R.drawable.icc_game_memory_disable,
            title = R.string.memory,
            gameFinished = card.lesson.gameMemoryEasyFinished + card.lesson.gameMemoryHardFinished
        )
        setupGame(
            lessonPartRequired = 3,
            game = Game.SPELLING,
            lessonGameOrTest = LessonGameOrTest.GAME_SPELLING,
            lesson = card.lesson,
            itemView = binding.games.gameSpelling,
            drawable = R.drawable.icc_game_spelling,
            drawableDisable = R.drawable.icc_game_spelling_disable,
            title = R.string.spelling,
            gameFinished = card.lesson.gameSpellingEasyFinished + card.lesson.gameSpellingHardFinished
        )
        setupGame(
            lessonPartRequired = 4,
            game = Game.FLASHCARDS,
            lessonGameOrTest = LessonGameOrTest.GAME_FLASHCARDS,
            lesson = card.lesson,
            itemView = binding.games.gameFlashcards,
            drawable = R.drawable.icc_flashcards,
            drawableDisable = R.drawable.icc_flashcards_disable,
            title = R.string.flashcard,
            gameFinished = card.lesson.flashcardFinished
        )
        showExpandContainer()
        // The stored wordsLessonStatus is passed on as is, whereas the writing holder derives its
        // status.
        setFinishLessonState(
            card.lesson.wordsLessonStatus,
            R.string.complete_all_parts_to_pass_lesson,
            finishLesson
        )

        expandContainerIsReady()
    }

    companion object {
        private const val TAG = "WordsLessonViewHolder"
    }
}
