package org.daldafen.data.remote.cloud

import com.google.firebase.firestore.QueryDocumentSnapshot

internal suspend fun FirestoreHelper.deleteUserAccountDocument(
    userId: String, main: FirestoreUserMain, queryDocumentSnapshot: QueryDocumentSnapshot
) {
    deleteDocument(userId, main.path, queryDocumentSnapshot.id)
}
