package org.daldafen.data.remote.cloud

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

private suspend fun FirestoreHelper.deleteUserAccountFollowers(userId: String) {
    coroutineScope {
        val followersIds = getFollowersIds()
        followersIds.forEach { followerId ->
            launch { deleteUserAccountFollowerData(followerId, userId) }
            launch { deleteUserAccountFollowerFriend(userId, followerId) }
        }
    }
}
