/*
 * Records the given points as daily progress, first in the local database and then in the cloud.
 */
package org.daldafen.ui.lesson.general

import org.daldafen.utils.updateDailyProgressCloud
import org.daldafen.utils.updateDailyProgressDB

internal suspend fun LessonViewModel.hideLessonScreenTasks(points: Long) {
    // The win flag is fixed to false here.
    updateDailyProgressDB(
        false,
        points,
        actionPointsType,
        dailyProgressRepository,
        preferences
    )
    updateDailyProgressCloud(points, firestoreHelper)
}
