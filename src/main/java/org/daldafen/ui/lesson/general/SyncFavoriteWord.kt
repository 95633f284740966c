/*
 * Mirrors the favorite icon's selected state to the cloud: a selected icon adds the word to
 * favorites, an unselected one removes it.
 */
package org.daldafen.ui.lesson.general

import android.view.View
import org.daldafen.data.model.room.Word

internal suspend fun LessonViewModel.syncFavoriteWord(
    favoriteIcon: View,
    word: Word
) {
    if (favoriteIcon.isSelected) {
        firestoreHelper.addWordToFavorite(word)
    } else {
        firestoreHelper.removeWordFromFavorite(word)
    }
}
