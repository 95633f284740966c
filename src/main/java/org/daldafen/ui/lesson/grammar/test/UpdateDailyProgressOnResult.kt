package org.daldafen.ui.lesson.grammar.test

import org.daldafen.utils.updateDailyProgressCloud

/**
 * Pushes the daily progress to the cloud.
 */
internal suspend fun GrammarTestActivity.updateDailyProgressOnResult(progress: Long) {
    // Only the cloud is updated here, unlike the pause path.
    updateDailyProgressCloud(progress, firestoreHelper)
}
