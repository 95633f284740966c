/*
 * No-argument function singleton; invoking it performs no work at all.
 */
package org.daldafen.ui.main

internal object LogoutDialogNoOp : () -> Unit {

    override fun invoke() = Unit
}
