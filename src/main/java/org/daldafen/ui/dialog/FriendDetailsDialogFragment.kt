/*
 * Builds an alert dialog showing a friend's name, picture, points, level and number of finished
 * lessons. Its one button asks the listener to remove that friend. A missing points value or
 * lesson count shows as 0, and the level comes from the same points value that is displayed.
 */
package org.daldafen.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.draritro.english_words.R
import de.hdodenhof.circleimageview.CircleImageView
import org.daldafen.data.model.ProfileFriend
import org.daldafen.utils.getLevel
import org.daldafen.utils.getProfilePictureUrlByLoginProvider

class FriendDetailsDialogFragment(
    private val profile: ProfileFriend,
    private val dialogListener: FriendDetailsDialogListener
) : DialogFragment(){

    companion object {
        private const val TAG = "RateDialogFragment"
    }

    interface FriendDetailsDialogListener {
        fun removeFriend()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dialog_friend_profile, null)
        // Null points become 0, so both the points text and getLevel receive a number.
        val pointsValue = (profile.points ?: 0)
        val level = getLevel(pointsValue)
        view.findViewById<TextView>(R.id.points).text = resources.getString(R.string.pts_number, pointsValue)
        view.findViewById<TextView>(R.id.level).text = "$level"
        view.findViewById<TextView>(R.id.name).text = profile.name
        view.findViewById<TextView>(R.id.passed_lessons).text = "${profile.finishedLessons ?: 0}"
        val profilePictureUrl = getProfilePictureUrlByLoginProvider(profile.photoUrl, profile.loginProvider)
        // The picture loads only when both the raw photo URL and the provider-based URL exist;
        // otherwise the layout's own image stays.
        if (profile.photoUrl != null && profilePictureUrl != null) {
            Glide.with(this)
                .load(profilePictureUrl)
                .into(view.findViewById<CircleImageView>(R.id.profile_picture))
        }
        builder.setView(view)
        // The dialog closes itself after this button is pressed, and removeFriend is its only
        // callback.
        builder.setPositiveButton(R.string.remove_friend) { _, _ ->
            dialogListener.removeFriend()
        }
        return builder.create()
    }
}
