/*
 * Stores friendId in userId's followers collection, keyed by friendId, so repeating the write
 * overwrites instead of duplicating.
 */
package org.daldafen.data.remote.cloud

import kotlinx.coroutines.tasks.await

internal suspend fun addMeToFriendsCloudFollowers(
    helper: FirestoreHelper,
    userId: String,
    friendId: String
) {
    helper.usersDocRef
        .document(userId)
        .collection(FirestoreUserMain.FOLLOWERS.path)
        .document(friendId)
        .set(hashMapOf("userId" to friendId))
        .await()
}
