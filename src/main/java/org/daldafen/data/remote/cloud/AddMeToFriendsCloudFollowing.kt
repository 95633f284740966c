/*
 * Stores friendId in userId's following collection, keyed by friendId; await suspends until the
 * write finishes or throws.
 */
package org.daldafen.data.remote.cloud

import kotlinx.coroutines.tasks.await

internal suspend fun addMeToFriendsCloudFollowing(
    helper: FirestoreHelper,
    userId: String,
    friendId: String
) {
    helper.usersDocRef
        .document(userId)
        .collection(FirestoreUserMain.FOLLOWING.path)
        .document(friendId)
        .set(hashMapOf("userId" to friendId))
        .await()
}
