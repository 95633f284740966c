/*
 * Gates opening a grammar test. Non-pro users get a pro dialog for pro-only grammar, or once their
 * free tests run out. Otherwise a start-test event is emitted, with or without a result.
 */
package org.daldafen.ui.main

import org.daldafen.data.model.types.Grammar
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.lesson.grammar.test.GrammarTestActivity
import org.daldafen.utils.Event
import org.daldafen.utils.GRAMMAR_VS_ONLY_PRO
import org.daldafen.utils.HOW_MANY_GRAMMAR_TESTS_FOR_FREE
import org.daldafen.utils.IS_DALDAFEN_PRO

internal suspend fun MainActivityViewModel.checkGrammarTest(grammarCode: String, withResult: Boolean) {

    val savedGrammar = Grammar.getGrammarByGrammarCode(grammarCode = grammarCode)
    val test = grammarTestsRepository.getGrammarTestByGrammarCode(grammarCode = grammarCode)
    val finishedTests = test?.finishedTests ?: 0
    // Pro-only applies only while the remote flag is on; an unknown grammarCode skips this check.
    if (savedGrammar != null && savedGrammar.onlyPro && getRemoteValue(
            GRAMMAR_VS_ONLY_PRO
        ) && !IS_DALDAFEN_PRO
    )
        showGrammarProDialog(pro = true)
    else if (finishedTests >= getRemoteValue(
            HOW_MANY_GRAMMAR_TESTS_FOR_FREE
        ).toInt() && !IS_DALDAFEN_PRO
    )
        showGrammarProDialog(pro = false)
    else {
        if (withResult)
            startNewActivityWithResult.value =
                Event(GrammarTestActivity.getNewInstance(application, grammarCode = grammarCode))
        else
            startNewActivity.value =
                Event(GrammarTestActivity.getNewInstance(application, grammarCode = grammarCode))
    }
}
