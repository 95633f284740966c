/*
 * Immutable value pairing a repeat test with a game and a level; the welcome-card flag defaults to
 * false.
 */
package org.daldafen.data.model

import org.daldafen.data.model.room.RepeatTest
import org.daldafen.ui.game.Game
import org.daldafen.ui.game.GameLevel

data class StartRepeatGameModel(
    val repeatTest: RepeatTest,
    val game: Game,
    val gameLevel: GameLevel,
    val isShowWelcomeCard: Boolean = false,
)
