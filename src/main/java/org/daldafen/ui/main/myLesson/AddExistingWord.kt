package org.daldafen.ui.main.myLesson

import androidx.lifecycle.whenResumed
import org.daldafen.data.model.room.Word

private suspend fun MyLessonFragment.addExistingWord(word: Word) {
    // The block runs once, when the view is resumed.
    viewLifecycleOwner.whenResumed {
        addWordToLesson(word)
    }
}

internal suspend fun addExistingWordToLesson(fragment: MyLessonFragment, word: Word) = fragment.addExistingWord(word)
