/*
 * Keeps two word lists: allWords, the full set from swapItems that searches run over, and
 * shownWords, which the rows display. The filter runs performFiltering on a worker thread over
 * allWords, and publishResults then replaces shownWords on the main thread. updateData replaces
 * only shownWords. favoriteWords decides each row's star, looked up by the word's infinitive.
 */
package org.daldafen.ui.main.knowledge.dictionary

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.databinding.ItemKnowledgeDictionaryBinding
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Word
import org.daldafen.ui.main.knowledge.dictionary.viewHolder.DictionaryViewHolder
import org.daldafen.ui.main.knowledge.dictionary.viewHolder.DictionaryViewHolderListener

/**
 * The dictionary's words. swapItems sets the words; the filter keeps those whose English word or
 * translation contains the search text. A row whose word has no local icon asks downloadWordIcon
 * for it.
 */
class DictionaryListAdapter(
    private val context: Context,
    private val listener: DictionaryViewHolderListener,
    private val preferences: MainPreferences,
    private val downloadWordIcon: (word: Word, result: (Boolean) -> Unit) -> Unit
) : RecyclerView.Adapter<DictionaryViewHolder>(), Filterable {

    private var allWords: List<Word> = emptyList()
    private var shownWords: List<Word> = emptyList()
    private var favoriteWords: Set<String?> = emptySet()

    fun swapItems(words: List<Word>, favoriteWords: Set<String?>) {
        allWords = words
        // A new word set drops any current search result, and the search text is not applied again
        // here.
        shownWords = words
        this.favoriteWords = favoriteWords
        notifyDataSetChanged()
    }

    /** Shows words without changing the list the search filters. */
    fun updateData(words: List<Word>) {
        shownWords = words
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shownWords.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DictionaryViewHolder =
        DictionaryViewHolder(
            ItemKnowledgeDictionaryBinding.inflate(LayoutInflater.from(context), parent, false),
            preferences,
            listener,
            downloadWordIcon
        )

    override fun onBindViewHolder(holder: DictionaryViewHolder, position: Int) {
        val word = shownWords[position]
        // The star is looked up by infinitive, while the search matches infinitive2 and
        // translation.
        holder.bindView(word, favoriteWords.contains(word.infinitive))
    }

    // One filter for all searches, so each new search cancels the last and results come in order.
    private val wordsFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Example: "  Go " becomes "go", which matches words whose infinitive2 or translation
            // contains "go", such as "go" or "ago".
            val text = constraint?.toString()?.trim()?.lowercase().orEmpty()
            val words = if (text.isEmpty()) {
                // A null or blank search shows every word again.
                allWords
            } else {
                allWords.filter {
                    it.infinitive2.lowercase().contains(text) || it.translation.lowercase().contains(text)
                }
            }
            return FilterResults().apply {
                values = words
                count = words.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Missing results, or results that are not a List, show the full list instead of an
            // empty one.
            shownWords = (results?.values as? List<Word>) ?: allWords
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = wordsFilter
}
