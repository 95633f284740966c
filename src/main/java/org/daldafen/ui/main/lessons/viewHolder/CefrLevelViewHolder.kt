/*
 * Binds a lessons-list card for one CEFR level. It always shows the level's name. When the card's
 * status is NOT_AVAILABLE, it greys the card out and gives it no action. Otherwise it colours the
 * card by level, and a tap passes the tapped view and a per-level transition label to the
 * showCefrLevelsScreen callback.
 */
package org.daldafen.ui.main.lessons.viewHolder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.R
import com.draritro.english_words.databinding.MainScreenCardCefrLevelBinding
import com.google.android.material.R as MaterialR
import org.daldafen.data.model.treeCard.TreeCardCefrLevel
import org.daldafen.data.model.types.CEFRLevel
import org.daldafen.data.model.types.TreeCardStatus
import org.daldafen.utils.extensions.themeColor

class CefrLevelViewHolder(val binding: MainScreenCardCefrLevelBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Replaced on every init call; the click listener below calls the init parameter of the same
     * name rather than this field.
     */
    private lateinit var showCefrLevelsScreen: (view: View, labelRes: Int) -> Unit

    fun init(card: TreeCardCefrLevel, showCefrLevelsScreen: (view: View, labelRes: Int) -> Unit) {
        this.showCefrLevelsScreen = showCefrLevelsScreen
        val context = itemView.context
        val res = itemView.resources

        binding.level.text = card.cefrLevel.name

        // Holders are reused for other cards, so each branch sets text colour, background and
        // description visibility again instead of keeping what an earlier bind left.
        if (card.cardStatus == TreeCardStatus.NOT_AVAILABLE) {
            binding.level.setTextColor(ContextCompat.getColor(context, R.color.card_onBackgroundDisabled))
            binding.main.setBackgroundResource(R.color.card_backgroundDisabled)
            binding.description.visibility = View.GONE
            // An empty listener replaces any listener set when this holder showed an available
            // card, so tapping a locked card does nothing.
            binding.root.setOnClickListener { }
        } else {
            binding.level.setTextColor(context.themeColor(MaterialR.attr.colorOnBackground))
            binding.main.setBackgroundResource(card.cefrLevel.color)
            binding.description.visibility = View.VISIBLE

            // Putting the card id in the transition name gives each item its own name for the
            // shared-element transition to the levels screen.
            binding.root.transitionName = res.getString(R.string.transition_cefr_levels_item, card.cardId)
            binding.root.setOnClickListener {
                // This when has no else, so it must cover every CEFRLevel value and a new level
                // needs a branch here; for example, a B1 card passes transition_cefr_levels_b1.
                val labelRes = when (card.cefrLevel) {
                    CEFRLevel.A1 -> R.string.transition_cefr_levels_a1
                    CEFRLevel.A2 -> R.string.transition_cefr_levels_a2
                    CEFRLevel.B1 -> R.string.transition_cefr_levels_b1
                    CEFRLevel.B2 -> R.string.transition_cefr_levels_b2
                }
                showCefrLevelsScreen(it, labelRes)
            }
        }
    }
}
