package org.daldafen.data.remote.cloud

import android.util.Log
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.tasks.await
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.room.DailyProgress
import org.daldafen.data.model.types.ProfileFriendState
import java.util.Date

// This file holds part of the FirestoreHelper class: cloud reads of a user's
// daily progress, data version, documents, word lists, followers, following and friends.
// Used here, declared in other parts:
//   fun getUserIdData(): String?
//   suspend fun getUserDataFromCloud(userId: String): ProfileFriend?
class FirestoreHelper(
    private val usersDocRef: CollectionReference
) {

    /**
     * Returns null only when there is no user id. A missing document, a missing field or a
     * Firestore error all give 0L, so callers cannot tell a fresh user from a failed read.
     */
    suspend fun getDataVersion(): Long? {
        val userIdData = getUserIdData()
        return if (userIdData != null) {
            val document = usersDocRef.document(FirestoreUserData.DATA_VERSION.getDocumentPath(userIdData))
            try {
                document.get().await().let {
                    if (it.exists()) {
                        it.getLong(DATA_VERSION)?.let {
                            it
                        } ?: 0L
                    } else {
                        0L
                    }
                }
            } catch (e: FirebaseFirestoreException) {
                Log.e("FirestoreHelper", "incrementDataVersion - exception: ${e.localizedMessage}")
                // Errors report version 0, the same as a user with no stored version.
                0L
            }
        } else {
            null
        }
    }

    suspend fun <T> getDocumentFromCloud(firestoreData: FirestoreUserData, clazz: Class<T>): T? {
        val userIdData = getUserIdData()
        if (userIdData != null) {
            try {
                val document = usersDocRef.document(firestoreData.getDocumentPath(userIdData)).get().await()
                // toObject yields null for a missing document, so null means either no data or a
                // failure.
                val result = document.toObject(clazz)
                Log.i("FirestoreHelper", "getDocumentFromCloud $firestoreData - OK")
                return result
            } catch (e: Exception) {
                Log.e("FirestoreHelper", "getDocumentFromCloud $firestoreData - exception: ${e.localizedMessage}")
                return null
            }
        } else {
            return null
        }
    }

    suspend fun getFavoriteWordsFromCloud(): List<String> {
        val userIdData = getUserIdData()
        return if (userIdData != null) {
            try {
                val document = usersDocRef.document(FirestoreUserData.FAVORITE_WORDS.getDocumentPath(userIdData)).get().await()
                val favoritesList = mutableListOf<String>()
                (document.get("favoriteWordsList") as List<*>?)?.forEach {
                    favoritesList.add(it as String)
                }
                Log.i("FirestoreHelper", "getFavoriteWordsFromCloud - OK")
                favoritesList
            } catch (e: Exception) {
                Log.e("FirestoreHelper", "getFavoriteWordsFromCloud - exception: ${e.localizedMessage}")
                listOf()
            }
        } else {
            listOf()
        }
    }

    suspend fun getFollowersIds(): List<String> {
        val userIdData = getUserIdData()
        if (userIdData != null) {
            try {
                val follower =
                    usersDocRef.document(userIdData).collection(FirestoreUserMain.FOLLOWERS.path).get()
                        .await()
                val followersIds: MutableList<String> = ArrayList(follower.size())
                for (document in follower) {
                    // Each document is expected to hold the id as its first field. A document with
                    // no fields makes first() throw, so the caught exception returns an empty
                    // list.
                    val followerId = document.data.values.first() as String
                    followersIds.add(followerId)
                }

                return followersIds
            } catch (e: Exception) {
                // Failures look the same as having no followers.
                return ArrayList()
            }
        } else
            return ArrayList()
    }

    suspend fun getFriendsFromCloud(friendsIds: List<String>): List<ProfileFriend> {
        val friends: MutableList<ProfileFriend> = mutableListOf()
        // Profiles are fetched one at a time. Ids with no profile are skipped, so the result can
        // be shorter than the input.
        friendsIds.forEach {
            getUserDataFromCloud(it)?.let { friend ->
                friend.status = ProfileFriendState.FRIEND
                // Sets the id from the queried value so each entry carries the id it was looked up
                // by.
                friend.id = it
                friends.add(friend)
                Log.i("FirestoreHelper", "getFriendsFromCloud: ${friend.name}")
            }
        }
        // Drops entries that compare equal under ProfileFriend's equals.
        return friends.distinct()
    }

    suspend fun getFollowingIds(): List<String> {
        val userIdData = getUserIdData()
        if (userIdData != null) {
            try {
                val following =
                    usersDocRef.document(userIdData).collection(FirestoreUserMain.FOLLOWING.path).get()
                        .await()
                val followingIds: MutableList<String> = ArrayList(following.size())
                for (document in following) {
                    val followingId = document.data.values.first() as String
                    followingIds.add(followingId)
                }
                return followingIds
            } catch (e: Exception) {
                return ArrayList()
            }
        } else
            return ArrayList()
    }

    suspend fun getDailyProgressForDate(date: Date): Pair<String, DailyProgress>? {
        val userIdData = getUserIdData()
        if (userIdData != null) {
            try {
                val dailyProgressCollection = usersDocRef.document(userIdData).collection(FirestoreUserMain.DAILY_PROGRESS.path)
                val querySnapshot = dailyProgressCollection
                    .whereEqualTo("date", date)
                    .limit(1)
                    .get()
                    .await()

                // limit(1) gives at most one document. If it does not deserialize, the result is
                // null.
                querySnapshot.documents.forEach {
                    it.toObject(DailyProgress::class.java)?.let { dailyProgress ->
                        return Pair(it.id, dailyProgress)
                    }
                }

                return null
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }

    companion object {
        /**
         * Field name read from the data version document.
         */
        private const val DATA_VERSION = "dataVersion"
    }
}
