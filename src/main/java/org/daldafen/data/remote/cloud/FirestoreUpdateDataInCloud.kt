/*
 * Pushes one category of the user's data to Firestore. It first runs the matching
 * firestoreSyncHelper step, then builds that category's map and overwrites the user's document for
 * it. It can then bump the data version. Exceptions from any of these steps are logged, not
 * rethrown.
 */
package org.daldafen.data.remote.cloud

import android.util.Log
import kotlinx.coroutines.tasks.await

suspend fun FirestoreHelper.updateDataInCloudInIo(data: FirestoreUserData,
                                                  isUpdateDataVersion: Boolean) {

    Log.i("FirestoreHelper", "updateDataInCloud: $data, isUpdateDataVersion: $isUpdateDataVersion")

    // Without a user id, nothing is synced or written, and the function returns quietly.
    val userId = getUserIdData() ?: return

    try {

        // The map below is built only after the sync step has finished. DATA_VERSION has no sync
        // step.
        when (data) {
            FirestoreUserData.GRAMMAR -> firestoreSyncHelper.syncGrammarTests(this)
            FirestoreUserData.REPEAT_TEST -> firestoreSyncHelper.syncRepeatTests(this)
            FirestoreUserData.SEMESTER_TEST -> firestoreSyncHelper.syncSemesterTests(this)
            FirestoreUserData.WORD_PROGRESS -> firestoreSyncHelper.syncWordsProgress(this)
            FirestoreUserData.FAVORITE_WORDS -> firestoreSyncHelper.syncFavoriteWords(this)
            else -> {}
        }

        val map = when (data) {
            FirestoreUserData.GRAMMAR -> getGrammarTestsToSaveInCloud()
            FirestoreUserData.REPEAT_TEST -> getRepeatTestsToSaveInCloud()
            FirestoreUserData.SEMESTER_TEST -> getSemesterTestsToSaveInCloud()
            FirestoreUserData.WORD_PROGRESS -> getWordsProgressToSaveInCloud()
            FirestoreUserData.FAVORITE_WORDS -> getFavoriteWordsToSaveInCloud()
            FirestoreUserData.DATA_VERSION -> HashMap()
        }

        // DATA_VERSION is neither written nor incremented here
        if (data != FirestoreUserData.DATA_VERSION) {
            // set replaces the whole document. For example, GRAMMAR for user "u" writes to
            // "u/data/grammarLessons" under usersDocRef.
            usersDocRef.document(data.getDocumentPath(userId)).set(map).await()

            // The version is incremented only after the write has completed, so a failed write
            // leaves it unchanged.
            if (isUpdateDataVersion) incrementDataVersion()
        }

        Log.i("FirestoreHelper", "updateDataInCloud $data - OK")

    } catch (e: Exception) {
        Log.e("FirestoreHelper", "updateDataInCloud $data - exception: ${e.localizedMessage}")
    }
}
