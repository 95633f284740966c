package org.daldafen.data.model.types

/**
 * Stored in preferences by name.
 */
enum class AdType {
    FULL_SCREEN_AD,
    REWARDED_AD
}
