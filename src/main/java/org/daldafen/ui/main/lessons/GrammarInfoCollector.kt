/*
 * Builds one GrammarInfo for a grammar from the fragment's two repositories and hands it to the
 * callback.
 */
package org.daldafen.ui.main.lessons

import org.daldafen.data.model.types.Grammar
import org.daldafen.data.model.types.GrammarInfo

internal class GrammarInfoCollector(
    private val fragment: LessonsFragment,
    private val grammar: Grammar,
    private val function: (GrammarInfo) -> Unit?
) {
    suspend fun run() {
        val test = fragment.grammarTestsRepository.getGrammarTestByGrammarCode(grammar.code)

        // The available round count comes from the question repository, based on the fragment's
        // howManyRoundsInGrammarTest value.
        val roundsAvailable =
            fragment.grammarSingleQuestionRepository.howManyGrammarTestsInLesson(
                grammar.code,
                fragment.howManyRoundsInGrammarTest
            )

        // With no stored test record, the grammar counts as zero rounds finished and not complete.
        val finishedRounds = test?.finishedTests ?: 0
        val isAllRequiredRoundsFinished = test?.isFinishedLesson ?: false

        function.invoke(
            GrammarInfo(
                grammar,
                roundsAvailable,
                finishedRounds,
                isAllRequiredRoundsFinished
            )
        )
    }
}
