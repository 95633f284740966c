package org.daldafen.ui.main.myLesson

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.draritro.english_words.R
import org.daldafen.data.model.room.Word

internal suspend fun MyLessonFragment.observeEditedWord(word: Word) {
    // The block runs each time the view reaches RESUMED and is cancelled when it drops below; once
    // the steps have completed, later resumes skip them.
    var edited = false
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if (edited) return@repeatOnLifecycle
        wordsRepository.update(word)
        firestoreHelper.setNewWord(word, true)
        header.progress = lesson.words.size
        adapter.updateData(lesson.words.size, wordsRepository.getWords(lesson.words, true))
        Toast.makeText(
            activity,
            getString(R.string.my_lesson_word_edited, word.infinitive2),
            Toast.LENGTH_LONG
        ).show()
        edited = true
    }
}

internal suspend fun editWordInLesson(fragment: MyLessonFragment, word: Word) = fragment.observeEditedWord(word)
