/*
 * Callbacks through which the speed game screens pass sounds, progress, round and game ends, and
 * back presses to their host.
 */
package org.daldafen.ui.game.speedGame

import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.Sound
import org.daldafen.ui.game.GameType

/**
 * Implemented by the activity that hosts the speed game screens.
 */
interface SpeedGameListener {

    fun playSound(sound: Sound)

    fun playSoundCorrectAnswer(word: Word?)

    fun updateProgress(progress: Int)

    fun onStartGame()

    fun endRound()

    fun onEndGame(isShowAd: Boolean)

    fun onBackPress()

    /**
     * Takes the lives left, an ActionPointsType and the GameType of the finished game.
     */
    fun goToResult(livesLeft: Int, actionPointsType: ActionPointsType, gameType: GameType)
}
