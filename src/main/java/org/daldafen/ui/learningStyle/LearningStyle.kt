package org.daldafen.ui.learningStyle

/**
 * The three learning styles the learning-style test tells apart.
 */
enum class LearningStyle {
    VISUAL,
    AUDITORY,
    KINESTHETIC
}
