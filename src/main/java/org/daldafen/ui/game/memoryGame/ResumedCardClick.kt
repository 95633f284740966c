package org.daldafen.ui.game.memoryGame

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Suspends until the view is destroyed; onCardClick runs again on every return to RESUMED.
 */
internal suspend fun MemoryGameFragment.cardClickWhenResumed(card: MemoryCard) =
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        onCardClick(card)
    }
