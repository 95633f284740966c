package org.daldafen.data.model.types

/**
 * State of a small card inside an expanded course-map card.
 */
enum class CardStatus {
    NOT_AVAILABLE,
    AVAILABLE,
    NEED_PRO,
    PASSED
}
