package org.daldafen.ui.lesson.general

/**
 * Saves the lesson result to the cloud, but only after a win.
 */
internal suspend fun LessonViewModel.saveResultInCloudIfWon(isWin: Boolean) {
    if (isWin) {
        saveResultInCloud()
    }
}
