/*
 * Exposes the remote Int under GAME_MEMORY_HOW_MANY_WORDS_IN_GAME as a function, reading it anew
 * on each invocation.
 */
package org.daldafen.ui.game.memoryGame

import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.utils.GAME_MEMORY_HOW_MANY_WORDS_IN_GAME

internal object HowManyWordsInGame : () -> Int {
    override operator fun invoke() = getRemoteValue<Int>(GAME_MEMORY_HOW_MANY_WORDS_IN_GAME)
}
