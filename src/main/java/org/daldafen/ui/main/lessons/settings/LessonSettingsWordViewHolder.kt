/*
 * Binds one word row in the lesson settings list. Rows get alternating colours by position, and
 * tapping a row flips the word's isAlreadyKnown flag in place and reports the word to a
 * LessonSettingsWordViewHolderListener. When showWordIcon reports no icon, one is requested
 * through the downloadWordIcon callback. boundInfinitive records which word the holder currently
 * shows, so a late download result for a reused holder is ignored.
 */
package org.daldafen.ui.main.lessons.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ItemLessonSettingsWordBinding
import org.daldafen.data.model.room.Word
import org.daldafen.utils.showWordIcon

class LessonSettingsWordViewHolder(
    val binding: ItemLessonSettingsWordBinding,
    val downloadWordIcon: (Word, (isSuccess: Boolean) -> Unit) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Infinitive of the word last bound. The download callback compares against it, so a result
     * that arrives after the holder was rebound to another word leaves the new icon alone.
     */
    private var boundInfinitive: String? = null

    private fun setMainLayoutBackground(position: Int) {
        // Odd positions use the variant colours: position 3 gets list_item_backgroundVariant,
        // while position 4 gets list_item_background, which stripes the list.
        val colorBackground: Int = if (position % 2 == 1) {
            itemView.context.getColor(R.color.list_item_backgroundVariant)
        } else {
            itemView.context.getColor(R.color.list_item_background)
        }
        val textColor: Int = if (position % 2 == 1) {
            itemView.context.getColor(R.color.list_item_onBackgroundVariant)
        } else {
            itemView.context.getColor(R.color.list_item_onBackground)
        }
        binding.mainLayout.setBackgroundColor(colorBackground)
        binding.infinitive.setTextColor(textColor)
        binding.translation.setTextColor(textColor)
    }

    private fun setUpImage(word: Word) {
        boundInfinitive = word.infinitive
        val isWordIconVisible = showWordIcon(itemView.context, binding.wordIcon, word.infinitive)
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // the icon appears later.
        binding.wordIcon.visibility = if (isWordIconVisible) View.VISIBLE else View.INVISIBLE
        if (!isWordIconVisible) {
            downloadWordIcon(word) {
                // The icon is refreshed only if the download succeeded and this holder still shows
                // the same word.
                if (it && boundInfinitive == word.infinitive) {
                    val isWordIconVisibleAfterDownloading = showWordIcon(itemView.context, binding.wordIcon, word.infinitive)
                    binding.wordIcon.visibility = if (isWordIconVisibleAfterDownloading) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }

    fun bindView(word: Word, viewHolderListener: LessonSettingsWordViewHolderListener) {
        setMainLayoutBackground(layoutPosition)

        binding.mainLayout.setOnClickListener {
            // This changes the Word object that was passed in, so anyone holding that object sees
            // the new value. The toggle image is updated here directly.
            word.isAlreadyKnown = !word.isAlreadyKnown
            binding.toggle.setImageResource(
                if (word.isAlreadyKnown) R.drawable.ic_circle_check else R.drawable.ic_circle
            )
            viewHolderListener.selectWord(word)
        }
        binding.toggle.setImageResource(
            if (word.isAlreadyKnown) R.drawable.ic_circle_check else R.drawable.ic_circle
        )
        // The label shows infinitive2, while the icon lookup and boundInfinitive use infinitive.
        binding.infinitive.text = word.infinitive2
        binding.translation.text = word.translation
        setUpImage(word)
    }
}
