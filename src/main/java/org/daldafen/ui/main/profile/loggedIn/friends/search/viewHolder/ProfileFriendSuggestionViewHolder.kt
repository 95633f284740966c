/*
 * Binds one friend search result: the name, a masked email, a picture loaded with Glide, and an
 * action button whose look and click behaviour follow the friend's status. Only statuses other
 * than ME, LOADING and FRIEND get a click that calls the addFriend callback.
 */
package org.daldafen.ui.main.profile.loggedIn.friends.search.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ItemProfileFriendBinding
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.ProfileFriendState
import org.daldafen.utils.getProfilePictureUrlByLoginProvider

class ProfileFriendSuggestionViewHolder(
  val binding: ItemProfileFriendBinding,
) : RecyclerView.ViewHolder(binding.root) {

  fun bindView(friend: ProfileFriend, addFriend: () -> Unit) {
    binding.name.text = friend.name
    binding.points.text = getObfuscatedEmailAddress(friend.email)

    val profilePicture = getProfilePictureUrlByLoginProvider(
      profilePictureUrl = friend.photoUrl,
      loginProvider = friend.loginProvider
    )
    // Picture source precedence is the friend's avatar resource, then the provider-specific photo
    // URL, then the placeholder avatar resource.
    Glide.with(itemView.context)
      .load(
        friend.avatar?.res
          ?: (profilePicture ?: Avatar.PLACEHOLDER.res)
      )
      .placeholder(R.drawable.icc_profile_picture_placeholder)
      .into(binding.profilePicture)

    // Every branch sets the click listener, because holders are recycled and a listener left from
    // an earlier add-able row would otherwise fire for a row that must not.
    when (friend.status) {
      ProfileFriendState.ME -> {
        binding.addFriend.setOnClickListener {}
        binding.addFriend.setImageResource(R.drawable.ic_word_progress_7)
        binding.addFriend.visibility = View.VISIBLE
        binding.progressBar.visibility = View.INVISIBLE
      }
      ProfileFriendState.LOADING -> {
        binding.addFriend.setOnClickListener {}
        binding.addFriend.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
      }
      ProfileFriendState.FRIEND -> {
        binding.addFriend.setOnClickListener {}
        binding.addFriend.setImageResource(R.drawable.ic_ok)
        binding.addFriend.visibility = View.VISIBLE
        binding.progressBar.visibility = View.INVISIBLE
      }
      else -> {
        binding.addFriend.setOnClickListener { addFriend() }
        binding.addFriend.setImageResource(R.drawable.ic_plus)
        binding.addFriend.visibility = View.VISIBLE
        binding.progressBar.visibility = View.INVISIBLE
      }
    }
  }

  // Masks the local part of the address before '@', keeping at most the first three characters
  private fun getObfuscatedEmailAddress(email: String?): String {
    if (email.isNullOrBlank()) return ""

    val atSignIndex = email.indexOf('@')
    val start = minOf(3, atSignIndex - 1)

    val searchForEnd = start < atSignIndex && atSignIndex < email.length
    val end = if (searchForEnd) atSignIndex else return ""

    // Replaces the characters from start up to but not including '@', whatever their count, with
    // exactly four asterisks.
    return email.replaceRange(start, end, "****")
  }
}
