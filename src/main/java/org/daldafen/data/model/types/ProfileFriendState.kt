package org.daldafen.data.model.types

/**
 * A profile as seen from the signed-in user.
 */
enum class ProfileFriendState {
    ME,
    FRIEND,
    NOT_FRIEND,
    LOADING
}
