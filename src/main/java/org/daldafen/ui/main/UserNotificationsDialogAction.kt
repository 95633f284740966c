/*
 * A zero-argument action object whose invocation returns Unit and does nothing.
 */
package org.daldafen.ui.main

internal object UserNotificationsDialogAction : () -> Unit {
    override fun invoke() = Unit
}
