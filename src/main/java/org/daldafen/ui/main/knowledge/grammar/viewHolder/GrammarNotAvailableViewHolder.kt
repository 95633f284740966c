/*
 * Binds a grammar item that isn't available into a greyed-out card. The card shows the disabled
 * icon and the name only. Its colours alternate by row position. Every tap calls the
 * showGrammarNotAvailableDialog callback supplied by the creator, whatever the grammar.
 */
package org.daldafen.ui.main.knowledge.grammar.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ItemKnowledgeBaseNotAvailableBinding
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.ui.main.knowledge.grammar.GrammarModel

class GrammarNotAvailableViewHolder(
    val v: View,
    val preferences: MainPreferences,
    val showGrammarNotAvailableDialog: () -> Unit
) : RecyclerView.ViewHolder(v) {

    private val binding = ItemKnowledgeBaseNotAvailableBinding.bind(v)

    fun bindView(position: Int, grammarModel: GrammarModel) {
        // Odd positions use card_backgroundDisabled and even ones card_disable_bg; for example,
        // position 1 uses card_backgroundDisabled.
        val secondaryContainerColor =
            if (position % 2 == 1) itemView.context.getColor(R.color.card_backgroundDisabled) else itemView.context.getColor(
                R.color.card_disable_bg
            )

        val onSecondaryContainerColor =
            itemView.context.getColor(R.color.card_onBackgroundDisabled)

        binding.root.setBackgroundColor(secondaryContainerColor)
        binding.title.setTextColor(onSecondaryContainerColor)
        binding.label.setTextColor(onSecondaryContainerColor)

        binding.lessonIcon.setImageResource(grammarModel.grammar.iconDisableRes)
        // The label is hidden regardless of the grammar's example or translation, leaving just the
        // name.
        binding.label.visibility = View.GONE

        binding.title.text = grammarModel.grammar.getName(v.context)
        // The dialog gets no arguments, so it cannot tell which grammar was tapped.
        binding.root.setOnClickListener {
            showGrammarNotAvailableDialog()
        }
    }

    companion object {
        private const val TAG = "GrammarNotAvailableViewHolder"
    }
}
