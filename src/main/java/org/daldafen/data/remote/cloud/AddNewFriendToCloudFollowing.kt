/*
 * Writes a following document for friendId under userId; set replaces any existing document with
 * the same id.
 */
package org.daldafen.data.remote.cloud

import kotlinx.coroutines.tasks.await

internal suspend fun addNewFriendToCloudFollowing(
    helper: FirestoreHelper,
    userId: String,
    friendId: String
) {
    helper
        .usersDocRef
        .document(userId)
        .collection(FirestoreUserMain.FOLLOWING.path)
        .document(friendId)
        .set(hashMapOf("userId" to friendId))
        .await()
}
