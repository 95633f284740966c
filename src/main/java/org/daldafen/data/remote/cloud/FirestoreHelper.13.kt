package org.daldafen.data.remote.cloud

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.daldafen.DaldafenApplication
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.model.firestore.FriendAchievement
import org.daldafen.data.model.firestore.Kudos
import org.daldafen.data.model.room.Lesson

// Pushes lessons, words and user data from the local database to Firestore.
class FirestoreHelper {

    private val auth = FirebaseAuth.getInstance()
    private val firestoreDB = Firebase.firestore
    private val usersDocRef: CollectionReference = firestoreDB.collection(USERS_COLLECTION)

    /**
     * Starts at 0 until a value is posted.
     */
    val dataVersion: MutableLiveData<Long> = MutableLiveData(0)

    private val lessonsRepository: LessonsRepository = DaldafenDatabase.getDatabase().lessonRepository()
    private val firestoreSyncHelper = FirestoreSyncHelper()


    suspend fun updateDataInCloud(firestoreData: FirestoreUserData, isUpdateDataVersion: Boolean) {
        withContext(Dispatchers.IO) {
            updateDataInCloudInIo(firestoreData, isUpdateDataVersion)
        }
    }

    private suspend fun incrementDataVersion() {
        withContext(Dispatchers.IO) {
            // A null dataVersion counts as 0, so the first increment writes 1.
            val dataVersionValue = dataVersion.value ?: 0
            incrementDataVersion(dataVersionValue)
        }
    }

    private suspend fun incrementDataVersion(dataVersionValue: Long) {
        // Returns silently when no user is signed in, leaving the version unchanged.
        val userIdData = getUserIdData() ?: return
        try {
            usersDocRef.document(userIdData).update("dataVersion", dataVersionValue + 1).await()
        } catch (e: Exception) {
            Log.e(TAG, "incrementDataVersion exception: $e")
        }
    }

    suspend fun updateMyWords() {
        withContext(Dispatchers.IO) {
            firestoreSyncHelper.syncMyWords(this@FirestoreHelper)
        }
    }

    suspend fun updateUserMainInfoInCloud(isUpdateDataVersion: Boolean) {
        withContext(Dispatchers.IO) {
            // Without a signed-in user nothing is synced or written.
            val userId = getUserIdData() ?: return@withContext
            try {
                firestoreSyncHelper.syncUserData(this@FirestoreHelper)
                val map = getUserDataToSaveInCloud()
                // Without merge options, set replaces the whole user document, so fields missing
                // from the map are dropped. When no user data is loaded, the map is empty.
                usersDocRef.document(userId).set(map).await()
                if (isUpdateDataVersion) {
                    incrementDataVersion()
                }
            } catch (e: Exception) {
                Log.e(TAG, "updateUserMainInfoInCloud exception: $e")
            }
        }
    }

    suspend fun updateCurrentLevelInCloud() {
        val userIdData = getUserIdData() ?: return
        firestoreSyncHelper.syncUserData(this)
        // Without a current level nothing is written. pomDuration may still be null and is sent as
        // is.
        val currentLevel = UserLevels.getInstance().currentLevel.value ?: return
        val pomDuration = UserLevels.getInstance().pomDuration.value
        // Runs on the application scope, so the write outlives the caller and this function
        // returns before the update completes.
        DaldafenApplication.app().applicationScope.launch {
            usersDocRef.document(userIdData).update(
                mapOf(
                    Pair(CURRENT_LEVEL_FIELD, currentLevel),
                    Pair(CURRENT_POM_DURATION, pomDuration)
                )
            ).await()
            // The new version comes from the local dataVersion plus one. A stored 5 writes 6, and
            // the local value is not changed here.
            incrementDataVersion()
        }
    }

    suspend fun updateLesson(lessonCode: String) {
        Log.i(TAG, "updateLesson: lessonCode: $lessonCode")
        val userId = getUserIdData() ?: return
        // The lesson is read from the repository only after syncing, so the upload uses the
        // post-sync row.
        firestoreSyncHelper.syncLesson(lessonCode, this)
        val lesson = lessonsRepository.getLessonByLessonCode(lessonCode)
        if (lesson != null) {
            try {
                usersDocRef
                    .document(userId)
                    .collection(FirestoreUserMain.LESSONS.path)
                    .document(lesson.lessonCode)
                    .set(lesson)
                // The version is bumped once for each lesson upload.
                incrementDataVersion()
            } catch (e: Exception) {
                Log.e(TAG, "updateLesson exception: $e")
            }
        }
    }

    suspend fun updateAllLessons() {
        withContext(Dispatchers.IO) {
            val userId = getUserIdData() ?: return@withContext
            val result = firestoreSyncHelper.syncLessons(this@FirestoreHelper)
            val localLessons = lessonsRepository.getAll()
            val lessonsReference = usersDocRef.document(userId).collection(FirestoreUserMain.LESSONS.path)
            var localLesson: Lesson
            // Lessons missing in the cloud or differing from it are uploaded in one batch
            val lessonsToUpload: MutableList<Pair<String?, Lesson>> = arrayListOf()
            for (i in localLessons.indices) {
                localLesson = localLessons[i]
                // Each synced entry pairs a cloud document id with its lesson. Matching is by
                // lessonCode, not by document id.
                val lesson = result.find { it.second.lessonCode == localLesson.lessonCode }
                if (lesson == null) {
                    // A lesson with no cloud copy uses its lessonCode as the document id.
                    lessonsToUpload.add(localLesson.lessonCode to localLesson)
                } else {
                    if (!lesson.second.isEqualValues(localLesson)) {
                        // The cloud copy takes the local values and is uploaded under its existing
                        // document id.
                        lesson.second.sync(localLesson)
                        lessonsToUpload.add(lesson)
                    }
                }
            }
            try {
                // All collected writes commit together in one batch. An empty list commits no
                // writes.
                Firebase.firestore.runBatch { batch ->
                    var lessonForUpdate: Pair<String?, Lesson>
                    for (i in lessonsToUpload.indices) {
                        lessonForUpdate = lessonsToUpload[i]
                        // The !! throws if a cloud entry reached the list without a document id.
                        batch.set(lessonsReference.document(lessonForUpdate.first!!), lessonForUpdate.second)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "updateAllLessons exception: $e")
            }
        }
    }

    suspend fun updateFriendAchievementInMyCloud(documentId: String, friendAchievement: FriendAchievement) {
        val userId = getUserIdData() ?: return
        // Fire-and-forget: the write runs on the application scope after this returns, and
        // failures are only logged.
        DaldafenApplication.app().applicationScope.launch {
            saveFriendAchievementInMyCloud(friendAchievement, userId, documentId)
        }
    }

    suspend fun updateKudosInMyCloud(documentId: String, kudos: Kudos) {
        val userId = getUserIdData() ?: return
        DaldafenApplication.app().applicationScope.launch {
            saveKudosInMyCloud(kudos, userId, documentId)
        }
    }

    /**
     * friendCode names the kudos document. Callers pass their documentId here.
     */
    private suspend fun saveKudosInMyCloud(
        kudos: Kudos,
        userId: String?,
        friendCode: String
    ) {
        try {
            usersDocRef
                .document(userId!!)
                .collection(FirestoreUserMain.MY_KUDOS.path)
                .document(friendCode)
                .set(kudos)
                .await()
        } catch (e: Exception) {
            Log.e(TAG, "saveKudosInMyCloud Exception: $e")
        }
    }

    private suspend fun saveFriendAchievementInMyCloud(
        friendAchievement: FriendAchievement,
        userId: String?,
        friendCode: String
    ) {
        try {
            usersDocRef
                .document(userId!!)
                .collection(FirestoreUserMain.FRIENDS_ACHIEVEMENTS.path)
                .document(friendCode)
                .set(friendAchievement)
                .await()
        } catch (e: Exception) {
            Log.e(TAG, "saveStrikeDataInMyCloud Exception: $e")
        }
    }

    private suspend fun getUserDataToSaveInCloud(): HashMap<String, Any?> {
        val firestoreUserData = UserInfoRepository.getInstance().firestoreUserData.value
            ?: return HashMap()
        // These keys include userCurrentLevel and pomDuration, the same fields
        // updateCurrentLevelInCloud writes, so both paths touch them.
        return (object : HashMap<String, Any?>() {
            init {
                put(
                    "firebaseUserName",
                    firestoreUserData.userName
                )
                put("email", firestoreUserData.email)
                put(
                    "firebaseUserPhotoUri",
                    firestoreUserData.profilePictureUri
                )
                put("isPremiumUser", firestoreUserData.isPremiumUser)
                put(
                    "userCurrentLevel",
                    firestoreUserData.userCurrentLevel
                )
                put("currentUserExp", firestoreUserData.currentUserExp)
                put("pomDuration", firestoreUserData.pomDuration)
                put("friendsCodes", firestoreUserData.friendsCodes)
                put(
                    "currentStrikeData",
                    firestoreUserData.currentStrikeData
                )
                put(
                    "currentStrikeCount",
                    firestoreUserData.currentStrikeCount
                )
            }
        } as kotlin.collections.HashMap<String, Any?>?)!!
    }

    companion object {
        private const val TAG = "FirestoreHelper"
        private const val USERS_COLLECTION = "Users"
        private const val CURRENT_LEVEL_FIELD = "userCurrentLevel"
        private const val CURRENT_POM_DURATION = "pomDuration"
    }
}
