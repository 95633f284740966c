/*
 * Shows one multiple-choice sentence card and checks the chosen answer. onViewCreated reads the
 * current card from the view model and picks a layout by card type. The three "choose sentence"
 * types show a sentence or a speaker, and their answers come from the sentence's three pairs. The
 * missing-word type shows a flex sentence with word hints, and its answers come from a
 * TestLineHelper. Answers are shuffled and bound to up to three views. A click selects one of them
 * and enables Next, and onNextButtonClick colours every view and reports a correct or wrong
 * result.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import com.draritro.english_words.databinding.LessonSentenceChooseCardBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.daldafen.data.local.db.info.AdditionalWordsRepository
import org.daldafen.data.model.room.AdditionalWord
import org.daldafen.data.model.room.Sentence
import org.daldafen.data.model.types.CardSelection
import org.daldafen.ui.lesson.general.LessonCardType.SENTENCES_CHOOSE_SENTENCE_EN
import org.daldafen.ui.lesson.general.LessonCardType.SENTENCES_CHOOSE_SENTENCE_PL
import org.daldafen.ui.lesson.general.LessonCardType.SENTENCES_CHOOSE_SENTENCE_SOUND_EN
import org.daldafen.ui.lesson.general.LessonCardType.SENTENCES_MISSING_WORD
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.ui.lesson.grammar.test.GrammarTestType
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.TestLineHelper
import org.daldafen.utils.animateCardColor
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.getWordWithoutPunctuationsForWordHint
import org.daldafen.widget.wordHint.FLexCardForWordHintListener
import org.daldafen.widget.wordHint.FlexCardForWordHint
import org.daldafen.widget.wordHint.WordHintHelper
import org.daldafen.widget.wordHint.WordHintView
import org.daldafen.widget.wordHint.WordViewDimensions
import org.daldafen.widget.wordHint.getAllWordsCombinationsForWordHint
import org.daldafen.widget.wordHint.getWordsWithAdditionalWords
import javax.inject.Inject

@AndroidEntryPoint(BaseLessonCardFragment::class)
class SentenceChooseCardFragment : Hilt_SentenceChooseCardFragment() {
  /**
   * Answers are checked only through the Next button, or through the automatic check in
   * setUpAnswer.
   */
  override val isNeedNextButton: Boolean = true

  /**
   * Answer views in the order setUpAnswer bound them; onNextButtonClick recolours each of them.
   */
  private val buttons = mutableListOf<TextView>()

  /**
   * The last bound view whose raw answer text equals getCorrectAnswer(); it is highlighted when a
   * wrong answer is chosen.
   */
  private var correctLayout: TextView? = null

  private var _binding: LessonSentenceChooseCardBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView, where _binding is set and cleared.
   */
  private val binding get() = _binding!!

  private var mainSentence: Sentence? = null

  /**
   * Shuffled answer texts; an index into this list is what selectedAnswer stores.
   */
  private var answers = listOf<String>()

  /**
   * Both selection fields are null together when nothing is selected; otherwise they hold the
   * index and the view of the same answer.
   */
  private var selectedAnswer: Int? = null
  private var selectedLayout: TextView? = null

  @Inject
  lateinit var additionalWordsRepository: AdditionalWordsRepository

  /**
   * Created in setUpFlexViews, so it exists only for SENTENCES_MISSING_WORD cards.
   */
  private lateinit var wordHintHelper: WordHintHelper

  @VisibleForTesting
  internal var flexCard: FlexCardForWordHint? = null

  @VisibleForTesting
  internal lateinit var testLineHelper: TestLineHelper

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = LessonSentenceChooseCardBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // A recreated view adds its answer views again, so the old ones must go or stale views would
    // be recoloured.
    buttons.clear()
    flexCard = null
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Lets the view model lock or unlock the answers; the event is applied only when its content
    // comes back non-null.
    viewModel.setAnswersClickable.observe(viewLifecycleOwner) {
      it?.getContentIfNotHandledOrReturnNull()?.let {
        setAnswersClickable(it)
      }
    }

    mainSentence = viewModel.currentDataModel.sentence

    when (viewModel.currentDataModel.cardType) {
      SENTENCES_CHOOSE_SENTENCE_PL -> {
        binding.mainContainerFlex.root.visibility = View.GONE
        binding.mainContainer.root.visibility = View.VISIBLE

        getSentences()
        // The PL card shows the second text of the main pair and asks for the first, matching
        // getSentences and getCorrectAnswer.
        showMainSentence(binding.mainContainer, mainSentence?.mainSentencePair?.second!!, mainSentence?.imageName, false)
      }

      SENTENCES_CHOOSE_SENTENCE_EN -> {
        binding.mainContainerFlex.root.visibility = View.GONE
        binding.mainContainer.root.visibility = View.VISIBLE

        getSentences()
        showMainSentence(binding.mainContainer, mainSentence?.mainSentencePair?.first!!, mainSentence?.imageName, true)
      }

      SENTENCES_CHOOSE_SENTENCE_SOUND_EN -> {
        binding.mainContainerFlex.root.visibility = View.GONE
        binding.mainContainer.root.visibility = View.VISIBLE

        getSentences()

        showBigSpeakerSentences(
          binding.mainContainer,
          { viewModel.speakMainTextInCurrentCard()},
          { viewModel.speakSlowMainTextInCurrentCard() },
          R.string.sentence_lesson_choose_translation_sound_info
        )
      }

      SENTENCES_MISSING_WORD -> {
        binding.mainContainerFlex.root.visibility = View.VISIBLE
        binding.mainContainer.root.visibility = View.GONE

        showMainSentenceFlex(binding.mainContainerFlex, mainSentence?.imageName, true)

        // The missing-word card needs en1 and fails right away if the sentence or en1 is null.
        val mainSentenceForFlexCard = mainSentence?.en1!!

        // Must come before setUpFlexViews, which shuffles answers and compares them with
        // testLineHelper.correctAnswer1.
        testLineHelper = TestLineHelper(mainSentenceForFlexCard)

        setUpFlexViews()
        setupFlexCard()
      }

      else -> {}
    }

    // Next stays disabled until setUpAnswer's click handler selects an answer.
    viewModel.setNextBtnEnabled(false)

    setupAnswers()
    isViewCreated = true
  }

  override fun onNextButtonClick() {
    // Locks the answers first, so the selection cannot change while the result colours animate.
    setAnswersClickable(false)

    // Expects a selection; the Next button is enabled only once one exists.
    val answer = answers[selectedAnswer!!]

    // Compares texts, not views, so a duplicate of the correct text also counts as correct.
    if (answer == getCorrectAnswer()) {
      buttons.forEach {
        animateCardColor(
          requireContext(), it, if (it == selectedLayout) {
          CardSelection.CORRECT_ANSWER } else {
            CardSelection.NOT_SELECTED_TO_DISABLED
          })
      }

      correctAnswer(answer)
    } else {
      buttons.forEach {
        animateCardColor(
          requireContext(), it, if (it == selectedLayout) {
          // On a wrong answer the chosen view turns wrong and the correct view is revealed; all
          // others become disabled.
          CardSelection.WRONG_ANSWER } else if (it == correctLayout) {
            CardSelection.NOT_SELECTED_TO_CORRECT_ANSWER
          } else {
            CardSelection.NOT_SELECTED_TO_DISABLED
          }
        )
      }

      wrongAnswer(answer)
    }
  }

  override val currentScreen: Screen get() {
    return when(viewModel.currentDataModel.cardType) {
      SENTENCES_CHOOSE_SENTENCE_PL -> Screen.LESSON_SENTENCES_CHOOSE_TRANSLATION_PL
      SENTENCES_CHOOSE_SENTENCE_EN -> Screen.LESSON_SENTENCES_CHOOSE_TRANSLATION_EN
      SENTENCES_CHOOSE_SENTENCE_SOUND_EN -> Screen.LESSON_SENTENCES_CHOOSE_TRANSLATION_SOUND_EN
      SENTENCES_MISSING_WORD -> Screen.LESSON_SENTENCES_MISSING_WORD
      else -> Screen.OTHER
    }
  }

  /**
   * Takes one side of each of the three sentence pairs: the first for the PL card and the second
   * for every other type, the same side getCorrectAnswer uses.
   */
  private fun getSentences () {
    if (mainSentence != null) {
      val sentences = arrayListOf<String>()

      listOf(
        mainSentence!!.getSentencePair(0),
        mainSentence!!.getSentencePair(1),
        mainSentence!!.getSentencePair(2)
      ).forEach { pair ->
        val sentence = when (viewModel.currentDataModel.cardType) {
          SENTENCES_CHOOSE_SENTENCE_PL -> pair.first
          else -> pair.second
        }
        // Null sides are skipped, so fewer than three answers can result; setupAnswers then hides
        // the third slot.
        if (sentence != null) {
          sentences.add(sentence)
        }
      }

      answers = getShuffledAnswers(sentences)
    } else {
      // With no sentence, answers stays empty and only a non-fatal report is sent to Crashlytics.
      Firebase.crashlytics.recordException(Exception("SentenceChooseCardFragment: setupAnswers, mainSentence == null"))
    }
  }

  /**
   * Shuffles in place and up to two more times while the correct answer sits where it was last
   * card. For example, with lastCorrectAnswerPosition 1 and [B, C, A] where C is correct, it
   * shuffles again, and a result of [C, A, B] stores 0.
   */
  private fun getShuffledAnswers(answers: MutableList<String>): List<String> {
    answers.shuffle()

    if (answers.size > viewModel.lastCorrectAnswerPosition &&
      (
        answers[viewModel.lastCorrectAnswerPosition]) == (getCorrectAnswer())
    ) {
      // correct answer landed at the same position as last time, shuffle again to avoid repeating
      answers.shuffle()
    }

    if (answers.size > viewModel.lastCorrectAnswerPosition &&
      (
        answers[viewModel.lastCorrectAnswerPosition]) == (getCorrectAnswer())
    ) {
      // correct answer landed at the same position as last time, shuffle again to avoid repeating
      answers.shuffle()
    }

    // Reads answers[0] and answers[1], so at least two answers are needed; any case not matched at
    // 0 or 1 is stored as 2.
    viewModel.lastCorrectAnswerPosition =
      if (getCorrectAnswer() == answers[0]) {
        0
      } else if (getCorrectAnswer() == answers[1]) {
        1
      } else {
        2
      }

    return answers
  }

  /**
   * The text the chosen answer is compared with; the PL card asks for the first side of the main
   * pair, and the other sentence types ask for the second.
   */
  private fun getCorrectAnswer(): String? = when(viewModel.currentDataModel.cardType) {
    SENTENCES_CHOOSE_SENTENCE_PL -> mainSentence?.mainSentencePair?.first
    SENTENCES_MISSING_WORD -> testLineHelper.correctAnswer1
    else -> mainSentence?.mainSentencePair?.second
  }

  private fun setupAnswers() {
    setUpAnswer(0, binding.answer1)
    setUpAnswer(1, binding.answer2)
    // The first two slots are always bound; the third is shown only when exactly three answers
    // exist.
    if (answers.size == 3) {
      setUpAnswer(2, binding.answer3)
    } else {
      binding.answer3Container.visibility = View.GONE
    }
  }

  private fun setAnswersClickable(isClickable: Boolean) {
    binding.answer1.isClickable = isClickable
    binding.answer2.isClickable = isClickable
    binding.answer3.isClickable = isClickable
  }

  private fun setUpAnswer(answerIndex: Int, answerView: TextView) {
    buttons.add(answerView)

    // A blank answer shows "_", so the view never looks empty; the comparisons below still use the
    // raw text.
    val answerText = answers[answerIndex].let { answer ->
      if (answer.isBlank()) {
        "_"
      } else {
        answer
      }
    }

    answerView.apply {
      text = answerText
      visibility = View.VISIBLE

      // Matches on the raw answer, so a blank correct answer still finds its view.
      if (answers[answerIndex] == getCorrectAnswer()) {
        correctLayout = this
      }

      setOnClickListener {
        viewModel.vibrateLight()
        // A click on a new answer moves the selection from the old view, if any, to this one and
        // enables Next.
        if (selectedAnswer == null || answerIndex != selectedAnswer) {
          if (selectedAnswer == null || selectedLayout == null) {
            viewModel.setNextBtnEnabled(true)
            selectedAnswer = answerIndex
            selectedLayout = answerView
            animateCardColor(requireContext(), answerView, CardSelection.SELECT)
          } else {
            viewModel.setNextBtnEnabled(true)
            animateCardColor(requireContext(), selectedLayout!!, CardSelection.UNSELECT)
            selectedAnswer = answerIndex
            selectedLayout = answerView
            animateCardColor(requireContext(), answerView, CardSelection.SELECT)
          }
        } else {
          // Clicking the selected answer again clears the selection and disables Next.
          viewModel.setNextBtnEnabled(false)
          selectedAnswer = null
          selectedLayout = null
          animateCardColor(requireContext(), answerView, CardSelection.UNSELECT)
        }

        // In the pro build with automatic checking on, the answer is checked right after the
        // click.
        if (IS_DALDAFEN_PRO) {
          if (preferences.automaticAnswerChecking) {
            onNextButtonClick()
          }
        }
      }
    }
  }

  private fun setUpFlexViews() {
    binding.mainContainerFlex.keyboard.setImageResource(R.drawable.ic_translate)
    binding.mainContainerFlex.sentencesInfo.visibility = android.view.View.INVISIBLE

    binding.mainContainerFlex.keyboard.setOnClickListener {
      binding.mainContainerFlex.sentencesInfo.text = mainSentence?.pl1
      binding.mainContainerFlex.sentencesInfo.visibility = android.view.View.VISIBLE
      binding.mainContainerFlex.keyboard.visibility = android.view.View.GONE
    }

    // Answers for the missing-word card come from the helper's first answer list and are shuffled
    // the same way.
    answers = getShuffledAnswers(testLineHelper.answers[0])
    testLineHelper.selectedAnswer1 = testLineHelper.selectedAnswer2

    val view = WordHintView(
      topMainContainer = binding.topMainContainer,
      wordHintContainer = binding.wordHintContainer,
      wordHintCard = binding.wordHintCard,
      wordHint = binding.wordHint,
      wordHintTop = binding.wordHintTop
    )
    wordHintHelper = WordHintHelper(view)

    // Both listeners return false so touches are not consumed; they only let the hint helper react
    // to touches around the hint.
    binding.root.setOnTouchListener { _, _ ->
      wordHintHelper.onAnythingTouchAroundWordHint()
      false
    }

    binding.wordHintContainer.setOnTouchListener { _, _ ->
      wordHintHelper.onAnythingTouchAroundWordHint()
      false
    }
  }

  private fun setupFlexCard() {
    // The flex card is created once per view and released in onDestroyView.
    if (flexCard == null) {
      // Only clicks that carry an AdditionalWord open a hint, because the plain word click is left
      // empty.
      val listener = object : FLexCardForWordHintListener {
        override fun createWordView(): View {
          return layoutInflater.inflate(R.layout.flex_item_word_with_hint, null)
        }

        override fun onWordClick(word: String) {
          // empty as we need only word hint click
        }

        override fun onWordClick(
          wordView: WordViewDimensions,
          word: AdditionalWord
        ) {
          wordHintHelper.showWordHint(requireActivity(), wordView, word)
        }
      }

      flexCard = FlexCardForWordHint(
        flexCardForWordHintListener = listener,
        mainSentence = binding.mainContainerFlex.mainSentence,
      )
    }

    // updateSentence runs in a coroutine because getAllWordCombinations is suspending;
    // repeatOnLifecycle cancels the block when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flexCard?.updateSentence(
          flexCardWordList = testLineHelper.allWordsFromQuestion,
          flexCardAllWords = getAllWordCombinations(),
          areClicksAllowed = true,
          GrammarTestType.REPEAT_ALL
        )
      }
    }
  }

  @VisibleForTesting
  internal suspend fun getAllWordCombinations(): List<AdditionalWord> {
    // Builds word combinations from en1 split on single spaces and looks them up in both word
    // repositories.
    val wordCombinationsForWordHint = getAllWordsCombinationsForWordHint(mainSentence?.en1!!.split(" "))
    val words = wordCombinationsForWordHint
      .map { getWordWithoutPunctuationsForWordHint(it).lowercase() }
      .distinct()

    val dbWords = wordsRepository.getWords(words)

    // Words from the main repository are mapped to AdditionalWord using infinitive2 as the
    // infinitive.
    val addWords = dbWords.map { AdditionalWord(infinitive = it.infinitive2, translation = it.translation) }

    // Merges those with matches from additionalWordsRepository into the list the flex card uses
    // for hints.
    return getWordsWithAdditionalWords(
      words = addWords,
      additionalWordsRepository.getWords(words)
    )
  }

  companion object {
    private const val TAG = "SentenceChooseCardFragment"
    /**
     * Delegates to the base class factory, which receives this fragment and the lesson type.
     */
    fun newInstance(lessonType: LessonType): BaseLessonCardFragment {
      return BaseLessonCardFragment.newInstance(SentenceChooseCardFragment(), lessonType)
    }
  }
}
