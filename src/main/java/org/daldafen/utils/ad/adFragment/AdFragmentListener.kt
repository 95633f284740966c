package org.daldafen.utils.ad.adFragment

/**
 * Implemented by the activity that shows an AdFragment.
 */
interface AdFragmentListener {

    /** The back button of the ad was pressed. */
    fun onAdBackPress()
}
