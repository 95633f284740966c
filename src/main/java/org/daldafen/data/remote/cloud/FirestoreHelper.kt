package org.daldafen.data.remote.cloud

import android.accounts.AccountManager
import android.content.Context
import android.util.Log
import com.android.billingclient.api.Purchase
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.daldafen.DaldafenApplication
import org.daldafen.data.model.firestore.FriendAchievement
import org.daldafen.data.model.firestore.Kudos
import org.daldafen.data.model.firestore.UserNotification
import java.util.Date

class FirestoreHelper {
    private suspend fun saveProVersionPurchaseToCloud(purchase: Purchase, user: FirebaseUser, context: Context) {
        // One map feeds both writes, so the purchase record and the user's copy hold the same
        // fields.
        val userPurchase = hashMapOf(
            "date" to FieldValue.serverTimestamp(),
            "purchaseTime" to Date(purchase.purchaseTime),
            "purchaseState" to purchase.purchaseState,
            "purchaseToken" to purchase.purchaseToken,
            "purchaseToken" to purchase.purchaseToken,
            "orderId" to (purchase.orderId?: ""),
            "productId" to purchase.products.first(),
            "email" to user.email,
            "googleAccountEmail" to AccountManager.get(context).accounts.firstOrNull()?.name
        )

        // Both writes run concurrently, and this function returns only after both child coroutines
        // finish.
        coroutineScope {
            launch {
                saveProVersionPurchaseToCloudPurchase(purchase, userPurchase)
            }

            launch {
                try {
                    usersDocRef
                        .document(user.uid)
                        .collection(FirestoreUserMain.PURCHASES.path)
                        .document(purchase.purchaseToken)
                        .set(userPurchase)

                    Log.i("FirestoreHelper", "saveProVersionPurchaseToCloud, user - OK")
                } catch (ex: Exception) {
                    Log.e("FirestoreHelper", "saveProVersionPurchaseToCloud, user - exception: ${ex.localizedMessage}")
                }
            }
        }
    }

    private suspend fun sendAchievementNotificationToFriend(author: String, achievement: FriendAchievement, friendId: String) {
        val data = hashMapOf(
            "author" to author,
            "type" to achievement.type,
            "date" to achievement.date,
            "isSeen" to false
        )
        // Failures are only logged, so the caller cannot tell whether the notification was
        // delivered.
        try {
            // add() creates a new auto-id document, so every call produces a separate
            // notification.
            usersDocRef
                .document(friendId)
                .collection(FirestoreUserMain.FRIENDS_ACHIEVEMENTS.path)
                .add(data)
                .await()
            Log.i("FirestoreHelper", "addAchievementToFriendCloud - OK")
        }
        catch(ex: Exception) {
            Log.e("FirestoreHelper", "addAchievementToFriendCloud - exception: ${ex.localizedMessage}")
        }
    }

    private suspend fun sendKudosToFriend(author: String, kudos: Kudos, friendId: String) {
        val data = hashMapOf(
            "author" to author,
            "type" to kudos.type,
            "message" to kudos.message,
            "date" to Date(),
            "isSeen" to false
        )
        try {
            usersDocRef
                .document(friendId)
                .collection(FirestoreUserMain.KUDOS.path)
                .add(data)
                .await()
            Log.i("FirestoreHelper", "sendKudosToFriend - OK")
        }
        catch(ex: Exception) {
            Log.e("FirestoreHelper", "sendKudosToFriend - exception: ${ex.localizedMessage}")
        }
    }

    /**
     * Launched on the application scope so it outlives the caller; returns the Job.
     */
    private fun setUserNotificationAsSeen(notification: UserNotification, userId: String) = DaldafenApplication
        .app()
        .applicationScope
        .launch {
            val data = hashMapOf(
                "id" to notification.id,
                "date" to notification.date,
                "title" to notification.title,
                "text" to notification.text,
                "isSeen" to true
            )
            try {
                // A notification without an id writes and logs nothing.
                notification.id?.let {
                    usersDocRef
                        .document(userId)
                        .collection(FirestoreUserMain.USER_NOTIFICATIONS.path)
                        .document(it)
                        .set(data)
                    Log.i("FirestoreHelper", "setUserNotificationAsSeen: OK")
                }

            }
            catch (ex: Exception) {
                Log.e("FirestoreHelper", "setUserNotificationAsSeen exception: ${ex.localizedMessage}")
            }
        }
}
