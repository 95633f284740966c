/*
 * Callback through which the friends list reports which friend row was tapped.
 */
package org.daldafen.ui.main.profile.friends

import org.daldafen.data.model.ProfileFriend

interface FriendClickListener {
    fun onFriendClick(profileFriend: ProfileFriend)
}
