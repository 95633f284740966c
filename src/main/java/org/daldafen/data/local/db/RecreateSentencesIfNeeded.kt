/*
 * Refills sentences when fewer than 2000 are stored, reading the initial set from assets in the
 * user's chosen language.
 */
package org.daldafen.data.local.db

import android.util.Log
import kotlin.jvm.internal.Ref
import org.daldafen.data.local.assets.AssetsHandler

internal suspend fun DatabaseHelper.recreateSentencesIfNeeded(recreated: Ref.BooleanRef) {
    if (sentencesRepository.getAll().size < 2000) {
        Log.e("DatabaseHelper", "recreateDbIfNeeded: sentencesRepository")
        // The language comes from preferences, so the reloaded sentences follow the current
        // setting.
        val sentences = AssetsHandler().getInitialSentences(context, preferences.userLanguage)
        addSentences(sentences)
        recreated.element = true
    }
}
