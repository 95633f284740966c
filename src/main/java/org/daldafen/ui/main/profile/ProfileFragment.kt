/*
 * Shows the user's profile tab, switching between a logged-in and a logged-out layout depending on
 * whether Firebase Auth has a current user. On every resume, and whenever the activity view
 * model's updateUI event fires, refreshData chooses the layout, fills the profile header and
 * starts a coroutine on the view lifecycle. That coroutine reads daily progress and shows level
 * progress, total learning time, the week strip and the line and pie chart child fragments. The
 * friends section is driven by events from the shared ProfileViewModel, which are observed in
 * onViewCreated. A friend tap goes through the view model and comes back as a showFriendDialog
 * event. All view access relies on the binding, which exists only between onCreateView and
 * onDestroyView.
 */
package org.daldafen.ui.main.profile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.github.mikephil.charting.utils.Utils
import com.google.firebase.auth.ktx.auth
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentProfileBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.firestore.FriendAchievement
import org.daldafen.data.model.firestore.Kudos
import org.daldafen.data.model.room.DailyProgress
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.DialogType
import org.daldafen.data.model.types.ProfileFriendState
import org.daldafen.ui.dialog.center.FriendDetailsCenterDialog
import org.daldafen.ui.learningStyle.LearningStyle
import org.daldafen.ui.learningStyle.LearningStyleTestActivity
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.ui.main.profile.friends.FriendClickListener
import org.daldafen.ui.setGoal.SetGoalActivity
import org.daldafen.utils.getLearningTimeFormatted
import org.daldafen.utils.getLevel
import org.daldafen.utils.getMinimumPointsForLevel
import org.daldafen.utils.getProfilePictureUrl
import org.daldafen.utils.ONE_SECOND
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.navigateSafe
import org.daldafen.widget.chart.LineChartFragment
import org.daldafen.widget.chart.PieChartFragment
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class ProfileFragment : Hilt_ProfileFragment() {

    override val screen: Screen get() {
        return Screen.PROFILE
    }

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold views after
     * they are destroyed; the binding getter throws outside that window.
     */
    private var _binding: FragmentProfileBinding? = null
    private val binding get() = _binding!!

    private val mainViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Scoped to the activity, so this state is shared with any other fragment of the same activity
     * that asks for ProfileViewModel.
     */
    private val profileViewModel: ProfileViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)

        // Lets LiveData bound in the layout update with this fragment's view lifecycle.
        binding.loggedIn.lifecycleOwner = viewLifecycleOwner
        binding.loggedIn.profileViewModel = profileViewModel
        // Friend taps are only forwarded to the view model; the dialog opens later, when the view
        // model emits showFriendDialog.
        binding.loggedIn.onFriendClick = object : FriendClickListener {
            override fun onFriendClick(profileFriend: ProfileFriend) {
                Log.e(TAG, "onFriendClick: ${profileFriend.email}")
                profileViewModel.onFriendClick(profileFriend)
            }
        }

        return binding.root
    }

    /**
     * Filled from the navigation arguments in onViewCreated and handed unchanged to the Google and
     * Facebook sign-in calls.
     */
    private var afterLoginAction = AfterLoginAction.NOTHING

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Must run while the view exists, since it writes to the binding after the suspending
     * repository read.
     */
    private suspend fun initAvatarChart() {
        val points = dailyProgressRepository.getPoints().toInt()
        val level = getLevel(points)
        val minimumPointsForLevel = getMinimumPointsForLevel(level)
        // Progress towards the next level, in percent
        val progress =
            (points - minimumPointsForLevel).toFloat() / (getMinimumPointsForLevel(level + 1) - minimumPointsForLevel) * 100

        // At zero points the label is left empty instead of showing a pluralized zero.
        binding.loggedIn.points.text =
            if (points == 0) "" else resources.getQuantityString(
                R.plurals.points_, points, points
            )
        // Truncated to a whole percent before animating, so 49.7 becomes 49.
        binding.loggedIn.progressChart.valueWithAnimation = progress.toInt().toFloat()
    }

    private fun openUserSettings(isShowOnlyUserProfile: Boolean) {
        val directions =
            ProfileFragmentDirections.actionNavigationProfileToUserSettingsFragment(
                isShowOnlyUserProfile
            )
        findNavController().navigateSafe(directions)
    }

    override fun onResume() {
        super.onResume()

        Log.e(TAG, "onResume: ")

        // Runs on each resume, so the special buttons are hidden again every time the tab returns.
        setupSpecialButtons()
        mainViewModel.onResumeFragment()
        // The home tab handles updateUI's event at its own resume, so the tab loads its data here.
        refreshData()
    }

    /**
     * Called from onResume and from updateUI events, so it may run more than once for one view and
     * must stay repeatable.
     */
    private fun refreshData() {
        if (Firebase.auth.currentUser != null) {
            binding.loggedOut.root.visibility = View.GONE
            binding.loggedIn.root.visibility = View.VISIBLE
            // Header fields are filled synchronously, before the coroutine below fills the slower
            // progress sections.
            setUpProfile()

            profileViewModel.initData()

            // Launched on the view lifecycle scope so that the work is cancelled when the view is
            // destroyed, before the binding is cleared.
            viewLifecycleOwner.lifecycleScope.launch {
                refreshDataLoggedIn()
            }
        } else {
            binding.loggedIn.root.visibility = View.GONE
            binding.loggedOut.root.visibility = View.VISIBLE
        }
        // Hidden on both branches, because the sign-in buttons show this bar and only a later
        // refresh removes it.
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Sums every entry's totalTime as a Float and divides once by ONE_SECOND. Entries with
     * totalTime 3000 and 2000 give 5000 / ONE_SECOND, and an empty list gives 0.
     */
    private fun getTotalLearningTime(dailyProgressList: List<DailyProgress>): Float {
        return dailyProgressList.fold(0f) { total, progress -> total + progress.totalTime.toFloat() } / ONE_SECOND
    }

    /**
     * Each section is set in full on both branches, so a repeated refresh never leaves stale
     * content from an earlier state.
     */
    private suspend fun refreshDataLoggedIn() {
        if (preferences.userOwnLearningReason.isEmpty()) {
            binding.loggedIn.ownReason.visibility = View.GONE
        } else {
            binding.loggedIn.ownReason.visibility = View.VISIBLE
            binding.loggedIn.ownReason.text = preferences.userOwnLearningReason
        }

        setUpLearningStyle()
        setUpUserGoal()

        val dailyProgressList = dailyProgressRepository.getAll()
        // Sorted by date once; the same list feeds the learning-time total and both charts.
        val dailyProgressSorted = dailyProgressList.sortedBy { it.date }

        initAvatarChart()

        binding.loggedIn.oneWeek.init(dailyProgressRepository)
        binding.loggedIn.totalLearningTime.text = getString(
            R.string.total_learning_time,
            getLearningTimeFormatted(getTotalLearningTime(dailyProgressSorted), requireContext())
        )

        // Each chart has its own try block, so a failure in the line chart is logged and reported
        // to Crashlytics without stopping the pie chart.
        try {
            val chartFragment = LineChartFragment.newInstance(dailyProgressSorted)
            // The commit happens only while the container exists, the activity is not finishing,
            // the fragment is visible and state is not saved. The coroutine may resume after any
            // of these has changed.
            if (view?.findViewById<View>(R.id.line_chart) != null && !requireActivity().isFinishing && isVisible && !childFragmentManager.isStateSaved) {
                // replace swaps out a chart added by an earlier refresh instead of stacking a
                // second one in the same container.
                childFragmentManager.beginTransaction()
                    .replace(R.id.line_chart, chartFragment)
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            Log.e(TAG, "refreshDataLoggedIn: $e")
            Firebase.crashlytics.recordException(e)
        }

        try {
            val pieChartFragment = PieChartFragment.newInstance(dailyProgressSorted)
            if (view?.findViewById<View>(R.id.pie_chart) != null && !requireActivity().isFinishing && isVisible && !childFragmentManager.isStateSaved) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.pie_chart, pieChartFragment)
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            Log.e(TAG, "refreshDataLoggedIn: $e")
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * A null style shows the empty-state icon and text and hides the container; any non-null style
     * shows the container.
     */
    private fun setUpLearningStyle() {
        val learningStyle = preferences.learningStyle
        Log.e(TAG, "setUpLearningStyle: $learningStyle")
        if (learningStyle == null) {
            binding.loggedIn.noLearningStyleIcon.visibility = View.VISIBLE
            binding.loggedIn.noLearningStyleText.visibility = View.VISIBLE
            binding.loggedIn.learningStyleContainer.visibility = View.GONE
        } else {
            when (learningStyle) {
                LearningStyle.VISUAL -> {
                    binding.loggedIn.learningStyleIcon.setImageResource(R.drawable.icc_learning_style_visual)
                    binding.loggedIn.learningStyleType.setText(R.string.learning_style_visual)
                    binding.loggedIn.learningStyleDescription.setText(R.string.learning_style_visual_characteristic)
                }
                LearningStyle.AUDITORY -> {
                    binding.loggedIn.learningStyleIcon.setImageResource(R.drawable.icc_learning_style_auditory)
                    binding.loggedIn.learningStyleType.setText(R.string.learning_style_auditory)
                    binding.loggedIn.learningStyleDescription.setText(R.string.learning_style_auditory_characteristic)
                }
                LearningStyle.KINESTHETIC -> {
                    binding.loggedIn.learningStyleIcon.setImageResource(R.drawable.icc_learning_style_kinestetic)
                    binding.loggedIn.learningStyleType.setText(R.string.learning_style_kinestetic)
                    binding.loggedIn.learningStyleDescription.setText(R.string.learning_style_kinestetic_characteristic)
                }
                else -> {}
            }

            binding.loggedIn.noLearningStyleIcon.visibility = View.GONE
            binding.loggedIn.noLearningStyleText.visibility = View.GONE
            binding.loggedIn.learningStyleContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Also called from onViewCreated, so the header appears before onResume triggers the full
     * refresh.
     */
    private fun setUpProfile() {
        val user = Firebase.auth.currentUser

        // The auth display name is copied only once; after that, the stored name wins even if the
        // auth profile changes.
        if (preferences.userName == null) {
            preferences.userName = user?.displayName
        }

        binding.loggedIn.name.text = preferences.userName
        binding.loggedIn.email.text = user?.email

        // Uses the first available of the chosen avatar resource, the profile picture URL and the
        // placeholder avatar.
        val profileAvatar =
            preferences.profileAvatar?.res ?: (getProfilePictureUrl() ?: Avatar.PLACEHOLDER.res)
        Glide.with(this)
            .load(profileAvatar)
            .into(binding.loggedIn.profilePicture)

        // The info container is shown when sex is unset or the date of birth is the zero epoch
        // time, which the code treats as not provided.
        if (preferences.sex == null || preferences.dateOfBirth.time == 0L) {
            binding.loggedIn.profileInfoContainer.visibility = View.VISIBLE
        } else {
            binding.loggedIn.profileInfoContainer.visibility = View.GONE
        }
    }

    /**
     * An empty goal string hides the goal card and shows the no-goal icon and text in its place.
     */
    private fun setUpUserGoal() {
        Log.e(TAG, "setUpUserGoal: ${preferences.userGoal}")
        if (preferences.userGoal.isEmpty()) {
            binding.loggedIn.userGoalContainer.visibility = View.GONE
            binding.loggedIn.noGoalIcon.visibility = View.VISIBLE
            binding.loggedIn.noGoalText.visibility = View.VISIBLE
        } else {
            binding.loggedIn.noGoalIcon.visibility = View.GONE
            binding.loggedIn.noGoalText.visibility = View.GONE
            binding.loggedIn.userGoalContent.text = preferences.userGoal
            binding.loggedIn.userGoalContainer.visibility = View.VISIBLE
        }
    }

    private fun setupSpecialButtons() {
        binding.specialButtons.dataVersion.visibility = View.GONE
        binding.specialButtons.switchSubscription.visibility = View.GONE
        binding.specialButtons.specialAction1.visibility = View.GONE
        binding.specialButtons.specialAction2.visibility = View.GONE
        binding.specialButtons.specialAction3.visibility = View.GONE
    }

    companion object {
        const val TAG = "ProfileFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigation arguments are read here, so afterLoginAction keeps its NOTHING default
        // until the view is created.
        val args: ProfileFragmentArgs by navArgs()
        afterLoginAction = args.afterLoginAction
        mainViewModel.updateFab(screen)

        // The handler reacts only when getContentIfNotHandledOrReturnNull returns content; when it
        // returns null the event is ignored and no second refresh runs.
        mainViewModel.updateUI.observe(viewLifecycleOwner) {
            if (it?.getContentIfNotHandledOrReturnNull() != null) {
                Log.e(TAG, "onViewCreated: updateUI - refreshData")
                refreshData()
            }
        }
        profileViewModel.showFriendDialog.observe(viewLifecycleOwner){
            // The event content is destructured into the friend and that friend's last
            // achievement, which may be null.
            it?.getContentIfNotHandledOrReturnNull()?.let { (friend, friendLastAchievement) ->
                showFriendDialog(
                    friend, friendLastAchievement
                )
            }
        }
        // true shows the friends list, and false shows the no-friends icon and text instead.
        profileViewModel.showFriendsSection.observe(viewLifecycleOwner){
            it?.getContentIfNotHandledOrReturnNull()?.let { showFriendsSection ->
                if (showFriendsSection) {
                    binding.loggedIn.noFriendsIcon.visibility = View.GONE
                    binding.loggedIn.noFriendsText.visibility = View.GONE
                    binding.loggedIn.friends.visibility = View.VISIBLE
                } else {
                    binding.loggedIn.noFriendsIcon.visibility = View.VISIBLE
                    binding.loggedIn.noFriendsText.visibility = View.VISIBLE
                    binding.loggedIn.friends.visibility = View.GONE
                }
            }
        }
        // Any content in this event switches the section to loading: the spinner shows and both
        // the list and the empty state hide. A later showFriendsSection or
        // friendsProgressBarVisibility event changes it again.
        profileViewModel.showLoadingFriends.observe(viewLifecycleOwner){
            it?.getContentIfNotHandledOrReturnNull()?.let {
                binding.loggedIn.friendsProgressBar.visibility = View.VISIBLE
                binding.loggedIn.noFriendsIcon.visibility = View.GONE
                binding.loggedIn.noFriendsText.visibility = View.GONE
                binding.loggedIn.friends.visibility = View.GONE
            }
        }
        profileViewModel.friendsProgressBarVisibility.observe(viewLifecycleOwner){
            it?.getContentIfNotHandledOrReturnNull()?.let { isVisible ->
                binding.loggedIn.friendsProgressBar.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            }
        }
        // One flag controls both the add and the invite buttons, so they always appear and
        // disappear together.
        profileViewModel.friendsAddFriendVisibility.observe(viewLifecycleOwner){
            it?.getContentIfNotHandledOrReturnNull()?.let { isVisible ->
                binding.loggedIn.addFriend.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
                binding.loggedIn.inviteFriend.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            }
        }

        // Read once from the current value and not observed, so a later change to
        // userNotifications shows here only after the view is created again.
        binding.loggedIn.daldafenNotifications.visibility =
            if (mainViewModel.userNotifications.value.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        binding.loggedIn.updateProfile.setOnClickListener {
            openUserSettings(true)
        }
        binding.loggedIn.userSettings.setOnClickListener {
            openUserSettings(false)
        }
        binding.loggedIn.userGoalStart.setOnClickListener {
            startActivity(SetGoalActivity.getNewInstance(requireContext()))
        }
        binding.loggedIn.daldafenNotifications.setOnClickListener {
            val directions =
                ProfileFragmentDirections.actionNavigationProfileToUserNotificationsFragment()
            findNavController().navigateSafe(directions)
        }
        binding.loggedIn.addFriend.setOnClickListener {
            val directions =
                ProfileFragmentDirections.actionProfileToProfileFriendsSearch()
            findNavController().navigateSafe(directions)
        }
        binding.loggedIn.inviteFriend.setOnClickListener {
            mainViewModel.onShareClicked()
        }
        binding.loggedIn.rate.setOnClickListener {
            mainViewModel.showRateDialog()
        }
        binding.loggedIn.userIdeas.setOnClickListener {
            mainViewModel.showContactDialog(DialogType.USER_IDEAS)
        }
        binding.loggedIn.profilePicture.setOnClickListener {
            openUserSettings(false)
        }
        binding.loggedIn.name.setOnClickListener {
            openUserSettings(false)
        }
        // Opening the learning style screen needs a stored style; with none, the tap does nothing.
        binding.loggedIn.learningStyleContainer.setOnClickListener {
            preferences.learningStyle?.let { learningStyle ->
                val directions =
                    ProfileFragmentDirections.actionNavigationProfileToLearningStyleFragment(
                        learningStyle
                    )
                findNavController().navigateSafe(directions)
            }
        }
        binding.loggedIn.learningStyleStart.setOnClickListener {
            startActivity(LearningStyleTestActivity.getNewInstance(context))
        }

        // The logged-out panel is swapped for the progress bar before sign-in starts. refreshData
        // later hides the bar and picks the layout.
        binding.loggedOut.loginGoogle.setOnClickListener {
            analytic.logEvent("sign_in_google")

            binding.loggedOut.root.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            // Sign-in needs the host activity; if the fragment is detached the tap only hides the
            // panel and shows the progress bar.
            activity?.let {
                mainViewModel.onSignInGoogle(it, afterLoginAction)
            }
        }
        binding.loggedOut.loginFacebook.setOnClickListener {
            analytic.logEvent("sign_in_facebook")

            binding.loggedOut.root.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            activity?.let(){
                mainViewModel.onSignInFacebook(it, afterLoginAction)
            }
        }
        binding.loggedOut.userSettings.setOnClickListener {
            openUserSettings(false)
        }

        // Initialises the chart library's Utils with this context before the chart fragments are
        // created in refreshDataLoggedIn.
        Utils.init(context)

        // Sets the initial logged-in or logged-out layout without loading data. Data is loaded by
        // refreshData at resume and when updateUI emits.
        if (Firebase.auth.currentUser != null) {
            binding.loggedIn.root.visibility = View.VISIBLE
            binding.loggedOut.root.visibility = View.GONE
            setUpProfile()
        } else {
            binding.loggedIn.root.visibility = View.GONE
            binding.loggedOut.root.visibility = View.VISIBLE
        }
    }

    /**
     * Entries whose status is ME return here, so the user's own row never opens the friend dialog.
     */
    private fun showFriendDialog(friend: ProfileFriend, friendLastAchievement: FriendAchievement?) {
        if (friend.status == ProfileFriendState.ME) return

        FriendDetailsCenterDialog(
            friend,
            friendLastAchievement,
            object : FriendDetailsCenterDialog.FriendDetailsDialogListener {
                override fun removeFriend() {
                    profileViewModel.removeFriend(friend)
                }

                // Kudos are sent only when the friend has a non-null id; otherwise the call is
                // skipped silently.
                override fun sendKudos(kudos: Kudos) {
                    friend.id?.let { profileViewModel.sendKudos(it,kudos) }
                }
            }
        ).show(parentFragmentManager, "friend")
    }


}
