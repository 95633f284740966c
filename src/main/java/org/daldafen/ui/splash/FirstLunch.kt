/*
 * Fills and migrates the app's local course database from bundled asset files, and syncs learning
 * progress with Firestore. Every asset file is picked by preferences.userLanguage, so when
 * reimportContent changes that value, later reads use the new language's files. initializeOnce
 * runs the course, grammar and statistics imports at the same time and only then writes the setup
 * preferences. updateDatabase checks stored version thresholds in rising order and can rebuild
 * every table. cleanDatabaseAfterLogout resets progress fields in place, and syncDbWithCloud
 * merges and uploads data for the signed-in user.
 */
package org.daldafen.ui.splash

import android.content.Context
import android.util.Log
import com.google.firebase.auth.ktx.auth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.daldafen.data.local.assets.AssetsHandler
import org.daldafen.data.local.assets.InitialFile
import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository
import org.daldafen.data.local.db.info.SentencesRepository
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.local.db.progress.GrammarTestsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.RepeatRepository
import org.daldafen.data.local.db.progress.SemesterTestRepository
import org.daldafen.data.local.db.statistic.ActionPointsRepository
import org.daldafen.data.local.db.statistic.ActivityTimeRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.room.ActionPoint
import org.daldafen.data.model.room.GrammarTest
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.RepeatTest
import org.daldafen.data.model.room.SemesterTest
import org.daldafen.data.model.room.Sentence
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.treeCard.CourseItem
import org.daldafen.data.model.treeCard.CourseItemType
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.LessonStatus
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.data.remote.cloud.SyncHelper
import org.daldafen.utils.AlarmUtil
import org.daldafen.utils.getDayFromDate
import java.util.Date
import javax.inject.Inject

/**
 * Built by Hilt with the application context and every repository these import routines write to;
 * the class keeps no per-instance state beyond these dependencies.
 */
class FirstLunch @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferences: MainPreferences,
    private val firestoreHelper: FirestoreHelper,
    private val wordsRepository: WordsRepository,
    private val grammarSingleQuestionRepository: GrammarSingleQuestionRepository,
    private val sentencesRepository: SentencesRepository,
    private val actionPointsRepository: ActionPointsRepository,
    private val activityTimeRepository: ActivityTimeRepository,
    private val lessonsRepository: LessonsRepository,
    private val grammarTestsRepository: GrammarTestsRepository,
    private val repeatRepository: RepeatRepository,
    private val semesterTestsRepository: SemesterTestRepository,
    private val syncHelper: SyncHelper
) {

    /**
     * The three asset files are parsed one after another before any launch. coroutineScope returns
     * only when all five child imports finish, and a failure in one cancels its siblings and is
     * rethrown here. Special lessons feed semester tests and lessons but not words or repeat
     * tests.
     */
    private suspend fun addCourse() {
        val t0 = Date().time
        val sentences =
            AssetsHandler().getInitialSentences(
                context.assets,
                InitialFile.SENTENCES.getFileByLanguage(preferences.userLanguage)
            )
        val basicLessons =
            AssetsHandler().getInitialCourse(
                context.assets,
                InitialFile.BASIC_COURSE.getFileByLanguage(preferences.userLanguage)
            )
        val specialLessons =
            AssetsHandler().getInitialCourse(
                context.assets,
                InitialFile.SPECIAL_LESSONS.getFileByLanguage(preferences.userLanguage)
            )
        // the parts of the course are imported in parallel
        coroutineScope {
            launch { addSentences(sentences) }
            launch { addWords(basicLessons) }
            launch { addRepeatTests(basicLessons) }
            // Semester tests come from both course files, so a TEST item in the special-lessons
            // file also gets a row.
            launch { addSemesterTests(basicLessons + specialLessons) }
            launch { addLessons(basicLessons + specialLessons, sentences) }
        }
        // Log.e is used for timing output; the value is elapsed milliseconds since t0.
        Log.e(TAG, "= addCourse: end - ${Date().time - t0}")
    }

    private suspend fun addGrammar() {
        val t0 = Date().time
        val list = AssetsHandler().getInitialGrammarTests(
            context.assets,
            InitialFile.GRAMMAR.getFileByLanguage(preferences.userLanguage)
        )
        // Both grammar tables are emptied first so that running this again replaces rows instead
        // of adding duplicates.
        grammarTestsRepository.deleteAll()
        grammarSingleQuestionRepository.deleteAll()
        list.forEach { s ->
            Log.e(TAG, "addGrammar: ${s.grammarCode} - ${s.grammarSingleQuestions.size}")
            // Every grammar test starts with zero finished tests and an unfinished lesson,
            // whatever progress existed before.
            val grammarTest = GrammarTest(
                grammarCode = s.grammarCode,
                finishedTests = 0,
                finishedLesson = false
            )
            grammarTestsRepository.insert(grammarTest)
            val list = s.grammarSingleQuestions
            grammarSingleQuestionRepository.insert(list)
        }
        Log.e(TAG, "addGrammar: end - ${Date().time - t0}")
    }

    private suspend fun addLessons(
        basicLessons: List<CourseItem>,
        sentences: List<Sentence>
    ) {
        val t0 = Date().time
        // Only BASIC_LESSON items become Lesson rows. For example, items [BASIC_LESSON "L1" with
        // words [go, be], REPEAT, TEST] give one Lesson "L1" whose infinitive words are "go,be".
        var lessons: List<Lesson> = listOf()
        basicLessons.forEach { lessonData ->
            if (lessonData.type == CourseItemType.BASIC_LESSON) {
                val lesson = Lesson(lessonData.code)
                // The flag is set only when at least one sentence carries this lesson code;
                // otherwise the Lesson keeps its constructor default.
                if (isSentencesInLesson(lesson.lessonCode, sentences)) lesson.setAreSentencesExistInLesson(
                    true
                )
                lesson.setInfinitiveWords(
                    lessonData.words.joinToString(",") { it })
                lessons += lesson
            }
        }
        // The whole lessons table is replaced, so any stored lesson progress is lost here.
        lessonsRepository.deleteAll()
        lessonsRepository.insert(lessons)
        Log.e(TAG, "addLessonsToDb: end - ${Date().time - t0}")
    }

    private suspend fun addRepeatTests(basicLessons: List<CourseItem>) {
        val t0 = Date().time
        repeatRepository.deleteAll()
        // One RepeatTest is created per REPEAT item, keyed only by its semester number.
        val tests = basicLessons.filter { it.type == CourseItemType.REPEAT }.map { repeat ->
            RepeatTest(repeat.semesterNumber)
        }
        repeatRepository.insert(tests)
        Log.e(TAG, "addRepeatTests: end - ${Date().time - t0}")
    }

    private suspend fun addSemesterTests(basicLessons: List<CourseItem>) {
        val t0 = Date().time
        semesterTestsRepository.deleteAll()
        // Every semester test starts as NOT_AVAILABLE.
        val tests = basicLessons.filter { it.type == CourseItemType.TEST }.map { test ->
            SemesterTest(test.semesterNumber, LessonStatus.NOT_AVAILABLE)
        }
        semesterTestsRepository.insert(tests)
        Log.e(TAG, "addSemesterTests: end - ${Date().time - t0}")
    }

    private suspend fun addSentences(sentences: List<Sentence>) {
        val t0 = Date().time
        sentencesRepository.deleteAll()
        sentencesRepository.insert(sentences)
        Log.e(TAG, "addSentences: end - ${Date().time - t0}")
    }

    private suspend fun addStatistics() {
        val t0 = Date().time
        // Both statistic tables are cleared, and then a single INSTALL_APP action point dated now
        // is recorded.
        activityTimeRepository.deleteAll()
        actionPointsRepository.deleteAll()
        val actionPoint = ActionPoint(
            actionPointType = ActionPointsType.INSTALL_APP,
            actionDate = Date()
        )
        actionPointsRepository.insert(actionPoint)
        Log.e(TAG, "addStatistics: end - ${Date().time - t0}")
    }

    private suspend fun addWords(basicLessons: List<CourseItem>) {
        val t0 = Date().time
        Log.e(TAG, "addWords: ${preferences.userLanguage}")
        val words = AssetsHandler().getInitialWords(
            context.assets,
            InitialFile.WORDS.getFileByLanguage(preferences.userLanguage)
        )
        // Basic lessons are checked in list order and the loop stops at the first match. A word in
        // lessons L1 and L3 gets L1. A word in no basic lesson keeps the lesson code it was parsed
        // with.
        words.forEach { wordData ->
            // a word belongs to the first basic lesson that contains it
            for (lessonData in basicLessons) {
                if (lessonData.type == CourseItemType.BASIC_LESSON && lessonData.words.contains(wordData.infinitive)) {
                    wordData.setLessonCode(lessonData.code)
                    break
                }
            }
        }
        wordsRepository.deleteAll()
        wordsRepository.insert(words)
        Log.e(TAG, "addWords: end - ${Date().time - t0}")
    }

    /**
     * This is a linear scan that returns on the first sentence with a matching code; an empty list
     * gives false.
     */
    private fun isSentencesInLesson(lessonCode: String, sentences: List<Sentence>): Boolean {
        sentences.forEach { sentence ->
            if (lessonCode == sentence.lessonCode) return true
        }
        return false
    }

    /**
     * The language comes from a string resource; valueOf throws if the resource text is not a
     * Language constant name. DEFAULT leaves the stored language unchanged. Words keep their
     * progress, grammar tests keep their rows, and sentences are fully replaced. Lessons, repeat
     * tests and semester tests are not touched.
     */
    private suspend fun reimportContent() {
        val localeLanguage =
            Language.valueOf(context.getString(R.string.language_code))
        if (localeLanguage != Language.DEFAULT) {
            preferences.userLanguage = localeLanguage
        }
        // The language is written before the launches, so all three children read the same,
        // updated userLanguage.
        coroutineScope {
            launch { reimportWords() }
            launch { reimportGrammar() }
            launch {
                addSentences(
                    AssetsHandler().getInitialSentences(
                        context.assets,
                        InitialFile.SENTENCES.getFileByLanguage(preferences.userLanguage)
                    )
                )
            }
        }
    }

    /**
     * Unlike addGrammar, only the questions table is cleared, so GrammarTest rows and their
     * finished counts survive.
     */
    private suspend fun reimportGrammar() {
        val t0 = Date().time
        val list = AssetsHandler().getInitialGrammarTests(
            context.assets,
            InitialFile.GRAMMAR.getFileByLanguage(preferences.userLanguage)
        )
        grammarSingleQuestionRepository.deleteAll()
        list.forEach { s ->
            Log.e(TAG, "reimportGrammar: ${s.grammarCode} - ${s.grammarSingleQuestions.size}")
            val list = s.grammarSingleQuestions
            grammarSingleQuestionRepository.insert(list)
        }
        Log.e(TAG, "reimportGrammar: end - ${Date().time - t0}")
    }

    /**
     * The caller supplies the words to reset; their progress is zeroed and written back in one
     * update. Lessons and grammar tests are loaded and reset one row at a time. Repeat and
     * semester tests are rebuilt from the basic course file only, so TEST items from the
     * special-lessons file are not recreated here, unlike addCourse. Both statistic tables end up
     * empty with no INSTALL_APP point added.
     */
    suspend fun cleanDatabaseAfterLogout(allWords: List<Word>) {
        allWords.forEach { word ->
            word.setProgress(0)
        }
        wordsRepository.update(allWords)

        val allLessons = lessonsRepository.getAll()
        allLessons.forEach { lesson ->
            lesson.status = LessonStatus.NOT_AVAILABLE
            lesson.gameSpeedEasyFinished = 0
            lesson.gameSpeedHardFinished = 0
            lesson.gameMemoryEasyFinished = 0
            lesson.gameMemoryHardFinished = 0
            lesson.gameSpellingEasyFinished = 0
            lesson.gameSpellingHardFinished = 0
            lesson.wordsPartsFinished = 0
            lesson.sentencesPartsFinished = 0
            lesson.listeningPartsFinished = 0
            lesson.writingPartsFinished = 0
            lessonsRepository.update(lesson)
        }

        val allGrammarTests = grammarTestsRepository.getAll()
        allGrammarTests.forEach { grammarTest ->
            grammarTest.setFinishedTests(0)
            grammarTest.setFinishedLesson(false)
            grammarTestsRepository.update(grammarTest)
        }

        val basicLessons =
            AssetsHandler().getInitialCourse(
                context.assets,
                InitialFile.BASIC_COURSE.getFileByLanguage(preferences.userLanguage)
            )
        addRepeatTests(basicLessons)
        addSemesterTests(basicLessons)

        actionPointsRepository.deleteAll()
        activityTimeRepository.deleteAll()
    }

    /**
     * Either the in-process flag or the persisted appInit flag is enough to skip initialization.
     */
    fun doINeedInitialize() = !initializedOnce && !preferences.appInit

    /**
     * The three imports finish before the table counts are read. The counts are logged and
     * attached to Crashlytics as a custom key. The callback always receives true, because a
     * failure surfaces as an exception before it is reached.
     */
    suspend fun initializeOnce(result: (result: Boolean) -> Unit) {
        val t0 = Date().time
        coroutineScope {
            launch { addCourse() }
            launch { addGrammar() }
            launch { addStatistics() }
        }
        val s =
            "words: ${wordsRepository.getCount()}, lessons: ${lessonsRepository.getAll().size}, semesters: ${semesterTestsRepository.getAll().size}, grammar tests: ${grammarTestsRepository.getAll().size}, grammar questions: ${grammarSingleQuestionRepository.getCount()}"
        FirebaseCrashlytics.getInstance().setCustomKey("FirstLunch -> initializeOnce", s)
        Log.e(TAG, s)
        // default setup
        AlarmUtil.setupAlarms(context)
        // 425 is above every threshold in updateDatabase, so none of its migration steps run after
        // a fresh install.
        preferences.appFirstInstallVersion = 425
        preferences.versionForWhichNewVersionDialogWasDisplay = 425
        preferences.lastDatabaseUpdateVersion = 425
        preferences.proDialogLastShowDate = getDayFromDate(Date())
        // the last general call
        preferences.appInitDate = Date()
        preferences.appInit = true
        preferences.isItFirstOpenToday()
        initializedOnce = true
        result(true)
        Log.e(TAG, "initializeOnce: end - ${Date().time - t0}")
    }

    /**
     * Despite the name, this always rebuilds sentences, grammar, words, lessons, repeat and
     * semester tests and statistics, which discards local progress. Each launch parses its own
     * copy of the asset files. Afterwards the data version is forced and a cloud sync is run to
     * restore progress.
     */
    suspend fun recreateDbIfNeeded() {
        Log.e(TAG, "recreateDbIfNeeded: ")

        coroutineScope {
            launch {
                addSentences(
                    AssetsHandler().getInitialSentences(
                        context.assets,
                        InitialFile.SENTENCES.getFileByLanguage(preferences.userLanguage)
                    )
                )
            }
            launch { addGrammar() }
            launch {
                addWords(
                    AssetsHandler().getInitialCourse(
                        context.assets,
                        InitialFile.BASIC_COURSE.getFileByLanguage(preferences.userLanguage)
                    )
                )
            }
            launch {
                val sentences = AssetsHandler().getInitialSentences(
                    context.assets,
                    InitialFile.SENTENCES.getFileByLanguage(preferences.userLanguage)
                )
                val allCourseItems = AssetsHandler().getInitialCourse(
                    context.assets,
                    InitialFile.BASIC_COURSE.getFileByLanguage(preferences.userLanguage)
                ) + AssetsHandler().getInitialCourse(
                    context.assets,
                    InitialFile.SPECIAL_LESSONS.getFileByLanguage(preferences.userLanguage)
                )
                addLessons(allCourseItems, sentences)
            }
            launch {
                val basicLessons = AssetsHandler().getInitialCourse(
                    context.assets,
                    InitialFile.BASIC_COURSE.getFileByLanguage(preferences.userLanguage)
                )
                addRepeatTests(basicLessons)
                addSemesterTests(basicLessons)
            }
            launch { addStatistics() }
        }

        // With -1 stored, syncDbWithCloud sees a mismatch against any cloud data version other
        // than -1 and merges all cloud data back.
        preferences.dataVersion = -1

        // Both callbacks are no-ops because nothing here reacts to the sync outcome.
        syncDbWithCloud({}) {}
    }

    /**
     * Progress and lesson code are copied from the first saved word with the same infinitive. For
     * example, a saved "go" with progress 3 gives the asset "go" progress 3. Asset words with no
     * saved match keep their parsed values. Saved words missing from the assets are dropped by
     * deleteAll.
     */
    suspend fun reimportWords() {
        val wordsFromAssets =
            AssetsHandler().getInitialWords(
                context.assets,
                InitialFile.WORDS.getFileByLanguage(preferences.userLanguage)
            )
        val savedWords = wordsRepository.getAll()
        wordsFromAssets.forEach { wordFromAssets ->
            // keep the progress of the first saved word with the same infinitive
            for (savedWord in savedWords) {
                if (wordFromAssets.infinitive == savedWord.infinitive) {
                    wordFromAssets.setProgress(savedWord.progress)
                    wordFromAssets.setLessonCode(savedWord.lessonCode)
                    break
                }
            }
        }
        wordsRepository.deleteAll()
        wordsRepository.insert(wordsFromAssets)
    }

    /**
     * Does nothing remote without a signed-in Firebase user and then calls dataNotRefreshed. The
     * profile is read from the users/<uid> document. When a merge happens, all data and the
     * profile are uploaded before refreshDone is called.
     */
    suspend fun syncDbWithCloud(
        refreshDone: () -> Unit,
        dataNotRefreshed: () -> Unit
    ) {
        Log.e(TAG, "syncDbWithCloud: start")
        val user = Firebase.auth.currentUser
        if (user != null) {
            val userFromCloud: ProfileFriend? =
                firestoreHelper.getUserDataFromCloud("users/${user.uid}")

            Log.e(
                TAG,
                "syncDbWithCloud: preferences.dataVersion: ${preferences.dataVersion}, userFromCloud?.dataVersion: ${userFromCloud?.dataVersion}"
            )

            // if learning style hadn't been selected or user hadn't entered his goals, reimport it from cloud
            userFromCloud?.learningStyle?.let {
                if (preferences.learningStyle == null) preferences.learningStyle = it
            }
            userFromCloud?.userGoal?.let {
                if (preferences.userGoal.isEmpty()) preferences.userGoal = it
            }
            userFromCloud?.learningReasons?.let {
                if (preferences.userLearningReasons.isEmpty()) preferences.userLearningReasons = it
            }
            userFromCloud?.learningOwnReason?.let {
                if (preferences.userOwnLearningReason.isEmpty()) preferences.userOwnLearningReason =
                    it
            }

            // Example: local 12 and cloud 12 skip the merge; local -1 after recreateDbIfNeeded and
            // cloud 12 merge. A missing cloud profile also leads to a merge.
            if (preferences.dataVersion != userFromCloud?.dataVersion || userFromCloud == null) {
                syncHelper.getAndMergeAllDataFromCloud()
            } else {
                // Returning the callback's Unit result ends the method, so no upload happens when
                // versions match.
                return dataNotRefreshed()
            }

            firestoreHelper.saveAllDateToCloud()
            firestoreHelper.saveUserDataToCloud()

            Log.e(TAG, "syncDbWithCloud: before refreshDataAndUpdateUI")
            refreshDone()
        } else {
            Log.e(TAG, "syncDbWithCloud:  user == null")
            dataNotRefreshed()
        }
    }

    /**
     * Each step runs only when the stored version is below its threshold, and it advances the
     * marker after it succeeds. A stored 320 runs all six steps in order, ending at 415. If a step
     * throws, its marker is not written, so that step runs again next time. The 329 step also
     * triggers a cloud sync through recreateDbIfNeeded.
     */
    suspend fun updateDatabase() {
        Log.e(TAG, "updateDatabase: start, ${preferences.lastDatabaseUpdateVersion}")
        // version less then 323
        // reimport words
        if (preferences.lastDatabaseUpdateVersion < 323) {
            reimportWords()
            preferences.lastDatabaseUpdateVersion = 323
        }

        // version less then 329
        // recreateDb
        if (preferences.lastDatabaseUpdateVersion < 329) {
            recreateDbIfNeeded()
            preferences.lastDatabaseUpdateVersion = 329
        }

        // version less then 375
        // reimport content
        if (preferences.lastDatabaseUpdateVersion < 375) {
            reimportContent()
            preferences.lastDatabaseUpdateVersion = 375
        }

        // version less then 383
        // set alarms
        if (preferences.lastDatabaseUpdateVersion < 383) {
            AlarmUtil.setupAlarms(context)
            preferences.lastDatabaseUpdateVersion = 383
        }

        // version less then 400
        // reimport content
        if (preferences.lastDatabaseUpdateVersion < 400) {
            reimportContent()
            preferences.lastDatabaseUpdateVersion = 400
        }

        // version less then 415
        // Update lessons and add infinitive words to db
        if (preferences.lastDatabaseUpdateVersion < 415) {
            // Both children finish before the marker is advanced to 415.
            coroutineScope {
                launch { reimportContent() }
                launch { updateLessonsAddInfinitiveWords() }
            }
            preferences.lastDatabaseUpdateVersion = 415
        }

        Log.e(TAG, "updateDataBase: end")
    }

    /**
     * Existing lesson rows are matched by code against BASIC_LESSON items from both files and get
     * a comma-joined word list. Rows with no match are left as they are. The progress fields come
     * from the loaded rows, which are written back through insert rather than update.
     */
    suspend fun updateLessonsAddInfinitiveWords() {
        val basicLessons = AssetsHandler().getInitialCourse(
            context.assets,
            InitialFile.BASIC_COURSE.getFileByLanguage(preferences.userLanguage)
        )
        val specialLessons = AssetsHandler().getInitialCourse(
            context.assets,
            InitialFile.SPECIAL_LESSONS.getFileByLanguage(preferences.userLanguage)
        )
        val allLessons = lessonsRepository.getAll()
        allLessons.forEach { lesson ->
            for (courseItem in basicLessons + specialLessons) {
                if (courseItem.type == CourseItemType.BASIC_LESSON && courseItem.code == lesson.lessonCode) {
                    lesson.setInfinitiveWords(
                        courseItem.words.joinToString(",") { it })
                    break
                }
            }
        }
        lessonsRepository.insert(allLessons)
    }

    companion object {
        private const val TAG = "FirstLunch"

        /**
         * This flag is shared by the whole process and is set by initializeOnce. It resets when
         * the process restarts, while preferences.appInit persists.
         */
        var initializedOnce = false
    }
}
