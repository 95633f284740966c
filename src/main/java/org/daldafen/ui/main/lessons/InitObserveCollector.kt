/*
 * Sets up the top info banner while the view is resumed; the banner's callback starts the
 * pre-words lesson for a given code and view.
 */
package org.daldafen.ui.main.lessons

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class InitObserveCollector(
    private val fragment: LessonsFragment
) {
    suspend fun run() {
        // This suspends until the view is destroyed, rerunning the setup on each return to
        // RESUMED.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.infoBannerManager.setupTopBanner(
                fragment.binding?.infoBanner,
                fragment.mainViewModel,
                fragment
            ) { lessonCode, view ->
                fragment.startPreWordsLesson(lessonCode, view)
            }
        }
    }
}
