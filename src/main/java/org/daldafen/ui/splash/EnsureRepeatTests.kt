/*
 * Seeds repeat tests from the basic course asset for the user's language when fewer than 7 are
 * stored; ensureLessons, ensureSemesterTests and ensureWords also read this asset.
 */
package org.daldafen.ui.splash

import org.daldafen.data.local.assets.AssetsHandler
import org.daldafen.data.local.assets.InitialFile

internal suspend fun FirstLunch.ensureRepeatTests() {
  if (repeatRepository.getAll().size < 7) {
    // Fill repeat tests in the database
    val repeatTests =
      AssetsHandler()
        .getInitialCourse(
          context.assets,
          InitialFile.BASIC_COURSE.getFileByLanguage(preferences.userLanguage))
    addRepeatTests(repeatTests)
  }
}
