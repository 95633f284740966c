package org.daldafen.ui.lesson.general

/**
 * Result of the previous card, passed to chooseNextCard.
 */
enum class Answer {
    CORRECT,
    WRONG,
    NEUTRAL
}
