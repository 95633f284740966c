package org.daldafen.ui.lesson.general

/**
 * The screen currently shown by a lesson activity; decides what back does.
 */
enum class LessonScreenType {
    LESSON,
    RESULTS,
    STREAK,
    DAILY_GOAL,
    CHANGE_DAILY_GOAL,
    AD,
    PRO_WITH_MESSAGE,
    PRO_IN_LESSON
}
