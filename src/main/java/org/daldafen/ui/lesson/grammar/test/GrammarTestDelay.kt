package org.daldafen.ui.lesson.grammar.test

import kotlinx.coroutines.delay

/** Waits 1.5 seconds while the test is being prepared. */
internal suspend fun grammarTestDelay() {
    // Sets a floor, so loading lasts at least 1500 ms.
    delay(1500)
}
