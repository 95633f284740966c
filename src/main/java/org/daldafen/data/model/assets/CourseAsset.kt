/*
 * Decodes a course: serialized key "number" fills semesterNumber and key "lesson" fills the
 * lessons list.
 */
package org.daldafen.data.model.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CourseAsset(
    @SerialName("number")
    val semesterNumber: Int,
    @SerialName("lesson")
    val lessons: List<LessonAsset>,
)
