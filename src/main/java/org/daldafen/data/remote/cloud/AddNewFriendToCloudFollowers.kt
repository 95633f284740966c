/*
 * Writes a followers document for friendId under userId, with the same path and content as
 * addMeToFriendsCloudFollowers.
 */
package org.daldafen.data.remote.cloud

import kotlinx.coroutines.tasks.await

internal suspend fun addNewFriendToCloudFollowers(
    helper: FirestoreHelper,
    userId: String,
    friendId: String
) {
    helper
        .usersDocRef
        .document(userId)
        .collection(FirestoreUserMain.FOLLOWERS.path)
        .document(friendId)
        .set(hashMapOf("userId" to friendId))
        .await()
}
