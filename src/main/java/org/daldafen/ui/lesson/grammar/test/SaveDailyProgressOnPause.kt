package org.daldafen.ui.lesson.grammar.test

import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.utils.updateDailyProgressCloud
import org.daldafen.utils.updateDailyProgressDB

/** Saves the daily progress locally and to the cloud when the test is paused. */
internal suspend fun GrammarTestActivity.saveDailyProgressOnPause(progress: Long) {
    // The local write completes before the cloud push starts; both get the same progress.
    updateDailyProgressDB(
        false,
        progress,
        ActionPointsType.GRAMMAR_TEST,
        dailyProgressRepository,
        preferences
    )
    updateDailyProgressCloud(progress, firestoreHelper)
}
