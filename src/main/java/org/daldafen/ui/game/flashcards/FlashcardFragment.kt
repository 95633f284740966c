/*
 * Builds one flashcard from the word that the shared FlashcardsViewModel holds. Both sides are
 * filled at once and only the front is shown; turning the card is just a visibility switch driven
 * by the view model's showCardBack. Taps on the word, the examples, the favourite button and show
 * answer are passed to the view model, which does the reading and the bookkeeping. readTextStatus
 * comes back to mark the example being read. Because the view model is scoped to the activity,
 * every card fragment sees the same game state.
 */
package org.daldafen.ui.game.flashcards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.draritro.english_words.databinding.FragmentFlashcardCardBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.ReadTextStatus
import org.daldafen.ui.common.BaseFragment
import org.daldafen.ui.main.wordDetails.WordExample
import org.daldafen.ui.main.wordDetails.WordExamplesAdapter
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.getWordExamples
import org.daldafen.utils.getWordProgressIconRes
import org.daldafen.utils.showWordIcon
import org.daldafen.utils.speakerAnimation

/**
 * One flashcard: the front shows the English word of FlashcardsViewModel.currentWord, the back its
 * translation, picture and examples. The view model tells the card when to turn.
 */
@AndroidEntryPoint(BaseFragment::class)
class FlashcardFragment : Hilt_FlashcardFragment() {

    /**
     * Activity scope: this is the same instance that the activity and the other card fragments
     * use.
     */
    private val viewModel by activityViewModels<FlashcardsViewModel>()

    private var _binding: FragmentFlashcardCardBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var examplesAdapter: WordExamplesAdapter
    /**
     * The examples as built for the word; status updates send marked copies, so this list itself
     * is never changed.
     */
    private var examples = listOf<WordExample>()
    /**
     * Set when an example is tapped and cleared when reading returns to NEUTRAL; examples are
     * matched to it by text.
     */
    private var currentSpeakingExample: WordExample? = null

    override val screen: Screen = Screen.FLASHCARDS_CARD

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFlashcardCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no current word the card stays empty and nothing is observed.
        val word = viewModel.currentWord ?: return

        setUpFront(word)
        // setUpBack must run before the observers below, because the readTextStatus observer uses
        // examplesAdapter, which only setUpBack creates.
        setUpBack(word)
        // A new card always opens on its front.
        showSide(isBack = false)

        viewModel.showCardBack.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandledOrReturnNull()?.let { showSide(isBack = it) }
        }
        viewModel.readTextStatus.observe(viewLifecycleOwner) { status ->
            // Only the example being read shows the reading state.
            examples.map { it.copy() }.onEach {
                if (it.text == currentSpeakingExample?.text) it.readTextStatus = status
            }.also { examplesAdapter.updateData(it) }
            // After NEUTRAL, later statuses mark no example until another one is tapped.
            if (status == ReadTextStatus.NEUTRAL) currentSpeakingExample = null
        }
    }

    private fun setUpFront(word: Word) {
        binding.cardFront.apply {
            wordTvFront.text = word.infinitive2
            // Brackets are added only when there is a phonetic text: "kæt" shows as "[kæt]", and
            // an empty one shows nothing.
            phoneticFront.text = word.phonetic.takeIf { it.isNotEmpty() }?.let { "[$it]" }.orEmpty()
            wordProgressFront.setImageResource(getWordProgressIconRes(word.progress))
            // The tap plays the speaker animation here, and the view model posts the word for
            // reading.
            titleContainerFront.setOnClickListener {
                speakerAnimation(requireContext(), speakerFront)
                viewModel.onWordClick()
            }
            showAnswer.setOnClickListener { viewModel.onShowAnswerClick() }
        }
    }

    private fun setUpBack(word: Word) {
        binding.cardBack.apply {
            wordTv.text = word.infinitive2
            phonetic.text = word.phonetic.takeIf { it.isNotEmpty() }?.let { "[$it]" }.orEmpty()
            translation.text = word.translation

            // INVISIBLE keeps the picture's space when the word has no icon.
            image.visibility = if (showWordIcon(requireContext(), image, word.infinitive)) View.VISIBLE else View.INVISIBLE

            // Starts from the stored favourite state. A tap flips the selection first and then
            // sends the new state, so button and favourites stay in step.
            addToFavorite.isSelected = viewModel.isFavorite(word)
            addToFavorite.setOnClickListener {
                it.isSelected = !it.isSelected
                viewModel.onFavoriteClick(addToFavorite = it.isSelected)
            }

            titleContainer.setOnClickListener {
                speakerAnimation(requireContext(), speaker)
                viewModel.onWordClick()
            }

            examplesList.layoutManager = LinearLayoutManager(context)
            // An example tap is remembered for the status marks before the view model is asked to
            // read its text.
            examplesAdapter = WordExamplesAdapter(requireContext()) {
                currentSpeakingExample = it
                viewModel.onWordExampleClick(it.text)
            }
            examplesList.adapter = examplesAdapter
        }
        // The examples depend on the stored language variant as well as on the word.
        examples = getWordExamples(word, preferences.getLanguageVariant())
        examplesAdapter.updateData(examples)
    }

    /**
     * Each side's root and its container switch together, so the hidden side is gone and takes no
     * space.
     */
    private fun showSide(isBack: Boolean) {
        binding.cardFront.root.isVisible = !isBack
        binding.cardFrontContainer.isVisible = !isBack
        binding.cardBack.root.isVisible = isBack
        binding.cardBackContainer.isVisible = isBack
    }

    companion object {
        const val TAG = "FlashcardFragment"

        fun newInstance(): FlashcardFragment = FlashcardFragment()
    }
}
