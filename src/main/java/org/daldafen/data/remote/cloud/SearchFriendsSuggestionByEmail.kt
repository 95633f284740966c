/*
 * Runs a friend suggestion search by email through executeQuery and keeps the document it passes
 * back in a field shared across calls.
 */
package org.daldafen.data.remote.cloud

import android.util.Log
import org.daldafen.data.model.ProfileFriend

internal suspend fun FirestoreHelper.searchFriendsSuggestionByEmail(
    email: String, isFirstSearch: Boolean
): Pair<List<ProfileFriend>?, Boolean> {
    val finalQuery = getQueryForEmail(email, isFirstSearch)
    return executeQuery(finalQuery) {
        // This field is separate from the name search's field, so each search keeps its own
        // document.
        FirestoreHelper.friendSuggestionLastVisibleDocumentByEmail = it
        Log.i(
            "FirestoreHelper",
            "getFriendsSuggestionFromCloud: " + "friendSuggestionLastVisibleDocument: ${it.data}"
        )
    }
}
