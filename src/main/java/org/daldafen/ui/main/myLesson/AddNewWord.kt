package org.daldafen.ui.main.myLesson

import androidx.lifecycle.whenResumed
import org.daldafen.data.model.room.Word

private suspend fun MyLessonFragment.addNewWord(word: Word) {
    viewLifecycleOwner.whenResumed {
        // The word goes to the repository first, then Firestore, then the lesson, and all three
        // steps run once while the view is resumed.
        wordsRepository.insert(word)
        firestoreHelper.setNewWord(word, false)
        addWordToLesson(word)
    }
}

internal suspend fun addNewWordToLesson(fragment: MyLessonFragment, word: Word) = fragment.addNewWord(word)
