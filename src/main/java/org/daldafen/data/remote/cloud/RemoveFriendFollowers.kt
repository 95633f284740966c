/*
 * Deletes the friend's document from the user's followers collection through FirestoreHelper.
 */
package org.daldafen.data.remote.cloud

internal suspend fun removeFriendFollowers(
    firestoreHelper: FirestoreHelper,
    userId: String,
    friendId: String
) {
    firestoreHelper.deleteDocument(userId, FirestoreUserMain.FOLLOWERS.path, friendId)
}
