/*
 * Updates the local database, syncs it with the cloud from the result, sets the open card
 * position, fires one scroll event and hides the progress bar.
 */
package org.daldafen.ui.main

import org.daldafen.utils.Event

suspend fun getInitialDataUpdateUi(viewModel: MainActivityViewModel, scrollToFirstSemester: Boolean) {
    val updateResult = viewModel.databaseHelper.updateDatabase()
    viewModel.syncDbWithCloudIfNeeded(updateResult)
    viewModel.setupCurrentOpenCardPosition()
    if (scrollToFirstSemester) {
        viewModel.scrollToFirstSemesterTest.value = Event(Unit)
    } else {
        viewModel.updateUIAndScrollToOpenCard.value = Event(Unit)
    }
    viewModel._progressBarVisibility.value = false
}
