/*
 * Singleton callback taking no arguments; its invocation has no effect.
 */
package org.daldafen.ui.main

internal object ProDialogNoOp : () -> Unit {

    override fun invoke() = Unit
}
