/*
 * Deletes the account first, then logs out; if deletion throws, logout never runs.
 */
package org.daldafen.ui.main

internal suspend fun deleteUserAccountAndLogout(model: MainActivityViewModel) {
        model.firestoreHelper.deleteUserAccount()
        model.authenticationUtils.logout()
    }
