/*
 * Serializable item holding English strings, translation strings and one image string, each keyed
 * by its property name.
 */
package org.daldafen.data.model.assets

import kotlinx.serialization.Serializable

@Serializable
data class ChooseSentenceAsset(
    val en: List<String>,
    val translation: List<String>,
    val image: String
)
