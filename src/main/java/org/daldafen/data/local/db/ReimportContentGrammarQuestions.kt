package org.daldafen.data.local.db

/**
 * Adds grammar questions to the [DatabaseHelper] database.
 */
internal suspend fun DatabaseHelper.reimportContentGrammarQuestions() {
    // Only delegates to addGrammarQuestions and suspends until it returns.
    addGrammarQuestions()
}
