/*
 * Shows a semester-test grammar card where the learner fills gaps in a sentence by tapping answer
 * buttons, using a TestLineHelper built from the current data model's grammar question.
 * onViewCreated creates the helper and then calls setUpView. setUpView shows either one main row
 * or an upper and a lower row, shuffles each answer group and wires its buttons through
 * setUpAnswer. Each click checks its text against the helper's correct answer for that row. Two
 * flags hold progress between clicks, so a two-row card completes only after both rows are
 * answered correctly.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.TestLineHelper
import org.daldafen.utils.animateAnswerColor
import org.daldafen.utils.analytics.Screen

@AndroidEntryPoint(BaseLessonCardFragment::class)
class SemesterTestGrammarCardFragment : Hilt_SemesterTestGrammarCardFragment() {

    override val layoutId: Int = R.layout.semester_test_card_choose_item
    override val currentScreen: Screen = Screen.SEMESTER_TEST_MISSING_WORD
    /**
     * Answer clicks move the card on instead of a Next button, so onNextButtonClick below does
     * nothing.
     */
    override val isNeedNextButton: Boolean = false

    /**
     * Stays null until onViewCreated builds it, and setUpView returns early while it is still
     * null.
     */
    private var testLineHelper: TestLineHelper? = null
    /**
     * Set by a correct click in row 1 and in row 2. onLineCompleted fires for the two-row layout
     * only once both are true.
     */
    private var isFirstAnswerCorrect = false
    private var isSecondAnswerCorrect = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        testLineHelper = TestLineHelper(viewModel.currentDataModel.grammar?.grammarQuestion)
        showMainSentence(testLineHelper!!.sentence, 0, inputQuestion = true)
        requireView().findViewById<TextView>(R.id.bottom_skip_button).visibility = View.GONE
        // Reset on every view creation so flags left from an earlier view of this fragment don't
        // count toward completion.
        isFirstAnswerCorrect = false
        isSecondAnswerCorrect = false
        setUpView()
        isViewCreated = true
    }

    private fun setUpView() {
        if (testLineHelper == null) return
        val helper: TestLineHelper = testLineHelper!!
        if (helper.answers.size == 1) { // в этом задании только центральная часть
            requireView().findViewById<LinearLayout>(R.id.main_line).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.first_line).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.second_line).visibility = View.GONE

            val answers: List<String> =
                getShuffledAnswers(helper.answers[0]!!)
            setUpAnswer(answers[0], requireView().findViewById(R.id.answer_main_1), index = 0)
            setUpAnswer(answers[1], requireView().findViewById(R.id.answer_main_2), index = 0)
            if (answers.size == 3) { // три варианта ответа
                setUpAnswer(answers[2], requireView().findViewById(R.id.answer_main_3), index = 0)
            } else { // оставить 3 кнопки, но сделать одну невидимой
                requireView().findViewById<CardView>(R.id.answer_main_3_container).visibility =
                    View.GONE
            }
        } else { // в этом задании все три части
            requireView().findViewById<LinearLayout>(R.id.main_line).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.first_line).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.second_line).visibility = View.VISIBLE

            // выставляем верхний ряд
            var answers: List<String> =
                getShuffledAnswers(helper.answers[0]!!)
            setUpAnswer(answers[0], requireView().findViewById(R.id.answer_1), 1)
            setUpAnswer(answers[1], requireView().findViewById(R.id.answer_2), 1)
            if (answers.size == 3) { // три варианта ответа
                requireView().findViewById<CardView>(R.id.answer_3_container).visibility =
                    View.VISIBLE
                setUpAnswer(answers[2], requireView().findViewById(R.id.answer_3), 1)
            } else { // оставить 3 кнопки, но сделать одну невидимой
                requireView().findViewById<CardView>(R.id.answer_3_container).visibility =
                    View.GONE
            }

            // выставляем нижний ряд
            answers =
                getShuffledAnswers(helper.answers[1]!!)
            setUpAnswer(answers[0], requireView().findViewById(R.id.answer_4), 2)
            setUpAnswer(answers[1], requireView().findViewById(R.id.answer_5), 2)
            if (answers.size == 3) { // три варианта ответа
                requireView().findViewById<CardView>(R.id.answer_6_container).visibility =
                    View.VISIBLE
                setUpAnswer(answers[2], requireView().findViewById(R.id.answer_6), 2)
            } else { // оставить 3 кнопки, но сделать одну невидимой
                requireView().findViewById<CardView>(R.id.answer_6_container).visibility = View.GONE
            }
        }
        testLineHelper?.selectedAnswer1 = testLineHelper?.selectedAnswer2
        val sentenceText = requireView().findViewById<TextView>(R.id.main_sentence)
        // Parsed as HTML, so tags inside sentenceWithChosenAnswer become styled text rather than
        // literal characters.
        sentenceText.text = Html.fromHtml(helper.sentenceWithChosenAnswer)
    }

    // перемешивает, пока правильный ответ не окажется на позиции, отличной от прошлой
    private fun getShuffledAnswers(answers: MutableList<String>): List<String> {
        // Shuffles in place, so the list stored in the helper is reordered as well as the returned
        // one.
        answers.shuffle()
        // Example: the stored position is 1 and the shuffle gives [b, a, c] with correctAnswer1
        // "a", so it reshuffles. The size check skips this test when the list is too short for the
        // stored position, such as position 2 with two answers.
        if (answers.size > viewModel.lastCorrectAnswerPosition
            && answers[viewModel.lastCorrectAnswerPosition] == testLineHelper?.correctAnswer1
        ) {
            return getShuffledAnswers(answers)
        } else {
            val correctAnswer = testLineHelper?.correctAnswer1
            // Stores the correct answer's new index in the view model for the next call. Any case
            // that matches neither of the first two slots, including a correct answer absent from
            // the list, is recorded as 2.
            viewModel.lastCorrectAnswerPosition = when (correctAnswer) {
                answers[0] -> 0
                answers[1] -> 1
                else -> 2
            }
            return answers
        }
    }

    /**
     * The index picks the row: 0 is the main row and 1 the upper row, both checked against
     * correctAnswer1; 2 is the lower row, checked against correctAnswer2.
     */
    private fun setUpAnswer(userAnswer: String, button: TextView, index: Int) {
        button.text = userAnswer
        button.visibility = View.VISIBLE
        button.setOnClickListener {
            val correctAnswer = if (index != 2) testLineHelper?.correctAnswer1 else testLineHelper?.correctAnswer2
            if (userAnswer == correctAnswer) {
                if (index == 1) {
                    isFirstAnswerCorrect = true
                }
                if (index == 2) {
                    isSecondAnswerCorrect = true
                }
                // Locking the whole row after a correct pick means each row can be answered
                // correctly only once.
                setAnswersNotClickable(index)
                animateAnswerColor(requireContext(), button, true)
                // `&&` binds tighter than `||`. A correct main-row click completes at once. In the
                // two-row layout, the first correct row only sets its flag, and whichever row is
                // solved last triggers onLineCompleted.
                if (index == 0 || isFirstAnswerCorrect && isSecondAnswerCorrect) {
                    onLineCompleted(correctAnswer, userAnswer)
                }
            } else {
                // Only the tapped wrong button is disabled. Its siblings stay clickable unless
                // onWrongAnswer returns true, which locks the row.
                button.isClickable = false
                animateAnswerColor(requireContext(), button, false)
                if (onWrongAnswer(correctAnswer, userAnswer)) {
                    setAnswersNotClickable(index)
                }
            }
        }
    }

    /**
     * Maps a row index to its three button ids; any other index returns without changing anything.
     * `view?.` turns the call into a no-op once the view is gone.
     */
    private fun setAnswersNotClickable(index: Int) {
        val answers = when (index) {
            0 -> listOf(R.id.answer_main_1, R.id.answer_main_2, R.id.answer_main_3)
            1 -> listOf(R.id.answer_1, R.id.answer_2, R.id.answer_3)
            2 -> listOf(R.id.answer_4, R.id.answer_5, R.id.answer_6)
            else -> return
        }
        for (id in answers) {
            view?.findViewById<TextView>(id)?.isClickable = false
        }
    }

    override fun onNextButtonClick() { /* do nothing */ }

    companion object {

        /**
         * Builds the fragment through the base class's factory, passing the lesson type along.
         */
        fun newInstance(lessonType: LessonType) =
            BaseLessonCardFragment.newInstance(SemesterTestGrammarCardFragment(), lessonType)

        private const val TAG = "SemesterTestMissingWordCardFragment"
    }
}
