package org.daldafen.data.model.types

/**
 * The lesson number the user sees for a lesson code on one kind of course-map card. Kept in
 * preferences as JSON.
 */
data class LessonNumberToLesson(
    val lessonNumber: Int,
    val lessonCode: String,
    val cardType: TreeCardType?
)
