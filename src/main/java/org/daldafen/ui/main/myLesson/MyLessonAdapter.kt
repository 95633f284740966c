/*
 * Shows a lesson as a RecyclerView list whose first row is a header and whose other rows are
 * words. updateData puts a placeholder header Word in front of the given words, diffs that list
 * against the current one with WordDiffCallback, stores it, then dispatches the changes. Position
 * 0 maps to view type 0 and a header holder. Every other position gets a word holder that receives
 * the preferences and the icon download callback.
 */
package org.daldafen.ui.main.myLesson

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.databinding.ItemMyLessonHeaderBinding
import com.draritro.english_words.databinding.ItemMyLessonWordBinding
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Word

class MyLessonAdapter(
    private val preferences: MainPreferences,
    private val wordViewHolderListener: MyLessonWordViewHolderListener,
    private val downloadWordIcon:(word:org.daldafen.data.model.room.Word, getBitmap:((bitmap:Boolean)->Unit))->Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data = emptyList<Word>()

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        // The view type depends only on position, and the casts in onBindViewHolder rely on the
        // same pairing of position 0 with the header holder.
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            // data[0] is the placeholder added by updateData. Until updateData first runs, the
            // list is empty and nothing is bound.
            0 -> (holder as MyLessonHeaderViewHolder).bindView(data[0], wordViewHolderListener)

            else -> {
                val word = data[position]
                (holder as MyLessonWordViewHolder).bindView(
                    word = word,
                    wordViewHolderListener = wordViewHolderListener
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> MyLessonHeaderViewHolder(
                ItemMyLessonHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> MyLessonWordViewHolder(
                ItemMyLessonWordBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                preferences = preferences,
                onDownloadWordIcon = downloadWordIcon
            )
        }

    fun updateData(howManyWordsInLesson:Int,newList: List<Word>) {
        // The first item is a placeholder header word whose progress holds the lesson size
        val dataWithHeader=listOf(Word().apply {
            this.progress=howManyWordsInLesson
        }) + newList
        // The diff is calculated before data is replaced because the callback needs the old list.
        val diffCallback = WordDiffCallback(data, dataWithHeader)
        val result = DiffUtil.calculateDiff(diffCallback)
        data = dataWithHeader

        // Dispatching after the assignment lets getItemCount report the new size when RecyclerView
        // applies the updates.
        result.dispatchUpdatesTo(this)
    }

    class WordDiffCallback(
        private val oldWordList: List<Word>?,
        private val newWordList: List<Word>?
    ) : DiffUtil.Callback() {

        override fun getNewListSize() = newWordList?.size ?: 0

        override fun getOldListSize() = oldWordList?.size ?: 0

        /**
         * Rows count as the same item when their infinitive matches, so two words with an equal
         * infinitive are treated as one item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldWordList != null
                    && newWordList != null
                    && (oldWordList[oldItemPosition].infinitive == newWordList[newItemPosition].infinitive)

        /**
         * Uses Word's equals to decide whether a matched row must be rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldWordList != null
                    && newWordList != null
                    && oldWordList[oldItemPosition] == newWordList[newItemPosition]
    }
}
