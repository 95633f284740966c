/*
 * Shows a paywall screen in one of three variants, chosen once in onCreateView and kept in
 * proScreenType, which onViewCreated, the screen property and the fab click handler then read. The
 * standard and ask-for-money variants share one layout, filled with different texts, and buy
 * through the activity's shared floating button, whose clicks arrive as events from
 * MainActivityViewModel. The special offer variant inflates its own layout with its own buy and
 * close buttons and a fixed product. Product data comes from the billing view model's
 * allAvailableProducts LiveData, observed for the view's lifetime.
 */
package org.daldafen.ui.main.pro

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentProBinding
import com.draritro.english_words.databinding.FragmentProSpecialOfferBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.daldafen.data.model.types.ProScreenOrigin
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.billing.ProProduct
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class ProFragment : Hilt_ProFragment() {

    companion object {
        const val TAG = "ProFragment"
    }

    private var _bindingPro: FragmentProBinding? = null
    /**
     * Throws if read while _bindingPro is null: before onCreateView, after onDestroyView, or when
     * the special offer layout was inflated instead.
     */
    private val bindingPro get() = _bindingPro!!

    private var _bindingProSpecial: FragmentProSpecialOfferBinding? = null
    /**
     * Throws likewise when the standard layout was inflated, so only special offer code may read
     * it.
     */
    internal val bindingProSpecial get() = _bindingProSpecial!!

    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Must be set by onCreateView before onViewCreated runs, since it decides which binding
     * exists.
     */
    private var proScreenType = ProScreenType.STANDARD

    /**
     * Passed to updateFab, so the fab is tied to the current variant, e.g. ASK_FOR_MONEY reports
     * Screen.PRO_ASK_FOR_MONEY.
     */
    override val screen: Screen get() =
        when (proScreenType) {
            ProScreenType.STANDARD -> Screen.PRO
            ProScreenType.ASK_FOR_MONEY -> Screen.PRO_ASK_FOR_MONEY
            ProScreenType.SPECIAL_OFFER -> Screen.PRO_SPECIAL_OFFER
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The forced special offer preference overrides the view model; a null showProScreen value
        // falls back to STANDARD.
        proScreenType =
            if (preferences.isForceShowSpecialOffer) {
                ProScreenType.SPECIAL_OFFER
            } else {
                mainViewModel.showProScreen.value ?: ProScreenType.STANDARD
            }
        Log.e(TAG, "onCreateView: $proScreenType")
        // Exactly one binding is set per view, and the other stays null.
        return when (proScreenType) {
            ProScreenType.STANDARD, ProScreenType.ASK_FOR_MONEY -> {
                _bindingPro = FragmentProBinding.inflate(inflater, container, false)
                bindingPro.root
            }

            ProScreenType.SPECIAL_OFFER -> {
                _bindingProSpecial =
                    FragmentProSpecialOfferBinding.inflate(inflater, container, false)
                bindingProSpecial.root
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the standard layout binding so it is not used after the view is gone.
        _bindingPro = null
    }

    override fun onResume() {
        super.onResume()
        // A null or empty product map hides the fab; otherwise it is shown with the activate label
        // for this screen.
        if (mainViewModel.billingViewModel.allAvailableProducts.value.isNullOrEmpty()) {
            mainViewModel.showFab(false)
        } else {
            mainViewModel.updateFab(
                screen, R.string.activate_daldafen_pro
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //fab initialization
        mainViewModel.fabManager.fabOnClick.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandledOrReturnNull()?.let {
                // Runs only for a click event not yet handled. The first two variants buy whatever
                // product the billing view has selected and differ only in the origin passed. The
                // special offer variant always buys the fixed 12-month offer product.
                when (proScreenType) {
                    ProScreenType.STANDARD -> {
                        mainViewModel.billingViewModel.makePurchase(
                            activity as Activity,
                            bindingPro.billing.selectedProductId,
                            proScreenOrigin = ProScreenOrigin.PRO_SCREEN
                        )
                    }

                    ProScreenType.ASK_FOR_MONEY -> {
                        mainViewModel.billingViewModel.makePurchase(
                            activity as Activity,
                            bindingPro.billing.selectedProductId,
                            proScreenOrigin = ProScreenOrigin.PRO_SCREEN_ASK_FOR_MONEY
                        )
                    }

                    ProScreenType.SPECIAL_OFFER -> {
                        mainViewModel.billingViewModel.makePurchase(
                            activity as Activity,
                            ProProduct.MONTHS_12_SPECIAL_OFFER.productId,
                            proScreenOrigin = ProScreenOrigin.SPECIAL_OFFER
                        )
                    }
                }
            }
        }

        // Runs after the fab observer is registered; each setup method touches only the binding
        // inflated for its variant.
        when (proScreenType) {
            ProScreenType.STANDARD -> setupStandardLayout()
            ProScreenType.ASK_FOR_MONEY -> setupAskForMoneyLayout()
            ProScreenType.SPECIAL_OFFER -> setupSpecialOfferLayout()
        }
    }

    private fun setupStandardLayout() {
        analytic.logEvent("show_pro_standard_screen")

        // The observer keeps the fab in step with later product updates, not just the first one.
        setupBillingAvailableProductView()
        with(bindingPro) {
            label.setText(R.string.daldafen_pro)
            title.setText(R.string.english_on_100)
            mainImage.setImageResource(R.drawable.big_image_1)
            title1.setText(R.string.pro_title)
            personalMessage.isVisible = false
            title2.isVisible = false
            title3.isVisible = true
            benefits2.isVisible = true
        }
    }

    private fun setupAskForMoneyLayout() {
        analytic.logEvent("show_pro_ask_for_money_screen")

        setupBillingAvailableProductView()
        with(bindingPro) {
            label.setText(R.string.daldafen)
            title.setText(R.string.we_need_you)
            mainImage.setImageResource(R.drawable.big_image_2)
            title1.setText(R.string.pro_ask_for_money_title)
            personalMessage.isVisible = true
            title2.isVisible = true
            title2.setText(R.string.what_does_pro_provide)
            title3.isVisible = false
            benefits2.isVisible = false
        }
    }

    private fun setupBillingAvailableProductView() {
        mainViewModel.billingViewModel.allAvailableProducts.observe(viewLifecycleOwner) {
            // The `!!` throws if the LiveData emits null. A false result from init hides the fab;
            // true shows it.
            if (!bindingPro.billing.init(it!!)) {
                mainViewModel.showFab(false)
            } else {
                mainViewModel.updateFab(screen, R.string.activate_daldafen_pro)
            }
        }
    }

    private fun setupSpecialOfferLayout() {
        analytic.logEvent("show_pro_special_offer_screen")

        mainViewModel.billingViewModel.allAvailableProducts.observe(viewLifecycleOwner) { map ->
            if (!map.isNullOrEmpty()) {
                // Takes the first pricing phase of the first offer of the special offer product.
                // Any missing link gives null, e.g. the product absent from the map or an empty
                // offer list.
                val pricingPhase =
                    map[ProProduct.MONTHS_12_SPECIAL_OFFER.productId]
                        ?.subscriptionOfferDetails
                        ?.get(0)
                        ?.pricingPhases
                        ?.pricingPhaseList
                        ?.get(0)

                // Navigation back is requested, but execution continues, so the price text below
                // is set to null.
                if (pricingPhase == null) {
                    // back to previous screen if the special offer product has no price
                    mainViewModel.back()
                }

                bindingProSpecial.price.text = pricingPhase?.formattedPrice
            }
        }

        // These buttons belong to the special offer layout, so this variant does not depend on the
        // shared fab for its purchase.
        bindingProSpecial.close.setOnClickListener { mainViewModel.back() }

        bindingProSpecial.fab.setOnClickListener {
            mainViewModel.billingViewModel.makePurchase(
                activity as Activity,
                ProProduct.MONTHS_12_SPECIAL_OFFER.productId,
                proScreenOrigin = ProScreenOrigin.SPECIAL_OFFER
            )
        }

        // Tied to the view's lifecycle scope, so the work is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The streak count both picks the plural form and fills the number, e.g. 3 yields
                // the days_in_row quantity string formatted with 3.
                with(dailyProgressRepository.getStreak()) {
                    bindingProSpecial.resultTitle.text =
                        resources.getQuantityString(R.plurals.days_in_row, this, this)
                }
            }
        }
    }
}
