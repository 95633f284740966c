/*
 * Immutable value holding a game, its level and a favourite-words flag.
 */
package org.daldafen.data.model

import org.daldafen.ui.game.Game
import org.daldafen.ui.game.GameLevel

data class StartGameRepeatAllWordsModel(
    val game: Game,
    val gameLevel: GameLevel,
    val isFavouriteWords: Boolean,
)
