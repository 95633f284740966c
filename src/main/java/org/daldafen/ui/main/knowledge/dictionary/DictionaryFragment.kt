/*
 * Shows a list of words in a RecyclerView and leaves list logic to a presenter, which answers
 * through this fragment's view contract. Once the view lifecycle reaches CREATED, the list is set
 * up and the presenter gets this fragment, the repository's full word list, the activity-scoped
 * MainActivityViewModel and preferences. Search text and favorite-filter events from the shared
 * KnowledgeBaseViewModel go to the presenter. The presenter then returns words through
 * updateWordList, where the latest search text is applied again. Row clicks open word details with
 * a shared-element transition, and favorite toggles go to the main view model.
 */
package org.daldafen.ui.main.knowledge.dictionary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentKnowledgeTabBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.daldafen.data.model.room.Word
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.ui.main.knowledge.KnowledgeBaseViewModel
import org.daldafen.ui.main.knowledge.KnowledgeFragmentDirections
import org.daldafen.ui.main.knowledge.dictionary.viewHolder.DictionaryViewHolderListener
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.navigateSafe
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class DictionaryFragment : Hilt_DictionaryFragment(), DictionaryContract.View,
    DictionaryViewHolderListener {

  private var _binding: FragmentKnowledgeTabBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
   * that window.
   */
  private val binding get() = _binding!!

  private var dictionaryListAdapter: DictionaryListAdapter? = null
  private lateinit var layoutManager: LinearLayoutManager

  private val mainViewModel: MainActivityViewModel by activityViewModels()
  private val knowledgeViewModel: KnowledgeBaseViewModel by activityViewModels()

  internal val presenter = DictionaryPresenter()

  private var filterText = ""

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = FragmentKnowledgeTabBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // The presenter is detached before the binding is cleared below, so it is no longer attached
    // while the view goes away.
    presenter.detachView()
    super.onDestroyView()
    // The adapter field outlives the view and is reused by setUpWordList, so it is unhooked from
    // the old RecyclerView here.
    binding.listView.adapter = null
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    knowledgeViewModel.searchWordsText.observe(viewLifecycleOwner) {
      // A null search value would throw here. The text is stored first, so the updateWordList call
      // that follows from showWords filters with it.
      filterText = it!!
      presenter.showWords(preferences)
    }
    knowledgeViewModel.onFavoriteWordsClick.observe(viewLifecycleOwner) {
      // The block runs only when the wrapper gives non-null content, so a handled click does
      // nothing.
      it?.getContentIfNotHandledOrReturnNull()?.let {
        presenter.onFavoriteClick(preferences)
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      // For the view lifecycle, CREATED is reached once per view, so this block runs once per view
      // and is cancelled when the view is destroyed.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        setUpWordList()
        presenter.initPresenter(
          this@DictionaryFragment,
          wordsRepository.getAll(),
          mainViewModel,
          preferences
        )
      }
    }
  }

  internal fun setUpWordList() {
    // The adapter is built only once per fragment instance, and its click lambda ignores both
    // arguments.
    if (dictionaryListAdapter == null) {
      dictionaryListAdapter = DictionaryListAdapter(requireContext(), this, preferences) { _, _ ->
        // no-op
      }

    }
    // A new layout manager is made on each call, because the RecyclerView may be a new one after
    // the view is recreated.
    layoutManager = LinearLayoutManager(context)
    binding.listView.setHasFixedSize(true)
    binding.listView.layoutManager = layoutManager
    binding.listView.adapter = dictionaryListAdapter
  }

  override fun updateWordList(
    words: List<Word>,
    favoriteWords: Set<String?>,
    isFavorite: Boolean
  ) {
    dictionaryListAdapter?.swapItems(words, favoriteWords)
    // The filter runs after the swap, so the search text applies to the new items rather than the
    // old ones.
    dictionaryListAdapter?.getFilter()?.filter(filterText)
    knowledgeViewModel.isSelectFavoriteIcon.value = isFavorite
    mainViewModel.updateFab(if (isFavorite) {
      Screen.KNOWLEDGE_BASE_DICTIONARY_FAVORITE
    } else {
      Screen.KNOWLEDGE_BASE_DICTIONARY
    })
  }

  override fun scrollToLastPosition() {
    // nothing to do
  }

  override val screen: Screen
    get() = Screen.KNOWLEDGE_BASE_DICTIONARY


  override fun showBottomFavoriteMessage(messageRes: Int) {
    // Any value of 0 or below hides the message instead of setting text.
    if (messageRes > 0) {
      binding.bottomInfo.setText(messageRes)
      binding.bottomInfo.visibility = View.VISIBLE
    } else {
      binding.bottomInfo.visibility = View.GONE
    }
  }

  override fun onItemClick(viewContainer: View, word: Word) {
    val extras = FragmentNavigatorExtras(
      Pair(viewContainer, getString(R.string.transition_single_word))
    )

    val action = KnowledgeFragmentDirections.actionNavigationKnowledgeBaseToWordDetailsDest(
      word, true
    )
    findNavController().navigateSafe(
      action,
      extras
    )
  }

  override fun onClickSpeakWord(word: Word) {
    presenter.onPlayWordSound(word)
  }

  override fun onClickWordFavorite(word: Word, isSelected: Boolean) {
    mainViewModel.addWordToFavorite(word, isSelected)
  }

  override fun onShowNoFavoriteWordsMessage() {
    Toast.makeText(context, getString(R.string.add_words_to_favorite_msg), Toast.LENGTH_SHORT)
      .show()
  }

  companion object {

    const val TAG = "DictionaryFragment"

    fun getNewInstance(): DictionaryFragment = DictionaryFragment()
  }
}
