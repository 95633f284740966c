/*
 * Runs a picture-choice listening card for the current word. The word's translation and image are
 * shown first. A lifecycle coroutine then picks distractor words, mixes in the target and fills a
 * grid of four or six pictures. Tapping a picture speaks that word's infinitive2, highlights the
 * picture and stores it in selectedAnswer and selectedCard. Those fields are read when the learner
 * presses Next. onNextButtonClick compares the stored answer with the current word's infinitive2,
 * colours the chosen card and reports the result to the base class.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.draritro.english_words.R

import dagger.hilt.android.AndroidEntryPoint

import org.daldafen.data.model.room.Word
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.animateAnswerColor
import org.daldafen.utils.animateColor

@AndroidEntryPoint(BaseLessonCardFragment::class)
class WordsListeningCardFragment : Hilt_WordsListeningCardFragment() {

    override val layoutId: Int = R.layout.lesson_words_card_listening
    override val currentScreen: Screen = Screen.LESSON_WORDS_LISTENING
    override val isNeedNextButton: Boolean = true
    private var selectedWord: String? = null
    /**
     * Holds the infinitive2 of the last tapped picture; while it is null, pressing Next only shows
     * a hint toast.
     */
    private var selectedAnswer: String? = null
    /**
     * Holds the currently highlighted picture. A new tap fades it back, and it is cleared after
     * each check.
     */
    private var selectedCard: ImageView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.word_progress).visibility = View.VISIBLE
        viewModel.setupFavoriteIcon(view.findViewById(R.id.add_to_favorite))
        viewModel.setupWordProgresIcon(view.findViewById(R.id.word_progress))
        // Requires currentDataModel.word to be non-null; both this line and the next throw
        // otherwise.
        val imageRes = viewModel.currentDataModel.word!!.getImageRes(context)
        showMainWord(
            viewModel.currentDataModel.word?.translation!!,
            imageRes,
            false,
            false,
        )
        // INVISIBLE rather than GONE keeps the button's space in the layout when the skip option
        // is off.
        view.findViewById<TextView>(R.id.bottom_skip_button).visibility = if (viewModel.showSkipSoundButton) View.VISIBLE else View.INVISIBLE
        view.findViewById<TextView>(R.id.bottom_skip_button).setOnClickListener { viewModel.skipSoundCard() }
        view.findViewById<TextView>(R.id.bottom_skip_button).setText(R.string.lesson_skip_sound)
        // The lesson's words with the first entry equal to the current word removed, then
        // shuffled, so distractors come in random order.
        val allWords = viewModel.cardManager.data.words.toMutableList().apply { remove(viewModel.currentDataModel.word!!) }.shuffled()

        lifecycleScope.launchWhenCreated {
            // Distractors: 3 for the four-picture card, otherwise 5, topped up from the whole repository if needed
            val otherWords: List<Word> = when (viewModel.currentDataModel.cardType) {
                LessonCardType.WORDS_SOUND_4_PL -> allWords.subList(0, 3)
                else -> if (allWords.size >= 5) {
                    allWords.subList(0, 5)
                } else {
                    val all = wordsRepository.getAll()
                    val cur = allWords.toMutableList()
                    while (cur.size < 5) {
                        all.random().let { if (!cur.contains(it) && it != viewModel.currentDataModel.word) cur.add(it) }
                    }
                    cur
                }
            }.toMutableList()
            // The target is appended and the list shuffled again: 3 + 1 = 4 entries for the
            // four-picture card and 5 + 1 = 6 otherwise, with the target at a random position.
            otherWords.add(viewModel.currentDataModel.word!!)
            otherWords.shuffle()

            // The first four slots are always filled, whatever the card type.
            setUpAnswer(otherWords[0], view.findViewById(R.id.image_0))
            setUpAnswer(otherWords[1], view.findViewById(R.id.image_1))
            setUpAnswer(otherWords[2], view.findViewById(R.id.image_2))
            setUpAnswer(otherWords[3], view.findViewById(R.id.image_3))

            // Only the six-picture type shows the third row and uses entries 4 and 5. Other types
            // still get six words but only four pictures wired, and row_3 is left as the layout
            // sets it.
            when (viewModel.currentDataModel.cardType) {
                LessonCardType.WORDS_SOUND_4_PL -> {
                    view.findViewById<LinearLayout>(R.id.row_3).visibility = View.GONE
                }
                LessonCardType.WORDS_SOUND_6_PL -> {
                    view.findViewById<LinearLayout>(R.id.row_3).visibility = View.VISIBLE
                    setUpAnswer(otherWords[4], view.findViewById(R.id.image_4))
                    setUpAnswer(otherWords[5], view.findViewById(R.id.image_5))
                }
                else -> {
                    // NA
                }
            }

            isViewCreated = true
        }
    }

    private fun getCorrectAnswer(): String? {
        return viewModel.currentDataModel.word?.infinitive2
    }

    /**
     * The check compares infinitive2 strings, so any picture whose word shares the target's
     * infinitive2 also counts as correct. A missing current word always counts as wrong.
     */
    private fun isCorrectAnswer(): Boolean {
        return viewModel.currentDataModel.word != null && getCorrectAnswer() == selectedAnswer
    }

    /**
     * Disables all six pictures, including the two in a row that may be hidden.
     */
    private fun setAnswersNotClickable() {
        requireView().findViewById<ImageView>(R.id.image_0).isClickable = false
        requireView().findViewById<ImageView>(R.id.image_1).isClickable = false
        requireView().findViewById<ImageView>(R.id.image_2).isClickable = false
        requireView().findViewById<ImageView>(R.id.image_3).isClickable = false
        requireView().findViewById<ImageView>(R.id.image_4).isClickable = false
        requireView().findViewById<ImageView>(R.id.image_5).isClickable = false
    }

    private fun setUpAnswer(answerWord: Word, imageView: ImageView) {
        imageView.setOnClickListener {
            // Fades the previous selection back to transparent before the new one is recorded, so
            // only one card looks selected.
            animateColor(
                ContextCompat.getColor(requireContext(), R.color.neutral_answer_bg),
                ContextCompat.getColor(requireContext(), R.color.transparent),
                selectedCard
            )
            selectedAnswer = answerWord.infinitive2
            selectedCard = imageView
            selectedWord = answerWord.infinitive
            viewModel.speak(answerWord.infinitive2, TextToReadType.WORD)
            animateColor(
                ContextCompat.getColor(requireContext(), R.color.blue_light),
                ContextCompat.getColor(requireContext(), R.color.neutral_answer_bg),
                imageView
            )
        }
    }

    override fun onNextButtonClick() {
        if (selectedAnswer == null) {
            context?.apply { Toast.makeText(this, R.string.listening_card_no_answer_info, Toast.LENGTH_SHORT).show() }
            return
        }
        val isCorrectAnswer = isCorrectAnswer()

        // A correct answer locks every picture and marks the word's progress up. A wrong one
        // disables only the chosen card, so the learner can try another picture.
        if (isCorrectAnswer) {
            setAnswersNotClickable()
            animateAnswerColor(requireContext(), selectedCard, true)
            selectedCard = null
            viewModel.updateWordProgress(requireView().findViewById(R.id.word_progress), true)
            onCorrectAnswer(getCorrectAnswer(), selectedAnswer)
        } else {
            selectedCard?.isClickable = false
            animateAnswerColor(requireContext(), selectedCard, false)
            selectedCard = null
            // Word progress is marked down only when the base class's onWrongAnswer returns true.
            if (onWrongAnswer(getCorrectAnswer(), selectedAnswer)) {
                viewModel.updateWordProgress(requireView().findViewById(R.id.word_progress), false)
            }
        }
    }

    companion object {
        fun newInstance(lessonType: LessonType): BaseLessonCardFragment {
            return WordsListeningCardFragment().newInstance(lessonType = lessonType)
        }
    }
}
