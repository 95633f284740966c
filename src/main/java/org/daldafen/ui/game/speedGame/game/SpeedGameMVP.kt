/*
 * Declares the two-sided contract of the speed game: a presenter is bound to its view and to the
 * game's level, type, lesson code and semester through initPresenter, then drives the screen
 * through View calls for rounds, answers, hearts, timers and the final result. Every View member
 * only takes values and returns nothing, so the flow runs from presenter to view, and clickAnswer
 * is the one way user input goes back.
 */
package org.daldafen.ui.game.speedGame.game

import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.game.GameType

/**
 * The speed game's contract: the fragment is the view, SpeedGameViewModel the presenter.
 */
interface SpeedGameMVP {

    interface View {

        fun setBeginRoundLayout()

        /**
         * answerId names the clicked answer; the other three values are the same ones that
         * noAnswer and goodAnswer receive.
         */
        fun wrongAnswer(answerId: Int, multiply: Double, correctAnswer: Int, progress: Int)

        fun noAnswer(multiply: Double, correctAnswer: Int, progress: Int)

        fun goodAnswer(multiply: Double, correctAnswer: Int, progress: Int, word: Word?)

        fun setMaxHearts()

        fun looseHeart(currentHearts: Int)

        fun goToResult(life: Int, actionPointsType: ActionPointsType, gameType: GameType)

        fun endRound()

        fun onEndGame(isShowAd: Boolean)

        fun setWordsNumberProgressBarMax(max: Int)

        fun setAnswerTimeProgress(duration: Int)

        fun setQuestionText(word: Word)

        fun setQuestionImage(word: Word)

        fun setAnswersText(answerTxt1: String, answerTxt2: String, answerTxt3: String, answerTxt4: String)

        fun setAnswersClickable(b: Boolean)

        /**
         * A `from` of -1 continues from the bar's current progress.
         */
        fun startMainTimeProgressAnimation(from: Int, to: Int, duration: Long)

        /**
         * Starts two time bars together, each with its own range and duration, while
         * startMainTimeProgressAnimation moves only the main bar.
         */
        fun startFirstAndSecondaryTimeProgressAnimation(
            mainFrom: Int,
            mainTo: Int,
            mainDuration: Long,
            secondFrom: Int,
            secondTo: Int,
            secondDuration: Long
        )
    }

    /**
     * Generic over V so that initPresenter receives the concrete view type rather than the bare
     * View interface.
     */
    interface Presenter<V : View> {

        /**
         * This is the only member that supplies the view and the game settings, so it comes before
         * the other calls; lessonCode is nullable, so a game need not name a lesson.
         */
        fun initPresenter(view: V, gameLevel: GameLevel, gameType: GameType, lessonCode: String?, semester: Int)

        fun setUpGame()

        fun startRound()

        fun clickAnswer(answerId: Int)

        fun cancelTimers()
    }
}
