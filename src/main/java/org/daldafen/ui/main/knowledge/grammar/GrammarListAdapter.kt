/*
 * Shows GrammarModel rows in two view types chosen by isAvailable. Available topics get
 * GrammarAvailableViewHolder with the theory and Pro-dialog callbacks, and the others get
 * GrammarNotAvailableViewHolder with only the not-available dialog. allItems, set by swapItems, is
 * what searches run over, and shownItems is what the rows display. A filter result replaces
 * shownItems and leaves allItems unchanged.
 */
package org.daldafen.ui.main.knowledge.grammar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.R
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.types.Grammar
import org.daldafen.ui.main.knowledge.grammar.viewHolder.GrammarAvailableViewHolder
import org.daldafen.ui.main.knowledge.grammar.viewHolder.GrammarNotAvailableViewHolder

/**
 * The grammar topics of the knowledge base. Available topics open their theory or test, the others
 * only the not-available dialog. The filter keeps the topics whose name contains the search text.
 */
class GrammarListAdapter(
    private val context: Context,
    private val preferences: MainPreferences,
    private val startGrammarTheory: (grammar: Grammar, view: View) -> Unit,
    private val showGrammarProDialog: (onlyPro: Boolean) -> Unit,
    private val showGrammarNotAvailableDialog: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private var allItems: List<GrammarModel> = emptyList()
    private var shownItems: List<GrammarModel> = emptyList()

    fun swapItems(grammarModels: List<GrammarModel>) {
        allItems = grammarModels
        shownItems = grammarModels
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shownItems.size

    /**
     * The view type has to agree with onCreateViewHolder's choice, because onBindViewHolder picks
     * its branch by the holder's class.
     */
    override fun getItemViewType(position: Int): Int =
        if (shownItems[position].isAvailable) TYPE_AVAILABLE else TYPE_NOT_AVAILABLE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Any viewType other than TYPE_AVAILABLE gets the not-available holder.
        return if (viewType == TYPE_AVAILABLE) {
            GrammarAvailableViewHolder(
                inflater.inflate(R.layout.item_knowledge_grammar_available, parent, false),
                preferences,
                startGrammarTheory,
                showGrammarProDialog
            )
        } else {
            GrammarNotAvailableViewHolder(
                inflater.inflate(R.layout.item_knowledge_base_not_available, parent, false),
                preferences,
                showGrammarNotAvailableDialog
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val grammarModel = shownItems[position]
        // Both holders get the position in shownItems, which during a search can differ from the
        // topic's index in allItems. Example: if a search leaves three topics, the third gets
        // position 2 whatever its index in the full list.
        when (holder) {
            is GrammarAvailableViewHolder -> holder.bindView(position, grammarModel)
            is GrammarNotAvailableViewHolder -> holder.bindView(position, grammarModel)
        }
    }

    /**
     * Each call builds a new Filter, and a new one does not share pending requests with filters
     * from earlier calls.
     */
    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val text = constraint?.toString()?.trim()?.lowercase().orEmpty()
            val items = if (text.isEmpty()) {
                allItems
            } else {
                // Matching uses the localised name from getName(context), so the same search text
                // can match different topics in another app language.
                allItems.filter { it.grammar.getName(context).lowercase().contains(text) }
            }
            return FilterResults().apply {
                values = items
                count = items.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Missing results, or results that are not a List, fall back to the full list.
            shownItems = (results?.values as? List<GrammarModel>) ?: allItems
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val TYPE_AVAILABLE = 0
        private const val TYPE_NOT_AVAILABLE = 1
    }
}
