/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package org.daldafen.ui.main.myLesson

internal object DeleteLessonCancel : () -> Unit {
    override fun invoke() = Unit
}
