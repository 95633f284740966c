package org.daldafen.data.remote.cloud

import android.util.Log
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.firestore.FriendAchievement
import org.daldafen.data.model.firestore.Kudos
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.remote.cloud.FirestoreUserMain.FRIENDS_ACHIEVEMENTS
import org.daldafen.data.remote.cloud.FirestoreUserMain.KUDOS

class FirestoreHelper(
    private val wordsRepository: WordsRepository,
) {
    private val firestore = FirebaseFirestore.getInstance()
    internal val usersDocRef: CollectionReference = firestore.collection(FirestoreDb.USERS.path)

    suspend fun getFriendsSuggestionFromCloud(userId: String, isRefresh: Boolean): Pair<List<ProfileFriend>?, Boolean> {
        // With no signed-in user nothing is fetched and the result is reported as incomplete.
        if (getFirebaseUser() == null) return Pair(null, false)

        var myFriends: Pair<List<ProfileFriend>?, Boolean>? = null
        var mySuggestions: Pair<List<ProfileFriend>?, Boolean>? = null

        // Launch the calls asynchronously
        coroutineScope {
            launch {
                myFriends = getFriendsFromCloud(userId, FirestoreUserMain.FRIENDS, isRefresh)
            }
            launch {
                mySuggestions = getFriendsFromCloud(userId, FirestoreUserMain.FRIENDS_SUGGESTIONS, isRefresh)
            }
        }

        // A result that was never assigned counts as complete, so the flag is false only when a
        // fetch reports false.
        val isAllComplete =
            (myFriends == null || myFriends!!.second) && (mySuggestions == null || mySuggestions!!.second)

        // With both lists present they are concatenated, friends first; otherwise whichever exists
        // is used, and the result is null when neither does.
        val list =
            if (myFriends?.first != null && mySuggestions?.first != null) myFriends!!.first!! + mySuggestions!!.first!!
            else myFriends?.first ?: mySuggestions?.first

        // Duplicates are removed by equality with the first occurrence kept, so a friend who is
        // also suggested stays in the friends part of the list.
        return Pair(list?.distinct(), isAllComplete)
    }

    suspend fun getLastFriendAchievement(friendId: String): FriendAchievement? {
        val userIdDataInternal = getUserIdData() ?: return null

        try {
            // An equality filter combined with ordering on another field needs a Firestore
            // composite index. The newest achievement by date is taken.
            val task = usersDocRef
                .document(userIdDataInternal)
                .collection(FirestoreUserMain.FRIENDS_ACHIEVEMENTS.path)
                .whereEqualTo("author", friendId)
                .orderBy("date", Query.Direction.DESCENDING)
                .limit(1)
            val result = task.get().await()

            if (result.isEmpty) return null

            val lastAchievement = result.documents[0].toObject(FriendAchievement::class.java)
            result.documents[0].also {
                Log.i("FirestoreHelper", "${it.id} => ${it.data}")
            }
            Log.i("FirestoreHelper", "getLastFriendAchievement $FRIENDS_ACHIEVEMENTS - OK")
            return lastAchievement
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "getCollectionFromCloud $FRIENDS_ACHIEVEMENTS - exception: ${e.localizedMessage}")
            return null
        }
    }

    suspend fun getLesson(lessonCode: String): Lesson? {
        val userIdDataInternal = getUserIdData() ?: return null
        try {
            val task = usersDocRef
                .document(userIdDataInternal)
                .collection(FirestoreUserMain.LESSONS.path)
                .document(lessonCode)

            val doc = task.get().await()
            // toObject returns null for a document that does not exist.
            val lesson = doc.toObject(Lesson::class.java) ?: return null

            // Every word is loaded on each call to repair the separators.
            val infinitives = wordsRepository.getAll().map { it.infinitive }
            lesson.fixWordsSeparator(infinitives)

            return lesson
        } catch (e: Exception) {
            // Failures return null, the same as a missing lesson.
            return null
        }
    }

    suspend fun getMyMainData(): ProfileFriend? {
        return getUserIdData()?.let { getUserDataFromCloud(it) }
    }

    suspend fun getNotSeenFriendsAchievementsFromCloud(): List<Pair<String, FriendAchievement>> {
        val userIdDataInternal = getUserIdData() ?: return emptyList()
        var list = listOf<Pair<String, FriendAchievement>>()
        try {
            val task = usersDocRef
                .document(userIdDataInternal)
                .collection(FirestoreUserMain.FRIENDS_ACHIEVEMENTS.path)
                .whereEqualTo("isSeen", false)
            val result = task.get().await()
            result.forEach { Log.i("FirestoreHelper", "${it.id} => ${it.data}") }
            // The document id is kept with each object. On any failure the empty list is returned.
            list = result.map { Pair(it.id, it.toObject(FriendAchievement::class.java)) }
            Log.i("FirestoreHelper", "getCollectionFromCloud $FRIENDS_ACHIEVEMENTS - OK")
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "getCollectionFromCloud $FRIENDS_ACHIEVEMENTS - exception: ${e.localizedMessage}")
        }
        return list
    }

    suspend fun getNotSeenKudosFromCloud(): List<Pair<String, Kudos>> {
        val userIdDataInternal = getUserIdData() ?: return emptyList()
        var list = listOf<Pair<String, Kudos>>()
        try {
            val task = usersDocRef
                .document(userIdDataInternal)
                .collection(FirestoreUserMain.KUDOS.path)
                .whereEqualTo("isSeen", false)
            val result = task.get().await()
            result.forEach { Log.i("FirestoreHelper", "${it.id} => ${it.data}") }
            list = result.map { Pair(it.id, it.toObject(Kudos::class.java)) }
            Log.i("FirestoreHelper", "getCollectionFromCloud $KUDOS - OK")
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "getCollectionFromCloud $KUDOS - exception: ${e.localizedMessage}")
        }
        return list
    }

}
