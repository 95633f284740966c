/*
 * Shows, after a lesson, today's learning minutes against the daily goal and forwards each button
 * press to the ResultListener given to newInstance. The next-lesson and repeat flags travel in the
 * arguments and decide in onViewCreated what the main button says and does. The goal and today's
 * time are read in a coroutine bound to the view's lifecycle, which fills in the text, chart and
 * title and records the day once the goal is reached.
 */
package org.daldafen.ui.common.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.draritro.english_words.R
import com.draritro.english_words.databinding.LessonResultDailyGoalBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.launch
import org.daldafen.ui.common.BaseFragment
import org.daldafen.utils.ONE_MINUTE
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.getDayFromDate

/**
 * The daily-goal result card shown after a lesson, test or game: today's learning time against
 * the daily goal, a way to change the goal, and the next step (next lesson, repeat or close).
 */
@AndroidEntryPoint(BaseFragment::class)
class ResultDailyGoalCardFragment : Hilt_ResultDailyGoalCardFragment() {

    private var _binding: LessonResultDailyGoalBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Set through newInstance; the listener is held in a field, not in the arguments.
     */
    private lateinit var resultListener: ResultListener

    override val screen: Screen = Screen.LESSON_RESULT_DAILY_GOAL

    companion object {
        private const val IS_NEXT_LESSON_EXIST = "IS_NEXT_LESSON_EXIST"
        private const val CAN_REPEAT_LESSON = "CAN_REPEAT_LESSON"

        fun newInstance(
            context: ResultListener,
            isNextLessonExist: Boolean,
            canRepeatLesson: Boolean
        ): ResultDailyGoalCardFragment = ResultDailyGoalCardFragment().apply {
            resultListener = context
            arguments = Bundle().apply {
                putBoolean(IS_NEXT_LESSON_EXIST, isNextLessonExist)
                putBoolean(CAN_REPEAT_LESSON, canRepeatLesson)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LessonResultDailyGoalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not held; binding must not be read after
        // this point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBoolean returns false for a missing key, and the elvis covers a fragment without
        // arguments, so both flags default to false.
        val isNextLessonExist = arguments?.getBoolean(IS_NEXT_LESSON_EXIST) ?: false
        val canRepeatLesson = arguments?.getBoolean(CAN_REPEAT_LESSON) ?: false

        binding.changeDailyGoal.setOnClickListener { resultListener.onShowChangeDailyGoalClick() }
        binding.close.setOnClickListener { resultListener.onCloseClick() }
        when {
            // Next lesson wins over repeat: with both flags true, the main button starts the next
            // lesson.
            isNextLessonExist -> {
                binding.mainBtn.setText(R.string.next_lesson)
                binding.mainBtn.setOnClickListener { resultListener.onNextTestClick() }
            }
            canRepeatLesson -> {
                binding.mainBtn.setText(R.string.repeat)
                binding.mainBtn.setOnClickListener { resultListener.onRepeatClick() }
            }
            else -> {
                // With neither action available, the main button itself closes, so the separate
                // close button is hidden.
                binding.close.visibility = View.GONE
                binding.mainBtn.setText(R.string.close)
                binding.mainBtn.setOnClickListener { resultListener.onCloseClick() }
            }
        }

        // Bound to the view's lifecycle, so the coroutine is cancelled along with the view and
        // does not go on to use a cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val goalMinutes = preferences.dailyGoalMinutes
            // Integer division drops a partial minute: a totalTime of 2.5 × ONE_MINUTE shows 2.
            val minutes = (dailyProgressRepository.getTodayDailyProgress().totalTime / ONE_MINUTE).toInt()
            val isAchieved = minutes >= goalMinutes
            binding.time.text = minutes.toString()
            binding.goal.text = goalMinutes.toString()
            // The percentage is not capped. 30 minutes against a 20-minute goal gives 150. A zero
            // goal shows 100 and avoids dividing by zero; it also counts as achieved, since
            // minutes ≥ 0.
            binding.dailyGoalChart.valueWithAnimation =
                if (goalMinutes > 0) minutes * 100f / goalMinutes else 100f
            binding.done.visibility = if (isAchieved) View.VISIBLE else View.GONE
            binding.resultTitle.setText(
                if (isAchieved) R.string.result_daily_goal_achieved else R.string.result_daily_goal_in_progress
            )
            // The full daily-goal card counts as shown for today once the goal is reached, so the
            // points card leads straight on for the rest of the day.
            if (isAchieved) {
                preferences.lastDateWhenFullDailyGoalScreenShown = getDayFromDate(Date())
            }
        }
    }
}
