/*
 * Shows a lesson card describing one word: its text, phonetic transcription, translation, progress
 * icon, favorite state, picture and example sentences. When the view is created, it reads the
 * current word from the shared view model, fills the views and enables the next button. Tapping
 * the title or an example asks the view model to speak. Speak-status events are then applied to a
 * fresh copy of the example list, so only the tapped example shows the status. The picture loads
 * in a coroutine and is retried after a download.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draritro.english_words.databinding.LessonWordsCardDescriptionBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.daldafen.data.remote.cloud.getIconFromFirebaseStorage
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.ui.main.wordDetails.WordExample
import org.daldafen.ui.main.wordDetails.WordExamplesAdapter
import org.daldafen.utils.getWordExamples
import org.daldafen.utils.getWordIconName
import org.daldafen.utils.showWordIcon
import org.daldafen.utils.speakerAnimation
import org.daldafen.utils.getWordProgressIconRes
import org.daldafen.utils.analytics.Screen

@AndroidEntryPoint(BaseLessonCardFragment::class)
class WordDescriptionCardFragment : Hilt_WordDescriptionCardFragment() {

    private var _binding: LessonWordsCardDescriptionBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Set by the example click listener and matched by text in the speak-status observer.
     */
    private var currentSpeakingExample: WordExample? = null

    override val isNeedNextButton: Boolean = true

    private lateinit var examplesAdapter: WordExamplesAdapter

    override val currentScreen: Screen
        get() = Screen.LESSON_WORDS_WORD_DESCRIPTION

    /**
     * Never changed by the observer, so each status event starts from these original statuses and
     * any earlier example's status is reset.
     */
    private var examples = listOf<WordExample>()

    companion object {

        fun newInstance(lessonType: LessonType): BaseLessonCardFragment =
            BaseLessonCardFragment.newInstance(WordDescriptionCardFragment(), lessonType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LessonWordsCardDescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onNextButtonClick() {
        // Only a word with progress 0 is raised to 1 and saved; neutralAnswer runs in every case.
        if (viewModel.currentDataModel.word?.progress == 0) {
            viewModel.currentDataModel.word?.let {
                it.progress = 1
                viewModel.updateWordProgress(it)
            }
        }
        neutralAnswer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val allWords =
            viewModel.cardManager.data.words.toMutableList()
        // Throws if the current card has no word.
        val mainWord = viewModel.currentDataModel.word!!

        // allWords is used only for its size in this diagnostic key.
        FirebaseCrashlytics.getInstance().setCustomKey(
            "WordDescriptionCardFragment -> onViewCreated",
            "viewModel.currentDataModel.cardType = ${viewModel.currentDataModel.cardType}, mainWord == $mainWord, allWords: ${allWords.size}"
        )

        viewModel.updateSpeakStatus.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandledOrReturnNull()?.let { newStatus ->

                val copy = examples.map { it.copy() }

                // Compares examples by text, so only the example whose click set
                // currentSpeakingExample gets the new status.
                copy.forEach { example ->
                    if (example.text == currentSpeakingExample?.text) {
                        example.readTextStatus = newStatus
                    }
                }

                examplesAdapter.updateData(copy)
            }
        }

        binding.titleContainer.setOnClickListener {
            viewModel.speakMainTextInCurrentCard()
            speakerAnimation(requireContext(), binding.speaker)
        }

        // Must run before examplesAdapter.updateData below, because the adapter is lateinit and is
        // created here.
        setUpExamplesList()

        binding.wordTv.text = mainWord.infinitive2
        // A phonetic value of kæt is shown as [kæt]; an empty value leaves the field blank.
        binding.phonetic.text = if (mainWord.phonetic.isNotEmpty()) {
            "[${mainWord.phonetic}]"
        } else ""
        binding.translation.text = mainWord.translation
        binding.lesson.visibility = View.GONE
        binding.wordProgress.visibility = View.VISIBLE

        examples = getWordExamples(mainWord, preferences.languageVariant)
        examplesAdapter.updateData(examples)
        // A word with progress 0 shows the icon for 1, which matches what onNextButtonClick saves.
        binding.wordProgress.setImageResource(getWordProgressIconRes(if (mainWord.progress != 0) mainWord.progress else 1))
        viewModel.setupFavoriteIcon(binding.addToFavorite)
        // Runs in the fragment's scope rather than the view's, which is why setUpImage first
        // checks _binding.
        lifecycleScope.launch {
            setUpImage()
        }

        viewModel.setNextBtnEnabled(true)

        isViewCreated = true

    }

    private fun setUpExamplesList() {
        val linearLayoutManager = LinearLayoutManager(context)
        binding.examplesList.layoutManager = linearLayoutManager
        examplesAdapter = WordExamplesAdapter(requireContext()) { example ->
            currentSpeakingExample = example
            viewModel.speakWordExample(example.text)
        }
        binding.examplesList.adapter = examplesAdapter
    }

    private suspend fun setUpImage() {
        // Stops if the view was destroyed before the coroutine ran.
        _binding ?: return

        val word = viewModel.currentDataModel.word?.infinitive ?: return

        binding.image.apply {
            val isIconShown = showWordIcon(requireContext(), this, word)
            visibility = if (isIconShown) View.VISIBLE else View.GONE
            if (!isIconShown) {
                // Icon is not available locally: fetch it and try again if it was downloaded
                val url = "${getWordIconName(word)}.svg"
                // The file name is getWordIconName(word) plus .svg. The method calls itself again
                // only when this returns true; a false result leaves the image hidden.
                val needUpdate = getIconFromFirebaseStorage(requireContext(), analytic, url)
                if (needUpdate) {
                    setUpImage()
                }
            }
        }
    }

}
