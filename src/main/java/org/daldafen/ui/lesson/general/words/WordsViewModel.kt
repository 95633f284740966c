/*
 * Runs a words lesson on top of LessonViewModel, with card choice and card counts handed to
 * WordsLessonCardManager. init loads the Lesson by code in a coroutine, settles the start mode and
 * then calls the inherited init(). During the lesson, chooseNextCard passes the current progress
 * to the card manager and either shows the next card or finishes the lesson. When the lesson ends,
 * the save, log and ad hooks each branch on startLessonType. The fields lesson and startLessonType
 * are shared by nearly every member, and several paths use lesson!!, so NORMAL and
 * REPEAT_ONE_LESSON runs need init to have loaded a lesson first.
 */
package org.daldafen.ui.lesson.general.words

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draritro.english_words.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository
import org.daldafen.data.local.db.info.SentencesRepository
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.SemesterTestRepository
import org.daldafen.data.local.db.progress.WrongAnswerRepository
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.ActivityType
import org.daldafen.data.model.types.AdType
import org.daldafen.data.model.types.LessonGameOrTest
import org.daldafen.data.model.types.LessonName
import org.daldafen.data.model.types.LessonProgressBehaviorWhenWrongAnswer
import org.daldafen.data.model.types.RepeatAllLessonType
import org.daldafen.data.model.types.SoundCorrectAnswer
import org.daldafen.data.model.types.TreeCardType
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.data.remote.cloud.FirestoreUserData
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.lesson.general.Answer
import org.daldafen.ui.lesson.general.LessonActivityListener
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.ui.lesson.general.LessonViewModel
import org.daldafen.ui.lesson.general.StartLessonType
import org.daldafen.utils.Event
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.LessonsOrder
import org.daldafen.utils.SOUND_CORRECT_ANSWER_LESSON_WORDS
import org.daldafen.utils.ad.ActionAfterAd
import org.daldafen.utils.ad.AdUtils
import org.daldafen.utils.ad.ShowAdHelper
import org.daldafen.utils.analytics.AnalyticUtils
import org.daldafen.utils.getTextFromViewModel

@HiltViewModel
class WordsViewModel @Inject constructor(
    private val application: Application,
    override val adUtils: AdUtils,
    override val firestoreHelper: FirestoreHelper,
    override val preferences: MainPreferences,
    override val analytic: AnalyticUtils,
    override val wordsRepository: WordsRepository,
    override val semesterTestsRepository: SemesterTestRepository,
    override val sentencesRepository: SentencesRepository,
    override val grammarSingleQuestionRepository: GrammarSingleQuestionRepository,
    override val lessonsRepository: LessonsRepository,
    override val cardManager: WordsLessonCardManager,
    override val wrongAnswerRepository: WrongAnswerRepository,
    override val dailyProgressRepository: DailyProgressRepository,
    private val lessonsOrder: LessonsOrder
): LessonViewModel(
    application = application,
) {
    override val welcomeScreenWarningMessageRes: Int
        get() = 0

    /**
     * Lazy, so the string resource is resolved once, on first access, and reused after that.
     */
    override val fullScreenAd by lazy { getTextFromViewModel(application, R.string.ad_full_screen_words_lesson) }

    override val lessonType = LessonType.WORDS

    override val activityType = ActivityType.WORDS

    override val actionPointsType: ActionPointsType
        get() = ActionPointsType.LESSON_WORDS

    /**
     * Stays null when init gets a null lessonCode; the getters guard it with ?., but the logging
     * paths use !! and would throw.
     */
    var lesson: Lesson? = null

    /**
     * Only NORMAL runs advance wordsPartsFinished, yet the row is written back in every mode that
     * reaches here; a null lesson skips the update entirely.
     */
    private suspend fun finishLessonPart() {
        lesson?.let {
            if (startLessonType == StartLessonType.NORMAL) {
                it.wordsPartsFinished += 1
            }
            lessonsRepository.update(it)
        }
    }

    override fun startNewLessonLog() {
        // REPEAT_ALL_FAVORITE_LESSONS falls into else and logs nothing; the NORMAL and
        // REPEAT_ONE_LESSON branches need a non-null lesson.
        when(startLessonType) {
            StartLessonType.NORMAL -> {
                FirebaseCrashlytics.getInstance().setCustomKey("WORDS_LESSON", lesson!!.lessonCode)
                analytic.lessonPartStart(lessonType, lesson!!.lessonCode, lesson!!.wordsPartsFinished)
            }
            StartLessonType.REPEAT_ONE_LESSON -> {
                analytic.lessonWordsRepeatOneStart(lesson!!.lessonCode)
            }
            StartLessonType.REPEAT_ALL_LESSONS -> {
                analytic.lessonWordsRepeatAllStart()
            }
            else -> {}
        }
    }

    /**
     * Lazy: the manager's value is taken once at first read, whereas howManyCardsInLesson below is
     * re-read from the manager on every access.
     */
    override val maxNumberOfCardsInLesson by lazy {
        cardManager.maxNumberOfCardsInLesson
    }

    override val howManyCardsInLesson: Int
        get() = cardManager.howManyCardsInLesson

    /**
     * Maps the remotely configured sound name to a SoundCorrectAnswer once and caches the result.
     */
    override val correctAnswerSound: SoundCorrectAnswer by lazy {
        SoundCorrectAnswer.getSoundCorrectAnswerByName(
            getRemoteValue(SOUND_CORRECT_ANSWER_LESSON_WORDS)
        )
    }

    override val isShowHelp = true

    override val showSkipSoundButton = true

    override val loadingScreenAnimationRes = R.raw.l_load_lesson_guy_in_the_phone

    override val progressBehaviorWhenWrongAnswer = LessonProgressBehaviorWhenWrongAnswer.GROW

    /**
     * Repeating is offered only for revision modes, never for a normal first pass through a part.
     */
    override val canRepeatLesson: Boolean
        get() {
            return startLessonType != StartLessonType.NORMAL
        }

    override val code: String
        get() = "Lesson: $startLessonType - ${lesson?.lessonCode}"

    /**
     * The callback resets progressValue to 0 before initFixMistakes runs; data is loaded by
     * getAllData before prepareNewLesson builds the lesson from it.
     */
    override suspend fun initCardManager() {
        cardManager.init(application, lesson, startLessonType) { includeFixMistakes ->
            progressValue = 0
            initFixMistakes(includeFixMistakes)
        }
        cardManager.getAllData()
        cardManager.prepareNewLesson()
    }

    fun init(
        view: LessonActivityListener,
        lessonCode: String?,
        startLessonTypeInit: StartLessonType,
        isReturnToMainActivity: Boolean,
    ) {
        this.view = view
        this.isReturnToMainActivity = isReturnToMainActivity
        // The view and return flag are set synchronously, while the lesson lookup and the
        // inherited init() run later in the coroutine.
        viewModelScope.launch {
            // An unknown lesson code makes !! throw inside this coroutine.
            lessonCode?.let { lesson = lessonsRepository.getLessonByLessonCode(it)!! }
            // Example: with howManyWordPartsInLesson = 3 and wordsPartsFinished = 3, a NORMAL
            // request becomes REPEAT_ONE_LESSON, so finishLessonPart will not increment past 3;
            // with 2 finished it stays NORMAL. A NORMAL request with no lesson code throws at
            // lesson!!.
            startLessonType = if (startLessonTypeInit == StartLessonType.NORMAL) {
                if (lesson!!.wordsPartsFinished >= lesson!!.howManyWordPartsInLesson) {
                    StartLessonType.REPEAT_ONE_LESSON
                } else {
                    startLessonTypeInit
                }
            } else {
                startLessonTypeInit
            }

            init()
        }
    }

    /**
     * Holds NORMAL until init's coroutine overwrites it, so getters read before then see NORMAL.
     */
    var startLessonType = StartLessonType.NORMAL

    /**
     * The heart is hidden only for lesson L_1 with zero parts finished; a null lesson counts as
     * not grey, so the heart shows.
     */
    override val isShowHeartIcon: Boolean get() {
        val shouldShowGrey = lesson?.lessonCode == LessonName.L_1.lessonCode &&
                lesson?.wordsPartsFinished == 0
        return !shouldShowGrey
    }

    override val isNotPro: Boolean get() {
        return !IS_DALDAFEN_PRO && isShowHeartIcon
    }

    override val lessonIconRes: Int
        get() = lesson?.lessonName?.iconRes ?: 0

    /**
     * NORMAL and REPEAT_ONE_LESSON fall back to an empty string when no lesson is loaded; the two
     * repeat-all modes use fixed strings.
     */
    override val lessonName: String
        get() = when (startLessonType) {
            StartLessonType.NORMAL -> lesson?.getLessonNumberWithPartNumber(
                application, preferences,
                TreeCardType.WORD_LESSON, LessonType.WORDS
            ) ?: ""
            StartLessonType.REPEAT_ONE_LESSON -> {
                lesson?.let {
                    it.getLessonLongVisibleName(application, preferences) +
                            "\n" + getTextFromViewModel(application, R.string.revision_of_the_lesson)
                } ?: ""
            }
            StartLessonType.REPEAT_ALL_LESSONS -> getTextFromViewModel(application, R.string.all_words_review)
            StartLessonType.REPEAT_ALL_FAVORITE_LESSONS -> getTextFromViewModel(application, R.string.all_words_favorite_review)
        }

    /**
     * Progress is pushed into the card manager before it chooses, so the choice sees the current
     * count. A card is shown only while progress is below howManyCardsInLesson and the card
     * reports isCorrectData; otherwise the lesson finishes as passed. Example: with 10 cards and
     * progressValue 10, finishLesson(true) runs even if a card came back.
     */
    override fun chooseNextCard(previousAnswerResult: Answer) {
        cardManager.progress = progressValue
        val nextCard = cardManager.chooseNextCard(previousAnswerResult, currentDataModel)
        if (progressValue < howManyCardsInLesson && nextCard?.isCorrectData == true) {
            currentDataModel = nextCard
            FirebaseCrashlytics.getInstance().setCustomKey(
                "WordsViewModel -> chooseNextCard",
                "set currentDataModel nextCard -> cardType: ${currentDataModel.cardType}, word: ${currentDataModel.word}"
            )
            showCard()
        } else {
            finishLesson(true)
        }
        // Re-enabled on both branches, including after finishing.
        isNextButtonEnable = true
    }

    /**
     * Only the three revision modes get a full-screen ad; NORMAL posts the same event with a null
     * ad type.
     */
    override fun finishLessonAfterComplete(actionAfterAd: ActionAfterAd) {
        val adType = if (
            listOf(
                StartLessonType.REPEAT_ALL_LESSONS,
                StartLessonType.REPEAT_ALL_FAVORITE_LESSONS,
                StartLessonType.REPEAT_ONE_LESSON,
            ).contains(startLessonType)
        ) AdType.FULL_SCREEN_AD else null

        showAd.value = Event(
            ShowAdHelper(
                adUtils, adType, actionAfterAd
            )
        )
    }

    /**
     * Mirrors startNewLessonLog: favourites log nothing, and NORMAL and REPEAT_ONE_LESSON need a
     * non-null lesson.
     */
    override fun finishLessonLog(isPass: Boolean) {
        when (startLessonType) {
            StartLessonType.NORMAL -> {
                analytic.lessonPartEnd(
                    lessonType,
                    lesson!!.lessonCode,
                    lesson!!.wordsPartsFinished
                )
            }
            StartLessonType.REPEAT_ONE_LESSON -> {
                analytic.lessonWordsRepeatOneEnd(lesson!!.lessonCode)
            }
            StartLessonType.REPEAT_ALL_LESSONS -> {
                analytic.lessonWordsRepeatAllEnd()
            }
            else -> {}
        }
    }

    /**
     * coroutineScope waits for both uploads, which run concurrently; if one throws, the other is
     * cancelled and the exception propagates. The lesson update is sent only for NORMAL runs with
     * a lesson, while WORD_PROGRESS is sent in every mode.
     */
    override suspend fun saveResultInCloud() {
        coroutineScope {
            launch {
                if (startLessonType == StartLessonType.NORMAL) {
                    lesson?.let {
                        firestoreHelper.updateLesson(it.lessonCode)
                    }
                }
            }
            launch {
                firestoreHelper.updateDataInCloud(FirestoreUserData.WORD_PROGRESS)
            }
        }
    }

    /**
     * Only REPEAT_ALL_LESSONS records the repeat date and type; REPEAT_ONE_LESSON and favourites
     * write nothing here.
     */
    override suspend fun saveResultInDb() {
        when (startLessonType) {
            StartLessonType.NORMAL -> finishLessonPart()
            StartLessonType.REPEAT_ALL_LESSONS -> {
                preferences.setLastDateWhenRepeatedAllWords(Date())
                preferences.setLastRepeatAllLessonType(RepeatAllLessonType.WORDS)
            }
            else -> {}
        }
    }

    /**
     * False when no lesson is loaded or when the next action is ALREADY_PASSED or FINISH_LESSON;
     * any other action counts as a next step.
     */
    override val isNextLessonExist: Boolean get() {
        lesson?.let {
            val nextAction = lessonsOrder.getNextActionForWordLesson(it)
            return nextAction !in listOf(LessonGameOrTest.ALREADY_PASSED, LessonGameOrTest.FINISH_LESSON)
        }
        return false
    }

    /**
     * The listed actions continue with the base start routine. Any other action is handed off
     * through startNextLessonDifferentType as the lesson code, that action and GameLevel.EASY, and
     * the base start is skipped. A null lesson goes straight to the base start.
     */
    override suspend fun startLessonSuspending() {
        lesson?.let {
            val nextAction = lessonsOrder.getNextActionForWordLesson(it)
            if (nextAction in listOf(
                    LessonGameOrTest.LESSON_WORDS,
                    LessonGameOrTest.NOTHING,
                    LessonGameOrTest.ALREADY_PASSED,
                    LessonGameOrTest.FINISH_LESSON,
                    LessonGameOrTest.FINISH_LAST_TEST,
                )
            ) {
               super.startLessonSuspending()
            } else {
                startNextLessonDifferentType.value = Event(
                    Triple(it.lessonCode, nextAction, GameLevel.EASY)
                )
            }
        } ?: super.startLessonSuspending()
    }

    companion object {
        const val TAG = "WordsViewModel"
    }
}
