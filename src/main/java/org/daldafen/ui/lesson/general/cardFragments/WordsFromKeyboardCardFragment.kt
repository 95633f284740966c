/*
 * A lesson card in which the user types the current word's infinitive2 into a text field, prompted
 * either by the word's translation or by speaker buttons, depending on the card type. Input
 * reaches checkUserTextAnswer from the Next button or, with automatic checking on, from the text
 * watcher. The resulting validity goes to setAnswer, which recolors the text, locks the field,
 * updates word progress and hands off to the base card's correctAnswer or wrongAnswer. A help
 * button reveals letters from a budget that is set from the answer length. The binding only exists
 * between onCreateView and onDestroyView.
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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draritro.english_words.R
import com.draritro.english_words.databinding.LessonWordsCardFromKeyboardBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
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
class WordsFromKeyboardCardFragment : Hilt_WordsFromKeyboardCardFragment() {

    override val currentScreen = Screen.LESSON_WORDS_FROM_KEYBOARD
    override val isNeedNextButton = true

    private var _binding: LessonWordsCardFromKeyboardBinding? = null
    /**
     * Throws if it is read outside the view's lifetime, since onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    /**
     * Remaining hint letters; it stays zero until setUpHelpButton sizes it.
     */
    private var helpWords = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LessonWordsCardFromKeyboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This list is used only for the word count in the crash key below.
        val allWords = viewModel.cardManager.data.words.toMutableList()
        val mainWord = viewModel.currentDataModel.word!!

        // Records the card type, word and word count, so a later crash report from this screen
        // carries them.
        FirebaseCrashlytics.getInstance().setCustomKey(
            "WordsFromKeyboardCardFragment -> onViewCreated",
            "viewModel.currentDataModel.cardType = ${viewModel.currentDataModel.cardType}, mainWord == $mainWord, allWords: ${allWords.size}"
        )

        // When the keyboard shows, the top margin is hidden and the field takes its shorter
        // height; requestLayout is needed for the changed layoutParams height to apply.
        viewModel.showKeyboard.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandledOrReturnNull()?.let {
                binding.topMargin.visibility = if (it) View.GONE else View.VISIBLE
                binding.answer.layoutParams.height = dimen(
                    requireContext(),
                    if (it) R.dimen.lesson_edit_text_height_keyboard_shown else R.dimen.lesson_edit_text_height_keyboard_hidden
                )
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
                binding.answer.requestLayout()
            }
        }
        viewModel.setAnswersClickable.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandledOrReturnNull()?.let {
                binding.answer.isEnabled = it
            }
        }
        binding.answer.isEnabled = true
        // Any other card type puts no prompt into mainContainer.
        when (viewModel.currentDataModel.cardType) {
            LessonCardType.WORDS_FROM_KEYBOARD_PL -> showMainWord(
                binding.mainContainer,
                wordText = mainWord.translation,
                word = mainWord,
                isSpeakable = false,
                isShortLayout = false,
            )
            LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN -> showBigSpeakerWord(
                binding.mainContainer,
                onSpeakerClick = { viewModel.speakMainTextInCurrentCard() },
                onSpeakerSlowClick = { viewModel.speakSlowMainTextInCurrentCard() },
                soundInfoRes = R.string.word_lesson_from_keyboard_sound_info,
            )
            else -> {}
        }
        // In GAME_SPELLING the progress icon is hidden, and updateWordProgress skips recording
        // there as well.
        binding.mainContainer.wordProgress.visibility =
            if (lessonType == LessonType.GAME_SPELLING) View.GONE else View.VISIBLE
        viewModel.setupFavoriteIcon(binding.mainContainer.addToFavorite)
        viewModel.setupWordProgressIcon(binding.mainContainer.wordProgress)
        // Next stays disabled until the watcher sees non-empty text.
        viewModel.setNextBtnEnabled(false)

        setUpHelpButton()

        binding.answer.requestFocus()

        binding.answer.addTextChangedListener(answerWatcher)
        isViewCreated = true
    }

    /**
     * Next is enabled only for non-empty text, so the check here always gets some input.
     */
    override fun onNextButtonClick() = setAnswer(
        binding.answer.text.toString(),
        checkUserTextAnswer(binding.answer.text.toString(), correctAnswer, translation)
    )

    private val answerWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            viewModel.setNextBtnEnabled(s.toString().isNotEmpty())
            // With automatic checking the answer is accepted as soon as it is fully correct
            if (IS_DALDAFEN_PRO && preferences.automaticAnswerChecking) {
                // Only an exact CORRECT submits automatically; near matches such as ALMOST_CORRECT
                // still wait for Next.
                val answerValidity = checkUserTextAnswer(s.toString(), correctAnswer, translation)
                if (answerValidity == CORRECT) setAnswer(s.toString(), answerValidity)
            }
        }
    }

    /**
     * The text is reset to the neutral color first, so no earlier red span remains.
     * INCORRECT_LANGUAGE leaves the field enabled and records nothing, so the user can type again.
     */
    private fun setAnswer(userAnswer: String, answerValidity: AnswerValidity) {
        colorNeutralLetters()
        when (answerValidity) {
            CORRECT, CORRECT_WITH_BAD_SPACES, ALMOST_CORRECT, CONTAINS_CORRECT -> {
                binding.answer.isEnabled = false
                updateWordProgress(true)
                correctAnswer(userAnswer, answerValidity)
            }

            INCORRECT_LANGUAGE -> viewModel.showWrongLanguageAnswer()

            INCORRECT -> {
                wrongAnswerChangeColor()
                wrongAnswer(binding.answer.text.toString())
                updateWordProgress(false)
                binding.answer.isEnabled = false
            }

            else -> Unit
        }
    }

    /**
     * The watcher stays attached here, so text inserted by a hint can enable Next and trigger the
     * automatic check.
     */
    private fun setAnswer(answerStr: String) {
        binding.answer.setText(answerStr)
        binding.answer.setSelection(answerStr.length)
    }

    /**
     * Without detaching, setText would fire afterTextChanged and could submit the same answer a
     * second time. The caret is saved and restored because setText moves it.
     */
    private fun changeAnswerColor(color: Int, start: Int, end: Int) {
        // The watcher is detached so that recoloring does not count as user input
        binding.answer.removeTextChangedListener(answerWatcher)
        val selection = binding.answer.selectionEnd

        // Building from a plain String drops all earlier spans, so the field only ever carries
        // this one color span.
        val spannable = SpannableString(binding.answer.text.toString())
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.answer.setText(spannable)

        binding.answer.setSelection(selection)
        binding.answer.addTextChangedListener(answerWatcher)
    }

    private fun colorNeutralLetters() {
        val color = requireContext().themeColor(com.google.android.material.R.attr.colorOnSurface)
        changeAnswerColor(color, 0, binding.answer.text.toString().length)
    }

    private fun colorWrongLetters(firstColoredItem: Int) {
        val color = requireContext().getColor(R.color.red)
        changeAnswerColor(color, firstColoredItem, binding.answer.text.toString().length)
    }

    /**
     * Returns the first startIndex + 1 characters of infinitive. For example, startIndex 2 with
     * "house" gives "hou".
     */
    private fun getAnswerWithNextLetter(startIndex: Int, infinitive: String): String {
        var newAnswer = ""
        infinitive.forEachIndexed { index, letter ->
            if (index > startIndex) return newAnswer
            newAnswer += letter
        }
        return newAnswer
    }

    /**
     * This is null when the current model has no word, but setUpHelpButton dereferences it with
     * !!.
     */
    private val correctAnswer get() = viewModel.currentDataModel.word?.infinitive2

    private val translation get() = viewModel.currentDataModel.word?.translation

    /**
     * Does nothing once the hints run out or the field is locked after an answer.
     */
    private fun onHelpClick() {
        if (helpWords == 0 || !binding.answer.isEnabled) return
        val answer = binding.answer.text.toString()
        // Replace the answer with the correct prefix up to the first wrong letter
        correctAnswer?.run {
            // Compares letters case-insensitively up to the first position where the typed text is
            // short or differs. The text is then replaced by the correct prefix through that
            // position. For example, "apple" against "apx" gives "app". If every letter already
            // matches, the text is left as it is.
            for (index in indices) {
                if (answer.length > index && this[index].toString().lowercase(Locale.ROOT) == answer[index].toString().lowercase(Locale.ROOT)) continue
                setAnswer(getAnswerWithNextLetter(startIndex = index, infinitive = correctAnswer!!))
                break
            }
        }
        // A hint is used up on every pass that gets here, whether or not the text changed.
        if (helpWords > 0) {
            helpWords--
            binding.help.text = getString(R.string.add_letter, helpWords)
        }
        if (helpWords == 0) binding.help.isEnabled = false
        // A hint that completes the word submits it at once, but only while the field is still
        // enabled.
        val answerValidity = checkUserTextAnswer(binding.answer.text.toString(), correctAnswer, translation)
        if (answerValidity == CORRECT && binding.answer.isEnabled) setAnswer(binding.answer.text.toString(), answerValidity)
    }

    private fun setUpHelpButton() {
        binding.help.visibility = if (viewModel.isShowHelp) View.VISIBLE else View.GONE
        binding.help.setOnClickListener { onHelpClick() }
        // Number of hint letters grows with the length of the word
        helpWords = when {
            correctAnswer!!.length < 3 -> 1
            correctAnswer!!.length < 5 -> 2
            correctAnswer!!.length < 7 -> 3
            correctAnswer!!.length < 9 -> 4
            else -> 5
        }
        binding.help.text = getString(R.string.add_letter, helpWords)
    }

    private fun updateWordProgress(isSuccess: Boolean) {
        if (lessonType != LessonType.GAME_SPELLING) {
            viewModel.updateWordProgress(binding.mainContainer.wordProgress, isSuccess)
        }
    }

    /**
     * Colors the text red from the first mismatched letter to the end. Nothing is colored when one
     * string is a prefix of the other.
     */
    private fun wrongAnswerChangeColor() {
        var correct = correctAnswer?.lowercase()?.trim()
        var answer = binding.answer.text.toString().lowercase().trim()
        // Because answer is the trimmed text, indexOf gives the count of leading spaces. This
        // shifts the red start back into raw-text positions: correct "house" typed as " hose"
        // mismatches at index 2, so coloring starts at 3.
        val firstColoredItem = binding.answer.text.toString().lowercase().indexOf(answer)
        correct?.forEachIndexed { index, it ->
            if (answer.length <= index) return
            if (it.toString().lowercase(Locale.ROOT) != answer[index].toString().lowercase()) {
                colorWrongLetters(firstColoredItem + index)
                return
            }
        }
    }

    companion object {
        private const val TAG = "FromKeyboardCardFragment"

        /**
         * Passes a fresh fragment to the base newInstance, which attaches lessonType.
         */
        fun newInstance(lessonType: LessonType) = newInstance(WordsFromKeyboardCardFragment(), lessonType)
    }
}
