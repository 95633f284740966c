package org.daldafen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.ProductDetails
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ViewBillingBinding
import org.daldafen.utils.billing.ProProduct

/**
 * The pro offers a user can choose from: the annual and monthly subscriptions and the lifetime
 * product, each with its store name, description and price. The annual offer is chosen at first;
 * tapping an offer chooses it. The screen buys selectedProductId (selectedSku).
 *
 * The offers come either from init (the product map the screen observes) or from the LiveData
 * handed to setListener, which this view observes while it is attached.
 */
class BillingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The screen that shows this view: the view reports an empty product list and the text its
     * buy button should show.
     */
    interface BillingViewListener {
        fun initError()

        fun updateFabTex(@StringRes textRes: Int)
    }

    private val binding = ViewBillingBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: BillingViewListener? = null
    private var skuDetailsList: LiveData<Map<String, ProductDetails>?>? = null
    private val skuDetailsObserver = Observer<Map<String, ProductDetails>?> { products ->
        if (!init(products)) listener?.initError()
    }

    var selectedProductId: String = ANNUAL.productId
        private set

    /** The same as selectedProductId. */
    val selectedSku: String get() = selectedProductId

    init {
        binding.offerAnnual.setOnClickListener { select(ANNUAL) }
        binding.offerMonthly.setOnClickListener { select(MONTHLY) }
        binding.offerLifetime.setOnClickListener { select(LIFETIME) }
        binding.offerAnnualCard.setOnClickListener { select(ANNUAL) }
        binding.offerMonthlyCard.setOnClickListener { select(MONTHLY) }
        binding.offerLifetimeCard.setOnClickListener { select(LIFETIME) }
    }

    fun setListener(listener: BillingViewListener, skuDetailsList: LiveData<Map<String, ProductDetails>?>) {
        this.listener = listener
        this.skuDetailsList?.removeObserver(skuDetailsObserver)
        this.skuDetailsList = skuDetailsList
        if (isAttachedToWindow) skuDetailsList.observeForever(skuDetailsObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        skuDetailsList?.observeForever(skuDetailsObserver)
    }

    override fun onDetachedFromWindow() {
        skuDetailsList?.removeObserver(skuDetailsObserver)
        super.onDetachedFromWindow()
    }

    /**
     * Shows the offers found in products. Returns false (and shows the error message) when none of
     * them is there, as when the store cannot be reached.
     */
    fun init(products: Map<String, ProductDetails>?): Boolean {
        val annual = products?.get(ANNUAL.productId)
        val monthly = products?.get(MONTHLY.productId)
        val lifetime = products?.get(LIFETIME.productId)

        showOffer(annual, binding.offerAnnual, binding.offerAnnualCard, binding.offerAnnualTitle,
            binding.offerAnnualDescription, binding.offerAnnualPrice)
        showOffer(monthly, binding.offerMonthly, binding.offerMonthlyCard, binding.offerMonthlyTitle,
            binding.offerMonthlyDescription, binding.offerMonthlyPrice)
        showOffer(lifetime, binding.offerLifetime, binding.offerLifetimeCard, binding.offerLifetimeTitle,
            binding.offerLifetimeDescription, binding.offerLifetimePrice)
        binding.offerAnnualMonthlyPrice.visibility = View.GONE
        binding.discount.visibility = View.GONE

        val available = listOfNotNull(
            annual?.let { ANNUAL }, monthly?.let { MONTHLY }, lifetime?.let { LIFETIME }
        )
        if (available.isEmpty()) {
            binding.errorMessage.visibility = View.VISIBLE
            binding.container.visibility = View.GONE
            return false
        }
        binding.errorMessage.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
        // Keeps the user's choice while it is still offered.
        select(available.firstOrNull { it.productId == selectedProductId } ?: available.first())
        return true
    }

    private fun showOffer(
        product: ProductDetails?,
        offer: View,
        card: View,
        title: android.widget.TextView,
        description: android.widget.TextView,
        price: android.widget.TextView
    ) {
        val visibility = if (product == null) View.GONE else View.VISIBLE
        listOf(offer, card, title, description, price).forEach { it.visibility = visibility }
        product ?: return
        title.text = product.name
        description.text = product.description
        price.text = getFormattedPrice(product)
    }

    private fun getFormattedPrice(product: ProductDetails): String =
        if (product.productType == ProductType.SUBS) {
            product.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice.orEmpty()
        } else {
            product.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
        }

    private fun select(proProduct: ProProduct) {
        selectedProductId = proProduct.productId
        binding.offerAnnual.isSelected = proProduct == ANNUAL
        binding.offerAnnualCard.isSelected = proProduct == ANNUAL
        binding.offerMonthly.isSelected = proProduct == MONTHLY
        binding.offerMonthlyCard.isSelected = proProduct == MONTHLY
        binding.offerLifetime.isSelected = proProduct == LIFETIME
        binding.offerLifetimeCard.isSelected = proProduct == LIFETIME
        listener?.updateFabTex(R.string.activate_daldafen_pro)
    }

    companion object {
        private val ANNUAL = ProProduct.MONTHS_12_NO_FREE_SKU
        private val MONTHLY = ProProduct.MONTH_1_NO_FREE_SKU
        private val LIFETIME = ProProduct.LIFETIME_SUB_SKU
    }
}
