/*
 * Singleton no-argument callback whose invocation simply returns Unit.
 */
package org.daldafen.ui.main

internal object GrammarProDialogNoOp : () -> Unit {

    override fun invoke() = Unit
}
