package org.daldafen.data.model.types

/**
 * A small card inside an expanded course-map card. [isNeedPro] locks it for free users;
 * [isAlwaysShowLabel] shows its label whatever its progress.
 */
enum class CardType(val isNeedPro: Boolean, val isAlwaysShowLabel: Boolean) {
    WORDS(false, false),
    GAME_SPEED(false, true),
    GAME_MEMORY(false, true),
    GAME_SPELLING(false, true)
}
