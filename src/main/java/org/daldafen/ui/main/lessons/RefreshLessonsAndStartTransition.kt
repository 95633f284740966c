/*
 * Refreshes data only when cards already exist, then starts the postponed enter transition right
 * before the view next draws.
 */
package org.daldafen.ui.main.lessons

import android.view.View
import androidx.core.view.doOnPreDraw

internal suspend fun LessonsFragment.refreshLessonsAndStartTransition(view: View) {
    // start the transition that was delayed
    if (mainViewModel.mainCards.isNotEmpty()) mainViewModel.refreshDataAndUpdateUI()
    view.doOnPreDraw { startPostponedEnterTransition() }
}
