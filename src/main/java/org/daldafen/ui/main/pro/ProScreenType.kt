package org.daldafen.ui.main.pro

/**
 * Which layout the pro tab shows: the standard offer, the ask-for-money variant or the special
 * offer.
 */
enum class ProScreenType {
    STANDARD,
    ASK_FOR_MONEY,
    SPECIAL_OFFER
}
