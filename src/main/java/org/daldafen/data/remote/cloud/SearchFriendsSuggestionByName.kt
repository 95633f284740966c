package org.daldafen.data.remote.cloud

import android.util.Log
import com.google.firebase.firestore.QuerySnapshot
import kotlin.jvm.internal.Ref

private suspend fun FirestoreHelper.searchFriendsSuggestionByName(
    name: String, nextNeeded: Boolean, result: Ref.ObjectRef<QuerySnapshot?>
) {
    val finalQuery = getQueryForSearchableName(name, nextNeeded)
    result.element = executeQuery(finalQuery) {
        FirestoreHelper.friendSuggestionLastVisibleDocumentByName = it
        Log.i(
            "FirestoreHelper",
            "getFriendsSuggestionFromCloud: " + "friendSuggestionLastVisibleDocument: ${it.data}"
        )
    }
}
