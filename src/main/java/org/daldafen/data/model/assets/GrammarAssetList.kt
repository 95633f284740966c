/*
 * Serializable wrapper that reads the serialized key "lesson" into a list of GrammarAsset entries.
 */
package org.daldafen.data.model.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GrammarAssetList(
    @SerialName("lesson")
    val lessons: List<GrammarAsset>,
)
