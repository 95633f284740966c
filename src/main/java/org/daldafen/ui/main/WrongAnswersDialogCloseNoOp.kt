/*
 * Singleton callback with no arguments; calling it just returns Unit.
 */
package org.daldafen.ui.main

//No-op
internal object WrongAnswersDialogCloseNoOp : () -> Unit {

    override fun invoke() {}
}
