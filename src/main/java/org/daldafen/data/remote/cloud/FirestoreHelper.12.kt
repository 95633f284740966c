package org.daldafen.data.remote.cloud

import android.content.Context
import android.os.LocaleList
import android.util.Log
import com.android.billingclient.api.Purchase
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot.ServerTimestampBehavior
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.util.Locale
import org.daldafen.DaldafenApplication
import org.daldafen.R
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.firestore.FriendAchievement
import org.daldafen.data.model.firestore.Kudos
import org.daldafen.data.model.firestore.UserNotification
import org.daldafen.data.model.room.Word
import org.daldafen.utils.analytics.AnalyticUtils

class FirestoreHelper(
    private val preferences: MainPreferences,
    private val analytic: AnalyticUtils
) {

    companion object {
        const val TAG: String = "FirestoreHelper"

        /**
         * Friend lists live under USER_FRIENDS/FIRESTORE_BASE_NAME/<user id>, with one document
         * per friend holding that friend's id.
         */
        const val USER_FRIENDS = "user_friends"

    }

    private val whyNotProDocRef: CollectionReference = Firebase.firestore.collection(FirestoreBase.WHY_NOT_PRO.path)
    private val whyNotProFeedbackDocRef: CollectionReference = Firebase.firestore.collection(FirestoreBase.WHY_NOT_PRO_FEEDBACK.path)

    fun saveProVersionPurchaseToCloud(context: Context, user: FirebaseUser, purchase: Purchase) {
        // Runs on the application scope, so the upload continues after the caller is gone, and
        // failures are only logged and reported to analytics.
        DaldafenApplication.app().applicationScope.launch {
            try {
                analytic.logEvent("privacy_start_save_pro_to_cloud")
                // The two maps differ only in appOrderId, which is present for auto-renewing
                // purchases.
                val userData = if (purchase.isAutoRenewing) {
                    hashMapOf(
                        "userID" to user.uid,
                        "userName" to user.displayName,
                        "userEmail" to user.email,
                        "userPhotoUrl" to user.photoUrl,
                        "userPhone" to user.phoneNumber,
                        "orderId" to purchase.orderId,
                        "userLanguage" to preferences.userLanguage.name,
                        "appVersion" to context.getString(R.string.app_name) + " (${preferences.appVersion})",
                        "date" to FieldValue.serverTimestamp(),
                        "isAcknowledged" to purchase.isAcknowledged,
                        "isAutoRenewing" to purchase.isAutoRenewing,
                        "appOrderId" to purchase.orderId
                    )
                } else {
                    hashMapOf(
                        "userID" to user.uid,
                        "userName" to user.displayName,
                        "userEmail" to user.email,
                        "userPhotoUrl" to user.photoUrl,
                        "userPhone" to user.phoneNumber,
                        "orderId" to purchase.orderId,
                        "userLanguage" to preferences.userLanguage.name,
                        "appVersion" to context.getString(R.string.app_name) + " (${preferences.appVersion})",
                        "date" to FieldValue.serverTimestamp(),
                        "isAcknowledged" to purchase.isAcknowledged,
                        "isAutoRenewing" to purchase.isAutoRenewing
                    )
                }

                // The three writes run in order and each is awaited; if one throws, the later ones
                // are skipped and the earlier ones stay written.
                Firebase.firestore.collection(FirestoreBase.SUBSCRIPTIONS.path)
                    .add(userData)
                    .await()

                // Each add creates a new auto-ID document, so repeated calls for the same purchase
                // leave duplicate entries in these two collections, while the next write keyed by
                // uid merges into a single document per user.
                Firebase.firestore.collection(FirestoreBase.SUBSCRIPTIONS.path)
                    .document("subscriptionDocument")
                    .collection("subscriptions")
                    .add(userData)
                    .await()

                Firebase.firestore.collection(FirestoreBase.SUBSCRIPTIONS.path)
                    .document(user.uid)
                    .set(userData, SetOptions.merge())
                    .await()

                analytic.logEvent("privacy_save_pro_to_cloud_ok")
            } catch (e: Exception) {
                analytic.logEvent("privacy_save_pro_to_cloud_error")
                Log.e(TAG, "saveProVersionPurchaseToCloud - error: $e")
            }
        }
    }


    fun saveWhyNotProToCloud(
        tooExpensive: Boolean,
        problemsWithPurchase: Boolean,
        neverBuyApps: Boolean,
        haveDifferentApp: Boolean,
        notEnoughUsage: Boolean,
        standardVersionOk: Boolean,
        qualityInsufficient: Boolean,
        textAnswer: String
    ) {
        // The user is read once before launching, so a sign-out during the upload does not change
        // the name and email sent.
        val user = getFirebaseUser()
        DaldafenApplication.app().applicationScope.launch {
            val newStats = hashMapOf(
                "appVersion" to preferences.appVersion,
                "languageUser" to preferences.userLanguage,
                "languageDevice" to Locale.getDefault().displayName,
                "userLocale" to LocaleList.getDefault()[0].toString(),
                "date" to FieldValue.serverTimestamp(),
                "name" to user?.displayName,
                "email" to user?.email,
                "feedback" to textAnswer
            )
            try {
                // Feedback under five characters after trimming is not stored. For example, "  ok
                // " trims to 2 characters and is skipped.
                if (textAnswer.trim().length >= 5) {
                    whyNotProFeedbackDocRef
                        .add(newStats)
                        .await()
                } else {
                    Log.e(TAG, "saveWhyNotProToCloud - comment is too short")
                }
            } catch (e: Exception) {
                Log.e(TAG, "saveWhyNotProToCloud - exception: ${e.localizedMessage}")
                // A failed feedback write skips the counter updates below, so no reason is counted
                // without its feedback attempt.
                return@launch
            }

            try {
                // Counters are kept per user language, one document per language code;
                // FieldValue.increment adds on the server, so concurrent answers do not overwrite
                // each other.
                val userDocRef = whyNotProDocRef.document(preferences.userLanguage.code)
                if (tooExpensive) {
                    // update() is not awaited here, so its failures arrive on the returned Task
                    // and do not reach this catch.
                    userDocRef.update("Too expensive", FieldValue.increment(1L))
                }
                if (problemsWithPurchase) {
                    userDocRef.update("Problems with purchase", FieldValue.increment(1L))
                }
                if (neverBuyApps) {
                    userDocRef.update("Never buy apps", FieldValue.increment(1L))
                }
                if (haveDifferentApp) {
                    userDocRef.update("Have different app", FieldValue.increment(1L))
                }
                if (notEnoughUsage) {
                    userDocRef.update("Do not use Daldafen enough", FieldValue.increment(1L))
                }
                if (standardVersionOk) {
                    userDocRef.update("Standard version is OK", FieldValue.increment(1L))
                }
                if (qualityInsufficient) {
                    userDocRef.update("Quality is insufficient", FieldValue.increment(1L))
                }
                Log.i(TAG, "saveWhyNotProToCloud - OK")
            } catch (e: Exception) {
                Log.e(TAG, "saveWhyNotProToCloud - exception: ${e.localizedMessage}")
            }
        }
    }

    suspend fun sendAchievementNotificationToFriend(friendId: String, achievement: FriendAchievement) {
        val userData = getUserIdData() ?: return
        analytic.logEvent("send_achievement_notification_to_friend")
        DaldafenApplication.app().applicationScope.launch {
            val userNotification = UserNotification(type = NotificationType.ACHIEVEMENTS, achievement = achievement)
            // The notification is written on the friend's entry inside the current user's list.
            // The write happens after this suspend function has returned, and a missing entry is
            // ignored.
            Firebase.firestore.collection(USER_FRIENDS)
                .document(AuthService.FIRESTORE_BASE_NAME)
                .collection(userData)
                .whereEqualTo(FirestoreExternal.USER_ID.path, friendId)
                .limitToLast(1)
                .get()
                .addOnSuccessListener { documents ->
                    documents.documents.firstOrNull()?.reference?.update(USER_NOTIFICATION_MAP, userNotification)
                }
        }
    }

    fun sendKudosToFriend(friendId: String, kudos: Kudos) {
        val userData = getUserIdData() ?: return
        analytic.logEvent("send_kudos")
        DaldafenApplication.app().applicationScope.launch {
            Firebase.firestore.collection(USER_FRIENDS)
                .document(AuthService.FIRESTORE_BASE_NAME)
                .collection(userData)
                .whereEqualTo(FirestoreExternal.USER_ID.path, friendId)
                .limitToLast(1)
                .get()
                .addOnSuccessListener { documents ->
                    documents.documents.firstOrNull()?.reference?.update("userNotification", UserNotification(type = NotificationType.KUDOS, kudos = kudos))
                }
            // The same kudos is also written to the friend's own list, on the entry that refers
            // back to this user, so both sides see it.
            Firebase.firestore.collection(USER_FRIENDS)
                .document(AuthService.FIRESTORE_BASE_NAME)
                .collection(friendId)
                .whereEqualTo(FirestoreExternal.USER_ID.path, userData)
                .limitToLast(1)
                .get()
                .addOnSuccessListener { documents ->
                    documents.documents.firstOrNull()?.reference?.update("userNotification", UserNotification(type = NotificationType.KUDOS, kudos = kudos))
                }
        }
    }

    suspend fun setNewWord(word: Word, alreadyRequested: Boolean) {
        withContext(Dispatchers.IO) {
            // addMyWord runs before the lookup; if either one throws, the shared word is not
            // touched.
            val wordDocument = try {
                addMyWord(word)
                Firebase.firestore
                    .collection(FirestoreBase.NEW_WORDS.path)
                    .document(word.infinitive)
                    .get()
                    .await()
            } catch (e: Exception) {
                Log.e(TAG, "setNewWord exception: $e")
                return@withContext
            }
            try {
                val wordData = wordDocument.data
                if (wordData == null) {
                    val newWord = mapOf(
                        "infinitive" to word.infinitive,
                        "translation" to word.translation,
                        "language" to preferences.userLanguage,
                        "requests" to 1
                    )
                    Firebase.firestore
                        .collection(FirestoreBase.NEW_WORDS.path)
                        .document(word.infinitive)
                        .set(newWord)
                } else {
                    // Firestore returns stored integers as Long. A missing field counts as 0, so a
                    // stored 4 becomes 5 for a word not requested before.
                    val updatedRequest = wordData["requests"] as Long? ?: 0L
                    // The request counter only grows for words not requested before
                    val newWord = mapOf(
                        "infinitive" to word.infinitive,
                        "translation" to word.translation,
                        "language" to preferences.userLanguage,
                        "requests" to if (!alreadyRequested) updatedRequest + 1L else updatedRequest
                    )
                    // set without merge replaces the whole document, so any field not listed in
                    // this map is dropped.
                    Firebase.firestore
                        .collection(FirestoreBase.NEW_WORDS.path)
                        .document(word.infinitive)
                        .set(newWord)
                }
            } catch (e: Exception) {
                Log.e(TAG, "setNewWord exception: $e")

            }
        }
    }

    suspend fun setUserNotificationAsSeen(userNotification: UserNotification) {
        val userData = getUserIdData() ?: return
        withContext(Dispatchers.IO) {
            try {
                val documentsList = Firebase.firestore
                    .collection(USER_FRIENDS)
                    .document(AuthService.FIRESTORE_BASE_NAME)
                    .collection(userData)
                    .get()
                    .await()
                // Every entry holding an equal notification is cleared, not just the first match.
                documentsList.documents.forEach { document ->
                    val data = document.getData(ServerTimestampBehavior.ESTIMATE)
                    if (data?.get("userNotification")?.equals(userNotification) == true) {
                        // Passing null keeps the field but sets its value to null rather than
                        // removing it.
                        document.reference.update("userNotification", null)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "setUserNotificationAsSeen - exception: ${e.localizedMessage}")
            }
        }
    }

    suspend fun syncAllDbWithCloud() {
        Log.i(TAG, "syncAllDbWithCloud: start")
        // Without a signed-in user id, nothing is synced.
        getUserIdData() ?: return
        // Parts 1 to 6 run concurrently; if any of them throws, its siblings are cancelled and the
        // exception leaves this function.
        coroutineScope {
            launch { syncAllDbWithCloudPart1(fireHelper = this@FirestoreHelper) }
            launch { syncAllDbWithCloudPart2(fireHelper = this@FirestoreHelper) }
            launch { syncAllDbWithCloudPart3(fireHelper = this@FirestoreHelper) }
            launch { syncAllDbWithCloudPart4(fireHelper = this@FirestoreHelper) }
            launch { syncAllDbWithCloudPart5(fireHelper = this@FirestoreHelper) }
            launch { syncAllDbWithCloudPart6(fireHelper = this@FirestoreHelper) }
        }
        // Part 7 starts only after all six parts above have finished, because the preceding
        // coroutineScope returns only when every child completes.
        coroutineScope { syncAllDbWithCloudPart7(fireHelper = this@FirestoreHelper) }
        Log.i(TAG, "syncAllDbWithCloud: end -> refreshDataAndUpdateUI")
    }
}
