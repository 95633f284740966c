/*
 * Binds one friend suggestion row: the name, a profile picture loaded with Glide, and an action
 * icon whose image and click behavior follow the friend's status. The picture URL is derived from
 * the photo URL and login provider, and the image view is cleared when either is null. The status
 * picks between the add icon, the ic_ok icon, the ic_word_progress_7 icon and a progress bar. Only
 * NOT_FRIEND or a null status wires the add-friend callback.
 */
package org.daldafen.ui.main.profile.loggedIn.friends.search

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.draritro.english_words.R
import de.hdodenhof.circleimageview.CircleImageView
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.types.ProfileFriendState
import org.daldafen.utils.getProfilePictureUrlByLoginProvider

class ProfileFriendSuggestionViewHolder(val v: View, val context: Context): RecyclerView.ViewHolder(v) {

    fun bindView(friend: ProfileFriend, addFriend: () -> Unit) {
        // A missing name view is skipped rather than failing the bind.
        v.findViewById<TextView>(R.id.name)?.let {
            it.text = friend.name
        }

        val profilePictureUrl = getProfilePictureUrlByLoginProvider(friend.photoUrl, friend.loginProvider)

        if (friend.photoUrl != null && profilePictureUrl != null) {
            Glide.with(v)
                .load(profilePictureUrl)
                .into(v.findViewById<CircleImageView>(R.id.profile_picture))
        } else {
            // Clearing drops any earlier request, so a recycled row never keeps the previous
            // friend's picture.
            Glide.with(v).clear(v.findViewById<CircleImageView>(R.id.profile_picture))
        }

        when (friend.status) {
            ProfileFriendState.FRIEND -> {
                v.findViewById<ImageView>(R.id.add_friend).apply {
                    // Every branch sets a listener, which overwrites an add-friend listener left
                    // from an earlier bind; this empty one makes taps do nothing.
                    setOnClickListener { }
                    setImageResource(R.drawable.ic_ok)
                    visibility = View.VISIBLE
                }

                v.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.INVISIBLE
            }
            // A null status is handled like NOT_FRIEND, so the row still offers adding.
            ProfileFriendState.NOT_FRIEND, null -> {
                v.findViewById<ImageView>(R.id.add_friend).apply {
                    setOnClickListener { addFriend() }
                    setImageResource(R.drawable.ic_plus)
                    visibility = View.VISIBLE
                }

                v.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.INVISIBLE
            }
            ProfileFriendState.LOADING -> {
                v.findViewById<ImageView>(R.id.add_friend).apply {
                    setOnClickListener { }
                    // INVISIBLE keeps the icon's layout space while the progress bar shows.
                    visibility = View.INVISIBLE
                }

                v.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            }

            ProfileFriendState.ME -> {
                v.findViewById<ImageView>(R.id.add_friend).apply {
                    setOnClickListener { }
                    setImageResource(R.drawable.ic_word_progress_7)
                    visibility = View.VISIBLE
                }

                v.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.INVISIBLE
            }
        }
    }
}
