/*
 * Wraps a nullable, mutable list of Lesson entries; it defaults to null.
 */
package org.daldafen.data.model.firestore

import org.daldafen.data.model.room.Lesson

data class LessonList(val lessonList: MutableList<Lesson>? = null)
