/*
 * Runs a timed four-choice word quiz in which each round shows a main word, shuffles it among
 * three other answers and starts an answer countdown. A click or a timeout updates the streak, the
 * multiplier, the hearts and the progress bars, then starts a short pause timer whose onFinish
 * calls endRound. endRound either starts the next round or finishes the game. The view is expected
 * to call initPresenter first, then getResources, setUpGame and startRound, because most members
 * read the view, gameType or allWords set by those calls. On a pass, finishGame marks the loaded
 * lesson or test record as done, saves it, opens the results and then syncs the change to
 * Firestore.
 */
package org.daldafen.ui.game.speedGame.game

import android.app.Application
import android.os.Build
import android.os.CountDownTimer
import android.os.VibrationEffect
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.RepeatRepository
import org.daldafen.data.local.db.progress.SemesterTestRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.RepeatTest
import org.daldafen.data.model.room.SemesterTest
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.LessonGameOrTest
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.data.remote.cloud.FirestoreUserData
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.game.GameType
import org.daldafen.utils.GAME_SPEED_MORE_TIME_ROUND_DURATION
import org.daldafen.utils.GAME_SPEED_NORMAL_ROUND_DURATION
import org.daldafen.utils.Event
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_SEMESTER_TEST_WORDS
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_SPEED_GAME
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.LessonsOrder
import org.daldafen.utils.downloadWordsIcons
import org.daldafen.utils.getSounds
import org.daldafen.utils.getWordForAnswers
import org.daldafen.utils.analytics.AnalyticUtils

/**
 * Presenter for SpeedGameMVP.View; the view is lateinit, so any method that reaches the view
 * before initPresenter throws.
 */
@HiltViewModel
class SpeedGameViewModel @Inject constructor(
    application: Application,
    private val preferences: MainPreferences,
    private val lessonsRepository: LessonsRepository,
    private val repeatRepository: RepeatRepository,
    private val semesterTestRepository: SemesterTestRepository,
    private val firestoreHelper: FirestoreHelper,
    private val analyticUtils: AnalyticUtils,
    val lessonsOrder: LessonsOrder
) : AndroidViewModel(application),
    SpeedGameMVP.Presenter<SpeedGameMVP.View> {

    private lateinit var view: SpeedGameMVP.View
    private lateinit var gameLevel: GameLevel
    private lateinit var gameType: GameType

    /**
     * Only the record matching gameType is loaded by initPresenter; the others stay null, and
     * finishGame skips the update for a null record.
     */
    private var semesterTest: SemesterTest? = null
    private var repeatTest: RepeatTest? = null
    private var lesson: Lesson? = null

    /**
     * Read once, on first use; it reads gameType, so touching it before initPresenter throws on
     * the lateinit field.
     */
    private val howManyRoundsInGame by lazy {
        getRemoteValue(if (gameType == GameType.SEMESTER_TEST) HOW_MANY_ROUNDS_IN_SEMESTER_TEST_WORDS
        else HOW_MANY_ROUNDS_IN_SPEED_GAME)
    }

    /**
     * One-shot vibration primitive for the view; it is only set on Android S and later.
     */
    val vibrate: MutableLiveData<Event<Int>> = MutableLiveData()

    /**
     * Word pool filled by getResources; every round draws its main word and its answers from it.
     */
    private val allWords = mutableListOf<Word>()
    /**
     * Index, 0 to 3, of the button that holds mainWord after shuffling.
     */
    private var correctAnswer = 0
    private var correctAnswerInRow = 0
    private var mainWord: Word? = null
    /**
     * Up to three recent main words, left out of the next rounds' pool.
     */
    private val lastMainWords = mutableListOf<Word>()
    /**
     * Score multiplier sent to the view: 1.0 at base, plus 0.2 for each hard-level streak step, so
     * 2.6 at most after LEVELS steps.
     */
    private var multiply = 1.0

    /**
     * Each wrong answer or timeout costs one heart, and the game fails when none are left.
     */
    private val maxLife = if (IS_DALDAFEN_PRO) 4 else 3
    private var life = maxLife
    private var actualRound = 0
    private var actionPointsType = ActionPointsType.GAME_SPEED_EASY

    /**
     * Countdown length in ms for an answer with no streak; initPresenter replaces it from
     * preferences.
     */
    private var maxProgressPoint = 25000
    /**
     * Hard-level bar start, equal to the time removed from the next countdown by the current
     * streak.
     */
    private var progressStartPoint = 0
    /**
     * Milliseconds removed from the countdown per streak step; for example, a round of 10500 gives
     * (10500 - 2500) / 8 = 1000.
     */
    private var oneAnswerDuration = 0

    /**
     * Total correct answers; the game ends once this reaches howManyRoundsInGame.
     */
    private var allCorrectAnswers = 0
    private var currentTimer: CountDownTimer? = null

    /**
     * The pause timer running after an answer, kept so that it can start again when the game
     * comes back from the background; null once it has finished.
     */
    private var backTimer: CountDownTimer? = null

    /**
     * 500 ms pause after a correct answer; the same object is restarted each round, and onFinish
     * clears backTimer so a later restartBackTimer does nothing.
     */
    private val correctAnswerCountDownTimerBack =
        object : CountDownTimer(CORRECT_ANSWER_BACK_DURATION.toLong(), 10) {

            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                backTimer = null
                endRound { cancel() }
            }
        }

    /**
     * 1000 ms pause after a wrong answer or timeout, which gives the view longer to show the loss.
     */
    private val wrongAnswerCountDownTimerBack =
        object : CountDownTimer(WRONG_ANSWER_BACK_DURATION.toLong(), 10) {

            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                backTimer = null
                endRound { cancel() }
            }
        }

    override fun initPresenter(
        view: SpeedGameMVP.View,
        gameLevel: GameLevel,
        gameType: GameType,
        lessonCode: String?,
        semester: Int,
    ) {
        this.view = view
        this.gameLevel = gameLevel
        this.gameType = gameType

        if (preferences.isGameSpeedMoreTime()) {
            maxProgressPoint = GAME_SPEED_MORE_TIME_ROUND_DURATION
        } else {
            maxProgressPoint = GAME_SPEED_NORMAL_ROUND_DURATION
        }

        // Integer division drops the remainder, so after LEVELS steps the countdown is
        // MIN_TIME_FOR_ANSWER or a few ms more, never less.
        oneAnswerDuration = (maxProgressPoint - MIN_TIME_FOR_ANSWER) / LEVELS
        view.setAnswerTimeProgress(maxProgressPoint)

        FirebaseCrashlytics.getInstance().setCustomKey("GAME_TYPE", gameType.name)
        // The record loads asynchronously, so initPresenter returns before it is set; finishGame
        // and nextLesson rely on it having arrived by then.
        viewModelScope.launch {
            when (gameType) {
                GameType.REPEAT -> {
                    repeatTest = repeatRepository.getRepeatTestById(semester)
                }

                GameType.LESSON -> {
                    // Throws if a LESSON game is started without a lesson code.
                    lesson = lessonsRepository.getLessonByLessonCode(lessonCode!!)
                    lesson?.lessonCode?.let {
                        FirebaseCrashlytics.getInstance().setCustomKey("LESSON", it)
                    }
                }

                GameType.SEMESTER_TEST -> {
                    semesterTest = semesterTestRepository.getSemesterTestBySemesterNumber(semester)
                }

                else -> {}
            }
        }
    }

    /**
     * Keeps at most three entries and drops the oldest first; the current main word is added, so
     * it stays out of the next three rounds.
     */
    private fun addWordToLastMainWords() {
        if (lastMainWords.size >= 3) {
            lastMainWords.removeFirst()
        }
        mainWord?.let { lastMainWords.add(it) }
    }

    /**
     * Called from the pause timers' onFinish. With hearts left and the target not reached, it
     * starts the next round; otherwise it cancels the countdown and the calling pause timer and
     * finishes with pass equal to hearts left. For example, with a target of 10, the tenth correct
     * answer passes, and losing the last heart fails.
     */
    private fun endRound(cancelTimer: () -> Unit) {
        view.endRound()
        if (life > 0 && allCorrectAnswers < howManyRoundsInGame) {
            startRound()
        } else {
            currentTimer?.cancel()
            cancelTimer()
            viewModelScope.launch { finishGame(life > 0) }
        }
    }

    /**
     * Persists a pass before showing the results; a failure only opens the results screen.
     */
    private suspend fun finishGame(isPass: Boolean) {
        FirebaseCrashlytics.getInstance().setCustomKey("IS_PASS", isPass)
        if (isPass) {
            preferences.setFinishedGameOrLesson()
            when (gameType) {
                GameType.REPEAT -> {
                    repeatTest?.let {
                        it.isSpeedPass = true
                        repeatRepository.update(it)
                    }
                }

                // saveResultInLesson also sets actionPointsType, which goToResult reads next;
                // other game types keep the default GAME_SPEED_EASY.
                GameType.LESSON -> lesson?.let { saveResultInLesson(it) }
                GameType.SEMESTER_TEST -> {
                    semesterTest?.let {
                        it.isWordsPass = true
                        semesterTestRepository.update(it)
                    }
                }

                GameType.REPEAT_ALL -> {
                    preferences.lastSpeedGameFinishedDate = Date()
                }

                else -> {}
            }
            view.goToResult(life, actionPointsType, gameType)

            // coroutineScope suspends finishGame until the cloud update has finished, after the
            // view has already been sent to the results.
            coroutineScope {
                launch {
                    when (gameType) {
                        GameType.REPEAT -> {
                            firestoreHelper.updateDataInCloud(FirestoreUserData.REPEAT_TEST)
                        }

                        GameType.LESSON -> lesson?.let { firestoreHelper.updateLesson(it.lessonCode) }

                        GameType.SEMESTER_TEST -> {
                            firestoreHelper.updateDataInCloud(FirestoreUserData.SEMESTER_TEST)
                        }

                        else -> {}
                    }
                }
            }
        } else {
            view.goToResult(life, actionPointsType, gameType)
        }
    }

    private fun getRandomWord(words: List<Word>, answers: List<Word>): Word? {
        if (words.isEmpty()) return null

        val answersTranslations = answers.map { it.translation }

        return words
            .filterNot { answersTranslations.contains(it.translation) }
            .random()
    }

    /**
     * Counts the answer; outside hard level it resets the streak, so every round keeps the full
     * countdown and a multiplier of 1.0.
     */
    private fun goodAnswer() {
        allCorrectAnswers++
        if (gameLevel == GameLevel.HARD) {
            // The streak and multiplier only grow while the streak is below LEVELS, so the
            // streak stops at LEVELS. Each step adds 0.2, so three in a row gives 1.6.
            if (correctAnswerInRow < LEVELS) {
                correctAnswerInRow++
                multiply += MULTIPLE_INCREASE
            }
            // The bar start matches the time cut from the next countdown; for example, a streak of
            // 3 with 1000 per step gives 3000.
            progressStartPoint = correctAnswerInRow * oneAnswerDuration
        } else {
            progressStartPoint = 0
            multiply = 1.0
            correctAnswerInRow = 0
        }
        view.goodAnswer(multiply, correctAnswer, allCorrectAnswers, mainWord)
        backTimer = correctAnswerCountDownTimerBack.start()

        view.startMainTimeProgressAnimation(
            -1,
            progressStartPoint,
            CORRECT_ANSWER_BACK_DURATION.toLong()
        )
    }

    /**
     * Life may reach 0 here; endRound checks it only when the pause timer finishes.
     */
    private fun loseLife() {
        life--
        view.looseHeart(life)
    }

    /**
     * Timeout path from the countdown's onFinish; it resets like a wrong answer but has no clicked
     * button to mark.
     */
    private fun noAnswer() {
        actualRound += 1
        progressStartPoint = 0
        multiply = 1.0
        correctAnswerInRow = 0
        view.noAnswer(multiply, correctAnswer, allCorrectAnswers)
        loseLife()
        backTimer = wrongAnswerCountDownTimerBack.start()

        if (gameLevel == GameLevel.HARD) {
            view.startFirstAndSecondaryTimeProgressAnimation(
                maxProgressPoint,
                0,
                WRONG_ANSWER_BACK_DURATION.toLong(),
                -1,
                0,
                CORRECT_ANSWER_BACK_DURATION.toLong(),
            )
        } else {
            view.startMainTimeProgressAnimation(
                maxProgressPoint,
                0,
                WRONG_ANSWER_BACK_DURATION.toLong()
            )
        }
    }

    private fun onFinishCountDownTimer() = noAnswer()

    /**
     * Bumps the lesson's finished count for the level played and saves the lesson.
     */
    private suspend fun saveResultInLesson(lesson: Lesson) {
        if (gameLevel == GameLevel.HARD) {
            actionPointsType = ActionPointsType.GAME_SPEED_HARD
            lesson.gameSpeedHardFinished++
        } else {
            actionPointsType = ActionPointsType.GAME_SPEED_EASY
            lesson.gameSpeedEasyFinished++
        }
        lessonsRepository.update(lesson)
    }

    /**
     * Expects exactly four answers. After shuffling, it finds mainWord's index by equality; 3 is
     * the fallback, since mainWord is always in the list.
     */
    private fun setUpAnswers(answers: MutableList<Word>) {
        answers.shuffle()
        view.setAnswersText(
            answers[0].infinitive2,
            answers[1].infinitive2,
            answers[2].infinitive2,
            answers[3].infinitive2,
        )

        correctAnswer = when (mainWord) {
            answers[0] -> 0
            answers[1] -> 1
            answers[2] -> 2
            else -> 3
        }
    }

    private fun setUpQuestion(mainWord: Word) {
        view.setQuestionText(mainWord)
        view.setQuestionImage(mainWord)
    }

    /**
     * The pool excludes the last three main words; words.random() throws NoSuchElementException if
     * that leaves it empty. If fewer than four answers are collected, the game ends as failed
     * instead of starting the round.
     */
    private fun setUpWordsForRound() {
        val answers = mutableListOf<Word>()
        val words = allWords.minus(lastMainWords.toSet())

        mainWord = words.random()
        mainWord?.let { answers.add(it) }

        getWordForAnswers(words, answers)?.let { answers.add(it) }
        getWordForAnswers(words, answers)?.let { answers.add(it) }
        getWordForAnswers(words, answers)?.let { answers.add(it) }
        // Runs before the size check, so the main word is recorded even for a round that ends the
        // game.
        addWordToLastMainWords()

        if (answers.size == 4) {
            setUpAnswers(answers)
            setUpQuestion(mainWord!!)
        } else {
            view.onEndGame(false)
        }
    }

    /**
     * Throws unless this is a lesson game whose lesson has loaded.
     */
    val nextLesson: LessonGameOrTest
        get() = lessonsOrder.getNextActionForWordLesson(lesson!!)

    /**
     * Replaces the pool with a shuffled copy, then downloads the sounds and icons in parallel;
     * coroutineScope returns only after both finish.
     */
    suspend fun getResources(words: List<Word>) {
        allWords.clear()
        allWords.addAll(words.shuffled())

        coroutineScope {
            launch {
                getSounds(
                    context = getApplication(),
                    analyticUtils = analyticUtils,
                    wordsToPlayAudio = words.map { it.infinitive to TextToReadType.WORD }.distinct(),
                    languageVariant = preferences.getLanguageVariant()
                )
            }

            launch {
                downloadWordsIcons(
                    context = getApplication(),
                    analyticUtils = analyticUtils,
                    words = ArrayList(allWords.map { it.infinitive })
                )
            }
        }
    }

    /**
     * Resets the correct-answer count and the hearts for a new game; the streak fields are left as
     * they are.
     */
    override fun setUpGame() {
        allCorrectAnswers = 0
        life = maxLife
        view.setWordsNumberProgressBarMax(howManyRoundsInGame)
        view.setMaxHearts()
    }

    /**
     * Picks the words before starting the countdown so the question is on screen when the time
     * starts.
     */
    override fun startRound() {
        setUpWordsForRound()
        view.setBeginRoundLayout()
        startCountDownTimer()
    }

    /**
     * Cancels any previous countdown so only one can call noAnswer. For example, with a 10500
     * round, a streak of 3 and 1000 per step, the countdown is 10500 - 3000 = 7500 ms. The product
     * is computed in Long.
     */
    private fun startCountDownTimer() {
        currentTimer?.cancel()
        val totalDuration =
            maxProgressPoint - correctAnswerInRow * oneAnswerDuration.toLong()

        currentTimer = object : CountDownTimer(totalDuration, 10) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                onFinishCountDownTimer()
            }
        }

        currentTimer?.start()

        if (gameLevel == GameLevel.HARD) {
            val end = maxProgressPoint
            val start = progressStartPoint
            val main = start + oneAnswerDuration
            // Once the streak has reached LEVELS there is no further step to show, so the secondary
            // bar stays at start.
            val secondary = if (correctAnswerInRow >= LEVELS) start else main

            // The main bar runs from start to end over the whole countdown, and the secondary bar
            // shows the step the next correct answer would add.
            view.startFirstAndSecondaryTimeProgressAnimation(
                start,
                end,
                totalDuration,
                start,
                secondary,
                oneAnswerDuration.toLong()
            )
        } else {
            // Outside hard level the bar always runs from 0 over the full round length.
            view.startMainTimeProgressAnimation(
                progressStartPoint,
                maxProgressPoint,
                maxProgressPoint.toLong()
            )
        }
    }

    /**
     * Composition primitives need Android S, so older devices get no click vibration.
     */
    private fun vibrateLight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            vibrate.value = Event(VibrationEffect.Composition.PRIMITIVE_LOW_TICK)
        }
    }

    /**
     * Passes the clicked index so the view can mark it next to the correct one.
     */
    private fun wrongAnswer(answerId: Int) {
        progressStartPoint = 0
        multiply = 1.0
        correctAnswerInRow = 0
        view.wrongAnswer(answerId, multiply, correctAnswer, allCorrectAnswers)
        loseLife()
        backTimer = wrongAnswerCountDownTimerBack.start()
        if (gameLevel == GameLevel.HARD) {
            view.startFirstAndSecondaryTimeProgressAnimation(
                -1,
                0,
                WRONG_ANSWER_BACK_DURATION.toLong(),
                -1,
                0,
                WRONG_ANSWER_BACK_DURATION.toLong(),
            )
        } else {
            view.startMainTimeProgressAnimation(
                -1,
                0,
                WRONG_ANSWER_BACK_DURATION.toLong()
            )
        }
    }

    /**
     * Stops all timers but keeps backTimer, so restartBackTimer can run a pending pause again.
     */
    override fun cancelTimers() {
        currentTimer?.cancel()
        correctAnswerCountDownTimerBack.cancel()
        wrongAnswerCountDownTimerBack.cancel()
    }

    /**
     * Restarts the pending pause from its full length; when backTimer is null, no pause is pending
     * and nothing starts.
     */
    fun restartBackTimer() {
        backTimer?.start()
    }

    /**
     * The countdown is cancelled first so a timeout cannot also call noAnswer. The answers are
     * disabled so a second click cannot be counted again.
     */
    override fun clickAnswer(answerId: Int) {
        vibrateLight()
        currentTimer?.cancel()
        view.setAnswersClickable(false)
        actualRound += 1
        when (answerId) {
            correctAnswer -> goodAnswer()
            else -> wrongAnswer(answerId)
        }
    }

    /**
     * Durations are in ms; LEVELS is both the streak cap and the number of steps that cut the
     * countdown down to MIN_TIME_FOR_ANSWER.
     */
    companion object {
        private const val TAG = "SpeedGamePresenter"
        private const val MIN_TIME_FOR_ANSWER = 2500
        private const val MULTIPLE_INCREASE = 0.2
        private const val LEVELS = 8
        private const val CORRECT_ANSWER_BACK_DURATION = 500
        private const val WRONG_ANSWER_BACK_DURATION = 1000
    }
}
