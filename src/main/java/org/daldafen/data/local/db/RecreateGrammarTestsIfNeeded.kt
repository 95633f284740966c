/*
 * Re-adds grammar tests when fewer than 60 are stored, then raises the caller's flag.
 */
package org.daldafen.data.local.db

import android.util.Log
import kotlin.jvm.internal.Ref

internal suspend fun DatabaseHelper.recreateGrammarTestsIfNeeded(recreated: Ref.BooleanRef) {
    // Exactly 60 stored tests skips the reload; 59 triggers it.
    if (grammarTestsRepository.getAll().size < 60) {
        Log.e("DatabaseHelper", "recreateDbIfNeeded: grammarTestsRepository")
        addGrammarTests()
        recreated.element = true
    }
}
