package org.daldafen.data.remote.cloud

private suspend fun deleteUserAccountDocument(
    helper: FirestoreHelper,
    data: FirestoreUserData,
    userId: String
) {
    // Not awaited, so this returns before the delete completes.
    helper.usersDocRef.document(data.getDocumentPath(userId)).delete()
}
