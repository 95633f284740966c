package org.daldafen.data.model.types

/**
 * How a day counts for the streak.
 */
enum class DayStatus {
    COMPLETED,
    NOT_COMPLETED,
    STREAK_FROZEN
}
