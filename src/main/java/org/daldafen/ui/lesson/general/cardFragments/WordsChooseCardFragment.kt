/*
 * Shows a multiple-choice word card: a prompt for the current word sits above four or six answer
 * tiles, and one of those tiles holds the current word itself. onViewCreated draws candidate words
 * from the card manager's pool, shuffles them and pairs each one with a tile in the answers list.
 * It then fills the prompt and calls setupAnswers, which lays out each tile for the card type.
 * Taps go through selectAnswer, which keeps at most one tile selected and then either enables Next
 * or checks the answer at once. onNextButtonClick colours every tile and reports the result, and
 * the answers list is valid only between onViewCreated and onDestroyView.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draritro.english_words.R
import com.draritro.english_words.databinding.LessonWordsChooseCardBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.types.CardSelection
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.animateCardColor
import org.daldafen.utils.getWordForAnswers
import org.daldafen.utils.showWordIcon
import org.daldafen.utils.analytics.Screen

/**
 * Фрагмент для выбора слов.
 * Пользователю предлагается выбрать правильный вариант слова.
 */

@AndroidEntryPoint(BaseLessonCardFragment::class)
class WordsChooseCardFragment : Hilt_WordsChooseCardFragment() {

    override val currentScreen = Screen.LESSON_WORDS_CHOOSE_CARD
    override val screen: Screen
        get() = currentScreen

    override val isNeedNextButton: Boolean = true

    /**
     * One entry per tile in use, in tile order starting at answer1; filled in onViewCreated and
     * emptied in onDestroyView, so a recreated view does not add to entries whose containers
     * belong to the old binding.
     */
    private val answers = mutableListOf<Answer>()
    /**
     * Read fresh from the current data model on every access; a tile counts as correct when its
     * word's infinitive2 equals this string, not when it is the same object.
     */
    private val correctAnswer get() = viewModel.currentDataModel.word?.infinitive2

    private var _binding: LessonWordsChooseCardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LessonWordsChooseCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The answers hold containers from the binding just released, so they are dropped with it.
        answers.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lookups assert non-null, so a card without a word or a deck without a word list
        // throws here.
        val allWords = viewModel.cardManager.data.words!!
        val mainWord = viewModel.currentDataModel.word!!

        // Stores the card type, the main word and the pool size under a TAG-prefixed key, so a
        // later crash report carries this card's context.
        FirebaseCrashlytics.getInstance().setCustomKey(
            TAG + " -> onViewCreated",
            "cardType = ${viewModel.currentDataModel.cardType}, " +
                "mainWord == $mainWord, " +
                "allWords: ${allWords.size}"
        )

        viewModel.setAnswersClickable.observe(viewLifecycleOwner) {
            // The update reaches setAnswersClickable only when the wrapper hands over non-null
            // content.
            it?.getContentIfNotHandledOrReturnNull()?.let(::setAnswersClickable)
        }

        // The main word goes in first; each getWordForAnswers call is given the list built so far,
        // and only a non-null result is appended, so the list can end up shorter than planned.
        val words = mutableListOf(mainWord)
        getWordForAnswers(allWords, words)?.let(words::add)
        getWordForAnswers(allWords, words)?.let(words::add)
        getWordForAnswers(allWords, words)?.let(words::add)

        // Only the four six-tile card types ask for two more candidates, for up to six in total.
        when (viewModel.currentDataModel.cardType!!) {
            LessonCardType.WORDS_READING_6_PL, LessonCardType.WORDS_READING_6_EN, LessonCardType.WORDS_READING_6_SOUND_EN, LessonCardType.WORDS_SOUND_6_PL -> {
                getWordForAnswers(allWords, words)?.let(words::add)
                getWordForAnswers(allWords, words)?.let(words::add)
            }
            else -> {}
        }

        // Shuffling moves the main word to a random tile instead of always the first.
        words.shuffle()

        // Tiles one to four are indexed without a size check, so at least four candidates must
        // exist here or this throws.
        answers.add(Answer(word = words[0], container = binding.answer1))
        answers.add(Answer(word = words[1], container = binding.answer2))
        answers.add(Answer(word = words[2], container = binding.answer3))
        answers.add(Answer(word = words[3], container = binding.answer4))

        // Tiles five and six get an Answer only when the extra candidates exist, so on four-tile
        // cards they receive no text and no click listener.
        if (words.size > 4) {
            answers.add(Answer(word = words[4], container = binding.answer5))
        }
        if (words.size > 5) {
            answers.add(Answer(word = words[5], container = binding.answer6))
        }

        // Next stays disabled until selectAnswer sees a selected tile.
        viewModel.setNextBtnEnabled(false)

        // The card type picks the prompt: PL types show the translation, EN types show
        // infinitive2, and SOUND_EN types show only a speaker with normal and slow playback.
        // Six-tile types show line3 and four-tile types hide it.
        when (viewModel.currentDataModel.cardType!!) {
            LessonCardType.WORDS_READING_6_PL -> {
                binding.line3.visibility = View.VISIBLE
                showMainWord(binding.mainContainer, viewModel.currentDataModel.word!!.translation, mainWord, false, false)
            }
            LessonCardType.WORDS_READING_6_EN -> {
                binding.line3.visibility = View.VISIBLE
                showMainWord(binding.mainContainer, mainWord.infinitive2, null, true, true)
            }
            LessonCardType.WORDS_READING_6_SOUND_EN -> {
                binding.line3.visibility = View.VISIBLE
                showBigSpeakerWord(
                    binding.mainContainer,
                    onSpeakerClick = {
                        viewModel.speakMainTextInCurrentCard()
                    },
                    { viewModel.speakSlowMainTextInCurrentCard() },
                    soundInfoRes = R.string.word_lesson_reading_sound_info
                )
            }
            LessonCardType.WORDS_SOUND_6_PL -> {
                binding.line3.visibility = View.VISIBLE
                showMainWord(binding.mainContainer, mainWord.translation, mainWord, false, false)
            }
            LessonCardType.WORDS_READING_4_PL -> {
                binding.line3.visibility = View.GONE

                showMainWord(binding.mainContainer, viewModel.currentDataModel.word!!.translation, mainWord, false, false)
            }

            LessonCardType.WORDS_READING_4_EN -> {
                binding.line3.visibility = View.GONE
                showMainWord(binding.mainContainer, mainWord.infinitive2, null, true, true)
            }
            LessonCardType.WORDS_READING_4_SOUND_EN -> {
                binding.line3.visibility = View.GONE
                showBigSpeakerWord(
                    binding.mainContainer,
                    onSpeakerClick = {
                        viewModel.speakMainTextInCurrentCard()
                    },
                    { viewModel.speakSlowMainTextInCurrentCard() },
                    soundInfoRes = R.string.word_lesson_reading_sound_info
                )
            }
            LessonCardType.WORDS_SOUND_4_PL -> {
                binding.line3.visibility = View.GONE
                showMainWord(binding.mainContainer, mainWord.translation, mainWord, false, false)
            }
            else -> {}
        }

        binding.mainContainer.wordProgress.visibility = View.VISIBLE
        viewModel.setupFavoriteIcon(binding.mainContainer.addToFavorite)
        viewModel.setupWordProgressIcon(binding.mainContainer.wordProgress)

        setupAnswers()

        // Set only after the tiles and their listeners are in place.
        isViewCreated = true
    }

    /**
     * Tile content mirrors the prompt. PL reading tiles show infinitive2 and EN tiles show the
     * translation. Sound tiles show only a speaker and no text, so the word is learned from what
     * selectAnswer speaks.
     */
    private fun setupAnswers() {
        answers.forEach { answer ->
            val word = answer.word

            when (viewModel.currentDataModel.cardType!!) {
                LessonCardType.WORDS_READING_4_PL, LessonCardType.WORDS_READING_6_PL -> {
                    answer.container.image.visibility = View.GONE
                    answer.container.speaker.visibility = View.GONE
                    answer.container.topMargin.visibility = View.GONE
                    answer.container.bottomMargin.visibility = View.GONE
                    answer.container.answer.text = word.infinitive2
                    answer.container.answer.visibility = View.VISIBLE
                }

                LessonCardType.WORDS_READING_4_EN, LessonCardType.WORDS_READING_4_SOUND_EN -> {
                    answer.container.answer.text = word.translation
                    answer.container.answer.visibility = View.VISIBLE

                    // Four-tile EN tiles get an image only when showWordIcon returns true, and the
                    // margins around it appear or disappear together with the image.
                    if (showWordIcon(requireContext(), answer.container.image, word.infinitive)) {
                        answer.container.image.visibility = View.VISIBLE
                        answer.container.speaker.visibility = View.GONE
                        answer.container.topMargin.visibility = View.VISIBLE
                        answer.container.bottomMargin.visibility = View.VISIBLE
                    } else {
                        answer.container.image.visibility = View.GONE
                        answer.container.speaker.visibility = View.GONE
                        answer.container.topMargin.visibility = View.GONE
                        answer.container.bottomMargin.visibility = View.GONE
                    }
                }

                LessonCardType.WORDS_READING_6_EN, LessonCardType.WORDS_READING_6_SOUND_EN -> {
                    answer.container.image.visibility = View.GONE
                    answer.container.speaker.visibility = View.GONE
                    answer.container.topMargin.visibility = View.GONE
                    answer.container.bottomMargin.visibility = View.GONE
                    answer.container.answer.text = word.translation
                    answer.container.answer.visibility = View.VISIBLE
                }

                LessonCardType.WORDS_SOUND_6_PL, LessonCardType.WORDS_SOUND_4_PL -> {
                    answer.container.image.visibility = View.GONE
                    answer.container.speaker.visibility = View.VISIBLE
                    answer.container.answer.visibility = View.GONE
                    answer.container.topMargin.visibility = View.GONE
                    answer.container.bottomMargin.visibility = View.GONE
                }

                else -> {}
            }

            // A tap gives light haptic feedback before the selection logic runs.
            answer.container.container.setOnClickListener {
                viewModel.vibrateLight()
                selectAnswer(answer)
            }
        }
    }

    override fun onNextButtonClick() {
        // Tiles are locked first so the selection cannot change while the result colours animate.
        setAnswersClickable(false)

        // выбранный пользователем вариант
        val selectedAnswer = answers.first { it.isSelected }
        val isUserAnswerEqualsToCorrect = selectedAnswer.word.infinitive2 == correctAnswer

        // Example: the user picks tile B while tile A holds the correct word. A gets
        // NOT_SELECTED_TO_CORRECT_ANSWER, B gets WRONG_ANSWER and every other tile gets
        // NOT_SELECTED_TO_DISABLED; had B been correct, only B would get CORRECT_ANSWER.
        answers.forEach { answer ->
            // анимируем каждый вариант в зависимости от результата
            animateCardColor(
                requireContext(),
                answer.container.container,
                when {
                    // пользователь выбрал правильный ответ
                    answer.word.infinitive2 == correctAnswer && isUserAnswerEqualsToCorrect -> CardSelection.CORRECT_ANSWER
                    // это правильный ответ на которой пользователь не нажал
                    answer.word.infinitive2 == correctAnswer && isUserAnswerEqualsToCorrect.not() -> CardSelection.NOT_SELECTED_TO_CORRECT_ANSWER

                    // выбранный пользователем вариант НЕ является правильным
                    answer.isSelected -> CardSelection.WRONG_ANSWER
                    else -> CardSelection.NOT_SELECTED_TO_DISABLED
                }
            )
        }

        // если пользователь правильно ответил на карточку
        if (isUserAnswerEqualsToCorrect) {
            // Both branches update the progress icon and pass the chosen word's infinitive2 to the
            // inherited correctAnswer or wrongAnswer.
            viewModel.updateWordProgress(binding.mainContainer.wordProgress, true)

            correctAnswer(selectedAnswer.word.infinitive2)
        } else {
            viewModel.updateWordProgress(binding.mainContainer.wordProgress, false)

            wrongAnswer(selectedAnswer.word.infinitive2)
        }
    }

    /**
     * All six tile containers are switched, including tiles five and six on four-tile cards where
     * no Answer uses them.
     */
    private fun setAnswersClickable(isClickable: Boolean) {
        binding.answer1.container.isClickable = isClickable
        binding.answer2.container.isClickable = isClickable
        binding.answer3.container.isClickable = isClickable
        binding.answer4.container.isClickable = isClickable
        binding.answer5.container.isClickable = isClickable
        binding.answer6.container.isClickable = isClickable
    }

    private fun selectAnswer(answerToSelect: Answer) {
        // On PL and sound cards the tile shows or plays the studied word, so tapping it speaks
        // that word's infinitive2.
        if (viewModel.currentDataModel.cardType!! in listOf(
                LessonCardType.WORDS_READING_4_PL,
                LessonCardType.WORDS_READING_6_PL,
                LessonCardType.WORDS_SOUND_4_PL,
                LessonCardType.WORDS_SOUND_6_PL
            )
        ) {
            viewModel.speak(answerToSelect.word.infinitive2, TextToReadType.WORD)
        }

        // Any tile already selected is cleared; the tapped tile is selected only if it was not
        // already selected. Tapping the selected tile therefore clears it, and tapping another
        // tile moves the selection, so at most one tile stays selected.
        answers.forEach { answer ->
            when {
                // если уже было выбрано - таким образом отменяем клик
                answer.isSelected -> {
                    answer.isSelected = false

                    animateCardColor(requireContext(), answer.container.container, CardSelection.UNSELECT)
                }

                // выбираем нажатый вариант
                answer == answerToSelect && answer.isSelected.not() -> {
                    answer.isSelected = true

                    animateCardColor(requireContext(), answer.container.container, CardSelection.SELECT)
                }
            }
        }

        // Checks at once only when IS_DALDAFEN_PRO and the automaticAnswerChecking preference are
        // both true; sound cards always wait for Next.
        if (IS_DALDAFEN_PRO && preferences.automaticAnswerChecking &&
            viewModel.currentDataModel.cardType!!.let {
                it in listOf(
                    LessonCardType.WORDS_SOUND_4_PL,
                    LessonCardType.WORDS_SOUND_6_PL
                )
            }.not()
        ) {
            onNextButtonClick()
        } else {
            // Next is enabled only while some tile is still selected, so clearing the selection
            // disables it again.
            viewModel.setNextBtnEnabled(answers.any { it.isSelected })
        }
    }

    companion object {
        /**
         * Used as the prefix of the Crashlytics key set in onViewCreated.
         */
        private const val TAG = "WordsChooseCardFragment"

        /**
         * Passes a new fragment and the lesson type to the inherited newInstance helper.
         */
        fun newInstance(lessonType: LessonType) =
            newInstance(WordsChooseCardFragment(), lessonType)
    }
}
