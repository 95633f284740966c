/*
 * Holds the inflated header row binding; the adapter creates it for position 0 and binds nothing
 * to it.
 */
package org.daldafen.ui.main.lessons.settings

import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.databinding.ItemLessonSettingsHeaderBinding

class LessonSettingsHeaderViewHolder(val binding: ItemLessonSettingsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
}
