/*
 * Calls the helper's updateDataInCloud for the FAVORITE_WORDS category, passing false as its
 * second argument.
 */
package org.daldafen.data.remote.cloud

internal class FirestoreHelperUpdateFavoriteWords(
    private val helper: FirestoreHelper
) {
    suspend operator fun invoke() = helper.updateDataInCloud(
        FirestoreUserData.FAVORITE_WORDS,
        false,
    )
}
