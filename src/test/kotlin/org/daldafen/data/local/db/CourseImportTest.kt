/*
 * Builds fresh repositories over one in-memory AppDatabase per test and a DatabaseHelper whose
 * Firestore, sync and analytics helpers share those same repositories, so every row the helper
 * writes is visible to the assertions. The tests run createDatabase, recreateDbIfNeeded or
 * updateDatabase and compare the tables with the asset files. The assets are parsed directly with
 * kotlinx.serialization, so the expected values do not come from DatabaseHelper's own parsing. The
 * user language and the last update version in the preferences decide what gets imported, and both
 * are set before the calls and checked after them.
 */
package org.daldafen.data.local.db

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.daldafen.DaldafenApplication
import org.daldafen.data.local.assets.AssetsHandler
import org.daldafen.data.local.assets.InitialFile
import org.daldafen.data.local.db.info.AdditionalWordsRepository
import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository
import org.daldafen.data.local.db.info.SentencesRepository
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.local.db.progress.GrammarTestsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.RepeatRepository
import org.daldafen.data.local.db.progress.SemesterTestRepository
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.data.model.types.LessonName
import org.daldafen.data.model.types.LessonStatus
import org.daldafen.data.model.types.SentenceType
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.data.remote.cloud.FirestoreSyncHelper
import org.daldafen.utils.analytics.AnalyticUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J03: the course is imported from the assets into Room by DatabaseHelper, wired as Hilt wires it
 * (DatabaseModule, ApplicationModule) but on an in-memory AppDatabase.
 */
@RunWith(RobolectricTestRunner::class)
class CourseImportTest {

    private val app = ApplicationProvider.getApplicationContext<DaldafenApplication>()
    /**
     * JUnit creates a new instance for each test method, so each test gets its own empty database,
     * closed in close().
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    /**
     * Setting userLanguage and lastDatabaseUpdateVersion here decides which asset files
     * DatabaseHelper reads and whether it reimports.
     */
    private val prefs = MainPreferences(app.getSharedPreferences("NAME", Context.MODE_PRIVATE))
    private val words = WordsRepository(db.wordDao())
    private val additionalWords = AdditionalWordsRepository(db.additionalWordDao())
    private val questions = GrammarSingleQuestionRepository(db.grammarSingleQuestionDao())
    private val sentences = SentencesRepository(db.sentencesDao())
    private val lessons = LessonsRepository(db.lessonsDao())
    private val grammarTests = GrammarTestsRepository(db.grammarTestDao())
    private val repeats = RepeatRepository(db.repeatDao())
    private val semesters = SemesterTestRepository(db.semesterTestsDao())
    /**
     * Dependencies are built in order: daily progress feeds analytics and sync, and sync and
     * analytics feed the Firestore helper.
     */
    private val helper = run {
        val daily = DailyProgressRepository(db.dailyProgressDao())
        val analytics = AnalyticUtils(Firebase.analytics, prefs, daily)
        val sync = FirestoreSyncHelper(prefs, words, daily, lessons, grammarTests, repeats, semesters)
        val firestore = FirestoreHelper(words, lessons, grammarTests, repeats, semesters, daily, prefs, sync, analytics)
        DatabaseHelper(
            app, prefs, firestore, words, additionalWords, questions, sentences, lessons,
            grammarTests, repeats, semesters, analytics
        )
    }

    @After
    fun close() = db.close()

    /**
     * Reads a whole asset as a JSON object; getValue in the helpers below throws on a missing key,
     * so a renamed asset field fails the test instead of being skipped.
     */
    private fun asset(name: String): JsonObject =
        Json.parseToJsonElement(app.assets.open(name).bufferedReader().readText()).jsonObject

    private fun JsonObject.list(key: String) = getValue(key).jsonArray.map { it.jsonObject }

    private fun JsonObject.str(key: String) = getValue(key).jsonPrimitive.content

    private fun JsonObject.strings(key: String) = getValue(key).jsonArray.map { it.jsonPrimitive.content }

    /**
     * Maps each word's infinitive to its translation; if an infinitive repeats, associate keeps
     * the last one.
     */
    private fun translations(file: String) =
        asset(file).list("word").associate { it.str("infinitive") to it.str("translation") }

    @Test
    fun createDatabaseFillsTheCourseInTheUsersLanguage() = runBlocking {
        // Expected lessons: every "basic_lesson" of every semester, keyed by code, with its
        // comma-separated word list split and trimmed, for example "cat, dog" becomes [cat, dog].
        val basicLessons = asset("course.json").list("semester").flatMap { it.list("lesson") }
            .filter { it.str("type") == "basic_lesson" }
            .associate { it.str("code") to it.str("words").split(",").map(String::trim) }
        val grammar = asset("grammar.json").list("lesson")

        // The second language is imported over the first. The full-list checks on sentences and
        // questions only pass if createDatabase leaves no rows of the first language behind.
        for (language in listOf(Language.POLISH, Language.GERMAN)) {
            prefs.userLanguage = language
            helper.createDatabase()

            // Whole maps are compared, so every stored lesson must be a basic lesson of
            // course.json with the same words in the same order, and no other lesson may be
            // stored.
            assertEquals(basicLessons, lessons.getAll().associate { it.lessonCode to it.words })
            // The lessons flagged as having sentences are exactly the ones named in this
            // language's sentences file.
            assertEquals(
                asset("sentences_${language.code}.json").list("lesson").map { it.str("name") }.toSet(),
                lessons.getAll().filter { it.areSentencesExistInLesson }.map { it.lessonCode }.toSet()
            )
            // The special lesson the knowledge base lists is stored with its words in this language.
            val hobby = lessons.getLessonByLessonCode(LessonName.HOBBY.lessonCode)!!
            // The hobby lesson lists seven words, and its word rows must come back in the order of
            // that list.
            assertEquals(7, hobby.words.size)
            assertEquals(hobby.words, words.getAll().filter { it.lessonCode == hobby.lessonCode }.map { it.infinitive })
            // Each word row carries the code of the basic lesson that lists it; if two lessons
            // list the same word, toMap keeps the later one.
            assertEquals(
                basicLessons.flatMap { (code, ws) -> ws.map { it to code } }.toMap(),
                words.getAll().associate { it.infinitive to it.lessonCode }
            )
            // Comparing whole maps also rules out extra or missing words, not just wrong
            // translations.
            assertEquals(translations("words_${language.code}.json"), words.getAll().associate { it.infinitive to it.translation })
            assertEquals(
                translations("words_additional_${language.code}.json"),
                additionalWords.getAll().associate { it.infinitive to it.translation }
            )

            // Sorted by id so that the stored sentences line up with the assets in file order.
            val stored = sentences.getAll().sortedBy { it.id }
            val assetLessons = asset("sentences_${language.code}.json").list("lesson")
            for ((type, key) in listOf(
                SentenceType.MISSING_WORD to "missingWord",
                SentenceType.FROM_WORDS to "fromWords",
                SentenceType.FROM_KEYBOARD to "fromKeyboard"
            )) {
                val ofType = stored.filter { it.sentenceType == type }
                // Per type, the English texts and translations of all lessons are flattened in
                // file order, so the position of each sentence is checked as well.
                val en = assetLessons.flatMap { it.getValue(key).jsonObject.strings("en") }
                val tr = assetLessons.flatMap { it.getValue(key).jsonObject.strings("translation") }
                // pl1 holds the translation in the user's language, German included.
                assertEquals(tr, ofType.map { it.pl1 })
                if (type == SentenceType.MISSING_WORD) assertEquals(en, ofType.map { it.en1 })
                // The words games show the text without its " *image" marker.
                else assertEquals(en.map { it.substringBeforeLast(" *") to it.substringAfterLast('*') },
                    ofType.map { it.en1 to it.imageName })
            }
            // Each asset entry must have exactly three translations, since it is compared with the
            // list pl1, pl2, pl3.
            assertEquals(
                assetLessons.flatMap { l -> l.list("chooseSentence").map { it.strings("translation") } },
                stored.filter { it.sentenceType == SentenceType.CHOOSE_SENTENCE }.map { listOf(it.pl1, it.pl2, it.pl3) }
            )

            // One question row per test string of each grammar lesson, tagged with that lesson's
            // code and in file order.
            assertEquals(
                grammar.flatMap { g -> g.strings("tests").map { g.str("code") to it } },
                questions.getAll().sortedBy { it.id }.map { it.grammarCode to it.grammarQuestion }
            )
            // Compared as sets, so there is one grammar test per grammar code, though duplicate
            // rows would not be caught here.
            assertEquals(grammar.map { it.str("code") }.toSet(), grammarTests.getAll().map { it.grammarCode }.toSet())
            // The semester tests are numbered 1 to 10, and the repeat rows below have ids 1 and 2.
            assertEquals((1..10).toList(), semesters.getAll().map { it.semesterNumber }.sorted())
            assertEquals(listOf(1, 2), repeats.getAll().map { it.id }.sorted())
            // This is the version that updateDatabase compares against; an install at 850 is
            // treated as older.
            assertEquals(896, prefs.lastDatabaseUpdateVersion)
        }
    }

    @Test
    fun defaultLanguageReadsThePolishAssets() = runBlocking {
        // The DEFAULT language must read exactly the same words, additional words and sentences as
        // POLISH.
        val assets = AssetsHandler()
        assertEquals(
            assets.getInitialWords(app, InitialFile.WORDS, Language.POLISH, LanguageVariant.BRITISH),
            assets.getInitialWords(app, InitialFile.WORDS, Language.DEFAULT, LanguageVariant.BRITISH)
        )
        assertEquals(
            assets.getInitialAdditionalWords(app, InitialFile.WORDS_ADDITIONAL, Language.POLISH),
            assets.getInitialAdditionalWords(app, InitialFile.WORDS_ADDITIONAL, Language.DEFAULT)
        )
        assertEquals(assets.getInitialSentences(app, Language.POLISH), assets.getInitialSentences(app, Language.DEFAULT))
    }

    @Test
    fun recreateDbIfNeededRefillsEmptyTablesAndKeepsTheOthers() = runBlocking {
        prefs.userLanguage = Language.GERMAN
        helper.createDatabase()
        val allWords = words.getAll()
        val allLessons = lessons.getAll().associate { it.lessonCode to it.words }
        val allSentences = sentences.getAll()
        // Progress is put on one grammar test, so the refill can be shown to leave tables it did
        // not empty untouched.
        val grammarTest = grammarTests.getAll().first().apply { finishedTests = 3 }
        grammarTests.update(grammarTest)
        words.deleteAll()
        lessons.deleteAll()
        sentences.deleteAll()

        // The first call refills the three emptied tables with the same rows and keeps the grammar
        // test's progress, yet records dbCreatedCorrectly as false.
        helper.recreateDbIfNeeded()
        assertEquals(allWords, words.getAll())
        assertEquals(allLessons, lessons.getAll().associate { it.lessonCode to it.words })
        assertEquals(allSentences, sentences.getAll())
        assertEquals(3, grammarTests.getGrammarTestByGrammarCode(grammarTest.grammarCode)!!.finishedTests)
        assertFalse(prefs.dbCreatedCorrectly)

        // On a second call every table is filled, so the flag turns true.
        helper.recreateDbIfNeeded()
        assertTrue(prefs.dbCreatedCorrectly)
    }

    @Test
    fun updateFromAnOlderVersionReimportsTheContentAndKeepsProgress() = runBlocking {
        prefs.userLanguage = Language.GERMAN
        helper.createDatabase()
        val fresh = words.getAll().associate { it.infinitive to it.translation }
        val sentenceCount = sentences.getCount()
        // What an older install holds: a stale translation, a word and sentences missing, progress.
        words.update(words.getWord("man")!!.apply { translation = "old"; progress = 5 })
        words.delete(words.getWord("moon")!!)
        sentences.deleteAll()
        // Lesson progress must survive too: 2 finished word parts and 4 finished sentence parts.
        lessons.update(lessons.getLessonByLessonCode("l_1")!!.apply { wordsPartsFinished = 2; sentencesPartsFinished = 4 })
        prefs.lastDatabaseUpdateVersion = 850

        // Returns true because it reimported, which moves the version on to 896.
        assertTrue(helper.updateDatabase())
        assertEquals(896, prefs.lastDatabaseUpdateVersion)
        assertEquals(fresh, words.getAll().associate { it.infinitive to it.translation })
        assertEquals(5, words.getWord("man")!!.progress)
        assertEquals(sentenceCount, sentences.getCount())
        val l1 = lessons.getLessonByLessonCode("l_1")!!
        assertEquals(2, l1.wordsPartsFinished)
        // The four finished sentence parts read back as a PASSED sentences status after the
        // reimport.
        assertEquals(LessonStatus.PASSED, l1.sentencesLessonStatus)
        // At version 896 nothing is left to update, so the call returns false.
        assertFalse(helper.updateDatabase())

        // With no language known the reimport fails and the version is kept, so the next start retries.
        prefs.userLanguage = Language.DEFAULT
        prefs.lastDatabaseUpdateVersion = 850
        assertFalse(helper.updateDatabase())
        assertEquals(850, prefs.lastDatabaseUpdateVersion)
    }
}
