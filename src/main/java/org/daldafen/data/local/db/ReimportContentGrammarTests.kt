/*
 * Re-imports grammar tests on a DatabaseHelper by delegating entirely to its reimportGrammarTests.
 */
package org.daldafen.data.local.db

internal suspend fun DatabaseHelper.reimportContentGrammarTests() {
    reimportGrammarTests()
}
