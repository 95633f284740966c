/*
 * Deletes friendId's document from userId's following collection through the helper's
 * deleteDocument.
 */
package org.daldafen.data.remote.cloud

internal suspend fun deleteUserAccountFollowing(
    helper: FirestoreHelper,
    userId: String,
    friendId: String
) {
    helper.deleteDocument(
        userId,
        FirestoreUserMain.FOLLOWING.path,
        friendId
    )
}
