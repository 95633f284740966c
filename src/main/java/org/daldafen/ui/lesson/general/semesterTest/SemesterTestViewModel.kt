/*
 * Runs the sentence-building round of a semester test as a Hilt view model built on
 * LessonViewModel, giving fixed settings and overriding the hooks the base class calls. The
 * activity first calls init with the semester number and the lesson and grammar codes. That call
 * loads the SemesterTest row in a coroutine and then hands control to the base class's init.
 * chooseNextCard then serves either a stored wrong answer or a fresh card from
 * SemesterTestCardManager. saveResultInDb marks the semester's sentence part as passed.
 */
package org.daldafen.ui.lesson.general.semesterTest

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
import org.daldafen.data.model.room.SemesterTest
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.ActivityType
import org.daldafen.data.model.types.LessonProgressBehaviorWhenWrongAnswer
import org.daldafen.data.model.types.LessonStatus
import org.daldafen.data.model.types.SoundCorrectAnswer
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.data.remote.cloud.FirestoreUserData
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.lesson.general.Answer
import org.daldafen.ui.lesson.general.LessonActivityListener
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.ui.lesson.general.LessonViewModel
import org.daldafen.utils.Event
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_SEMESTER_TEST_SENTENCES
import org.daldafen.utils.ad.ActionAfterAd
import org.daldafen.utils.ad.AdUtils
import org.daldafen.utils.ad.ShowAdHelper
import org.daldafen.utils.analytics.AnalyticUtils
import org.daldafen.utils.getSounds

@HiltViewModel
class SemesterTestViewModel @Inject constructor(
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
    override val cardManager: SemesterTestCardManager
) : LessonViewModel(application) {

    override val activityType: ActivityType = ActivityType.TEST
    override val actionPointsType: ActionPointsType = ActionPointsType.SEMESTER_TEST
    override val lessonType: LessonType = LessonType.SEMESTER_TEST
    /**
     * Read once when the view model is built, so a later change to the remote value only affects
     * view models created afterwards.
     */
    override val maxNumberOfCardsInLesson: Int = getRemoteValue(HOW_MANY_ROUNDS_IN_SEMESTER_TEST_SENTENCES).toInt()
    /**
     * Equal to the maximum, so every semester test plays the full remote count of cards.
     */
    override val howManyCardsInLesson: Int = maxNumberOfCardsInLesson
    override val correctAnswerSound: SoundCorrectAnswer = SoundCorrectAnswer.SOUND_2
    override val loadingScreenAnimationRes: Int = R.raw.l_load_lesson_guy_in_the_phone

    override var lessonIconRes: Int = 0
    override var welcomeScreenWarningMessageRes: Int = 0
    override var isNextLessonExist: Boolean = false
    /**
     * No ad object is kept here; finishLessonAfterComplete builds its own ShowAdHelper with a null
     * second argument.
     */
    override val fullScreenAd = null
    override var isShowHelp: Boolean = false
    override var canRepeatLesson: Boolean = false
    override val progressBehaviorWhenWrongAnswer = LessonProgressBehaviorWhenWrongAnswer.REDUCE
    override val showSkipSoundButton: Boolean = true


    /**
     * Assigned only inside the coroutine launched by init, so any hook that reads it before that
     * load finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var semester: SemesterTest
    private var semesterNumber: Int = 0
    private lateinit var lessonsCodes: List<String>
    private lateinit var grammarsCodes: List<String>

    /**
     * The view and the three plain fields are set at once, but semester arrives later, so the base
     * init runs only after the repository lookup returns.
     */
    fun init(view: LessonActivityListener, semesterNumber: Int, lessonsCodes: List<String>, grammarsCodes: List<String>) {
        this.view = view
        this.semesterNumber = semesterNumber
        this.lessonsCodes = lessonsCodes
        this.grammarsCodes = grammarsCodes
        viewModelScope.launch {
            // The !! throws inside the coroutine if no test row exists for this semester number.
            this@SemesterTestViewModel.semester = semesterTestsRepository.getSemesterTestBySemesterNumber(semesterNumber)!!
            init()
        }

    }

    /**
     * The manager gets the semester and the lesson codes only; grammarsCodes is stored by init but
     * not passed here.
     */
    override suspend fun initCardManager() {
        cardManager.init(getApplication(), semester, lessonsCodes)
        cardManager.getAllData()
        cardManager.prepareNewLesson()
    }

    override fun chooseNextCard(previousAnswerResult: Answer) {
        isNextButtonEnable = true
        // Integer division: with 10 cards the threshold is 5, so hard cards switch on once
        // progressValue reaches 6; nothing here switches them off again.
        if (progressValue > (howManyCardsInLesson / 2)) {
            cardManager.isShowHardCards = true
        }

        // While correcting, progressValue indexes wrongAnswersList; when it reaches the list size,
        // the part result is shown instead of another card.
        if (isCorrectingWrongAnswers) {
            if (progressValue >= wrongAnswersList.size) {
                showLessonPartResult()
                return
            }
            currentDataModel = wrongAnswersList[progressValue]
        }

        else {
            // The regular round ends after howManyCardsInLesson cards, and finishLesson is called
            // with true.
            if (progressValue >= howManyCardsInLesson) {
                finishLesson(true)
                return
            }

            // preload sounds without waiting for them
            cardManager.nextCard { sounds ->
                viewModelScope.launch { getSounds(getApplication(), analytic, sounds, preferences.languageVariant) }
            }
            // Both card calls pass a callback that starts sound loading in viewModelScope without
            // waiting, so the card is shown while its sounds may still be loading.
            currentDataModel = cardManager.getCurrentCardFromBeginningCards { sounds ->
                viewModelScope.launch { getSounds(getApplication(), analytic, sounds, preferences.languageVariant) }
            }

        }
        showCard()
    }

    override val lessonName: String
        get() = getApplication<Application>().resources.getString(R.string.build_sentences)

    override suspend fun saveResultInCloud() {
        firestoreHelper.updateDataInCloud(FirestoreUserData.SEMESTER_TEST)
    }

    override suspend fun saveResultInDb() {
        // Only AVAILABLE or NOT_AVAILABLE are promoted to READY_TO_FINISH, so a status that is
        // already further along is kept. isSentencesPass is set in every case.
        if (semester.status == LessonStatus.AVAILABLE || semester.status == LessonStatus.NOT_AVAILABLE)
            semester.status = LessonStatus.READY_TO_FINISH
        semester.isSentencesPass = true
        semesterTestsRepository.update(semester)
    }

    override fun finishLessonAfterComplete(actionAfterAd: ActionAfterAd) {
        showAd.value = Event(ShowAdHelper(adUtils, null, actionAfterAd))
    }

    override fun startNewLessonLog() {
        // This uses the loaded row's semesterNumber, while finishLessonLog uses the field given to
        // init. The two match when the repository returns the row for that number.
        FirebaseCrashlytics.getInstance().setCustomKey("SEMESTER_TEST", semester.semesterNumber)
        analytic.semesterTestStart(semester.semesterNumber)
    }

    override fun finishLessonLog(isPass: Boolean) {
        analytic.semesterTestEnd(semesterNumber, isPass)
    }

    /**
     * Identifies this lesson by semester, for example "Semester: 3" when init received 3.
     */
    override val code: String
        get() = "Semester: $semesterNumber"

    companion object {
        const val TAG = "SemesterTestViewModel"
    }

}
