package org.daldafen.ui.main

/**
 * Ignores both the comment and the email, so invoking it has no effect.
 */
internal object UserNotificationsDialogCallback : (String?, String?) -> Unit {
    override fun invoke(comment: String?, email: String?) = Unit
}
