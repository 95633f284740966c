/*
 * Callbacks from the friend search list for load-more and add-friend taps.
 */
package org.daldafen.ui.main.profile.loggedIn.friends.search

import org.daldafen.data.model.ProfileFriend

interface ProfileFriendSearchListener {

  fun loadMore()

  fun addFriend(friend: ProfileFriend)
}
