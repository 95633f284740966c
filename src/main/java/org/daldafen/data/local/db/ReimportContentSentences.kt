package org.daldafen.data.local.db

import org.daldafen.data.local.assets.AssetsHandler

/**
 * Re-imports the initial sentences from assets for the user's current language.
 */
internal suspend fun DatabaseHelper.reimportContentSentences() {
    // The language is read on each call, so a changed setting loads that language's asset
    // sentences.
    val sentences = AssetsHandler().getInitialSentences(context, preferences.userLanguage)
    addSentences(sentences)
}
