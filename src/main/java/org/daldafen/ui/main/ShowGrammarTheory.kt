/*
 * Opens the theory screen for a grammar code, or jumps straight to its test.
 */
package org.daldafen.ui.main

import org.daldafen.data.model.types.Grammar
import org.daldafen.utils.Event

internal suspend fun MainActivityViewModel.showGrammarTheory(grammarCode: String) {
    val grammarByGrammarCode = Grammar.getGrammarByGrammarCode(grammarCode = grammarCode)
    if (grammarByGrammarCode != null)
        // A positive layoutRes or -3 shows theory, and -1 starts the test without a result. Other
        // values and unknown codes do nothing.
        if (grammarByGrammarCode.layoutRes > 0 || grammarByGrammarCode.layoutRes == -3) {
            startGrammarTheory.value = Event(grammarByGrammarCode)
        } else if (grammarByGrammarCode.layoutRes == -1)
            startGrammarTest(grammarCode = grammarCode, withResult = false)
}
