/*
 * Deletes every document in one user subcollection by listing it, then launching each deletion as
 * a child coroutine of the receiver scope.
 */
package org.daldafen.data.remote.cloud

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

internal suspend fun CoroutineScope.resetProgressDocuments(
    firestoreHelper: FirestoreHelper,
    userId: String,
    firestoreUserMain: FirestoreUserMain
) = try {
    firestoreHelper.usersDocRef.document(userId).collection(firestoreUserMain.path).get().await()
        .forEach {
            // The try block only covers the listing fetch, so a failed deletion inside a launched
            // coroutine is not caught here.
            launch {
                firestoreHelper.deleteDocument(userId, firestoreUserMain.path, it.id)
            }
        }
} catch (e: Exception) {
    // do nothing
}
