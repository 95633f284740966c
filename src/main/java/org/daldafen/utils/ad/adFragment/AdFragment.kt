package org.daldafen.utils.ad.adFragment

import android.content.Context
import org.daldafen.data.model.types.ProScreenOrigin
import org.daldafen.ui.common.BaseFragment
import org.daldafen.utils.analytics.Screen

/**
 * Base of the full-screen ad fragments. The ad can be left only once its timer has finished
 * (isTimerFinished); the host activity is told about the ad's back button through
 * AdFragmentListener.
 */
abstract class AdFragment : BaseFragment() {

    /** Where a purchase of the pro version made from this ad comes from. */
    abstract val proScreenOrigin: ProScreenOrigin

    abstract val currentScreen: Screen

    override val screen: Screen?
        get() = currentScreen

    var isTimerFinished = false
        protected set

    protected var listener: AdFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? AdFragmentListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }
}
