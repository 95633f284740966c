/*
 * Holds one grammar entry for the list, with earlier lessons, availability and mutable test
 * counts.
 */
package org.daldafen.ui.main.knowledge.grammar

import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.types.Grammar

data class GrammarModel(
    val grammar: Grammar,
    val previousLessons: List<Lesson>,
    val isAvailable: Boolean,
    var howManyTests: Int = 0,
    var howManyTestsFinished: Int = 0,
)
