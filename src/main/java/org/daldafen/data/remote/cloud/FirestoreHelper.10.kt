package org.daldafen.data.remote.cloud

import android.util.Log
import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.firestore.Purchase
import org.daldafen.data.model.firestore.UserNotification
import org.daldafen.data.model.room.Word
import org.daldafen.data.remote.cloud.FirestoreUserData.WORD_PROGRESS
import org.daldafen.data.remote.cloud.FirestoreUserMain.FRIENDS
import org.daldafen.data.remote.cloud.FirestoreUserMain.LESSONS
import org.daldafen.data.remote.cloud.FirestoreUserMain.MY_WORDS
import org.daldafen.data.remote.cloud.FirestoreUserMain.PURCHASES
import org.daldafen.data.remote.cloud.FirestoreUserMain.USER_NOTIFICATIONS
import org.daldafen.utils.analytics.AnalyticUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Reads and writes the user's data in Firestore.
class FirestoreHelper(
        private val preferences: MainPreferences,
        private val analytic: AnalyticUtils,
        private val usersDocRef: CollectionReference,
        private val purchaseProVersionDocRef: CollectionReference) {

    suspend fun getUserDataFromCloud(userId: String): ProfileFriend? {
        try {
            val document = usersDocRef
                    .document(userId).get().await()
            // Gives null when the document does not exist. Any failure also returns null.
            val userData = document.toObject(ProfileFriend::class.java)
            Log.i("FirestoreHelper", "getUserDataFromCloud - OK")
            return userData
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "getUserDataFromCloud - exception: ${e.localizedMessage}")
            return null
        }
    }

    suspend fun getUserNotifications(): List<UserNotification> {
        // Without a stored user id, no query is made.
        val userId = getUserIdData() ?: return emptyList()
        try {
            val result = usersDocRef
                    .document(userId)
                    .collection(USER_NOTIFICATIONS.path).get().await()
            val collection = mutableListOf<UserNotification>()
            result.forEach { document ->
                val userNotification = document.toObject(UserNotification::class.java)
                // The document is rebuilt so that each notification carries its Firestore document
                // id.
                val notificationItem = UserNotification(document.id, userNotification.date, userNotification.title, userNotification.text, userNotification.isSeen)
                collection.add(notificationItem)
            }
            Log.i("FirestoreHelper", "getUserNotifications $USER_NOTIFICATIONS - OK, $collection")
            return collection
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "getUserNotifications $USER_NOTIFICATIONS - exception: ${e.localizedMessage}")
            return emptyList()
        }
    }

    suspend fun getUserPurchasesFromCloud(): List<Purchase> {
        val userId = getUserIdData() ?: return emptyList()
        try {
            val result = usersDocRef
                    .document(userId)
                    .collection(PURCHASES.path).get().await()
            val collection = mutableListOf<Purchase>()
            result.forEach { document ->
                val purchase = document.toObject(Purchase::class.java)
                collection.add(purchase)
            }
            Log.i("FirestoreHelper", "getCollectionFromCloud $PURCHASES - OK")
            return collection
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "getCollectionFromCloud $PURCHASES - exception: ${e.localizedMessage}")
            return emptyList()
        }
    }

    suspend fun getWordsProgressFromCloud(): Map<String, Int> {
        val userId = getUserIdData() ?: return emptyMap()
        try {
            val document = usersDocRef
                    .document(WORD_PROGRESS.getDocumentPath(userId)).get().await()
            // Firestore returns whole numbers as Long, so each value is narrowed to Int and a null
            // becomes 0. Any other value type throws, and the whole result becomes an empty map.
            val map = HashMap<String, Int>()
            (document["wordsProgressMap"] as Map<*, *>?)?.let { wordProgressMap ->
                wordProgressMap.forEach { mapItem ->
                    map[mapItem.key as String] = (mapItem.value as Long?)?.toInt() ?: 0
                }
            }
            Log.i("FirestoreHelper", "getWordsProgressFromCloud - OK")
            return map
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "getWordsProgressFromCloud - exception: ${e.localizedMessage}")
            return emptyMap()
        }
    }

    suspend fun isMyWord(word: Word): Boolean {
        val userId = getUserIdData() ?: return false
        try {
            val document = usersDocRef
                    .document(userId)
                    .collection(MY_WORDS.path)
                    .document(word.infinitive).get().await()
            // Data is null when no document exists for this infinitive. Read errors also give
            // false.
            return document.data != null
        } catch (e: Exception) {
            return false
        }
    }

    suspend fun isProVersionPurchaseExistsInCloud(token: String): Boolean {
        // Task listeners are bridged into a suspension that always resumes. A read failure yields
        // false, the same as a missing purchase document.
        return suspendCoroutine { cont ->
            purchaseProVersionDocRef.document(token).get()
                    .addOnSuccessListener { document ->
                        val exists = document.exists()
                        Log.i("FirestoreHelper", "isProVersionPurchaseExistsInCloud - OK, $exists")
                        cont.resume(exists)
                    }
                    .addOnFailureListener { e ->
                        Log.e("FirestoreHelper", "isProVersionPurchaseExistsInCloud - exception: ${e.localizedMessage}")
                        cont.resume(false)
                    }
        }
    }

        /**
         * Storing the cloud version means a second call returns false until the cloud version
         * changes again. When no cloud version is read, the result is false and the stored version
         * is kept.
         */
        suspend fun isSyncDbWithCloudNeeded(): Boolean {
        val dataVersionFromCloud = getDataVersion()
        val isNeeded = dataVersionFromCloud != null && preferences.dataVersion != dataVersionFromCloud
        Log.i("FirestoreHelper", "isSyncDbWithCloudNeeded: dataVersionFromCloud: $dataVersionFromCloud, preferences.dataVersion: ${preferences.dataVersion} => $isNeeded")
        if (dataVersionFromCloud != null) {
            preferences.dataVersion = dataVersionFromCloud
        }
        return isNeeded
    }
    suspend fun removeFriend(friendId: String) {
        val userId = getUserIdData() ?: return
        analytic.logEvent("remove_friend")
        // Both sides of the friendship are deleted in parallel, and this call returns only after
        // both have finished. If either launch throws, the other is cancelled and the exception
        // reaches the caller.
        coroutineScope {
            launch { deleteDocument(userId, FRIENDS.path, friendId) }
            launch { deleteDocument(friendId, FRIENDS.path, userId) }
        }
    }

    suspend fun removeLesson(lessonCode: String) {
        val userId = getUserIdData() ?: return
        deleteDocument(userId, LESSONS.path, lessonCode)
    }
}
