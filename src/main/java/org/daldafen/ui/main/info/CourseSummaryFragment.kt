/*
 * Shows the signed-in user's course summary: name, email, points, profile picture, total learning
 * time and a pie chart of daily progress. The view binding is created in onCreateView, cleared in
 * onDestroyView and read only in between. onViewCreated logs the screen, wires the back and share
 * buttons to the activity-scoped view model, and starts a view-lifecycle coroutine. That coroutine
 * runs setUpProfile, which reads Firebase auth, preferences and dailyProgressRepository, fills the
 * views and embeds a PieChartFragment built from the same date-sorted progress list.
 */
package org.daldafen.ui.main.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentCourseSummaryBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.daldafen.data.model.room.DailyProgress
import org.daldafen.data.model.types.Avatar
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.ONE_SECOND
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.getLearningTimeFormatted
import org.daldafen.utils.getProfilePictureUrl
import org.daldafen.widget.chart.PieChartFragment
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class CourseSummaryFragment : Hilt_CourseSummaryFragment() {
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    override val screen get() = Screen.COURSE_SUMMARY

    private var _binding: FragmentCourseSummaryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCourseSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here keeps destroyed views
        // from being held.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytic.logEvent("show_course_summary_screen")
        mainViewModel.updateFab(screen)

        with(binding) {
            backButton.root.setOnClickListener {
                mainViewModel.back()
            }

            share.setOnClickListener {
                mainViewModel.onShareClicked()
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // The block is cancelled when the view lifecycle is destroyed, tying the profile
                // loading to the current view rather than the fragment.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    setUpProfile()
                }
            }
        }
    }

    private suspend fun setUpProfile() {
        val user = Firebase.auth.currentUser
        // A stored name is kept even if the auth display name changes later; with no signed-in
        // user it stays null.
        if (preferences.userName == null) {
            preferences.userName = user?.displayName
        }
        binding.name.text = preferences.userName
        binding.email.text = user?.email
        binding.points.text = "${dailyProgressRepository.getPoints()} ${getString(R.string.pts)}"

        Glide.with(this)
                .load(
                    preferences.profileAvatar?.let { it.res } ?: getProfilePictureUrl()
                        ?: Avatar.PLACEHOLDER.res
                )
                .into(binding.profilePicture)

        val allDailyProgress = dailyProgressRepository.getAll().sortedBy { it.date }
        binding.totalLearningTime.text = getString(
            R.string.total_learning_time,
            getLearningTimeFormatted(
                getTotalLearningTime(allDailyProgress),
                requireContext()
            )
        )
        val fragment = PieChartFragment.newInstance(allDailyProgress)
        // Using replace means a second run swaps out the earlier chart instead of adding another.
        childFragmentManager.beginTransaction().replace(R.id.pie_chart, fragment).commit()
    }

    // Sum of all daily times in seconds
    private fun getTotalLearningTime(dailyProgressList: List<DailyProgress>): Float {
        // An empty list gives 0. For example, totalTime values 1500 and 2500 give 4000 /
        // ONE_SECOND.
        var total = 0f
        for (progress in dailyProgressList) {
            total += progress.totalTime.toFloat()
        }
        return total / ONE_SECOND
    }

    companion object {
        private const val TAG = "CourseSummaryFragment"
    }
}
