/*
 * Wraps one Google Play BillingClient per process, keeps it connected, and publishes what the
 * store reports. startBillingConnection connects; once setup succeeds, queryProductDetails posts
 * product details to LiveData maps keyed by product id, and queryPurchases sends owned purchases
 * to StateFlows. Purchases from queries and from the purchase listener both pass through
 * processPurchases, which publishes them and acknowledges completed ones. A failed connection or
 * details query is retried up to MAX_CONNECTION_ATTEMPTS times, CONNECTION_DELAY apart.
 * launchBillingFlow stores the paywall origin for the acknowledgment analytics, and getInstance
 * keeps the objects passed on the first call.
 */
package org.daldafen.utils.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.daldafen.data.model.types.ProScreenOrigin
import org.daldafen.utils.Event
import org.daldafen.utils.analytics.AnalyticUtils

/**
 * This class wraps an instance of [BillingClient].
 *  - exposes its data translated as [LiveData]
 *  - initiates consumption
 *  - handles the billing library's life cycle
 */
class BillingRepository private constructor(
    applicationContext: Context,
    private val analytic: AnalyticUtils,
    private val externalScope: CoroutineScope,
) {
    /**
     * Set to zero by startBillingConnection; the retry loop keeps its own local counter instead.
     */
    private var connectionAttempts = 0
    /**
     * Counts scheduled product-details retries across both queries; nothing in this class resets
     * it, so the cap applies to the whole life of the instance.
     */
    private var queryProductDetailsConnectionAttempts = 0

    // Listener handling purchase updates.
    private val billingClient = BillingClient.newBuilder(applicationContext)
        .setListener { billingResult, purchases ->
            val responseCode = billingResult.responseCode
            // Receives results of flows started by launchBillingFlow as well as purchases the
            // library pushes on its own.
            val debugMessage = billingResult.debugMessage
            Log.d(TAG, "onPurchasesUpdated: $responseCode $debugMessage")
            // Only OK with a non-empty list is acted on; cancel, unsupported, disconnect and every
            // other code are logged above and otherwise dropped.
            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    if (purchases?.isNotEmpty() == true) {
                        // The whole batch is classified by the first product of the first
                        // purchase: if it is the lifetime id, every purchase goes to the in-app
                        // flow, otherwise all go to the subscription flow.
                        val productType =
                            if (purchases.first().products.first() == ProProduct.LIFETIME_SUB_SKU.productId) {
                                BillingClient.ProductType.INAPP
                            } else {
                                BillingClient.ProductType.SUBS
                            }
                        processPurchases(purchases, productType)
                        // processPurchases emits inside a launched coroutine, so observers of this
                        // event may see it before the purchase flows hold the new list.
                        newPurchaseDetected.value = Event(Unit)
                    }
                }

                BillingClient.BillingResponseCode.USER_CANCELED -> {
                }

                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                }

                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                }

                else -> {
                }
            }
        }.enablePendingPurchases().build()

    /**
     * Used only by the retry loop; it logs and reports, and never queries anything itself, so a
     * reconnect through it does not refresh products or purchases.
     */
    private val billingClientStateListener = object : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            Log.e(TAG, "onBillingServiceDisconnected")
            Firebase.crashlytics.recordException(Exception("BillingRepository: onBillingServiceDisconnected()"))
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d(TAG, "Billing connection retry succeeded.")
            } else {
                Log.e(TAG, "Billing connection retry failed: ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Null means "not yet queried"; an empty list means the store reported none. Subscription and
     * in-app purchases are kept apart so one query result cannot overwrite the other.
     */
    private val _purchasesSub = MutableStateFlow<List<Purchase>?>(null)
    val purchasesSub = _purchasesSub.asStateFlow()
    private val _purchasesInApp = MutableStateFlow<List<Purchase>?>(null)
    val purchasesInApp = _purchasesInApp.asStateFlow()

    /**
     * Wrapped in Event so each purchase is handled once, even when an observer re-subscribes.
     */
    val newPurchaseDetected = MutableLiveData<Event<Unit>>()

    // ProductId -> ProductDetails
    private val _productsWithProductDetailsSubs = MutableLiveData<Map<String, ProductDetails>>()
    /**
     * Stays unset until the first successful subscription details query; an OK reply with no
     * products posts an empty map.
     */
    val subsWithDetails: LiveData<Map<String, ProductDetails>> = _productsWithProductDetailsSubs

    // ProductId -> ProductDetails
    private val _productsWithProductDetailsInApp = MutableLiveData<Map<String, ProductDetails>>()
    /**
     * Filled the same way as the subscription map, but only for the lifetime product.
     */
    val inAppsWithDetails: LiveData<Map<String, ProductDetails>> = _productsWithProductDetailsInApp

    /**
     * Controls the billing life cycle.
     */
    fun startBillingConnection() {
        // Safe to call repeatedly: if the client is already ready, nothing is started and nothing
        // is queried again.
        Log.d(TAG, "startBillingConnection")
        connectionAttempts = 0
        if (!billingClient.isReady) {
            Log.d(TAG, "BillingClient: connectionState: ${billingClient.connectionState}, Start connection...")
            Firebase.crashlytics.log(
                "startBillingConnection, connectionState: ${billingClient.connectionState}"
            )
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    Log.e(TAG, "GBPL Service disconnected")
                    retryBillingServiceConnection()
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    val responseCode = billingResult.responseCode
                    val debugMessage = billingResult.debugMessage
                    Log.d(
                        TAG,
                        "onBillingSetupFinished, responseCode: $responseCode, debugMessage: $debugMessage"
                    )
                    Firebase.crashlytics.log(
                        "onBillingSetupFinished, responseCode: $responseCode, debugMessage: $debugMessage"
                    )
                    // Products and purchases are fetched only after a successful setup, because
                    // the client accepts no queries before then.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        Log.d(TAG, "onBillingSetupFinished: Billing response OK")
                        // Query Product Details for all possible subs.
                        queryProductDetails()
                        // The BillingClient is ready. You can query purchases here.
                        queryPurchases()

                    } else {
                        Log.e(
                            TAG,
                            "onBillingSetupFinished error: responseCode: $responseCode, debugMessage: $debugMessage, connectionState: ${billingClient.connectionState}"
                        )
                        // The retry loop reconnects through billingClientStateListener, so a later
                        // success there does not rerun the two queries.
                        retryBillingServiceConnection()
                    }
                }
            })
        }
    }

    /**
     * Consumes the first in-app purchase known from the last query, which lets the lifetime
     * product be bought again. The callback gets null when none is held; otherwise it gets the
     * library's result, and the flows are left as they are.
     */
    fun consumeLifetimeProduct(result: (BillingResult?) -> Unit) {
        Log.e(TAG, "consumeLifetimeSub start")
        val purchase = _purchasesInApp.value?.firstOrNull()
        Log.e(TAG, "consumeLifetimeSub purchase: $purchase")
        purchase?.let {
            val consumeParams =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

            billingClient.consumeAsync(consumeParams) { billingResult, purchaseToken ->
                Log.e(TAG, "onConsumeResponse: billingResult: $billingResult")
                result(billingResult)
            }
        } ?: result(null)
    }

    /**
     * Completed purchases that are left unacknowledged are refunded by Play after a few days, so
     * processPurchases calls this for each one.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        Log.i(TAG, "acknowledgePurchase: start: $purchase")
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            Log.i(TAG, "acknowledgePurchase: billingResult: $billingResult")
            // The event is sent whatever response code comes back and reports only the first
            // product of the purchase.
            analytic.acknowledgePurchases(purchase.products[0], proScreenOrigin)
        }
    }

    /**
     * Set by the latest launchBillingFlow call and read when an acknowledgment completes; it is
     * null for purchases acknowledged before any flow has been launched, such as those found at
     * startup.
     */
    private var proScreenOrigin: ProScreenOrigin? = null

    fun launchBillingFlow(
        activity: Activity,
        params: BillingFlowParams,
        proScreenOrigin: ProScreenOrigin
    ) {
        this.proScreenOrigin = proScreenOrigin
        // When the client is not ready, the flow is not shown and a connection is started instead;
        // the caller must call again once connected.
        if (billingClient.isReady) {
            val billingResult = billingClient.launchBillingFlow(activity, params)
            Log.d(
                TAG,
                "launchBillingFlow: BillingResponse ${billingResult.responseCode} ${billingResult.debugMessage}"
            )
        } else {
            Log.e(
                TAG,
                "launchBillingFlow: BillingClient is not ready, connectionState: ${billingClient.connectionState}"
            )
            Firebase.crashlytics.log("launchBillingFlow, connectionState: ${billingClient.connectionState}")
            startBillingConnection()
        }
    }

    /**
     * Queries the user's existing subscription and in-app purchases and processes them.
     */
    private fun queryPurchases() {
        Log.d(TAG, "queryPurchases: start")
        // The two queries run independently and their callbacks may arrive in either order, each
        // updating only its own flow. The response code is not checked, so any list the library
        // returns is treated as the current set.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult, purchasesList ->
            processPurchases(purchasesList, BillingClient.ProductType.SUBS)
        }
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        ) { billingResult, purchasesList ->
            processPurchases(purchasesList, BillingClient.ProductType.INAPP)
        }
    }

    private fun processPurchases(
        purchasesList: List<Purchase>,
        productType: String
    ) {
        Log.i(TAG, "processPurchases: user has: ${purchasesList.size} $productType, $purchasesList")
        // Emission and acknowledgment run in externalScope, so they stop if that scope is
        // cancelled.
        externalScope.launch {
            if (purchasesList.isNotEmpty()) {
                if (productType == BillingClient.ProductType.SUBS) {
                    _purchasesSub.emit(purchasesList)
                } else {
                    _purchasesInApp.emit(purchasesList)
                }
                for (purchase in purchasesList) {
                    // Pending purchases are published but not acknowledged; they are acknowledged
                    // later, when a query or update reports them as PURCHASED.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged) {
                            acknowledgePurchase(purchase)
                        } else {
                            Log.i(TAG, "processPurchases: Purchase already acknowledged")
                        }
                    }
                }
            } else {
                // An empty result still emits, so consumers see "owns nothing" rather than keeping
                // a stale list or null.
                if (productType == BillingClient.ProductType.SUBS) {
                    _purchasesSub.emit(listOf())
                } else {
                    _purchasesInApp.emit(listOf())
                }
            }
        }
    }

    /**
     * Get the Product Details for all [SUBS_SKUS] and the lifetime product and post the values.
     */
    private fun queryProductDetails() {
        Log.d(TAG, "queryProductDetails: start")

        // One subscription product entry per SUBS_SKUS item, all sent in a single request; the
        // lifetime product needs its own INAPP request.
        val productDetailsParamsListSubs = mutableListOf<QueryProductDetailsParams.Product>()
        for (sku in SUBS_SKUS) {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(sku.productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            productDetailsParamsListSubs.add(product)
        }
        val productDetailsParamsListInApp = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(ProProduct.LIFETIME_SUB_SKU.productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )

        val paramsSubs = QueryProductDetailsParams.newBuilder()
            .setProductList(productDetailsParamsListSubs)
        billingClient.queryProductDetailsAsync(paramsSubs.build()) { billingResult, productDetailsList ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // The details for each product are contained within
                    // ProductDetails.
                    if (productDetailsList.isEmpty()) {
                        // postValue hands the value to the main thread, so it can be called from
                        // the library's callback thread.
                        _productsWithProductDetailsSubs.postValue(emptyMap())
                    } else {
                        // Keyed by productId; if the same id came back twice, the later entry
                        // would replace the earlier one.
                        _productsWithProductDetailsSubs.postValue(HashMap<String, ProductDetails>().apply {
                            for (productDetails in productDetailsList) {
                                put(productDetails.productId, productDetails)
                            }
                        }.also {
                            Log.i(
                                TAG, "onProductDetailsResponse: " +
                                    "Found ${it.size} available subscriptions"
                            )
                        })
                    }
                }

                else -> {
                    // Retrying reruns both details queries, not only the one that failed.
                    retryQueryProductDetails(billingResult)
                }
            }
        }

        val paramsInApp = QueryProductDetailsParams.newBuilder()
            .setProductList(productDetailsParamsListInApp)
        billingClient.queryProductDetailsAsync(paramsInApp.build()) { billingResult, productDetailsList ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // The details for each product are contained within
                    // ProductDetails.
                    if (productDetailsList.isEmpty()) {
                        _productsWithProductDetailsInApp.postValue(emptyMap())
                    } else {
                        _productsWithProductDetailsInApp.postValue(HashMap<String, ProductDetails>().apply {
                            for (productDetails in productDetailsList) {
                                put(productDetails.productId, productDetails)
                            }
                        }.also {
                            Log.i(
                                TAG, "onProductDetailsResponse: " +
                                    "Found ${it.size} available inApp products"
                            )
                        })
                    }
                }

                else -> {
                    // If both requests fail in the same round, the shared counter rises by two and
                    // two full re-queries are scheduled.
                    retryQueryProductDetails(billingResult)
                }
            }
        }
    }

    /**
     * Each call starts its own loop with a fresh count, so overlapping disconnect callbacks can
     * run loops in parallel. A loop makes up to 10 attempts 500 ms apart, about 5 seconds in all,
     * and stops early once the client is ready.
     */
    private fun retryBillingServiceConnection() {
        externalScope.launch {
            var tries = 1
            val maxTries = MAX_CONNECTION_ATTEMPTS
            while (tries <= maxTries) {
                if (billingClient.isReady) return@launch
                try {
                    Log.d(TAG, "Retrying billing service connection, attempt: $tries")
                    // startConnection returns at once; the delay gives setup time to finish before
                    // isReady is checked again.
                    billingClient.startConnection(billingClientStateListener)
                    delay(CONNECTION_DELAY)
                } catch (e: Exception) {
                    Log.e(
                        TAG,
                        "Error retrying billing service connection. Attempt: $tries, ${e.message}"
                    )
                    Firebase.crashlytics.recordException(Exception("BillingRepository: Error retrying billing service connection. Attempt: $tries, ${e.message}"))
                } finally {
                    tries++
                }
            }
        }
    }

    private fun retryQueryProductDetails(billingResult: BillingResult) {
        Log.i(
            TAG,
            "retryQueryProductDetails: queryProductDetailsConnectionAttempts: $queryProductDetailsConnectionAttempts"
        )
        // Example: starting at 0, each failure schedules a rerun until the counter reaches 10; the
        // next failure is only reported to Crashlytics.
        if (queryProductDetailsConnectionAttempts < MAX_CONNECTION_ATTEMPTS) {
            ++queryProductDetailsConnectionAttempts
            // Posted to the main looper, so the rerun happens on the main thread after
            // CONNECTION_DELAY.
            Handler(Looper.getMainLooper()).postDelayed({
                Log.e(
                    TAG,
                    "retryQueryProductDetails: $queryProductDetailsConnectionAttempts, " +
                            "responseCode: ${billingResult.responseCode}, debugMessage: ${billingResult.debugMessage}"
                )
                Firebase.crashlytics.log(
                    "retryQueryProductDetails: responseCode: ${billingResult.responseCode}, debugMessage: ${billingResult.debugMessage}"
                )
                queryProductDetails()
            }, CONNECTION_DELAY)

        } else {
            Log.e(
                TAG,
                "Too many retryQueryProductDetails attempts: $queryProductDetailsConnectionAttempts, " +
                        "responseCode: ${billingResult.responseCode}, debugMessage: ${billingResult.debugMessage}"
            )
            Firebase.crashlytics.recordException(
                Exception(
                    "BillingRepository: retryQueryProductDetails: responseCode: ${billingResult.responseCode}, debugMessage: ${billingResult.debugMessage}"
                )
            )
        }
    }

    /**
     * Only writes a log line; it does not call into billingClient.
     */
    fun endBillingConnection() {
        Log.i(TAG, "Terminating connection")
    }

    companion object {
        /**
         * Used both as the reconnect loop's try count and as the cap on product-details retries.
         */
        private const val MAX_CONNECTION_ATTEMPTS = 10
        private const val CONNECTION_DELAY = 500L
        private const val TAG = "BillingRepository"

        // For Singleton instantiation.
        @Volatile
        private var instance: BillingRepository? = null

        fun getInstance(
            applicationContext: Context,
            analytic: AnalyticUtils,
            viewModelScope: CoroutineScope
        ) =
            instance ?: synchronized(this) {
                // Only the first call's context, analytics and scope are used; later calls get
                // that same instance and their arguments are ignored.
                instance ?: BillingRepository(
                    applicationContext,
                    analytic,
                    viewModelScope
                ).also { instance = it }
            }
    }
}
