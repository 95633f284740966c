package org.daldafen.utils.ad

/**
 * What happens once an ad is over (or when no ad is shown).
 */
enum class ActionAfterAd {
    FINISH,
    REPEAT,
    NEXT_LESSON,
    CONTINUE_LESSON
}
