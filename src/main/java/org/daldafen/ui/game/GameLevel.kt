package org.daldafen.ui.game

import com.draritro.english_words.R

/**
 * Level of a game. HARD_LEVEL_NOT_ACTIVE stands for a game started before a level was chosen.
 */
enum class GameLevel(val longNameRes: Int) {
    EASY(R.string.easy),
    HARD(R.string.hard_level),
    HARD_LEVEL_NOT_ACTIVE(R.string.easy)
}
