/*
 * Wraps a nullable, mutable list of GrammarTest entries; it defaults to null.
 */
package org.daldafen.data.model.firestore

import org.daldafen.data.model.room.GrammarTest

data class GrammarLessonList(val grammarLessonList: MutableList<GrammarTest>? = null)
