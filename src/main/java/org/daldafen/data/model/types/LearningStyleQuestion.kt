package org.daldafen.data.model.types

/**
 * One question of the learning style test with its visual, auditory and kinesthetic answers. The
 * chosen answer (0 visual, 1 auditory, 2 kinesthetic) and its text are null until the user picks
 * one.
 */
data class LearningStyleQuestion(
    val question: String,
    val visualAnswer: String,
    val auditoryAnswer: String,
    val kinestheticAnswer: String,
    var selectedAnswer: Int?,
    var selectedAnswerText: String?
)
