package org.daldafen.data.local.db

/**
 * Adds additional words to the [DatabaseHelper] database.
 */
internal suspend fun DatabaseHelper.reimportContentAdditionalWords() {
    // Only delegates to addAdditionalWords and suspends until it returns.
    addAdditionalWords()
}
