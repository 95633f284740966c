/*
 * A word-matching lesson card that shows up to five words in one column and the same words'
 * translations in a separately shuffled order in the other. onViewCreated builds the two parallel
 * Card lists, hides or shows the word text for the sound variant, picks the words, fills both
 * columns plus the word-to-translation map, and only then attaches click listeners. firstSelected
 * and secondSelected hold the pending tap in each column, and a tap in the other column completes
 * a pair. Correct pairs lock both cards and count toward completion. Wrong pairs only clear the
 * selection.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draritro.english_words.databinding.LessonWordsCardPairBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.CardSelection
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.animateCardColor
import org.daldafen.utils.getWordForAnswers
import org.daldafen.utils.analytics.Screen

@AndroidEntryPoint(BaseLessonCardFragment::class)
class WordsPairCardFragment: Hilt_WordsPairCardFragment() {

    private var _binding: LessonWordsCardPairBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Counts matched pairs; when it reaches gameWords.size the card reports a correct answer.
     */
    private var correctAnswers = 0
    private lateinit var gameWords: List<Word>
    /**
     * No Next button is shown, because completion comes from matching every pair.
     */
    override val isNeedNextButton = false
    /**
     * Keyed by the English text shown on a card and holding its translation; isCorrectPair
     * compares card texts through this map.
     */
    private var wordsMap: MutableMap<String, String>? = null
    private var cardsEn: MutableList<Card> = mutableListOf()
    private var cardsTranslations: MutableList<Card> = mutableListOf()
    /**
     * Index into cardsEn of the pending English card, or -1 when none is selected.
     */
    private var firstSelected = -1
    /**
     * Index into cardsTranslations of the pending translation card, or -1 when none is selected.
     */
    private var secondSelected = -1

    /**
     * The analytics screen depends on whether the card plays sounds instead of showing the words.
     */
    override val currentScreen: Screen get() {
        return if (viewModel.currentDataModel.cardType == LessonCardType.WORDS_PAIR_SOUND) {
            Screen.LESSON_WORDS_PAIR_SOUND
        } else {
            Screen.LESSON_WORDS_PAIR
        }
    }

    /**
     * Must run after the Card lists and wordsMap are built, and before setOnClickListeners, which
     * reads gameWords.
     */
    private fun chooseWordToGame() {
        val userWordList = viewModel.cardManager.data.words

        var usualWord = userWordList
            .filter { it.progress > 0 }
            .shuffled()
        val userWord0 = userWordList
            .filter { it.progress == 0 }
            .shuffled()

        // With fewer than three practised words, new words top the pool up toward five. For
        // example, 1 practised and 10 new words give factor 4, so 4 new words are added, making 5.
        if (usualWord.size < 3) {
            val factor = 5 - usualWord.size
            val toAdd = userWord0.subList(0, if (userWord0.size < factor) userWord0.size else factor)
            usualWord = (usualWord + toAdd)
        }

        val listOfWordProgresses = mutableListOf<Word>()
        // getWordForAnswers is called once per pool word, receiving the words accepted so far;
        // only non-null results are kept.
        for (i in 0 until usualWord.size) {
            val word = getWordForAnswers(usualWord, listOfWordProgresses)
            if (word != null) {
                listOfWordProgresses += word
            }
        }

        // English cards are filled in order, so row i of the English column holds gameWords[i]
        // before the reshuffle below.
        gameWords = listOfWordProgresses.shuffled().take(5)
        for (i in gameWords.indices) {
            val word = gameWords[i]
            cardsEn[i].textView.text = word.infinitive2
            wordsMap!!.put(word.infinitive2, word.translation)
        }

        // Reshuffling makes the translation column's order independent of the English column, so
        // row positions do not reveal the pairs.
        gameWords = gameWords.shuffled()
        for (i in gameWords.indices) {
            cardsTranslations[i].textView.text = gameWords[i].translation
        }

        when (gameWords.size) {
            2 -> {
                binding.line5.visibility = View.GONE
                binding.line4.visibility = View.GONE
                binding.line3.visibility = View.GONE
            }
            3 -> {
                binding.line5.visibility = View.GONE
                binding.line4.visibility = View.GONE
            }
            4 -> {
                binding.line5.visibility = View.GONE
            }
        }

        Log.i(TAG, "chooseWordToGame: gameWords: ${gameWords.size}")
    }

    /**
     * Disabling clicks keeps a matched card from being selected again.
     */
    private fun correctAnswerSelectCard(card: Card) {
        animateCardColor(requireContext(), card.container, CardSelection.CORRECT_ANSWER)
        card.container.isClickable = false
    }

    /**
     * In the sound variant this reveals the word text and hides the speaker once the pair is
     * matched. The word is spoken here only in the plain variant, because the sound variant
     * already spoke it on selection.
     */
    private fun correctPair(cardEn: Card, cardTranslation: Card) {
        cardEn.textView.visibility = View.VISIBLE
        cardEn.speaker?.visibility = View.INVISIBLE
        correctAnswerSelectCard(cardEn)
        correctAnswerSelectCard(cardTranslation)
        if (viewModel.currentDataModel.cardType == LessonCardType.WORDS_PAIR) {
            getWordByText(cardEn.textView.text.toString())?.let {
                viewModel.speak(it.infinitive2, TextToReadType.WORD)
            }
        }
        firstSelected = -1
        secondSelected = -1
        // Pre-increment means the final pair triggers completion. For example, with 4 words, the
        // fourth correct pair makes 4 == 4.
        if (++correctAnswers == gameWords.size) {
            correctAnswer(null)
        }
    }

    private fun selectCard(card: Card) {
        animateCardColor(requireContext(), card.container, CardSelection.SELECT)
    }

    private fun unSelectFirstCard(card: Card) {
        animateCardColor(requireContext(), card.container, CardSelection.UNSELECT)
    }

    /**
     * Returns the first game word whose infinitive2 equals the card text, or null if none matches.
     */
    private fun getWordByText(wordText: String): Word? {
        return gameWords.firstOrNull { it.infinitive2 == wordText }
    }

    private fun isCorrectPair(word: String, translation: String): Boolean {
        return wordsMap!!.get(word) == translation
    }

    /**
     * Driven by the view model's setAnswersClickable event, and applied to all five rows of both
     * columns.
     */
    private fun enableCards(isEnable: Boolean) {
        for (card in cardsEn) {
            card.container.isClickable = isEnable
        }
        for (card in cardsTranslations) {
            card.container.isClickable = isEnable
        }
    }

    /**
     * Both cards are unselected with the wrong-answer animation, and both selections are cleared
     * so the next tap starts a fresh pair.
     */
    private fun wrongPair(cardEn: Card, cardTranslation: Card) {
        unselectAfterWrongAnswer(cardEn)
        unselectAfterWrongAnswer(cardTranslation)
        firstSelected = -1
        secondSelected = -1
    }

    /**
     * If an English card is pending, this tap completes a pair. Otherwise it toggles the
     * translation selection: the previous pick is unselected, tapping the same card clears it, and
     * tapping a different card selects that one.
     */
    private fun selectTranslateElement(translateWord: Int) {
        viewModel.vibrateLight()
        val card = cardsTranslations[translateWord]
        if (firstSelected > -1) {
            val cardEn = cardsEn[firstSelected]
            if (isCorrectPair(cardEn.textView.text.toString(), card.textView.text.toString())) {
                correctPair(cardEn, card)
            } else {
                wrongPair(cardEn, card)
            }
        } else {

            if (secondSelected > -1) {
                val secondSelectedCard = cardsTranslations[secondSelected]
                unSelectFirstCard(secondSelectedCard)
            }

            if (secondSelected == translateWord) {
                secondSelected = -1
            } else {
                secondSelected = translateWord
                selectCard(card)
            }
        }
    }

    /**
     * Mirrors selectTranslateElement with the columns swapped. It also speaks the word when an
     * English card is newly selected in the sound variant, since its text is hidden there.
     */
    private fun selectWordElement(selectedWord: Int) {
        viewModel.vibrateLight()
        val cardEn = cardsEn[selectedWord]
        if (secondSelected > -1) {
            val cardTranslation = cardsTranslations[secondSelected]
            if (isCorrectPair(cardEn.textView.text.toString(), cardTranslation.textView.text.toString())) {
                correctPair(cardEn, cardTranslation)
            } else {
                wrongPair(cardEn, cardTranslation)
            }
        } else {

            if (firstSelected > -1) {
                val firstSelectedCard = cardsEn[firstSelected]
                unSelectFirstCard(firstSelectedCard)
            }

            if (firstSelected == selectedWord) {
                firstSelected = -1
            } else {
                firstSelected = selectedWord
                selectCard(cardEn)
                if (viewModel.currentDataModel.cardType == LessonCardType.WORDS_PAIR_SOUND) {
                    getWordByText(cardEn.textView.text.toString())?.let {
                        viewModel.speak(it.infinitive2, TextToReadType.WORD)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LessonWordsCardPairBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getContentIfNotHandledOrReturnNull makes each event enable or disable the cards only
        // once.
        viewModel.setAnswersClickable.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandledOrReturnNull()?.let {
                enableCards(it)
            }
        }

        // The five rows are listed in layout order, so list index i matches row i in both columns.
        // Translation cards have no speaker.
        cardsEn = ArrayList()

        cardsEn.add(Card(binding.word1Container, binding.word1Text, binding.word1Speaker))
        cardsEn.add(Card(binding.word2Container, binding.word2Text, binding.word2Speaker))
        cardsEn.add(Card(binding.word3Container, binding.word3Text, binding.word3Speaker))
        cardsEn.add(Card(binding.word4Container, binding.word4Text, binding.word4Speaker))
        cardsEn.add(Card(binding.word5Container, binding.word5Text, binding.word5Speaker))

        cardsTranslations = ArrayList()
        cardsTranslations.add(Card(binding.translation1Container, binding.translation1Text, null))
        cardsTranslations.add(Card(binding.translation2Container, binding.translation2Text, null))
        cardsTranslations.add(Card(binding.translation3Container, binding.translation3Text, null))
        cardsTranslations.add(Card(binding.translation4Container, binding.translation4Text, null))
        cardsTranslations.add(Card(binding.translation5Container, binding.translation5Text, null))

        wordsMap = HashMap()

        // The order matters: setupScreen and chooseWordToGame need the Card lists, and
        // setOnClickListeners needs gameWords set by chooseWordToGame.
        setupScreen()
        chooseWordToGame()
        setOnClickListeners()
        isViewCreated = true
    }

    /**
     * Listeners go only on rows in use. Each lambda captures its row index i, which becomes the
     * selection index.
     */
    private fun setOnClickListeners() {
        for (i in gameWords.indices) {
            cardsEn[i].container.setOnClickListener {
                selectWordElement(i)
            }
            cardsTranslations[i].container.setOnClickListener {
                selectTranslateElement(i)
            }
        }
    }

    /**
     * The sound variant hides the English text but keeps its space with INVISIBLE, and shows the
     * speaker. The plain variant shows the text and removes the speaker. Any other card type
     * leaves the layout as inflated.
     */
    private fun setupScreen() {
        when (viewModel.currentDataModel.cardType) {
            LessonCardType.WORDS_PAIR_SOUND -> {
                for (card in cardsEn) {
                    card.textView.visibility = View.INVISIBLE
                    card.speaker?.visibility = View.VISIBLE
                }
            }
            LessonCardType.WORDS_PAIR -> {
                for (card in cardsEn) {
                    card.textView.visibility = View.VISIBLE
                    card.speaker?.visibility = View.GONE
                }
            }
            else -> {
            }
        }
    }

    private fun unselectAfterWrongAnswer(card: Card) {
        animateCardColor(requireContext(), card.container, CardSelection.UNSELECT_WRONG_ANSWER)
    }

    companion object {
        private const val TAG = "WordsPairCardFragment"

        /**
         * Wraps a new instance through the base class factory, which receives the lesson type.
         */
        fun newInstance(lessonType: LessonType): BaseLessonCardFragment {
            return BaseLessonCardFragment.newInstance(WordsPairCardFragment(), lessonType)
        }
    }
}
