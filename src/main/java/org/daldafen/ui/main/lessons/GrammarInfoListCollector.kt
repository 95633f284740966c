/*
 * Does the same lookups as GrammarInfoCollector for a whole list of grammars and calls the
 * callback once with all results, in input order.
 */
package org.daldafen.ui.main.lessons

import org.daldafen.data.model.types.Grammar
import org.daldafen.data.model.types.GrammarInfo

internal class GrammarInfoListCollector(
    private val list: List<Grammar>,
    private val fragment: LessonsFragment,
    private val function: (List<GrammarInfo>) -> Unit
) {
    suspend fun run() {
        // map runs the suspending repository calls one grammar after another, so the callback
        // fires only after every lookup has returned.
        function.invoke(
            list.map { grammar ->
                val test =
                    fragment.grammarTestsRepository.getGrammarTestByGrammarCode(grammar.code)

                val roundsAvailable =
                    fragment.grammarSingleQuestionRepository.howManyGrammarTestsInLesson(
                        grammar.code,
                        fragment.howManyRoundsInGrammarTest
                    )

                // A missing record gives zero finished rounds and false.
                GrammarInfo(
                    grammar,
                    roundsAvailable,
                    test?.finishedTests ?: 0,
                    test?.isFinishedLesson ?: false
                )
            }
        )
    }
}
