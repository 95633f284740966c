/*
 * Seeds semester tests from the basic course asset for the user's language whenever the semester
 * tests repository holds fewer than 10 entries.
 */
package org.daldafen.ui.splash

import org.daldafen.data.local.assets.AssetsHandler
import org.daldafen.data.local.assets.InitialFile

internal suspend fun FirstLunch.ensureSemesterTests() {
  if (semesterTestsRepository.getAll().size < 10) {
    // Fill semester tests in the database
    val semesterTestsResult =
      AssetsHandler()
        .getInitialCourse(
          context.assets,
          InitialFile.BASIC_COURSE.getFileByLanguage(preferences.userLanguage))
    addSemesterTests(semesterTestsResult)
  }
}
