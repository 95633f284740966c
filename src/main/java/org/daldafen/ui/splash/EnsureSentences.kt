/*
 * Passes the sentences asset for the user's language to addSentences only while fewer than 20
 * sentences are stored, so 20 or more leaves the table alone.
 */
package org.daldafen.ui.splash

import org.daldafen.data.local.assets.AssetsHandler
import org.daldafen.data.local.assets.InitialFile

internal suspend fun FirstLunch.ensureSentences() {
  if (sentencesRepository.getAll().size < 20) {
    val sentences =
      AssetsHandler()
        .getInitialSentences(
          context.assets,
          InitialFile.SENTENCES.getFileByLanguage(preferences.userLanguage))
    addSentences(sentences)
  }
}
