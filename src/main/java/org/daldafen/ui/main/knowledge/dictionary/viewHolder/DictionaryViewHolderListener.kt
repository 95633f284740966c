package org.daldafen.ui.main.knowledge.dictionary.viewHolder

import android.view.View
import org.daldafen.data.model.room.Word

/**
 * Clicks on a row of the dictionary.
 */
interface DictionaryViewHolderListener {

    fun onItemClick(viewContainer: View, word: Word)

    fun onClickSpeakWord(word: Word)

    fun onClickWordFavorite(word: Word, isSelected: Boolean)
}
