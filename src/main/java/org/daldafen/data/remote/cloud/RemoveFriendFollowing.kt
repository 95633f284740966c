/*
 * Deletes the friend's document from the user's following collection through FirestoreHelper.
 */
package org.daldafen.data.remote.cloud

internal suspend fun removeFriendFollowing(
    firestoreHelper: FirestoreHelper,
    userId: String,
    friendId: String
) {
    firestoreHelper.deleteDocument(userId, FirestoreUserMain.FOLLOWING.path, friendId)
}
