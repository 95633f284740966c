/*
 * Shows the words of one lesson, chosen by the lessonCode and lessonName navigation arguments, as
 * a list, and sets the main screen's floating button from the lesson's progress. onCreate sets the
 * page and shared-element transitions. onViewCreated postpones the enter transition, loads the
 * lesson and its words through getData, and starts the transition just before the next draw.
 * onResume loads again only when onViewCreated has not just done so, which isGettingData tracks.
 * The list adapter calls back into downloadWordIcon for icons and into selectWord, which writes a
 * changed word to the database.
 */
package org.daldafen.ui.main.lessons.settings

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialElevationScale
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentLessonSettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.daldafen.data.model.room.Word
import org.daldafen.data.remote.cloud.getIconFromFirebaseStorage
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.themeColor
import org.daldafen.utils.getWordIconName
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class LessonSettingsFragment : Hilt_LessonSettingsFragment(), LessonSettingsWordViewHolderListener {
    /**
    * If true we get the data in this fragment and
    * do not need to re-receive the data again.
    * Set in onViewCreated and reset in onResume
    * */
    private var isGettingData = false

    /**
     * Bindings
     * */
    private var _binding: FragmentLessonSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!

    /**
     * Also passed to updateFab, so the button update is tagged with this screen.
     */
    override val screen: Screen get() = Screen.LESSON_SETTINGS
    private lateinit var lessonCode: String
    private lateinit var lessonName: String

    /**
     * Scoped to the activity, so back navigation and the floating button go through the same view
     * model instance the activity holds.
     */
    private val mainViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * Replaced on every getData call and handed to a new adapter as its whole list.
     */
    private var allWords: List<Word> = emptyList() // save All words in the lesson

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Page transitions
        exitTransition = MaterialElevationScale(false).apply {
            duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
        }
        reenterTransition = MaterialElevationScale(true).apply {
            duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
        }

        // Shared element transition
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment_activity_main
            duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
            scrimColor = Color.TRANSPARENT
            startContainerColor =Color.TRANSPARENT
            // While entering, the container goes from transparent to the theme background.
            endContainerColor = requireContext().themeColor(android.R.attr.colorBackground)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentLessonSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        // Reverse the container colors for the shared element transition
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment_activity_main
            duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
            scrimColor = Color.TRANSPARENT
            // Background at the start and transparent at the end, the mirror of the transform
            // built in onCreate.
            startContainerColor = requireContext().themeColor(android.R.attr.colorBackground)
            endContainerColor = Color.TRANSPARENT
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Skipped on the first resume after onViewCreated, because that call already loads.
        // Resetting the flag makes every later resume, such as a return from another screen,
        // reload the list and the button.
        if (!isGettingData) {
            viewLifecycleOwner.lifecycleScope.launch { getData() }
        }
        isGettingData = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: LessonSettingsFragmentArgs by navArgs()
        lessonCode = args.lessonCode
        lessonName = args.lessonName

        binding.lessonName.text = lessonName

        binding.backButton.root.setOnClickListener { mainViewModel.back() }

        /**
         * To prevent the Fragment transition from starting before the target Fragment's Views
         * have been filled, postpone the transition until the data is loaded and the view
         * is about to be drawn.
         * Use startPostponedEnterTransition to start the postponed transaction.
         * */
        postponeEnterTransition()

        // Must be set before the first onResume runs, so that resume does not start a second load.
        isGettingData = true
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                getData()
                // Added after getData returns, even when it returned early with no lesson, so the
                // postponed transition still starts.
                OneShotPreDrawListener.add(view) {
                    startPostponedEnterTransition()
                }
            }
        }
    }

    /** Update word in DB */
    override fun selectWord(word: Word) {
        // Uses the fragment's scope rather than the view's, so the update is not tied to the view
        // staying alive.
        lifecycleScope.launch {
            wordsRepository.update(word)
        }
    }

    /**
     * Privates
     * */
    private fun downloadWordIcon(word: Word, result: (result: Boolean) -> Unit) {
        // Runs in the view scope, so the download and its callback are cancelled when the view is
        // destroyed. The Boolean returned by getIconFromFirebaseStorage goes straight to the
        // adapter's callback.
        viewLifecycleOwner.lifecycleScope.launch {
            val name = getWordIconName(word.infinitive) + ".svg"
            getIconFromFirebaseStorage(requireContext(), analytic, name).let(result)
        }
    }

    private suspend fun getData() {
        // If no lesson matches the code, the list, the adapter and the button are all left as they
        // were.
        val lesson = lessonsRepository.getLessonByLessonCode(lessonCode)?: return
        allWords = wordsRepository.getWords(lesson.words, true)

        binding.listView.apply {
            setHasFixedSize(true)
            adapter = LessonSettingsAdapter(
                requireContext(),
                this@LessonSettingsFragment,
                preferences,
                allWords
            ) { word: Word, result: (result: Boolean) -> Unit ->
                downloadWordIcon(word, result)
            }
        }


        // update FAB
        val percent: Float = (lesson.wordsPartsFinished * 100 / lesson.howManyWordPartsInLesson).toFloat()
        //create fab
        val buttonText = if (percent >= 100) R.string.repeat_lesson else R.string.learn_new_words
        // percent is computed with integer division before the conversion, so 3 of 4 parts gives
        // 300 / 4 = 75.0. At 100 or more the button offers a repeat with a repeat icon; otherwise
        // it offers new words with a next arrow.
        val buttonIcon = if (percent >= 100) R.drawable.ic_repeat else R.drawable.ic_arrow_next
        mainViewModel.updateFab(screen, buttonText, lessonCode, buttonIcon, true)
    }
}
