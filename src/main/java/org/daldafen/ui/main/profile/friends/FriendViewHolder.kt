/*
 * Fills one friend row with the name, a formatted points label and a Glide-loaded profile picture,
 * and makes the whole row clickable. The adapter passes both the friend and the click action on
 * every bind, so a recycled holder calls back with the friend it currently shows.
 */
package org.daldafen.ui.main.profile.friends

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ItemProfileFriendBinding
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.types.Avatar
import org.daldafen.utils.getProfilePictureUrlByLoginProvider

class FriendViewHolder(val v: View) : RecyclerView.ViewHolder(v) {

    private val binding = ItemProfileFriendBinding.bind(v)

    /**
     * The click listener is replaced on every bind because the holder is reused for other friends.
     */
    fun bindView(profile: ProfileFriend, showFriendProfile: (ProfileFriend) -> Unit) {
        binding.root.setOnClickListener { showFriendProfile(profile) }

        binding.name.text = profile.name
        binding.points.text = v.resources.getString(R.string.pts_number, profile.points)
        // Only consulted when no avatar is chosen; a null result falls through to the placeholder
        // avatar.
        val photoUrl = getProfilePictureUrlByLoginProvider(profile.photoUrl, profile.loginProvider)

        // A chosen avatar wins over the login provider's photo; the placeholder avatar is the last resort
        Glide.with(v.context)
            .load(profile.avatar?.res ?: photoUrl ?: Avatar.PLACEHOLDER.res)
            .placeholder(R.drawable.icc_profile_picture_placeholder)
            .into(binding.profilePicture)
    }

    companion object {
        private const val TAG = "FriendViewHolder"
    }
}
