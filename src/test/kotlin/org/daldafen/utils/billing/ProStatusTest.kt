/*
 * A Robolectric test that runs BillingViewModel's private handleUserProVersionStatus on three
 * purchase lists: none, a subscription and a lifetime product. After each run it checks the global
 * IS_DALDAFEN_PRO flag and the stored lifetime and subscription flags. It reaches the private
 * members by reflection. It first sets isAllPurchasesCollected, then calls the suspend method from
 * a coroutine in the view model's scope, passing that coroutine's continuation by hand. Each case
 * resets every flag it checks, then pumps the main looper until the job is done.
 */
package org.daldafen.utils.billing

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient.ProductType.INAPP
import com.android.billingclient.api.BillingClient.ProductType.SUBS
import com.android.billingclient.api.Purchase
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.firestore.Language
import org.daldafen.ui.main.MainActivity
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J27: BillingViewModel decides IS_DALDAFEN_PRO from the store's purchases (signed out, so the cloud
 * is not read). The host reaches no store, so the purchases are built here from the store's JSON and
 * handed to the decision the purchase flows feed.
 */
@RunWith(RobolectricTestRunner::class)
class ProStatusTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = MainPreferences(app.getSharedPreferences("NAME", Context.MODE_PRIVATE))

    /**
     * Builds a Purchase from store-style JSON with purchaseState 0, which the billing library
     * reports as PURCHASED. The order number keeps each orderId and purchaseToken distinct.
     */
    private fun purchase(productId: String, order: String) = Purchase(
        """{"orderId":"GPA.$order","packageName":"${app.packageName}","productId":"$productId",""" +
            """"purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"purchaseToken":"token-$order","acknowledged":true}""",
        "signature"
    )

    @Test
    fun storeSubscriptionOrLifetimeMakesProAndNoPurchaseKeepsFree() {
        // These are set before MainActivity is built, so the activity starts initialized, with a
        // language chosen.
        preferences.appInitialized = true
        preferences.userLanguage = Language.POLISH
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val billing = ViewModelProvider(activity)[BillingViewModel::class.java]
        // The flag the purchase flows set once the store has answered.
        BillingViewModel::class.java.getDeclaredField("isAllPurchasesCollected").apply { isAccessible = true }
            .setBoolean(billing, true)
        // On the JVM a suspend function takes an extra trailing Continuation parameter, so the
        // lookup lists List and Continuation.
        val decide = BillingViewModel::class.java.getDeclaredMethod(
            "handleUserProVersionStatus", List::class.java, Continuation::class.java
        ).apply { isAccessible = true }

        // The case name drives the expected results: only none stays free, only lifetime sets the
        // lifetime flag, and only subscription sets the subscription flag.
        val cases = listOf(
            "none" to emptyList(),
            "subscription" to listOf(SUBS to purchase(ProProduct.MONTHS_12_SPECIAL_OFFER.productId, "1")),
            "lifetime" to listOf(INAPP to purchase(ProProduct.LIFETIME_SUB_SKU.productId, "2")),
        )
        for ((name, purchases) in cases) {
            // Resetting before each case stops a flag left by the previous case from making the
            // next one pass. The last subscription date goes back to the epoch.
            preferences.setLifetimePro(false)
            preferences.setSubscriptionPro(false)
            preferences.setLastDateWithSubscription(Date(0))
            IS_DALDAFEN_PRO = false
            // Hands the coroutine's own continuation to the reflective call. If the method
            // suspends, it returns COROUTINE_SUSPENDED and the job goes on when the continuation
            // is resumed; otherwise the returned value completes the block.
            val job = billing.viewModelScope.launch {
                suspendCoroutineUninterceptedOrReturn<Unit> { decide.invoke(billing, purchases, it) }
            }
            // Each round drains the main looper and sleeps 20 ms, for up to 100 rounds, about two
            // seconds, so the decision can finish whether its work runs on the main thread or
            // elsewhere.
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (job.isCompleted) return@repeat
                Thread.sleep(20)
            }
            // A job still running after the rounds fails here, with the case name in the message.
            assertTrue("$name: decision finished", job.isCompleted)
            assertEquals("$name: pro", name != "none", IS_DALDAFEN_PRO)
            assertEquals("$name: lifetime stored", name == "lifetime", preferences.isLifetimePro())
            assertEquals("$name: subscription stored", name == "subscription", preferences.isSubscriptionPro())
        }
    }
}
