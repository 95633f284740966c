/*
 * A shared callback that does nothing when invoked and returns Unit.
 */
package org.daldafen.ui.lesson.general

val CenterDialogFragmentCallback: () -> Unit =
    {}
