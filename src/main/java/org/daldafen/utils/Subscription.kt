package org.daldafen.utils

import java.util.Date
import org.daldafen.data.local.preferences.MainPreferences

/**
 * Sets IS_DALDAFEN_PRO from the stored pro status: a pro version granted in the cloud profile, a
 * lifetime purchase or an active subscription, as the store and the cloud reported them.
 */
fun refreshSubscription(preferences: MainPreferences) {
    IS_DALDAFEN_PRO = preferences.isForcePro() || preferences.isLifetimePro() || preferences.isSubscriptionPro()
}

/**
 * Stores the pro status found in the store's and the cloud's purchases and refreshes
 * IS_DALDAFEN_PRO. A subscription that is no longer found is kept for HOW_LONG_SUBSCRIPTION_OFF_DELAY
 * after the last time it was seen, so a short billing outage does not switch it off.
 * Returns whether the stored lifetime or subscription status changed.
 */
fun setHaveSubscription(preferences: MainPreferences, isLifetimePro: Boolean, isSubscription: Boolean): Boolean {
    val wasLifetimePro = preferences.isLifetimePro()
    val wasSubscriptionPro = preferences.isSubscriptionPro()

    preferences.setLifetimePro(isLifetimePro)
    if (isSubscription) {
        preferences.setSubscriptionPro(true)
        preferences.setLastDateWithSubscription(Date())
    } else if (Date().time > preferences.getLastDateWithSubscription().time + HOW_LONG_SUBSCRIPTION_OFF_DELAY) {
        preferences.setSubscriptionPro(false)
    }
    refreshSubscription(preferences)

    return wasLifetimePro != preferences.isLifetimePro() || wasSubscriptionPro != preferences.isSubscriptionPro()
}
