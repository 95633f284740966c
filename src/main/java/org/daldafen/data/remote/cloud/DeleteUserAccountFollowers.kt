package org.daldafen.data.remote.cloud

private suspend fun deleteUserAccountFollowers(
    helper: FirestoreHelper,
    userId: String,
    friendId: String
) {
    // Same call shape as following, but on the followers collection.
    helper.deleteDocument(
        userId,
        FirestoreUserMain.FOLLOWERS.path,
        friendId
    )
}
