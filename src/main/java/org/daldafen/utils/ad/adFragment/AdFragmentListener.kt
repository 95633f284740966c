package org.daldafen.utils.ad.adFragment

/**
 * Implemented by the activity that shows an ad fragment; back on the ad goes through it.
 */
interface AdFragmentListener {

    fun onAdBackPress()
}
