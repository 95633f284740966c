/*
 * Success callback for the purchase lookup that logs the result and purchase id, then resumes the
 * waiting coroutine.
 */
package org.daldafen.data.remote.cloud

import android.util.Log
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class IsProVersionPurchaseExistsSuccessListener(
    private val purchaseId: String, private val continuation: Continuation<Boolean>
) : (DocumentSnapshot) -> Unit {
    override fun invoke(documentSnapshot: DocumentSnapshot) {
        Log.i(
            "FirestoreHelper",
            "isProVersionPurchaseExistsInCloud: onSuccess: ${documentSnapshot.exists()}" + " - $purchaseId"
        )
        // Resumes with whether the document exists, so a missing purchase document yields false,
        // not an error.
        continuation.resume(documentSnapshot.exists())
    }
}
