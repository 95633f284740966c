/*
 * Shows the paid-upgrade offer through a billing view and drives the activity's floating action
 * button from it. The billing view reports the button text through billingViewListener, which
 * forwards it to the shared activity view model. A button click then starts a purchase of the SKU
 * selected in the billing view. The billing repository notifies the fragment when SKU details
 * arrive, so the view can be refilled. setupView runs only on resume, and only when the view
 * model's isAfterActivityResult flag is set.
 */
package org.daldafen.ui.main.pro

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.databinding.FragmentProAskForMoneyBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.types.ProScreenOrigin
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.billing.BillingFragmentListener
import org.daldafen.widget.BillingView
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class ProAskForMoneyFragment : Hilt_ProAskForMoneyFragment() {

    companion object {
        const val TAG = "ProAskForMoneyFragment"
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView. Reading binding outside
     * that window throws a NullPointerException.
     */
    private var _binding: FragmentProAskForMoneyBinding? = null
    private val binding: FragmentProAskForMoneyBinding get() = _binding!!

    override val fragmentScreen: Screen = Screen.PRO

    private val mainViewModel: MainActivityViewModel by activityViewModels()

    val billingViewListener: BillingView.BillingViewListener = object : BillingView.BillingViewListener {
        override fun updateFabTex(textRes: Int) {
            mainViewModel.updateFab(fragmentScreen, textRes)
        }

        override fun initError() = Log.e(TAG, "BillingView.BillingViewListener initError")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProAskForMoneyBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupView() = with(binding) {
        // SKU details that arrive later reach the billing view through this callback. The
        // setListener call below also hands over the list the repository holds right now.
        mainViewModel.billingRepository.setBillingViewListener(object :
            BillingFragmentListener {
            override fun skuDetailsUpdated() {
                binding.billing.setListener(
                    billingViewListener,
                    mainViewModel.billingRepository.skuDetailsList
                )
            }
        })

        // Set billing listener
        billing.setListener(billingViewListener, mainViewModel.billingRepository.skuDetailsList)

        // Set floating button listener
        mainViewModel.fabManager.fabOnClick.observe (viewLifecycleOwner) { event ->
            if (event != null && event.contentIfNotHandledOrReturnNull != null) {
                // A purchase starts only when contentIfNotHandledOrReturnNull returns a non-null
                // value. The cast to Activity throws if the fragment is not attached.
                mainViewModel.makePurchase(
                    activity as Activity,
                    binding.billing.getSelectedSku(),
                    ProScreenOrigin.PRO_SCREEN_ASK_FOR_MONEY
                )
            }
        }

        // Display current user name
        Firebase.auth.currentUser?.let {
            // The name view is shown only when a Firebase user is signed in. Otherwise its
            // visibility stays as the layout sets it.
            userName.apply {
                text = it.displayName
                visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        if (mainViewModel.isAfterActivityResult) {
            setupView()
        }

        // This runs on every resume, so the button text follows the billing view's current choice
        // even when setupView is skipped.
        mainViewModel.updateFab(fragmentScreen, binding.billing.getFabTextRes())
    }
}
