/*
 * Shows a lesson's word list before the lesson starts, with lesson progress and a main button that
 * reads either "repeat" or "learn new words". Navigation arguments are read in onCreate.
 * onViewCreated builds the list and holds back the enter transition until getData has loaded the
 * lesson and handed the words to the presenter, with the fragment passed in as the presenter's
 * view. onResume reloads the data on every resume except the first. onPause saves the scroll
 * position in companion fields, and scrollToLastPosition restores it once.
 */
package org.daldafen.ui.main.pre

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialElevationScale
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentPreWordsLessonBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.daldafen.data.model.room.Word
import org.daldafen.data.remote.cloud.getIconFromFirebaseStorage
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.ui.main.knowledge.dictionary.DictionaryContract
import org.daldafen.ui.main.knowledge.dictionary.DictionaryListAdapter
import org.daldafen.ui.main.knowledge.dictionary.DictionaryPresenter
import org.daldafen.ui.main.knowledge.dictionary.viewHolder.DictionaryViewHolderListener
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.navigateSafe
import org.daldafen.utils.extensions.themeColor
import org.daldafen.utils.getWordIconName
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class PreWordsLessonFragment : Hilt_PreWordsLessonFragment(), DictionaryContract.View,
    DictionaryViewHolderListener {

    private var _binding: FragmentPreWordsLessonBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView. Outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private lateinit var lessonCode: String
    lateinit var lessonName: String
    /**
     * When true, every word of the lesson is listed. Otherwise only words from finished parts are
     * listed, unless the whole lesson is finished.
     */
    private var isShowAllWords: Boolean = false

    override val screen: Screen get() {
        return Screen.LESSON_WORDS_PRE_LESSON
    }

    /**
     * Percent of finished lesson parts, from 0 to 100. It stays 0 if getData finds no lesson.
     */
    private var progress: Float = 0F

    // adapter
    private lateinit var dictionaryListAdapter: DictionaryListAdapter
    private lateinit var layoutManager: LinearLayoutManager

    // presenter
    private val presenter = DictionaryPresenter()

    // data
    private var allWords: List<Word> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args: PreWordsLessonFragmentArgs by navArgs()
        lessonName = args.lessonName
        lessonCode = args.lessonCode
        isShowAllWords = args.isShowAllWords

        // Transitions are set only when the caller opened this screen from a shared element.
        // Otherwise the default navigation animations apply.
        if (args.isStartedWithAnimationSharedElement) {

            exitTransition = MaterialElevationScale(false).apply {
                duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
            }
            reenterTransition = MaterialElevationScale(true).apply {
                duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
            }
            // Morphs the tapped element into this screen, drawn inside the nav host. A transparent
            // scrim and the theme background colour are used for all container states.
            sharedElementEnterTransition = MaterialContainerTransform().apply {
                drawingViewId = R.id.nav_host_fragment_activity_main
                duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
                scrimColor = Color.TRANSPARENT
                setAllContainerColors(requireContext().themeColor(android.R.attr.colorBackground))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentPreWordsLessonBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lessonName.text = this.lessonName
        binding.infoIcon.setOnClickListener { startLessonSettings(lessonCode, it) }
        binding.backButton.root.setOnClickListener { mainViewModel.back() }

        setUpWordList()
        // The enter transition waits until the data is loaded and the list has laid out once. This
        // way the shared element animates into a filled list, not an empty one.
        postponeEnterTransition()

        // Set before the first load starts. The onResume that follows onViewCreated then sees true
        // and does not load the same data a second time.
        isGettingData = true
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                getData()
                // Added after getData returns, so the transition starts on the next frame drawn
                // with the loaded words.
                OneShotPreDrawListener.add(view) { startPostponedEnterTransition() }
            }
        }
    }

    override fun updateWordList(
        words: List<Word>,
        favoriteWords: Set<String?>,
        isFavorite: Boolean
    ) {
        // Favourite states and words go to the adapter first, then the word data. Both calls use
        // the same word list.
        dictionaryListAdapter.swapItems(words, favoriteWords)
        dictionaryListAdapter.updateData(words)
    }

    override fun showBottomFavoriteMessage(messageRes: Int) {
        // empty
    }

    override fun onShowNoFavoriteWordsMessage() {
        Toast.makeText(
            context,
            getString(R.string.add_words_to_favorite_msg),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun scrollToLastPosition() {
        // -1 means no position is saved. Resetting it afterwards makes each saved position restore
        // only once.
        if (positionIndex != -1) {
            layoutManager.scrollToPositionWithOffset(positionIndex, topView)
            positionIndex = -1
        }
    }

    private fun setUpWordList() {
        val context = requireContext()
        // The trailing lambda lets the adapter ask for a word icon and get a success flag back
        // through downloadWordIcon.
        dictionaryListAdapter = DictionaryListAdapter(
            context = context,
            listener = this,
            preferences = preferences
        ) { word, result -> downloadWordIcon(word, result) }
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        // The list is declared fixed-size, so changes to its content do not trigger a new layout
        // of the RecyclerView itself.
        binding.listView.setHasFixedSize(true)
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = dictionaryListAdapter
    }

    override fun onDestroyView() {
        // The presenter is detached before the binding is cleared. Any callback it makes after
        // this point no longer reaches this view.
        presenter.detachView()
        super.onDestroyView()
        _binding = null
    }

    /**
     * The icon file name is built from the word's infinitive plus ".svg". Because the block
     * repeats on each resume, the download and its result callback can run again after a pause.
     */
    private fun downloadWordIcon(word: Word, result: (Boolean) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val nameIconFile: String = getWordIconName(word.infinitive) + ".svg"
                result(getIconFromFirebaseStorage(requireContext(), analytic, nameIconFile))
            }
        }
    }

    override fun onClickSpeakWord(word: Word) {
        presenter.onPlayWordSound(word)
    }

    private fun startLessonSettings(lessonCode: String, view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Unlike getData, which skips a missing lesson, this throws if no lesson matches
                // the code.
                val lesson = lessonsRepository.getLessonByLessonCode(lessonCode)!!

                val directions =
                    PreWordsLessonFragmentDirections.actionNavigationPreWordsToLessonSettingsDest(
                        lessonName, lesson.lessonCode
                    )
                val extras: FragmentNavigator.Extras = FragmentNavigatorExtras(
                    view to getString(R.string.transition_lesson_settings)
                )
                findNavController().navigateSafe(directions, extras)
            }
        }
    }

    override fun onClickWordFavorite(word: Word, isSelected: Boolean) {
        mainViewModel.addWordToFavorite(word, isSelected)
    }

    override fun onItemClick(viewContainer: View, word: Word) {
        val extras = FragmentNavigatorExtras(
            viewContainer to getString(R.string.transition_single_word)
        )
        val action = PreWordsLessonFragmentDirections.actionPreWordsLessonDestToWordDetailsDest(
            word = word,
            isStartedWithAnimationSharedElement = true
        )
        findNavController().navigateSafe(
            action,
            extras
        )
    }

    /**
     * Does nothing to the list or progress if the lesson lookup returns null. The FAB is still
     * updated, using whatever progress is currently stored.
     */
    private suspend fun getData() {
        lessonsRepository.getLessonByLessonCode(lessonCode)?.let { lessonData ->
            lessonData.apply {
                // Finished lessons show all their words, just like when isShowAllWords is set.
                val finished = wordsPartsFinished >= howManyWordPartsInLesson
                allWords = if (isShowAllWords || finished) {
                    wordsRepository.getWords(words, true)
                } else {
                    wordsRepository.getWordsFromFinishedLessonParts(
                        wordsInfinitive = words, finishedParts = wordsPartsFinished
                    )
                }
                presenter.initPresenter(
                    view = this@PreWordsLessonFragment,
                    words = allWords,
                    mainViewModel = mainViewModel,
                    preferences = preferences
                )
                // Integer division runs before the conversion. For example, 2 of 3 parts gives 200
                // / 3 = 66, which becomes 66.0, not 66.67.
                progress = (wordsPartsFinished * 100 / howManyWordPartsInLesson).toFloat()
                binding.lessonProgress.setText("$wordsPartsFinished/$howManyWordPartsInLesson")
                binding.progressChart.valueWithAnimation = progress
            }
        }
        // Only a finished lesson reaches 100. For example, 3 of 3 parts gives a "repeat" label and
        // icon. Anything less gives "learn new words".
        val title = if (progress >= 100F) R.string.repeat_lesson else R.string.learn_new_words
        val drawable = if (progress >= 100F) R.drawable.ic_repeat else R.drawable.ic_arrow_next
        mainViewModel.updateFab(
            screen = screen,
            fabText = title,
            code = lessonCode,
            icon = drawable,
            updateMainCards = true
        )
    }

    /**
     * Cleared after each onResume, so only the first resume following onViewCreated skips the
     * reload.
     */
    private var isGettingData: Boolean = false

    companion object {
        const val TAG = "PreWordsLessonFragment"
        /**
         * Companion fields are shared by every instance of this fragment. A saved position
         * therefore outlives the fragment instance that saved it.
         */
        var positionIndex: Int = -1
        var topView: Int = 0
    }

    override fun onResume() {
        super.onResume()
        if (!isGettingData) {
            viewLifecycleOwner.lifecycleScope.launch {
                getData()
            }
        }
        isGettingData = false
    }

    override fun onPause() {
        super.onPause()
        // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) for an empty list.
        // That matches the "nothing saved" value checked in scrollToLastPosition.
        positionIndex = layoutManager.findFirstVisibleItemPosition()
        val startView = binding.listView.getChildAt(0)
        // This is the first visible child's top edge measured from the list padding. Passing it as
        // the offset to scrollToPositionWithOffset restores the exact pixel position, not just the
        // item.
        topView = if (startView == null) {
            0
        } else (startView.top - binding.listView.paddingTop)
    }
}
