/*
 * Holds the views of one learning reason row, setting the title from the reason's description and
 * the icon from its image resource.
 */
package org.daldafen.ui.main.profile.learningReason

import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.databinding.ItemLearningReasonBinding
import org.daldafen.data.model.types.LearningReason

class LearningReasonViewHolder(val binding: ItemLearningReasonBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Both views are overwritten on each bind, so a reused row keeps nothing from its previous
     * reason.
     */
    fun bind(learningReason: LearningReason){
        binding.title.setText(learningReason.description)
        binding.icon.setImageResource(learningReason.icon)
    }

    companion object {
        private const val TAG = "LearningReasonViewHolder"
    }
}
