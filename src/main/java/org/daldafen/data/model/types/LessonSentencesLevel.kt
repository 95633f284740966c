package org.daldafen.data.model.types

/**
 * Which sentences a lesson draws from.
 */
enum class LessonSentencesLevel {
    EASY,
    HARD,
    ALL
}
