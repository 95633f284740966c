package org.daldafen.ui.lesson.general

import org.daldafen.utils.updateDailyProgressCloud

/**
 * Sends the given points to cloud daily progress through firestoreHelper.
 */
internal suspend fun LessonViewModel.saveDailyProgressInCloud(points: Long) {
    updateDailyProgressCloud(points, firestoreHelper)
}
