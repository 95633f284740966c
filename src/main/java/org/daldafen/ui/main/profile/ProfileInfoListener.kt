/*
 * Single callback through which a profile view reports a logout click.
 */
package org.daldafen.ui.main.profile

interface ProfileInfoListener {
    fun onLogoutClick()
}
