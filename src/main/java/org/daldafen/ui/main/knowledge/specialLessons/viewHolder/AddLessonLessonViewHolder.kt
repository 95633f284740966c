/*
 * Binds the item that adds a new lesson: the root view gets a transition name formatted with the
 * card's id, and a click hands that same root view to the caller's callback.
 */
package org.daldafen.ui.main.knowledge.specialLessons.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ItemKnowledgeSpecialLessonAddLessonBinding
import org.daldafen.data.model.treeCard.TreeCardWordsLesson

class AddLessonLessonViewHolder(val v: View) :
	RecyclerView.ViewHolder(v) {

	private val binding = ItemKnowledgeSpecialLessonAddLessonBinding.bind(v)

	fun init(
		card: TreeCardWordsLesson,
		onClick: (View) -> Unit,
	) {
		binding.root.transitionName = v.resources.getString(R.string.transition_add_my_lesson, card.cardId)
		binding.root.setOnClickListener { onClick(binding.root) }
	}
}
