/*
 * Fetches unseen friend achievements, keeps the newest one per author, marks the older ones as
 * seen in the cloud, and adds those authors' friend records to the view model.
 */
package org.daldafen.ui.main

import org.daldafen.data.model.firestore.FriendAchievement

suspend fun getInitialDataFriendsAchievements(viewModel: MainActivityViewModel) {
    val achievements: List<Pair<String, FriendAchievement>> = viewModel.firestoreHelper
        .getNotSeenFriendsAchievementsFromCloud()
    val preparedAchievements = achievements
        .sortedByDescending { it.second.date }
        .distinctBy { it.second.author }
    viewModel.friendsAchievements = ArrayList(preparedAchievements)

    (achievements - viewModel.friendsAchievements.toSet()).forEach {
        it.second.seen = true
        viewModel.firestoreHelper.updateFriendAchievementInMyCloud(it.first, it.second)
    }

    viewModel.friendsAchievements.map { it.second.author }.apply {
        viewModel.friends.addAll(viewModel.firestoreHelper.getFriendsFromCloud(this))
    }
}
