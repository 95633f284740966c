/*
 * Reads the rounds-per-grammar-test count as a remote value on every invoke.
 */
package org.daldafen.ui.main.lessons

import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_GRAMMAR_TEST

internal object HowManyRoundsInGrammarTestProvider : () -> Int {
    override fun invoke(): Int =
        getRemoteValue(HOW_MANY_ROUNDS_IN_GRAMMAR_TEST)
}
