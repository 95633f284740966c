/*
 * File-private singleton callback that returns Unit and does nothing else.
 */
package org.daldafen.ui.main

private object NoMoreHeartsNoOp : () -> Unit {
        override fun invoke() = Unit
    }
