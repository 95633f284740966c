/*
 * Fills and refreshes the app's local tables from bundled asset files read through AssetsHandler.
 * The tables cover words, additional words, lessons, sentences, grammar tests and questions,
 * semester tests and repeat tests. createDatabase builds everything on first run through
 * createCourse, recreateDbIfNeeded refills only tables it finds empty, and updateDatabase runs
 * version-gated migration steps keyed on preferences.lastDatabaseUpdateVersion. The add methods
 * wipe a table and insert fresh rows; the reimport methods either carry stored progress over by
 * matching keys or insert only rows that are missing. MainPreferences supplies the user language
 * and variant that select the asset data, and it receives install dates, version markers and the
 * dbCreatedCorrectly flag.
 */
package org.daldafen.data.local.db

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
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
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.data.model.room.GrammarTest
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.RepeatTest
import org.daldafen.data.model.room.SemesterTest
import org.daldafen.data.model.room.Sentence
import org.daldafen.data.model.treeCard.CourseItem
import org.daldafen.data.model.treeCard.CourseItemType
import org.daldafen.data.model.types.LessonStatus
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.utils.AlarmUtil
import org.daldafen.utils.analytics.AnalyticUtils
import org.daldafen.utils.getDayFromDate

/**
 * Built by dependency injection with the application context, preferences, the cloud helper, one
 * repository per table and analytics; the internal members let code in the same module call
 * individual import steps directly.
 */
class DatabaseHelper @Inject constructor(
    @param:ApplicationContext internal val context: Context,
    internal val preferences: MainPreferences,
    internal val firestoreHelper: FirestoreHelper,
    internal val wordsRepository: WordsRepository,
    internal val additionalWordsRepository: AdditionalWordsRepository,
    internal val grammarSingleQuestionRepository: GrammarSingleQuestionRepository,
    internal val sentencesRepository: SentencesRepository,
    internal val lessonsRepository: LessonsRepository,
    internal val grammarTestsRepository: GrammarTestsRepository,
    internal val repeatRepository: RepeatRepository,
    internal val semesterTestsRepository: SemesterTestRepository,
    internal val analyticUtils: AnalyticUtils
) {

    /**
     * Only addCourse switches to this dispatcher; every other method runs on whatever dispatcher
     * its caller uses.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Replaces the whole additional-words table with the asset list for the current user language,
     * so nothing stored in that table survives the call.
     */
    internal suspend fun addAdditionalWords() {
        val start = Date().time
        Log.e(TAG, "addAdditionalWords: ${preferences.userLanguage}")
        val assetsHandler = AssetsHandler()
        val courseWords = assetsHandler.getInitialAdditionalWords(
            context,
            InitialFile.WORDS_ADDITIONAL,
            preferences.userLanguage
        )
        // Deleting first means rows that are absent from the new asset list, for example ones from
        // a previous language, do not remain next to the new ones.
        additionalWordsRepository.deleteAll()
        additionalWordsRepository.insert(courseWords)
        Log.e(TAG, "addAdditionalWords: end - ${Date().time - start}")
    }

    /**
     * Reads the sentences and the course once and shares them across five parallel table fills.
     * coroutineScope returns only after all five finish, so the end log covers the whole import,
     * and a failure in one job cancels its siblings.
     */
    internal suspend fun addCourse(): Unit = withContext(ioDispatcher) {
        val start = Date().time
        Log.e(TAG, "addCourse: ----- start")
        val assetsHandler = AssetsHandler()
        val sentences = assetsHandler.getInitialSentences(context, preferences.userLanguage)
        val course = assetsHandler.getInitialCourse(context)
        coroutineScope {
            launch { addWords(course) }
            launch { addLessons(course, sentences, preferences.languageVariant) }
            launch { addSemesterTests(course) }
            launch { addRepeatTests(course) }
            launch { addSentences(sentences) }
        }
        Log.e(TAG, "addCourse: end - ${Date().time - start}")
    }

    /**
     * Flattens the questions of every grammar test into one list; for example, two tests with 3
     * and 5 questions give 8 rows that replace the whole question table.
     */
    internal suspend fun addGrammarQuestions() {
        val assetsHandler = AssetsHandler()
        val grammarTestsList = assetsHandler.getInitialGrammarTests(context)
        val grammarQuestions = grammarTestsList.flatMap { grammarTest ->
            Log.e(TAG, "addGrammarQuestions: ${grammarTest.grammarCode} - ${grammarTest.grammarSingleQuestions.size}")
            grammarTest.grammarSingleQuestions
        }
        Log.e(TAG, "addGrammarQuestions size: ${grammarQuestions.size}")
        grammarSingleQuestionRepository.deleteAll()
        grammarSingleQuestionRepository.insert(grammarQuestions)
    }

    /**
     * Creates one GrammarTest per test code with the initial values 0 and false, replacing any
     * stored rows and whatever progress they held.
     */
    internal suspend fun addGrammarTests() {
        val assetsHandler = AssetsHandler()
        val grammarTestsList = assetsHandler.getInitialGrammarTests(context)
        val grammarTests = grammarTestsList.map {
            Log.e(TAG, "addGrammarTests: ${it.grammarCode} - ${it.grammarSingleQuestions.size}")
            GrammarTest(it.grammarCode, 0, false)
        }
        Log.e(TAG, "addGrammarTests size: ${grammarTests.size}")
        grammarTestsRepository.deleteAll()
        grammarTestsRepository.insert(grammarTests)
    }

    /**
     * Builds one Lesson per BASIC_LESSON course item and replaces the lesson table, so any
     * progress on stored lessons is lost; reimportLessons is the version that keeps it.
     */
    internal suspend fun addLessons(
        course: List<CourseItem>,
        sentences: List<Sentence>,
        userLanguageVariant: LanguageVariant
    ) {
        val start = Date().time
        // Picks the variant opposite to the user's, and words carrying that variant's suffix are
        // then dropped. Any value other than BRITISH selects BRITISH. Example for a BRITISH user
        // with words a, b plus the American suffix, and c plus the British suffix: b is dropped
        // and c loses its suffix, giving "a-|-c".
        val variant = if (userLanguageVariant == LanguageVariant.BRITISH) LanguageVariant.AMERICAN
        else LanguageVariant.BRITISH
        val lessons = course.filter { it.type == CourseItemType.BASIC_LESSON }.map {
            val lesson = Lesson(it.code)
            // Set when at least one sentence carries this lesson code; an empty sentence list
            // leaves the flag untouched.
            if (isSentencesInLesson(lesson.lessonCode, sentences)) {
                lesson.areSentencesExistInLesson = true
            }
            lesson.infinitiveWords = it.words
                .filterNot { word -> word.contains(variant.suffix) }
                .map { word ->
                    word.replace(LanguageVariant.AMERICAN.suffix, "")
                        .replace(LanguageVariant.BRITISH.suffix, "")
                }
                .joinToString(separator = "-|-") { s -> s }
            return@map lesson
        }
        lessonsRepository.deleteAll()
        lessonsRepository.insert(lessons)
        Log.e(TAG, "addLessonsToDb: end - ${Date().time - start}")
    }

    /**
     * One RepeatTest per REPEAT course item, keyed by its semester number; this replaces the table
     * and resets stored repeat progress.
     */
    internal suspend fun addRepeatTests(course: List<CourseItem>) {
        val start = Date().time
        val repeatTests = course.filter { it.type == CourseItemType.REPEAT }.map {
            RepeatTest(it.semesterNumber)
        }
        repeatRepository.deleteAll()
        repeatRepository.insert(repeatTests)
        Log.e(TAG, "addRepeatTests: end - ${Date().time - start}")
    }

    /**
     * Every semester test starts with three false flags and the NOT_AVAILABLE status, replacing
     * stored rows.
     */
    internal suspend fun addSemesterTests(course: List<CourseItem>) {
        val start = Date().time
        val semesterTests = course.filter { it.type == CourseItemType.TEST }.map {
            SemesterTest(it.semesterNumber, false, false, false, LessonStatus.NOT_AVAILABLE)
        }
        semesterTestsRepository.deleteAll()
        semesterTestsRepository.insert(semesterTests)
        Log.e(TAG, "addSemesterTests: end - ${Date().time - start}")
    }

    /**
     * Full replace of the sentence table with the given list; an empty list leaves the table
     * empty.
     */
    internal suspend fun addSentences(sentences: List<Sentence>) {
        val start = Date().time
        sentencesRepository.deleteAll()
        sentencesRepository.insert(sentences)
        Log.e(TAG, "addSentences: end - ${Date().time - start}")
    }

    /**
     * Loads the word list for the current language and variant, then gives each word the code of a
     * lesson that lists it, before replacing the word table.
     */
    internal suspend fun addWords(course: List<CourseItem>) {
        val start = Date().time
        Log.e(TAG, "addWords: ${preferences.userLanguage}")
        val assetsHandler = AssetsHandler()
        val courseWords = assetsHandler.getInitialWords(
            context,
            InitialFile.WORDS,
            preferences.userLanguage,
            preferences.languageVariant
        )
        // Lessons are scanned in course order, and the break makes the first BASIC_LESSON whose
        // suffix-stripped word list contains the infinitive win. A word that no lesson lists keeps
        // the lessonCode that getInitialWords returned.
        courseWords.forEach { word ->
            for (courseItem in course) {
                if (courseItem.type == CourseItemType.BASIC_LESSON) {
                    val words = courseItem.words.map { w ->
                        w.replace(LanguageVariant.AMERICAN.suffix, "")
                            .replace(LanguageVariant.BRITISH.suffix, "")
                    }
                    if (words.contains(word.infinitive)) {
                        word.lessonCode = courseItem.code
                        break
                    }
                }
            }
        }
        wordsRepository.deleteAll()
        wordsRepository.insert(courseWords)
        Log.e(TAG, "addWords: end - ${Date().time - start}")
    }

    /**
     * Collects every stored infinitive, lets each lesson adjust its own word string against that
     * list through fixWordsSeparator, and writes all lessons back in one update.
     */
    private suspend fun fixLessonsWordsSeparator() {
        val words = wordsRepository.getAll().map { it.infinitive }
        val lessons = lessonsRepository.getAll()
        lessons.forEach {
            it.fixWordsSeparator(words)
        }
        lessonsRepository.update(lessons)
    }

    /**
     * True when any sentence has the same lesson code; an empty list gives false.
     */
    private fun isSentencesInLesson(lessonCode: String, sentences: List<Sentence>): Boolean {
        return sentences.find { s -> lessonCode == s.lessonCode } != null
    }

    /**
     * The default argument comes from the language_code string resource through Language.valueOf,
     * which throws IllegalArgumentException if the text names no enum constant. A non-DEFAULT
     * argument wins over the stored preference. When both are DEFAULT, the call records a
     * Crashlytics exception and returns false without touching any table.
     */
    suspend fun reimportContent(
        language: Language = Language.valueOf(
            context.getString(R.string.language_code)
        )
    ): Boolean {
        val userLanguage = if (language != Language.DEFAULT) language else preferences.userLanguage
        Log.d(TAG, "reimportContent: language: $language, preferences.userLanguage: ${preferences.userLanguage} => $userLanguage")
        if (userLanguage == Language.DEFAULT) {
            Firebase.crashlytics.recordException(Exception("DatabaseHelper: reimportContent: language: $language, preferences.userLanguage: ${preferences.userLanguage} => $userLanguage"))
            return false
        }

        // Written before the jobs start because reimportWords, reimportLessons, addAdditionalWords
        // and the sentence load read preferences.userLanguage.
        preferences.userLanguage = userLanguage

        // Words and lessons keep their progress, grammar tests gain only missing codes, and
        // questions, additional words and sentences are fully replaced; semester and repeat tests
        // are not touched here.
        coroutineScope {
            launch { reimportWords() }
            launch { reimportLessons() }
            launch { reimportGrammarTests() }
            launch { addGrammarQuestions() }
            launch { addAdditionalWords() }
            launch { addSentences(AssetsHandler().getInitialSentences(context, preferences.userLanguage)) }
        }

        Log.d(TAG, "reimportContent: end")
        return true
    }

    /**
     * Inserts only the tests whose code is not stored yet, leaving existing rows and their
     * progress as they are. Example: assets A, B, C with only A stored inserts B and C. An empty
     * list is inserted when nothing is missing.
     */
    internal suspend fun reimportGrammarTests() {
        val assetsHandler = AssetsHandler()
        val grammarTestsList = assetsHandler.getInitialGrammarTests(context)
        val currentGrammarTests = grammarTestsRepository.getAll()
        val grammarTests = mutableListOf<GrammarTest>()
        grammarTestsList.forEach {
            var contains = false
            currentGrammarTests.forEach { currentGrammarTest ->
                if (currentGrammarTest.grammarCode == it.grammarCode) contains = true
            }
            if (!contains) grammarTests.add(GrammarTest(it.grammarCode, 0, false))
        }
        Log.e(TAG, "reimport grammar tests: ${grammarTests.size}")
        grammarTestsRepository.insert(grammarTests)
    }

    /**
     * Rebuilds lessons the same way addLessons does, reading the course from the assets when none
     * is passed, and then copies progress from stored lessons with the same code. Stored lessons
     * that are no longer in the course vanish with deleteAll. The cloud update runs only after the
     * local insert.
     */
    suspend fun reimportLessons(course: List<CourseItem>? = null) {
        val start = Date().time
        val assetsHandler = AssetsHandler()
        val sentences = assetsHandler.getInitialSentences(context, preferences.userLanguage)
        val courseToUpdate: List<CourseItem> = course ?: assetsHandler.getInitialCourse(context)
        // Holds the suffix string of the opposite variant itself, unlike addLessons, which keeps
        // the enum value.
        val variant = if (preferences.languageVariant == LanguageVariant.BRITISH) LanguageVariant.AMERICAN.suffix
            else LanguageVariant.BRITISH.suffix
        val currentLessons = lessonsRepository.getAll()
        val lessons = courseToUpdate.filter { it.type == CourseItemType.BASIC_LESSON }.map {
            val lesson = Lesson(it.code)
            if (isSentencesInLesson(lesson.lessonCode, sentences)) {
                lesson.areSentencesExistInLesson = true
            }
            lesson.infinitiveWords = it.words
                .filterNot { word -> word.contains(variant) }
                .map { word ->
                    word.replace(LanguageVariant.AMERICAN.suffix, "")
                        .replace(LanguageVariant.BRITISH.suffix, "")
                }
                .joinToString(separator = "-|-") { s -> s }
            // The first stored lesson with a matching code supplies progress through copyProgress;
            // a lesson that is new in the course keeps Lesson's defaults.
            for (currentLesson in currentLessons) {
                if (currentLesson.lessonCode == lesson.lessonCode) {
                    lesson.copyProgress(currentLesson)
                    break
                }
            }
            return@map lesson
        }
        lessonsRepository.deleteAll()
        lessonsRepository.insert(lessons)
        Log.e(TAG, "reimportLessons: end - ${Date().time - start}")
        firestoreHelper.updateAllLessons()
    }

    /**
     * A stored RepeatTest counts as present when its id equals the course item's semester number;
     * only course entries with no such match are inserted. Example: course semesters 1 to 3 with 1
     * and 2 stored inserts only 3.
     */
    internal suspend fun reimportRepeatTests(course: List<CourseItem>) {
        val repeatsTestsFromCourse = course.filter { it.type == CourseItemType.REPEAT }
        val currentRepeatTests = repeatRepository.getAll()
        val repeatTests = mutableListOf<RepeatTest>()
        repeatsTestsFromCourse.forEach {
            var contains = false
            currentRepeatTests.forEach { currentRepeatTest ->
                if (currentRepeatTest.id == it.semesterNumber) contains = true
            }
            if (!contains) repeatTests.add(RepeatTest(it.semesterNumber))
        }
        Log.e(TAG, "reimport Repeat tests: ${repeatTests.size}")
        repeatRepository.insert(repeatTests)
    }

    /**
     * Same add-missing rule as reimportRepeatTests, matched on semesterNumber; new rows get the
     * same initial state as in addSemesterTests.
     */
    internal suspend fun reimportSemesterTests(course: List<CourseItem>) {
        val semestersFromCourse = course.filter { it.type == CourseItemType.TEST }
        val currentSemesters = semesterTestsRepository.getAll()
        val semesters = mutableListOf<SemesterTest>()
        semestersFromCourse.forEach { course ->
            var contains = false
            currentSemesters.forEach { currentSemester ->
                if (currentSemester.semesterNumber == course.semesterNumber) contains = true
            }
            if (!contains) semesters.add(SemesterTest(course.semesterNumber, false, false, false, LessonStatus.NOT_AVAILABLE))
        }
        Log.e(TAG, "reimport Semester tests: ${semesters.size}")
        semesterTestsRepository.insert(semesters)
    }

    /**
     * Replaces the word table with the asset list while carrying progress and lessonCode over from
     * the stored word that has the same infinitive. Unmatched new words keep their asset values
     * and get no lesson lookup, and stored words missing from the assets are dropped.
     */
    internal suspend fun reimportWords() {
        Log.e(TAG, "reimportWords: ")
        val assetsHandler = AssetsHandler()
        val words = assetsHandler.getInitialWords(context, InitialFile.WORDS, preferences.userLanguage, preferences.languageVariant)
        val currentWords = wordsRepository.getAll()
        words.forEach { word ->
            for (currentWord in currentWords) {
                if (word.infinitive == currentWord.infinitive) {
                    word.progress = currentWord.progress
                    word.lessonCode = currentWord.lessonCode
                    break
                }
            }
        }
        wordsRepository.deleteAll()
        wordsRepository.insert(words)
    }

    /**
     * Marks each of a lesson's three parts PASSED once its finished counter reaches 4. For
     * example, sentencesPartsFinished 5 sets PASSED, while 3 leaves the status as it was; no
     * status is ever lowered.
     */
    private suspend fun updateSentencesListeningAndWritingLessons() {
        val lessons = lessonsRepository.getAll()
        lessons.forEach {
            if (it.sentencesPartsFinished >= 4) it.sentencesLessonStatus = LessonStatus.PASSED
            if (it.listeningPartsFinished >= 4) it.listeningLessonStatus = LessonStatus.PASSED
            if (it.writingPartsFinished >= 4) it.writingLessonStatus = LessonStatus.PASSED
        }
        lessonsRepository.update(lessons)
    }

    /**
     * addCourse and addAdditionalWords run in parallel with a third job that fills grammar tests
     * and then questions one after the other; the call returns when all three jobs end.
     */
    suspend fun createCourse() {
        coroutineScope {
            launch { addCourse() }
            launch { addAdditionalWords() }
            launch {
                addGrammarTests()
                addGrammarQuestions()
            }
        }
    }

    /**
     * First-run setup: install dates, the full import, a state report, alarms, then version
     * markers. Because lastDatabaseUpdateVersion is set to 896 and every check in updateDatabase
     * is a strict less-than against at most 896, a later updateDatabase call runs no step and
     * returns false.
     */
    suspend fun createDatabase() {
        Log.e(TAG, "createDatabase: start")
        val start = Date().time
        // The install dates are set before the import, so a sign-in during it sends them to the
        // cloud and its sync can move the first one back.
        val today = Date()
        preferences.appFirstInstallationDate = today
        preferences.appLastInstallationDate = today
        createCourse()
        // The counts are taken after createCourse has returned, so they describe the finished
        // import and are attached to crash reports as a custom key.
        val dbStateInfo =
            "words: ${wordsRepository.getCount()}, lessons: ${lessonsRepository.getAll().size}, semesters: ${semesterTestsRepository.getAll().size}, grammar tests: ${grammarTestsRepository.getAll().size}, grammar questions: ${grammarSingleQuestionRepository.getCount()}"
        FirebaseCrashlytics.getInstance().setCustomKey("DatabaseHelper -> initializeOnce", dbStateInfo)
        Log.e(TAG, dbStateInfo)
        AlarmUtil.setupAlarms(context)
        preferences.appFirstInstallVersion = 896
        preferences.versionForWhichNewVersionDialogWasDisplay = 896
        preferences.lastDatabaseUpdateVersion = 896
        preferences.proDialogLastShowDate = getDayFromDate(today)
        // Called only for its effect on preferences; its return value is ignored.
        preferences.isItFirstOpenToday()
        // Set last, so it stays false if any earlier step throws; it lives in the companion object
        // and is shared by every instance.
        initializedOnce = true
        Log.e(TAG, "initializeOnce: end - ${Date().time - start}")
    }

    /**
     * Checks every table in parallel and refills only the empty ones. Words are rebuilt by
     * addWords, lessons by reimportLessons, which also updates the cloud, and semester, repeat and
     * grammar tests by add-missing inserts. Questions and sentences are replaced in full.
     */
    suspend fun recreateDbIfNeeded() {
        Log.e(TAG, "recreateDbIfNeeded: start")
        var wasDatabaseRecreated = false
        // Each table that turns out empty is filled again from the assets
        coroutineScope {
            launch {
                if (wordsRepository.getCount() == 0) {
                    // Each branch reads the course from the assets on its own, so the asset file
                    // is parsed once per empty table.
                    addWords(AssetsHandler().getInitialCourse(context))
                    wasDatabaseRecreated = true
                }
            }
            launch {
                if (lessonsRepository.getAll().isEmpty()) {
                    reimportLessons()
                    wasDatabaseRecreated = true
                }
            }
            launch {
                if (semesterTestsRepository.getAll().isEmpty()) {
                    reimportSemesterTests(AssetsHandler().getInitialCourse(context))
                    wasDatabaseRecreated = true
                }
            }
            launch {
                if (repeatRepository.getAll().isEmpty()) {
                    reimportRepeatTests(AssetsHandler().getInitialCourse(context))
                    wasDatabaseRecreated = true
                }
            }
            launch {
                if (grammarTestsRepository.getAll().isEmpty()) {
                    reimportGrammarTests()
                    wasDatabaseRecreated = true
                }
            }
            launch {
                if (grammarSingleQuestionRepository.getCount() == 0) {
                    addGrammarQuestions()
                    wasDatabaseRecreated = true
                }
            }
            launch {
                if (sentencesRepository.getCount() == 0) {
                    addSentences(AssetsHandler().getInitialSentences(context, preferences.userLanguage))
                    wasDatabaseRecreated = true
                }
            }
        }

        // Any refill marks the database as not created correctly, logs a recreate_db analytics
        // event and syncs the whole database with the cloud; otherwise the flag is set to true.
        if (wasDatabaseRecreated) {
            Log.e(TAG, "recreateDbIfNeeded: DB recreated")
            preferences.dbCreatedCorrectly = false
            analyticUtils.logEvent("recreate_db")
            firestoreHelper.syncAllDbWithCloud()
        } else {
            preferences.dbCreatedCorrectly = true
        }
    }

    /**
     * Runs each migration step whose threshold is above the stored version, in ascending order, so
     * an old install runs them all. Example: stored 850 runs only the 869 and 896 steps. Only the
     * last step moves the stored version, and only when reimportContent succeeds, so after a
     * failure the pending steps run again on the next call.
     */
    suspend fun updateDatabase(): Boolean {
        val savedAppVersion = preferences.lastDatabaseUpdateVersion
        Log.e(TAG, "updateDatabase: start, last DB version: $savedAppVersion")

        if (savedAppVersion < 383) {
            AlarmUtil.setupAlarms(context)
        }

        // The three reimports share one parsed course; repeat and semester tests only gain missing
        // rows, while lessons are rebuilt with their progress kept.
        if (savedAppVersion < 684) {
            preferences.dbCreatedCorrectly = false
            val assetsHandler = AssetsHandler()
            val course = assetsHandler.getInitialCourse(context)
            reimportRepeatTests(course)
            reimportSemesterTests(course)
            reimportLessons(course)
        }

        if (savedAppVersion < 816) {
            preferences.lostFirstHeartDialogShown = true
        }

        if (savedAppVersion < 834) {
            fixLessonsWordsSeparator()
        }

        if (savedAppVersion < 849) {
            preferences.dbCreatedCorrectly = false
        }

        if (savedAppVersion < 869) {
            updateSentencesListeningAndWritingLessons()
        }

        if (savedAppVersion < 896) {
            val success = reimportContent()
            if (success) {
                preferences.lastDatabaseUpdateVersion = 896
            }
        }

        // True only when the stored version changed during this call, which in practice means the
        // final step succeeded.
        val isDbUpdated = savedAppVersion != preferences.lastDatabaseUpdateVersion
        Log.e(TAG, "updateDataBase: end, old DB version: $savedAppVersion, current DB version: ${preferences.lastDatabaseUpdateVersion} -> isDbUpdated: $isDbUpdated")

        return isDbUpdated
    }

    /**
     * TAG labels every log line here; initializedOnce is process-wide state that createDatabase
     * sets.
     */
    companion object {
        private const val TAG = "DatabaseHelper"
        var initializedOnce = false
    }
}
