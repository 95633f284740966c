/*
 * Runs toEnd whenever the view lifecycle reaches CREATED, suspending until that lifecycle is
 * destroyed.
 */
package org.daldafen.ui.game.memoryGame

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun MemoryGameFragment.endGameWhenCreated() = viewLifecycleOwner.repeatOnLifecycle(
    Lifecycle.State.CREATED
) {
    toEnd()
}
