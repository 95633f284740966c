/*
 * Runs the end-of-lesson steps in order: local daily progress, then the result card, then the
 * cloud save, passing the win flag to each.
 */
package org.daldafen.ui.lesson.general

import org.daldafen.utils.updateDailyProgressDB

internal suspend fun LessonViewModel.finishLessonTasks(
    isWin: Boolean,
    points: Long
) {
    // Only a win marks the game or lesson as finished and stores the result.
    if (isWin) {
        preferences.setFinishedGameOrLesson()
        saveResultInDb()
    }
    updateDailyProgressDB(
        isWin,
        points,
        actionPointsType,
        dailyProgressRepository,
        preferences
    )
    showResultPointsCard(isWin)
    saveResultInCloud(isWin, points)
}
