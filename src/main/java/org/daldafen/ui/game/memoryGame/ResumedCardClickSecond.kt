package org.daldafen.ui.game.memoryGame

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Suspends until the view is destroyed, repeating onCardClick whenever the view becomes RESUMED
 * again.
 */
internal suspend fun MemoryGameFragment.cardClickWhenResumedSecond(card: MemoryCard) =
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        onCardClick(card)
    }
