/*
 * Shows a grammar exercise card where the learner picks words to fix a sentence, either from one
 * row of options or from two rows that must both be answered. onViewCreated builds a
 * TestLineHelper from the current grammar question, renders the sentence and calls setUpView,
 * which picks the layout, shuffles each option list with getShuffledAnswers and wires every option
 * through setUpAnswer. Click handlers lock a row once it is answered and report correctAnswer or
 * wrongAnswer to the base card, while the view model's setAnswersClickable event unlocks all three
 * rows again. The two correctness flags are shared by the two-row click handlers and are reset
 * each time the view is created.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import dagger.hilt.android.AndroidEntryPoint

import com.draritro.english_words.databinding.LessonFixMistakeGrammarCardBinding

import org.daldafen.data.model.types.CardSelection
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.TestLineHelper
import org.daldafen.utils.TestLineHelper.AnswerColor
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.animateCardColor

@AndroidEntryPoint(BaseLessonCardFragment::class)
class FixMistakeGrammarCardFragment : Hilt_FixMistakeGrammarCardFragment() {
    private var _binding: LessonFixMistakeGrammarCardBinding? = null
    private val binding get() = _binding!!
    override val currentScreen = Screen.FIX_MISTAKE_GRAMMAR

    /**
     * The card moves on through its answer callbacks, so no Next button is requested.
     */
    override var isNeedNextButton = false

    private var testLineHelper: TestLineHelper? = null

    /**
     * Set by correct clicks in rows 1 and 2; the two-row card reports success only once both are
     * true, so both must be reset before setUpView wires the clicks.
     */
    private var isFirstAnswerCorrect = false
    private var isSecondAnswerCorrect = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LessonFixMistakeGrammarCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setAnswersClickable.observe(viewLifecycleOwner) {
            // The event is consumed once, so a null or already handled event leaves the rows
            // locked.
            it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            setAnswersClickable(0, true)
            setAnswersClickable(1, true)
            setAnswersClickable(2, true)
        }

        // The grammar question must be present; the non-null assertion throws if it is missing.
        testLineHelper = TestLineHelper(
            viewModel.currentDataModel.grammar?.getQuestion(preferences.languageVariant)!!
        )
        showMainSentence(
            binding.mainContainer, testLineHelper!!.sentence, null, true
        )

        binding.bottomSkipButton.setVisibility(View.GONE)

        isFirstAnswerCorrect = false
        isSecondAnswerCorrect = false
        setUpView()

        isViewCreated = true
    }

    // Reshuffles until the correct answer is not at the same position as in the previous card
    private fun getShuffledAnswers(answers: MutableList<String>): MutableList<String> {
        answers.shuffle()
        // Example: if lastCorrectAnswerPosition is 1 and the shuffle gives [b, correct, a], it
        // shuffles again. The size check keeps a stored index past the end of a shorter list from
        // being read. The check compares against correctAnswer1, even for the second row.
        if (answers.size > viewModel.lastCorrectAnswerPosition
            && answers[viewModel.lastCorrectAnswerPosition] == testLineHelper?.correctAnswer1
        )
            return getShuffledAnswers(answers)

        // Only indices 0 and 1 are matched explicitly; any other position is stored as 2. The
        // stored value steers the next shuffle, on this card or the next.
        val correctAnswerPosition = when (testLineHelper?.correctAnswer1) {
            answers[0] -> 0
            answers[1] -> 1
            else -> 2
        }
        viewModel.lastCorrectAnswerPosition = correctAnswerPosition
        return answers
    }

    /**
     * Row 0 is the single-row layout and rows 1 and 2 form the two-row layout; any other value
     * changes nothing.
     */
    private fun setAnswersClickable(line: Int, isClickable: Boolean) {
        when (line) {
            0 -> {
                binding.answerMain1.isClickable = isClickable
                binding.answerMain2.isClickable = isClickable
                binding.answerMain3.isClickable = isClickable
            }
            1 -> {
                binding.answer1.isClickable = isClickable
                binding.answer2.isClickable = isClickable
                binding.answer3.isClickable = isClickable
            }
            2 -> {
                binding.answer4.isClickable = isClickable
                binding.answer5.isClickable = isClickable
                binding.answer6.isClickable = isClickable
            }
        }
    }

    private fun setUpAnswer(userAnswer: String, textView: TextView, line: Int) {
        textView.text = userAnswer
        textView.visibility = View.VISIBLE
        textView.setOnClickListener {
            // Row 2 is checked against the second correct answer, and rows 0 and 1 against the
            // first.
            val correctAnswer = when (line) {
                2 -> testLineHelper?.correctAnswer2
                else -> testLineHelper?.correctAnswer1
            }
            if (userAnswer == correctAnswer) {
                if (line == 1) {
                    isFirstAnswerCorrect = true
                }
                if (line == 2) {
                    isSecondAnswerCorrect = true
                }
                // Only the answered row is locked, so the other row of a two-row card stays open
                // until it is answered too.
                setAnswersClickable(line, false)
                animateCardColor(requireContext(), textView, CardSelection.CORRECT_ANSWER)
                // Example: a correct pick in row 1 and then in row 2 calls correctAnswer once,
                // with the row 2 text; in the single-row layout one correct pick is enough.
                if (line == 0 || isFirstAnswerCorrect && isSecondAnswerCorrect) {
                    correctAnswer(userAnswer)
                }
            } else {
                // A wrong pick is reported at once and locks the whole row, so a second guess is
                // only possible after setAnswersClickable unlocks it.
                textView.isClickable = false
                animateCardColor(requireContext(), textView, CardSelection.WRONG_ANSWER)
                wrongAnswer(userAnswer)
                setAnswersClickable(line, false)
            }
        }
    }

    private fun setUpView() {
        testLineHelper?.let { testLineHelper ->
            if (testLineHelper.answers.size == 1) {
                binding.mainLine.visibility = View.VISIBLE
                binding.firstLine.visibility = View.GONE
                binding.secondLine.visibility = View.GONE

                val answers = getShuffledAnswers(testLineHelper.answers[0])
                val answer1 = answers[0]
                setUpAnswer(answer1, binding.answerMain1, 0)
                val answer2 = answers[1]
                setUpAnswer(answer2, binding.answerMain2, 0)
                // A two-option list hides the third slot; options after the third are never shown.
                if (answers.size == 3) {
                    val answer3 = answers[2]
                    setUpAnswer(answer3, binding.answerMain3, 0)
                } else {
                    binding.answerMain3Container.visibility = View.GONE
                }
            } else {
                binding.mainLine.visibility = View.GONE
                binding.firstLine.visibility = View.VISIBLE
                binding.secondLine.visibility = View.VISIBLE

                val answers1 = getShuffledAnswers(testLineHelper.answers[0])
                val answer1 = answers1[0]
                setUpAnswer(answer1, binding.answer1, 1)
                val answer2 = answers1[1]
                setUpAnswer(answer2, binding.answer2, 1)
                if (answers1.size == 3) {
                    binding.answer3Container.visibility = View.VISIBLE
                    val answer3 = answers1[2]
                    setUpAnswer(answer3, binding.answer3, 1)
                } else {
                    binding.answer3Container.visibility = View.GONE
                }

                val answers2 = getShuffledAnswers(testLineHelper.answers[1])
                val answer4 = answers2[0]
                setUpAnswer(answer4, binding.answer4, 2)
                val answer5 = answers2[1]
                setUpAnswer(answer5, binding.answer5, 2)
                if (answers2.size == 3) {
                    binding.answer6Container.visibility = View.VISIBLE
                    val answer6 = answers2[2]
                    setUpAnswer(answer6, binding.answer6, 2)
                } else {
                    binding.answer6Container.visibility = View.GONE
                }
            }

            testLineHelper.selectedAnswer1 = testLineHelper.selectedAnswer2!!

            val sentenceWithSelectedAnswer = testLineHelper.getSentenceWithSelectedAnswer(
                AnswerColor.RED
            )

            // This replaces the plain sentence drawn by showMainSentence with HTML from the
            // helper, with the selected answer marked in red.
            binding.mainContainer.mainSentence.text = Html.fromHtml(sentenceWithSelectedAnswer)
        }
    }

    companion object {
        private const val TAG = "FixMistakeGrammarCardFragment"
        fun newInstance(lessonType: LessonType) =
            newInstance(FixMistakeGrammarCardFragment(), lessonType)
    }
}
