/*
 * Reads the sentences asset for the user's language and passes it to addSentences on every call,
 * with no count check.
 */
package org.daldafen.ui.splash

import org.daldafen.data.local.assets.AssetsHandler
import org.daldafen.data.local.assets.InitialFile

internal suspend fun FirstLunch.reimportSentences() {
  val sentences =
    AssetsHandler()
      .getInitialSentences(
        context.assets,
        InitialFile.SENTENCES.getFileByLanguage(preferences.userLanguage))
  addSentences(sentences)
}
