/*
 * Shows one lesson card where the learner builds a sentence by tapping words in two flexbox rows.
 * A FlexCard drives those rows and calls back into this fragment through FLexCardListener for the
 * target words, extra distractor words, word and shuttle views, the move animation and word
 * colouring. onViewCreated first picks the target word list and the prompt from the card type,
 * then builds and initialises the FlexCard, so any callback made during that setup reads this
 * card's values. The answer is checked either when Next is pressed or, with the pro flag and
 * automatic checking on, on each answer update.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.animation.AnimatorSet
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.draritro.english_words.R
import com.draritro.english_words.databinding.LessonSentenceCardFromWordsBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.room.Sentence
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.themeColor
import org.daldafen.utils.getWordWithoutPunctuations
import org.daldafen.widget.flexView.FLexCardListener
import org.daldafen.widget.flexView.FlexCard
import org.daldafen.widget.flexView.getViewItemToScalingAnimator

@AndroidEntryPoint(BaseLessonCardFragment::class)
class SentenceFromWordsCardFragment : Hilt_SentenceFromWordsCardFragment(), FLexCardListener {
    override val isNeedNextButton = true

    override val currentScreen: Screen = Screen.LESSON_SENTENCES_FROM_WORDS

    /**
     * Target words with punctuation removed by editAnswerWords; getCorrectSentence returns it, and
     * getAdditionalWords uses it to keep answer words out of the distractors.
     */
    private var correctAnswer = listOf<String>()

    /**
     * Number of words in the chosen target list; it sets how many distractors are added and, on
     * the sound card, whether the top margin is hidden.
     */
    private var answerWordsSize = 0

    private var _binding: LessonSentenceCardFromWordsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private lateinit var flexCard: FlexCard
    private lateinit var sentence: Sentence

    override fun getCorrectSentence(): List<String> {
        return correctAnswer
    }

    override fun onBottomWordClick(word: String) {
        viewModel.vibrateLight()
        // Words are spoken only on the PL and SOUND_EN cards, whose targets are built from
        // sentenceWords.
        if (viewModel.currentDataModel.cardType == LessonCardType.SENTENCES_FROM_WORDS_PL ||
                viewModel.currentDataModel.cardType == LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN) {
            viewModel.speakWordFromSentence(word)
        }
    }


    override fun onTopWordClick() {
        viewModel.vibrateLight()
    }

    override fun setHelpEnable(enable: Boolean) {
    }

    override fun setHelpText(tips: Int) {
    }

    override fun updateAnswer(answer: String) {
        // Next stays enabled for any non-empty answer, whether or not it is correct.
        viewModel.setNextBtnEnabled(answer.isNotEmpty())
        // Both the pro flag and the automatic checking preference must be on; a correct answer is
        // then accepted without Next, and the card is disabled first so later taps cannot change
        // it.
        if (IS_DALDAFEN_PRO){
            if (preferences.automaticAnswerChecking){
                if (flexCard.isCorrectAnswer()){
                    flexCard.isEnable = false
                    correctAnswer(flexCard.getUserAnswer())
                }
            }
        }

    }

    /**
     * Keeps order and duplicates, so the result has the same size as the input; empty input gives
     * an empty list.
     */
    private fun editAnswerWords(word: List<String>): List<String> {
        val list = mutableListOf<String>()
        for (i in word) {
            val editWord = getWordWithoutPunctuations(i)
            list.add(editWord)
        }
        return list
    }

    private fun initWord() {
        flexCard.cleanUp()
        flexCard.initSentence(false)
    }

    override fun onNextButtonClick() {
        // Colours are reset before checking so marks from an earlier check do not linger; both
        // branches disable the card, so each answer is checked once.
        flexCard.colorNeutralWords()
        if (flexCard.isCorrectAnswer()) {
            flexCard.isEnable = false
            correctAnswer(flexCard.getUserAnswer())
        } else {
            flexCard.colorWrongWords()
            wrongAnswer(flexCard.getUserAnswer())
            flexCard.isEnable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The enabled state is applied only when the wrapper hands back non-null content.
        viewModel.setAnswersClickable.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandledOrReturnNull()?.let { flexCard.isEnable = it }
        }

        // This card type requires a sentence on the current data model; a null one throws here.
        sentence = viewModel.currentDataModel.sentence!!
        val imageSize = requireContext().resources.getDimension(R.dimen.dimens_height).toInt()
        // The image is passed only when the dimension resolves to more than 2 pixels.
        val imagePath = if (imageSize > 2) sentence.imageName else null
        when (viewModel.currentDataModel.cardType) {
            // The PL card's target is sentenceWords and its prompt is pl1; EN uses
            // translationWords and en1.
            LessonCardType.SENTENCES_FROM_WORDS_PL -> {
                answerWordsSize = sentence.sentenceWords.size
                correctAnswer = editAnswerWords(sentence.sentenceWords)
                showMainSentence(binding.mainContainer, sentence.pl1!!, imagePath, false, true)

            }

            LessonCardType.SENTENCES_FROM_WORDS_EN -> {
                answerWordsSize = sentence.translationWords.size
                correctAnswer = editAnswerWords(sentence.translationWords)
                showMainSentence(binding.mainContainer, sentence.en1, imagePath, true, true)
            }
            LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN -> {
                answerWordsSize = sentence.sentenceWords.size
                correctAnswer = editAnswerWords(sentence.sentenceWords)

                showBigSpeakerSentences(
                    binding.mainContainer,
                    { viewModel.speakMainTextInCurrentCard() },
                    { viewModel.speakSlowMainTextInCurrentCard() },
                    R.string.sentence_lesson_from_words_sound_info,
                )
                // Long answers need the room: with 11 or more words the top margin is removed.
                binding.topMargin.visibility = if (answerWordsSize > 10) View.GONE else View.VISIBLE
            }
            else -> {}
        }


        // Next stays off until updateAnswer reports a non-empty answer.
        viewModel.setNextBtnEnabled(false)
        val topLayout = view.findViewById<FlexboxLayout>(R.id.top_flex_layout)!!
        val bottomLayout = view.findViewById<FlexboxLayout>(R.id.bottom_flex_layout)!!
        // Built only after correctAnswer and answerWordsSize are set for the card type.
        flexCard = FlexCard(this, topLayout, bottomLayout, FlexCard.CardType.SENTENCE)
        initWord()

        isViewCreated = true
    }


    override fun getAdditionalWords(): List<String> {
        // The sound card never gets distractors.
        if (viewModel.currentDataModel.cardType == LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN) return listOf()

        // Fewer target words get more distractors: 3 words give 4, 5 give 3, 8 give 2, and 9 or
        // more give none.
        val additionWordsCount = when ( answerWordsSize ){
            in 0..3 -> 4
            in 4..5 -> 3
            in 6..8 -> 2
            else -> 0
        }


        val byTranslation = viewModel.currentDataModel.cardType == LessonCardType.SENTENCES_FROM_WORDS_EN

        // Distractors come only when hard cards are shown; otherwise the list is empty.
        val words = if (viewModel.cardManager.isShowHardCards) {
            viewModel.cardManager.data.run { fromWords + fromKeyboards }
                .let { sentences ->
                    var res = listOf<String>()
                    sentences.forEach {
                        // Gathers words from every sentence in fromWords and fromKeyboards, taking
                        // translation words for the EN card and sentence words otherwise.
                        res = res + if (byTranslation) it.translationWords else it.sentenceWords
                    }
                    // Each candidate is stripped the same way as the targets before the
                    // comparison, so a word that only differs by punctuation from a target word is
                    // dropped.
                    res.distinct().filter { sentenceWord -> !correctAnswer.contains(getWordWithoutPunctuations(sentenceWord)) }
                }.shuffled()
                .let {
                    // After shuffling, the first additionWordsCount words are kept; a smaller pool
                    // is returned whole.
                    if (it.size > additionWordsCount) it.subList(0, additionWordsCount)
                    else it
                }
        } else emptyList()
        return words
    }

    override fun createWordView(): View {
        // Inflated with no parent, so layout params come from the view that later adds it.
        val flexText = requireActivity().layoutInflater.inflate(
            R.layout.flex_item_letter,
            null
        )
        return flexText
    }

    override fun createShuttleView(text: String): View {
        val shuttle = requireActivity().layoutInflater.inflate(R.layout.flex_item_letter_shuttle, null)
            .apply {
                // The shuttle starts invisible and is added to wordsContainer, the same container
                // the scaling animator works in.
                visibility = View.INVISIBLE
                findViewById<TextView>(R.id.itemText)?.apply {
                    isAllCaps = false
                    this.text = text
                }
                binding.wordsContainer.addView(this)
            }
        return shuttle
    }

    override fun createShuttleAnimationSet(
        fromRect: Rect,
        toRect: Rect,
        shuttleView: View
    ): AnimatorSet {
        // The duration comes from a resource integer, and the last argument is 0L.
        return getViewItemToScalingAnimator(
            binding.wordsContainer,
            shuttleView,
            fromRect,
            toRect,
            shuttleView.resources.getInteger(R.integer.flex_animation_duration).toLong(),
            0L
        )
    }

    override fun createShadowView(): View {
        return requireActivity().layoutInflater.inflate(R.layout.flex_item_letter, null)
    }

    override fun colorWord(wordView: View?, isCorrect: Boolean) {
        wordView?.findViewById<TextView>(R.id.itemText)?.apply {
            // Once the fragment is detached, the method returns early, because requireContext
            // would throw.
            if (this@SentenceFromWordsCardFragment.context == null) return
            this.setTextColor(
                if (isCorrect) themeColor(
                    requireContext(), com.google.android.material.R.attr.colorOnSurface)
                else requireContext().getColor(R.color.red)
            )
        }
    }


    companion object {
        private const val TAG = "SentenceFromWordsCardFragment"
        fun newInstance(lessonType: LessonType): BaseLessonCardFragment =
            BaseLessonCardFragment.newInstance(SentenceFromWordsCardFragment(), lessonType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LessonSentenceCardFromWordsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference after the view is destroyed means later binding access throws
        // instead of touching a dead view.
        _binding = null
    }
}
