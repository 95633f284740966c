package org.daldafen.ui.main.myLesson

import android.view.View
import org.daldafen.data.model.room.Word

/**
 * Clicks on the rows of an own lesson: the header's "add word" and each word's buttons.
 */
interface MyLessonWordViewHolderListener {

    fun onSpeakWordClick(word: Word)

    fun onItemClick(viewContainer: View, word: Word)

    fun onRemoveWordClick(word: Word)

    fun onEditWordClick(word: Word)

    fun onAddWordClick()
}
