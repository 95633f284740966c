/*
 * Shows a sentence card where the learner picks which of three sentence pairs matches a prompt
 * given as text or as speech. onViewCreated first calls setupAnswers, which takes pairs 0 to 2 of
 * the current sentence, reshuffles them against viewModel.lastCorrectAnswerPosition and binds one
 * to each button. It then sets the prompt according to the card type. The right answer is the
 * first element of the main sentence pair, and every check compares it with a pair's first
 * element.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.lesson_sentence_card_choose_item.*
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.animateAnswerColor
import org.daldafen.utils.getWordImageRes

@AndroidEntryPoint(BaseLessonCardFragment::class)
class SentenceChooseTranslationCardFragment : Hilt_SentenceChooseTranslationCardFragment() {

    /**
     * Set in setUpAnswer to the button whose pair matches correctAnswer, so a wrong click can
     * highlight it; stays null if no pair matches.
     */
    private var correctAnswerButton: TextView? = null
    override val layoutId = R.layout.lesson_sentence_card_choose_item
    /**
     * Answers are taken by tapping the buttons, so no Next button is requested and
     * onNextButtonClick is empty.
     */
    override val isNeedNextButton: Boolean = false
    override val currentScreen = Screen.LESSON_SENTENCES_CHOOSE_TRANSLATION
    private var isAnswersActive = true

    /**
     * Read from viewModel on every access, so it follows currentDataModel; null when the sentence
     * or its main pair is null.
     */
    private val correctAnswer: String?
        get() = viewModel.currentDataModel.sentence?.mainSentencePair?.first

    // Reshuffles until the correct answer is not at the position it had on the previous card
    private fun getShuffledAnswers(answers: MutableList<Pair<String, String>>): List<Pair<String, String>> {
        answers.shuffle()
        // The size check keeps the index in range; e.g. with lastCorrectAnswerPosition 1 and the
        // correct pair shuffled to index 1, the list is shuffled again.
        if (answers.size > viewModel.lastCorrectAnswerPosition && answers[viewModel.lastCorrectAnswerPosition].first == correctAnswer) {
            return getShuffledAnswers(answers)
        }
        // Stores where the correct pair landed, for the next card's check: a match at index 1
        // stores 1, and any other case, including no match, stores 2.
        viewModel.lastCorrectAnswerPosition = when (correctAnswer) {
            answers[0].first -> 0
            answers[1].first -> 1
            else -> 2
        }
        return answers
    }

    private fun setAnswersNotClickable() {
        answer_1.isClickable = false
        answer_2.isClickable = false
        answer_3.isClickable = false
    }


    private fun setUpAnswer(thisSentence: Pair<String, String>, button: TextView) {
        // PL cards label buttons with the first element, the same side as correctAnswer; other
        // types show the second element, while matching still uses the first.
        button.text = if (viewModel.currentDataModel.cardType == LessonCardType.SENTENCES_CHOOSE_SENTENCE_PL) {
            thisSentence.first
        } else {
            thisSentence.second
        }

        // Recorded while binding, before any click, so the wrong-answer branch has a button to
        // highlight.
        if (correctAnswer == thisSentence.first) {
            correctAnswerButton = button
        }

        button.setOnClickListener {
            if (correctAnswer == thisSentence.first) {
                setAnswersNotClickable()
                requireContext().animateAnswerColor(button, true)
                onAnswerCorrect(correctAnswer, thisSentence.first)
            } else {
                // Only the wrong button is disabled, so another can be tried; the right one is
                // highlighted and all three locked only when shouldRevealCorrectAnswer returns
                // true.
                button.isClickable = false
                requireContext().animateAnswerColor(button, false)
                if (shouldRevealCorrectAnswer(correctAnswer, thisSentence.first)) {
                    requireContext().animateAnswerColor(correctAnswerButton, true)
                    setAnswersNotClickable()
                }
            }
        }
    }

    private fun setupAnswers() {
        isAnswersActive = true
        val answers: MutableList<Pair<String, String>> = ArrayList()
        // The !! needs a non-null sentence and non-null pairs for indexes 0 to 2; otherwise a
        // NullPointerException is thrown.
        answers.add(viewModel.currentDataModel.sentence?.getSentencePair(0)!!)
        answers.add(viewModel.currentDataModel.sentence?.getSentencePair(1)!!)
        answers.add(viewModel.currentDataModel.sentence?.getSentencePair(2)!!)

        val shuffledAnswers = getShuffledAnswers(answers)
        setUpAnswer(shuffledAnswers[0], answer_1)
        setUpAnswer(shuffledAnswers[1], answer_2)
        setUpAnswer(shuffledAnswers[2], answer_3)
    }

    override fun onNextButtonClick() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the prompt is set, so correctAnswerButton and the shuffled order are ready
        // first.
        setupAnswers()
        val imageRes = context.getWordImageRes(viewModel.currentDataModel.sentence?.imageName)
        when (viewModel.currentDataModel.cardType) {
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_PL -> {
                // The PL prompt is the second element of the main pair, while the buttons show
                // first elements.
                showMainSentence(viewModel.currentDataModel.sentence?.mainSentencePair?.second!!, imageRes, false)
                bottom_skip_button.visibility = View.GONE
            }
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_EN -> {
                showMainSentence(correctAnswer!!, imageRes, true)
                bottom_skip_button.visibility = View.GONE
            }
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_SOUND_EN -> {
                // The sound card shows no text prompt; the speaker plays the main text through
                // viewModel, and the skip button appears only when viewModel.showSkipSoundButton
                // is true.
                showBigSpeaker({ viewModel.speakMainTextInCurrentCard() }, R.string.sentence_lesson_choose_translation_sound_info)
                bottom_skip_button.visibility = if (viewModel.showSkipSoundButton) View.VISIBLE else View.GONE
                bottom_skip_button.setText(R.string.lesson_skip_sound)
                bottom_skip_button.setOnClickListener { viewModel.skipSoundCard() }
            }
        }

        // Set last, once answers and prompt are bound.
        isViewCreated = true
    }

    companion object {
        private const val TAG = "SentenceChooseTranslationCardFragment"

        fun newInstance(lessonType: LessonType): BaseLessonCardFragment {
            return newInstance(SentenceChooseTranslationCardFragment(), lessonType)
        }
    }

}
