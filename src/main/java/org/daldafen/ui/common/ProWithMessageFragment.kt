/*
 * Shows a message above a subscription picker and lets the user buy a subscription from this
 * screen. newInstance stores a string resource and an origin name in the arguments, and
 * onViewCreated reads them back, sets the message, and connects the BillingView to the
 * BillingViewModel's SKU list. The floating button buys whichever SKU is selected, tagged with
 * that origin. When the view model confirms a subscription, the host activity is asked to go back.
 */
package org.daldafen.ui.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.types.ProScreenOrigin
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.billing.BillingViewModel
import org.daldafen.widget.BillingView

@AndroidEntryPoint(BaseFragment::class)
class ProWithMessageFragment : Hilt_ProWithMessageFragment() {

    companion object {
        private const val TAG = "ProWithMessageFragment"

        private const val MESSAGE = "MESSAGE"
        private const val ORIGIN = "ORIGIN"

        fun newInstance(@StringRes messageRes: Int, proScreenOrigin: ProScreenOrigin): ProWithMessageFragment = ProWithMessageFragment().apply {
            arguments = Bundle().apply {
                putInt(MESSAGE, messageRes)
                // The origin is stored by enum name so that ProScreenOrigin.valueOf can restore it
                // in onViewCreated.
                putString(ORIGIN, proScreenOrigin.name)
            }
        }
    }

    private lateinit var billingViewModel: BillingViewModel
    private lateinit var proWithMessageListener: ProWithMessageListener

    override val screen: Screen get() {
        return Screen.LEARNING_STYLE_PRO
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This fails at attach time if the host cannot receive back(), so the purchase observer
        // below always has a listener to call.
        proWithMessageListener = context as? ProWithMessageListener
            ?: throw ClassCastException("$context must implement ProWithMessageListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pro_with_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val messageRes = requireArguments().getInt(MESSAGE)
        requireView().findViewById<TextView>(R.id.main_message).setText(messageRes)
        // The !! throws if the fragment was created without the ORIGIN argument that newInstance
        // sets.
        val origin = ProScreenOrigin.valueOf(requireArguments().getString(ORIGIN)!!)


        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)

        val billingViewListener = object : BillingView.BillingViewListener {
            override fun initError() {
                // Do nothing
            }

            // BillingView uses this callback to change the purchase button's label.
            override fun updateFabTex(@StringRes textRes: Int) {
                requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab).setText(textRes)
            }
        }
        requireView().findViewById<BillingView>(R.id.billing).setListener(billingViewListener, billingViewModel.getSkuDetailsList())

        requireView().findViewById<ExtendedFloatingActionButton>(R.id.fab).setOnClickListener {
            // selectedSku is read when the button is clicked, so the purchase uses whatever the
            // user has selected at that moment.
            billingViewModel.makePurchase(
                    requireActivity(), requireView().findViewById<BillingView>(R.id.billing).selectedSku, origin
            )
        }

        billingViewModel.confirmThatUserHasSubscription.observe(viewLifecycleOwner) {
            // back() runs only when the event yields non-null content, so a null event or
            // already-returned content leaves the screen open.
            if (it?.getContentIfNotHandledOrReturnNull() != null) {
                proWithMessageListener.back()
            }
        }
    }
}
