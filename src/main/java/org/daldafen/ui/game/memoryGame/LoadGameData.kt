/*
 * Loads the game's source, a repeat test by id or a lesson by code for LESSON games, then sets up
 * cards.
 */
package org.daldafen.ui.game.memoryGame

import android.os.Bundle
import org.daldafen.ui.game.GameType

internal suspend fun MemoryGameFragment.loadGameData(bundle: Bundle) {
    if (gameType != GameType.LESSON) {
        val repeatTestId = bundle.getInt("REPEAT_TEST_ID")
        repeatTest = repeatRepository.getRepeatTestById(repeatTestId)
    } else {
        // A missing LESSON_CODE returns null, so this throws.
        val lessonCode = bundle.getString("LESSON_CODE")!!
        lesson = lessonsRepository.getLessonByLessonCode(lessonCode)
    }

    setUpCards()
}
