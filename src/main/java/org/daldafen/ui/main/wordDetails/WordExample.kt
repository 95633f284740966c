/*
 * Holds one example sentence, its optional translation and its mutable read-aloud status.
 */
package org.daldafen.ui.main.wordDetails

import org.daldafen.data.model.types.ReadTextStatus

data class WordExample (
    val word: String,
    val text: String,
    val translation: String?,
    var readTextStatus: ReadTextStatus = ReadTextStatus.NEUTRAL
)
