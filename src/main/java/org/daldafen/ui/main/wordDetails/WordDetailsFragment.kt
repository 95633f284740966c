/*
 * Shows one word's detail card. onCreate reads the word from navigation arguments and, when asked,
 * sets a container-transform enter transition. onViewCreated binds the card's text, part-of-speech
 * chips, favorite and delete actions and the examples list. Speech-status events from the
 * activity-scoped view model are matched against the last tapped example. A coroutine then loads
 * the lesson name, examples and icon, and decides whether the remove button shows; because the
 * binding is cleared in onDestroyView, that work reaches views only through safe calls.
 */
package org.daldafen.ui.main.wordDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialContainerTransform
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentWordDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.DialogType
import org.daldafen.data.model.types.PartOfSpeech
import org.daldafen.data.remote.cloud.getIconFromFirebaseStorage
import org.daldafen.ui.dialog.bottom.DeleteWordBottomDialog
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.Event
import org.daldafen.utils.getWordExamples
import org.daldafen.utils.getWordIconName
import org.daldafen.utils.getWordProgressIconRes
import org.daldafen.utils.showWordIcon
import org.daldafen.utils.speakerAnimation
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.themeColor
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class WordDetailsFragment : Hilt_WordDetailsFragment() {
  private var _binding: FragmentWordDetailsBinding? = null
  /**
   * Null outside the view's lifetime, so code that can run after onDestroyView must use binding?.
   * rather than binding!!.
   */
  private val binding get() = _binding

  private val mainViewModel: MainActivityViewModel by activityViewModels()

  /**
   * Set by the examples adapter's click callback; only examples whose text equals this one receive
   * a speak status.
   */
  private var currentSpeakingExample: WordExample? = null

  /**
   * Empty until the coroutine in onViewCreated loads it, so status events arriving earlier map
   * over nothing.
   */
  private var examples = listOf<WordExample>()
  private lateinit var examplesAdapter: WordExamplesAdapter

  private lateinit var word: Word

  override val screen: Screen
    get() = Screen.WORD_DETAILS

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val args: WordDetailsFragmentArgs by navArgs<WordDetailsFragmentArgs>()
    // word is lateinit and assigned only here, so onViewCreated depends on onCreate having run
    // first.
    word = args.word

    if (args.isStartedWithAnimationSharedElement) {
      sharedElementEnterTransition = MaterialContainerTransform().apply {
        drawingViewId = R.id.nav_host_fragment_activity_main
        duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
        // An ARGB value with zero alpha, so the scrim is fully transparent.
        scrimColor = 0x000000
        setAllContainerColors(requireContext().themeColor(android.R.attr.colorBackground))
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentWordDetailsBinding.inflate(inflater, container, false)

    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Each Event is consumed once. The stored examples are copied and the copies get the status,
    // so the stored list stays as loaded and each event starts from it; every example sharing the
    // tapped text is marked.
    mainViewModel.updateSpeakStatus.observe(viewLifecycleOwner) { result ->
      result?.getContentIfNotHandledOrReturnNull()?.let { status ->
        examples.map { it.copy() }.onEach {
          if (it.text == currentSpeakingExample?.text) {
            it.readTextStatus = status
          }
        }.also {
          examplesAdapter.updateData(it)
        }
      }
    }

    mainViewModel.updateFab(screen)

    binding?.apply {
      // examplesAdapter is initialised here, before the launched coroutine and the status observer
      // call updateData on it.
      setUpExamplesList(this)
      setUpPartOfSpeech(word, this)

      cardDescription.bottomMargin.visibility = View.GONE

      backButton.root.setOnClickListener {
        mainViewModel.back()
      }

      cardDescription.addToFavorite.setOnClickListener {
        // Selection is toggled first, so the view model receives the new state: unselected becomes
        // selected and is passed as true.
        it.isSelected = !it.isSelected

        mainViewModel.addWordToFavorite(word, addToFavorite = it.isSelected)
      }

      cardDescription.titleContainer.setOnClickListener {
        speakerAnimation(requireContext(), cardDescription.speaker)

        mainViewModel.onWordClick(word)
      }

      cardDescription.removeWord.apply {
        setOnClickListener {
          DialogType.DELETE_WORD.let { dialogType ->
            DeleteWordBottomDialog(
              word,
              dialogType,
              positiveCallback = {
                lifecycleScope.launch {
                  // Runs in sequence in one coroutine: the word is removed, then removed from
                  // lessons, and only then does navigation go back.
                  mainViewModel.removeMyWord(word)
                  mainViewModel.removeWordFromAllMyLessons(word)

                  mainViewModel.back()
                }
              },
              negativeCallback = {}
            ).also { dialog ->
              mainViewModel.showDialog.value = Event(Pair(dialog, dialogType.name))
            }
          }
        }
      }

      cardDescription.topMargin.visibility = View.GONE
      cardDescription.topIconsTopMargin.visibility = View.GONE

      val addToFavoriteButton = cardDescription.addToFavorite

      // Favorite state is looked up by infinitive, not by the displayed infinitive2.
      addToFavoriteButton.isSelected = preferences.favoriteWords.contains(word.infinitive)

      cardDescription.wordProgress.setImageResource(getWordProgressIconRes(word.progress))

      cardDescription.wordTv.text = word.infinitive2

      // A phonetic of "wɜːd" becomes "[wɜːd]"; an empty one yields an empty string instead of
      // "[]".
      cardDescription.phonetic.text = word.phonetic
        .takeIf { it.isNotEmpty() }
        ?.let { "[$it]" }.orEmpty()

      cardDescription.translation.text = word.translation
    }

    lifecycleScope.launch {
      // The lesson label is set only when a lesson is found for the code; otherwise it keeps its
      // layout value.
      lessonsRepository.getLessonByLessonCode(word.lessonCode)?.let { lesson ->
        binding?.cardDescription?.lesson?.text = lesson.getLessonLongVisibleName(
          context, preferences
        )
      }

      examples = getWordExamples(word, preferences.languageVariant)
      examplesAdapter.updateData(examples)

      setUpImage()

      // The remove button is shown only when isMyWord reports true; it is hidden otherwise.
      firestoreHelper.isMyWord(word).also { isMineWord ->
        binding?.cardDescription?.removeWord?.visibility =
          if (isMineWord) View.VISIBLE else View.GONE
      }
    }
  }

  private fun setUpExamplesList(binding: FragmentWordDetailsBinding) {
    binding.cardDescription.examplesList.layoutManager = LinearLayoutManager(context)

    examplesAdapter = WordExamplesAdapter(requireContext()) {
      currentSpeakingExample = it
      mainViewModel.onExampleClick(it.text)
    }

    binding.cardDescription.examplesList.adapter = examplesAdapter
  }

  // Shows the local icon or downloads it and retries once the download succeeded
  private suspend fun setUpImage() {
    binding?.let { binding ->
      showWordIcon(requireContext(), binding.cardDescription.image, word.infinitive).also {
        // INVISIBLE rather than GONE keeps the image's space in the layout while the icon is
        // missing.
        binding.cardDescription.image.visibility = if (it) View.VISIBLE else View.INVISIBLE

        if (!it) {
          val fileName = "${getWordIconName(word.infinitive)}.svg"

          // After a download reported as successful, the method calls itself to show the icon it
          // just fetched.
          if (getIconFromFirebaseStorage(requireContext(), analytic, fileName)) {
            setUpImage()
          }
        }
      }
    }
  }

  private fun setUpPartOfSpeech(word: Word, binding: FragmentWordDetailsBinding) {
    // Only the first two comma-separated entries count: "noun, verb, adjective" gives ["noun",
    // "verb"], so the adjective chip stays hidden.
    word.partOfSpeech.split(",").map { it.trim() }.take(2).also {
      binding.cardDescription.partOfSpeechNoun.visibility =
        if (it.contains(PartOfSpeech.NOUN.name.lowercase())) View.VISIBLE else View.GONE

      binding.cardDescription.partOfSpeechVerb.visibility =
        if (it.contains(PartOfSpeech.VERB.name.lowercase())) View.VISIBLE else View.GONE

      binding.cardDescription.partOfSpeechAdjective.visibility =
        if (it.contains(PartOfSpeech.ADJECTIVE.name.lowercase())) View.VISIBLE else View.GONE

      binding.cardDescription.partOfSpeechAdverb.visibility =
        if (it.contains(PartOfSpeech.ADVERB.name.lowercase())) View.VISIBLE else View.GONE

      // The Other chip is the inverse: any entry equal to a lowercase PartOfSpeech name hides it,
      // so "noun" hides it, while entries matching no name show it.
      binding.cardDescription.partOfSpeechOther.visibility =
        if (PartOfSpeech.entries.any { partOfSpeech ->
            it.contains(
              partOfSpeech.name.lowercase()
            )
          }) View.GONE else View.VISIBLE
    }
  }

  companion object {
    const val TAG: String = "WordDetailsFragment"
  }
}
