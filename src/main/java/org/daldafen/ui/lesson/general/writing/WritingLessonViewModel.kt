/*
 * Runs a writing lesson on top of LessonViewModel. init loads the Lesson by code, settles the
 * start type and only then calls the inherited init(). initCardManager sets up
 * WritingLessonCardManager in a fixed order. chooseNextCard asks that manager for each next card
 * until the cap is reached or no usable card comes back. When results are saved, normal starts
 * bump the lesson's finished writing parts, while repeat-all starts record the date and type in
 * preferences. startLessonType is lateinit and assigned inside a coroutine, so the getters that
 * read it throw if used before that coroutine has set it.
 */
package org.daldafen.ui.lesson.general.writing

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draritro.english_words.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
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
import org.daldafen.data.model.types.LessonProgressBehaviorWhenWrongAnswer
import org.daldafen.data.model.types.RepeatAllLessonType
import org.daldafen.data.model.types.SoundCorrectAnswer
import org.daldafen.data.model.types.TreeCardType
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.lesson.general.Answer
import org.daldafen.ui.lesson.general.LessonActivityListener
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.ui.lesson.general.LessonViewModel
import org.daldafen.ui.lesson.general.StartLessonType
import org.daldafen.utils.HOW_MANY_PARTS_IN_WRITING_LESSON
import org.daldafen.utils.Event
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_WRITING_LESSON
import org.daldafen.utils.getTextFromViewModel
import org.daldafen.utils.ad.ActionAfterAd
import org.daldafen.utils.ad.AdUtils
import org.daldafen.utils.ad.ShowAdHelper
import org.daldafen.utils.analytics.AnalyticUtils

@HiltViewModel
class WritingLessonViewModel @Inject constructor(
    application: Application,
    override val adUtils: AdUtils,
    override val firestoreHelper: FirestoreHelper,
    override val preferences: MainPreferences,
    override val analytic: AnalyticUtils,
    override val wordsRepository: WordsRepository,
    override val semesterTestsRepository: SemesterTestRepository,
    override val sentencesRepository: SentencesRepository,
    override val grammarSingleQuestionRepository: GrammarSingleQuestionRepository,
    override val lessonsRepository: LessonsRepository,
    override val wrongAnswerRepository: WrongAnswerRepository,
    override val dailyProgressRepository: DailyProgressRepository,
    override val cardManager: WritingLessonCardManager
) : LessonViewModel(application) {

    companion object {
        const val TAG = "WritingLessonViewModel"
    }

    /**
     * Typed Nothing?, so finishLessonAfterComplete always hands ShowAdHelper a null adType.
     */
    override val fullScreenAd: Nothing? = null

    var lesson: Lesson? = null
    lateinit var startLessonType: StartLessonType

    /**
     * True only for a NORMAL start with a loaded lesson still below the part cap. For example,
     * with a cap of 3, a lesson with 2 parts finished gives true and one with 3 gives false.
     */
    override val isNextLessonExist: Boolean get() {
        return startLessonType == StartLessonType.NORMAL && lesson?.let { it.writingPartsFinished < HOW_MANY_PARTS_IN_WRITING_LESSON } == true
    }

    override val showSkipSoundButton = false
    override val welcomeScreenWarningMessageRes: Int = 0
    /**
     * Lazy, so the remote value is read on first access rather than when the delegate is created.
     */
    override val maxNumberOfCardsInLesson: Int by lazy { getRemoteValue(HOW_MANY_ROUNDS_IN_WRITING_LESSON) }
    override val code: String
        get() = "Lesson: $startLessonType - ${lesson?.lessonCode}"
    override val activityType: ActivityType
        get() = ActivityType.WRITING
    override val actionPointsType: ActionPointsType
        get() = ActionPointsType.LESSON_WRITING
    override val lessonType: LessonType
        get() = LessonType.WRITING
    override val canRepeatLesson: Boolean
        get() = startLessonType != StartLessonType.NORMAL
    /**
     * This is a plain initializer, so it forces the lazy remote read during construction and keeps
     * that value for the life of the ViewModel.
     */
    override val howManyCardsInLesson: Int = maxNumberOfCardsInLesson
    override val correctAnswerSound: SoundCorrectAnswer
        get() = SoundCorrectAnswer.SOUND_2
    override val isShowHelp: Boolean
        get() = true
    /**
     * A missing lesson yields an empty name for NORMAL and REPEAT_ONE_LESSON. Every other start
     * type, such as repeat-all, gets the generic writing title.
     */
    override val lessonName: String
        get() = when (startLessonType) {
            StartLessonType.NORMAL -> lesson?.getLessonNumberWithPartNumber(
                getApplication(), preferences, TreeCardType.WRITING_LESSON, LessonType.WRITING
            ).orEmpty()

            StartLessonType.REPEAT_ONE_LESSON -> lesson?.getRepeatLessonName(
                getApplication(), preferences, TreeCardType.WRITING_LESSON
            ).orEmpty()

            else -> getTextFromViewModel(getApplication(), R.string.title_writing)
        }

    override val lessonIconRes: Int
        get() = lesson?.lessonName?.iconRes ?: 0
    override val loadingScreenAnimationRes: Int
        get() = R.raw.l_load_lesson_guy_in_the_phone
    override val progressBehaviorWhenWrongAnswer: LessonProgressBehaviorWhenWrongAnswer
        get() = LessonProgressBehaviorWhenWrongAnswer.NOTHING


    override fun finishLessonAfterComplete(actionAfterAd: ActionAfterAd) {
        showAd.value = Event(
            ShowAdHelper(
                adUtils = adUtils,
                adType = fullScreenAd,
                actionAfterAd = actionAfterAd
            )
        )
    }

    /**
     * Analytics are only sent for NORMAL starts, using the finished-parts count as it stands when
     * this is called.
     */
    override fun finishLessonLog(isPass: Boolean) {
        if (startLessonType == StartLessonType.NORMAL) {
            lesson?.let {
                analytic.lessonPartEnd(
                    lessonType,
                    it.lessonCode,
                    it.writingPartsFinished
                )
            }
        }
    }


    /**
     * A NORMAL start needs a non-null lessonCode that matches a stored lesson, because both the
     * lookup and the part check below use !!. A null code leaves lesson null.
     */
    fun init(view: LessonActivityListener, lessonCode: String?, startLessonTypeInit: StartLessonType) {
        this.view = view
        viewModelScope.launch {
            lessonCode?.let {
                // Throws if no lesson exists for this code.
                lesson = lessonsRepository.getLessonByLessonCode(it)!!
            }
            // A normal lesson whose writing parts are all finished is started as a repeat
            startLessonType = if (startLessonTypeInit == StartLessonType.NORMAL) {
                // Once the cap is reached, the lesson is treated as a repeat, so saveResultInDb
                // never increments writingPartsFinished past the cap.
                if (lesson!!.writingPartsFinished >= HOW_MANY_PARTS_IN_WRITING_LESSON) {
                    StartLessonType.REPEAT_ONE_LESSON
                } else {
                    startLessonTypeInit
                }
            } else {
                startLessonTypeInit
            }
            // Called only after lesson and startLessonType are assigned, because many overridden
            // getters read them.
            init()
        }

    }

    /**
     * Mutates the same Lesson instance the ViewModel holds, so isNextLessonExist and the analytics
     * calls see the new count without reloading.
     */
    private suspend fun finishLessonPart() {
        lesson?.let {
            it.writingPartsFinished++
            lessonsRepository.update(it)

        }
    }

    /**
     * REPEAT_ONE_LESSON and any other start type save nothing locally.
     */
    override suspend fun saveResultInDb() {
        when (startLessonType) {
            StartLessonType.NORMAL -> finishLessonPart()
            StartLessonType.REPEAT_ALL_LESSONS -> {
                preferences.lastRepeatAllLessonType = RepeatAllLessonType.WRITING
                preferences.lastDateWhenRepeatedAllWriting = Date()
            }

            else -> {}
        }
    }

    /**
     * Runs for any start type that has a loaded lesson, so a start without a lesson code skips the
     * cloud update.
     */
    override suspend fun saveResultInCloud() {
        lesson?.apply {
            firestoreHelper.updateLesson(lessonCode)
        }
    }

    /**
     * The manager's progress is synced before it picks a card. The lesson ends with
     * finishLesson(true) when no card is returned, when progressValue has reached
     * howManyCardsInLesson, or when the card's data is not valid. For example, with 10 cards and
     * progressValue at 10, the lesson ends even if a valid card is returned.
     */
    override fun chooseNextCard(previousAnswerResult: Answer) {
        isNextButtonEnable = true
        cardManager.progress = progressValue
        cardManager.chooseNextCard(
            previousAnswer = previousAnswerResult,
            currentDataModel = currentDataModel,
            progressValue = progressValue,
            howManyCardsInLesson = howManyCardsInLesson
        )?.let { dataModel ->
            if (progressValue < howManyCardsInLesson && dataModel.isCorrectData) {
                currentDataModel = dataModel
                showCard()
            } else {
                finishLesson(true)
            }
        } ?: run {
            finishLesson(true)
        }
    }

    /**
     * The crash key and start event are set only for NORMAL starts, tagged with the current
     * finished-parts count.
     */
    override fun startNewLessonLog() {
        if (startLessonType == StartLessonType.NORMAL) {
            lesson?.let {
                FirebaseCrashlytics.getInstance().setCustomKey("WRITING_LESSON", it.lessonCode)
                analytic.lessonPartStart(
                    lessonType,
                    it.lessonCode,
                    it.writingPartsFinished
                )
            }
        }
    }


    /**
     * Without a lesson, an empty code is passed. The data must be loaded by getAllData before
     * prepareNewLesson builds the lesson from it.
     */
    override suspend fun initCardManager() {
        cardManager.init(
            getApplication(),
            lesson?.lessonCode.orEmpty(),
            startLessonType
        )
        cardManager.getAllData()
        cardManager.prepareNewLesson()
    }
}
