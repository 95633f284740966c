/*
 * Runs one spelling game session on top of LessonViewModel, with SpellingGameCardManager supplying
 * the cards. The outer init stores the level, game type, repeat test id and lesson codes, and
 * loads either the Lesson or the RepeatTest for that game type. It then calls the base init, which
 * in turn fills the card manager. chooseNextCard moves through the session by progressValue and
 * fetches each card's sounds in the background. When the session ends, saveResultInDb and
 * saveResultInCloud each choose what to record by gameType. The outer init must run before any
 * member that reads gameType or lesson.
 */
package org.daldafen.ui.lesson.general.gameSpelling

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.draritro.english_words.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository
import org.daldafen.data.local.db.info.SentencesRepository
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.RepeatRepository
import org.daldafen.data.local.db.progress.SemesterTestRepository
import org.daldafen.data.local.db.progress.WrongAnswerRepository
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.RepeatTest
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.ActivityType
import org.daldafen.data.model.types.LessonGameOrTest
import org.daldafen.data.model.types.LessonProgressBehaviorWhenWrongAnswer
import org.daldafen.data.model.types.SoundCorrectAnswer
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.data.remote.cloud.FirestoreUserData
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.game.Game
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.game.GameType
import org.daldafen.ui.lesson.general.Answer
import org.daldafen.ui.lesson.general.LessonActivityListener
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.ui.lesson.general.LessonViewModel
import org.daldafen.utils.Event
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_SPELLING_GAME
import org.daldafen.utils.LessonsOrder
import org.daldafen.utils.getSounds
import org.daldafen.utils.getTextFromViewModel
import org.daldafen.utils.ad.ActionAfterAd
import org.daldafen.utils.ad.AdUtils
import org.daldafen.utils.ad.ShowAdHelper
import org.daldafen.utils.analytics.AnalyticUtils

@HiltViewModel
class SpellingGameViewModel @Inject constructor(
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
    override val cardManager: SpellingGameCardManager,
    val repeatRepository: RepeatRepository,
    val lessonsOrder: LessonsOrder
) : LessonViewModel(application) {

    /**
     * Set only in the outer init; reading lessonName, canRepeatLesson or the save methods before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var gameType: GameType
    /**
     * This is always false, and isNotPro returns it, so isNotPro is false for this game.
     */
    private val isShowHeartsNumber = false
    override val fullScreenAd: String by lazy {
        getTextFromViewModel(
            getApplication(),
            R.string.ad_full_screen_spelling_game
        )
    }
    /**
     * Read once from the remote value when the view model is built, so a change to the remote
     * value only takes effect in a new instance.
     */
    override val maxNumberOfCardsInLesson = getRemoteValue(HOW_MANY_ROUNDS_IN_SPELLING_GAME).toInt()
    /**
     * The round count always equals the maximum, so every session shows the same number of cards.
     */
    override val howManyCardsInLesson = maxNumberOfCardsInLesson
    /**
     * Assigned in the outer init only when gameType is LESSON.
     */
    lateinit var lesson: Lesson
    override val correctAnswerSound: SoundCorrectAnswer = SoundCorrectAnswer.SOUND_2
    override val isShowHelp = true
    override val isShowExtraHearts = true
    override val loadingScreenAnimationRes = R.raw.l_load_lesson_developer
    override val progressBehaviorWhenWrongAnswer = LessonProgressBehaviorWhenWrongAnswer.REDUCE
    override val activityType = ActivityType.WORDS_GAMES
    override val lessonType = LessonType.GAME_SPELLING
    override val isShowHeartIcon = false
    override val isNotPro: Boolean
        get() = isShowHeartsNumber
    override val showSkipSoundButton = false
    override val welcomeScreenWarningMessageRes = 0

    /**
     * Progress counts cards already shown, so it serves as the index of the next card in
     * correction mode and as the stop check in both modes.
     */
    override fun chooseNextCard(previousAnswerResult: Answer) {
        isNextButtonEnable = true
        // Past the halfway point the harder cards are shown
        if (progressValue > howManyCardsInLesson / 2) cardManager.isShowHardCards = true

        // In correction mode only the recorded wrong answers are replayed; with 3 wrong answers,
        // indexes 0 to 2 are shown and progress 3 ends the part with its result.
        if (isCorrectingWrongAnswers) {
            if (progressValue >= wrongAnswersList.size) {
                showLessonPartResult()
                return
            }
            currentDataModel = wrongAnswersList[progressValue]
        } else {
            // Reaching the round limit finishes the lesson as passed instead of showing another
            // card.
            if (progressValue >= howManyCardsInLesson) {
                finishLesson(true)
                return
            }
            // The callback loads the card's sounds in viewModelScope, so audio fetching never
            // holds up the card switch.
            cardManager.nextCard {
                viewModelScope.launch {
                    getSounds(
                        getApplication(),
                        analytic,
                        it,
                        preferences.languageVariant
                    )
                }
            }

            // The card to show is taken after nextCard has advanced the manager, and its sounds
            // are loaded the same way.
            currentDataModel = cardManager.getCurrentCardFromBeginningCards {
                viewModelScope.launch {
                    getSounds(
                        getApplication(),
                        analytic,
                        it,
                        preferences.languageVariant
                    )
                }
            }
        }
        showCard()
    }

    /**
     * Finishing only emits an ad event; the given ActionAfterAd decides what happens after the ad.
     */
    override fun finishLessonAfterComplete(actionAfterAd: ActionAfterAd) {
        showAd.value = Event(ShowAdHelper(adUtils, null, actionAfterAd))
    }

    override fun finishLessonLog(isPass: Boolean) {
        analytic.gameEnd(
            Game.SPELLING,
            gameType,
            gameLevel,
            repeatTestId,
            lessonsCodes,
            isPass,
        )
    }

    /**
     * Hard games award a different points type than easy ones.
     */
    override val actionPointsType: ActionPointsType
        get() = if (gameLevel == GameLevel.HARD)
            ActionPointsType.GAME_SPELLING_HARD
        else
            ActionPointsType.GAME_SPELLING_EASY

    /**
     * Repeating is offered only for review-style games, not for lesson or semester test games.
     */
    override val canRepeatLesson: Boolean
        get() = gameType != GameType.LESSON && gameType != GameType.SEMESTER_TEST
    override val code: String
        get() = "Spelling game: $lessonsCodes"
    override val lessonIconRes: Int
        get() = lesson.lessonName?.iconRes ?: 0

    /**
     * Sent to analytics and used as the semester number in the semester test title.
     */
    private var repeatTestId = 0

    /**
     * The when covers every GameType, and REPEAT and REPEAT_ALL show the same review title.
     */
    override val lessonName: String
        get() = when (gameType) {
            GameType.LESSON -> lesson.getLessonNumberWithGameName(
                getApplication(),
                preferences,
                Game.SPELLING
            )
            GameType.REPEAT -> getApplication<Application>().resources.getString(R.string.all_words_review)
            GameType.SEMESTER_TEST -> getApplication<Application>().resources.getString(
                R.string.semester_n, repeatTestId,
                getApplication<Application>().resources.getString(R.string.title_semester_test)
            )
            GameType.REPEAT_ALL -> getApplication<Application>().resources.getString(R.string.all_words_review)
            GameType.FAVOURITE_WORDS -> getApplication<Application>().resources.getString(R.string.repeat_saved_words)
        }
    private var lessonsCodes: List<String> = listOf()

    var repeatTest: RepeatTest? = null

    /**
     * Stores the session settings that the overridden members read, then loads data asynchronously
     * before starting the base lesson flow.
     */
    fun init(
        view: LessonActivityListener,
        gameLevel: GameLevel,
        gameType: GameType,
        repeatTestId: Int,
        lessonsCodes: List<String>,
        isReturnToMainActivity: Boolean,
    ) {
        this.view = view
        this.gameLevel = gameLevel
        this.gameType = gameType
        this.repeatTestId = repeatTestId
        this.lessonsCodes = lessonsCodes
        this.isReturnToMainActivity = isReturnToMainActivity
        // The base init runs only after the lesson or repeat test has loaded, so the card manager
        // and titles see the stored values. For LESSON, an empty code list or an unknown first
        // code throws.
        viewModelScope.launch {
            when (gameType) {
                GameType.LESSON -> lesson = lessonsRepository.getLessonByLessonCode(lessonsCodes[0])!!
                // These types have no stored record to load, so nothing is fetched.
                GameType.REPEAT_ALL, GameType.FAVOURITE_WORDS -> {}
                else -> repeatTest = repeatRepository.getRepeatTestById(repeatTestId)
            }
            init()
        }
    }

    /**
     * The manager is configured first, then loads all its data, then prepares the session, and the
     * later steps depend on the earlier ones.
     */
    override suspend fun initCardManager() {
        cardManager.init(getApplication(), lessonType, gameLevel, gameType, lessonsCodes)
        cardManager.getAllData()
        cardManager.prepareNewLesson()
    }

    /**
     * A next lesson is offered only for lesson games whose next step is neither already passed nor
     * the lesson's end.
     */
    override val isNextLessonExist: Boolean get() {
        return if (gameType != GameType.LESSON) false
        else
            when (lessonsOrder.getNextActionForWordLesson(lesson)) {
                LessonGameOrTest.ALREADY_PASSED, LessonGameOrTest.FINISH_LESSON -> false
                else -> true
            }
    }

    /**
     * Only lesson and repeat games sync to the cloud; the other types keep their results on the
     * device.
     */
    override suspend fun saveResultInCloud() {
        when (gameType) {
            GameType.LESSON -> firestoreHelper.updateLesson(lesson.lessonCode)
            GameType.REPEAT -> firestoreHelper.updateDataInCloud(FirestoreUserData.REPEAT_TEST)
            else -> {}
        }
    }

    /**
     * For a lesson the matching counter is increased, for example hard finishes go from 2 to 3,
     * and then the lesson row is updated. A full review saves the current date, and semester or
     * repeat tests are marked as spelling passed.
     */
    override suspend fun saveResultInDb() {
        when (gameType) {
            GameType.LESSON -> {
                if (gameLevel == GameLevel.HARD) lesson.gameSpellingHardFinished =
                    lesson.gameSpellingHardFinished + 1
                else lesson.gameSpellingEasyFinished = lesson.gameSpellingEasyFinished + 1
                lessonsRepository.update(lesson)
            }
            GameType.REPEAT_ALL -> preferences.lastSpellingGameFinishedDate = Date()
            GameType.FAVOURITE_WORDS -> {}
            else -> {
                // If no repeat test was found in init, nothing is written.
                repeatTest?.let {
                    it.isSpellingPass = true
                    repeatRepository.update(it)
                }
            }
        }
    }

    override fun startNewLessonLog() {
        analytic.gameStart(Game.SPELLING, gameType, gameLevel, repeatTestId, lessonsCodes)
    }

    /**
     * Starts the next step of the word lesson that lessonsOrder chooses, always at the easy level.
     */
    override suspend fun startLessonSuspending() {
        val lessonGameOrTest = lessonsOrder.getNextActionForWordLesson(lesson)
        startNextLessonDifferentType.value = Event(Triple(lesson.lessonCode, lessonGameOrTest, GameLevel.EASY))
    }

    companion object {
        const val TAG = "SpellingGameViewModel"
    }
}
