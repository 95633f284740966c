/*
 * Runs a grammar quiz screen. It shows questions in a reversed vertical list through
 * GrammarTestAdapter, counts correct answers toward a round target read from remote config, and
 * takes away a life on each wrong answer. The host activity must implement GrammarTestListener,
 * which supplies navigation, sounds, vibration, progress updates and the result screen. Question
 * data comes in through resetData; if no questions are stored, or the list is empty, onViewCreated
 * calls back(). The adapter's answer callback drives userAnswer, which updates the shared
 * progress, streak and life counters and starts the result screen after 500 ms once lives reach
 * zero or progress reaches the target.
 */
package org.daldafen.ui.lesson.grammar.test

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentGrammarTestBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.daldafen.data.model.room.AdditionalWord
import org.daldafen.data.model.room.GrammarSingleQuestion
import org.daldafen.data.model.types.BugType
import org.daldafen.data.model.types.Grammar
import org.daldafen.data.model.types.Sound
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.dialog.center.BugReportCenterDialog
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonDataModel
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_GRAMMAR_TEST
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_SEMESTER_TEST_GRAMMAR
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.getLocalisedResource
import org.daldafen.utils.analytics.Screen
import org.daldafen.widget.wordHint.WordHintHelper
import org.daldafen.widget.wordHint.WordHintView
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class GrammarTestFragment : Hilt_GrammarTestFragment() {

    /**
     * Read from the arguments in onCreate; in the shown code its only use is its string form
     * inside bug reports.
     */
    private lateinit var grammarCode: List<String>
    private lateinit var grammarTestType: GrammarTestType
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentGrammarTestBinding? = null
    private val binding get() = _binding!!
    /**
     * Built once by setUpTest and kept across view recreation, so it outlives each RecyclerView it
     * is attached to.
     */
    private var grammarTestAdapter: GrammarTestAdapter? = null
    /**
     * Counts correct answers only; wrong answers never advance it, and userAnswer compares it
     * against howManyRoundsInGrammarTest to end the test.
     */
    var progress = 0
    /**
     * Lazy because grammarTestType is only set in onCreate; the first read happens in
     * onViewCreated, after that assignment.
     */
    private val howManyRoundsInGrammarTest: Int by lazy {
        getRemoteValue(if (grammarTestType == GrammarTestType.SEMESTER_TEST) HOW_MANY_ROUNDS_IN_SEMESTER_TEST_GRAMMAR else HOW_MANY_ROUNDS_IN_GRAMMAR_TEST)
    }
    private var correctAnswersInRow = 0
    /**
     * Lives count down from here to 0, so a pro user may make three wrong answers before the
     * fourth ends the test, others two before the third.
     */
    private val maxLife = if (IS_DALDAFEN_PRO) 4 else 3
    private var life = maxLife
    private lateinit var grammarTestListener: GrammarTestListener
    private var isRepeat = false
    private lateinit var wordHintHelper: WordHintHelper
    /**
     * Set by resetData so the first swapItems after new data gets true, then cleared so later view
     * recreations pass false.
     */
    private var isFirstOpen = false

    private var grammarQuestions: List<GrammarSingleQuestion>? = null
    private var allWordsCombinationsFromDb: List<AdditionalWord>? = null

    override val screen = Screen.GRAMMAR_TEST
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement GrammarTestListener, otherwise attaching fails at once with
        // ClassCastException.
        if (context is GrammarTestListener) {
            grammarTestListener = context
        } else throw ClassCastException("$context must implement GrammarListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments come from newInstance; missing ones throw NullPointerException, and an
        // unknown type name makes valueOf throw IllegalArgumentException.
        val arguments = arguments!!
        grammarCode = arguments.getStringArrayList(GRAMMAR_CODE)!!
        grammarTestType = GrammarTestType.valueOf(arguments.getString(GRAMMAR_TEST_TYPE)!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGrammarTestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the long-lived adapter lets the destroyed RecyclerView be released.
        binding.listView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val wordHintView = WordHintView(
            binding.mainContainer,
            binding.wordHintContainer,
            binding.wordHintCard,
            binding.wordHint,
            binding.wordHintTop
        )
        wordHintHelper = WordHintHelper(wordHintView)
        // Each touch listener returns false so the touch is not consumed and still reaches normal
        // handling, while any touch dismisses an open word hint.
        binding.root.setOnTouchListener { _, _ ->
            wordHintHelper.onAnythingTouchAroundWordHint()
            false
        }

        binding.listView.setOnTouchListener { _, _ ->
            wordHintHelper.onAnythingTouchAroundWordHint()
            false
        }

        binding.wordHintContainer.setOnTouchListener { _, _ ->
            wordHintHelper.onAnythingTouchAroundWordHint()
            false
        }

        setUpTest()
        binding.lessonTopBar.backButton.root.setOnClickListener { grammarTestListener.back() }

        binding.reportBug.setOnClickListener {
            activity?.supportFragmentManager?.let {
                BugReportCenterDialog(object : BugReportCenterDialog.BugReportDialogListener {
                    override fun reportBug(comment: String) {
                        context?.let {
                            // A context localised to the user's chosen language, so the reported
                            // language code follows app settings rather than the device locale.
                            val localizedContext = getLocalisedResource(it, preferences.userLanguage)
                            // The current and previous test texts fall back to empty when no
                            // adapter exists yet.
                            firestoreHelper.saveBugReportToCloud(
                                localizedContext.getString(R.string.language_code),
                                "type" to BugType.GRAMMAR.name,
                                "code" to "Grammar: $grammarCode",
                                "currentTest" to grammarTestAdapter?.currentTest.orEmpty(),
                                "previousTest" to grammarTestAdapter?.previousTest.orEmpty(),
                                "comment" to comment
                            )
                            Toast.makeText(it, it.getString(R.string.thanks_for_report_bug), Toast.LENGTH_SHORT).show()
                        }
                    }
                }).show(it, "report bug")
            }
        }

        // Switches the top bar from a heart counter to separate life icons; the fourth icon is
        // shown only when maxLife is 4.
        binding.lessonTopBar.heartIcon.visibility = View.GONE
        binding.lessonTopBar.currentNumberOfHearts.visibility = View.GONE
        binding.lessonTopBar.life1.visibility = View.VISIBLE
        binding.lessonTopBar.life2.visibility = View.VISIBLE
        binding.lessonTopBar.life3.visibility = View.VISIBLE
        if (maxLife == 4) binding.lessonTopBar.life4.visibility = View.VISIBLE
        binding.lessonTopBar.progressBar.max = howManyRoundsInGrammarTest
        // Pushes the current counters to the bar and host so a recreated view shows the ongoing
        // state, not zero.
        binding.lessonTopBar.progressBar.updateProgress(progress, true, correctAnswersInRow)
        grammarTestListener.updateProgress(progress)
        showAvailableLife()

        // Stored questions go to the adapter only when present and non-empty; null or empty data
        // leaves the screen through back().
        grammarQuestions?.let { grammarQuestions ->
            if (grammarQuestions.isNotEmpty()) {
                grammarTestAdapter?.swapItems(grammarQuestions, allWordsCombinationsFromDb!!, isFirstOpen)
                isFirstOpen = false
            } else grammarTestListener.back()
        } ?: grammarTestListener.back()
    }

    /**
     * Starts a new run without touching views: counters and lives are reset and the data is stored
     * for the next onViewCreated to pass to the adapter.
     */
    fun resetData(
        grammarQuestions: List<GrammarSingleQuestion>,
        allWordsCombinationsFromDb: List<AdditionalWord>,
        isRepeat: Boolean
    ) {
        isFirstOpen = true
        progress = 0
        correctAnswersInRow = 0
        life = maxLife
        this.isRepeat = isRepeat
        this.grammarQuestions = grammarQuestions
        this.allWordsCombinationsFromDb = allWordsCombinationsFromDb
    }

    private fun setTheory(grammarCode: String) {
        // Throws if the adapter passes an unknown grammar code. A topic counts as having theory
        // when layoutRes is positive or exactly -3 or -4.
        val grammar = Grammar.getGrammarByGrammarCode(grammarCode)!!
        val hasTheory = grammar.layoutRes > 0 || grammar.layoutRes == -3 || grammar.layoutRes == -4
        binding.theory.setOnClickListener {
            when {
                // The semester check comes first, so a semester test never opens theory even for a
                // topic that has it.
                grammarTestType == GrammarTestType.SEMESTER_TEST -> Toast.makeText(context, getString(R.string.no_theory_for_semester_test), Toast.LENGTH_SHORT).show()
                !hasTheory -> Toast.makeText(context, getString(R.string.no_theory_for_this_topic), Toast.LENGTH_SHORT).show()
                else -> grammarTestListener.showTheory(grammar)
            }
        }

        val text = grammar.getName(context)

        // The underline marks the title as a link only when tapping it opens theory, which
        // excludes semester tests.
        if (hasTheory) {
            if (grammarTestType == GrammarTestType.SEMESTER_TEST) {
                binding.theory.text = text
            } else {
                val spannableString = SpannableString(text)
                spannableString.setSpan(
                    UnderlineSpan(),
                    0,
                    text.length,
                    0
                )
                binding.theory.text = spannableString
            }
        } else {
            binding.theory.text = text
        }
        binding.theory.requestLayout()
    }

    private fun setUpTest() {
        if (grammarTestAdapter == null) {
            grammarTestAdapter = GrammarTestAdapter(
                requireContext(),
                preferences,
                grammarTestType,
                { grammarCode -> setTheory(grammarCode) },
                { grammarCode, isCorrect, question, wordId ->
                    userAnswer(
                        isCorrect,
                        wordId,
                        grammarCode,
                        question
                    )
                },
                { wordView, word ->
                    wordHintHelper.showWordHint(
                        requireActivity(),
                        wordView,
                        word
                    )
                }
            )
        }
        // Reverse layout draws position 0 at the bottom, and userAnswer scrolls back to position 0
        // after each answer.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        layoutManager.stackFromEnd = false
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = grammarTestAdapter
    }

    /**
     * A selected icon marks a lost life. For example, with maxLife 3 and life 2, life1 and life2
     * are unselected, life3 is selected, and life4 is selected but hidden. Values outside 0 to 4
     * leave the icons unchanged.
     */
    private fun showAvailableLife() {
        when (life) {
            0 -> {
                binding.lessonTopBar.life1.isSelected = true
                binding.lessonTopBar.life2.isSelected = true
                binding.lessonTopBar.life3.isSelected = true
                binding.lessonTopBar.life4.isSelected = true
            }
            1 -> {
                binding.lessonTopBar.life1.isSelected = false
                binding.lessonTopBar.life2.isSelected = true
                binding.lessonTopBar.life3.isSelected = true
                binding.lessonTopBar.life4.isSelected = true
            }
            2 -> {
                binding.lessonTopBar.life1.isSelected = false
                binding.lessonTopBar.life2.isSelected = false
                binding.lessonTopBar.life3.isSelected = true
                binding.lessonTopBar.life4.isSelected = true
            }
            3 -> {
                binding.lessonTopBar.life1.isSelected = false
                binding.lessonTopBar.life2.isSelected = false
                binding.lessonTopBar.life3.isSelected = false
                binding.lessonTopBar.life4.isSelected = true
            }
            4 -> {
                binding.lessonTopBar.life1.isSelected = false
                binding.lessonTopBar.life2.isSelected = false
                binding.lessonTopBar.life3.isSelected = false
                binding.lessonTopBar.life4.isSelected = false
            }
        }
    }

    /**
     * Returns true when the test has ended and the result screen is scheduled, false when the next
     * question should follow; the value goes back to the adapter's callback.
     */
    private fun userAnswer(isCorrectAnswer: Boolean, wordId: Int, grammarCode: String, question: String): Boolean {
        wordHintHelper.onAnythingTouchAroundWordHint()
        if (isCorrectAnswer) {
            grammarTestListener.playSoundCorrectAnswer()
            grammarTestListener.vibrate()
            correctAnswersInRow++
            progress++
        } else {
            // Saves the missed question off the main thread in a new scope, only when the
            // repository finds a question for wordId.
            CoroutineScope(Dispatchers.IO).launch {
                grammarSingleQuestionRepository.getGrammarSingleQuestion(wordId)?.let {
                    wrongAnswerRepository.addWrongAnswerIfNotExist(LessonDataModel(null, it, null, LessonCardType.GRAMMAR))
                }
            }

            analytic.grammarWrongAnswer(grammarCode, question)
            correctAnswersInRow = 0
            life--
            showAvailableLife()
            // A life-ending answer returns early, before the scroll and finish check, and reports
            // failure with life 0 after 500 ms.
            if (life == 0) {
                grammarTestListener.playSound(Sound.WRONG_ANSWER_FULL)
                binding.lessonTopBar.progressBar.updateProgress(progress, false, correctAnswersInRow)
                grammarTestListener.updateProgress(progress)
                Handler(Looper.getMainLooper()).postDelayed({ grammarTestListener.onTestResultStart(false, isRepeat, life) }, 500)
                return true
            } else {
                grammarTestListener.playSound(Sound.WRONG_ANSWER)
                grammarTestListener.vibrate()
            }
        }
        // Reached after a correct answer or a wrong one that leaves lives, so the bar shows the
        // new streak and the list returns to the newest item.
        binding.lessonTopBar.progressBar.updateProgress(progress, isCorrectAnswer, correctAnswersInRow)
        grammarTestListener.updateProgress(progress)
        layoutManager.scrollToPositionWithOffset(0, 0)
        // onTest finish
        if (progress >= howManyRoundsInGrammarTest) {
            // With a target of 10, the tenth correct answer raises progress to 10 and schedules
            // the success result with the remaining lives.
            Handler(Looper.getMainLooper()).postDelayed({ grammarTestListener.onTestResultStart(true, isRepeat, life) }, 500)
            return true
        }
        return false
    }

    companion object {
        private const val TAG = "GrammarTestFragment"
        private const val GRAMMAR_CODE = "grammar_code"
        private const val GRAMMAR_TEST_TYPE = "grammar_test_type"
        /**
         * The cast throws ClassCastException unless the caller passes an ArrayList. The type is
         * stored by name so onCreate can rebuild it with valueOf.
         */
        fun newInstance(grammarCode: List<String>, grammarTestType: GrammarTestType) =
            GrammarTestFragment().apply {
                arguments = Bundle().apply {
                    putString(GRAMMAR_TEST_TYPE, grammarTestType.name)
                    putStringArrayList(GRAMMAR_CODE, grammarCode as ArrayList<String>)
                }
            }
    }
}
