/*
 * File-private no-argument function object whose call returns Unit only.
 */
package org.daldafen.ui.main

private object ResetProgressNoOp : () -> Unit {
        override fun invoke() = Unit
    }
