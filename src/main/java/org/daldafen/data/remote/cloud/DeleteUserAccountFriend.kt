package org.daldafen.data.remote.cloud

private suspend fun FirestoreHelper.deleteUserAccountFriend(friendId: String) {
    removeFriend(friendId)
}
