/*
 * Serializable grammar entry holding a name, a code string and a list of test strings.
 */
package org.daldafen.data.model.assets

import kotlinx.serialization.Serializable

@Serializable
internal data class GrammarAsset(
    val name: String,
    val code: String,
    val tests: List<String>,
)
