/*
 * Runs a lesson that replays answers the user got wrong before, on top of the shared
 * LessonViewModel flow. After initCardManager loads and prepares the cards, the card manager hands
 * them out one at a time. Each card answered correctly is deleted from the wrong-answer
 * repository, so it leaves the stored pool. When the manager runs out, cards missed again in this
 * session are retried until progress reaches howManyCardsInLesson; then the lesson finishes, an ad
 * is requested, and isNextLessonExist records whether any stored wrong answers remain.
 */
package org.daldafen.ui.lesson.general.wrongAnswers

import android.app.Application
import androidx.lifecycle.viewModelScope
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
import org.daldafen.data.model.types.AnswerValidity
import org.daldafen.data.model.types.LessonProgressBehaviorWhenWrongAnswer
import org.daldafen.data.model.types.SoundCorrectAnswer
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.lesson.general.Answer
import org.daldafen.ui.lesson.general.LessonActivityListener
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.ui.lesson.general.LessonViewModel
import org.daldafen.utils.Event
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_WRONG_ANSWERS_LESSON
import org.daldafen.utils.ad.ActionAfterAd
import org.daldafen.utils.ad.AdUtils
import org.daldafen.utils.ad.ShowAdHelper
import org.daldafen.utils.analytics.AnalyticUtils

@HiltViewModel
class WrongAnswersViewModel @Inject constructor(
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
    override val cardManager: WrongAnswersCardManager

    ) : LessonViewModel(application) {

    companion object {
        const val TAG = "WrongAnswersViewModel"
    }

    override val lessonType: LessonType
        get() = LessonType.WRONG_ANSWERS

    override val code = "Wrong answers"

    override val lessonName: String
        get() = getApplication<Application>().resources.getString(R.string.title_wrong_answers)

    override val actionPointsType = ActionPointsType.WRONG_ANSWERS

    override val activityType = ActivityType.TEST

    override val lessonIconRes = 0

    override val welcomeScreenWarningMessageRes = 0

    override val canRepeatLesson = false

    override val showSkipSoundButton = false

    override val fullScreenAd = null

    /**
     * Read lazily from the remote value, and only when init copies it into howManyCardsInLesson.
     */
    override val maxNumberOfCardsInLesson: Int by lazy {
        getRemoteValue(HOW_MANY_ROUNDS_IN_WRONG_ANSWERS_LESSON)
    }

    /**
     * Starts as the remote maximum, then initCardManager replaces it with the real card count:
     * with a remote value of 20 and 7 stored cards, it ends up as 7.
     */
    override var howManyCardsInLesson: Int = 0

    override var isNextLessonExist: Boolean = false

    override val correctAnswerSound = SoundCorrectAnswer.SOUND_2

    override val isShowHelp = true

    override val loadingScreenAnimationRes = R.raw.l_load_lesson_developer

    override val progressBehaviorWhenWrongAnswer = LessonProgressBehaviorWhenWrongAnswer.NOTHING

    /**
     * The stored row is deleted in viewModelScope so the database write does not hold up the
     * shared success handling that follows.
     */
    override fun cardSuccess(userAnswer: String?, answerValidity: AnswerValidity) {
        viewModelScope.launch {
            wrongAnswerRepository.delete(currentDataModel)
        }
        super.cardSuccess(userAnswer, answerValidity)
    }

    /**
     * This reads the lazy remote maximum at construction, before any cards are loaded.
     */
    init {
        howManyCardsInLesson = maxNumberOfCardsInLesson
    }

    override var isShowSkipSoundButtonInLesson = false


    /**
     * The Next button is enabled on every path, including the ones that finish the lesson.
     */
    override fun chooseNextCard(previousAnswerResult: Answer) {
        isNextButtonEnable = true

        if (cardManager.isHaveMoreCards()) {
            currentDataModel = cardManager.getNextCard()
        } else {
            // If the manager is empty and nothing was missed this session, the lesson passes at
            // once.
            if (wrongAnswersList.isEmpty()) {
                finishLesson(true)
                return
            }
            isCorrectingWrongAnswers = true
            val nextWrongCard = this.nextWrongCard

            // Retries continue only while progress is below the card count and the retried card
            // has valid data: at progress 5 of 7 a valid card is shown, and at 7 of 7 the lesson
            // finishes.
            if (progressValue < howManyCardsInLesson && nextWrongCard.isCorrectData) {
                currentDataModel = nextWrongCard
                showCard()
                return
            } else {
                finishLesson(true)
                return
            }
        }

        showCard()
    }

    /**
     * The order matters: the manager needs a context before it can load data, and it must load
     * data before it prepares the lesson, so allCards.size is only read once it has been filled.
     */
    override suspend fun initCardManager() {
        cardManager.init(getApplication())
        cardManager.getAllData()
        cardManager.prepareNewLesson()
        howManyCardsInLesson = cardManager.allCards.size
    }

    /**
     * The view is set before init is launched, because the shared init flow reports to it.
     */
    fun initThis(view: LessonActivityListener) {
        this.view = view
        viewModelScope.launch {
            init()
        }
    }

    /**
     * Instead of moving on directly, this emits an ad request through showAd that carries the
     * action to run after the ad.
     */
    override fun finishLessonAfterComplete(actionAfterAd: ActionAfterAd) {
        showAd.value = Event(
            ShowAdHelper(adUtils, null, actionAfterAd)
        )
    }

    override fun finishLessonLog(isPass: Boolean) {
        analytic.wrongAnswersEnd()
    }

    /**
     * This lesson type stores nothing in the cloud.
     */
    override suspend fun saveResultInCloud() {

    }

    /**
     * Nothing is written here: correct cards were already deleted, so any rows that remain mean
     * another session is possible.
     */
    override suspend fun saveResultInDb() {
        isNextLessonExist = wrongAnswerRepository.getAll().isNotEmpty()
    }

    override fun startNewLessonLog() {
        analytic.wrongAnswersStart()
    }
}
