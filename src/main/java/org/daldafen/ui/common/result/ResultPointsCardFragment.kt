/*
 * Shows the end-of-lesson result card, with a fail layout or a pass layout chosen from values that
 * newInstance packs into the arguments Bundle and onCreateView reads back into fields. The
 * ResultListener is handed to the instance directly and receives every button action and sound
 * request. onViewCreated schedules the next-day alarm and records analytics. It then fills the
 * layout inside a coroutine tied to the view lifecycle. On a pass, day markers kept in preferences
 * decide where the main button leads: the streak screen, the daily goal screen, the next lesson, a
 * repeat, or close.
 */
package org.daldafen.ui.common.result

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.draritro.english_words.R
import com.draritro.english_words.databinding.LessonResultPointsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.Sound
import org.daldafen.utils.AlarmUtil
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.getDayFromDate
import org.daldafen.utils.getLevel
import java.util.Date
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class ResultPointsCardFragment : Hilt_ResultPointsCardFragment() {

    private var _binding: LessonResultPointsBinding? = null
    /**
     * Non-null access to _binding, valid only between onCreateView and onDestroyView; any other
     * access throws.
     */
    private val binding get() = _binding!!

    private var isPass = false
    private var isNextLessonExist = false
    private var canRepeatLesson = false
    private var correctAnswersPercentage = 0
    private var howManyMistakes: Int = 0
    private var isAllMistakesCorrected: Boolean = false

    /**
     * Set through setListener, not through the arguments Bundle, so it must be assigned before
     * onViewCreated runs or the first use throws UninitializedPropertyAccessException.
     */
    private lateinit var resultListener: ResultListener
    private lateinit var actionPointsType: ActionPointsType

    companion object {
        private const val IS_PASS = "IS_PASS"
        private const val IS_NEXT_LESSON_EXIST = "IS_NEXT_LESSON_EXIST"
        private const val CAN_REPEAT_LESSON = "CAN_REPEAT_LESSON"
        private const val CORRECT_ANSWERS_PERCENTAGE = "CORRECT_ANSWERS_PERCENTAGE"
        private const val HOW_MANY_MISTAKES = "HOW_MANY_MISTAKES"
        private const val IS_ALL_MISTAKES_CORRECTED = "IS_ALL_MISTAKES_CORRECTED"
        private const val ACTION_TYPE = "ACTION_TYPE"
        private const val TAG = "ResultPointsCard"

        /**
         * The enum is stored by its name so that onCreateView can rebuild it with valueOf; the
         * other values are plain primitives.
         */
        fun newInstance(
            listener: ResultListener,
            isPass: Boolean,
            actionType: ActionPointsType,
            correctAnswersPercentage: Int,
            howManyMistakes: Int,
            isAllMistakesCorrected: Boolean,
            isNextLessonExist: Boolean,
            canRepeatLesson: Boolean
        ): ResultPointsCardFragment {
            val fragment = ResultPointsCardFragment()
            fragment.setListener(listener)
            val args = Bundle().apply {
                putBoolean(IS_PASS, isPass)
                putString(ACTION_TYPE, actionType.name)
                putInt(HOW_MANY_MISTAKES, howManyMistakes)
                putInt(CORRECT_ANSWERS_PERCENTAGE, correctAnswersPercentage)
                putBoolean(IS_ALL_MISTAKES_CORRECTED, isAllMistakesCorrected)
                putBoolean(IS_NEXT_LESSON_EXIST, isNextLessonExist)
                putBoolean(CAN_REPEAT_LESSON, canRepeatLesson)
            }
            fragment.arguments = args
            return fragment
        }
    }

    fun setListener(listener: ResultListener) {
        resultListener = listener
    }

    override val screen: Screen = Screen.LESSON_RESULT_POINTS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The elvis defaults apply only when the whole Bundle is null; if the Bundle exists but a
        // key is missing, getBoolean gives false and getInt gives 0.
        isPass = arguments?.getBoolean(IS_PASS) ?: false
        isNextLessonExist = arguments?.getBoolean(IS_NEXT_LESSON_EXIST) ?: false
        canRepeatLesson = arguments?.getBoolean(CAN_REPEAT_LESSON) ?: false
        correctAnswersPercentage = arguments?.getInt(CORRECT_ANSWERS_PERCENTAGE) ?: 100
        howManyMistakes = arguments?.getInt(HOW_MANY_MISTAKES) ?: 0
        // With a Bundle that lacks this key, this yields false, not the true fallback.
        isAllMistakesCorrected = arguments?.getBoolean(IS_ALL_MISTAKES_CORRECTED) ?: true
        // Throws if ACTION_TYPE is absent, or if the stored name matches no ActionPointsType
        // constant.
        actionPointsType = ActionPointsType.valueOf(arguments?.getString(ACTION_TYPE)!!)
        // Inflate the layout for this fragment
        _binding = LessonResultPointsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view hierarchy, so binding must not be used after
        // this point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e(
            TAG,
            "onViewCreated: isPass: $isPass, actionPointsType: ${actionPointsType.name}, correctAnswersPercentage: $correctAnswersPercentage%, howManyMistakes: $howManyMistakes"
        )
        AlarmUtil.setupNextDayAlarm(requireContext())
        analytic.finishGameOrLesson()
        binding.close.setOnClickListener {
            resultListener.onCloseClick()
        }
        // The block starts once the view lifecycle reaches CREATED and is cancelled when the view
        // is destroyed, which keeps the suspend call in setupWinLayout from touching a dead
        // binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                if (isPass.not()) {
                    setupLooseLayout()
                    resultListener.playSound(Sound.FINISH_FAIL)
                    // This return leaves only the repeatOnLifecycle lambda, not onViewCreated.
                    return@repeatOnLifecycle
                } else {
                    setupWinLayout()
                    resultListener.playSound(Sound.FINISH_SUCCESS)
                }
            }
        }
    }

    /**
     * Fail layout: hides the score views and offers Repeat as the main action, with Close still
     * visible.
     */
    private fun setupLooseLayout() {
        binding.doYouNeedMoreHearts.setOnClickListener {
            resultListener.onNeedMoreHeartsClick()
        }
        // The extra-hearts offer is hidden when IS_DALDAFEN_PRO is set.
        binding.doYouNeedMoreHearts.visibility = if (IS_DALDAFEN_PRO) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.resultTitle.setText(R.string.you_failed)
        // Picks one of the two sad-face animations at random on each call.
        binding.resultAnimation.setAnimation(
            listOf(
                R.raw.l_face_cry,
                R.raw.l_face_sad_tear
            ).random()
        )
        binding.points.visibility = View.GONE
        binding.level.visibility = View.GONE
        binding.correctAnswersRate.visibility = View.GONE
        binding.confettiAnimation.visibility = View.GONE
        binding.info.visibility = View.VISIBLE
        binding.loseAnimation.visibility = View.VISIBLE
        binding.mainBtn.setText(R.string.repeat)
        binding.mainBtn.setOnClickListener {
            resultListener.onRepeatClick()
        }
        binding.close.visibility = View.VISIBLE
    }

    /**
     * Suspends because it reads the total points from dailyProgressRepository to work out the
     * displayed level.
     */
    private suspend fun setupWinLayout() {
        binding.doYouNeedMoreHearts.visibility = View.GONE
        binding.info.visibility = View.GONE
        binding.points.visibility = View.VISIBLE
        binding.level.visibility = View.VISIBLE
        binding.correctAnswersRate.visibility = View.VISIBLE
        binding.winAnimation.visibility = View.VISIBLE
        binding.confettiAnimation.visibility = View.VISIBLE
        binding.resultAnimation.setAnimation(
            listOf(
                R.raw.l_face_heart_eyes,
                R.raw.l_face_angel
            ).random()
        )
        binding.resultTitle.setText(R.string.you_passed)
        binding.points.text =
            getString(
                R.string.plus_pts_number,
                actionPointsType.points
            )
        binding.level.text =
            getString(
                R.string.level_n,
                getLevel(dailyProgressRepository.getPoints())
            )
        // With zero mistakes, 100% is shown whatever the stored percentage is. Otherwise a full
        // correction shows the corrected-all text. For example, 3 mistakes not all corrected with
        // a percentage of 70 shows "70%".
        binding.correctAnswersRate.text =
            (if (howManyMistakes == 0) {
                getString(R.string.percent_of_correct_answers, "100%")
            } else if (isAllMistakesCorrected) {
                getString(R.string.you_corrected_all_the_mistakes)
            } else {
                getString(
                    R.string.percent_of_correct_answers,
                    correctAnswersPercentage.toString() + "%"
                )
            })
        // The branches are checked in order, comparing stored day values with today's. The first
        // pass of a day writes today's marker, so later passes that day skip this branch. Close is
        // hidden so that the only way on is through Next.
        if (preferences.lastDateWhenFinishedGameOrLesson != getDayFromDate(Date())) {
            Log.e(TAG, "setupWinLayout: 1")
            preferences.lastDateWhenFinishedGameOrLesson = getDayFromDate(Date())
            binding.mainBtn.setText(R.string.next)
            binding.mainBtn.setOnClickListener {
                resultListener.showStreakScreen()
            }
            binding.close.visibility = View.GONE
        } else if (preferences.lastDateWhenFullDailyGoalScreenShown != getDayFromDate(
                Date()
            )
        ) {
            Log.e(TAG, "setupWinLayout: 2")
            binding.mainBtn.setText(R.string.next)
            binding.mainBtn.setOnClickListener {
                resultListener.showDailyGoalScreen()
            }
            binding.close.visibility = View.GONE
        } else if (isNextLessonExist) {
            Log.e(TAG, "setupWinLayout: 3")
            binding.mainBtn.setText(R.string.next_lesson)
            binding.mainBtn.setOnClickListener {
                resultListener.onNextTestClick()
            }
        } else if (canRepeatLesson) {
            Log.e(TAG, "setupWinLayout: 4")
            binding.mainBtn.setText(R.string.repeat)
            binding.mainBtn.setOnClickListener {
                resultListener.onRepeatClick()
            }
        } else {
            Log.e(TAG, "setupWinLayout: 5")
            binding.close.visibility = View.GONE
            binding.mainBtn.setText(R.string.close)
            binding.mainBtn.setOnClickListener {
                resultListener.onCloseClick()
            }
        }
    }
}
