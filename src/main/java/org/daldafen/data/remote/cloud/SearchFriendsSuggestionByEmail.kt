package org.daldafen.data.remote.cloud

import android.util.Log
import com.google.firebase.firestore.QuerySnapshot
import kotlin.jvm.internal.Ref

private suspend fun FirestoreHelper.searchFriendsSuggestionByEmail(
    email: String, nextNeeded: Boolean, result: Ref.ObjectRef<QuerySnapshot?>
) {
    val finalQuery = getQueryForEmail(email, nextNeeded)
    result.element = executeQuery(finalQuery) {
        FirestoreHelper.friendSuggestionLastVisibleDocumentByEmail = it
        Log.i(
            "FirestoreHelper",
            "getFriendsSuggestionFromCloud: " + "friendSuggestionLastVisibleDocument: ${it.data}"
        )
    }
}
