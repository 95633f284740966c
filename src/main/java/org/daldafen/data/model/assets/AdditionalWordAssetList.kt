/*
 * Decodes a serialized list stored under key "word" into AdditionalWordAsset entries.
 */
package org.daldafen.data.model.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdditionalWordAssetList(
    @SerialName("word")
    val words: List<AdditionalWordAsset>,
)
