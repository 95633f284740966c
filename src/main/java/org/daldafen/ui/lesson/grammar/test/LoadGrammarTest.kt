package org.daldafen.ui.lesson.grammar.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/** Runs the delay and the test preparation concurrently, then joins them. */
internal suspend fun GrammarTestActivity.loadGrammarTest(scope: CoroutineScope) {
    // Returns after both jobs finish, taking about max(1500 ms, preparation time).
    listOf(
        scope.launch { grammarTestDelay() },
        scope.launch { prepareGrammarTest() }
    ).joinAll()
}
