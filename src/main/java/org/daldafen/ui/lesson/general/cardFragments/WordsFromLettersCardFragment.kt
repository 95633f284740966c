/*
 * Runs a spelling card in which the learner rebuilds the lesson's main word, either by moving
 * letter tiles between two flexbox rows or by typing it into a text field, with the keyboard
 * button switching between the two. onViewCreated chooses the prompt (translation text or a
 * speaker for normal and slow playback) and wires observers from the shared view model. It then
 * builds the FlexCard, which has to exist before setUpHelpButton writes to it. The FlexCard calls
 * back through the FLexCardListener overrides to get the letters, decoys, tile views and
 * animations, and passes the assembled answer to updateAnswer. Answers are judged on Next, or as
 * soon as they are correct when IS_DALDAFEN_PRO and automatic checking are both on; accepted and
 * rejected answers end in correctAnswer or wrongAnswer plus a word-progress update.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.animation.AnimatorSet
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexboxLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draritro.english_words.R
import com.draritro.english_words.databinding.LessonWordsCardWritingBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.types.AnswerValidity
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.checkUserTextAnswer
import org.daldafen.utils.dimen
import org.daldafen.utils.extensions.themeColor
import org.daldafen.utils.hideKeyboard
import org.daldafen.utils.analytics.Screen
import org.daldafen.widget.flexView.FLexCardListener
import org.daldafen.widget.flexView.FlexCard
import org.daldafen.widget.flexView.getViewItemToScalingAnimator

@AndroidEntryPoint(BaseLessonCardFragment::class)
class WordsFromLettersCardFragment : Hilt_WordsFromLettersCardFragment(), FLexCardListener {

    /**
     * Nullable backing for the view binding, cleared in onDestroyView so the fragment does not
     * hold the view hierarchy after it is gone; the binding getter throws if read outside that
     * window.
     */
    private var _binding: LessonWordsCardWritingBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned near the end of onViewCreated; reading it earlier throws.
     */
    private lateinit var flexCard: FlexCard

    /**
     * True while the typing layout is shown instead of the letter tiles; it decides which branch
     * onNextButtonClick takes.
     */
    private var isKeyboardActive = false
    /**
     * Hints left in typing mode. setUpHelpButton sets it from the word length and
     * onKeyboardHelpClick counts it down, while tile mode keeps its own count in
     * flexCard.helpLetters.
     */
    private var keyboardHelpWords = 0

    override val currentScreen = Screen.LESSON_WORDS_FROM_LETTERS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LessonWordsCardWritingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val allWords = viewModel.cardManager.data.words.toMutableList()
        val mainWord = viewModel.currentDataModel.word!!
        // Records the card type, main word and word-list size as a custom key so crash reports
        // from this card carry that context. mainWord uses !!, so a model without a word throws
        // before this point.
        FirebaseCrashlytics.getInstance().setCustomKey(
            "WordsFromLettersCardFragment -> onViewCreated",
            "viewModel.currentDataModel.cardType = ${viewModel.currentDataModel.cardType}, mainWord == $mainWord, allWords: ${allWords.size}"
        )

        // Enables or disables both input modes together: the text field and the letter tiles.
        viewModel.setAnswersClickable.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandledOrReturnNull()?.let { shouldBeClickable ->
                binding.keyboardLayout.answer.isEnabled = shouldBeClickable
                flexCard.isEnable = shouldBeClickable
            }
        }

        // Next stays disabled until the watcher or updateAnswer sees a non-empty answer.
        viewModel.setNextBtnEnabled(false)

        // While the soft keyboard shows, the top margin is removed and the field takes the
        // keyboard-shown height, then the view scrolls to the bottom so the field stays in sight.
        viewModel.showKeyboard.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandledOrReturnNull()?.let { showKeyboard ->
                binding.topMargin.visibility = if (showKeyboard) View.GONE else View.VISIBLE
                binding.keyboardLayout.answer.layoutParams.height = if (showKeyboard) {
                    dimen(requireContext(), R.dimen.lesson_edit_text_height_keyboard_shown)
                } else {
                    dimen(requireContext(), R.dimen.lesson_edit_text_height_keyboard_hidden)
                }
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
                binding.keyboardLayout.answer.requestLayout() // Make sure the layout changes are applied
            }
        }

        // PL card types show the translation as the prompt; SOUND_EN types show speaker buttons
        // for normal and slow playback; any other type leaves the prompt empty.
        when (viewModel.currentDataModel.cardType) {

            LessonCardType.WORDS_FROM_LETTERS_PL,
            LessonCardType.WORDS_FROM_KEYBOARD_PL -> showMainWord(
                binding.mainContainer, mainWord.translation, mainWord, false, false
            )

            LessonCardType.WORDS_FROM_LETTERS_SOUND_EN,
            LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN -> showBigSpeakerWord(
                binding.mainContainer,
                { viewModel.speakMainTextInCurrentCard() },
                { viewModel.speakSlowMainTextInCurrentCard() },
                R.string.word_lesson_from_words_sound_info
            )

            else -> {}
        }

        binding.mainContainer.keyboard.visibility = View.VISIBLE

        // The progress icon is hidden in GAME_SPELLING lessons, and updateWordProgress skips those
        // lessons as well.
        binding.mainContainer.wordProgress.isVisible =
            lessonType != LessonType.GAME_SPELLING
        viewModel.setupFavoriteIcon(binding.mainContainer.addToFavorite)
        viewModel.setupWordProgressIcon(binding.mainContainer.wordProgress)

        binding.lettersLayout.help.setOnClickListener { flexCard.onHelpClick() }
        binding.keyboardLayout.help.setOnClickListener { onKeyboardHelpClick() }
        // The button shows the icon of the mode it will switch to. Going back to letters hides the
        // soft keyboard; hiding a layout does not clear what was entered in it.
        binding.mainContainer.keyboard.setOnClickListener {
            isKeyboardActive = !isKeyboardActive
            binding.mainContainer.keyboard.setImageResource(
                if (isKeyboardActive) R.drawable.ic_letters else R.drawable.ic_keyboard
            )
            if (isKeyboardActive) {
                binding.keyboardLayout.root.isVisible = true
                binding.lettersLayout.root.isVisible = false
                binding.keyboardLayout.answer.requestFocus()
            } else {
                hideKeyboard(activity)
                binding.keyboardLayout.root.isVisible = false
                binding.lettersLayout.root.isVisible = true
            }
        }
        // Every card starts in letter-tile mode.
        binding.keyboardLayout.root.isVisible = false
        binding.lettersLayout.root.isVisible = true

        binding.keyboardLayout.answer.addTextChangedListener(answerWatcher)
        binding.keyboardLayout.answer.isEnabled = true

        val topView = view.findViewById<FlexboxLayout>(R.id.top_flex_layout)!!
        val bottomView = view.findViewById<FlexboxLayout>(R.id.bottom_flex_layout)!!
        flexCard = FlexCard(
            listener = this,
            flexContainerTop = topView,
            flexContainerBottom = bottomView,
            cardType = FlexCard.CardType.WORD
        )
        // setUpHelpButton comes after this because it writes flexCard.helpLetters.
        flexCard.cleanUp()
        flexCard.initSentence(true)
        setUpHelpButton()

        isViewCreated = true
    }

    /**
     * Splits the word into one-character strings so each tile is a single letter, e.g. "cat"
     * becomes ["c","a","t"].
     */
    override fun getCorrectSentence(): List<String> =
        viewModel.currentDataModel.word!!.infinitive2.map { it.toString() }

    /**
     * Decoy tiles of random lowercase letters, only when hard cards are on: words of 0–3 letters
     * get 3 decoys, 4–5 letters get 2, longer words or a missing word (length -1) get none. Decoys
     * can repeat letters of the word.
     */
    override fun getAdditionalWords() = with(viewModel) {
        val wordLength = currentDataModel.word?.infinitive2?.length ?: -1
        val needLetters = when (wordLength) {
            in 0..3 -> 3
            in 4..5 -> 2
            else -> 0
        }
        val letters: List<Char> = List(needLetters) { ('a'..'z').random() }
        if (cardManager.isShowHardCards) letters.map { it.toString() } else emptyList()
    }

    override fun setHelpText(tips: Int) {
        binding.lettersLayout.help.text = getString(R.string.add_letter, tips)
    }

    override fun setHelpEnable(enable: Boolean) {
        binding.lettersLayout.help.isEnabled = enable
    }

    /**
     * Does nothing if the fragment is detached or the item has no text view; correct letters take
     * the theme's colorOnSurface and wrong ones red.
     */
    override fun colorWord(wordView: View?, isCorrect: Boolean) {
        val text = wordView?.findViewById<TextView>(R.id.itemText)
        context ?: return
        text ?: return
        text.setTextColor(
            if (isCorrect) requireContext().themeColor(com.google.android.material.R.attr.colorOnSurface)
            else requireContext().getColor(R.color.red)
        )
    }

    override fun createWordView(): View = requireActivity().layoutInflater.inflate(
        R.layout.flex_item_letter, null
    )

    /**
     * The shuttle is added invisible to lettersContainer, the same root that
     * createShuttleAnimationSet hands to the animator, so it can be drawn moving between the rows.
     */
    override fun createShuttleView(text: String): View =
        requireActivity().layoutInflater.inflate(R.layout.flex_item_letter_shuttle, null)
            .apply {
                visibility = View.INVISIBLE
                findViewById<TextView>(R.id.itemText)?.text = text
                binding.lettersLayout.lettersContainer.addView(this)
            }

    override fun createShadowView(): View = requireActivity()
        .layoutInflater.inflate(R.layout.flex_item_letter, null)

    override fun createShuttleAnimationSet(
        fromRect: Rect, toRect: Rect, shuttleView: View
    ): AnimatorSet = getViewItemToScalingAnimator(
        rootView = binding.lettersLayout.lettersContainer,
        childView = shuttleView,
        fromRect = fromRect,
        toRect = toRect,
        animationDuration = shuttleView.resources
            .getInteger(R.integer.flex_animation_duration).toLong(),
        startDelay = 0L
    )

    /**
     * Listener callback carrying the assembled tile answer. Auto-checking submits correct answers
     * only; isEnable is checked first and cleared before correctAnswer so a later update cannot
     * submit the same card twice.
     */
    override fun updateAnswer(answer: String) {
        viewModel.setNextBtnEnabled(answer.isNotEmpty())
        if (IS_DALDAFEN_PRO && preferences.getAutomaticAnswerChecking()) {
            if (flexCard.isEnable && flexCard.isCorrectAnswer()) {
                flexCard.isEnable = false
                updateWordProgress(true)
                correctAnswer(flexCard.getUserAnswer())
            }
        }
    }

    override fun onNextButtonClick() {
        if (isKeyboardActive) {
            // Typing mode: the shared text check grades the field and setKeyboardAnswer applies
            // the verdict.
            val mainAnswer = checkUserTextAnswer(
                binding.keyboardLayout.answer.text.toString(),
                getCorrectAnswer(),
                getTranslation()
            )
            setKeyboardAnswer(binding.keyboardLayout.answer.text.toString(), mainAnswer)
        } else {
            flexCard.colorNeutralWords()
            // Both sides are lowercased. An exact match is CORRECT, and a match once all
            // whitespace is removed is ALMOST_CORRECT (correct "ice cream", user "icecream").
            // Anything else colors the wrong tiles and is reported as wrong. Every branch locks
            // the tiles.
            val correctAnswer = flexCard.getCorrectAnswer().lowercase()
            val userAnswer = flexCard.getUserAnswer().lowercase()
            if (correctAnswer.equals(userAnswer, ignoreCase = true)) {
                flexCard.isEnable = false
                updateWordProgress(true)
                correctAnswer(userAnswer)
            } else if (correctAnswer.replace("\\s+".toRegex(), "")
                    .equals(userAnswer.replace("\\s+".toRegex(), ""), ignoreCase = true)
            )
            {
                flexCard.isEnable = false
                updateWordProgress(true)
                correctAnswer(userAnswer, AnswerValidity.ALMOST_CORRECT)
            } else {
                flexCard.colorWrongWords()
                wrongAnswer(userAnswer)
                updateWordProgress(false)
                flexCard.isEnable = false
            }
        }
    }

    override fun onTopWordClick() {
        viewModel.vibrateLight()
    }

    override fun onBottomWordClick(word: String) {
        viewModel.vibrateLight()
    }

    override val isNeedNextButton: Boolean
        get() = true

    /**
     * Progress is neither shown nor updated in GAME_SPELLING lessons.
     */
    private fun updateWordProgress(isSuccess: Boolean) {

        if (lessonType != LessonType.GAME_SPELLING) {
            viewModel.updateWordProgress(binding.mainContainer.wordProgress, isSuccess)
        }
    }

    /**
     * Same steps as the accepting branch of setKeyboardAnswer, with the input disabled before the
     * answer is reported.
     */
    private fun setCorrectAnswer(userAnswer: String, answerValidity: AnswerValidity) {
        binding.keyboardLayout.answer.isEnabled = false
        updateWordProgress(true)
        correctAnswer(userAnswer, answerValidity)
    }

    private val answerWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Runs on every edit. Only a CORRECT verdict submits automatically, so partial input such
        // as "hous" on the way to "house" neither ends the card nor marks it wrong.
        override fun afterTextChanged(s: Editable?) {
            viewModel.setNextBtnEnabled(s.toString().isNotEmpty())
            if (IS_DALDAFEN_PRO && preferences.getAutomaticAnswerChecking()) {
                val answer = checkUserTextAnswer(s.toString(), getCorrectAnswer(), getTranslation())
                if (answer == AnswerValidity.CORRECT) {
                    setKeyboardAnswer(s.toString(), answer)
                }
            }
        }
    }

    /**
     * Puts the caret at the end so further typing continues after the inserted letters.
     */
    private fun setKeyboardAnswer(userAnswer: String) {
        binding.keyboardLayout.answer.setText(userAnswer)
        binding.keyboardLayout.answer.setSelection(userAnswer.length)
    }

    /**
     * Resets the text color first. The four accepting verdicts lock the field and report success
     * with that verdict, INCORRECT marks and reports a failure, and the remaining verdicts change
     * nothing.
     */
    private fun setKeyboardAnswer(userAnswer: String, answerValidity: AnswerValidity) {
        colorNeutralLetters()
        when (answerValidity) {
            AnswerValidity.CORRECT,
            AnswerValidity.CORRECT_WITH_BAD_SPACES,
            AnswerValidity.ALMOST_CORRECT,
            AnswerValidity.CONTAINS_CORRECT -> {
                binding.keyboardLayout.answer.isEnabled = false
                updateWordProgress(true)
                correctAnswer(userAnswer, answerValidity)
            }

            // Turns the text red from the first wrong letter, reports the field's current text and
            // locks the input.
            AnswerValidity.INCORRECT -> {
                wrongAnswerChangeColor()
                wrongAnswer(binding.keyboardLayout.answer.text.toString())
                updateWordProgress(false)
                binding.keyboardLayout.answer.isEnabled = false
            }

            // The input stays enabled, so the learner can retype in the expected language.
            AnswerValidity.INCORRECT_LANGUAGE -> {
                viewModel.showWrongLanguageAnswer()
            }

            else -> {}
        }
    }

    /**
     * The watcher is removed while the text is replaced; otherwise setText would run
     * afterTextChanged and could auto-submit. The new SpannableString is built from the plain
     * text, which drops earlier spans, so only start..end is colored. The caret is restored from
     * selectionEnd read beforehand.
     */
    private fun changeAnswerColor(color: Int, start: Int, end: Int) {
        binding.keyboardLayout.answer.removeTextChangedListener(answerWatcher)
        val selection = binding.keyboardLayout.answer.selectionEnd
        val spannable = SpannableString(binding.keyboardLayout.answer.text.toString())
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.keyboardLayout.answer.setText(spannable)
        binding.keyboardLayout.answer.setSelection(selection)
        binding.keyboardLayout.answer.addTextChangedListener(answerWatcher)
    }

    private fun colorNeutralLetters() {
        changeAnswerColor(
            requireContext().themeColor(com.google.android.material.R.attr.colorOnSurface),
            0,
            binding.keyboardLayout.answer.text.toString().length
        )
    }

    /**
     * Colors everything from firstColoredItem to the end of the text red.
     */
    private fun colorWrongLetters(firstColoredItem: Int) {
        changeAnswerColor(
            requireContext().getColor(R.color.red),
            firstColoredItem,
            binding.keyboardLayout.answer.text.toString().length
        )
    }

    /**
     * Throws through !! if the current model has no word; the translation getter below stays
     * nullable.
     */
    private fun getCorrectAnswer() = viewModel.currentDataModel.word!!.infinitive2

    private fun getTranslation() = viewModel.currentDataModel.word?.translation

    /**
     * Does nothing when no hints are left or the field is locked. It finds the first position
     * where the input is too short or differs (case-sensitive) and replaces the input with the
     * correct prefix through that position: for "house", typed "hoz" mismatches at 2 and becomes
     * "hou". One hint is used and the button is disabled at zero.
     */
    private fun onKeyboardHelpClick() {
        if (keyboardHelpWords == 0 || !binding.keyboardLayout.answer.isEnabled) return
        val editedText = binding.keyboardLayout.answer.text.toString()
        val correctAnswer = getCorrectAnswer()
        for ((i, char) in correctAnswer.withIndex()) {
            if (editedText.length <= i || char != editedText[i]) {
                // setText here also triggers answerWatcher, so with automatic checking on, the
                // completed word can be submitted from the watcher. The check below then skips
                // the already disabled input.
                setKeyboardAnswer(getAnswerWithNextLetter(i, getCorrectAnswer()))
                break
            }
        }
        colorNeutralLetters()
        if (keyboardHelpWords > 0) {
            keyboardHelpWords--
            binding.keyboardLayout.help.text = getString(R.string.add_letter, keyboardHelpWords)
        }
        if (keyboardHelpWords == 0) binding.keyboardLayout.help.isEnabled = false
        val answer = checkUserTextAnswer(
            binding.keyboardLayout.answer.text.toString(),
            correctAnswer,
            getTranslation()
        )
        if (answer == AnswerValidity.CORRECT && binding.keyboardLayout.answer.isEnabled) {
            setKeyboardAnswer(binding.keyboardLayout.answer.text.toString(), answer)
        }
    }

    /**
     * Hint count by word length: up to 3 letters gives 1, 4 gives 2, 5–6 give 3, 7–8 give 4,
     * longer words give 5, so "apple" gets 3. The same number seeds both modes, which then count
     * down separately.
     */
    private fun setUpHelpButton() {
        binding.lettersLayout.help.isEnabled = true
        val mainWord = viewModel.currentDataModel.word!!
        val keyboardHelpWords: Int = when (mainWord.infinitive2.length) {
            in 0..3 -> 1
            in 4..4 -> 2
            in 5..6 -> 3
            in 7..8 -> 4
            else -> 5
        }
        this.keyboardHelpWords = keyboardHelpWords
        flexCard.helpLetters = keyboardHelpWords
        binding.lettersLayout.help.text =
            getString(R.string.add_letter, keyboardHelpWords)
        binding.keyboardLayout.help.text =
            getString(R.string.add_letter, keyboardHelpWords)
    }

    /**
     * Returns the first startIndex + 1 characters, e.g. (2, "house") gives "hou"; an index past
     * the end returns the whole word.
     */
    private fun getAnswerWithNextLetter(startIndex: Int, infinitive: String): String {
        var answer = ""
        for ((i, letter) in infinitive.withIndex()) {
            if (i > startIndex) break
            answer += letter
        }
        return answer
    }

    /**
     * Compares the trimmed, lowercased answers letter by letter and reds the input from the first
     * mismatch. For correct "house" and input " hoise", the offset is 1 and the mismatch is at 2,
     * so red starts at 3 and covers "ise". If the input stops early or matches over the word's
     * full length, nothing turns red. The return inside forEachIndexed leaves the whole function.
     */
    private fun wrongAnswerChangeColor() {
        val correctSentence = getCorrectAnswer().lowercase().trim()
        val userInputAnswer = binding.keyboardLayout.answer.text.toString().lowercase()
        val userInputAnswerFiltered = userInputAnswer.trim()
        // Offset of the trimmed answer inside the raw input (leading whitespace)
        val firstChar = userInputAnswer.indexOf(userInputAnswerFiltered)
        correctSentence.forEachIndexed { index, char ->
            if (userInputAnswerFiltered.length <= index) return
            val correctChar = char.toString().lowercase()
            val userChar = userInputAnswerFiltered[index].toString().lowercase()
            if (correctChar != userChar) {
                colorWrongLetters(index + firstChar)
                return
            }
        }
    }

    companion object {

        /**
         * Builds the card through the base class factory, which receives the lesson type.
         */
        fun newInstance(lessonType: LessonType): BaseLessonCardFragment {
            return newInstance(WordsFromLettersCardFragment(), lessonType)
        }
    }
}
