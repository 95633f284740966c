package org.daldafen.data.local.db

/**
 * Updates the user's own words through the Firestore helper.
 */
internal suspend fun DatabaseHelper.reimportContentMyWords() {
    // Unlike the other reimport functions here, this goes through firestoreHelper instead of this
    // database.
    firestoreHelper.updateMyWords()
}
