package org.daldafen.data.model.types

/**
 * What a rewarded ad pays for.
 */
enum class RewardedAdType {
    NO_MORE_HEARTS
}
