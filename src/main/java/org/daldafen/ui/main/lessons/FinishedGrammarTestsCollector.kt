/*
 * Reads the stored test record for one grammar and passes its finished-test count to the callback.
 */
package org.daldafen.ui.main.lessons

import org.daldafen.data.model.types.Grammar

internal class FinishedGrammarTestsCollector(
    private val fragment: LessonsFragment,
    private val grammar: Grammar,
    private val function: (Int) -> Unit
) {
    suspend fun run() {
        val test = fragment.grammarTestsRepository.getGrammarTestByGrammarCode(grammar.code)
        // A grammar with no record yet reports zero.
        function.invoke(test?.finishedTests ?: 0)
    }
}
