/*
 * Syncs favorites, then saves a new word locally and uploads the whole favorite map to the user's
 * favorite-words document; failures are logged, not thrown.
 */
package org.daldafen.data.remote.cloud

import android.util.Log
import kotlinx.coroutines.tasks.await
import org.daldafen.data.model.room.Word

// try add word to firebase
internal suspend fun addWordToFavorite(word: Word, helper: FirestoreHelper): Int {
    Log.i("FirestoreHelper", "addWordToFavorite: $word")
    return try {
        helper.firestoreSyncHelper.syncFavoriteWords(helper)
        // Matched by infinitive, so an already present word skips both writes.
        if (!helper.preferences.favoriteWords.contains(word.infinitive)) {
            helper.preferences.addWordToFavorite(word)
            val map = helper.getFavoriteWordsToSaveInCloud()
            // Without a user id the word stays local only.
            helper.getUserIdData()?.let {
                helper
                    .usersDocRef
                    .document(FirestoreUserData.FAVORITE_WORDS.getDocumentPath(it))
                    .set(map)
                    .await()
            }
        }
        Log.i("FirestoreHelper", "addWordToFavorite: $word - OK")
    } catch (e: Exception) {
        Log.e("FirestoreHelper", "addWordToFavorite: $word - exception: ${e.localizedMessage}")
    }
}
