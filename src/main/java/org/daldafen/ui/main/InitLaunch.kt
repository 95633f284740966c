/*
 * Starts two concurrent coroutines in the caller's scope: one confirms a deep-link invitation, the
 * other either shows the language screen or loads initial data.
 */
package org.daldafen.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.daldafen.data.model.firestore.Language
import org.daldafen.utils.Event
import org.daldafen.utils.confirmDeepLinkInvitation

suspend fun CoroutineScope.initLaunch(viewModel: MainActivityViewModel, scrollToFirstSemester: Boolean) {
    launch {
        confirmDeepLinkInvitation(viewModel.preferences, viewModel.firestoreHelper, viewModel.analytic)
    }

    launch {
        // A default language means the user must choose one first; otherwise data loads before any
        // pending notification action runs.
        if (viewModel.preferences.userLanguage == Language.DEFAULT) {
            viewModel.showChooseLanguageScreen.value = Event(Unit)
        } else {
            viewModel.getInitialData(scrollToFirstSemester)
            if (!viewModel.preferences.lastNotificationIsActionOnOpenAppExecuted)
                viewModel.appStartedFromNotification()
        }
    }
}
