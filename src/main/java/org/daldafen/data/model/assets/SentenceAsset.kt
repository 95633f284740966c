/*
 * Groups the sentence exercise data for one lesson, decoded with kotlinx.serialization.
 */
package org.daldafen.data.model.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The lesson code comes from the serialized key "name". No property has a default, so decoding
 * fails if any key is absent.
 */
@Serializable
data class SentenceAsset(
    @SerialName("name") val lessonCode: String,
    val missingWord: SentencesWithTranslationsAsset,
    val chooseSentence: List<ChooseSentenceAsset>,
    val fromWords: SentencesWithTranslationsAsset,
    val fromKeyboard: SentencesWithTranslationsAsset
)
