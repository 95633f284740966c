/*
 * Callback through which a word row reports that its known flag was toggled.
 */
package org.daldafen.ui.main.lessons.settings

import org.daldafen.data.model.room.Word

interface LessonSettingsWordViewHolderListener {
    fun selectWord(word: Word)
}
