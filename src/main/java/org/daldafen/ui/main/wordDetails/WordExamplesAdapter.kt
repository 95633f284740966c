/*
 * Shows a list of WordExample rows in a RecyclerView, binding each through WordExampleViewHolder
 * with the click callback given at construction. updateData diffs the current list against a new
 * one and dispatches only the changed positions.
 */
package org.daldafen.ui.main.wordDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.databinding.ItemWordDescriptionExampleBinding

class WordExamplesAdapter(val context: Context,
                          private val onExampleClick: (WordExample) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replace this through updateData, because a direct assignment does not notify the
     * RecyclerView.
     */
    var examples: List<WordExample> = emptyList()

    override fun getItemCount(): Int {
        return examples.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns WordExampleViewHolder.
        val descriptionHolder = holder as WordExampleViewHolder
        val wordExample = examples[position]
        descriptionHolder.bind(wordExample, onExampleClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemWordDescriptionExampleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return WordExampleViewHolder(binding)
    }

    fun updateData(newList: List<WordExample>) {
        // The diff is computed before examples is replaced; swapping these lines would compare the
        // new list with itself and dispatch nothing.
        val result = DiffUtil.calculateDiff(ExamplesDiffCallback(examples, newList))
        examples = newList
        result.dispatchUpdatesTo(this)
    }

    class ExamplesDiffCallback(private var oldList: List<WordExample>,
                               private var newList: List<WordExample>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Rows are matched by sentence text, so two examples with equal text count as the same
         * item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].text == newList[newItemPosition].text
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Data-class equality includes readTextStatus, but if both lists share a mutated
            // instance it still equals itself and no rebind is dispatched.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
