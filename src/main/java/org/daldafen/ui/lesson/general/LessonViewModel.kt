/*
 * Runs a lesson as a sequence of cards and then a chain of result screens, as the shared base that
 * each lesson kind extends with its own repositories, card manager and card choice. init and
 * startLesson prepare the lesson; the abstract chooseNextCard picks each card; showCard displays
 * it; cardSuccess and cardFailure score the answer and show a popup whose close action asks for
 * the next card. The UI is driven two ways: by direct calls on the LessonActivityListener held in
 * view, and by LiveData Event fields it observes for dialogs, ads, keyboard, loading and
 * vibration. currentScreenType records which screen is in front and decides what onBackClick does.
 * isPopUpEnable locks answering from the moment an answer is handled until the next card is shown.
 */
package org.daldafen.ui.lesson.general

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.VibrationEffect
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draritro.english_words.R
import java.util.Date
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository
import org.daldafen.data.local.db.info.SentencesRepository
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.SemesterTestRepository
import org.daldafen.data.local.db.progress.WrongAnswerRepository
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.ActivityType
import org.daldafen.data.model.types.AdType
import org.daldafen.data.model.types.AnswerValidity
import org.daldafen.data.model.types.DialogType
import org.daldafen.data.model.types.LessonGameOrTest
import org.daldafen.data.model.types.LessonProgressBehaviorWhenWrongAnswer
import org.daldafen.data.model.types.ProScreenOrigin
import org.daldafen.data.model.types.ReadTextStatus
import org.daldafen.data.model.types.RewardedAdType
import org.daldafen.data.model.types.Sound
import org.daldafen.data.model.types.SoundCorrectAnswer
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.ui.common.result.ChangeDailyGoalFragment
import org.daldafen.ui.common.result.ResultDailyGoalCardFragment
import org.daldafen.ui.common.result.ResultListener
import org.daldafen.ui.common.result.ResultPointsCardFragment
import org.daldafen.ui.common.result.ResultStreakFragment
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.dialog.bottom.BasicBottomDialog
import org.daldafen.ui.dialog.bottom.NoMoreHeartsBottomDialog
import org.daldafen.ui.dialog.center.BasicCenterDialog
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.lesson.general.cardFragments.BaseLessonCardFragment
import org.daldafen.ui.common.ProWithMessageFragment
import org.daldafen.utils.ANSWER_SPEAK_DELAY
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.MAX_WORD_PROGRESS
import org.daldafen.utils.MIN_PROGRESS_TO_SHOW_ADS
import org.daldafen.utils.WORD_DIFFICULTY_LEVEL
import org.daldafen.utils.Event
import org.daldafen.utils.ShowAds
import org.daldafen.utils.animateWordProgressIcon
import org.daldafen.utils.getLessonCardFragment
import org.daldafen.utils.getWordProgressIconRes
import org.daldafen.utils.ad.ActionAfterAd
import org.daldafen.utils.ad.AdListener
import org.daldafen.utils.ad.AdUtils
import org.daldafen.utils.ad.LoadAdHelper
import org.daldafen.utils.ad.ShowAdHelper
import org.daldafen.utils.ad.adFragment.AdFragment
import org.daldafen.utils.analytics.AnalyticUtils

/**
 * Subclasses supply the data sources, the card manager and the lesson settings, and decide the
 * card order through chooseNextCard; this class owns scoring, hearts, result screens and ad flow.
 */
abstract class LessonViewModel(application: Application) :
    AndroidViewModel(application), ResultListener, AdListener {

    /*Values used for all lesson types*/

    //values used during any lesson
    var howManyWrongAnswers = 0
    /**
     * Rises by one on every correct answer; on a wrong answer it follows
     * progressBehaviorWhenWrongAnswer. It is drawn in the progress bar, compared with
     * MIN_PROGRESS_TO_SHOW_ADS on back press, and reported to analytics when the lesson screen is
     * hidden mid-lesson.
     */
    internal var progressValue = 0
    /**
     * Hearts counter used only when isShowExtraHearts is true; once it reaches 0 or less, closing
     * a failure popup ends the lesson as failed.
     */
    var extraHearts = 0
    /**
     * Set by finishLesson; on the PRO_IN_LESSON screen it decides whether back leads to the
     * results or returns to the card.
     */
    var isLessonPartFinished = false

    /**
     * Cursor into wrongAnswersList read by nextWrongCard; it advances on each failure while wrong
     * answers are being corrected.
     */
    internal var wrongAnswerIndex = 0
    /**
     * Failed cards waiting to be retried: cardFailure adds a copy unless an equal entry is
     * present, and cardSuccess removes the answered card. Its size also lowers the score
     * percentage on the results card.
     */
    protected val wrongAnswersList = mutableListOf<LessonDataModel>()
    /**
     * Set by initFixMistakes; while true, wrong answers neither raise howManyWrongAnswers nor
     * advance progress in GROW mode.
     */
    internal var isFixingMistakes = false
    /**
     * While true, a failure only moves wrongAnswerIndex on instead of recording the card again,
     * and REDUCE mode leaves progress unchanged.
     */
    internal var isCorrectingWrongAnswers = false

    //set values used during any lesson
    private var isLastAnswerCorrect = false
    /**
     * Streak of correct answers passed to updateProgressBar; any failure resets it to 0.
     */
    var correctAnswersInRow = 0
    var lastCorrectAnswerPosition = 0

    //setup values used during any lesson
    internal var isPopUpEnable = false
    private var isNextBtnShown = false

    //setup living components
    internal lateinit var view: LessonActivityListener
    /**
     * Set by showDaldafenAd; on the AD screen, back only works once its isTimerFinished is true.
     */
    var adFragment: AdFragment? = null

    open var gameLevel: GameLevel = GameLevel.EASY

    /**
     * Backing field so that reading an unset card fails with a clear message instead of a plain
     * null error.
     */
    private var _currentDataModel: LessonDataModel? = null

    /**
     * Every card handed to the lesson passes through here.
     */
    var currentDataModel: LessonDataModel
        get() {
            if (_currentDataModel == null) {
                // Throws UninitializedPropertyAccessException when no card has been set yet, so
                // card helpers must not run before chooseNextCard has assigned one.
                throw UninitializedPropertyAccessException("currentDataModel has not been initialized")
            } else return _currentDataModel!!
        }
        set(value) {
            // Each assignment is written to Logcat and to the Crashlytics log, so a crash report
            // shows the trail of cards that came before it.
            Log.d(TAG, "currentDataModel: $value")
            FirebaseCrashlytics.getInstance()
                .log("$TAG -> currentDataModel: $value")
            _currentDataModel = value
        }

    /**
     * Cleared when an answer is handled; onNextClick ignores clicks while it is false.
     */
    internal var isNextButtonEnable = true

    /**
     * Fragment built by showCard for the current card; it is shown again when the user returns
     * from the pro screen or when part results are shown.
     */
    private var currentFragment: BaseLessonCardFragment? = null


    /**
     * On back without the leave dialog, picks startMainActivity over a plain goBack.
     */
    internal var isReturnToMainActivity = false
    /**
     * True only for the first run after init. startLesson then shows a Begin button; on repeats it
     * moves straight to a card through neutralAnswer.
     */
    var isFirstRound = true
    /**
     * Millis when the lesson screen was shown, or 0 when it was not shown on the LESSON screen.
     * Readers take a snapshot and reset it to 0, so the same span is not passed on twice.
     */
    var startActivityTime = 0L
    /**
     * Selects the branch taken by onBackClick; each screen-showing method sets it.
     */
    var currentScreenType = LessonScreenType.LESSON

    //Events
    val startNextLessonDifferentType = MutableLiveData<Event<Triple<String, LessonGameOrTest, GameLevel>>>()
    /**
     * Filled by setReadTextStatus for observers of speech state.
     */
    val updateSpeakStatus = MutableLiveData<Event<ReadTextStatus>>()
    val showKeyboard = MutableLiveData<Event<Boolean>>()
    val showAd = MutableLiveData<Event<ShowAdHelper>>()
    val loadAd = MutableLiveData<Event<LoadAdHelper>>()
    /**
     * Carries the ad kind and the action to run once the reward is earned.
     */
    val showRewardedAd = MutableLiveData<Event<Pair<RewardedAdType, () -> Unit>>>()
    val setAnswersClickable = MutableLiveData<Event<Boolean>>()
    /**
     * The dialog paired with dialogType.name as its tag.
     */
    val showDialog = MutableLiveData<Event<Pair<DialogFragment, String>>>()
    /**
     * Carries a VibrationEffect.Composition primitive id; only emitted on API levels that define
     * that primitive.
     */
    val vibrate = MutableLiveData<Event<Int>>()

    /**
     * Emitted with false once the first round has loaded.
     */
    val showLoading = MutableLiveData<Event<Boolean>>()

    abstract val preferences: MainPreferences

    abstract val lessonType: LessonType

    abstract val activityType: ActivityType

    abstract val actionPointsType: ActionPointsType

    abstract val correctAnswerSound: SoundCorrectAnswer

    abstract val lessonName: String

    abstract val adUtils: AdUtils

    /**
     * When true, the lesson uses its own extraHearts counter; the stored heart count in
     * preferences is then not checked for failures or for the lost-first-heart dialog.
     */
    protected open val isShowExtraHearts: Boolean = false

    protected open val isShowHeartIcon: Boolean = true

    abstract val lessonIconRes: Int

    abstract val cardManager: LessonCardManager

    abstract val welcomeScreenWarningMessageRes: Int

    abstract val loadingScreenAnimationRes: Int

    abstract val code: String

    abstract val fullScreenAd: String?

    abstract val maxNumberOfCardsInLesson: Int

    abstract val howManyCardsInLesson: Int

    abstract val dailyProgressRepository: DailyProgressRepository

    abstract val lessonsRepository: LessonsRepository

    abstract val semesterTestsRepository: SemesterTestRepository

    abstract val wrongAnswerRepository: WrongAnswerRepository

    abstract val wordsRepository: WordsRepository

    abstract val sentencesRepository: SentencesRepository

    abstract val grammarSingleQuestionRepository: GrammarSingleQuestionRepository

    abstract val firestoreHelper: FirestoreHelper

    abstract val analytic: AnalyticUtils

    companion object {
        const val TAG = "LessonViewModel"
    }

    /**
     * REDUCE and GROW change progress on a wrong answer; any other value leaves it unchanged.
     */
    abstract val progressBehaviorWhenWrongAnswer: LessonProgressBehaviorWhenWrongAnswer

    abstract val canRepeatLesson: Boolean

    abstract suspend fun initCardManager()

    abstract suspend fun saveResultInCloud()

    abstract suspend fun saveResultInDb()

    abstract fun startNewLessonLog()

    abstract val isNextLessonExist: Boolean

    /**
     * Open for subclasses, but cardFailure and onRepeatClick read IS_DALDAFEN_PRO directly, so an
     * override does not change those two checks.
     */
    protected open val isNotPro: Boolean
        get() = !IS_DALDAFEN_PRO

    /**
     * Called with the result of the answer just closed (CORRECT, WRONG or NEUTRAL); it is expected
     * to set currentDataModel and show the card.
     */
    abstract fun chooseNextCard(previousAnswerResult: Answer)

    /**
     * Cycles through wrongAnswersList: when the index runs past the end it wraps to 0, so with 3
     * entries an index of 3 returns the first entry. An empty list makes the read throw.
     */
    val nextWrongCard: LessonDataModel
        get() {
            if (wrongAnswerIndex >= wrongAnswersList.size) {
                wrongAnswerIndex = 0
            }
            return wrongAnswersList[wrongAnswerIndex]
        }

    abstract val isShowHelp: Boolean

    protected open val isShowSkipSoundButtonInLesson: Boolean = true

    abstract val showSkipSoundButton: Boolean

    /**
     * Order matters: adUtils gets this object as its listener before the lesson starts, so ad
     * callbacks can reach runAfterAd.
     */
    suspend fun init() {
        isFirstRound = true
        adUtils.init(this)
        // Every lesson except spelling games starts with at least one heart, so a user at 0 can
        // still try.
        if (lessonType != LessonType.GAME_SPELLING && preferences.currentNumberOfHearts == 0){
            preferences.currentNumberOfHearts = 1
        }
        startLesson()
    }

    /**
     * Switches scoring to mistake-fixing mode and sizes the progress bar for the given number of
     * cards.
     */
    fun initFixMistakes(maxProgress: Int) {
        isFixingMistakes = true
        view.initProgressBar(maxProgress)
    }

    /**
     * Without pro, hearts are kept in preferences. With pro and extra hearts, the local counter
     * drops instead. With pro and no extra hearts, nothing changes.
     */
    open fun loseLife() {
        when {
            isNotPro -> {
                // The date is stamped only when the first heart leaves a full stock. Example: with
                // 5 of 5 hearts, heartLostDate is set and the count becomes 4; from 4 down the
                // date stays as it is.
                if (preferences.currentNumberOfHearts == preferences.maxNumberOfHearts) {
                    preferences.heartLostDate = Date()
                }
                // Clamped so the count never goes below 0.
                preferences.currentNumberOfHearts =
                    if (preferences.currentNumberOfHearts == 0) 0
                    else preferences.currentNumberOfHearts - 1
                view.refreshHeartsNumber()
            }

            isShowExtraHearts -> {
                extraHearts--
                view.looseHeart(extraHearts)
            }
        }
    }

    /**
     * Closes the card without scoring it and moves on. startLesson also uses it to show the first
     * card of a repeated round.
     */
    fun neutralAnswer() {
        if (isPopUpEnable) return
        analytic.closeLessonCard(code, lessonType, currentDataModel.cardType)
        view.stopSound()
        chooseNextCard(Answer.NEUTRAL)
    }

    fun onBackClick() {
        when (currentScreenType) {
            LessonScreenType.LESSON -> {
                // The leave dialog appears only when ads are always on or progress has reached the
                // ad threshold. Its secondary action shows a full-screen ad that finishes the
                // activity afterwards; otherwise the screen is left at once.
                if (preferences.showAdsMode == ShowAds.ALWAYS_SHOW_ADS || progressValue >= MIN_PROGRESS_TO_SHOW_ADS) showBottomDialog(
                    DialogType.LEAVE_LESSON,
                    onBackClickMainAction
                ) { showAd.value = Event(ShowAdHelper(adUtils, AdType.FULL_SCREEN_AD, ActionAfterAd.FINISH)) }
                else {
                    if (isReturnToMainActivity) view.startMainActivity()
                    else view.goBack()
                }
            }

            // Back from the change-goal or streak screens returns to the daily goal screen.
            LessonScreenType.CHANGE_DAILY_GOAL, LessonScreenType.STREAK -> {
                showDailyGoalScreen()
            }

            LessonScreenType.AD -> {
                // Back is ignored until the ad fragment's timer has finished; then the pending
                // after-ad action runs.
                if (adFragment != null && adFragment!!.isTimerFinished) {
                    adUtils.runActionAfterAd()
                }
            }

            // isPass is the value stored by the last showResultPointsCard call.
            LessonScreenType.PRO_WITH_MESSAGE -> showResultPointsCard(isPass)
            LessonScreenType.PRO_IN_LESSON -> {
                if (isLessonPartFinished) showResultPointsCard(isPass)
                else {
                    // Returning from the in-lesson pro offer restores the card and shows the
                    // no-more-hearts dialog again, because hearts are still empty.
                    currentScreenType = LessonScreenType.LESSON
                    view.showFragment(currentFragment)
                    view.showNoMoreHeartsDialog(getNoMoreHeartsBottomDialog(onBackClickAfterAdAction) { finishLesson(false) })
                    view.showTopContainer(true)
                }
            }

            // On both final screens, back goes through the subclass finish flow with FINISH.
            LessonScreenType.DAILY_GOAL -> finishLessonAfterComplete(ActionAfterAd.FINISH)

            LessonScreenType.RESULTS -> finishLessonAfterComplete(ActionAfterAd.FINISH)
            else -> {}
        }
    }

    /**
     * Forwarded only when the button is enabled and the card fragment's view exists, so early taps
     * do not reach a fragment that is not ready.
     */
    fun onNextClick() {
        if (isNextButtonEnable && currentFragment?.isViewCreated == true) {
            currentFragment?.onNextButtonClick()
        }
    }

    /**
     * ResultListener close goes through the same finish path as back on the results screen.
     */
    override fun onCloseClick() {
        finishLessonAfterComplete(ActionAfterAd.FINISH)

    }

    /**
     * Timing starts only when the lesson screen is showing a card; any other screen stores 0.
     */
    fun onShowLessonScreen() {
        startActivityTime = if (currentScreenType != LessonScreenType.LESSON) 0L else System.currentTimeMillis()
    }

    /**
     * Leaving mid-lesson is reported with the current progress. The snapshot of the start time is
     * taken before the reset, so hideLessonScreenTasks receives the real start.
     */
    fun onHideLessonScreen() {
        if (currentScreenType == LessonScreenType.LESSON) {
            analytic.lessonNotFinished(lessonType, progressValue)
        }

        val startTime = startActivityTime
        startActivityTime = 0L
        if (currentScreenType == LessonScreenType.LESSON) {
            viewModelScope.launch {
                hideLessonScreenTasks(startTime)
            }
        }
    }

    /**
     * Scores a wrong answer. Under the answer lock it logs, plays the sound and vibrates, adjusts
     * progress and counters, records the card for retry, then shows either the failure popup or
     * the no-more-hearts dialog.
     */
    open fun cardFailure(userAnswer: String?) {
        if (isPopUpEnable) return
        isPopUpEnable = true
        isNextButtonEnable = false
        currentDataModel.getCurrentQuestion(preferences.languageVariant)?.let {
            analytic.lessonWrongAnswer(lessonType, it)
        }
        analytic.closeLessonCard(code, lessonType, currentDataModel.cardType)
        playSoundOnCardResult(false)
        vibrate()
        correctAnswersInRow = 0

        // REDUCE lowers progress only right after a correct answer, so a run of mistakes costs one
        // step. Example: at 4, a correct answer makes 5, the next wrong makes 4, and a further
        // wrong keeps 4; the value never drops below 0.
        when (progressBehaviorWhenWrongAnswer) {
            LessonProgressBehaviorWhenWrongAnswer.REDUCE -> {
                if (isLastAnswerCorrect) {
                    if (progressValue > 0 && !isCorrectingWrongAnswers) progressValue--
                }
            }

            // GROW counts a wrong card as passed, so the bar still advances, except while fixing
            // mistakes.
            LessonProgressBehaviorWhenWrongAnswer.GROW -> {
                if (!isFixingMistakes) progressValue++
            }

            else -> {}
        }
        if (!isFixingMistakes) {
            howManyWrongAnswers++
        }

        if (isCorrectingWrongAnswers) {
            wrongAnswerIndex++
        } else {
            //add current card to wrong answers
            if (!wrongAnswersList.contains(currentDataModel)) {
                wrongAnswersList.add(currentDataModel.copy())
            }

            // Word-pair cards are kept only in the in-memory retry list, not in the wrong-answer
            // repository.
            if (currentDataModel.cardType != LessonCardType.WORDS_PAIR
                && currentDataModel.cardType != LessonCardType.WORDS_PAIR_SOUND
            ) {
                viewModelScope.launch {
                    wrongAnswerRepository.addWrongAnswerIfNotExist(currentDataModel)
                }
            }
        }

        view.updateProgressBar(progressValue, false, 0, true)
        view.setNextBtnEnabled(false)
        isLastAnswerCorrect = false

        // Extra-hearts lessons always get the popup. Otherwise, a non-pro user with no hearts gets
        // a dialog whose after-ad action brings back the next button, while closing it ends the
        // lesson as failed.
        if (isShowExtraHearts) showCardFailurePopup(userAnswer)
        else if (preferences.currentNumberOfHearts <= 0 && !IS_DALDAFEN_PRO) {
            view.showNoMoreHeartsDialog(
                getNoMoreHeartsBottomDialog(
                    { view.showNextBtn(true, null, false) },
                    { finishLesson(false) })
            )
        } else showCardFailurePopup(userAnswer)

        //show info about loosing heart
        if (!preferences.isLostFirstHeartDialogShown && !isShowExtraHearts && isNotPro) {
            preferences.isLostFirstHeartDialogShown = true
            showCenterDialog(DialogType.LOST_FIRST_HEART, false, cardFailureCenterDialogAction)

        }
    }

    /**
     * Mirrors cardFailure for a right answer: progress and streak go up, the card leaves the retry
     * list, and the popup's close action stops sound and asks for the next card.
     */
    open fun cardSuccess(userAnswer: String?, answerValidity: AnswerValidity) {
        if (isPopUpEnable) return
        isNextButtonEnable = false
        isPopUpEnable = true
        analytic.closeLessonCard(code, lessonType, currentDataModel.cardType)
        playSoundOnCardResult(true)
        vibrate()

        correctAnswersInRow++
        progressValue++
        wrongAnswersList.remove(currentDataModel)

        view.showResultPopUp(
            currentDataModel.getResultPopUpData(
                preferences.languageVariant, answerValidity, userAnswer
            ), currentDataModel.bugType, currentDataModel
        ) {
            view.stopSound()
            chooseNextCard(Answer.CORRECT)
        }
        view.updateProgressBar(progressValue, true, correctAnswersInRow)
        view.setNextBtnEnabled(false)

        isLastAnswerCorrect = true
    }

    open fun showWrongLanguageAnswer() {
        view.showInfoPopUp(R.string.lesson_info_wrong_language_answer) {
            showCard()
        }
    }

    /**
     * Also stores isPass, so back from the pro screens can rebuild this card with the same
     * outcome.
     */
    fun showResultPointsCard(isPass: Boolean) {
        Log.e(TAG, "showResultPointsCard: $isPass")
        this.isPass = isPass
        currentScreenType = LessonScreenType.RESULTS
        view.showNextBtnContainer(false)
        view.showBackButton(false)
        // Integer percentage of cards answered without needing a retry. Example: 10 cards and 2
        // retry entries give 10*100/12 = 83; with 0 cards the value is 100.
        val numberOfRightAnswers = if (howManyCardsInLesson > 0)
            howManyCardsInLesson * 100 / (howManyCardsInLesson + wrongAnswersList.size)
        else 100
        view.showFragment(
            ResultPointsCardFragment.newInstance(
                this,
                isPass,
                actionPointsType,
                numberOfRightAnswers,
                howManyWrongAnswers,
                true,
                isNextLessonExist,
                canRepeatLesson
            )
        )
    }

    /**
     * Hides the lesson chrome and logs the finish. It snapshots and clears startActivityTime
     * before finishLessonJob runs in viewModelScope.
     */
    protected fun finishLesson(isPass: Boolean) {
        Log.e(TAG, "finishLesson: ")
        isLessonPartFinished = true

        view.showBackButton(false)
        view.showProgressBar(false)
        view.showNextBtn(false, null, false)
        view.showHeartsContainer(false)
        finishLessonLog(isPass)
        val startTime = startActivityTime
        startActivityTime = 0L
        viewModelScope.launch {
            finishLessonJob(isPass, this@LessonViewModel, startTime)
        }
    }

    abstract fun finishLessonLog(isPass: Boolean)

    /**
     * Shows the card fragment again under the results, then replaces it with a passing results
     * card.
     */
    protected fun showLessonPartResult() {
        view.showBackButton(false)
        view.showNextBtn(false, null, false)
        view.showProgressBar(false)
        view.showHeartsContainer(false)
        view.showFragment(currentFragment)
        showResultPointsCard(true)
    }

    private fun showBottomDialog(
        dialogType: DialogType,
        mainAction: () -> Unit,
        secondaryAction: () -> Unit,
    ) {
        showDialog.value =
            Event(BasicBottomDialog(dialogType, mainAction, secondaryAction) to dialogType.name)
    }

    /**
     * The dialog cannot be dismissed, so the user must choose pro, an ad, or close. The first
     * argument tells it whether a rewarded ad can be shown now.
     */
    private fun getNoMoreHeartsBottomDialog(afterAdAction: () -> Unit, closeAction: () -> Unit): NoMoreHeartsBottomDialog {
        return NoMoreHeartsBottomDialog(
            adUtils.canShowRewardedAd(RewardedAdType.NO_MORE_HEARTS),
            true
        ).apply {
            isCancelable = false
            setListener(object : NoMoreHeartsBottomDialog.NoMoreHeartsDialogListener {
                override fun onProClick() = showProOffer()

                // Sends the rewarded ad request to the UI, paired with the action to run on
                // reward, which leads to afterAdAction.
                override fun onWatchAdClick() {
                    showRewardedAd.value = Event(
                        RewardedAdType.NO_MORE_HEARTS to noMoreHeartsWatchAdAction(this@LessonViewModel, afterAdAction)
                    )
                }

                override fun onCloseClick() = closeAction()

            })
        }
    }

    private fun showCardFailurePopup(userAnswer: String?) {
        view.showResultPopUp(
            currentDataModel.getResultPopUpData(
                preferences.languageVariant, AnswerValidity.INCORRECT, userAnswer
            ), currentDataModel.bugType, currentDataModel
        ) {
            view.stopSound()
            // In extra-hearts mode, the popup after the last heart is gone ends the lesson as
            // failed instead of moving on.
            if (isShowExtraHearts && extraHearts <= 0) finishLesson(false)
            else chooseNextCard(Answer.WRONG)
        }
    }

    private fun showCenterDialog(
        dialogType: DialogType,
        isCancelable: Boolean,
        mainAction: (String, String) -> Unit,
    ) {
        showDialog.value =
            Event(BasicCenterDialog(dialogType, centerDialogMainAction(mainAction), centerDialogSecondaryAction).apply {
                this.isCancelable = isCancelable
            } to dialogType.name)
    }

    /**
     * Hook for the NEXT_LESSON path; by default it starts the same lesson again.
     */
    protected open suspend fun startLessonSuspending() = startLesson()

    abstract fun finishLessonAfterComplete(actionAfterAd: ActionAfterAd)

    override fun runAfterAd(actionAfterAd: ActionAfterAd) {
        when (actionAfterAd) {
            // Both restart paths clear isFirstRound, so startLesson skips the Begin button and
            // opens a card directly.
            ActionAfterAd.REPEAT -> {
                viewModelScope.launch {
                    isFirstRound = false
                    startLesson()
                }
            }

            ActionAfterAd.NEXT_LESSON -> {
                viewModelScope.launch {
                    isFirstRound = false
                    startLessonSuspending()
                }
            }

            ActionAfterAd.FINISH -> view.endActivityWithResult()
            // Resumes after an ad as if the last card was answered wrongly.
            ActionAfterAd.CONTINUE_LESSON -> chooseNextCard(Answer.WRONG)
            else -> {}
        }
    }

    override fun playSound(sound: Sound) {
        view.playSound(sound)
    }

    /**
     * activityType must not be OPEN_APP here: that branch yields null and the !! throws.
     */
    fun showProOffer() {
        currentScreenType = LessonScreenType.PRO_IN_LESSON
        view.showTopContainer(false)
        view.showFragment(
            ProWithMessageFragment.newInstance(
                R.string.pro_message_unlimited_hearts,
                when (activityType) {
                    ActivityType.GRAMMAR -> ProScreenOrigin.GRAMMAR
                    ActivityType.WORDS_GAMES -> ProScreenOrigin.WORDS_GAME
                    ActivityType.WORDS -> ProScreenOrigin.WORDS_NEED_MORE_HEARTS
                    ActivityType.SENTENCES -> ProScreenOrigin.SENTENCES_NEED_MORE_HEARTS
                    ActivityType.LISTENING -> ProScreenOrigin.LISTENING_NEED_MORE_HEARTS
                    ActivityType.WRITING -> ProScreenOrigin.WRITING_NEED_MORE_HEARTS
                    ActivityType.TEST -> ProScreenOrigin.TEST_NEED_MORE_HEARTS
                    ActivityType.DIFFICULT_WORDS -> ProScreenOrigin.DIFFICULT_WORDS
                    ActivityType.OPEN_APP -> null
                }!!
            )
        )
    }

    /**
     * When no ad is ready, nothing is shown and the action never runs.
     */
    fun showRewardedAd(activity: Activity, rewardedAdType: RewardedAdType, action: () -> Unit) {
        if (adUtils.canShowRewardedAd(rewardedAdType)) {
            analytic.showAd(AdType.REWARDED_AD)
            adUtils.showRewardedAd(rewardedAdType, activity, action)
        } else Log.e(TAG, "The rewarded ad wasn't ready yet.")
    }

    /**
     * When the card type asks to be spoken on close, the answer is read after the sound effect.
     * The delay applies whenever correctAnswerSound is not EMPTY, on wrong answers as well.
     */
    private fun playSoundOnCardResult(isCorrectAnswer: Boolean) {
        if (isCorrectAnswer) view.playSoundCorrectAnswer(correctAnswerSound)
        else view.playSound(Sound.WRONG_ANSWER_FULL)
        if (currentDataModel.cardType.isSpeakWhenCloseCard)
            view.readText(
                currentDataModel.speakCurrentCard(preferences.languageVariant, true),
                if (correctAnswerSound != SoundCorrectAnswer.EMPTY) ANSWER_SPEAK_DELAY else 0L
            )
    }

    private fun vibrate() {
        // PRIMITIVE_CLICK exists from API 30 (R); older devices do not vibrate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) vibrate.value = Event(VibrationEffect.Composition.PRIMITIVE_CLICK)
    }

    fun vibrateLight() {
        // Light ticks need API 31 (S) and appear only when answers are checked manually.
        if (!preferences.automaticAnswerChecking && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            vibrate.value = Event(VibrationEffect.Composition.PRIMITIVE_LOW_TICK)
        }
    }

    /**
     * startNewLessonJob and delayBeforeLessonJob run concurrently, and the round continues only
     * after both have finished.
     */
    private suspend fun startLesson() {
        coroutineScope {
            listOf(
                launch { startNewLessonJob() },
                launch { delayBeforeLessonJob(cardManager) })
                .joinAll()
        }
        if (isFirstRound) {
            showLoading.value = Event(false)
            view.showNextBtn(true, R.string.begin, false)
        } else {
            neutralAnswer() //emulate neutral Answer Result
        }
    }

    /**
     * Logs the card view, raises the view count of a sentence card, builds the fragment for the
     * card type, resets the chrome, then speaks if the card type asks for it.
     */
    internal fun showCard() {
        analytic.showLessonCard(
            code, lessonType, currentDataModel.cardType,
            currentDataModel.getCurrentQuestion(preferences.languageVariant)
        )
        currentDataModel.sentence?.let {
            viewModelScope.launch {
                sentencesRepository.increaseViewsNumber(it.id)
            }
        }
        // The fragment must be set before resetActivityViewForNewCard, which reads it with !!.
        currentFragment = getLessonCardFragment(currentDataModel.cardType, lessonType)
        resetActivityViewForNewCard()
        view.showFragment(currentFragment)
        val speakMainText = currentDataModel.speakCurrentCard(preferences.languageVariant, false)
        if (currentDataModel.cardType.isSpeakWhenOpenCard) view.readText(speakMainText)
    }

    /**
     * Clears the retry list before starting over, so the new round starts with no old mistakes.
     */
    fun repeatLessonPart() {
        wrongAnswersList.clear()
        viewModelScope.launch { startLesson() }
    }

    /**
     * Releases the answer lock and restores the lesson chrome for a new card.
     */
    private fun resetActivityViewForNewCard() {
        isPopUpEnable = false
        view.showNextBtnContainer(true)
        view.showBackButton(true)
        view.showProgressBar(true)
        view.showExtraHearts(isShowExtraHearts)
        // The heart count is shown only for non-pro users outside extra-hearts mode.
        view.showHeartsNumber(isNotPro && !isShowExtraHearts)
        view.showHeartIcon(isShowHeartIcon)
        view.showHeartsContainer(isShowHeartIcon || isShowExtraHearts)
        val fragment = currentFragment!!
        // Info cards and word descriptions get a Next label, others Check. The skip-sound button
        // needs the lesson setting, a card that needs sound, and sound cards still being
        // available.
        view.showNextBtn(
            fragment.isNeedNextButton,
            if (currentDataModel.cardType.isInfoCard || currentDataModel.cardType == LessonCardType.WORD_DESCRIPTION) R.string.next
            else R.string.check,
            isShowSkipSoundButtonInLesson && currentDataModel.cardType.isNeedsSound && cardManager.isSoundCardsAvailable
        )
        if (!isNextBtnShown && fragment.isNeedNextButton) isNextBtnShown = true
        view.showKeyboard(false)
        view.showLessonTopBar(true)
    }

    override fun showStreakScreen() {
        currentScreenType = LessonScreenType.STREAK
        view.showBackButton(false)
        view.showFragment(ResultStreakFragment.newInstance(this))
    }

    override fun showDailyGoalScreen() {
        currentScreenType = LessonScreenType.DAILY_GOAL
        view.showBackButton(false)
        view.showFragment(
            ResultDailyGoalCardFragment.newInstance(
                this,
                isNextLessonExist,
                canRepeatLesson
            )
        )
    }

    override fun onShowChangeDailyGoalClick() {
        currentScreenType = LessonScreenType.CHANGE_DAILY_GOAL
        view.showBackButton(true)
        view.showFragment(ChangeDailyGoalFragment.newInstance(false))
    }

    override fun showDaldafenAd() {
        currentScreenType = LessonScreenType.AD
        view.showTopContainer(false)
        // Keeps the fragment so onBackClick can check its timer.
        adFragment = adUtils.daldafenAdFragment
        view.showFragment(adFragment)
    }

    /**
     * With no hearts left and no pro, repeating is gated by the no-more-hearts dialog, where an ad
     * leads to onRepeatClickJob; otherwise the subclass finish flow runs with REPEAT.
     */
    override fun onRepeatClick() {
        isFirstRound = false
        if (preferences.currentNumberOfHearts <= 0 && !IS_DALDAFEN_PRO) {
            view.showNoMoreHeartsDialog(
                getNoMoreHeartsBottomDialog(
                    {
                        viewModelScope.launch { onRepeatClickJob(view, dailyProgressRepository, viewModelScope) }
                    },
                    onRepeatClickCloseAction)
            )
        } else {
            finishLessonAfterComplete(ActionAfterAd.REPEAT)
        }
    }

    /**
     * The retry list is cleared so mistakes from this lesson do not carry into the next.
     */
    override fun onNextTestClick() {
        isFirstRound = false
        wrongAnswersList.clear()
        finishLessonAfterComplete(ActionAfterAd.NEXT_LESSON)
    }

    /**
     * Unlike showProOffer, GRAMMAR and OPEN_APP have no origin here, and either one throws at the
     * !!.
     */
    override fun onNeedMoreHeartsClick() {
        currentScreenType = LessonScreenType.PRO_WITH_MESSAGE
        view.showTopContainer(false)
        view.showFragment(
            ProWithMessageFragment.newInstance(
                R.string.pro_message_unlimited_hearts,
                when (activityType) {
                    ActivityType.WORDS -> ProScreenOrigin.WORDS_NEED_MORE_HEARTS
                    ActivityType.TEST -> ProScreenOrigin.TEST_NEED_MORE_HEARTS
                    ActivityType.LISTENING -> ProScreenOrigin.LISTENING_NEED_MORE_HEARTS
                    ActivityType.WRITING -> ProScreenOrigin.WRITING_NEED_MORE_HEARTS
                    ActivityType.DIFFICULT_WORDS -> ProScreenOrigin.DIFFICULT_WORDS
                    ActivityType.SENTENCES -> ProScreenOrigin.SENTENCES_NEED_MORE_HEARTS
                    ActivityType.WORDS_GAMES -> ProScreenOrigin.SPELLING_NEED_MORE_HEARTS

                    ActivityType.GRAMMAR, ActivityType.OPEN_APP -> null
                }!!
            )
        )
    }

    fun speak(textToSpeak: String, textToSpeakType: TextToReadType) {
        view.readText(textToSpeak, textToSpeakType, 0L)
    }

    fun speakMainTextInCurrentCard() {
        view.readText(currentDataModel.speakCurrentCard(preferences.languageVariant, false))
    }

    /**
     * Same text as the main reading, with its type swapped to slow sentence reading.
     */
    fun speakSlowMainTextInCurrentCard() {
        view.readText(currentDataModel.speakCurrentCard(preferences.languageVariant, false)?.let {
            it.first to TextToReadType.SENTENCE_SLOW
        })
    }

    fun speakWordExample(example: String) {
        view.readText(example, TextToReadType.WORD_EXAMPLE, 0L)
    }

    fun speakWordFromSentence(word: String) {
        view.readText(word, TextToReadType.WORD_USED_IN_SENTENCE, 0L)
    }

    fun setReadTextStatus(readTextStatus: ReadTextStatus) {
        updateSpeakStatus.value = Event(readTextStatus)
    }

    /**
     * After the info popup, sound cards stay off for the rest of the lesson, and the current card
     * is shown again as its soundless type.
     */
    fun skipSoundCard() {
        vibrate()
        view.showInfoPopUp(R.string.lesson_info_skip_sound) {
            cardManager.isSoundCardsAvailable = false
            currentDataModel.cardType = currentDataModel.cardType.cardTypeWithoutSound
            showCard()
        }
    }

    fun setNextBtnEnabled(isEnable: Boolean) {
        view.setNextBtnEnabled(isEnable)
    }

    /**
     * The top bar is hidden while the keyboard is shown and restored when it hides.
     */
    fun showKeyboard(isShow: Boolean) {
        view.showLessonTopBar(!isShow)
        showKeyboard.value = Event(isShow)
    }

    /**
     * Runs saveResultInCloudJob inside its own coroutineScope, so the caller resumes only after it
     * and any child coroutines finish.
     */
    internal suspend fun saveResultInCloud(isPass: Boolean, startActivityTime: Long) {
        coroutineScope {
            saveResultInCloudJob(isPass, this@LessonViewModel, startActivityTime)
        }
    }

    /**
     * The icon state flips at once on tap, and setupFavoriteIconJob stores the change. A tap does
     * nothing when the card has no word.
     */
    fun setupFavoriteIcon(icon: View?) {
        icon?.visibility = View.VISIBLE
        val favoriteWordsList = preferences.favoriteWords
        val currentInfinitive = currentDataModel.word?.infinitive
        icon?.isSelected = currentInfinitive in favoriteWordsList
        icon?.setOnClickListener {
            val word = currentDataModel.word ?: return@setOnClickListener
            it.isSelected = !it.isSelected
            viewModelScope.launch {
                setupFavoriteIconJob(it, this@LessonViewModel, word)
            }
        }
    }

    /**
     * Words with progress 0 show the level-1 icon.
     */
    fun setupWordProgressIcon(icon: ImageView?) {
        currentDataModel.word?.let { word ->
            if (word.progress != 0) icon?.setImageResource(getWordProgressIconRes(word.progress))
            else icon?.setImageResource(getWordProgressIconRes(1))
        }
    }

    fun updateWordProgress(word: Word) {
        viewModelScope.launch { wordsRepository.update(word) }
    }

    /**
     * Needs a card with a word, or the !! throws. Example: success at progress 3 gives 4 if that
     * is below MAX_WORD_PROGRESS, and difficulty 2 becomes 1. Failure at 3 gives 2, progress stays
     * at 1 once it reaches 1, and difficulty resets to WORD_DIFFICULTY_LEVEL.
     */
    fun updateWordProgress(icon: ImageView, isSuccess: Boolean) {
        currentDataModel.word!!.run {
            var newProgressValue = progress
            var newDifficultyLevelValue = difficultyLevel
            if (isSuccess) {
                if (newProgressValue < MAX_WORD_PROGRESS) newProgressValue++
            } else {
                if (newProgressValue > 1) newProgressValue--
            }
            newDifficultyLevelValue = if (isSuccess) {
                if (newDifficultyLevelValue > 0) newDifficultyLevelValue - 1 else 0
            } else WORD_DIFFICULTY_LEVEL
            // Animates from the old progress, so it must run before progress is overwritten.
            animateWordProgressIcon(icon, progress, newProgressValue)
            progress = newProgressValue
            difficultyLevel = newDifficultyLevelValue
            viewModelScope.launch { wordsRepository.update(this@run) }
        }
    }

    /**
     * Last result passed to showResultPointsCard, reused when back returns from the pro screens.
     */
    private var isPass = false

}
