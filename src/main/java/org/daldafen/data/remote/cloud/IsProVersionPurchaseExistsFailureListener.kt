/*
 * Failure callback for the purchase lookup that logs the purchase id and resumes the waiting
 * coroutine.
 */
package org.daldafen.data.remote.cloud

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class IsProVersionPurchaseExistsFailureListener(
    private val purchaseId: String, private val continuation: Continuation<Boolean>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("FirestoreHelper", "isProVersionPurchaseExistsInCloud: onFailure: $purchaseId")
        // A failed read resumes with true, the same value an existing document gives.
        continuation.resume(true)
    }
}
