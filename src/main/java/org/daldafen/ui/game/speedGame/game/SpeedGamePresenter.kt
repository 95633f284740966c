package org.daldafen.ui.game.speedGame.game

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Collections
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.RepeatRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.RepeatTest
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.game.GameType
import org.daldafen.utils.HAVE_SUBSCRIPTION
import org.daldafen.utils.analytics.Parameters

/**
 * Hilt-injected view model that runs the timed quiz: initPresenter, setUpGame, then startRound,
 * with each round ended by clickAnswer or the countdown, then a pause timer that starts the next
 * round or finishes the game.
 */
@HiltViewModel
class SpeedGamePresenter @Inject constructor(
    application: Application,
    private val preferences: MainPreferences,
    val lessonsRepository: LessonsRepository,
    val repeatRepository: RepeatRepository,
):
    AndroidViewModel(application), SpeedGameMVP.Presenter<SpeedGameMVP.View> {

    /**
     * Incremented once per answered or timed-out round but never read here.
     */
    private var actualRound = 0
    private var mainWord: Word? = null
    /**
     * Shuffled copy of the words received in initPresenter; wrong answers are always drawn from
     * this full list.
     */
    private var allWords: MutableList<Word> = ArrayList()
    /**
     * Words not yet used as the question; each round removes its question word, and the list is
     * refilled from allWords when empty.
     */
    private var availableWords: MutableList<Word> = ArrayList()
    private var allWordsFromActivity: MutableList<Word> = ArrayList()
    /**
     * Score multiplier shown by the view; only HARD raises it, by 0.2 per streak step, so three in
     * a row gives about 1.6.
     */
    private var multiply = 1.0
    private var correctAnswer = 0
    /**
     * Start point of the time progress bar, on the same 0..5000 scale as MAX_PROGRESS_POINT.
     */
    private var progressStartPoint = 0
    /**
     * HARD-only streak that shortens the answer time and moves the progress start; any miss, or
     * any answer on other levels, resets it to 0.
     */
    private var correctAnswerInRow = 0
    private var allCorrectAnswers = 0
    private lateinit var gameLevel: GameLevel
    private var currentTimer: CountDownTimer? = null
    /**
     * Players with a subscription get one extra life.
     */
    private val maxLife = if(HAVE_SUBSCRIPTION)
        4
    else
        3

    var life = maxLife
    lateinit var gameType: GameType
    lateinit var view:SpeedGameMVP.View
    var actionPointsType = ActionPointsType.GAME_SPEED_EASY
    var repeatTest:RepeatTest? = null
    var lesson:Lesson? = null

    companion object{
        private const val BACK_DURATION = 500
        private const val TAG = "SpeedGamePresenter"
        const val MAX_PROGRESS_POINT = 5000
        private const val LEVELS = 8
        private const val MAX_DURATION = 5000
        private const val MULTIPLE_INCREASE = 0.2
        private const val MIN_TIME_FOR_ANSWER = 2500
        private const val ONE_ANSWER_PROGRESS = 312
        /**
         * Integer division gives 312 ms cut from the answer time per streak step.
         */
        private const val ONE_ANSWER_DURATION = (MIN_TIME_FOR_ANSWER / LEVELS)
    }

    /**
     * 500 ms pause after every answer or timeout, so the view can show the result before endRound
     * decides what follows.
     */
    private val mCountDownTimerBack: CountDownTimer = object : CountDownTimer(BACK_DURATION.toLong(), 10) {
        override fun onTick(l: Long) {}

        override fun onFinish() {
            endRound()
        }

        private fun endRound(){
            // Refilling only when empty means every word is asked once before any word repeats.
            if(availableWords.isEmpty()){
                Collections.shuffle(allWords)
                availableWords.addAll(allWords)
            }
            // The game ends after 18 correct answers or when no lives are left
            if(life > 0 && allCorrectAnswers < 18){
                startRound()
            }else{
                currentTimer?.cancel()
                cancel()
                // Saving is a suspend call, so the result screen opens only after the results are
                // written.
                viewModelScope.launch {
                    saveResults()
                    view.goToResult(life, actionPointsType, gameType)
                }
            }
        }
    }

    /**
     * Stores the view and words synchronously, but loads the lesson or chapter test in a
     * coroutine, so lesson and repeatTest stay null until that load finishes.
     */
    override fun initPresenter(
        view: SpeedGameMVP.View,
        gameLevel: GameLevel,
        allWordsFromActivity: List<Word>,
        gameType: GameType,
        lessonCode: String?,
        chapterId: Int
    ) {
        this.view = view
        this.allWordsFromActivity.addAll(allWordsFromActivity)
        this.gameLevel = gameLevel
        this.gameType = gameType
        FirebaseCrashlytics.getInstance().setCustomKey(Parameters.GAME_TYPE.name, gameType.name)
        viewModelScope.launch {
            if(gameType != GameType.LESSON) {
                repeatTest = repeatRepository.getChapterTestById(chapterId)
            }else{
               // A LESSON game requires a non-null lessonCode, otherwise this throws.
               lesson = lessonsRepository.getLessonByLessonCode(lessonCode!!)
                lesson?.lessonCode?.let { FirebaseCrashlytics.getInstance().setCustomKey(Parameters.LESSON.name, it) }
            }
        }

    }

    /**
     * Must run after initPresenter, which fills allWordsFromActivity, and before the first
     * startRound.
     */
    override fun setUpGame() {
        allCorrectAnswers = 0
        allWords = ArrayList()
        allWords.addAll(allWordsFromActivity)
        Collections.shuffle(allWords)
        availableWords = ArrayList()
        availableWords.addAll(allWords)
        // 18 matches the correct-answer limit checked in endRound.
        view.setWordsNumberProgressBarMax(18)
        view.setLifeStars(maxLife)
    }

    override fun startRound() {
       setUpWordsForRound()
       view.setBeginRoundLayout()
       startCountDownTimer()
    }

    /**
     * Picks the question from availableWords and three wrong answers from allWords; removing each
     * pick from the working copy keeps all four distinct.
     */
    private fun setUpWordsForRound(){
        mainWord = getRandomWord(availableWords)
        if(mainWord != null) {
            // If the question word is missing (null), the game ends here with onEndGame(false).
            availableWords.remove(mainWord)
            val wordAnswers: MutableList<Word?> = ArrayList()
            val wordAnswersBaseList: MutableList<Word> = ArrayList()
            wordAnswersBaseList.addAll(allWords)
            wordAnswersBaseList.remove(mainWord)
            wordAnswers.add(mainWord)
            // With fewer than four words the list runs out, getRandomWord returns null, and
            // setUpAnswers then ends the game.
            var randomWord = getRandomWord(wordAnswersBaseList)
            wordAnswersBaseList.remove(randomWord)
            wordAnswers.add(randomWord)
            randomWord = getRandomWord(wordAnswersBaseList)
            wordAnswersBaseList.remove(randomWord)
            wordAnswers.add(randomWord)
            randomWord = getRandomWord(wordAnswersBaseList)
            wordAnswersBaseList.remove(randomWord)
            wordAnswers.add(randomWord)
            setUpAnswers(wordAnswers)
            setUpQuestion(mainWord!!)
        }else view.onEndGame(false)
    }

    private fun setUpQuestion(mainWord: Word){
        view.setQuestionText(mainWord)
        view.setQuestionImage(mainWord)
    }

    /**
     * nextInt(size) yields an index from 0 to size minus 1; an empty or null list gives null.
     */
    private fun getRandomWord(words: List<Word?>?): Word? {
        if (words == null || words.isEmpty()) return null
        val max = words.size
        val min = 0
        val random = Random()
        return words[random.nextInt(max - min) + min]
    }

    /**
     * Any null option means too few words to fill four buttons, so the game ends instead of
     * showing the round.
     */
    private fun setUpAnswers(wordAnswers: MutableList<Word?>) {
        if (wordAnswers[0] == null || wordAnswers[1] == null
            || wordAnswers[2] == null || wordAnswers[3] == null) {
            view.onEndGame(false)
            return
        }
        // Shuffling places the correct word at a random button; the index is found again below by
        // equality.
        Collections.shuffle(wordAnswers)
        view.setAnswersText(wordAnswers[0]!!.infinitive2, wordAnswers[1]!!.infinitive2, wordAnswers[2]!!.infinitive2,
            wordAnswers[3]!!.infinitive2)
        correctAnswer = if (mainWord == wordAnswers[0]) {
            0
        } else if (mainWord == wordAnswers[1]) {
            1
        } else if (mainWord == wordAnswers[2]) {
            2
        } else {
            3
        }
    }

    /**
     * answerId is the button index, compared with correctAnswer from setUpAnswers.
     */
    override fun clickAnswer(answerId: Int) {
        // Cancelling first stops the countdown from also firing noAnswer for the same round.
        currentTimer?.cancel()
        view.setAnswersClickable(false)
        actualRound++
        if(answerId == correctAnswer){
            goodAnswer()
        }else{
            wrongAnswer(answerId)
        }
    }

    /**
     * On HARD the streak grows only while it is 8 or less, so it tops out at 9 and the multiplier
     * at about 2.8.
     */
    private fun goodAnswer() {
        allCorrectAnswers++
        if(gameLevel == GameLevel.HARD){
            if(correctAnswerInRow <= LEVELS){
                correctAnswerInRow++
                multiply += MULTIPLE_INCREASE
            }
            // Three in a row gives 3 × 312 = 936 as the next bar start.
            progressStartPoint = correctAnswerInRow * ONE_ANSWER_PROGRESS
        }else{
            // Non-HARD levels keep a fixed answer time and bar start, so the streak state is reset
            // on every correct answer.
            progressStartPoint = 0
            multiply = 1.0
            correctAnswerInRow = 0
        }
        view.goodAnswer(multiply, correctAnswer, allCorrectAnswers)
        mCountDownTimerBack.start()
        // -1 as the start appears to mean the current bar position; the bar runs to
        // progressStartPoint during the 500 ms pause.
        view.startMainTimeProgressAnimation(
            -1, progressStartPoint, BACK_DURATION.toLong())
    }

    /**
     * A wrong click resets the streak, costs a life, and runs the bar back to 0 during the pause.
     */
    private fun wrongAnswer(answerId: Int) {
        progressStartPoint = 0
        multiply = 1.0
        correctAnswerInRow = 0
        view.wrongAnswer(answerId, multiply, correctAnswer, allCorrectAnswers)
        loseLife()
        mCountDownTimerBack.start()
        if(gameLevel == GameLevel.HARD){
            view.startFirstAndSecondaryTimeProgressAnimation(
                -1,0,BACK_DURATION.toLong(),
                -1,0,BACK_DURATION.toLong())
        }else{
            view.startMainTimeProgressAnimation(-1, 0,
                BACK_DURATION.toLong())
        }

    }

    /**
     * Stops both the answer countdown and the pause timer so neither calls back after the game is
     * left.
     */
    override fun cancelTimers() {
        currentTimer?.cancel()
        mCountDownTimerBack.cancel()
    }

    private fun loseLife() {
        life--
        view.setLifeStars(life)
    }

    /**
     * Timeout path, reached only when the countdown finishes before clickAnswer cancels it; it is
     * scored like a wrong answer.
     */
    private fun noAnswer() {
        actualRound++
        progressStartPoint = 0
        multiply = 1.0
        correctAnswerInRow = 0
        view.noAnswer(multiply, correctAnswer, allCorrectAnswers)
        loseLife()
        mCountDownTimerBack.start()
        if(gameLevel == GameLevel.HARD){
            view.startFirstAndSecondaryTimeProgressAnimation(
                MAX_DURATION,0,BACK_DURATION.toLong(),
                -1,0,BACK_DURATION.toLong())
        }else{
            view.startMainTimeProgressAnimation(MAX_DURATION, 0,
                BACK_DURATION.toLong())
        }
    }

    /**
     * The countdown length shrinks with the streak: a streak of 3 gives 5000 − 3 × 312 = 4064 ms,
     * and a streak of 9 gives 2192 ms.
     */
    private fun startCountDownTimer() {
        if(currentTimer != null)
            currentTimer?.cancel()
        val duration = MAX_DURATION - (correctAnswerInRow * ONE_ANSWER_DURATION)
        currentTimer = object :
            CountDownTimer(duration.toLong(), 10) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                onFinishCountDownTimer()
            }
        }
        currentTimer?.start()
        if(gameLevel == GameLevel.HARD){
            // Once the streak passes 8 it can no longer grow, so the secondary bar stays put
            // instead of advancing another 312.
            val firstEndAnimation:Int = if(correctAnswerInRow > LEVELS)
                progressStartPoint
            else
                progressStartPoint + ONE_ANSWER_PROGRESS
            view.startFirstAndSecondaryTimeProgressAnimation(progressStartPoint, MAX_DURATION,
                duration.toLong(), progressStartPoint, firstEndAnimation,
                ONE_ANSWER_DURATION.toLong())
        }else{
            // Non-HARD levels always animate the full 5000 ms, matching the fixed countdown, since
            // their streak is always 0.
            view.startMainTimeProgressAnimation(progressStartPoint,MAX_DURATION,
                MAX_DURATION.toLong())
        }
    }

    private fun onFinishCountDownTimer() {
        noAnswer()
    }

    /**
     * Any lives left mean a pass; only then is progress written to the lesson or the chapter test,
     * and nothing is saved when that record has not loaded.
     */
    suspend fun saveResults() {
        if(life > 0){
            preferences.setFinishedGameOrLesson()
            FirebaseCrashlytics.getInstance().setCustomKey(Parameters.IS_PASS.name, true)

            if(gameType == GameType.LESSON){
                lesson?.let { saveActionPoints(it) }
            }else{
                repeatTest?.let {
                    it.isSpeedPass = true
                    repeatRepository.update(it)
                }
            }

        }else{
            FirebaseCrashlytics.getInstance().setCustomKey(Parameters.IS_PASS.name, false)
        }
    }

    /**
     * Also sets actionPointsType, which endRound passes to goToResult after saving.
     */
    private suspend fun saveActionPoints(lesson: Lesson) {
        if(gameLevel == GameLevel.HARD){
            actionPointsType = ActionPointsType.GAME_SPEED_HARD
            lesson.gameSpeedHardFinished = lesson.gameSpeedHardFinished + 1
        }else{
            actionPointsType = ActionPointsType.GAME_SPEED_EASY
            lesson.gameSpeedEasyFinished = lesson.gameSpeedEasyFinished + 1
        }
        lessonsRepository.update(lesson)
    }
}
