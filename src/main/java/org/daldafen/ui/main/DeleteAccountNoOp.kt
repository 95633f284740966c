/*
 * File-private singleton function that takes no arguments and has no effect.
 */
package org.daldafen.ui.main

private object DeleteAccountNoOp : () -> Unit {
    override fun invoke() {}
}
