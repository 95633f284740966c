/*
 * File-private callback that takes nothing, returns Unit, and does nothing.
 */
package org.daldafen.ui.main

//Special lessons
private object SpecialLessonNotAvailableNoOp : () -> Unit {
        override fun invoke() = Unit
    }
