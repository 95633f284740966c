/*
 * Serializable pair of an infinitive and its translation, readable and writable through
 * kotlinx.serialization.
 */
package org.daldafen.data.model.assets

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalWordAsset(
    val infinitive: String,
    val translation: String,
)
