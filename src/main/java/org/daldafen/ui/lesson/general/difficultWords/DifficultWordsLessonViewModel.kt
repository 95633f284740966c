/*
 * Runs the difficult-words lesson by filling in the fixed settings and hooks that LessonViewModel
 * asks for, and handing card selection to DifficultWordsLessonCardManager. The screen calls
 * initViewModel first, which stores the listener and then starts the shared init flow in
 * viewModelScope. That flow calls initCardManager to load the data. Each answer then goes through
 * chooseNextCard, which either shows the manager's next card or finishes the lesson. Saving a
 * result stores nothing in the cloud; it only records whether enough difficult words remain for
 * another lesson.
 */
package org.daldafen.ui.lesson.general.difficultWords

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draritro.english_words.R
import dagger.hilt.android.lifecycle.HiltViewModel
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
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.ActivityType
import org.daldafen.data.model.types.LessonProgressBehaviorWhenWrongAnswer
import org.daldafen.data.model.types.SoundCorrectAnswer
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.ui.lesson.general.Answer
import org.daldafen.ui.lesson.general.LessonActivityListener
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.ui.lesson.general.LessonViewModel
import org.daldafen.utils.HOW_MANY_DIFFICULT_WORDS_IN_LESSON
import org.daldafen.utils.Event
import org.daldafen.utils.ad.ActionAfterAd
import org.daldafen.utils.ad.AdUtils
import org.daldafen.utils.ad.ShowAdHelper
import org.daldafen.utils.analytics.AnalyticUtils

@HiltViewModel
class DifficultWordsLessonViewModel @Inject constructor(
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
    override val cardManager: DifficultWordsLessonCardManager
) : LessonViewModel(application) {

    override val activityType = ActivityType.DIFFICULT_WORDS
    override val actionPointsType = ActionPointsType.DIFFICULT_WORDS
    override val lessonName: String
        get() = getApplication<Application>().resources.getString(R.string.title_difficult_words)
    override val lessonType = LessonType.DIFFICULT_WORDS
    override val lessonIconRes: Int = 0
    override val welcomeScreenWarningMessageRes: Int = 0
    override val maxNumberOfCardsInLesson = 12
    /**
     * The lesson length always equals the cap of 12, so chooseNextCard ends the lesson once
     * progressValue reaches 12.
     */
    override val howManyCardsInLesson: Int = maxNumberOfCardsInLesson
    override val correctAnswerSound = SoundCorrectAnswer.SOUND_2
    override val canRepeatLesson: Boolean = false
    override val fullScreenAd: Nothing? = null
    /**
     * This stays false until saveResultInDb sets it, so read it only after the result has been
     * saved.
     */
    override var isNextLessonExist: Boolean = false

    override val loadingScreenAnimationRes = (R.raw.l_load_lesson_guy_in_the_phone)


    override var isShowSkipSoundButtonInLesson = false

    override val code: String = "Difficult words"
    /**
     * With NOTHING, a wrong answer leaves the progress count unchanged.
     */
    override val progressBehaviorWhenWrongAnswer = LessonProgressBehaviorWhenWrongAnswer.NOTHING
    override val showSkipSoundButton = true
    override val isShowHelp = true

    /**
     * The view must be set before init is launched, because the shared init flow can call back
     * into it.
     */
    fun initViewModel(view: LessonActivityListener) {
        this.view = view
        viewModelScope.launch {
            this@DifficultWordsLessonViewModel.init()
        }
    }

    /**
     * The manager must be initialised with the Application before getAllData runs.
     * prepareNewLesson must come last because it works on the loaded data.
     */
    override suspend fun initCardManager() {
        cardManager.initCardManager(getApplication())
        cardManager.getAllData()
        cardManager.prepareNewLesson()
    }

    override fun startNewLessonLog() {
        FirebaseCrashlytics.getInstance().setCustomKey("DIFFICULT_WORDS", 0)
        analytic.lessonPartStart(lessonType, "", 0)
    }

    override fun finishLessonLog(isPass: Boolean) {
        analytic.lessonPartEnd(lessonType, "", 0)
    }

    /**
     * No full-screen ad is configured here, so the ad request carries null for that slot. The
     * caller's actionAfterAd still runs through the helper.
     */
    override fun finishLessonAfterComplete(actionAfterAd: ActionAfterAd) {
        showAd.value = Event(ShowAdHelper(adUtils, null, actionAfterAd))
    }

    override suspend fun saveResultInCloud() {
        // Difficult words lessons keep no result in the cloud
    }

    /**
     * For example, if the threshold is 10, then nine stored difficult words leave no next lesson,
     * while ten or more allow one.
     */
    override suspend fun saveResultInDb() {
        isNextLessonExist = wordsRepository.getDifficultWords().size >= HOW_MANY_DIFFICULT_WORDS_IN_LESSON
    }

    override fun chooseNextCard(previousAnswerResult: Answer) {
        isNextButtonEnable = true
        // The manager's progress is synced before it picks the next card, so its choice sees the
        // current count.
        cardManager.progress = progressValue
        val card = cardManager.chooseNextCard(
            previousAnswerResult,
            currentDataModel,
            progressValue,
            howManyCardsInLesson
        )
        // The lesson finishes as a pass in three cases: progress has reached the lesson length,
        // the manager returned no card, or the card's data is marked incorrect. For example, at
        // progressValue 12 the lesson finishes even when a valid card exists.
        if (progressValue < howManyCardsInLesson && card != null && card.isCorrectData) {
            currentDataModel = card
            showCard()
        } else {
            finishLesson(true)
        }
    }

    companion object {
        const val TAG = "DifficultWordsLessonViewModel"
    }
}
