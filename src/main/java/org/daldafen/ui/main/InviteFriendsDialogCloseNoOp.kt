/*
 * Singleton function object; calling it changes nothing and returns Unit.
 */
package org.daldafen.ui.main

//No-op
internal object InviteFriendsDialogCloseNoOp : () -> Unit {

    override fun invoke() {}
}
