/*
 * Immutable value grouping one grammar code with its list of single grammar questions.
 */
package org.daldafen.data.model

import org.daldafen.data.model.room.GrammarSingleQuestion

data class GrammarTests(
    val grammarCode: String,
    val grammarSingleQuestions: List<GrammarSingleQuestion>,
)
