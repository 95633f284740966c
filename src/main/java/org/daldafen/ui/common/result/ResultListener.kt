package org.daldafen.ui.common.result

import org.daldafen.data.model.types.Sound

/**
 * Implemented by whatever hosts the result cards (points, streak, daily goal) after a lesson,
 * test or game.
 */
interface ResultListener {

    fun onCloseClick()

    fun onRepeatClick()

    fun onNextTestClick()

    fun onNeedMoreHeartsClick()

    fun showStreakScreen()

    fun showDailyGoalScreen()

    fun onShowChangeDailyGoalClick()

    fun playSound(sound: Sound)
}
