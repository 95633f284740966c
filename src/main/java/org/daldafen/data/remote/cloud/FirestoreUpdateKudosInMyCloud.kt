/*
 * Stores one kudos entry in the given user's kudos subcollection under documentId. It replaces any
 * document with that id and logs failures instead of rethrowing them.
 */
package org.daldafen.data.remote.cloud

import android.util.Log
import kotlinx.coroutines.tasks.await
import org.daldafen.data.model.firestore.Kudos

suspend fun FirestoreHelper.updateKudosInMyCloud(kudos: Kudos,
                                                 userId: String,
                                                 documentId: String) {

    // message is the one field that friend achievements do not carry.
    val rewardData = hashMapOf(
        "author" to kudos.author,
        "type" to kudos.type,
        "message" to kudos.message,
        "date" to kudos.date,
        "isSeen" to kudos.isSeen
    )

    try {
        usersDocRef.document(userId).collection(FirestoreUserMain.KUDOS.path)
            .document(documentId).set(rewardData).await()

        Log.i("FirestoreHelper", "updateKudosInMyCloud - OK")
    } catch (e: Exception) {
        Log.e("FirestoreHelper", "updateKudosInMyCloud - exception: ${e.localizedMessage}")
    }
}
