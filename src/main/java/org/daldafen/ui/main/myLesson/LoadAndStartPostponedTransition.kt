/*
 * Loads data first, then restarts the postponed enter transition.
 */
package org.daldafen.ui.main.myLesson

import android.view.View
import androidx.core.view.OneShotPreDrawListener

private suspend fun MyLessonFragment.loadAndStartPostponedTransition(view: View) {
    getData()
    // The listener fires once, right before the view's next draw.
    OneShotPreDrawListener.add(view) {
        startPostponedEnterTransition()
    }
}
