/*
 * Serializable wrapper that maps the serialized key "semester" onto a list of CourseAsset entries.
 */
package org.daldafen.data.model.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CourseAssetList(
    @SerialName("semester")
    val semesters: List<CourseAsset>,
)
