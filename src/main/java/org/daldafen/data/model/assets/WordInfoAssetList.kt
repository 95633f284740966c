/*
 * Serializable wrapper whose list of word records is read from and written to the key "word".
 */
package org.daldafen.data.model.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WordInfoAssetList(
    @SerialName("word")
    val words: List<WordInfoAsset>,
)
