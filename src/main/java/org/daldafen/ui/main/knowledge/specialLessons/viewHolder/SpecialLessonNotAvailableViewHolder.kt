/*
 * Binds a lesson row that is not available: the whole row forwards clicks to a callback, and the
 * colours, icon, title and word count are set in disabled styling, with the background alternating
 * by position.
 */
package org.daldafen.ui.main.knowledge.specialLessons.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ItemKnowledgeBaseNotAvailableBinding
import org.daldafen.data.model.treeCard.TreeCardWordsLesson

class SpecialLessonNotAvailableViewHolder(
	val v: View,
) :
	RecyclerView.ViewHolder(v) {

	companion object {
		private const val TAG = "SpecialLessonNotAvailableViewHolder"
	}

	private val binding = ItemKnowledgeBaseNotAvailableBinding.bind(v)

	fun bindView(position: Int, card: TreeCardWordsLesson, onItemClick: () -> Unit) {

		// The callback takes no arguments, so any row-specific data must be captured by the
		// caller.
		binding.root.setOnClickListener { onItemClick() }

		// Odd positions use card_backgroundDisabled and even ones card_disable_bg; the colour is
		// set directly on the root rather than as a tint.
		val backgroundColor = itemView.context
			.getColor(if (position % 2 == 1) R.color.card_backgroundDisabled else R.color.card_disable_bg)
		val textColor = itemView.context.getColor(R.color.card_onBackgroundDisabled)

		binding.root.setBackgroundColor(backgroundColor)

		binding.title.setTextColor(textColor)
		binding.label.setTextColor(textColor)

		// The icon is set only when lessonName is non-null. Otherwise the image is cleared.
		card.lesson.lessonName?.iconDisableRes?.let {
			binding.lessonIcon.setImageResource(it)
		} ?: binding.lessonIcon.setImageDrawable(null)

		binding.title.text = card.lesson.getLessonNameString(itemView.context)

		binding.label.text = v.resources.getString(R.string.words_number, card.lesson.words.size)
	}
}
