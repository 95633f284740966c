/*
 * Suspending callable that forwards to DatabaseHelper.addGrammarTests and completes when that call
 * returns.
 */
package org.daldafen.data.local.db

internal class CreateCourseAddGrammarTests(private val helper: DatabaseHelper) {
    suspend operator fun invoke() {
        helper.addGrammarTests()
    }
}
