/*
 * Singleton callback whose invocation performs no work and returns immediately.
 */
package org.daldafen.ui.main.lessons

internal object FinishPreviousLessonsConfirmAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
