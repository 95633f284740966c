/*
 * Serializable record of one word's infinitive, UK and US phonetics and part of speech.
 */
package org.daldafen.data.model.assets

import kotlinx.serialization.Serializable

@Serializable
data class WordInfoAsset(
    val infinitive: String,
    val phoneticUk: String,
    val phoneticUs: String,
    val partOfSpeech: String,
)
