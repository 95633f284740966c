/*
 * Shows a four-choice word quiz card in which the learner matches the current lesson word to one
 * of four answer tiles. The prompt is the word's translation, its English form with a speaker, or
 * sound only, depending on the card type. onViewCreated builds the answer set from the lesson's
 * word list and sets isAnswerTextPl from the card type. It then wires each tile through
 * setUpAnswer and setUpAnswerImage, both of which read that flag, so the flag has to be set first.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.lesson_words_card_reading.view.*
import org.daldafen.data.model.room.Word
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.animateAnswerColor
import org.daldafen.utils.getWordImageRes

@AndroidEntryPoint(BaseLessonCardFragment::class)
class WordsReading4CardFragment : Hilt_WordsReading4CardFragment() {

    override val layoutId: Int = R.layout.lesson_words_card_reading

    override val currentScreen: Screen = Screen.LESSON_WORDS_READING_4

    override val isNeedNextButton: Boolean = false

    /**
     * When true, tiles show each word's translation and may show its image; when false, they show
     * infinitive2.
     */
    private var isAnswerTextPl = false

    private fun getCorrectAnswer() = viewModel.currentDataModel.word?.infinitive2

    /**
     * Compares strings, so any other word sharing the same infinitive2 also counts as correct.
     */
    private fun isCorrectAnswer(answer: String?) = getCorrectAnswer() == answer

    /**
     * Locks every tile so no further taps are handled once the card is decided.
     */
    private fun setAnswersNotClickable() {
        requireView().answer_0_overlay.isClickable = false
        requireView().answer_1_overlay.isClickable = false
        requireView().answer_2_overlay.isClickable = false
        requireView().answer_3_overlay.isClickable = false
    }

    /**
     * The shown text follows isAnswerTextPl, but the tap check always uses infinitive2. A correct
     * tap locks all tiles and records progress as correct. A wrong tap disables only that tile,
     * and progress is recorded as wrong with the rest locked only when onWrongAnswer returns true;
     * otherwise the learner can keep trying.
     */
    private fun setUpAnswer(answerWord: Word, tv: TextView, overlay: View) {
        val text1 = if (isAnswerTextPl) answerWord.translation else answerWord.infinitive2
        tv.text = text1
        overlay.setOnClickListener {
            val correct = isCorrectAnswer(answerWord.infinitive2)
            if (correct) {
                setAnswersNotClickable()
                animateAnswerColor(requireContext(), overlay, true)
                viewModel.updateWordProgress(requireView().word_progress, true)
                onCorrectAnswer(getCorrectAnswer(), answerWord.infinitive2)
            } else {
                overlay.isClickable = false
                animateAnswerColor(requireContext(), overlay, false)

                val needProcessProgress =
                    onWrongAnswer(getCorrectAnswer(), answerWord.infinitive2)
                if (needProcessProgress) {
                    viewModel.updateWordProgress(requireView().word_progress, false)
                    setAnswersNotClickable()
                }
            }
        }
    }

    /**
     * The image appears only when a resource exists (id not 0) and tiles show translations.
     * Otherwise it is hidden, and the answer text's layout params are replaced with wrap-content
     * and zero margins.
     */
    private fun setUpAnswerImage(infinitive: String, image: ImageView, answer: TextView) {
        val wordImageId = getWordImageRes(context, infinitive)

        if (wordImageId != 0 && isAnswerTextPl) {
            image.visibility = View.VISIBLE
            image.setImageResource(wordImageId)
        } else {
            image.visibility = View.GONE
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = 0
            params.bottomMargin = 0
            params.leftMargin = 0
            params.rightMargin = 0
            answer.layoutParams = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = viewModel.cardManager.data
        val words = data.words.toMutableList()
        // Removing the current word keeps it from appearing twice among the answers. The list then
        // needs at least three entries, or words[it] below throws; for example, 4 lesson words
        // leave exactly 3 distractors.
        words.remove(viewModel.currentDataModel.word!!)
        words.shuffle()

        // Three random other words plus the current one, in random order
        val answers = mutableListOf<Word>()
        (0 until 3).forEach {
            answers.add(words[it])
        }

        answers.add(viewModel.currentDataModel.word!!)
        answers.shuffle()

        // This when has no else branch, so for any other card type no prompt is shown and
        // isAnswerTextPl stays false.
        when (viewModel.currentDataModel.cardType) {
            LessonCardType.WORDS_READING_4_PL -> {
                showMainWord(
                    viewModel.currentDataModel.word?.translation!!,
                    viewModel.currentDataModel.word!!.getImageRes(context),
                    isSpeakerNeeded = false,
                    isInfinitiveNeeded = false
                )
                requireView().bottom_skip_button.visibility = View.INVISIBLE
                // The prompt is the translation, so the tiles show the English infinitive2.
                isAnswerTextPl = false
            }
            LessonCardType.WORDS_READING_4_EN -> {
                showMainWord(
                    viewModel.currentDataModel.word!!.infinitive2,
                    0,
                    isSpeakerNeeded = true,
                    isInfinitiveNeeded = true
                )
                requireView().bottom_skip_button.visibility = View.INVISIBLE
                isAnswerTextPl = true
            }
            LessonCardType.WORDS_READING_4_SOUND_EN -> {
                showBigSpeaker(
                    { viewModel.speakMainTextInCurrentCard() },
                    R.string.word_lesson_reading_sound_info,
                    true
                )
                isAnswerTextPl = true
                // Only the sound card can show the skip button, and only when showSkipSoundButton
                // is true.
                requireView().bottom_skip_button.visibility = if (viewModel.showSkipSoundButton) View.VISIBLE else View.INVISIBLE
                requireView().bottom_skip_button.setOnClickListener { viewModel.skipSoundCard() }
                requireView().bottom_skip_button.setText(R.string.lesson_skip_sound)
            }
        }

        requireView().word_progress.visibility = View.VISIBLE
        viewModel.setupFavoriteIcon(requireView().add_to_favorite)
        viewModel.setupWordProgresIcon(requireView().word_progress)

        // Runs after the when, so every tile sees the final isAnswerTextPl.
        setUpAnswer(answers[0], requireView().answer_0, requireView().answer_0_overlay)
        setUpAnswer(answers[1], requireView().answer_1, requireView().answer_1_overlay)
        setUpAnswer(answers[2], requireView().answer_2, requireView().answer_2_overlay)
        setUpAnswer(answers[3], requireView().answer_3, requireView().answer_3_overlay)

        // Images are looked up by infinitive, while the tiles are checked by infinitive2.
        setUpAnswerImage(
            answers[0].infinitive,
            requireView().image_0,
            requireView().answer_0
        )
        setUpAnswerImage(
            answers[1].infinitive,
            requireView().image_1,
            requireView().answer_1
        )
        setUpAnswerImage(
            answers[2].infinitive,
            requireView().image_2,
            requireView().answer_2
        )
        setUpAnswerImage(
            answers[3].infinitive,
            requireView().image_3,
            requireView().answer_3
        )

        // Set last, after every tile has been wired.
        isViewCreated = true
    }

    companion object {
        /**
         * Creates the card through the base factory, which receives the lesson type.
         */
        fun newInstance(lessonType: LessonType): BaseLessonCardFragment {
            return BaseLessonCardFragment.newInstance(WordsReading4CardFragment(), lessonType)
        }
    }
}
