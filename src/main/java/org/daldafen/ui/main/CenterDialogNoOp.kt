/*
 * Zero-argument function object that does nothing and returns Unit.
 */
package org.daldafen.ui.main

internal object CenterDialogNoOp : () -> Unit {

    override fun invoke() = Unit
}
