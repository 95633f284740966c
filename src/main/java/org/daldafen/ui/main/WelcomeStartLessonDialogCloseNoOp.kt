/*
 * No-argument singleton function object; invoking it leaves all state untouched.
 */
package org.daldafen.ui.main

//No-op
internal object WelcomeStartLessonDialogCloseNoOp : () -> Unit {

    override fun invoke() {}
}
