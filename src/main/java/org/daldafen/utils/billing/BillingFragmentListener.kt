package org.daldafen.utils.billing

/**
 * An interface for the BillingFragment.
 *
 */
interface BillingFragmentListener {
    /** Notifies that skuDetails have been updated. */
    fun skuDetailsUpdated()
}
