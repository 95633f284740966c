/*
 * Deletes every document in one subcollection of a user's document, chosen by main.path, starting
 * one child coroutine per document and returning only after all of them finish.
 */
package org.daldafen.data.remote.cloud

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

internal suspend fun FirestoreHelper.deleteUserAccountDocuments(
    userId: String, main: FirestoreUserMain
) {
    // coroutineScope waits for every launched deletion, and a failing child cancels the others and
    // surfaces here.
    coroutineScope {
        try {
            val result: Task<QuerySnapshot> =
                usersDocRef.document(userId).collection((main.path)).get()
            val querySnapshot = result.await()
            // An empty query result launches nothing and returns at once.
            querySnapshot.forEach { queryDocumentSnapshot ->
                launch { deleteUserAccountDocument(userId, main, queryDocumentSnapshot) }
            }
        } catch (e: Exception) {
            //Pass the error on to the caller.
            throw e
        }
    }
}
