/*
 * Starts three independent coroutines in the caller's scope, which update lessons, daily progress
 * and my-words through one shared helper in no set order.
 */
package org.daldafen.data.remote.cloud

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class FirestoreHelperLaunchLessonsDailyProgressAndMyWordsUpdates(
    private val helper: FirestoreHelper
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ): Job {
        scope.launch {
            helper.updateAllLessons()
        }
        scope.launch {
            helper.updateDailyProgress()
        }
        // Only this job is returned, so joining it waits for the my-words update alone.
        return scope.launch {
            helper.updateMyWords()
        }
    }
}
