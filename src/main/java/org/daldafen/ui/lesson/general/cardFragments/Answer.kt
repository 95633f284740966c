/*
 * Pairs a Word with a LessonCardBinding and a mutable selection flag, false by default.
 */
package org.daldafen.ui.lesson.general.cardFragments

import com.draritro.english_words.databinding.LessonCardBinding
import org.daldafen.data.model.room.Word

data class Answer(
    val word: Word,
    val container: LessonCardBinding,
    var isSelected: Boolean = false,
)
