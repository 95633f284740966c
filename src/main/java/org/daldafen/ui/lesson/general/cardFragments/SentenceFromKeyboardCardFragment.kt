/*
 * Runs one lesson card where the learner types an English sentence, either for a shown translation
 * or for spoken audio. onViewCreated loads the sentence, fills the card for its type, sets a help
 * budget and attaches a text watcher. The typed text is checked with checkUserTextAnswer when Next
 * is pressed, after each help press, and, in pro mode with automatic checking, on every edit. The
 * overloaded setAnswer with a validity then sends the result to the correct, wrong or
 * wrong-language handlers of the base class. Recoloring rewrites the field's text while the
 * watcher is detached, so coloring never counts as a new edit.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draritro.english_words.R
import com.draritro.english_words.databinding.LessonSentenceCardFromKeyboardBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.room.Sentence
import org.daldafen.data.model.types.AnswerValidity
import org.daldafen.data.model.types.AnswerValidity.ALMOST_CORRECT
import org.daldafen.data.model.types.AnswerValidity.CONTAINS_CORRECT
import org.daldafen.data.model.types.AnswerValidity.CORRECT
import org.daldafen.data.model.types.AnswerValidity.CORRECT_WITH_BAD_SPACES
import org.daldafen.data.model.types.AnswerValidity.INCORRECT
import org.daldafen.data.model.types.AnswerValidity.INCORRECT_LANGUAGE
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.checkUserTextAnswer
import org.daldafen.utils.dimen
import org.daldafen.utils.extensions.themeColor

@AndroidEntryPoint(BaseLessonCardFragment::class)
class SentenceFromKeyboardCardFragment : Hilt_SentenceFromKeyboardCardFragment() {
    /**
     * Backing field for binding, filled in onCreateView; binding throws if it is read while this
     * is null.
     */
    private var _binding: LessonSentenceCardFromKeyboardBinding? = null
    /**
     * Help presses left: setUpHelpButton sets it from the word count, onHelpClick lowers it, and
     * zero disables the button.
     */
    private var helpWords = 0
    private val binding get() = _binding!!
    /**
     * Set in onViewCreated; correctAnswer and translation read it, so using them earlier throws.
     */
    private lateinit var sentence: Sentence

    override val currentScreen = Screen.LESSON_SENTENCES_FROM_KEYBOARD
    override val isNeedNextButton = true

    private val answerWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Next is enabled only for non-empty text, and an automatic check submits only an exact
        // CORRECT result, so near answers still wait for Next.
        override fun afterTextChanged(s: Editable?) {
            viewModel.setNextBtnEnabled(s.toString().isNotEmpty())

            if (IS_DALDAFEN_PRO) {
                if (preferences.automaticAnswerChecking) {
                    val validity = checkUserTextAnswer(
                        userAnswerRaw = s.toString(),
                        correctAnswerRaw = correctAnswer,
                        translation = translation,
                    )
                    if (validity == CORRECT) {
                        setAnswer(s.toString(), CORRECT)
                    }
                }
            }
        }
    }

    /**
     * Checks whatever is typed and lets setAnswer choose the outcome.
     */
    override fun onNextButtonClick() {
        val answerValidity = checkUserTextAnswer(
            userAnswerRaw = binding.answer.text.toString(),
            correctAnswerRaw = correctAnswer,
            translation = translation,
        )
        setAnswer(userAnswer = binding.answer.text.toString(), answerValidity = answerValidity)
    }

    companion object {
        private const val TAG = "SentenceFromKeyboardCardFragment"
        fun newInstance(lessonType: LessonType): BaseLessonCardFragment {
            return BaseLessonCardFragment.newInstance(SentenceFromKeyboardCardFragment(), lessonType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LessonSentenceCardFromKeyboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The current data model must carry a sentence for this card type.
        sentence = viewModel.currentDataModel.sentence!!

        // Each keyboard event is consumed once; when the keyboard shows, the top margin is hidden
        // and the field uses the shorter height.
        viewModel.showKeyboard.observe(viewLifecycleOwner) { eventVisibilityKeyboard ->
            eventVisibilityKeyboard?.getContentIfNotHandledOrReturnNull()?.let { isKeyboardVisible ->
                binding.topMargin.visibility = if (isKeyboardVisible) View.GONE else View.VISIBLE
                // The height is changed on the existing layoutParams object, which is why
                // requestLayout is called afterwards.
                binding.answer.layoutParams.height =
                    dimen(requireContext(),
                        if (isKeyboardVisible)
                            R.dimen.lesson_edit_text_height_keyboard_shown
                        else
                            R.dimen.lesson_edit_text_height_keyboard_hidden
                    )
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
                binding.answer.requestLayout()
            }
        }

        viewModel.setAnswersClickable.observe(viewLifecycleOwner) { maybe ->
            maybe?.getContentIfNotHandledOrReturnNull()?.let { clickable ->
                binding.answer.isEnabled = clickable
            }
        }

        // For the translation card, translation "X" with hint "Y" gives "X (Y)"; the sound card
        // shows speaker buttons, and other types leave the container empty.
        when (viewModel.currentDataModel.cardType) {
            LessonCardType.SENTENCES_FROM_KEYBOARD_PL -> {
                val text = if (sentence.hint.isNullOrEmpty()) translation!!
                else "${translation!!} (${sentence.hint})"

                showMainSentence(
                    binding.mainContainer,
                    text,
                    sentence.imageName,
                    false
                )
            }

            LessonCardType.SENTENCES_FROM_KEYBOARD_SOUND_EN -> {
                showBigSpeakerSentences(
                    binding.mainContainer,
                    onSpeakerSlowClick = { viewModel.speakSlowMainTextInCurrentCard() },
                    onSpeakerClick = { viewModel.speakMainTextInCurrentCard() },
                    soundInfoRes = R.string.sentence_lesson_from_keyboard_sound_info
                )
            }

            else -> {}
        }

        // Next stays disabled until the watcher sees text.
        viewModel.setNextBtnEnabled(false)

        binding.help.setOnClickListener { onHelpClick() }
        setUpHelpButton()

        binding.answer.requestFocus()
        // The watcher is attached after setup, so the empty field does not trigger a check.
        binding.answer.addTextChangedListener(answerWatcher)

        isViewCreated = true
    }

    /**
     * The watcher stays attached here, so replacing the text re-enables Next and may run the
     * automatic check.
     */
    private fun setAnswer(answerStr: String) {
        binding.answer.setText(answerStr)
        binding.answer.setSelection(answerStr.length)
    }

    /**
     * All text is reset to the neutral color first, clearing earlier red marks. Accepted results
     * lock the field; INCORRECT marks the mismatch, reports it and locks the field; a
     * wrong-language answer leaves the field editable.
     */
    private fun setAnswer(userAnswer: String, answerValidity: AnswerValidity) {
        colorNeutralWords()
        when (answerValidity) {
            CORRECT,
            CORRECT_WITH_BAD_SPACES,
            ALMOST_CORRECT,
            CONTAINS_CORRECT -> {
                binding.answer.isEnabled = false
                correctAnswer(
                    userAnswer = userAnswer,
                    answerValidity = answerValidity,
                )
            }
            INCORRECT_LANGUAGE -> viewModel.showWrongLanguageAnswer()
            INCORRECT -> {
                wrongAnswerChangeColor()
                wrongAnswer(binding.answer.text.toString())
                binding.answer.isEnabled = false
            }
            else -> {}
        }
    }

    private val correctAnswer get() = sentence.en1
    private val translation get() = sentence.pl1

    /**
     * The text is rebuilt from a plain string, so earlier spans are dropped and only this one
     * range is colored. The watcher is detached during setText, and the cursor is restored because
     * setText moves it.
     */
    private fun changeAnswerColor(color: Int, startPos: Int, endPos: Int) {
        binding.answer.removeTextChangedListener(answerWatcher)
        val currentSelection = binding.answer.selectionEnd
        val spannable = SpannableString(binding.answer.text.toString())
        spannable.setSpan(
            // set color
            ForegroundColorSpan(color),
            startPos,
            endPos,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.answer.setText(spannable)
        binding.answer.setSelection(currentSelection)
        binding.answer.addTextChangedListener(answerWatcher)
    }

    private fun colorNeutralWords() {
        changeAnswerColor(
            color = requireContext().themeColor(com.google.android.material.R.attr.colorOnSurface),
            startPos = 0,
            endPos = binding.answer.text.toString().length,
        )
    }

    /**
     * Colors from firstColoredItem to the end of the text red.
     */
    private fun colorWrongLetters(firstColoredItem: Int) {
        changeAnswerColor(
            color = requireContext().getColor(R.color.red),
            startPos = firstColoredItem,
            endPos = binding.answer.text.toString().length,
        )
    }

    // Returns the start of infinitive up to and including the first space found after startIndex
    private fun getAnswerWithNextWord(startIndex: Int, infinitive: String): String {
        var adequateInfitive = ""
        for ((i,c) in infinitive.withIndex()) {
            adequateInfitive += c
            if ((i > startIndex) && (c == ' ')) {
                break
            }
        }
        return adequateInfitive
    }

    /**
     * Finds the first position where the typed text is too short or differs, ignoring case, then
     * replaces the text with a correct prefix.
     */
    private fun onHelpClick() {
        // No presses left means no change at all.
        if (helpWords == 0) return
        val answer = binding.answer.text.toString()
        for ((i, letter) in correctAnswer.withIndex()) {
            if (!((answer.length > i) && letter.toString().lowercase() == answer[i].toString().lowercase())) {
                var wordToAdd = getAnswerWithNextWord(i, correctAnswer)
                if (correctAnswer.length > wordToAdd.length + 1) {
                    wordToAdd = correctAnswer.substring(startIndex = 0, endIndex = wordToAdd.length + 1)
                }
                setAnswer(wordToAdd)
                break
            }
        }

        // A press is spent even when the loop found no differing position and the text stayed
        // unchanged.
        if (helpWords > 0) {
            helpWords -= 1
            binding.help.text = getString(R.string.add_word, helpWords)
        }
        if (helpWords == 0) {
            binding.help.isEnabled = false
        }

        val answerValidity = checkUserTextAnswer(
            userAnswerRaw = binding.answer.text.toString(),
            correctAnswerRaw = correctAnswer,
            translation = translation,
        )
        // A help press that completes the sentence exactly finishes the card.
        if (answerValidity == CORRECT) {
            setAnswer(
                userAnswer = binding.answer.text.toString(),
                answerValidity = answerValidity,
            )
        }
    }

    /**
     * Hidden in semester tests; the budget still follows the word count: 2 words give 1, 4 give 2,
     * 8 give 4, and 9 or more give 5.
     */
    private fun setUpHelpButton() {
        if (lessonType == LessonType.SEMESTER_TEST)
            binding.help.visibility = View.GONE
        helpWords = when {
            sentence.sentenceWords.size < 3      -> 1
            sentence.sentenceWords.size < 5      -> 2
            sentence.sentenceWords.size < 7      -> 3
            sentence.sentenceWords.size < 9      -> 4
            else                                 -> 5
        }
        binding.help.text = getString(R.string.add_word, helpWords)
    }

    private fun wrongAnswerChangeColor() {
        // Both strings are lowercased and trimmed before they are compared character by character.
        val infStr = correctAnswer.lowercase().trim()
        val answerString = binding.answer.text.toString().lowercase().trim()
        val capitalizedSpaces = binding.answer.text.toString().lowercase().indexOf(answerString)
        infStr.forEachIndexed { i, letter ->
            // Zdarza się że wpisalismy po prostu tylko pierwszą literke słowa np. a czyli 'a k' będzie
            // ten if zabezpiecza przez wywałą
            if (answerString.length <= i) return

            // Only the first mismatch is colored, from there to the end. A typed text that matches
            // the start of the answer, whether shorter or longer, gets no red.
            if(letter.toString().lowercase() != answerString[i].toString().lowercase()){
                colorWrongLetters(i + capitalizedSpaces)
                return
            }
        }
    }
}
