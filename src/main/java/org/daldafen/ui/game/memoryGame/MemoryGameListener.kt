/*
 * Lets memory game code hand feedback, game start and end events, back presses and result
 * navigation to whatever implements it.
 */
package org.daldafen.ui.game.memoryGame

import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.Sound

interface MemoryGameListener {

    fun playSound(sound: Sound)

    /**
     * The word may be null.
     */
    fun speak(word: Word?)

    fun vibrate()

    fun onStartGame()

    fun onEndGame()

    fun onBackPress()

    fun goToResult(isPass: Boolean, wrongAnswers: Int, actionPointsType: ActionPointsType)

    fun onShowNotCheckedCardWarning()
}
