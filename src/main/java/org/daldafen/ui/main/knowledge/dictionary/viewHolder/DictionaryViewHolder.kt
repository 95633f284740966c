/*
 * Binds one dictionary row: the word, its translation, its first example, a progress icon, a word
 * icon, and click handlers for opening the word, speaking it and toggling its favourite star. When
 * no icon is stored locally, it calls downloadWordIcon. The callback then checks that the holder
 * still shows the same word before showing the icon, because RecyclerView reuses holders for other
 * words. boundWord carries that check from bindView to the callback.
 */
package org.daldafen.ui.main.knowledge.dictionary.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ItemKnowledgeDictionaryBinding
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Word
import org.daldafen.utils.getWordProgressIconRes
import org.daldafen.utils.showWordIcon
import org.daldafen.utils.speakerAnimation

class DictionaryViewHolder(
    private val binding: ItemKnowledgeDictionaryBinding,
    private val preferences: MainPreferences,
    private val listener: DictionaryViewHolderListener,
    private val downloadWordIcon: (word: Word, result: (Boolean) -> Unit) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private var boundWord: Word? = null

    fun bindView(word: Word, isFavorite: Boolean) {
        val context = itemView.context
        boundWord = word
        binding.infinitive.text = word.infinitive2
        binding.translation.text = word.translation

        // The first example and its translation, where the word has any.
        val example = word.getExamplesList(preferences.getLanguageVariant()).firstOrNull()
        binding.example.text = example.orEmpty()
        // Example: an empty example list gives null, so the text becomes empty and the line is
        // hidden.
        binding.example.visibility = if (example.isNullOrBlank()) View.GONE else View.VISIBLE
        val exampleTranslation = word.examplesTranslationList.firstOrNull()
        binding.exampleTranslation.text = exampleTranslation.orEmpty()
        // The example translation shows only when there is an example, so a translation never
        // appears on its own.
        binding.exampleTranslation.visibility =
            if (example.isNullOrBlank() || exampleTranslation.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.wordProgress.setImageResource(getWordProgressIconRes(word.progress))
        if (showWordIcon(context, binding.wordIcon, word.infinitive)) {
            binding.wordIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space, so the row does not shift when a download later
            // shows the icon.
            binding.wordIcon.visibility = View.INVISIBLE
            downloadWordIcon(word) { isDownloaded ->
                // The row may show another word by now.
                if (isDownloaded && bindingAdapterPosition != RecyclerView.NO_POSITION &&
                    boundWord?.infinitive == word.infinitive
                ) {
                    binding.wordIcon.visibility =
                        if (showWordIcon(context, binding.wordIcon, word.infinitive)) View.VISIBLE else View.INVISIBLE
                }
            }
        }

        // Adding the infinitive gives each row its own transition name for the shared-element
        // transition.
        binding.mainLayout.transitionName = context.getString(R.string.transition_single_word) + word.infinitive
        binding.mainLayout.setOnClickListener { listener.onItemClick(it, word) }

        binding.sound.setOnClickListener {
            speakerAnimation(context, binding.sound)
            listener.onClickSpeakWord(word)
        }

        binding.star.isSelected = isFavorite
        binding.star.setOnClickListener {
            // The star flips on screen at once and the listener gets the new state. The adapter's
            // favoriteWords is not changed here, so a rebind shows whatever set was last passed to
            // swapItems.
            it.isSelected = !it.isSelected
            listener.onClickWordFavorite(word, it.isSelected)
        }
    }
}
