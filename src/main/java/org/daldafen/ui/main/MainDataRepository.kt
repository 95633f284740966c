/*
 * Turns the course list read from assets and the stored progress rows (lessons, grammar tests,
 * repeats, semester tests) into an ordered list of course-map cards, then gives every card a
 * status in a single pass over the list. getMainCards wraps the whole build, so a failure reaches
 * callers as a Failure value for fold to branch on. Each build also writes the lesson-number
 * mapping to preferences. finishLesson goes the other way: it re-reads the card's row from the
 * database by its key, changes it, writes it back and then asks FirestoreHelper to sync that kind
 * of data.
 */
package org.daldafen.ui.main

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.daldafen.data.local.assets.AssetsHandler
import org.daldafen.data.local.db.progress.GrammarTestsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.RepeatRepository
import org.daldafen.data.local.db.progress.SemesterTestRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.GrammarTest
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.treeCard.CourseItemType
import org.daldafen.data.model.treeCard.TreeCard
import org.daldafen.data.model.treeCard.TreeCardCefrLevel
import org.daldafen.data.model.treeCard.TreeCardGrammarLesson
import org.daldafen.data.model.treeCard.TreeCardListeningLesson
import org.daldafen.data.model.treeCard.TreeCardRepeat
import org.daldafen.data.model.treeCard.TreeCardSemester
import org.daldafen.data.model.treeCard.TreeCardSentencesLesson
import org.daldafen.data.model.treeCard.TreeCardTest
import org.daldafen.data.model.treeCard.TreeCardWordsLesson
import org.daldafen.data.model.treeCard.TreeCardWritingLesson
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.CEFRLevel
import org.daldafen.data.model.types.Grammar
import org.daldafen.data.model.types.LessonNumberToLesson
import org.daldafen.data.model.types.LessonStatus
import org.daldafen.data.model.types.SemesterType
import org.daldafen.data.model.types.TreeCardStatus
import org.daldafen.data.model.types.TreeCardType
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.data.remote.cloud.FirestoreUserData
import org.daldafen.utils.IS_DALDAFEN_PRO

/**
 * Builds the home course map from the course asset and the progress stored in the database, and
 * finishes the lesson of a card.
 */
class MainDataRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferences: MainPreferences,
    private val lessonsRepository: LessonsRepository,
    private val grammarTestsRepository: GrammarTestsRepository,
    private val repeatRepository: RepeatRepository,
    private val semesterTestRepository: SemesterTestRepository,
    private val firestoreHelper: FirestoreHelper,
) {

    /**
     * The outcome of loading the course map: the cards, or the exception that stopped the load.
     */
    sealed class MainCardsResult {
        class Success(val cards: List<TreeCard>) : MainCardsResult()
        class Failure(val exception: Exception) : MainCardsResult()

        /**
         * Exactly one of the two lambdas runs, so a caller can map both outcomes to one type, such
         * as a screen state.
         */
        fun <R> fold(success: (List<TreeCard>) -> R, failure: (Exception) -> R): R = when (this) {
            is Success -> success(cards)
            is Failure -> failure(exception)
        }
    }

    /**
     * Any Exception thrown while reading assets, the database or preferences ends up in Failure,
     * so this call does not throw one.
     */
    suspend fun getMainCards(): MainCardsResult = try {
        MainCardsResult.Success(buildMainCards())
    } catch (e: Exception) {
        MainCardsResult.Failure(e)
    }

    /**
     * Cards follow the course order: a CEFR header when the level changes, a semester header, then
     * the semester's lessons (words, then sentences, listening and writing of the same lesson),
     * grammar lessons, the repeat card and the semester test. Every card before the first unfinished
     * one is FINISHED, that one is OPEN and the rest are NOT_AVAILABLE. Listening and writing never
     * hold back a free user: they show as AVAILABLE_BUT_NEED_PRO.
     */
    private suspend fun buildMainCards(): List<TreeCard> {
        // The course is read from assets again on every load.
        val course = AssetsHandler().getInitialCourse(context)
        // Each progress table is keyed the way course items refer to it, so lookups below are map
        // reads; with duplicate keys, associateBy keeps the last row.
        val lessons = lessonsRepository.getAll().associateBy { it.lessonCode }
        val grammarTests = grammarTestsRepository.getAll().associateBy { it.grammarCode }
        val repeats = repeatRepository.getAll().associateBy { it.id }
        val semesterTests = semesterTestRepository.getAll().associateBy { it.semesterNumber }

        val cards = mutableListOf<TreeCard>()
        // Parallel to cards, one entry per card at the same index; setupStatuses reads the two
        // lists together, so every add must push to both.
        val finished = mutableListOf<Boolean?>()
        val lessonNumbers = mutableListOf<LessonNumberToLesson>()
        // cardId counts every card, headers included. lessonNumber counts only words lessons and
        // grammar lessons; the sentences, listening and writing cards reuse the number of their
        // words card.
        var cardId = 0
        var lessonNumber = 0
        // Kept across semesters, so consecutive semesters on the same level get one CEFR header:
        // semesters 1 and 2 both on A1 give one A1 header, then a B1 semester adds another.
        var lastLevel: CEFRLevel? = null
        val faces = Avatar.entries - Avatar.PLACEHOLDER

        fun add(card: TreeCard, isFinished: Boolean?) {
            cards.add(card)
            finished.add(isFinished)
        }

        // groupBy keeps the order in which semester numbers first appear and the item order inside
        // each semester. The avatar index wraps with mod: with 5 faces, semester 6 gets faces[0],
        // and semester 0 gives (0 - 1).mod(5) = 4, the last face, not a negative index.
        course.groupBy { it.semesterNumber }.forEach { (semesterNumber, items) ->
            // Each semester has its own face, in turn
            val avatar = faces[(semesterNumber - 1).mod(faces.size)]
            // A semester number with no SemesterType gets no header cards, but its items still
            // become cards.
            val semesterType = SemesterType.entries.firstOrNull { it.semesterId == semesterNumber }
            if (semesterType != null) {
                if (semesterType.level != lastLevel) {
                    lastLevel = semesterType.level
                    add(TreeCardCefrLevel(cardId++, semesterType.level), null)
                }
                add(TreeCardSemester(cardId++, semesterType, avatar), null)
            }
            // These lists grow in course order, so a repeat or test item only sees lessons and
            // grammar listed before it in the same semester.
            val semesterLessonsCodes = ArrayList<String>()
            val semesterGrammarCodes = ArrayList<String>()
            items.forEach { item ->
                when (item.type) {
                    CourseItemType.BASIC_LESSON, CourseItemType.IRREGULAR_VERBS -> {
                        // Special lessons (hobby ...) are listed in the knowledge base, not on the course map.
                        val lesson = lessons[item.code]?.takeIf { it.lessonName?.isSpecialLesson != true } ?: return@forEach
                        // Incremented only after the lesson is found and not special, so skipped
                        // lessons leave no gap in the numbering.
                        lessonNumber++
                        semesterLessonsCodes.add(lesson.lessonCode)
                        // Codes unknown to Grammar are dropped; a known grammar without a stored
                        // test gets a default GrammarTest that is not saved here.
                        val grammarWithGrammarTest = item.grammar.mapNotNull { code ->
                            Grammar.getGrammarByGrammarCode(code)?.let { it to (grammarTests[it.code] ?: GrammarTest(grammarCode = it.code)) }
                        }
                        // Only PASSED counts as finished, so a lesson that is READY_TO_FINISH is
                        // still unfinished and can become the OPEN card.
                        add(
                            TreeCardWordsLesson(cardId++, lessonNumber, lesson, grammarWithGrammarTest, getWordsProgress(lesson), avatar),
                            lesson.wordsLessonStatus == LessonStatus.PASSED
                        )
                        // One entry per lesson card, with the card's type, so preferences can map
                        // a number back to the lesson and its kind.
                        lessonNumbers.add(LessonNumberToLesson(lessonNumber = lessonNumber, lessonCode = lesson.lessonCode, cardType = TreeCardType.WORD_LESSON))
                        if (lesson.areSentencesExistInLesson) {
                            add(
                                TreeCardSentencesLesson(cardId++, lessonNumber, lesson, avatar),
                                lesson.sentencesLessonStatus == LessonStatus.PASSED
                            )
                            lessonNumbers.add(LessonNumberToLesson(lessonNumber = lessonNumber, lessonCode = lesson.lessonCode, cardType = TreeCardType.SENTENCES_LESSON))
                        }
                        // For a pro user an unpassed listening card can become the OPEN card, and
                        // then the writing card after it is NOT_AVAILABLE.
                        add(
                            TreeCardListeningLesson(cardId++, lessonNumber, lesson, avatar),
                            if (IS_DALDAFEN_PRO) lesson.listeningLessonStatus == LessonStatus.PASSED else null
                        )
                        lessonNumbers.add(LessonNumberToLesson(lessonNumber = lessonNumber, lessonCode = lesson.lessonCode, cardType = TreeCardType.LISTENING_LESSON))
                        add(
                            TreeCardWritingLesson(cardId++, lessonNumber, lesson, avatar),
                            if (IS_DALDAFEN_PRO) lesson.writingLessonStatus == LessonStatus.PASSED else null
                        )
                        lessonNumbers.add(LessonNumberToLesson(lessonNumber = lessonNumber, lessonCode = lesson.lessonCode, cardType = TreeCardType.WRITING_LESSON))
                    }

                    CourseItemType.GRAMMAR -> {
                        // A grammar item with an empty grammar list stands for one grammar, named
                        // by its own code.
                        val codes = item.grammar.ifEmpty { listOf(item.code) }
                        codes.forEach { code ->
                            val grammar = Grammar.getGrammarByGrammarCode(code) ?: return@forEach
                            val grammarTest = grammarTests[grammar.code] ?: GrammarTest(grammarCode = grammar.code)
                            lessonNumber++
                            semesterGrammarCodes.add(grammar.code)
                            add(
                                TreeCardGrammarLesson(cardId++, lessonNumber, grammarTest, grammar, avatar),
                                grammarTest.isFinishedLesson
                            )
                            lessonNumbers.add(LessonNumberToLesson(lessonNumber = lessonNumber, lessonCode = grammar.code, cardType = TreeCardType.GRAMMAR_LESSON))
                        }
                    }

                    CourseItemType.REPEAT -> {
                        // Repeat rows are keyed by id but looked up by semester number; with no
                        // row for this semester, no repeat card is added.
                        val repeat = repeats[semesterNumber] ?: return@forEach
                        // A copy, so lessons listed after the repeat item do not change the list
                        // the repeat already holds.
                        repeat.lessonsCodes = ArrayList(semesterLessonsCodes)
                        // Takes the current lessonNumber, the number of the last lesson before it,
                        // instead of a new number.
                        add(TreeCardRepeat(cardId++, lessonNumber, repeat, avatar), repeat.isAllTestPass)
                    }

                    CourseItemType.TEST -> {
                        val semesterTest = semesterTests[semesterNumber] ?: return@forEach
                        add(
                            TreeCardTest(
                                cardId++,
                                lessonNumber,
                                semesterTest,
                                ArrayList(semesterLessonsCodes),
                                ArrayList(semesterGrammarCodes),
                                avatar
                            ),
                            semesterTest.status == LessonStatus.PASSED
                        )
                    }
                }
            }
        }

        // Statuses need the whole list, since a card's status depends on whether an unfinished
        // card comes before it anywhere on the map.
        setupStatuses(cards, finished)
        // Written on every successful build, before the cards are returned.
        preferences.setLessonNumberToLessonList(lessonNumbers)
        return cards
    }

    /**
     * A null finished flag marks a header or a pro-only card, which neither opens nor blocks.
     */
    private fun setupStatuses(cards: List<TreeCard>, finished: List<Boolean?>) {
        // Flags [header, true, false, null, false] give AVAILABLE, FINISHED, OPEN, NOT_AVAILABLE,
        // NOT_AVAILABLE. Once the OPEN card is found, every later header and unfinished card is
        // NOT_AVAILABLE.
        var isOpenCardFound = false
        cards.forEachIndexed { index, card ->
            val isFinished = finished[index]
            card.cardStatus = when {
                // Headers are matched by type first, so their null flag never reaches the pro
                // branch.
                card.cardType == TreeCardType.CEFR_LEVEL || card.cardType == TreeCardType.SEMESTER ->
                    if (isOpenCardFound) TreeCardStatus.NOT_AVAILABLE else TreeCardStatus.AVAILABLE
                isFinished == null ->
                    if (isOpenCardFound) TreeCardStatus.NOT_AVAILABLE else TreeCardStatus.AVAILABLE_BUT_NEED_PRO
                // Checked before the open-card test, so a finished card keeps FINISHED even when
                // it comes after the OPEN one.
                isFinished -> TreeCardStatus.FINISHED
                !isOpenCardFound -> {
                    isOpenCardFound = true
                    TreeCardStatus.OPEN
                }
                else -> TreeCardStatus.NOT_AVAILABLE
            }
        }
    }

    /**
     * Share of a words lesson done, in percent: each word part and the first play of each of the
     * four games count as one step.
     */
    private fun getWordsProgress(lesson: Lesson): Float {
        // With 3 parts, 2 parts finished, a speed game and flashcards played: done = 2 + 1 + 0 + 0
        // + 1 = 4 of 7 steps, about 57.1. minOf keeps extra finished parts from pushing the result
        // past 100.
        val parts = lesson.howManyWordPartsInLesson
        val steps = parts + 4
        val done = minOf(lesson.wordsPartsFinished, parts) +
                (if (lesson.gameSpeedEasyFinished + lesson.gameSpeedHardFinished > 0) 1 else 0) +
                (if (lesson.gameMemoryEasyFinished + lesson.gameMemoryHardFinished > 0) 1 else 0) +
                (if (lesson.gameSpellingEasyFinished + lesson.gameSpellingHardFinished > 0) 1 else 0) +
                (if (lesson.flashcardFinished > 0) 1 else 0)
        return done * 100f / steps
    }

    /**
     * Position of the first OPEN card, -1 when there is none.
     */
    fun getOpenCardPosition(cards: List<TreeCard>): Int =
        cards.indexOfFirst { it.cardStatus == TreeCardStatus.OPEN }

    /**
     * The first test card whose semester number matches, or null when the list has none.
     */
    fun getSemesterTestCard(cards: List<TreeCard>, semesterNumber: Int): TreeCardTest? =
        cards.filterIsInstance<TreeCardTest>().firstOrNull { it.semester.semesterNumber == semesterNumber }

    /**
     * Marks the card's lesson passed (only from READY_TO_FINISH for lessons and tests) and saves it
     * in the cloud.
     */
    suspend fun finishLesson(card: TreeCard) {
        // Grammar and repeat cards are marked finished without any prior-status check; all other
        // card types change nothing.
        when (card) {
            is TreeCardWordsLesson -> updateLesson(card.lesson) {
                if (it.wordsLessonStatus == LessonStatus.READY_TO_FINISH) it.wordsLessonStatus = LessonStatus.PASSED
            }
            is TreeCardSentencesLesson -> updateLesson(card.lesson) {
                if (it.sentencesLessonStatus == LessonStatus.READY_TO_FINISH) it.sentencesLessonStatus = LessonStatus.PASSED
            }
            is TreeCardListeningLesson -> updateLesson(card.lesson) {
                if (it.listeningLessonStatus == LessonStatus.READY_TO_FINISH) it.listeningLessonStatus = LessonStatus.PASSED
            }
            is TreeCardWritingLesson -> updateLesson(card.lesson) {
                if (it.writingLessonStatus == LessonStatus.READY_TO_FINISH) it.writingLessonStatus = LessonStatus.PASSED
            }
            is TreeCardGrammarLesson -> {
                // A missing row is inserted first, so the update below always has a row to write
                // to.
                val grammarTest = grammarTestsRepository.getGrammarTestByGrammarCode(card.grammar.code)
                    ?: GrammarTest(grammarCode = card.grammar.code).also { grammarTestsRepository.insert(it) }
                grammarTest.isFinishedLesson = true
                grammarTestsRepository.update(grammarTest)
                firestoreHelper.updateDataInCloud(FirestoreUserData.GRAMMAR)
            }
            is TreeCardRepeat -> {
                // Without a stored repeat row nothing is written and nothing is synced.
                val repeat = repeatRepository.getRepeatTestById(card.repeat.id) ?: return
                repeat.isAllTestPass = true
                repeatRepository.update(repeat)
                firestoreHelper.updateDataInCloud(FirestoreUserData.REPEAT_TEST)
            }
            is TreeCardTest -> {
                val semesterTest = semesterTestRepository.getSemesterTestBySemesterNumber(card.semester.semesterNumber)
                // Any other status leaves the test untouched, with no database write and no sync.
                if (semesterTest.status == LessonStatus.READY_TO_FINISH) {
                    semesterTest.status = LessonStatus.PASSED
                    semesterTestRepository.update(semesterTest)
                    firestoreHelper.updateDataInCloud(FirestoreUserData.SEMESTER_TEST)
                }
            }
            else -> {}
        }
    }

    /**
     * Edits the stored row, not the card's copy, so fields changed elsewhere since the map was
     * built are kept. The row is written and synced even when the lambda changed nothing; a
     * missing row does neither.
     */
    private suspend fun updateLesson(cardLesson: Lesson, update: (Lesson) -> Unit) {
        val lesson = lessonsRepository.getLessonByLessonCode(cardLesson.lessonCode) ?: return
        update(lesson)
        lessonsRepository.update(lesson)
        // Synced only after the local update, so the cloud gets the saved lesson.
        firestoreHelper.updateLesson(lesson.lessonCode)
    }
}
