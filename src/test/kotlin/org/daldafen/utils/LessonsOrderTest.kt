/*
 * Robolectric tests of LessonsOrder.getNextAction, which picks the next action from the view
 * model's mainCards and the stored open-card position. The first test builds a header, a words
 * lesson and a repeat card by hand. It then walks each card through its steps, changing the lesson
 * or repeat object after every expected action. The second test fills the real course database,
 * marks the tests of semesters 9 and 10 passed, and checks that only semester 10 gives
 * FINISH_LAST_TEST. Each test gets its own in-memory Room database for the grammar repositories
 * that LessonsOrder takes.
 */
package org.daldafen.utils

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.daldafen.data.local.db.AppDatabase
import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository
import org.daldafen.data.local.db.progress.GrammarTestsRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.RepeatTest
import org.daldafen.data.model.treeCard.TreeCardCefrLevel
import org.daldafen.data.model.treeCard.TreeCardRepeat
import org.daldafen.data.model.treeCard.TreeCardSemester
import org.daldafen.data.model.treeCard.TreeCardTest
import org.daldafen.data.model.treeCard.TreeCardWordsLesson
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.CEFRLevel
import org.daldafen.data.model.types.LessonGameOrTest
import org.daldafen.data.model.types.LessonGameOrTest.FINISH_LESSON
import org.daldafen.data.model.types.LessonGameOrTest.GAME_FLASHCARDS
import org.daldafen.data.model.types.LessonGameOrTest.GAME_MEMORY
import org.daldafen.data.model.types.LessonGameOrTest.GAME_SPEED
import org.daldafen.data.model.types.LessonGameOrTest.GAME_SPELLING
import org.daldafen.data.model.types.LessonGameOrTest.LESSON_WORDS
import org.daldafen.data.model.types.LessonStatus
import org.daldafen.data.model.types.SemesterType
import org.daldafen.data.model.types.TreeCardStatus
import org.daldafen.idleUntil
import org.daldafen.ui.main.MainActivity
import org.daldafen.ui.main.MainActivityViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J05 rules: what the continue button does next, from LessonsOrder.getNextAction. */
@RunWith(RobolectricTestRunner::class)
class LessonsOrderTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A new instance is built for each test and only feeds the grammar repositories. It is closed
     * after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun nextActionFollowsCardAndProgress() {
        // These values are set before MainActivity is built, so the activity starts with an
        // initialized app and a chosen language.
        val prefs = MainPreferences(app.getSharedPreferences("NAME", Context.MODE_PRIVATE)).apply {
            appInitialized = true
            userLanguage = Language.POLISH
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // An activity-scoped ViewModelProvider returns the view model the activity itself uses,
        // and getNextAction reads its mainCards.
        val viewModel = ViewModelProvider(activity)[MainActivityViewModel::class.java]
        val order = LessonsOrder(prefs, GrammarTestsRepository(db.grammarTestDao()),
            GrammarSingleQuestionRepository(db.grammarSingleQuestionDao()))

        // 14 words = 2 word parts: words, speed, words, memory, spelling, flashcards, then finish.
        val lesson = Lesson("L1").apply {
            infinitiveWords = (1..14).joinToString(Lesson.WORDS_SEPARATOR) { "w$it" }
            // READY_TO_FINISH rather than PASSED leaves steps to do; setting PASSED at the end
            // turns the answer into ALREADY_PASSED.
            wordsLessonStatus = LessonStatus.READY_TO_FINISH
        }
        val repeat = RepeatTest()
        val header = TreeCardCefrLevel(0, CEFRLevel.A1).apply { cardStatus = TreeCardStatus.OPEN }
        val words = TreeCardWordsLesson(1, 1, lesson, emptyList(), 0f, Avatar.PLACEHOLDER)
            .apply { cardStatus = TreeCardStatus.OPEN }
        val repeatCard = TreeCardRepeat(2, 2, repeat, Avatar.PLACEHOLDER).apply { cardStatus = TreeCardStatus.OPEN }
        // Replacing mainCards directly makes getNextAction see exactly these three cards, at
        // indices 0, 1 and 2.
        viewModel.mainCards = listOf(header, words, repeatCard)

        // Stores the open-card position, runs getNextAction to completion and keeps only the
        // action and its code. The code is the lesson name for a words lesson and empty for a
        // repeat.
        fun next(position: Int): Pair<LessonGameOrTest, String> {
            prefs.mainLessonsOpenCardPosition = position
            return runBlocking { order.getNextAction(viewModel) }.let { it.lessonGameOrTest to it.code }
        }

        // No stored position (0): the first open card that is not a header, i.e. the words lesson.
        val steps = listOf<Pair<LessonGameOrTest, () -> Unit>>(
            LESSON_WORDS to { lesson.wordsPartsFinished = 1 },
            GAME_SPEED to { lesson.gameSpeedEasyFinished = 1 },
            LESSON_WORDS to { lesson.wordsPartsFinished = 2 },
            GAME_MEMORY to { lesson.gameMemoryHardFinished = 1 },
            GAME_SPELLING to { lesson.gameSpellingEasyFinished = 1 },
            GAME_FLASHCARDS to { lesson.flashcardFinished = 1 },
            FINISH_LESSON to { lesson.wordsLessonStatus = LessonStatus.PASSED },
        )
        // Each round asserts the action, then records that step's progress on the Lesson object
        // the card holds. For example, after wordsPartsFinished = 1, the next call gives
        // GAME_SPEED.
        for ((expected, progress) in steps) {
            assertEquals(expected to "L1", next(0))
            progress()
        }
        // Once the lesson is PASSED, the same card gives ALREADY_PASSED, still with the lesson
        // name as its code.
        assertEquals(LessonGameOrTest.ALREADY_PASSED to "L1", next(0))

        // A stored position picks that card; a repeat plays speed, memory, spelling, then finishes.
        for ((expected, progress) in listOf<Pair<LessonGameOrTest, () -> Unit>>(
            GAME_SPEED to { repeat.isSpeedPass = true },
            GAME_MEMORY to { repeat.isMemoryPass = true },
            GAME_SPELLING to { repeat.isSpellingPass = true },
            FINISH_LESSON to { repeat.isAllTestPass = true },
        )) {
            // Position 2 is the repeat card. Each pass flag set after an assertion moves it on to
            // the next game.
            assertEquals(expected to "", next(2))
            progress()
        }
        assertEquals(LessonGameOrTest.ALREADY_PASSED to "", next(2))
        // A position past the end is clamped to the last card; a header card has nothing to do.
        assertEquals(LessonGameOrTest.ALREADY_PASSED to "", next(9))
        // With a one-card list, position 5 clamps to index 0, which is the header.
        viewModel.mainCards = listOf(header)
        assertEquals(LessonGameOrTest.NOTHING to "", next(5))
    }

    @Test
    fun passedLastSemesterTestLeadsToCourseSummary() {
        val prefs = MainPreferences(app.getSharedPreferences("NAME", Context.MODE_PRIVATE)).apply {
            appInitialized = true
            userLanguage = Language.POLISH
        }
        // The controller is kept so the activity can be recreated once the database has changed.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val viewModel = ViewModelProvider(controller.get())[MainActivityViewModel::class.java]
        val semesterTests = viewModel.databaseHelper.semesterTestsRepository
        runBlocking {
            // createDatabase fills the course data through the view model's helper before the
            // tests of semesters 9 and 10 are marked PASSED.
            viewModel.databaseHelper.createDatabase()
            for (number in listOf(9, 10)) semesterTests.update(
                semesterTests.getSemesterTestBySemesterNumber(number).apply { status = LessonStatus.PASSED })
        }
        controller.recreate()
        // The test waits until mainCards holds a passed semester-10 test card before relying on
        // the list.
        idleUntil { viewModel.mainCards.any { it is TreeCardTest && it.semester.semesterNumber == 10 && it.semester.status == LessonStatus.PASSED } }
        // The course asset reaches semester 10, which has its own header.
        assertEquals(SemesterType.SEMESTER_10, viewModel.mainCards.filterIsInstance<TreeCardSemester>().last().semester)
        val order = LessonsOrder(prefs, GrammarTestsRepository(db.grammarTestDao()),
            GrammarSingleQuestionRepository(db.grammarSingleQuestionDao()))
        // Gives a semester's test card index in mainCards, or -1 if there is none; it is stored as
        // the open-card position.
        fun testCard(number: Int) =
            viewModel.mainCards.indexOfFirst { it is TreeCardTest && it.semester.semesterNumber == number }

        prefs.mainLessonsOpenCardPosition = testCard(9)
        // Both tests are passed, yet semester 9 only reports ALREADY_PASSED.
        assertEquals(LessonGameOrTest.ALREADY_PASSED, runBlocking { order.getNextAction(viewModel) }.lessonGameOrTest)
        prefs.mainLessonsOpenCardPosition = testCard(10)
        // Only the test of semester 10, the last semester header in the list, leads to
        // FINISH_LAST_TEST.
        assertEquals(LessonGameOrTest.FINISH_LAST_TEST, runBlocking { order.getNextAction(viewModel) }.lessonGameOrTest)
    }
}
