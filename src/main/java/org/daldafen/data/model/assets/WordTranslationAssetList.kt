/*
 * Serializable wrapper for word entries, whose list is stored under the key "word" rather than
 * "words".
 */
package org.daldafen.data.model.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WordTranslationAssetList(@SerialName("word") val words: List<WordTranslationAsset>)
