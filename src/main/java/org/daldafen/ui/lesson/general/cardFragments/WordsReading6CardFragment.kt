/*
 * Shows a multiple-choice word card with six options, one of them the current word. The card type
 * chosen in onViewCreated sets the prompt: a translation with an image, the English infinitive2,
 * or a speaker that reads the word aloud. It also sets isAnswerTextPl, which setUpAnswer reads
 * later to label each option. The options are built in a lifecycle coroutine from the lesson's
 * words, and are topped up from wordsRepository when too few remain. Each click compares the
 * option's infinitive2 with the current word's, and a correct answer or a last wrong attempt locks
 * all six options and updates the progress icon.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope

import com.draritro.english_words.R

import dagger.hilt.android.AndroidEntryPoint

import org.daldafen.data.model.room.Word
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.animateAnswerColor

@AndroidEntryPoint(BaseLessonCardFragment.Words::class)
class WordsReading6CardFragment : Hilt_WordsReading6CardFragment() {

    /**
     * Assigned in onViewCreated before the answer coroutine runs. True labels the options with
     * translation and false labels them with infinitive2, so the options are always in the other
     * language from a written prompt.
     */
    private var isAnswerTextPl = false
    /**
     * Never reassigned here, so isNeedNextButton() always returns false for this card.
     */
    private var isNeedNextButton = false
    @LayoutRes
    override val layoutId: Int = R.layout.lesson_words_card_reading_6

    override fun isNeedNextButton(): Boolean = isNeedNextButton
    override val currentScreen: Screen = Screen.LESSON_WORDS_READING_6

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup main
        when (viewModel.currentDataModel.cardType) {
            // Translation prompt with an image, without part of speech; the options then show
            // infinitive2.
            LessonCardType.WORDS_READING_6_PL -> {
                val imageRes = viewModel.currentDataModel.word!!.getImageRes(context)
                showMainWord(
                    word = viewModel.currentDataModel.word?.translation!!,
                    isCentered = false,
                    isPartOfSpeechVisible = false,
                    img = imageRes
                )

                // his own button for skip
                this.view!!.findViewById<TextView>(R.id.bottom_skip_button).visibility = View.INVISIBLE

                // setup answers
                isAnswerTextPl = false
            }
            // English infinitive2 prompt, centred with part of speech and no image; the options
            // then show translation.
            LessonCardType.WORDS_READING_6_EN -> {
                showMainWord(
                    word = viewModel.currentDataModel.word!!.infinitive2,
                    isCentered = true,
                    isPartOfSpeechVisible = true,
                    img = 0
                )

                // his own button for skip
                this.view!!.findViewById<TextView>(R.id.bottom_skip_button).visibility = View.INVISIBLE

                // setup answers
                isAnswerTextPl = true
            }
            // No written prompt here; tapping the shining speaker speaks the card's main text, and
            // the options show translation.
            LessonCardType.WORDS_READING_6_SOUND_EN -> {
                // setup main
                showBigSpeaker(
                    resId = R.string.word_lesson_reading_sound_info,
                    isShiningEffect = true
                ) {
                    viewModel.speakMainTextInCurrentCard()
                }

                // setup answers
                isAnswerTextPl = true

                // skip
                this.view!!.findViewById<TextView>(R.id.bottom_skip_button).setOnClickListener {
                    // Only this variant gives the bottom skip button an action; the other two
                    // variants hide it.
                    viewModel.skipSoundCard()
                }
                this.view!!.findViewById<TextView>(R.id.bottom_skip_button).setText(R.string.lesson_skip_sound)
                this.view!!.findViewById<TextView>(R.id.bottom_skip_button).visibility =
                    if (viewModel.showSkipSoundButton) View.VISIBLE else View.INVISIBLE
            }
            else -> {}
        }
        this.view!!.findViewById<ImageView>(R.id.word_progress).visibility = View.VISIBLE

        // setup favorite icon
        viewModel.setupFavoriteIcon(this@WordsReading6CardFragment.view?.findViewById(R.id.add_to_favorite))
        viewModel.setupWordProgresIcon(this@WordsReading6CardFragment.view?.findViewById(R.id.word_progress))

        // setup answers
        val answers = viewModel.cardManager.data.words.toMutableList()
        // Taken out so that the correct word cannot also appear among the wrong options.
        answers.remove(viewModel.currentDataModel.word!!)
        answers.shuffle()
        // isViewCreated is set only after all six options have been bound inside this coroutine.
        lifecycleScope.launchWhenCreated {
            // five wrong answers, filled up from all words when the lesson has too few
            val options = if (answers.size >= 5) {
                // subList is a view of answers, so the add and shuffle below change answers within
                // that range.
                answers.subList(0, 5)
            } else {
                val allWords = wordsRepository.getAll()
                while (answers.size < 5) {
                    val word = allWords.random()
                    if (!answers.contains(word) && word != viewModel.currentDataModel.word) {
                        answers.add(word)
                    }
                }
                answers
            }
            // The correct word is added as the sixth option, and the shuffle puts it in a random
            // slot.
            options.add(viewModel.currentDataModel.word!!)
            options.shuffle()

            setUpAnswer(options[0], this@WordsReading6CardFragment.view?.findViewById(R.id.answer_0))
            setUpAnswer(options[1], this@WordsReading6CardFragment.view?.findViewById(R.id.answer_1))
            setUpAnswer(options[2], this@WordsReading6CardFragment.view?.findViewById(R.id.answer_2))
            setUpAnswer(options[3], this@WordsReading6CardFragment.view?.findViewById(R.id.answer_3))
            setUpAnswer(options[4], this@WordsReading6CardFragment.view?.findViewById(R.id.answer_4))
            setUpAnswer(options[5], this@WordsReading6CardFragment.view?.findViewById(R.id.answer_5))
            isViewCreated = true
        }
    }

    private fun setUpAnswer(answerWord: Word, tv: TextView?) {
        tv!!.text = if (isAnswerTextPl) {
            answerWord.translation
        } else {
            answerWord.infinitive2
        }
        tv.setOnClickListener {
            // Correctness is checked by infinitive2 equality, even when the option shows the
            // translation.
            val isCorrectAnswer = isCorrectAnswer(answerWord.infinitive2)
            if (isCorrectAnswer) {
                setAnswersNotClickable()
                animateAnswerColor(requireContext(), tv, true)
                viewModel.updateWordProgress(
                    this@WordsReading6CardFragment.view!!.findViewById(R.id.word_progress),
                    isCorrect = true
                )
                onCorrectAnswer(getCorrectAnswer(), answerWord.infinitive2)
            } else {
                // A wrong choice disables only this option, so the user can still try the others.
                tv.isClickable = false
                animateAnswerColor(requireContext(), tv, false)
                // When isLastAttempt reports true, the word's progress is recorded as wrong and
                // every option is locked.
                if (isLastAttempt(getCorrectAnswer(), answerWord.infinitive2 )) {
                    viewModel.updateWordProgress(
                        this@WordsReading6CardFragment.view!!.findViewById(R.id.word_progress),
                        false
                    )
                    setAnswersNotClickable()
                }
            }
        }
    }

    /**
     * Returns null when the card has no word, and isCorrectAnswer is then false for every option.
     */
    private fun getCorrectAnswer(): String? {
        val word = viewModel.currentDataModel.word
        return word?.infinitive2
    }

    private fun setAnswersNotClickable() {
        view!!.findViewById<TextView>(R.id.answer_0).isClickable = false
        view!!.findViewById<TextView>(R.id.answer_1).isClickable = false
        view!!.findViewById<TextView>(R.id.answer_2).isClickable = false
        view!!.findViewById<TextView>(R.id.answer_3).isClickable = false
        view!!.findViewById<TextView>(R.id.answer_4).isClickable = false
        view!!.findViewById<TextView>(R.id.answer_5).isClickable = false
    }

    private fun isCorrectAnswer(answer: String) =
        getCorrectAnswer() == answer

    companion object {
        /**
         * Creates a fresh fragment and passes it, with lessonType, to
         * BaseLessonCardFragment.newInstance.
         */
        fun newInstance(lessonType: LessonType): BaseLessonCardFragment =
            BaseLessonCardFragment.newInstance(WordsReading6CardFragment(), lessonType)
    }
}
