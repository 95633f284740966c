/*
 * Serializable word entry holding an infinitive, its translation, and two separate lists of
 * example sentences and their translations.
 */
package org.daldafen.data.model.assets

import kotlinx.serialization.Serializable

@Serializable
data class WordTranslationAsset(
    val infinitive: String,
    val translation: String,
    val example: List<String>,
    val exampleTranslation: List<String>
)
