/*
 * Shows the streak result after a lesson. Once the view exists, a coroutine tied to the view
 * lifecycle reads the streak from dailyProgressRepository, writes a plural-aware title,
 * initialises the one-week widget with the same repository and, on a kudos milestone, posts an
 * achievement notice to every follower through firestoreHelper. The main button hands control back
 * to the ResultListener, which must be set through newInstance or setListener first.
 */
package org.daldafen.ui.common.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import com.draritro.english_words.databinding.LessonResultStreakBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.daldafen.data.model.firestore.FriendAchievement
import org.daldafen.data.model.types.KudosType
import org.daldafen.utils.analytics.Screen
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class ResultStreakFragment : Hilt_ResultStreakFragment() {

    private var _binding: LessonResultStreakBinding? = null
    /**
     * Throws if read outside the window from onCreateView to onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Set only by setListener; a click on mainBtn before that throws because the lateinit field is
     * unset.
     */
    private lateinit var resultListener: ResultListener

    override val screen: Screen = Screen.LESSON_RESULT_STREAK

    // --------------------------------------- Lifecycle Methods -------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LessonResultStreakBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mainBtn.setOnClickListener {
            resultListener.showDailyGoalScreen()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val streak = dailyProgressRepository.getStreak()
            withContext(Dispatchers.Main) {
                // The streak is passed twice: once to choose the plural form and once as the
                // format argument.
                binding.resultTitle.text =
                    resources.getQuantityString(R.plurals.days_in_row, streak, streak)
            }
            binding.oneWeek.init(dailyProgressRepository)
            sendKudosRequestToFriendsIfNeeded(streak)
        }
    }

    // --------------------------------------- Listener Methods -------------------------------------------------------

    fun setListener(listener: ResultListener) {
        resultListener = listener
    }

    // --------------------------------------- Kudos Methods -------------------------------------------------------

    private suspend fun sendKudosRequestToFriendsIfNeeded(streak: Int) {
        // Takes the first non-EMPTY entry whose streak equals the current one. For example, a
        // streak of 7 sends only if some entry has streak 7; otherwise it returns before any
        // Firestore call.
        val kudosType =
            KudosType.entries.firstOrNull { it.streak == streak && it != KudosType.EMPTY } ?: return
        val friendsIds = firestoreHelper.getFollowersIds()
        // Sends one notice per follower in turn, each with its own Date, and sends nothing when
        // there are no followers; currentUser!! throws if nobody is signed in.
        friendsIds.forEach { friendId ->
            val friendAchievement = FriendAchievement(
                author = Firebase.auth.currentUser!!.uid,
                type = kudosType,
                date = Date(),
                isSeen = false
            )
            firestoreHelper.sendAchievementNotificationToFriend(
                friendId,
                friendAchievement
            )
        }
    }

    // --------------------------------------- Companion Methods -------------------------------------------------------

    companion object {
        private const val TAG = "ResultStreakFragment"

        fun newInstance(listener: ResultListener): ResultStreakFragment {
            // The arguments bundle stays empty because the listener is passed by direct call, not
            // through arguments.
            val args = Bundle()
            val fragment = ResultStreakFragment()
            fragment.setListener(listener)
            fragment.arguments = args
            return fragment
        }
    }

}
