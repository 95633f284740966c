/*
 * Runs a listening lesson on top of LessonViewModel. init must be called first: it loads the
 * Lesson by its code and settles startLessonType, and the name, logging, repeat and saving members
 * all read that state afterwards. chooseNextCard either steps through wrongAnswersList by
 * progressValue or asks cardManager for a new card, loading its sounds in viewModelScope. On
 * saving, a NORMAL start adds one finished part to the lesson in lessonsRepository, and a
 * repeat-all start records the repeat in preferences.
 */
package org.daldafen.ui.lesson.general.listening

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
import org.daldafen.utils.HOW_MANY_PARTS_IN_LISTENING_LESSON
import org.daldafen.utils.Event
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_LISTENING_LESSON
import org.daldafen.utils.getSounds
import org.daldafen.utils.getTextFromViewModel
import org.daldafen.utils.ad.ActionAfterAd
import org.daldafen.utils.ad.AdUtils
import org.daldafen.utils.ad.ShowAdHelper
import org.daldafen.utils.analytics.AnalyticUtils

@HiltViewModel
class ListeningLessonViewModel @Inject constructor(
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
    override val cardManager: ListeningLessonCardManager
) : LessonViewModel(
    application
) {

    companion object {
        const val TAG = "ListeningLessonViewModel"

    }

    override val fullScreenAd: Nothing? = null
    override val showSkipSoundButton = false
    override val actionPointsType: ActionPointsType = ActionPointsType.LESSON_LISTENING
    override val activityType: ActivityType = ActivityType.LISTENING
    override val lessonType: LessonType = LessonType.LISTENING
    override val welcomeScreenWarningMessageRes: Int = 0
    /**
     * Read from the remote value on first access. The howManyCardsInLesson initializer below reads
     * it during construction, so in practice it is fetched as soon as the view model is built.
     */
    override val maxNumberOfCardsInLesson: Int by lazy { getRemoteValue(HOW_MANY_ROUNDS_IN_LISTENING_LESSON) }
    override val howManyCardsInLesson = maxNumberOfCardsInLesson
    override val correctAnswerSound = SoundCorrectAnswer.SOUND_2
    override val isShowHelp: Boolean = true
    override var isShowSkipSoundButtonInLesson: Boolean = false

    override val loadingScreenAnimationRes = R.raw.l_load_lesson_guy_in_the_phone

    override val progressBehaviorWhenWrongAnswer: LessonProgressBehaviorWhenWrongAnswer = LessonProgressBehaviorWhenWrongAnswer.REDUCE
    /**
     * Stays null when init gets a null lessonCode. Every member here checks it with ?. or ?:,
     * except the NORMAL branch in init.
     */
    private var lesson: Lesson? = null

    private var startLessonType: StartLessonType = StartLessonType.NORMAL

    /**
     * Adds one to the finished part count and writes the lesson back, so 2 becomes 3. With no
     * lesson loaded, nothing is changed or written.
     */
    private suspend fun finishLessonPart() {
        lesson?.listeningPartsFinished = lesson?.listeningPartsFinished?.plus(1) ?: 0
        lesson?.let { lessonsRepository.update(it) }
    }

    override fun chooseNextCard(previousAnswerResult: Answer) {
        isNextButtonEnable = true
        // Uses integer division. With 10 cards, hard cards are allowed once progressValue passes
        // 5. The flag is only ever set here, never cleared.
        if (progressValue > howManyCardsInLesson / 2) { // after half of lesson user can get hard cards to improve them
            cardManager.isShowHardCards = true
        }
        // While correcting, progressValue indexes wrongAnswersList. When it reaches the list size,
        // the part result is shown instead of another card.
        if (isCorrectingWrongAnswers) {
            if (progressValue >= wrongAnswersList.size) {
                showLessonPartResult()
                return
            }
            currentDataModel = wrongAnswersList[progressValue]
        } else {
            // With 10 cards, progressValue 10 ends the lesson as passed rather than fetching an
            // eleventh card.
            if (progressValue >= howManyCardsInLesson) {
                finishLesson(true)
                return
            }

            // Both calls get the same callback, which loads sounds for the given list in the
            // user's language variant on viewModelScope. nextCard runs before the current card is
            // read.
            cardManager.nextCard { list -> viewModelScope.launch { getSounds(getApplication(), analytic, list, preferences.languageVariant) } }
            currentDataModel = cardManager.getCurrentCardFromBeginningCards { list -> viewModelScope.launch { getSounds(getApplication(), analytic, list, preferences.languageVariant) } }
        }
        showCard()
    }


    override fun finishLessonAfterComplete(actionAfterAd: ActionAfterAd) {
        showAd.value = Event(ShowAdHelper(adUtils, null, actionAfterAd))
    }

    override fun finishLessonLog(isPass: Boolean) {
        // Only NORMAL starts report the end of a part, together with the updated finished count.
        if (startLessonType == StartLessonType.NORMAL) {
            lesson?.let { analytic.lessonPartEnd(lessonType, it.lessonCode, it.listeningPartsFinished) }
        }
    }

    /**
     * Repeat is offered for every start type except NORMAL.
     */
    override val canRepeatLesson: Boolean
        get() = startLessonType != StartLessonType.NORMAL
    override val code: String
        get() = "Lesson: $startLessonType - ${lesson?.lessonCode}"
    override val lessonIconRes: Int
        get() = lesson?.lessonName?.iconRes ?: 0
    override val lessonName: String
        get() = when (startLessonType) {
            // NORMAL shows the lesson and part number, REPEAT_ONE_LESSON shows the repeat title,
            // and every other type falls back to the generic listening title.
            StartLessonType.NORMAL -> lesson?.getLessonNumberWithPartNumber(getApplication(), preferences, TreeCardType.LISTENING_LESSON, LessonType.LISTENING) ?: ""
            StartLessonType.REPEAT_ONE_LESSON -> lesson?.getRepeatLessonName(getApplication(), preferences, TreeCardType.LISTENING_LESSON) ?: ""
            else -> getTextFromViewModel(getApplication(), R.string.title_listening)
        }


    /**
     * The view is stored at once, but loading happens in a coroutine. A non-null lessonCode must
     * exist in the repository, and a NORMAL start needs a lessonCode, because both cases use !!.
     */
    fun init(view: LessonActivityListener, lessonCode: String?, startLessonTypeInit: StartLessonType) {
        this.view = view
        viewModelScope.launch {
            lessonCode?.let { lesson = lessonsRepository.getLessonByLessonCode(it)!! }
            // A NORMAL start on a lesson whose finished parts have reached
            // HOW_MANY_PARTS_IN_LISTENING_LESSON is turned into REPEAT_ONE_LESSON. That way a
            // completed lesson is replayed without counting more parts.
            startLessonType = if (startLessonTypeInit == StartLessonType.NORMAL) {
                if (lesson!!.listeningPartsFinished >= HOW_MANY_PARTS_IN_LISTENING_LESSON)
                    StartLessonType.REPEAT_ONE_LESSON
                else startLessonTypeInit
            } else startLessonTypeInit
            // Runs only after lesson and startLessonType are set, because the base flow reads them
            // through the overridden members.
            init()
        }
    }

    override suspend fun initCardManager() {
        // Passes an empty code when no lesson is loaded. The manager is initialised, loads its
        // data, and only then prepares the new lesson.
        cardManager.init(getApplication(), lesson?.lessonCode ?: "", startLessonType)
        cardManager.getAllData()
        cardManager.prepareNewLesson()
    }

    /**
     * A next part exists only on a NORMAL start while the finished parts are below the limit, for
     * example 1 of 3.
     */
    override val isNextLessonExist: Boolean get() {
        if (startLessonType == StartLessonType.NORMAL && lesson != null) {
            if (lesson!!.listeningPartsFinished < HOW_MANY_PARTS_IN_LISTENING_LESSON) return true
        }
        return false
    }


    /**
     * The cloud update is keyed by lesson code and is skipped when no lesson is loaded.
     */
    override suspend fun saveResultInCloud() {
        lesson?.let { firestoreHelper.updateLesson(it.lessonCode) }
    }

    override suspend fun saveResultInDb() {
        // Only NORMAL advances the part count. REPEAT_ALL_LESSONS stores the listening repeat type
        // and the current time. REPEAT_ONE_LESSON and any other type save nothing.
        when (startLessonType) {
            StartLessonType.NORMAL -> finishLessonPart()
            StartLessonType.REPEAT_ALL_LESSONS -> {
                preferences.lastRepeatAllLessonType = RepeatAllLessonType.LISTENING
                preferences.lastDateWhenRepeatedAllListening = Date()
            }
            else -> {}
        }
    }

    override fun startNewLessonLog() {
        if (startLessonType == StartLessonType.NORMAL) {
            lesson?.let {
                // Tags crash reports with the current lesson code before the start is logged.
                FirebaseCrashlytics.getInstance().setCustomKey("LISTENING_LESSON", it.lessonCode)
                analytic.lessonPartStart(lessonType, it.lessonCode, it.listeningPartsFinished)
            }
        }
    }
}
