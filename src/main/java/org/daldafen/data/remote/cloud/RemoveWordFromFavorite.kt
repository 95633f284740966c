/*
 * Removes a word from the favorites by first syncing favorites from the cloud, then updating local
 * preferences, then overwriting the user's cloud favorites document with the new map. Failures are
 * logged, not thrown.
 */
package org.daldafen.data.remote.cloud

import android.util.Log
import kotlinx.coroutines.tasks.await
import org.daldafen.data.model.room.Word

suspend fun removeWordFromFavorite(
    word: Word,
    firestoreHelper: FirestoreHelper
): Int {
    Log.i("FirestoreHelper", "removeWordFromFavorite: $word")

    return try {
        with(firestoreHelper) {
            firestoreSyncHelper.syncFavoriteWords(firestoreHelper)

            // The word is matched by its infinitive, and only a word already in the favorites
            // causes a local change and an upload.
            if (preferences.favoriteWords.contains(word.infinitive)) {
                preferences.removeWordFromFavorite(word)
                val map = getFavoriteWordsToSaveInCloud()
                val userId = getUserIdData()
                // Without a user id, the word is still removed locally but nothing is uploaded.
                if (userId != null) {
                    usersDocRef.document(FirestoreUserData.FAVORITE_WORDS.getDocumentPath(userId))
                        .set(map).await()
                }
            }
        }
        Log.i("FirestoreHelper", "removeWordFromFavorite: $word - OK")
    } catch (e: Exception) {
        Log.e("FirestoreHelper", "removeWordFromFavorite: $word - exception: ${e.localizedMessage}")
    }
}
