/*
 * Hides the lessons fragment's top menu when run.
 */
package org.daldafen.ui.main.lessons

internal class PauseTopMenuCollector(
    private val fragment: LessonsFragment
) {
    suspend fun run() {
        fragment.showTopMenu(false)
    }
}
