package org.daldafen.ui.game.memoryGame

import androidx.lifecycle.whenResumed

/**
 * Suspends until the view is RESUMED, then runs onCardClick once.
 */
internal suspend fun MemoryGameFragment.cardClickWhenResumedSecond(card: MemoryCard): Unit =
    viewLifecycleOwner.whenResumed {
        onCardClick(card)
    }
