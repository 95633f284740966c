/*
 * Lists a header row followed by one row per word. Position 0 is always the header and each later
 * position maps to the word one index earlier. The item count, view type and binding all rely on
 * that offset of one. Word rows receive the click listener when bound and the icon download
 * callback when created.
 */
package org.daldafen.ui.main.lessons.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.databinding.ItemLessonSettingsHeaderBinding
import com.draritro.english_words.databinding.ItemLessonSettingsWordBinding
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Word

class LessonSettingsAdapter(
    val context: Context,
    private val wordViewHolderListener: LessonSettingsWordViewHolderListener,
    val preferences: MainPreferences,
    val data: List<Word>,
    private val downloadWordIcon: (Word, ((Boolean) -> Unit)) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        // The extra item is the header, so an empty word list still yields one row.
        return data.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            HEADER
        else WORD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header row is never bound; position 3 binds data[2].
        if (position > 0) {
            // The cast holds because getItemViewType marks every position after 0 as WORD, and
            // onCreateViewHolder creates word holders for that type.
            val current = data[position - 1]
            (holder as LessonSettingsWordViewHolder).bindView(current, wordViewHolderListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER) {
            val binding = ItemLessonSettingsHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            LessonSettingsHeaderViewHolder(
                binding
            )
        } else {
            val binding = ItemLessonSettingsWordBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            LessonSettingsWordViewHolder(
                binding,
                downloadWordIcon
            )
        }
    }

    companion object {
        private const val HEADER = 0
        private const val WORD = 1
    }
}
