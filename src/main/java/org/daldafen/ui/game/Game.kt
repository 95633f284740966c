package org.daldafen.ui.game

import com.draritro.english_words.R

/**
 * The games a words lesson offers, with the icon and the long name shown for each.
 */
enum class Game(val icon: Int, val longName: Int) {
    MEMORY(R.drawable.icc_game_memory, R.string.memory_game),
    SPEED(R.drawable.icc_game_speed, R.string.speed_game),
    SPELLING(R.drawable.icc_game_spelling, R.string.spelling_game),
    FLASHCARDS(R.drawable.icc_flashcards, R.string.title_flashcards)
}
