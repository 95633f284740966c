/*
 * Runs a friend suggestion search by name through executeQuery and keeps the document it passes
 * back in a field shared across calls.
 */
package org.daldafen.data.remote.cloud

import android.util.Log
import org.daldafen.data.model.ProfileFriend

internal suspend fun FirestoreHelper.searchFriendsSuggestionByName(
    name: String, isFirstSearch: Boolean
): Pair<List<ProfileFriend>?, Boolean> {
    // isFirstSearch goes straight to getQueryForSearchableName, which builds the query.
    val finalQuery = getQueryForSearchableName(name, isFirstSearch)
    return executeQuery(finalQuery) {
        FirestoreHelper.friendSuggestionLastVisibleDocumentByName = it
        Log.i(
            "FirestoreHelper",
            "getFriendsSuggestionFromCloud: " + "friendSuggestionLastVisibleDocument: ${it.data}"
        )
    }
}
