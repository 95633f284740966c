/*
 * Runs a short multiple-choice learning-style quiz in a RecyclerView and passes the outcome to the
 * hosting activity. When the view is created, a fixed bank of questions built from string
 * resources is shuffled and cut down to HOW_MANY_LEARNING_STYLE_QUESTIONS. setUpTest then creates
 * the adapter, and the questions are handed to it. Each answer the adapter reports adds one to
 * progress and moves the progress bar. After the last answer, the fragment waits briefly and calls
 * onTestResultStart on the listener. The listener is captured in onAttach and must be in place
 * before the view exists.
 */
package org.daldafen.ui.learningStyle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentLearningStyleTestBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.daldafen.data.model.types.LearningStyleQuestion
import org.daldafen.utils.HOW_MANY_LEARNING_STYLE_QUESTIONS
import org.daldafen.utils.analytics.Screen
import org.daldafen.widget.ProgressBarLinearView
import org.daldafen.ui.common.BaseFragment

/**
 * The generated Hilt_LearningStyleTestFragment superclass extends BaseFragment, which is where the
 * overridden screen property comes from.
 */
@AndroidEntryPoint(BaseFragment::class)
class LearningStyleTestFragment : Hilt_LearningStyleTestFragment() {

    /**
     * Set only in onAttach. Every callback and the back button reach the host through it, so they
     * must not run before attach.
     */
    private lateinit var learningStyleTestListener: LearningStyleTestListener

    private var _binding: FragmentLearningStyleTestBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var learningStyleTestAdapter: LearningStyleTestAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Counts answered questions. It is reset to 0 each time the view is created, so a recreated
     * view starts the quiz over.
     */
    var progress = 0

    /**
     * Must run before swapItems, because it is the only place the lateinit adapter and layout
     * manager are assigned. size is the number of questions actually shown.
     */
    private fun setUpTest(size: Int) {
        // The lambda runs once per answered question and returns true when the test is finished.
        // For example, with size 5, the fourth answer gives progress 4 and returns false, and the
        // fifth gives 5 and returns true.
        learningStyleTestAdapter = LearningStyleTestAdapter(requireContext()) {
            learningStyleTestListener.vibrate()
            progress++
            binding.progressBar.updateProgress(progress, true, progress)
            if (progress >= size) {
                // Show the result after a short pause once the last question is answered
                viewLifecycleOwner.lifecycleScope.launch {
                    // The coroutine is tied to the view lifecycle, so if the view is destroyed
                    // during the pause, onTestResultStart is not called.
                    delay(500)
                    learningStyleTestListener.onTestResultStart(it)
                }
                true
            } else {
                // Brings adapter position 0 back to the edge of the list before the next question.
                // The list is laid out in reverse, as set below.
                layoutManager.scrollToPositionWithOffset(0, 0)
                false
            }
        }
        // reverseLayout is true, so position 0 is laid out at the bottom and later items stack
        // above it.
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        layoutManager.stackFromEnd = false
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = learningStyleTestAdapter
    }

    /**
     * Identifies this fragment's screen for analytics.
     */
    override val screen = Screen.LEARNING_STYLE_TEST

    /**
     * Builds the full bank of 19 questions on every call. Each question has its text and one
     * option each for visual, auditory and kinesthetic, with the last two arguments null.
     * getString needs an attached context, so call this only while the fragment is attached.
     */
    fun getLearningStyleTest(): List<LearningStyleQuestion> = arrayListOf(
        LearningStyleQuestion(
            getString(R.string.learning_style_1),
            getString(R.string.learning_style_1_visual),
            getString(R.string.learning_style_1_auditory),
            getString(R.string.learning_style_1_kinesthetic),
            null,
            null
        ),
        LearningStyleQuestion(
            getString(R.string.learning_style_2),
            getString(R.string.learning_style_2_visual),
            getString(R.string.learning_style_2_auditory),
            getString(R.string.learning_style_2_kinesthetic),
            null,
            null
        ),
        LearningStyleQuestion(
            getString(R.string.learning_style_3),
            getString(R.string.learning_style_3_visual),
            getString(R.string.learning_style_3_auditory),
            getString(R.string.learning_style_3_kinesthetic),
            null,
            null
        ),
        LearningStyleQuestion(
            getString(R.string.learning_style_4),
            getString(R.string.learning_style_4_visual),
            getString(R.string.learning_style_4_auditory),
            getString(R.string.learning_style_4_kinesthetic),
            null,
            null
        ),
        LearningStyleQuestion(
            getString(R.string.learning_style_5),
            getString(R.string.learning_style_5_visual),
            getString(R.string.learning_style_5_auditory),
            getString(R.string.learning_style_5_kinesthetic),
            null,
            null
        ),
        LearningStyleQuestion(
            getString(R.string.learning_style_6),
            getString(R.string.learning_style_6_visual),
            getString(R.string.learning_style_6_auditory),
            getString(R.string.learning_style_6_kinesthetic),
            null,
            null
        ),
        LearningStyleQuestion(
            getString(R.string.learning_style_7),
            getString(R.string.learning_style_7_visual),
            getString(R.string.learning_style_7_auditory),
            getString(R.string.learning_style_7_kinesthetic),
            null,
            null
        ),
        LearningStyleQuestion(
            getString(R.string.learning_style_8),
            getString(R.string.learning_style_8_visual),
            getString(R.string.learning_style_8_auditory),
            getString(R.string.learning_style_8_kinesthetic),
            null,
            null
        ),
        LearningStyleQuestion(
            getString(R.string.learning_style_9),
            getString(R.string.learning_style_9_visual),
            getString(R.string.learning_style_9_auditory),
            getString(R.string.learning_style_9_kinesthetic),
            null,
            null
        ),
        LearningStyleQuestion(
            getString(R.string.learning_style_10),
            getString(R.string.learning_style_10_visual),
            getString(R.string.learning_style_10_auditory),
            getString(R.string.learning_style_10_kinesthetic),
            null,
            null
        ),
        LearningStyleQuestion(
            getString(R.string.learning_style_11),
            getString(R.string.learning_style_11_visual),
            getString(R.string.learning_style_11_auditory),
            getString(R.string.learning_style_11_kinesthetic),
            null,
            null
        ),
        LearningStyleQuestion(
            getString(R.string.learning_style_12),
            getString(R.string.learning_style_12_visual),
            getString(R.string.learning_style_12_auditory),
            getString(R.string.learning_style_12_kinesthetic),
            null,
            null
        ),
        LearningStyleQuestion(
            getString(R.string.learning_style_13),
            getString(R.string.learning_style_13_visual),
            getString(R.string.learning_style_13_auditory),
            getString(R.string.learning_style_13_kinesthetic),
            null,
            null
        ),
        LearningStyleQuestion(
            getString(R.string.learning_style_14),
            getString(R.string.learning_style_14_visual),
            getString(R.string.learning_style_14_auditory),
            getString(R.string.learning_style_14_kinesthetic),
            null,
            null
        ),
        LearningStyleQuestion(
            getString(R.string.learning_style_15),
            getString(R.string.learning_style_15_visual),
            getString(R.string.learning_style_15_auditory),
            getString(R.string.learning_style_15_kinesthetic),
            null,
            null
        ),
        LearningStyleQuestion(
            getString(R.string.learning_style_16),
            getString(R.string.learning_style_16_visual),
            getString(R.string.learning_style_16_auditory),
            getString(R.string.learning_style_16_kinesthetic),
            null,
            null
        ),
        LearningStyleQuestion(
            getString(R.string.learning_style_17),
            getString(R.string.learning_style_17_visual),
            getString(R.string.learning_style_17_auditory),
            getString(R.string.learning_style_17_kinesthetic),
            null,
            null
        ),
        LearningStyleQuestion(
            getString(R.string.learning_style_18),
            getString(R.string.learning_style_18_visual),
            getString(R.string.learning_style_18_auditory),
            getString(R.string.learning_style_18_kinesthetic),
            null,
            null
        ),
        LearningStyleQuestion(
            getString(R.string.learning_style_19),
            getString(R.string.learning_style_19_visual),
            getString(R.string.learning_style_19_auditory),
            getString(R.string.learning_style_19_kinesthetic),
            null,
            null
        ),
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LearningStyleTestListener) {
            learningStyleTestListener = context
        } else {
            // A host that does not implement the listener fails immediately at attach time, rather
            // than later at the first callback.
            throw ClassCastException("$context must implement LearningStyleTestListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentLearningStyleTestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.root.setOnClickListener { learningStyleTestListener.back() }
        // Runs in the view lifecycle scope, so the setup is cancelled if the view goes away first.
        viewLifecycleOwner.lifecycleScope.launch {
            // list is null only when the fragment has no context. In that case the else branch
            // sends the user back.
            val list = context?.let {
                val shuffled = getLearningStyleTest().shuffled()
                // HOW_MANY_LEARNING_STYLE_QUESTIONS must be between 0 and 19. A larger value makes
                // subList throw IndexOutOfBoundsException. Shuffling first means each run shows a
                // different subset in a different order.
                shuffled.subList(0, HOW_MANY_LEARNING_STYLE_QUESTIONS)
            }

            if (list != null) {
                // The bar's maximum equals the number of questions shown, so the final answer
                // fills it.
                binding.progressBar.max = list.size
                progress = 0
                binding.progressBar.updateProgress(progress, true, 0)
                setUpTest(list.size)
                // Hands the trimmed question list to the adapter that setUpTest just created. The
                // order of these calls matters, because calling swapItems earlier would hit an
                // uninitialized adapter.
                learningStyleTestAdapter.swapItems(list)
            } else {
                // Without a context the quiz cannot be built, so control returns to the host.
                learningStyleTestListener.back()
            }
        }
    }

    companion object {
        private const val TAG = "LearningStyleTestFragment"

        /**
         * Takes no arguments, so every instance starts with the same empty state.
         */
        fun newInstance() = LearningStyleTestFragment()
    }
}
