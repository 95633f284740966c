/*
 * Wraps the decoded sentence assets, read from a JSON key named lesson.
 */
package org.daldafen.data.model.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SentenceAssetList(
    @SerialName("lesson")
    val lessons: List<SentenceAsset>
)
