/*
 * Picks the next activity for the learner on one card of the main lesson tree. getNextAction
 * stores the view model it is given, takes a card from that model's mainCards list at the saved
 * position or the first open one, and dispatches on the card's type to a per-type rule. Each rule
 * turns progress counters into a NextAction holding a LessonGameOrTest value, a code and a part
 * number. Grammar lessons also read stored test progress and a question count from the two
 * repositories and cap the target with a remotely configured limit. The other rules read only data
 * already on the card.
 */
package org.daldafen.utils

import android.util.Log
import javax.inject.Inject
import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository
import org.daldafen.data.local.db.progress.GrammarTestsRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.treeCard.TreeCard
import org.daldafen.data.model.treeCard.TreeCardGrammarLesson
import org.daldafen.data.model.treeCard.TreeCardListeningLesson
import org.daldafen.data.model.treeCard.TreeCardRepeat
import org.daldafen.data.model.treeCard.TreeCardSentencesLesson
import org.daldafen.data.model.treeCard.TreeCardTest
import org.daldafen.data.model.treeCard.TreeCardWordsLesson
import org.daldafen.data.model.treeCard.TreeCardWritingLesson
import org.daldafen.data.model.types.LessonGameOrTest
import org.daldafen.data.model.types.LessonStatus
import org.daldafen.data.model.types.TreeCardStatus
import org.daldafen.data.model.types.TreeCardType
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.game.Game
import org.daldafen.ui.main.MainActivityViewModel

class LessonsOrder @Inject constructor(
    private val preferences: MainPreferences,
    private val grammarTestsRepository: GrammarTestsRepository,
    private val grammarSingleQuestionRepository: GrammarSingleQuestionRepository
) {

    /**
     * Set at the start of every getNextAction call; getCurrentCard and
     * setupCurrentOpenCardPosition read it, so calling them before the first getNextAction throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainViewModel: MainActivityViewModel
    /**
     * Both remote values are read lazily on first use in a grammar lesson, then kept for the life
     * of this instance.
     */
    private val howManyGrammarTestsForFree by lazy {
        getRemoteValue(HOW_MANY_GRAMMAR_TESTS_FOR_FREE)
    }
    private val howManyRoundsInGrammarTest by lazy {
        getRemoteValue(HOW_MANY_ROUNDS_IN_GRAMMAR_TEST)
    }

    /**
     * code is the lesson or grammar code, or empty for repeat, test and header cards; part is the
     * finished-part or finished-test count for the chosen activity, and is 0 when omitted.
     */
    data class NextAction(val card: TreeCard, val lessonGameOrTest: LessonGameOrTest, val code: String, val part: Int = 0)

    suspend fun getNextAction(mainViewModel: MainActivityViewModel): NextAction {
        this.mainViewModel = mainViewModel
        val currentCard = getCurrentCard()
        /**
         * The casts rely on cardType matching the card's subclass; a mismatch throws
         * ClassCastException.
         */
        val nextAction =  when (currentCard.cardType) {
            TreeCardType.WORD_LESSON -> getNextActionForWordLesson(currentCard as TreeCardWordsLesson)
            TreeCardType.SENTENCES_LESSON -> getNextActionForSentencesLesson(currentCard as TreeCardSentencesLesson)
            TreeCardType.GRAMMAR_LESSON -> getNextActionForGrammarLesson(currentCard as TreeCardGrammarLesson)
            TreeCardType.LISTENING_LESSON -> getNextActionForListeningLesson(currentCard as TreeCardListeningLesson)
            TreeCardType.WRITING_LESSON -> getNextActionForWritingLesson(currentCard as TreeCardWritingLesson)
            TreeCardType.REPEAT -> NextAction(currentCard, getNextActionForRepeat(currentCard as TreeCardRepeat), "")
            TreeCardType.TEST -> {
                val card = currentCard as TreeCardTest
                // A NOT_AVAILABLE semester still maps to SEMESTER_TEST. A PASSED semester gives
                // FINISH_LAST_TEST only when its number is 10, otherwise ALREADY_PASSED.
                val lessonGameOrTest = when (card.semester.status) {
                    LessonStatus.READY_TO_FINISH -> LessonGameOrTest.FINISH_LESSON
                    LessonStatus.AVAILABLE -> LessonGameOrTest.SEMESTER_TEST
                    LessonStatus.NOT_AVAILABLE -> LessonGameOrTest.SEMESTER_TEST
                    LessonStatus.PASSED -> {
                        if (card.semester.semesterNumber == 10) {
                            LessonGameOrTest.FINISH_LAST_TEST
                        } else {
                            LessonGameOrTest.ALREADY_PASSED
                        }
                    }
                }
                NextAction(currentCard, lessonGameOrTest, "")
            }
            // Level, semester, add-lesson and single-grammar cards never start an activity from
            // here.
            TreeCardType.CEFR_LEVEL -> { NextAction(currentCard, LessonGameOrTest.NOTHING, "") }
            TreeCardType.SEMESTER -> { NextAction(currentCard, LessonGameOrTest.NOTHING, "") }
            TreeCardType.ADD_MY_LESSON -> { NextAction(currentCard, LessonGameOrTest.NOTHING, "") }
            TreeCardType.SINGLE_GRAMMAR -> {NextAction(currentCard, LessonGameOrTest.NOTHING, "") }
        }
        Log.e(TAG, "getNextAction: currentCard: $nextAction}")
        return nextAction
    }

    private fun getNextActionForWordLesson(currentCard: TreeCardWordsLesson): NextAction =
        NextAction(
            currentCard,
            getNextActionForWordLesson(currentCard.lesson),
            currentCard.lesson.lessonCode,
            currentCard.lesson.wordsPartsFinished
        )

    fun getNextActionForWordLesson(lesson: Lesson): LessonGameOrTest {
       return when {
            lesson.wordsPartsFinished == 0 && lesson.howManyWordPartsInLesson > 0 -> LessonGameOrTest.LESSON_WORDS
            lesson.gameSpeedEasyFinished + lesson.gameSpeedHardFinished == 0 -> LessonGameOrTest.GAME_SPEED
            lesson.wordsPartsFinished == 1 && lesson.howManyWordPartsInLesson > 1 -> LessonGameOrTest.LESSON_WORDS
            lesson.gameMemoryEasyFinished + lesson.gameMemoryHardFinished == 0 -> LessonGameOrTest.GAME_MEMORY
            lesson.wordsPartsFinished == 2 && lesson.howManyWordPartsInLesson > 2 -> LessonGameOrTest.LESSON_WORDS
            lesson.gameSpellingEasyFinished + lesson.gameSpellingHardFinished == 0 -> LessonGameOrTest.GAME_SPELLING
            lesson.wordsPartsFinished == 3 && lesson.howManyWordPartsInLesson > 3 -> LessonGameOrTest.LESSON_WORDS
            lesson.flashcardFinished == 0 -> LessonGameOrTest.GAME_FLASHCARDS
            // Covers lessons with more than four word parts, which keep returning LESSON_WORDS
            // until all parts are finished.
            shouldStartWordsPartLesson(lesson) -> LessonGameOrTest.LESSON_WORDS

            shouldStartGame(lesson, Game.SPEED) -> LessonGameOrTest.GAME_SPEED
            shouldStartGame(lesson, Game.MEMORY) -> LessonGameOrTest.GAME_MEMORY
            shouldStartGame(lesson, Game.SPELLING) -> LessonGameOrTest.GAME_SPELLING
            shouldStartGame(lesson, Game.FLASHCARDS) -> LessonGameOrTest.GAME_FLASHCARDS
            // With every part and game done, only a READY_TO_FINISH words status gives
            // FINISH_LESSON; any other status falls through to ALREADY_PASSED.
            lesson.wordsLessonStatus == LessonStatus.READY_TO_FINISH -> LessonGameOrTest.FINISH_LESSON
            else -> LessonGameOrTest.ALREADY_PASSED
        }
    }

    /**
     * Easy and hard completions count together, so one finish at either difficulty is enough to
     * stop offering the game.
     */
    private fun shouldStartGame(lesson: Lesson, game: Game): Boolean {
        val finishedParts = when (game) {
            Game.SPEED ->  lesson.gameSpeedEasyFinished + lesson.gameSpeedHardFinished
            Game.MEMORY -> lesson.gameMemoryEasyFinished + lesson.gameMemoryHardFinished
            Game.SPELLING -> lesson.gameSpellingEasyFinished + lesson.gameSpellingHardFinished
            Game.FLASHCARDS -> lesson.flashcardFinished
        }
        val result = finishedParts < 1
        Log.d(TAG, "shouldStartGame: game: $game, finishedParts: $finishedParts, result: $result")
        return result
    }

    /**
     * The limit of 4 finished parts matches the FINISH_LESSON check in
     * getNextActionForSentencesLesson.
     */
    private fun shouldStartSentencesLesson(lesson: Lesson): Boolean {
        val result = lesson.areSentencesExistInLesson && lesson.sentencesPartsFinished < 4
        Log.d(TAG, "shouldStartSentencesLesson: lesson: ${lesson.lessonName}, areSentencesExistInLesson: ${lesson.areSentencesExistInLesson}, sentencesPartsFinished: ${lesson.sentencesPartsFinished}, result: $result")
        return result
    }

    /**
     * True while finished parts are below the lesson's total; a total of 0 always gives false.
     */
    private fun shouldStartWordsPartLesson(lesson: Lesson): Boolean {
        val result = lesson.wordsPartsFinished < lesson.howManyWordPartsInLesson
        Log.d(TAG, "shouldStartWordsPartLesson: lesson: ${lesson.lessonName}, howManyWordPartsInLesson: ${lesson.howManyWordPartsInLesson}, wordsPartsFinished: ${lesson.wordsPartsFinished}, result: $result")
        return result
    }

    // First open card that is not a level, semester or single grammar header; falls back to 1
    private fun setupCurrentOpenCardPosition(): Int {
        // position is an index into mainCards, so 0 is returned when the very first card
        // qualifies. Example: open CEFR_LEVEL, open SEMESTER, open WORD_LESSON gives 2.
        var position = 0
        mainViewModel.mainCards.forEach {
            if (it.cardStatus == TreeCardStatus.OPEN &&
                it.cardType !in listOf(TreeCardType.CEFR_LEVEL, TreeCardType.SEMESTER, TreeCardType.SINGLE_GRAMMAR)) {
                return position
            }
            position += 1
        }
        return 1
    }

    /**
     * A saved position below 1 triggers the scan. A position past the end is clamped to the last
     * index; for example, 7 with 5 cards becomes 4. Indexing uses size - 1, so the list needs at
     * least one card.
     */
    private fun getCurrentCard(): TreeCard {
        var position = preferences.mainLessonsOpenCardPosition
        if (position < 1) position = setupCurrentOpenCardPosition()
        val lastPosition = mainViewModel.mainCards.size
        if (position >= lastPosition) position = lastPosition - 1
        return mainViewModel.mainCards[position]
    }

    /**
     * A missing progress record counts as 0 finished tests and not finished.
     */
    private suspend fun getNextActionForGrammarLesson(currentCard: TreeCardGrammarLesson): NextAction {
        val grammarTests = grammarTestsRepository.getGrammarTestByGrammarCode(currentCard.grammar.code)
        val finishedTests = grammarTests?.finishedTests ?: 0
        val isFinishedLessonInCache = grammarTests?.isFinishedLesson ?: false
        val testsInLesson = grammarSingleQuestionRepository.howManyGrammarTestsInLesson(currentCard.grammar.code, howManyRoundsInGrammarTest)
        // The target is the smaller of the lesson's test count and the free limit. For example, 12
        // tests and a limit of 5 give 5. This method applies the cap without checking
        // IS_DALDAFEN_PRO.
        val testsInLessonForFreeUsers = if (testsInLesson >= howManyGrammarTestsForFree) howManyGrammarTestsForFree else testsInLesson

        // The cached finished flag wins over counts. With a target of 5, 3 finished tests give
        // GRAMMAR_TEST and 5 or more give FINISH_LESSON.
        val lessonGameOrTest = when {
            isFinishedLessonInCache -> LessonGameOrTest.ALREADY_PASSED
            finishedTests >= testsInLessonForFreeUsers -> LessonGameOrTest.FINISH_LESSON
            else -> LessonGameOrTest.GRAMMAR_TEST
        }
        // part carries finishedTests, not a sentences or words count.
        return NextAction(currentCard, lessonGameOrTest, currentCard.grammar.code, finishedTests)
    }

    private fun getNextActionForSentencesLesson(currentCard: TreeCardSentencesLesson): NextAction {
        // Example: sentences exist, 4 parts finished, status not PASSED gives FINISH_LESSON. If
        // the lesson has no sentences, the first branch never matches, so the result depends only
        // on the status and count checks.
        val lessonGameOrTest = when {
            shouldStartSentencesLesson(currentCard.lesson)-> LessonGameOrTest.LESSON_SENTENCES
            currentCard.lesson.sentencesLessonStatus != LessonStatus.PASSED &&
                    currentCard.lesson.sentencesPartsFinished >= 4 -> LessonGameOrTest.FINISH_LESSON
            else -> LessonGameOrTest.ALREADY_PASSED
        }
        return NextAction(
            currentCard,
            lessonGameOrTest,
            currentCard.lesson.lessonCode,
            currentCard.lesson.sentencesPartsFinished
        )
    }

    /**
     * Every branch passes the lesson code and listeningPartsFinished unchanged; only the
     * LessonGameOrTest value differs.
     */
    private fun getNextActionForListeningLesson(currentCard: TreeCardListeningLesson): NextAction {
        // Without IS_DALDAFEN_PRO the listening lesson is always offered, whatever its progress.
        // With it, the lesson is offered only until 4 parts are finished.
        return if (!IS_DALDAFEN_PRO) {
            NextAction(
                currentCard,
                LessonGameOrTest.LESSON_LISTENING,
                currentCard.lesson.lessonCode,
                currentCard.lesson.listeningPartsFinished
            )
        } else {
            if (currentCard.lesson.listeningPartsFinished < 4) NextAction(
                currentCard,
                LessonGameOrTest.LESSON_LISTENING,
                currentCard.lesson.lessonCode,
                currentCard.lesson.listeningPartsFinished
            )
            else NextAction(
                currentCard,
                LessonGameOrTest.ALREADY_PASSED,
                currentCard.lesson.lessonCode,
                currentCard.lesson.listeningPartsFinished
            )
        }
    }

    /**
     * As with listening, each branch carries writingPartsFinished as part, and only the activity
     * value changes.
     */
    private fun getNextActionForWritingLesson(currentCard: TreeCardWritingLesson): NextAction {
        // The same rule applies to writing: always offered without IS_DALDAFEN_PRO, and with it
        // offered only until 4 parts are done.
        return if (!IS_DALDAFEN_PRO) {
            NextAction(
                currentCard,
                LessonGameOrTest.LESSON_WRITING,
                currentCard.lesson.lessonCode,
                currentCard.lesson.writingPartsFinished
            )
        } else {
            if (currentCard.lesson.writingPartsFinished < 4) NextAction(
                currentCard,
                LessonGameOrTest.LESSON_WRITING,
                currentCard.lesson.lessonCode,
                currentCard.lesson.writingPartsFinished
            )
            else NextAction(
                currentCard,
                LessonGameOrTest.ALREADY_PASSED,
                currentCard.lesson.lessonCode,
                currentCard.lesson.writingPartsFinished
            )
        }
    }

    /**
     * Returns the first game not yet passed, in the order speed, memory, spelling. getNextAction
     * wraps the result with an empty code and part 0.
     */
    private fun getNextActionForRepeat(currentCard: TreeCardRepeat): LessonGameOrTest {
        return when {
            !currentCard.repeat.isSpeedPass -> LessonGameOrTest.GAME_SPEED
            !currentCard.repeat.isMemoryPass -> LessonGameOrTest.GAME_MEMORY
            !currentCard.repeat.isSpellingPass -> LessonGameOrTest.GAME_SPELLING
            // All three games passed but isAllTestPass still false gives FINISH_LESSON; once it is
            // true, the repeat card is ALREADY_PASSED.
            !currentCard.repeat.isAllTestPass -> LessonGameOrTest.FINISH_LESSON
            else -> LessonGameOrTest.ALREADY_PASSED
        }
    }

    companion object {
        /**
         * Shared tag for the debug and error log lines written by these rules.
         */
        const val TAG = "LessonsOrder"
    }
}
