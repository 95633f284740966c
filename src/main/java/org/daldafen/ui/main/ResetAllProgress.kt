package org.daldafen.ui.main

import org.daldafen.utils.Event

//We delete all data including daily progress. We create the course again.
internal suspend fun resetAllProgress(model: MainActivityViewModel) {
    model.dailyProgressRepository.deleteAll()
    model.preferences.resetProgress()
    model.databaseHelper.createCourse()
    model.firestoreHelper.resetProgress()
    // Refresh only after local and remote resets finish, so the UI shows the recreated course.
    model.refreshDataAndUpdateUI()
    model.showOnlyProgressBar.value = Event(false)
    model.showChosenMainScreen(MainFragmentTypes.MAIN)
}
