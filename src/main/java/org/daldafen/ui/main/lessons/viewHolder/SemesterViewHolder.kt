/*
 * Binds a semester header in the lessons list. It shows the semester number and level, and opens
 * the CEFR levels screen with a per-level transition name when the level is tapped. The text
 * colors are grey when the semester is not available, and otherwise use the level's own color.
 */
package org.daldafen.ui.main.lessons.viewHolder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.R
import com.draritro.english_words.databinding.MainScreenCardSemesterBinding
import org.daldafen.data.model.treeCard.TreeCardSemester
import org.daldafen.data.model.types.CEFRLevel
import org.daldafen.data.model.types.TreeCardStatus
import org.daldafen.utils.extensions.themeColor

class SemesterViewHolder(val binding: MainScreenCardSemesterBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun init(
        card: TreeCardSemester,
        showCefrLevelsScreen: (view: View, id: Int) -> Unit,
    ) {
        binding.semesterName.text = itemView.resources.getString(
            R.string.semester_title_,
            card.semester.semesterId
        )
        binding.level.text = card.semester.level.name
        // The transition name is formatted with the card id, so each header's level view has its
        // own name for the shared-element transition.
        binding.level.transitionName = itemView.resources.getString(
            R.string.transition_cefr_levels_item,
            card.cardId
        )
        // The when is used as a value with no else branch, so every CEFRLevel case must be listed
        // here. Each case passes the string resource id of that level's transition name.
        binding.level.setOnClickListener { v ->
            showCefrLevelsScreen(
                v, when (card.semester.level) {
                    CEFRLevel.A1 -> {
                        R.string.transition_cefr_levels_a1
                    }
                    CEFRLevel.A2 -> {
                        R.string.transition_cefr_levels_a2
                    }
                    CEFRLevel.B1 -> {
                        R.string.transition_cefr_levels_b1
                    }
                    CEFRLevel.B2 -> {
                        R.string.transition_cefr_levels_b2
                    }
                }
            )
        }
        // Both branches set both colors. Without this, a reused view holder would keep the
        // previous semester's colors.
        if (card.cardStatus == TreeCardStatus.NOT_AVAILABLE) {
            binding.level.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.onBackgroundDisabled
                )
            )
            binding.semesterName.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.onBackgroundDisabled
                )
            )
        } else {
            binding.level.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    card.semester.level.semesterLevelColor
                )
            )
            binding.semesterName.setTextColor(
                itemView.context.themeColor(
                    com.google.android.material.R.attr.colorOnBackground
                )
            )
        }
    }
}
