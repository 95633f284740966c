package org.daldafen.ui.lesson.general

/**
 * How many lives a card can cost.
 */
enum class LessonCardMaxLife {
    ZERO,
    ONE,
    STANDARD
}
