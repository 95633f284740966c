/*
 * Removes follower links when a user is deleted: for each id from getFollowersIds, it concurrently
 * deletes that follower's following entry and the user's followers entry.
 */
package org.daldafen.data.remote.cloud

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

private suspend fun deleteUserAccountFollowers(
    helper: FirestoreHelper,
    userId: String,
    friendId: String
) {
    // Deletes the document friendId from userId's followers collection.
    helper.deleteDocument(
        userId,
        FirestoreUserMain.FOLLOWERS.path,
        friendId
    )
}

internal suspend fun FirestoreHelper.deleteUserAccountFollowers(userId: String) {
    // coroutineScope waits for all launched deletes, and a failure in one cancels the others and
    // is rethrown.
    coroutineScope {
        val followersIds = getFollowersIds()
        followersIds.forEach { followerId ->
            launch { deleteUserAccountFollowerData(followerId, userId) }
            launch { deleteUserAccountFollowerFriend(userId, followerId) }
        }
    }
}

// The follower's following entry that points at the deleted user.
private suspend fun FirestoreHelper.deleteUserAccountFollowerData(followerId: String, userId: String) =
    deleteUserAccountFollowing(this, followerId, userId)

// The deleted user's followers entry that points at the follower.
private suspend fun FirestoreHelper.deleteUserAccountFollowerFriend(userId: String, followerId: String) =
    deleteUserAccountFollowers(this, userId, followerId)
