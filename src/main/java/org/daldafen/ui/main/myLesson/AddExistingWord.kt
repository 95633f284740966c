package org.daldafen.ui.main.myLesson

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import org.daldafen.data.model.room.Word

private suspend fun MyLessonFragment.addExistingWord(word: Word) {
    // The block reruns every time the view reaches RESUMED, and this call suspends until the view
    // is destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        addWordToLesson(word)
    }
}

internal suspend fun addExistingWordToLesson(fragment: MyLessonFragment, word: Word) = fragment.addExistingWord(word)
