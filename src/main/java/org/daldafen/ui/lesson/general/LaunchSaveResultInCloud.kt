/*
 * Starts two independent coroutines in the given scope: one saves the result if it was a win, the
 * other saves daily progress.
 */
package org.daldafen.ui.lesson.general

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun LessonViewModel.launchSaveResultInCloud(
    coroutineScope: CoroutineScope,
    isWin: Boolean,
    points: Long
): Job {
    coroutineScope.launch { saveResultInCloudIfWon(isWin) }
    // Only the daily-progress job is returned, so callers cannot await or cancel the result save.
    return coroutineScope.launch { saveDailyProgressInCloud(points) }
}
