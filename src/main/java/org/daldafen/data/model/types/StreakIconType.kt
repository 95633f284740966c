package org.daldafen.data.model.types

/**
 * The icon of one day in the streak view.
 */
enum class StreakIconType {
    STREAK,
    FROZEN,
    NO_STREAK,
    TODAY,
    TODAY_LATE
}
