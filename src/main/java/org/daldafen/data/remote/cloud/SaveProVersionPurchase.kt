/*
 * Stores purchase data under its purchase token in the pro-version purchase collection, logging
 * success or failure instead of throwing.
 */
package org.daldafen.data.remote.cloud

import android.util.Log
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.tasks.await

internal suspend fun FirestoreHelper.saveProVersionPurchase(
    purchase: Purchase,
    data: HashMap<String, Any?>
) {
    try {
        // The purchase token is the document id, so saving the same purchase again overwrites the
        // earlier data.
        purchaseProVersionDocRef.document(purchase.purchaseToken).set(data).await()
        Log.i("FirestoreHelper", "saveProVersionPurchaseToCloud, global - OK")
    } catch (e: Exception) {
        Log.e(
            "FirestoreHelper",
            "saveProVersionPurchaseToCloud, global - exception: ${e.localizedMessage}"
        )
    }
}
