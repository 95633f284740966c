/*
 * Shows a friend's profile in a centered popup with name, points, a level derived from the points,
 * finished lessons, streak and a picture, plus a button that removes the friend. The view binding
 * is created in onCreateView, filled in onViewCreated and released in onDestroyView, so it can be
 * used only between those calls. Removing the friend is handed to the host through
 * FriendDetailsDialogListener, and the dialog closes itself afterwards.
 */
package org.daldafen.ui.dialog.center

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.draritro.english_words.R
import com.draritro.english_words.databinding.DialogCenterFriendProfileBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.firestore.FriendAchievement
import org.daldafen.data.model.firestore.Kudos
import org.daldafen.data.model.types.Avatar
import org.daldafen.utils.getLevel
import org.daldafen.utils.getProfilePictureUrlByLoginProvider
import org.daldafen.utils.analytics.AnalyticUtils

/**
 * FriendDetail Fragment popup
 */
@AndroidEntryPoint(DialogFragment::class)
class FriendDetailsCenterDialog(
    private val profile: ProfileFriend,
    private val lastAchievement: FriendAchievement?,
    private val dialogListener: FriendDetailsDialogListener
) : Hilt_FriendDetailsCenterDialog() {

    //UI
    private var _binding: DialogCenterFriendProfileBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    //Utilities
    @Inject
    lateinit var analytic: AnalyticUtils

    /**
     * Friend Profile Popup Fragment initilization
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the content view is returned, because requestFeature has to be called before
        // the window gets content. The transparent background lets the layout's own shape show
        // instead of the default dialog frame.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        // attachToParent is false because the DialogFragment attaches the returned root itself.
        _binding = DialogCenterFriendProfileBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the destroyed view hierarchy isn't held while the fragment lives
        // on.
        _binding = null
    }

    /**
     * Set Dialog UI Navigation and Events
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytic.logEvent("show_dialog_friend_details")
        binding.helper.setImageResource(R.drawable.icc_face_batman)

        binding.name.text = profile.name

        //Show correct points/level/finishedLessons/streak
        (profile.points ?: 0).let { points ->
            binding.points.icon.setImageResource(R.drawable.icc_brain)
            binding.points.title.setText(R.string.points)
            // A null points value is shown as 0. The level is computed from the same value, so a
            // missing points value gives the level for 0.
            binding.points.value.text = points.toString()

            //Generate Level
            binding.level.value.text = getLevel(points).toString()
            binding.level.icon.setImageResource(R.drawable.ic_word_progress_7)
            binding.level.title.setText(R.string.level)
        }

        binding.finishedLessons.icon.setImageResource(R.drawable.icc_lesson_words)
        binding.finishedLessons.title.setText(R.string.lessons)
        // A missing lesson count or streak is shown as 0 rather than left blank.
        binding.finishedLessons.value.text = (profile.finishedLessons ?: 0).toString()

        binding.streak.icon.setImageResource(R.drawable.ic_circle_check)
        binding.streak.title.setText(R.string.streak)
        binding.streak.value.text = (profile.streak ?: 0).toString()

        // Avatar first, then the login provider picture, then the placeholder
        val defaultImage = profile.avatar?.res
            ?: getProfilePictureUrlByLoginProvider(profile.photoUrl, profile.loginProvider)
            ?: Avatar.PLACEHOLDER.res

        // defaultImage may be a drawable resource id or a URL string, and Glide loads either.
        // waitForLayout delays the request until the ImageView has been laid out, so its size is
        // known.
        Glide.with(this)
            .load(defaultImage)
            .into(binding.profilePicture)
            .waitForLayout()

        // Both the last-achievement section and the kudos button stay hidden whatever
        // lastAchievement holds.
        binding.lastAchievement.isVisible = false

        binding.sendKudos.isVisible = false

        binding.removeFriend.setOnClickListener {
            dialogListener.removeFriend()
            // dismissAllowingStateLoss does not throw if the host's state is already saved when
            // the button is pressed.
            dismissAllowingStateLoss()
        }
    }

    /**
     * The host implements this interface. This dialog calls only removeFriend, from the remove
     * button.
     */
    interface FriendDetailsDialogListener {

        fun sendKudos(kudos: Kudos)
        fun removeFriend()
    }

    companion object {
        private const val TAG = "FriendDetailsDialogFragment"
    }
}
