/*
 * Shows learning reasons as selectable cards in a RecyclerView, and a diff callback decides which
 * rows need rebinding. Binding a row paints its selection state, then installs a click handler.
 * That handler flips the item's flag in place, repaints the card and passes the item to the
 * supplied callback. Last, the item is set on the row's data binding.
 */
package org.daldafen.ui.setGoal.reason

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.draritro.english_words.databinding.ItemSetGoalReasonBinding

import org.daldafen.data.model.types.CardSelection
import org.daldafen.utils.animateCardColor

class SetGoalReasonAdapter(private val onClickListener: OnClickListener) :
    ListAdapter<SetGoalReason, SetGoalReasonAdapter.ViewHolder>(DiffCallback) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val reason = getItem(position)
        holder.select(reason.isSelected)
        // Each bind replaces the previous listener, so a recycled holder toggles the item it now
        // shows.
        holder.itemView.setOnClickListener {
            reason.isSelected = !reason.isSelected
            holder.select(reason.isSelected)
            onClickListener.onClick(reason)
        }
        holder.bind(reason)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSetGoalReasonBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
        )
    }


    companion object DiffCallback : DiffUtil.ItemCallback<SetGoalReason>() {
        override fun areItemsTheSame(oldItem: SetGoalReason, newItem: SetGoalReason): Boolean {
            // Compares by identity, so an equal-content copy is treated as a different row.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: SetGoalReason, newItem: SetGoalReason): Boolean {
            return oldItem.learningReason == newItem.learningReason && oldItem.isSelected == newItem.isSelected
        }
    }

    class OnClickListener(val clickListener: (reason: SetGoalReason) -> Unit) {
        fun onClick(reason: SetGoalReason) = clickListener(reason)
    }

    class ViewHolder(private var binding: ItemSetGoalReasonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(reason: SetGoalReason) {
            binding.reason = reason
            binding.executePendingBindings()
        }

        /**
         * A selected card animates to the CORRECT_ANSWER colour and an unselected one to
         * UNSELECT_CORRECT_ANSWER, with the flag passed through as well.
         */
        fun select(selected: Boolean) {
            animateCardColor(
                binding.container.context,
                binding.container,
                if (selected) CardSelection.CORRECT_ANSWER else CardSelection.UNSELECT_CORRECT_ANSWER,
                selected
            )
        }
    }
}
