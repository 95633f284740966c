/*
 * Binds one available lesson row: the words button calls the my-lesson or pre-words callback
 * depending on isMyLesson, and the games button calls the pre-games callback, each passing the
 * clicked view, which carries a position-based transition name. The row also gets an alternating
 * background, an icon and title, a word count, and progress only for non-my lessons.
 */
package org.daldafen.ui.main.knowledge.specialLessons.viewHolder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ItemKnowledgeSpecialLessonAvailableBinding
import org.daldafen.data.model.treeCard.TreeCardWordsLesson
import org.daldafen.data.model.types.Avatar

class SpecialLessonAvailableViewHolder(
	val v: View,
) :
	RecyclerView.ViewHolder(v) {

	companion object {
		private const val TAG = "SpecialLessonViewHolder"
	}

	private val binding = ItemKnowledgeSpecialLessonAvailableBinding.bind(v)

	private fun setMainLayoutBackground(position: Int) {
		val context = itemView.context

		// Odd positions get card_background and even ones the variant, so rows alternate; position
		// 0 takes the variant.
		val backgroundColor = if (position % 2 == 1) {
			R.color.card_background
		} else {
			R.color.card_backgroundVariant
		}
		binding.mainCardView.backgroundTintList = ContextCompat.getColorStateList(context, backgroundColor)
	}
	
	fun init(
		position: Int,
		card: TreeCardWordsLesson,
		startMyLesson: (View) -> Unit,
		startPreWordsLesson: (View) -> Unit,
		startPreGames: (View) -> Unit
	) {
		// The position makes each row's transition name distinct, so shared-element transitions
		// match the tapped row.
		binding.words.transitionName = v.resources.getString(R.string.transition_my_lesson_item, position)
		binding.words.setOnClickListener {
			if (card.lesson.isMyLesson){
				// my lesson intro
				startMyLesson(binding.words)
			} else {
				// words lesson pre
				startPreWordsLesson(binding.words)
			}
		}

		binding.games.transitionName = v.resources.getString(R.string.transition_pre_games_item, position)
		binding.games.setOnClickListener { startPreGames(binding.games) }

		setMainLayoutBackground(position)

		when {
			// Checked before isMyLesson, so the my_words lesson always shows the queen avatar and
			// fixed title.
			card.lesson.lessonCode == "my_words" -> {
				binding.lessonIcon.setImageResource(Avatar.QUEEN.res)
				binding.title.setText(R.string.my_words)
			}
			card.lesson.isMyLesson -> {
				binding.lessonIcon.setImageResource(Avatar.GUARD.res)
				binding.title.text = card.lesson.getLessonNameString(itemView.context)
			}
			else -> {
				binding.lessonIcon.setImageResource(card.lesson.lessonName?.iconRes?.toInt() ?: 0)
				binding.title.text = card.lesson.getLessonNameString(itemView.context)
			}
		}

		binding.label.text = v.resources.getString(R.string.words_number, card.lesson.words.size)

		if (card.lesson.isMyLesson) {
			binding.progress.visibility = View.GONE
			binding.progressFull.visibility = View.GONE
		} else {
			binding.progress.visibility = View.VISIBLE
			// Integer math truncates before the conversion to float: 2 of 3 parts gives 200 / 3 =
			// 66, so the value reaches 100 only when finished parts reach the total.
			val p = (card.lesson.wordsPartsFinished * 100 / card.lesson.howManyWordPartsInLesson).toFloat()
			binding.progress.valueWithAnimation = p

			binding.progressFull.visibility = if (p >= 100) View.VISIBLE else View.GONE
			binding.progressFull.setImageResource(if (p >= 100) R.drawable.ic_ok else R.drawable.ic_play)
		}

		// Both branches set every state, so a recycled holder does not keep the previous row's
		// label or hidden buttons.
		if (card.lesson.isMyLesson && card.lesson.words.size < 7) {
			// do not play if not enough words and if my lesson
			binding.words.setText(R.string.add_new_words)
			binding.games.visibility = View.GONE
			binding.buttonsGap.visibility = View.GONE
		} else {
			binding.words.setText(R.string.words)
			binding.games.visibility = View.VISIBLE
			binding.buttonsGap.visibility = View.VISIBLE
		}
	}
}
