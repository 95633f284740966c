/*
 * Seeds lessons from bundled assets, chosen by the user's language, when the lessons repository
 * holds fewer than 20 entries.
 */
package org.daldafen.ui.splash

import org.daldafen.data.local.assets.AssetsHandler
import org.daldafen.data.local.assets.InitialFile

internal suspend fun FirstLunch.ensureLessons() {
  // For example, 19 stored lessons trigger the import, while 20 or more skip it and read no
  // assets.
  if (lessonsRepository.getAll().size < 20) {
    // Fill lessons in database
    val courseLessons =
      AssetsHandler()
        .getInitialCourse(
          context.assets,
          InitialFile.BASIC_COURSE.getFileByLanguage(preferences.userLanguage))
    val sentencesLessons =
      AssetsHandler()
        .getInitialSentences(
          context.assets,
          InitialFile.SENTENCES.getFileByLanguage(preferences.userLanguage),
        )
    // The basic course and special lessons are concatenated, while sentences reach addLessons as a
    // separate argument.
    val lessons = courseLessons + AssetsHandler()
      .getInitialCourse(
        context.assets,
        InitialFile.SPECIAL_LESSONS.getFileByLanguage(preferences.userLanguage))
    addLessons(lessons, sentencesLessons)
  }
}
