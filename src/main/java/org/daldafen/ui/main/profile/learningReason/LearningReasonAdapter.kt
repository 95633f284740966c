/*
 * Lists learning reasons, each row showing a description and an icon through
 * LearningReasonViewHolder. New lists arrive through updateData, which diffs them against the
 * current list with DiffUtil and dispatches only the changes. Items count as the same, and as
 * unchanged, only when they are the same instance, so an equal but distinct object shows up as a
 * removal plus an insertion.
 */
package org.daldafen.ui.main.profile.learningReason

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.databinding.ItemLearningReasonBinding
import org.daldafen.data.model.types.LearningReason

class LearningReasonAdapter : RecyclerView.Adapter<LearningReasonViewHolder>() {

    companion object {
        const val TAG = "LearningReasonAdapter"
    }

    /**
     * Never null: a null list given to updateData is stored as empty.
     */
    private var data: List<LearningReason> = emptyList()

    override fun onBindViewHolder(holder: LearningReasonViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearningReasonViewHolder {
        val binding = ItemLearningReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LearningReasonViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun updateData(newList: List<LearningReason>?) {
        val old = data
        // The diff is taken before data is swapped and dispatched after, so notifications see the
        // new list's size.
        var result = DiffUtil.calculateDiff(FriendsDiffCallback(old, newList))
        data = newList ?: emptyList()
        result.dispatchUpdatesTo(this)
    }


    class FriendsDiffCallback(
        private val oldData: List<LearningReason>?,
        private val newData: List<LearningReason>?,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldData?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newData?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData != null && newData != null && oldData[oldItemPosition] === newData[newItemPosition]

        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses the same identity test as areItemsTheSame, so matched items are never reported
            // as changed and their rows are not rebound.
            return oldData != null && newData != null && oldData[oldItemPosition] === newData[newItemPosition]

        }
    }
}
