/*
 * Holds the list item that starts adding a user lesson. init gives the root a transition name
 * built from transition_add_my_lesson formatted with 0, and forwards each click to onClick along
 * with the clicked view.
 */
package org.daldafen.ui.main.lessons.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ItemKnowledgeSpecialLessonAddLessonBinding

class AddMyLessonViewHolder(
    val binding: ItemKnowledgeSpecialLessonAddLessonBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun init(
        onClick: (view: View) -> Unit,
    ) {
        binding.root.transitionName =
            itemView.resources.getString(R.string.transition_add_my_lesson, 0)
        binding.root.setOnClickListener {
            onClick(it)
        }
    }
}
