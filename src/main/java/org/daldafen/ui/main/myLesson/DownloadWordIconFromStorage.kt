/*
 * Fetches a word's SVG icon from Firebase Storage, with the file name built from the word's
 * infinitive, and passes the fetch result to a callback as its success flag.
 */
package org.daldafen.ui.main.myLesson

import org.daldafen.data.model.room.Word
import org.daldafen.data.remote.cloud.getIconFromFirebaseStorage
import org.daldafen.utils.getWordIconName

private suspend fun MyLessonFragment.downloadWordIconFromStorage(
    word: Word,
    callback: (isSuccess: Boolean) -> Unit
) {
    val icon = getIconFromFirebaseStorage(requireContext(), analytic,
        "${getWordIconName(word.infinitive)}.svg")
    // The callback runs only after the suspending fetch returns.
    callback(icon)
}

internal suspend fun loadWordIcon(word: Word, callback: (isSuccess: Boolean) -> Unit, fragment: MyLessonFragment) =
    fragment.downloadWordIconFromStorage(word, callback)
