/*
 * Wraps a nullable, mutable list of RepeatTest entries; it defaults to null.
 */
package org.daldafen.data.model.firestore

import org.daldafen.data.model.room.RepeatTest

data class ChapterTestList(val chapterTestList: MutableList<RepeatTest>? = null)
