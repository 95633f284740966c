/*
 * Backs the profile screen by loading the user's learning reasons from preferences and building a
 * friends leaderboard. initData launches a coroutine that posts the learning reasons, then asks
 * Firestore for the followed user IDs. If there are none, the friends section is hidden. Otherwise
 * the friends' profiles are fetched, a locally built profile of the current user is added, and the
 * list is deduplicated and sorted by points for the UI. removeFriend deletes a friend and reloads
 * the list, and sendKudos passes straight through to the Firestore helper.
 */
package org.daldafen.ui.main.profile

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.firestore.FriendAchievement
import org.daldafen.data.model.firestore.Kudos
import org.daldafen.data.model.types.LearningReason
import org.daldafen.data.model.types.ProfileFriendState
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.utils.Event
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.getLoginProvider

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val dailyProgressRepository: DailyProgressRepository,
    private val lessonsRepository: LessonsRepository,
    private val firestoreHelper: FirestoreHelper,
    private val preferences: MainPreferences
) : ViewModel() {

    // Friends
    private var myProfile: ProfileFriend? = null
    val showFriendsSection = MutableLiveData<Event<Boolean>>()
    val showLoadingFriends = MutableLiveData<Event<Unit>>()

    val friendsProgressBarVisibility = MutableLiveData<Event<Boolean>>()
    val friendsAddFriendVisibility = MutableLiveData<Event<Boolean>>()
    val showFriendDialog = MutableLiveData<Event<Pair<ProfileFriend, FriendAchievement?>>>()

    private val _learningReason = MutableLiveData<List<LearningReason>>(listOf())
    private val _friends = MutableLiveData<List<ProfileFriend>>(listOf())
    val friends: LiveData<List<ProfileFriend>> get() = _friends
    val learningReason: LiveData<List<LearningReason>> get() = _learningReason

    /**
     * Uses postValue, so the list reaches observers on a later main-thread pass. It can arrive
     * after getFriendsData has already set showFriendsSection to true.
     */
    private suspend fun getFriendDetails(friendsIds: List<String>) {
        var friends = firestoreHelper.getFriendsFromCloud(friendsIds)

        // Refreshes myProfile before it is appended. If no user is signed in, the previous
        // myProfile (or null) is used.
        getMyProfile()
        myProfile?.let {
            friends = friends + it
        }

        // distinct() drops entries that are equal under ProfileFriend's equals. Points 30, 120 and
        // 75 come out as 120, 75, 30, and the user's own entry is ranked among the friends.
        _friends.postValue(friends.distinct().sortedByDescending { it.points })
        friendsProgressBarVisibility.postValue(Event(false))
        friendsAddFriendVisibility.postValue(Event(true))
    }

    /**
     * Assigns LiveData through .value, so it must run on the main thread, as viewModelScope does
     * here. On an empty ID list only the section and progress bar are hidden, and the add-friend
     * button is left unchanged.
     */
    suspend fun getFriendsData() {
        showLoadingFriends.value = Event(Unit)
        val friendsIds = firestoreHelper.getFollowingIds()
        if (friendsIds.isEmpty()) {
            showFriendsSection.value = Event(false)
            friendsProgressBarVisibility.value = Event(false)
        } else {
            // IDs are deduplicated before the cloud lookup, so a repeated follow is requested only
            // once.
            getFriendDetails(friendsIds.distinct())
            showFriendsSection.value = Event(true)
        }
    }

    private suspend fun getMyProfile() {
        // Builds a profile only for a signed-in Firebase user, combining auth fields with local
        // preferences and database stats.
        Firebase.auth.currentUser?.takeIf { it.uid != null }?.let { currentUser ->
            val loginProvider = getLoginProvider(currentUser)
            val profileName = preferences.getUserName() ?: currentUser.displayName
            val email = currentUser.email
            val avatarMode = preferences.getProfileAvatar()
            val avatarUrl = currentUser.photoUrl?.toString()
            val sex = preferences.getSex()
            val dateOfBirth = preferences.getDateOfBirth()
            val score = dailyProgressRepository.getPoints()
            val passedLessonsCount = lessonsRepository.getAllPassedLessons().size
            val state = ProfileFriendState.ME
            val dailyGoalAchievementLastDate = preferences.getLastDateWhenAchievedDailyGoal()
            // The current time is used as last activity because this entry describes the user
            // viewing the screen.
            val lastActivityDate = Date()
            val streak = dailyProgressRepository.getStreak()
            val appFirstInstallationDate = preferences.getAppFirstInstallationDate()
            val appLastInstallationDate = preferences.getAppLastInstallationDate()
            val invitedBy = preferences.getConfirmedInvitedBy()
            val isDaldafenPro = IS_DALDAFEN_PRO
            myProfile = ProfileFriend(
                name = profileName,
                email = email,
                avatar = avatarMode,
                photoUrl = avatarUrl,
                sex = sex,
                dateOfBirth = dateOfBirth,
                loginProvider = loginProvider,
                points = score,
                finishedLessons = passedLessonsCount,
                status = state,
                lastDateWhenAchievedGoal = dailyGoalAchievementLastDate,
                lastActivity = lastActivityDate,
                streak = streak,
                firstInstallationDate = appFirstInstallationDate,
                lastInstallationDate = appLastInstallationDate,
                invitedBy = invitedBy,
                isPro = isDaldafenPro
            )
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            _learningReason.postValue(preferences.getUserLearningReasons())
            // coroutineScope suspends until the child launch finishes, so the outer coroutine ends
            // only after the friends data has loaded.
            coroutineScope {
                launch { getFriendsData() }
            }
        }
    }

    fun initData() {
        loadData()
    }

    fun onFriendClick(friendProfile: ProfileFriend) {
        showFriendDialog.value = Event(Pair(friendProfile, null))
    }

    /**
     * Profiles without an id are ignored. After removal the friends data is reloaded so the list
     * and section visibility reflect the change.
     */
    fun removeFriend(profile: ProfileFriend) {
        val id = profile.id
        if (id != null) {
            viewModelScope.launch {
                firestoreHelper.removeFriend(id)
                getFriendsData()
            }
        }
    }

    /**
     * Runs on the caller's thread without a coroutine and does not refresh the friends list.
     */
    fun sendKudos(friendId: String, kudos: Kudos) {
        Log.e(TAG, "sendKudos: $kudos")
        firestoreHelper.sendKudosToFriend(friendId, kudos)
    }

    companion object {
        private const val TAG = "ProfileViewModel"
    }
}
