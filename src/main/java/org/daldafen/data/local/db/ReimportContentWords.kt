package org.daldafen.data.local.db

/**
 * Re-imports words into the [DatabaseHelper] database.
 */
internal suspend fun DatabaseHelper.reimportContentWords() {
    // Only delegates to reimportWords and suspends until it returns.
    reimportWords()
}
