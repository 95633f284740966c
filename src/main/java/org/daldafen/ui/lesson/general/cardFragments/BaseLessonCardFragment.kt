/*
 * Base class for lesson card fragments. It finds the activity-scoped lesson view model named by
 * the lesson type in the arguments, passes answer outcomes to it, and sets up the top container of
 * a card in one of several modes: big speaker, main sentence, flexible sentence or main word. Use
 * newInstance or set arguments the same way before the view is created, because onViewCreated
 * reads the type name from them and throws when it is missing. The progress bar reference is set
 * by the sentence layout methods and read by the speak-status observer, which shows it only while
 * speech is LOADING.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.draritro.english_words.R
import com.draritro.english_words.databinding.LessonMainContainerSentencesBinding
import com.draritro.english_words.databinding.LessonMainContainerSentencesFlexBinding
import com.draritro.english_words.databinding.LessonMainContainerWordsBinding
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.AnswerValidity
import org.daldafen.data.model.types.ReadTextStatus
import org.daldafen.ui.common.BaseFragment
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.ui.lesson.general.LessonViewModel
import org.daldafen.ui.lesson.general.difficultWords.DifficultWordsLessonViewModel
import org.daldafen.ui.lesson.general.gameSpelling.SpellingGameViewModel
import org.daldafen.ui.lesson.general.listening.ListeningLessonViewModel
import org.daldafen.ui.lesson.general.semesterTest.SemesterTestViewModel
import org.daldafen.ui.lesson.general.sentences.SentencesViewModel
import org.daldafen.ui.lesson.general.words.WordsViewModel
import org.daldafen.ui.lesson.general.writing.WritingLessonViewModel
import org.daldafen.ui.lesson.general.wrongAnswers.WrongAnswersViewModel
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.showWordIcon
import org.daldafen.utils.speakerAnimation

abstract class BaseLessonCardFragment : BaseFragment() {
    companion object {
        // Tag for lesson viewModel type
        const val LESSON_VIEW_MODEL_TYPE = "lesson_view_model_type"

        /**
         * Stores the enum name as a string, which onViewCreated parses back with valueOf, so the
         * name round-trips exactly. Returns the same fragment instance it was given, now with
         * arguments set.
         */
        fun newInstance(fragment: BaseLessonCardFragment, lessonType: LessonType): BaseLessonCardFragment {
            val args = Bundle()
            args.putString(LESSON_VIEW_MODEL_TYPE, lessonType.name)
            fragment.arguments = args
            return fragment
        }
    }

    var isViewCreated: Boolean = false

    /**
     * The analytics screen of the card shown; logged as the fragment's screen.
     */
    abstract val currentScreen: Screen

    /**
     * Forwards to the abstract currentScreen, so each subclass's value is what BaseFragment logs.
     */
    override val screen: Screen?
        get() = currentScreen

    /**
     * Set only by showBigSpeakerSentences, showMainSentence and showMainSentenceFlex, and cleared
     * in onViewCreated. If a card only uses the word layouts it stays null and the speak-status
     * observer does nothing.
     */
    private var progressBar: ProgressBar? = null

    /**
     * Assigned in onViewCreated, so the answer helpers and click handlers below must not run
     * before the view exists.
     */
    lateinit var viewModel : LessonViewModel

    lateinit var lessonType: LessonType

    // Determines whether need show "next" button
    open val isNeedNextButton: Boolean
        get() = false

    /**
     * The validity defaults to CORRECT, so callers pass a different value only for partially
     * correct answers.
     */
    protected fun correctAnswer(userAnswer: String?, answerValidity: AnswerValidity = AnswerValidity.CORRECT) {
        viewModel.cardSuccess(userAnswer, answerValidity)
    }
    protected fun neutralAnswer() {
        viewModel.neutralAnswer()
    }
    /**
     * Deducts a life first and then reports the failed card with the user's answer.
     */
    protected fun wrongAnswer(userAnswer: String?) {
        viewModel.loseLife()
        viewModel.cardFailure(userAnswer)
    }

    /**
     * The default does nothing; subclasses override it to react to the next button.
     */
    open fun onNextButtonClick() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The progress bar is cleared right after this so that no reference survives from an
        // earlier view; a show method sets it again.
        super.onViewCreated(view, savedInstanceState)
        // Do not erase
        progressBar = null

        // Null arguments or a missing key throw here. An unknown name throws
        // IllegalArgumentException from valueOf on the next line.
        val viewModelType = arguments?.getString(LESSON_VIEW_MODEL_TYPE) ?: throw
        ClassCastException("lessonType not set")
        lessonType = LessonType.valueOf(viewModelType)
        // The providers are scoped to the activity, so every card fragment with the same lesson
        // type in one activity shares a single view model instance, and lesson state carries
        // across cards.
        val activity = requireActivity()
        // Used as an expression over the enum, so this when must cover every LessonType; a new
        // constant will not compile until it gets a branch here.
        viewModel = when (lessonType) {
            LessonType.WORDS -> ViewModelProvider(
                activity)[WordsViewModel::class.java]
            LessonType.SENTENCES -> ViewModelProvider(
                activity)[SentencesViewModel::class.java]
            LessonType.LISTENING -> ViewModelProvider(
                activity)[ListeningLessonViewModel::class.java]
            LessonType.WRITING -> ViewModelProvider(
                activity)[WritingLessonViewModel::class.java]
            LessonType.SEMESTER_TEST -> ViewModelProvider(
                activity)[SemesterTestViewModel::class.java]
            LessonType.GAME_SPELLING -> ViewModelProvider(
                activity)[SpellingGameViewModel::class.java]
            LessonType.DIFFICULT_WORDS -> ViewModelProvider(
                activity)[DifficultWordsLessonViewModel::class.java]
            LessonType.WRONG_ANSWERS -> ViewModelProvider(
                activity)[WrongAnswersViewModel::class.java]
        }

        // Observer for showing progressBar while the speak status is LOADING
        viewModel.updateSpeakStatus.observe(viewLifecycleOwner) {
            // The event is consumed only when a progress bar is present. With no bar, the event
            // stays unhandled for another observer. A null or already-handled event returns
            // without changing visibility.
            progressBar?.let { pb ->
                val status = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
                // LOADING shows the bar; every other status hides it.
                pb.visibility = if (status == ReadTextStatus.LOADING) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    /**
     * Listening mode: hides the image and shows both speakers with the sound hint. Tapping the
     * whole container plays normal speed, while the slow speaker plays slow speed. Each tap also
     * runs the animation on the matching icon.
     */
    fun showBigSpeakerSentences(
        mainContainer: LessonMainContainerSentencesBinding,
        onSpeakerClick: () -> Unit,
        onSpeakerSlowClick: () -> Unit,
        @StringRes soundInfoRes: Int,
        isShortLayout: Boolean = false,
    ) {
        progressBar = mainContainer.progress
        mainContainer.image.isVisible = false
        mainContainer.bigSpeaker.isVisible = true
        mainContainer.bigSpeakerSlow.isVisible = true
        mainContainer.soundInfo.isVisible = true

        mainContainer.soundInfo.setText(soundInfoRes)
        mainContainer.mainContainer.setOnClickListener {
            speakerAnimation(requireContext(), mainContainer.bigSpeaker)
            onSpeakerClick.invoke()
        }
        mainContainer.bigSpeakerSlow.setOnClickListener {
            speakerAnimation(requireContext(), mainContainer.bigSpeakerSlow)
            onSpeakerSlowClick.invoke()
        }

        mainContainer.mainContainer.apply {
            // The label is needed because inside apply a bare resources would resolve to the
            // view's own property. getDimension returns pixels as a float that toInt truncates, so
            // 180.7 becomes 180. Unlike the show methods below, this assumes layoutParams is
            // non-null.
            layoutParams.height = this@BaseLessonCardFragment.resources.getDimension(
                if (isShortLayout)
                    R.dimen.lesson_sentences_top_layout_height_short
                else
                    R.dimen.lesson_top_layout_height
            ).toInt()
            requestLayout()
        }
    }

    /**
     * Word variant of the big-speaker mode: only the normal speaker is shown, and the progress bar
     * reference is left unchanged. The container always takes the short sentence height, because
     * this method has no layout parameter.
     */
    fun showBigSpeakerWord(
        mainContainer: LessonMainContainerWordsBinding,
        onSpeakerClick: () -> Unit,
        onSpeakerSlowClick: () -> Unit,
        @StringRes soundInfoRes: Int,
    ) {
        mainContainer.wordImage.isVisible = false
        mainContainer.bigSpeaker.isVisible = true
        mainContainer.bigSpeakerSlow.isVisible = false

        mainContainer.soundInfo.setText(soundInfoRes)
        mainContainer.soundInfo.isVisible = true

        mainContainer.mainContainer.setOnClickListener {
            speakerAnimation(requireContext(), mainContainer.bigSpeaker)
            onSpeakerClick.invoke()
        }
        mainContainer.bigSpeakerSlow.setOnClickListener {
            speakerAnimation(requireContext(), mainContainer.bigSpeakerSlow)
            onSpeakerSlowClick.invoke()
        }

        mainContainer.mainContainer.apply {
            layoutParams.height = this@BaseLessonCardFragment.resources.getDimension(
                R.dimen.lesson_sentences_top_layout_height_short
            ).toInt()
            requestLayout()
        }
    }

    // If isSpeakable == TRUE, then the mainText can be translated to audio
    fun showMainSentence(
        mainContainer: LessonMainContainerSentencesBinding,
        mainText: String = "",
        imageName: String? = null,
        isSpeakable: Boolean = true,
        isShortLayout: Boolean = false,
    ) {
        // check is image exist
        val showWordIcon = imageName != null &&
                showWordIcon(requireContext(), mainContainer.image, imageName)
        // showWordIcon is only called when an image name is given; its result, which is whether
        // the image was loaded, decides the image visibility.
        mainContainer.image.isVisible = showWordIcon
        progressBar = mainContainer.progress
        mainContainer.bigSpeaker.isVisible = false
        mainContainer.soundInfo.isVisible = false
        mainContainer.mainSentence.text = mainText
        mainContainer.mainSentence.isVisible = true
        mainContainer.smallSpeakerSentence.isVisible = isSpeakable
        // A listener is only attached when the text is speakable. Otherwise any listener already
        // on this container from an earlier call stays in place.
        if (isSpeakable) {
            mainContainer.mainContainer.setOnClickListener {
                speakerAnimation(requireContext(), mainContainer.smallSpeakerSentence)
                viewModel.speakMainTextInCurrentCard()
            }
        }
        // If the container has no layout params yet, the height is left alone, but requestLayout
        // still runs.
        mainContainer.mainContainer.layoutParams?.let {
            it.height = resources.getDimension(
                if (isShortLayout)
                    R.dimen.lesson_sentences_top_layout_height_short
                else
                    R.dimen.lesson_top_layout_height
            ).toInt()
        }
        mainContainer.mainContainer.requestLayout()
    }

    // If isSpeakable == TRUE, then the mainText can be translated to audio
    fun showMainSentenceFlex(
        mainContainer: LessonMainContainerSentencesFlexBinding,
        imageName: String? = null,
        isSpeakable: Boolean = true,
        isShortLayout: Boolean = false,
    ) {
        // check is image exist
        val showWordIcon = imageName != null &&
                showWordIcon(requireContext(), mainContainer.image, imageName)
        mainContainer.image.isVisible = showWordIcon
        progressBar = mainContainer.progress
        mainContainer.bigSpeaker.isVisible = false
        mainContainer.soundInfo.isVisible = false
        mainContainer.mainSentence.isVisible = true
        mainContainer.smallSpeakerSentence.isVisible = isSpeakable
        if (isSpeakable) {
            // The listener goes on the small speaker icon, not on the whole container as in
            // showMainSentence.
            mainContainer.smallSpeakerSentence.setOnClickListener {
                speakerAnimation(requireContext(), mainContainer.smallSpeakerSentence)
                viewModel.speakMainTextInCurrentCard()
            }
        }
        mainContainer.mainContainer.layoutParams?.let {
            it.height = resources.getDimension(
                if (isShortLayout)
                    R.dimen.lesson_sentences_top_layout_height_short
                else
                    R.dimen.lesson_top_layout_height
            ).toInt()
        }
        mainContainer.mainContainer.requestLayout()
    }

    // If isSpeakable == TRUE, then the mainText can be translated to audio
    fun showMainWord(
        mainContainer: LessonMainContainerWordsBinding,
        wordText: String = "",
        word: Word? = null,
        isSpeakable: Boolean = true,
        isShortLayout: Boolean = false,
    ) {
        // check is image exist
        val showWordIcon = word != null &&
                showWordIcon(requireContext(), mainContainer.wordImage, word.infinitive)
        mainContainer.wordImage.isVisible = showWordIcon
        mainContainer.bigSpeaker.isVisible = false
        mainContainer.soundInfo.isVisible = false

        mainContainer.mainWord.isVisible = true
        mainContainer.mainWord.text = wordText
        mainContainer.smallSpeakerWord.isVisible = isSpeakable

        // The listener is always attached, so a tap plays the speaker animation even when the word
        // is not speakable. Speech itself only starts when isSpeakable is true.
        mainContainer.mainContainer.setOnClickListener {
            speakerAnimation(requireContext(), mainContainer.smallSpeakerWord)
            if (isSpeakable) {
                viewModel.speakMainTextInCurrentCard()
            }
        }
        mainContainer.mainContainer.layoutParams?.let {
            // The short word height uses lesson_top_layout_height_short, a different dimen from
            // the short height the sentence layouts use.
            it.height = resources.getDimension(
                if (isShortLayout)
                    R.dimen.lesson_top_layout_height_short
                else
                    R.dimen.lesson_top_layout_height
            ).toInt()
        }
        mainContainer.mainContainer.requestLayout()
    }
}
