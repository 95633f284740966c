/*
 * Exposes the store's product catalog and the user's Pro status to the UI, and starts purchases.
 * Subscription and one-time product details from BillingRepository are merged into one map keyed
 * by product id. In-app and subscription purchases are merged into one list, with each purchase
 * tagged by its type. Every emission of that list goes to handleUserProVersionStatus. That method
 * weighs Google Play purchases against those saved in the signed-in user's Firestore cloud, saves
 * a missing purchase to the cloud, and stores the result through setHaveSubscription. The billing
 * connection is started in init and ended in onCleared.
 */
package org.daldafen.utils.billing

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClient.ProductType.INAPP
import com.android.billingclient.api.BillingClient.ProductType.SUBS
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.auth.ktx.auth
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.types.ProScreenOrigin
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.utils.Event
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.refreshSubscription
import org.daldafen.utils.setHaveSubscription
import org.daldafen.utils.analytics.AnalyticUtils
import org.daldafen.utils.extensions.combineWith

/**
 * For process purchase,
 * Fetch the available products available for purchase.
 * And manage the billing process.
 */
@HiltViewModel
class BillingViewModel @Inject constructor(
    application: Application,
    private val analytic: AnalyticUtils,
    private val preferences: MainPreferences,
    private val firestoreHelper: FirestoreHelper
) : AndroidViewModel(application) {

    /**
     * Set to true the first time either purchase source delivers a non-null list, and never reset.
     * Until then, handleUserProVersionStatus only refreshes the subscription from preferences.
     */
    private var isAllPurchasesCollected = false

    private val billingRepository: BillingRepository =
        BillingRepository.getInstance(application, analytic, viewModelScope)

    val newPurchaseDetected = billingRepository.newPurchaseDetected

    /**
     * If one side is null the other is used as is, and if both are null the result is null. When
     * both are present the maps are joined with +, so on a duplicate product id the in-app entry
     * replaces the subscription one.
     */
    val allAvailableProducts: LiveData<Map<String, ProductDetails>?> =
        billingRepository.subsWithDetails.combineWith(
            billingRepository.inAppsWithDetails
        ) { subsWithDetails, inAppsWithDetails ->
            when {
                subsWithDetails == null -> inAppsWithDetails
                inAppsWithDetails == null -> subsWithDetails
                else -> subsWithDetails + inAppsWithDetails
            }
        }

    // we funnel what Billing gives us into this one
    private val allPurchasesBilling: StateFlow<List<Pair<String, Purchase>>> =
        billingRepository.purchasesInApp.combineWith(
            billingRepository.purchasesSub,
            viewModelScope
        ) { inAppPurchases, subscriptions ->
            val allPurchases: MutableList<Pair<String, Purchase>> = ArrayList()
            // Each purchase is tagged with its product type so later checks can tell lifetime
            // (INAPP) purchases from subscriptions (SUBS). In-app purchases come first in the
            // list.
            inAppPurchases?.forEach { allPurchases.add(INAPP to it) }
            subscriptions?.forEach { allPurchases.add(SUBS to it) }

            // When all purchases are done, check for account status
            if (inAppPurchases != null || subscriptions != null) {
                // Once either source has answered, even with an empty list, status checks stop
                // falling back to preferences.
                isAllPurchasesCollected = true
                Log.e(
                    TAG,
                    "allPurchasesBilling done: inAppPurchases: $inAppPurchases, subscriptions: $subscriptions"
                )
                // The check runs in its own coroutine, so building the returned list does not wait
                // for the cloud lookups.
                viewModelScope.launch {
                    handleUserProVersionStatus(allPurchases)
                }
            }

            // When both sources are still null this is an empty list.
            allPurchases
        }

    /** The products offered by BillingView, by product id. */
    fun getSkuDetailsList(): LiveData<Map<String, ProductDetails>?> = allAvailableProducts

    private val _confirmThatUserHasSubscription = MutableLiveData<Event<Unit>>()
    val confirmThatUserHasSubscription: LiveData<Event<Unit>> = _confirmThatUserHasSubscription

    /**
     * The collector is launched before the connection starts. The StateFlow's current value and
     * every later list pass through handleUserProVersionStatus, which does only a preference
     * refresh while isAllPurchasesCollected is false.
     */
    init {
        viewModelScope.launch {
            allPurchasesBilling.collect {
                Log.e(TAG, "init, allPurchases collect: $it")
                handleUserProVersionStatus(it)
            }
        }
        billingRepository.startBillingConnection()
    }

    /**
     * @param productDetails details of the product to which we should set the params
     * @param offerToken     subscription offer token to get the subscription ProductDetails (see BillingClient.ProductType.SUBS)
     * @return [BillingFlowParams] to initialize a purchase flow
     */
    private fun billingFlowParamsBuilder(
        productDetails: ProductDetails,
        offerToken: String?
    ): BillingFlowParams {
        // Builds a single product entry. The offer token is set only when non-null, which
        // makePurchase arranges for subscriptions only.
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                // for a list of offers that are available to the user
                .apply { offerToken?.let { setOfferToken(it) } }
                .build()
        )
        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
    }

    /**
     * After all purchases are done from Google Play (we know from [BillingRepository])
     * this method checks what data we have already saved in the user's Firebase Cloud.
     * If for any reason we have not saved data about the active Pro version,
     * we use the data from GooglePlay to display the appropriate data in our application interface.
     */
    private suspend fun handleUserProVersionStatus(
        purchasesFromBilling: List<Pair<String, Purchase>>
    ) {
        // No purchase list has arrived yet, so the status comes from refreshSubscription on the
        // stored preferences and the cloud is not queried.
        if (!isAllPurchasesCollected) {
            refreshSubscription(preferences)
            return
        }

        // Any in-app purchase at all counts as lifetime, and any SUBS purchase counts as a
        // subscription.
        val isBillingLifetime = purchasesFromBilling.any { it.first == INAPP }
        val isBillingSubscription = purchasesFromBilling.any { it.first == SUBS }
        val billingSubPurchases = purchasesFromBilling.filter { it.first == SUBS }.map { it.second }

        Log.e(
            TAG,
            "handleUserProVersionStatus: isBillingLifetime: $isBillingLifetime, isBillingSubscription: $isBillingSubscription"
        )

        // With no signed-in Firebase user, the status is set from Google Play alone and nothing is
        // read from or written to the cloud.
        val user = Firebase.auth.currentUser
        if (user == null) {
            updateProVersionStatus(isBillingLifetime, isBillingSubscription)
            return
        }

        val allPurchasesFromCloud = firestoreHelper.getUserPurchasesFromCloud()
        // Cloud purchases are split by product id alone. LIFETIME_SUB_SKU counts as lifetime, and
        // every other id is treated as a subscription.
        val purchasesLifetimeFromCloud = allPurchasesFromCloud.filter { purchase ->
            purchase.productId == ProProduct.LIFETIME_SUB_SKU.productId
        }
        val purchasesSubFromCloud = allPurchasesFromCloud.filter { purchase ->
            purchase.productId != ProProduct.LIFETIME_SUB_SKU.productId
        }

        val isCloudLifetime = purchasesLifetimeFromCloud.isNotEmpty()

        val isBillingSubPurchasesAlreadyInCloud =
            isSubsFromBillingAlreadyInUserCloud(purchasesSubFromCloud, billingSubPurchases)
        val isCloudSubscriptionActive = isSubsFromCloudActive(purchasesSubFromCloud)

        Log.e(
            TAG,
            "handleUserProVersionStatus: ${purchasesLifetimeFromCloud.size} lifetime and ${purchasesSubFromCloud.size} subscriptions saved in the user's cloud"
        )

        // Branches are tried in this order: lifetime in the cloud; a Play subscription whose order
        // id is already in the cloud; an unexpired cloud subscription; any Play purchase not yet
        // in the cloud; otherwise not Pro.
        when {
            isCloudLifetime -> {
                Log.e(TAG, "handleUserProVersionStatus: Lifetime Pro in Cloud -> PRO")
                updateProVersionStatus(true, false)
            }
            // The match is by order id only, with no period check like the one
            // isSubsFromCloudActive applies.
            isBillingSubPurchasesAlreadyInCloud -> {
                Log.e(TAG, "handleUserProVersionStatus: Active Billing Sub already in user Cloud -> PRO")
                updateProVersionStatus(false, true)
            }
            isCloudSubscriptionActive -> {
                Log.e(TAG, "handleUserProVersionStatus: Active Subs in Cloud -> PRO")
                updateProVersionStatus(false, true)
            }
            // If every Play purchase is already in the cloud, the loop ends without calling
            // updateProVersionStatus, and the stored status stays as it was.
            purchasesFromBilling.isNotEmpty() -> {
                // Firstly check if the purchases, from Billing, has already been added to the user's cloud.
                // If not, add those purchases to the user's cloud right now.
                for (p in purchasesFromBilling) {
                    // Purchases are looked up by purchase token. The first one missing from the
                    // cloud is saved, and the loop then stops, so any others wait for a later
                    // emission.
                    val isBillingPurchaseAlreadyInCloud = firestoreHelper
                        .isProVersionPurchaseExistsInCloud(p.second.purchaseToken)
                    if (!isBillingPurchaseAlreadyInCloud) {
                        Log.e(TAG, "handleUserProVersionStatus: add Billing sub to Cloud -> PRO")
                        firestoreHelper.saveProVersionPurchaseToCloud(
                            getApplication(),
                            user,
                            p.second,
                        )
                        // An INAPP purchase sets lifetime Pro, and any other type sets
                        // subscription Pro.
                        val isLifetime = p.first == INAPP
                        updateProVersionStatus(isLifetime, !isLifetime)
                        break
                    }
                }
            }
            else -> {
                Log.e(TAG, "handleUserProVersionStatus: else")
                updateProVersionStatus(false, false)
            }
        }
    }

    /**
     * Returns true at the first Play purchase whose orderId appears among the cloud purchases'
     * orderIds. An empty Play list gives false.
     */
    private fun isSubsFromBillingAlreadyInUserCloud(
        subsFromCloud: List<org.daldafen.data.model.firestore.Purchase>,
        subsFromBilling: List<com.android.billingclient.api.Purchase>
    ): Boolean {
        subsFromBilling.forEach { pBilling ->
            val pExistsInCloud = subsFromCloud.map { it.orderId }.contains(pBilling.orderId)
            if (pExistsInCloud) {
                Log.e(TAG, "isSubsFromBillingAlreadyInUserCloud: true")
                return true
            }
        }
        Log.e(TAG, "isSubsFromBillingAlreadyInUserCloud: false")
        return false
    }

    /**
     * A cloud purchase counts as active while purchaseTime plus the product's period in days is
     * still in the future. For example, a 30-day product bought 10 days ago has 20 days left, so
     * this returns true. Ids that getProProductByProductId cannot resolve are skipped.
     */
    private fun isSubsFromCloudActive(purchasesFromCloud: List<org.daldafen.data.model.firestore.Purchase>): Boolean {
        purchasesFromCloud.forEach { purchase ->
            val proProduct = getProProductByProductId(purchase.productId)
            Log.e(TAG, "isSubsFromCloudActive: proProduct: ${proProduct?.productId}, purchase: ${purchase.purchaseTime}")
            // period is in days, 86_400_000 ms per day
            if (
                proProduct != null &&
                (purchase.purchaseTime.time + (86_400_000L * proProduct.period) > Date().time)
            ) {
                Log.e(TAG, "isSubsFromCloudActive: true")
                return true
            }
        }
        Log.e(TAG, "isSubsFromCloudActive: false")
        return false
    }

    private suspend fun updateProVersionStatus(
        isLifetimePro: Boolean,
        isSubscription: Boolean
    ) {
        // When setHaveSubscription returns false, the cloud user info is not updated and no event
        // is sent.
        val isStatusUpdated = setHaveSubscription(preferences, isLifetimePro, isSubscription)
        if (!isStatusUpdated) return

        firestoreHelper.updateUserMainInfoInCloud()
        // The event fires only when the updated status leaves IS_DALDAFEN_PRO true.
        if (IS_DALDAFEN_PRO) {
            // The Event is set with LiveData's setValue, which must run on the main thread;
            // viewModelScope's default dispatcher is the main one.
            _confirmThatUserHasSubscription.value = Event(Unit)
        }
    }

    override fun onCleared() {
        // Pairs with startBillingConnection in init.
        billingRepository.endBillingConnection()
    }

    /**
     * Before the repository call, the local lifetime and subscription flags are cleared and the
     * last subscription date is set to the epoch. In the callback, the status is stored as not Pro
     * whatever billingResult holds, and only then is the result passed to the caller.
     */
    fun consumeLifetimeProduct(result: (BillingResult?) -> Unit) {
        Log.i(TAG, "consumeLifetimeProduct: start")
        preferences.setLifetimePro(false)
        preferences.setSubscriptionPro(false)
        preferences.setLastDateWithSubscription(Date(0))
        billingRepository.consumeLifetimeProduct { billingResult ->
            viewModelScope.launch {
                updateProVersionStatus(false, false)
                Log.i(TAG, "consumeLifetimeProduct: result: $billingResult")
                result.invoke(billingResult)
            }
        }
    }

    /**
     * Method to confirm purchase and launch a billing flow
     *
     * @param activity [Activity] to pass into [BillingRepository.launchBillingFlow]
     * @param productId id of the product to buy
     */
    fun makePurchase(
        activity: Activity,
        productId: String,
        proScreenOrigin: ProScreenOrigin
    ) {
        Log.i(TAG, "makePurchase: productId: $productId, proScreenOrigin: $proScreenOrigin")

        // This reads the merged map's current value. It is null when products have not loaded yet
        // or the id is not offered, and that case is logged and sent to Crashlytics.
        val productDetails = allAvailableProducts.value?.get(productId)

        productDetails?.let { pDetails ->
            val offerToken = when (pDetails.productType) {
                // A subscription uses the token of the first listed offer, or null when there are
                // no offer details.
                ProductType.SUBS ->
                    pDetails.subscriptionOfferDetails?.get(0)?.offerToken.also {
                        Log.i(TAG, "buyBasePlans: offerToken: $it")
                    }
                else -> {
                    Log.i(TAG, "inApp")
                    null
                }
            }
            val params = billingFlowParamsBuilder(pDetails, offerToken)

            // The analytics event is recorded before the purchase flow is launched.
            analytic.launchBillingFlow(productId, proScreenOrigin)
            billingRepository.launchBillingFlow(activity, params, proScreenOrigin)
        } ?: run {
            Log.e(TAG, "Could not find ProductDetails to make purchase.")
            Firebase.crashlytics.recordException(
                Exception("BillingViewModel: Could not find ProductDetails to make purchase.")
            )
        }
    }

    companion object {

        const val TAG = "BillingViewModel"

    }
}
