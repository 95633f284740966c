package org.daldafen.data.remote.cloud

import com.google.firebase.firestore.QueryDocumentSnapshot

internal suspend fun deleteUserAccountDocument(
    helper: FirestoreHelper,
    data: FirestoreUserData,
    userId: String
) {
    // Not awaited, so this returns before the delete completes.
    helper.usersDocRef.document(data.getDocumentPath(userId)).delete()
}

internal suspend fun FirestoreHelper.deleteUserAccountDocument(
    userId: String, main: FirestoreUserMain, queryDocumentSnapshot: QueryDocumentSnapshot
) {
    deleteDocument(userId, main.path, queryDocumentSnapshot.id)
}
