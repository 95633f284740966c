/*
 * Empty callback singleton; invoking it has no effect at all.
 */
package org.daldafen.ui.main.lessons

internal object FinishPreviousLessonsCancelAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
