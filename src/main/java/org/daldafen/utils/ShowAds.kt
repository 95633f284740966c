package org.daldafen.utils

/**
 * The ad mode chosen in the settings: DEFAULT lets AdUtils decide, NEVER_SHOW_ADS shows none and
 * ALWAYS_SHOW_ADS shows them whenever one is due.
 */
enum class ShowAds {
    DEFAULT,
    NEVER_SHOW_ADS,
    ALWAYS_SHOW_ADS
}
