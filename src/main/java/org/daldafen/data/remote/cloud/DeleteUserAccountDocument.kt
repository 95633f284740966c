/*
 * Deletes one of a user's Firestore documents, either a user-data document found by its path or an
 * entry of a main collection named by a query snapshot's id.
 */
package org.daldafen.data.remote.cloud

import com.google.firebase.firestore.QueryDocumentSnapshot
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal suspend fun deleteUserAccountDocument(
    helper: FirestoreHelper,
    data: FirestoreUserData,
    userId: String
) {
    // Suspends until the delete completes, and rethrows any failure.
    suspendCoroutine<Unit> { cont ->
        helper.usersDocRef.document(data.getDocumentPath(userId)).delete()
            .addOnSuccessListener { cont.resume(Unit) }
            .addOnFailureListener { cont.resumeWithException(it) }
    }
}

/**
 * Uses the snapshot only for its id; the delete itself goes through deleteDocument.
 */
internal suspend fun FirestoreHelper.deleteUserAccountDocument(
    userId: String, main: FirestoreUserMain, queryDocumentSnapshot: QueryDocumentSnapshot
) {
    deleteDocument(userId, main.path, queryDocumentSnapshot.id)
}
