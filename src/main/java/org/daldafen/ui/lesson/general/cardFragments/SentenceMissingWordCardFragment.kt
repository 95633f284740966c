/*
 * Shows a sentence with a missing word and two or three word choices taken from a TestLineHelper
 * built from the current sentence's en1 text. onViewCreated shows en1, creates the helper and then
 * calls setUpView. setUpView shuffles the first answer group, binds the buttons, hides the third
 * container when there are only two choices and puts the helper's sentenceWithChosenAnswer into
 * main_sentence as HTML. Clicks follow the same rules as the translation card: a correct pick
 * locks the buttons and calls onAnswerCorrect, and a wrong one disables itself and may reveal
 * correctAnswerButton.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.lesson_sentence_card_choose_item.*
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.TestLineHelper
import org.daldafen.utils.animateAnswerColor
import org.daldafen.utils.analytics.Screen

@AndroidEntryPoint(BaseLessonCardFragment::class)
class SentenceMissingWordCardFragment : Hilt_SentenceMissingWordCardFragment() {

    companion object {
        private const val TAG = "SentenceMissingWordCardFragment"

        fun newInstance(lessonType: LessonType): BaseLessonCardFragment {
            return newInstance(SentenceMissingWordCardFragment(), lessonType)
        }
    }

    private var correctAnswerButton: TextView? = null
    override val currentScreen = Screen.LESSON_SENTENCES_MISSING_WORD
    /**
     * Null until onViewCreated; while null, correctAnswer is null and setUpView does nothing.
     */
    private var testLineHelper: TestLineHelper? = null
    override val isNeedNextButton: Boolean = false
    override val layoutId = R.layout.lesson_sentence_card_choose_item

    private val correctAnswer: String?
        get() = testLineHelper?.correctAnswer1

    // Reshuffles until the correct answer is not at the position it had on the previous card
    private fun getShuffledAnswers(answers: MutableList<String>): MutableList<String> {
        answers.shuffle()
        // Compares plain strings; e.g. if the previous card's answer was at 0 and the correct word
        // is shuffled to 0, the list is shuffled again.
        if (answers.size > viewModel.lastCorrectAnswerPosition && answers[viewModel.lastCorrectAnswerPosition] == correctAnswer) {
            return getShuffledAnswers(answers)
        }
        // With two answers, any case not matched at index 0 or 1 stores 2.
        viewModel.lastCorrectAnswerPosition = when (correctAnswer) {
            answers[0] -> 0
            answers[1] -> 1
            else -> 2
        }
        return answers
    }

    private fun setAnswersNotClickable() {
        // Looks the buttons up through view with safe calls, so nothing happens once the view is
        // gone, and an id missing from the layout yields null and is skipped.
        view?.findViewById<TextView>(R.id.answer_0)?.isClickable = false
        view?.findViewById<TextView>(R.id.answer_1)?.isClickable = false
        view?.findViewById<TextView>(R.id.answer_2)?.isClickable = false
        view?.findViewById<TextView>(R.id.answer_3)?.isClickable = false
    }

    private fun setUpAnswer(answer: String, button: TextView) {
        button.text = answer
        button.visibility = View.VISIBLE
        if (answer == correctAnswer) {
            correctAnswerButton = button
        }
        button.setOnClickListener {
            if (answer == correctAnswer) {
                setAnswersNotClickable()
                requireContext().animateAnswerColor(button, true)
                onAnswerCorrect(correctAnswer, answer)
            } else {
                button.isClickable = false
                requireContext().animateAnswerColor(button, false)
                if (shouldRevealCorrectAnswer(correctAnswer, answer)) {
                    requireContext().animateAnswerColor(correctAnswerButton, true)
                    setAnswersNotClickable()
                }
            }
        }
    }

    private fun setUpView() {
        testLineHelper?.let { testLineHelper ->
            val shuffledAnswers = getShuffledAnswers(testLineHelper.answers[0] as MutableList<String>)
            setUpAnswer(shuffledAnswers[0], answer_1)
            setUpAnswer(shuffledAnswers[1], answer_2)
            // answer_3 is bound only when there are exactly three answers; with two, its container
            // is hidden and it keeps no listener.
            if (shuffledAnswers.size == 3) {
                setUpAnswer(shuffledAnswers[2], answer_3)
            } else {
                answer_3_container.visibility = View.GONE
            }
            testLineHelper.selectedAnswer1 = testLineHelper.selectedAnswer2
            // Html.fromHtml turns the markup in the helper's sentence into styled text.
            main_sentence.text = Html.fromHtml(testLineHelper.sentenceWithChosenAnswer)
        }
    }

    override fun onNextButtonClick() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws unless the current sentence and its en1 are non-null.
        showMainSentence(viewModel.currentDataModel.sentence?.en1!!, 0, true)
        bottom_skip_button.visibility = View.GONE
        // Created after showMainSentence and before setUpView, which reads the helper.
        testLineHelper = TestLineHelper(viewModel.currentDataModel.sentence?.en1)
        setUpView()
        isViewCreated = true
    }

}
