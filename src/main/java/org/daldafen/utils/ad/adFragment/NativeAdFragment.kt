/*
 * Shows a full-screen native ad inside the ad flow, inheriting from AdFragment through the Hilt
 * entry-point base. newInstance stores the follow-up action in the fragment arguments. The view is
 * inflated from fragment_native_ad, and once it exists, the ad held by the inherited listener is
 * bound to the NativeAdView widget.
 */
package org.daldafen.utils.ad.adFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.types.ProScreenOrigin
import org.daldafen.utils.ad.ActionAfterAd
import org.daldafen.utils.analytics.Screen
import org.daldafen.widget.NativeAdView

/**
 * A fragment which shows a native ad.
 *
 */
@AndroidEntryPoint(AdFragment::class)
class NativeAdFragment : Hilt_NativeAdFragment() {

    companion object {
        private const val TAG = "NativeAdFragment"

        fun newInstance(
            actionAfterAd: ActionAfterAd
        ): NativeAdFragment {
            val args = Bundle().apply {
                // Stores the enum by name because a Bundle holds strings; this key has to match
                // the one used wherever the action is read back.
                putString("ACTION_AFTER_AD", actionAfterAd.name)
            }

            return NativeAdFragment()
                .apply { arguments = args }
        }
    }

    override val proScreenOrigin = ProScreenOrigin.NATIVE_AD

    override val currentScreen: Screen
        get() = Screen.NATIVE_AD

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_native_ad, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no listener or no loaded ad, this returns early and leaves the layout empty instead
        // of failing.
        val nativeAd: NativeAd = listener?.nativeAd ?: return
        // Requires the layout to contain my_template as an org.daldafen.widget.NativeAdView; any
        // other view type under that id would fail at this cast.
        view.findViewById<NativeAdView>(R.id.my_template).setNativeAd(nativeAd)
    }
}
