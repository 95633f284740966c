/*
 * Seeds words when fewer than 900 are stored, reading both the basic course and the special
 * lessons assets for the user's language.
 */
package org.daldafen.ui.splash

import org.daldafen.data.local.assets.AssetsHandler
import org.daldafen.data.local.assets.InitialFile

internal suspend fun FirstLunch.ensureWords() {
  if (wordsRepository.getAll().size < 900) {
    // Fill words in the database
    val courseWords =
      AssetsHandler()
        .getInitialCourse(
          context.assets,
          InitialFile.BASIC_COURSE.getFileByLanguage(preferences.userLanguage))
    val lessonWords =
      AssetsHandler()
        .getInitialCourse(
          context.assets,
          InitialFile.SPECIAL_LESSONS.getFileByLanguage(preferences.userLanguage))
    // Both parsed courses are joined, so addWords gets one combined collection.
    addWords(courseWords + lessonWords)
  }
}
