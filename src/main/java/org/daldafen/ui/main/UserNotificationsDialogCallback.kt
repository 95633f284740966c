package org.daldafen.ui.main

/**
 * Ignores both the reason and the title, so invoking it has no effect.
 */
internal object UserNotificationsDialogCallback : (String?, String?) -> Unit {
    override fun invoke(reason: String?, title: String?) = Unit
}
