package org.daldafen.data.remote.cloud

import android.util.Log
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.Word
import org.daldafen.utils.analytics.AnalyticUtils

class FirestoreHelper @Inject constructor(
    private val lessonsRepository: LessonsRepository,
    private val firestoreSyncHelper: FirestoreSyncHelper,
    private val analytic: AnalyticUtils,
) {
    /**
     * Each user is a document under this collection, keyed by their user id.
     */
    private val usersDocRef: CollectionReference =
        FirebaseFirestore.getInstance().collection(FirestoreGlobal.MAIN.path)
            .document(FirestoreGlobal.USER_MAIN.path)
            .collection(FirestoreGlobal.USERS.path)

    suspend fun addLesson(lesson: Lesson) {
        withContext(Dispatchers.IO) {
            // Without a user id nothing is written; the call just returns.
            val userId = getUserIdData() ?: return@withContext
            try {
                usersDocRef
                    .document(userId)
                    .collection(FirestoreUserMain.LESSONS.path)
                    .document(lesson.lessonCode)
                    .set(lesson)
            } catch (e: Exception) {
                Log.e("FirestoreHelper", "addLesson exception: $e")
            }
        }
    }

    suspend fun addMeToFriendsCloud(friendId: String): Boolean {
        val userId = getUserIdData() ?: return false
        var status = false
        // Logged before the writes, so it also counts attempts that fail.
        analytic.logEvent("add_friend")
        try {
            // Both sides of the friendship are written in parallel
            coroutineScope {
                launch { addMeToFriendsCloudOne(friendId, userId) }
                launch { addMeToFriendsCloudTwo(userId, friendId) }
            }
            // Reached only after both launched writes finish; if either throws, coroutineScope
            // cancels the other and rethrows, so status stays false.
            Log.i("FirestoreHelper", "addMeToFriendsCloud - OK")
            status = true
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "addMeToFriendsCloud - exception: ${e.localizedMessage}")
        }
        return status
    }

    suspend fun addMeToInvitedUsersList(friendId: String) {
        val userIdData = getUserIdData() ?: return
        try {
            // The document id is the caller's own id, so repeat invitations overwrite one entry
            // instead of adding duplicates.
            usersDocRef
                .document(friendId)
                .collection(FirestoreUserMain.INVITED_USERS.path)
                .document(userIdData)
                .set(hashMapOf("userId" to userIdData))
                .await()
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "addMeToInvitedUsersList exception: $e")
        }
    }

    suspend fun addNewFriendToCloud(friendId: String): Boolean {
        val userId = getUserIdData() ?: return false
        var status = false
        analytic.logEvent("add_friend")
        try {
            // Both sides of the friendship are written in parallel
            coroutineScope {
                launch { addNewFriendToCloudOne(userId, friendId) }
                launch { addNewFriendToCloudTwo(friendId, userId) }
            }
            Log.i("FirestoreHelper", "addNewFriendToCloud - OK")
            status = true
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "addNewFriendToCloud - exception: ${e.localizedMessage}")
        }
        return status
    }

    suspend fun addWordToFavorite(word: Word) {
        withContext(Dispatchers.IO) {
            addWordToFavoriteInCloud(word)
        }
    }

    suspend fun addWordToLesson(word: Word, lessonCode: String) {
        // Signed-in users sync the lesson first so the word is added to the current cloud copy.
        if (getUserIdData() != null) {
            firestoreSyncHelper.syncLesson(lessonCode, this)
        }
        // With no local lesson, neither the local nor the cloud copy changes.
        val lesson = lessonsRepository.getLessonByLessonCode(lessonCode) ?: return
        lesson.addWord(word.infinitive)
        lessonsRepository.update(lesson)
        // Signed-out users keep the local update; only the cloud write is skipped.
        val userId = getUserIdData() ?: return
        usersDocRef
            .document(userId)
            .collection(FirestoreUserMain.LESSONS.path)
            .document(lesson.lessonCode)
            .set(lesson)
    }
}
