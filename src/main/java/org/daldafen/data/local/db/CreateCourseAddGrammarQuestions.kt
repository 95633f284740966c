/*
 * Suspending callable that forwards directly to DatabaseHelper.addGrammarQuestions with no extra
 * logic.
 */
package org.daldafen.data.local.db

internal class CreateCourseAddGrammarQuestions(private val helper: DatabaseHelper) {
    suspend operator fun invoke() {
        helper.addGrammarQuestions()
    }
}
