/*
 * Removes a friend by passing the id directly to removeFriend.
 */
package org.daldafen.data.remote.cloud

internal suspend fun FirestoreHelper.deleteUserAccountFriend(friendId: String) {
    removeFriend(friendId)
}
