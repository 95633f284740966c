package org.daldafen.data.remote.cloud

import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.model.room.DailyProgress
import org.daldafen.data.model.room.Lesson

object FirestoreHelper {
    private val usersDocRef = Firebase.firestore.collection("users")
    private val wordsRepository = WordsRepository(AppDatabase.getInfoDatabase())

    suspend fun deleteUserAccount() {
        getUserIdData()?.let { userId ->

            coroutineScope {
                // Each data item is deleted in its own coroutine, so these run concurrently with
                // the main-item deletions below.
                FirestoreUserData.entries.forEach {
                    launch { deleteUserDataItem(it, userId) }
                }
                FirestoreUserMain.entries.forEach { mainElement ->
                    when (mainElement) {
                        FirestoreUserMain.DATA -> {
                            // Skip DATA, it is handled by deleteUserDataItem() above.
                        }

                        FirestoreUserMain.FOLLOWING -> {
                            // Get the users this user follows.
                            val followingIds = getFollowingIds()
                            for (followingId in followingIds) {
                                launch {
                                    deleteFollowingOf(followingId)
                                }
                            }
                        }

                        FirestoreUserMain.FOLLOWERS -> {
                            launch {
                                deleteFollowersOf(userId)
                            }
                        }

                        FirestoreUserMain.PURCHASES -> {
                            // Purchases are not deleted.
                        }

                        else -> launch {
                            deleteUserMainItem(mainElement, userId)
                        }
                    }
                }
            }
            // coroutineScope returns only after every launched deletion has finished, so the user
            // document itself is removed last.
            usersDocRef.document(userId).delete()   // Make sure in the end user document is removed
        }
    }

    /** Getting data. */

    suspend fun getAllDailyProgress(): List<Pair<String, DailyProgress>> {
        val allDailyProgress = ArrayList<Pair<String, DailyProgress>>()
        // With no user ID the empty list is returned unchanged.
        getUserIdData()?.let { userId ->
            try {
                val userDocument = usersDocRef.document(userId)
                val dailyProgressCollection = userDocument.collection(FirestoreUserMain.DAILY_PROGRESS.path)

                dailyProgressCollection.get().await().documents.forEach { doc ->
                    doc.toObject(DailyProgress::class.java)?.let {
                        allDailyProgress.add(Pair(doc.id, it))
                    }
                }
            } catch (e: Exception) {
                // Any failure returns an empty list, dropping documents already collected, so
                // callers cannot tell an error from no data.
                return ArrayList()
            }
        }
        return allDailyProgress
    }

    suspend fun getAllLessons(): List<Pair<String, Lesson>> {
        val allLessons = ArrayList<Pair<String, Lesson>>()
        getUserIdData()?.let { userId ->
            try {
                val allInfinitivesSorted =
                    wordsRepository.getAll().map { it.infinitive }  // Prepare list for Lesson::fixWordsSeparator
                val userDocument = usersDocRef.document(userId)
                val lessonsCollection = userDocument.collection(FirestoreUserMain.LESSONS.path)

                lessonsCollection.get().await().documents.forEach { doc ->
                    doc.toObject(Lesson::class.java)?.let {
                        val lesson = it.apply { fixWordsSeparator(allInfinitivesSorted) }
                        allLessons.add(Pair(doc.id, lesson))
                    }
                }
            } catch (e: Exception) {
                return ArrayList()
            }
        }
        return allLessons
    }

    suspend fun getAllMyWords(): List<Pair<String, String>> {
        val allMyWords = ArrayList<Pair<String, String>>()
        val userId = getUserIdData() ?: return allMyWords
        try {
            val userDocument = usersDocRef.document(userId)
            val myWordsCollection = userDocument.collection(FirestoreUserMain.MY_WORDS.path)

            myWordsCollection.get().await().documents.forEach { doc ->
                val translation = doc.data?.get("translation") ?: ""
                allMyWords.add(
                    Pair(
                        doc.id,
                        translation as String
                    )
                )
            }
        } catch (e: Exception) {
            return ArrayList()
        }
        return allMyWords
    }

    /**
     * Get collection
     */
    suspend fun <T> getCollectionFromCloud(
        firestorePath: String,
        clazz: Class<T>
    ): List<Pair<String, T>> {
        // A missing user ID and a failed read both yield an empty list.
        val userId = getUserIdData() ?: return emptyList()
        return try {
            usersDocRef
                .document(userId)
                .collection(firestorePath)
                .get()
                .await()
                .also { task ->
                    for (document in task) {
                        Log.i("FirestoreHelper", document.id + " => " + document.data)
                    }
                }
                .map {
                    // Save doc id and mapped custom object
                    Pair(it.id, it.toObject(clazz))
                }.also {
                    Log.i("FirestoreHelper", "getCollectionFromCloud $firestorePath - OK")
                }
        } catch (e: Exception) {
            Log.e("FirestoreHelper", "getCollectionFromCloud $firestorePath - exception: ${e.localizedMessage}")
            emptyList()
        }
    }

}
