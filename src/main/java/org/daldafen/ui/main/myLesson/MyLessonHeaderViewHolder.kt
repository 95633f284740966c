package org.daldafen.ui.main.myLesson

import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ItemMyLessonHeaderBinding
import org.daldafen.data.model.room.Word

/**
 * The first row of an own lesson. Its placeholder word's progress holds the number of words in
 * the lesson.
 */
class MyLessonHeaderViewHolder(
    private val binding: ItemMyLessonHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(header: Word, wordViewHolderListener: MyLessonWordViewHolderListener) {
        binding.title.text = itemView.context.getString(R.string.words_number, header.progress)
        binding.addWord.setOnClickListener { wordViewHolderListener.onAddWordClick() }
    }
}
