package org.daldafen.utils.billing

/**
 * A listener for billing events.
 *
 */
interface BillingListener {
    /** Confirms that the user has a subscription. */
    fun confirmThatUserHasSubscription()
}
