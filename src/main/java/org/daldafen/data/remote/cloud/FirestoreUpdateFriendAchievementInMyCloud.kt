/*
 * Writes one friend achievement as a document under the given user's friendsAchievements
 * subcollection. It replaces any document with the same id, and errors are logged rather than
 * thrown.
 */
package org.daldafen.data.remote.cloud

import android.util.Log
import kotlinx.coroutines.tasks.await
import org.daldafen.data.model.firestore.FriendAchievement

suspend fun FirestoreHelper.updateFriendAchievementInMyCloud(achievement: FriendAchievement,
                                                             userId: String,
                                                             documentId: String) {

    // Only these four fields are stored. Because set replaces the document, any field not listed
    // here is dropped.
    val rewardData = hashMapOf(
        "author" to achievement.author,
        "type" to achievement.type,
        "date" to achievement.date,
        "isSeen" to achievement.isSeen
    )

    try {
        usersDocRef.document(userId).collection(FirestoreUserMain.FRIENDS_ACHIEVEMENTS.path)
            .document(documentId).set(rewardData).await()

        Log.i("FirestoreHelper", "updateFriendAchievementInMyCloud - OK")
    } catch (e: Exception) {
        Log.e("FirestoreHelper", "updateFriendAchievementInMyCloud - exception: ${e.localizedMessage}")
    }
}
