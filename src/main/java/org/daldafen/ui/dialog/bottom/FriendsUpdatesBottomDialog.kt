/*
 * Shows a bottom sheet that steps through either friends' achievements or received kudos, one item
 * at a time, with the shared index as the cursor into whichever list dialogType picks. Each setup
 * method reads the item at index, marks it seen, writes it back to the cloud, and binds the icon,
 * texts and button listeners. A button click either increments index and calls the same setup
 * method again to rebind the same views, or dismisses the sheet on the last item. onViewCreated
 * logs an analytics event and then starts the first item.
 */
package org.daldafen.ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.bumptech.glide.Glide
import com.draritro.english_words.R
import com.draritro.english_words.databinding.DialogBottomBasicBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.daldafen.DaldafenApplication
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.firestore.FriendAchievement
import org.daldafen.data.model.firestore.Kudos
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.utils.analytics.AnalyticUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class FriendsUpdatesBottomDialog(
    private val dialogType: DialogType,
    private val friendsProfiles: List<ProfileFriend>,
    private val friendsAchievements: List<Pair<String, FriendAchievement>>?,
    private val kudos: List<Pair<String, Kudos>>?
) : Hilt_FriendsUpdatesBottomDialog() {

    private var _binding: DialogBottomBasicBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var preferences: MainPreferences

    @Inject
    lateinit var firestoreHelper: FirestoreHelper

    @Inject
    lateinit var analytic: AnalyticUtils

    /**
     * Cursor into the list chosen by dialogType; it starts at 0, and only the button listeners
     * advance it, each time before the setup method runs again.
     */
    private var index = 0

    /**
     * Linear search by id that returns null when no loaded profile matches the author.
     */
    private fun getFriendProfile(friendId: String): ProfileFriend? {
        return friendsProfiles.firstOrNull { it.id == friendId }
    }

    /**
     * Sends kudos to the achievement's author with the same type, so the kudos matches the
     * achievement being congratulated.
     */
    private fun sendKudos(friendAchievement: FriendAchievement) {
        firestoreHelper.sendKudosToFriend(
            friendAchievement.author,
            Kudos(friendAchievement.type, "")
        )
    }

    private fun setupFriendsAchievementsLayout() {
        val singleFriendAchievement = friendsAchievements!![index]
        val friendProfile = getFriendProfile(singleFriendAchievement.second.author)

        // The flag is set on the shared object before the write, so the stored copy records it as
        // seen; applicationScope keeps the write running after the dialog is dismissed.
        singleFriendAchievement.second.seen = true
        DaldafenApplication.app().applicationScope.launch {
            firestoreHelper.updateFriendAchievementInMyCloud(
                singleFriendAchievement.first,
                singleFriendAchievement.second
            )
        }

        binding.info2.isGone = true
        // Image priority: avatar resource, then photo URL, then placeholder; the placeholder is
        // also used when no profile matched.
        Glide.with(this)
            .load(
                if (friendProfile != null) (friendProfile.avatar?.res
                    ?: friendProfile.photoUrl
                    ?: Avatar.PLACEHOLDER.res)
                else Avatar.PLACEHOLDER.res
            )
            .into(binding.icon)
        // friendProfile may be null, and then an empty name is passed to the format.
        binding.title.text = getString(
            R.string.dialog_friend_achievement_title,
            friendProfile?.name ?: "",
            singleFriendAchievement.second.type.streak
        )
        binding.info1.setText(R.string.dialog_friend_achievement_description)
        binding.mainButton.setText(R.string.send_congratulations)

        // Tests for a following item; with size 3 and index 1, 2 > 1 gives Next, while at index 2,
        // 2 > 2 is false and the closing branch is used.
        if ((friendsAchievements.size - 1) > index) {
            binding.closeButton.setText(R.string.next)
            // The main button congratulates and then advances, while the close button, labelled
            // Next here, advances without sending kudos.
            binding.mainButton.setOnClickListener {
                sendKudos(singleFriendAchievement.second)
                index++
                setupFriendsAchievementsLayout()
            }
            binding.closeButton.setOnClickListener {
                index++
                setupFriendsAchievementsLayout()
            }
        } else {
            binding.closeButton.setText(R.string.close)
            // On the last item both buttons end the dialog; the main one sends kudos first.
            binding.mainButton.setOnClickListener {
                sendKudos(singleFriendAchievement.second)
                dismissAllowingStateLoss()
            }
            binding.closeButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun setupKudosLayout() {
        val singleKudos = kudos!![index]
        val friendProfile = getFriendProfile(singleKudos.second.author)

        singleKudos.second.seen = true
        DaldafenApplication.app().applicationScope.launch {
            firestoreHelper.updateKudosInMyCloud(singleKudos.first, singleKudos.second)
        }

        binding.info2.isGone = true
        Glide.with(this)
            .load(
                if (friendProfile != null) (friendProfile.avatar?.res
                    ?: friendProfile.photoUrl
                    ?: Avatar.PLACEHOLDER.res)
                else Avatar.PLACEHOLDER.res
            )
            .into(binding.icon)
        binding.title.text = getString(R.string.dialog_kudos_title, friendProfile?.name ?: "")
        binding.info1.text = getString(R.string.dialog_kudos_description, singleKudos.second.type.streak)
        // Kudos screens use only the main button, which either advances or closes.
        binding.closeButton.isGone = true

        // Same last-item test as for achievements, applied to the kudos list.
        if ((kudos.size - 1) > index) {
            binding.mainButton.setText(R.string.next)
            binding.mainButton.setOnClickListener {
                index++
                setupKudosLayout()
            }
        } else {
            binding.mainButton.setText(R.string.close)
            binding.mainButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBottomBasicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view reference so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytic.logEvent(
            when (dialogType) {
                DialogType.FRIENDS_ACHIEVEMENTS -> "show_dialog_friends_achievements"
                DialogType.KUDOS -> "show_dialog_kudos"
            }
        )

        // The first item is shown here; each later item is shown from the button listeners.
        when (dialogType) {
            DialogType.FRIENDS_ACHIEVEMENTS -> setupFriendsAchievementsLayout()
            DialogType.KUDOS -> setupKudosLayout()
        }
    }

    enum class DialogType {
        FRIENDS_ACHIEVEMENTS,
        KUDOS
    }

    companion object {
        private const val TAG = "FriendsUpdatesBottomDialog"
    }
}
