package org.daldafen.ui.game

/**
 * Where a game takes its words from: one lesson, a chapter repeat, all started lessons, the
 * favourite words or the vocabulary part of a semester test.
 */
enum class GameType {
    LESSON,
    REPEAT,
    REPEAT_ALL,
    FAVOURITE_WORDS,
    SEMESTER_TEST
}
