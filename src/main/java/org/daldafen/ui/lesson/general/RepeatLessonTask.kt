package org.daldafen.ui.lesson.general

/**
 * Delegates to the view model's repeatLessonPart with no further steps.
 */
internal fun LessonViewModel.repeatLessonTask() {
    repeatLessonPart()
}
