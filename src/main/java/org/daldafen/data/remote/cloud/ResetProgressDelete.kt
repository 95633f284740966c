package org.daldafen.data.remote.cloud

internal suspend fun resetProgressDelete(
    firestoreHelper: FirestoreHelper,
    firestoreUserData: FirestoreUserData,
    userId: String
) {
    // delete() is not awaited, so this returns before the deletion finishes.
    firestoreHelper.usersDocRef.document(firestoreUserData.getDocumentPath(userId)).delete()
}
