package org.daldafen.ui.main.myLesson

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import org.daldafen.data.model.room.Word

private suspend fun MyLessonFragment.addNewWord(word: Word) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // The word goes to the repository first, then Firestore, then the lesson, and all three
        // steps repeat on each resume.
        wordsRepository.insert(word)
        firestoreHelper.setNewWord(word, false)
        addWordToLesson(word)
    }
}

internal suspend fun addNewWordToLesson(fragment: MyLessonFragment, word: Word) = fragment.addNewWord(word)
