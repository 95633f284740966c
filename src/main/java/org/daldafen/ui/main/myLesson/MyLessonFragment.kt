package org.daldafen.ui.main.myLesson

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialElevationScale
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentMyLessonBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.DialogType
import org.daldafen.ui.dialog.bottom.DeleteLessonBottomDialog
import org.daldafen.ui.dialog.center.AddWordCenterDialog
import org.daldafen.ui.dialog.center.SetLessonNameCenterDialog
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.navigateSafe
import org.daldafen.utils.extensions.themeColor
import org.daldafen.ui.common.BaseFragment

/**
 * Hilt injects this fragment. With the base class given in the annotation, the fragment extends
 * Hilt_MyLessonFragment, which in turn extends BaseFragment.
 */
@AndroidEntryPoint(BaseFragment::class)
class MyLessonFragment :
    Hilt_MyLessonFragment(),
    MyLessonWordViewHolderListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws outside that
     * window, so coroutines must only touch the view while it exists.
     */
    private var _binding: FragmentMyLessonBinding? = null
    private val binding get() = _binding!!

    lateinit var adapter: MyLessonAdapter
    /**
     * True only when the screen is opened with the "my_words" code. It hides rename and delete,
     * and it makes createNewLesson use that fixed code.
     */
    private var isAllMyWordsLesson = false

    internal val mainViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * Set just before the first load in onViewCreated. The first onResume reads it to skip a
     * second load.
     */
    private var isGettingData = false
    /**
     * An empty code means the lesson does not exist yet. createNewLesson assigns a code, and the
     * field keeps it across view recreation.
     */
    internal var lessonCode = ""
    /**
     * Only initialized by getData when a code exists, or by createNewLesson. Reading it while
     * lessonCode is still empty throws.
     */
    internal lateinit var lesson: Lesson
    /**
     * Its progress is kept equal to the lesson's word count after each add or remove.
     */
    internal val header = Word()

    override val screen: Screen get() {
        return Screen.MY_LESSON
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyLessonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args by navArgs<MyLessonFragmentArgs>()

        // The "my_words" argument always wins. Any other argument is copied only while lessonCode
        // is empty. For example, a new lesson opened with an empty argument gets code X from
        // createNewLesson, and X survives when the view is rebuilt after returning from word
        // details.
        if (args.lessonCode == "my_words") {
            isAllMyWordsLesson = true
            lessonCode = "my_words"
        } else if (lessonCode.isEmpty()) {
            lessonCode = args.lessonCode
        }

        binding.backButton.root.setOnClickListener { mainViewModel.back() }
        binding.editLessonName.visibility = if (isAllMyWordsLesson) View.GONE else View.VISIBLE
        binding.editLessonName.setOnClickListener { showSetLessonNameDialog(true) }
        binding.removeLesson.visibility = if (isAllMyWordsLesson) View.GONE else View.VISIBLE
        binding.removeLesson.setOnClickListener { showDeleteLessonDialog() }

        // The enter transition waits until the words are loaded, so the shared-element animation
        // runs against a filled list.
        postponeEnterTransition()
        isGettingData = true

        viewLifecycleOwner.lifecycleScope.launch {
            // The view lifecycle only leaves CREATED when the view is destroyed, so this block
            // runs once per view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                getData()
                view.doOnPreDraw { startPostponedEnterTransition() }
            }
        }
    }

    /**
     * Builds a new adapter on every call and reattaches it to the list, so each reload replaces
     * the previous adapter entirely.
     */
    internal suspend fun getData() {
        binding.listView.setHasFixedSize(true)
        // On first use the "my_words" lesson does not exist yet. It is created here before being
        // read below, so the forced read does not fail.
        if (isAllMyWordsLesson && lessonsRepository.getLessonByLessonCode(
                "my_words"
            ) == null
        ) {
            createNewLesson(getString(R.string.my_words))
        }
        // Still unnamed new lesson: show an empty list and a naming dialog that cannot be
        // dismissed.
        if (lessonCode.isEmpty()) {
            adapter = MyLessonAdapter(preferences, this, getDataCallback(this))
            adapter.updateData(0, listOf())
            showSetLessonNameDialog(false)
        } else {
            lesson = lessonsRepository.getLessonByLessonCode(lessonCode)!!
            lessonsRepository.getLessonByLessonCode(lessonCode)?.apply {
                adapter = MyLessonAdapter(preferences, this@MyLessonFragment, getDataAdapterCallback(this@MyLessonFragment))
                adapter.updateData(
                    words.size,
                    wordsRepository.getWords(words, true)
                )
            }
            // A stored lesson without a name also forces the non-cancelable naming dialog.
            if (lesson.myLessonName.isNullOrBlank()) showSetLessonNameDialog(false)
            else binding.lessonName.text = lesson.getLessonNameString(requireContext())
            updateFab()
        }
        binding.listView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The first resume after onViewCreated is skipped, the data is already being loaded there.
        if (!isGettingData) viewLifecycleOwner.lifecycleScope.launch { getData() }
        // Cleared after the first resume, so every later resume reloads the lesson and its words.
        isGettingData = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    internal fun downloadWordIcon(
        word: Word, result: (Boolean) -> Unit
    ) {
        // Runs in the view's scope, so the load is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            org.daldafen.ui.main.myLesson.loadWordIcon(word, result, this@MyLessonFragment)
        }
    }

    override fun onSpeakWordClick(word: Word) {
        mainViewModel.onWordClick(word)
    }

    override fun onItemClick(viewContainer: View, word: Word) {
        // Words with no examples for the current language variant do nothing on click. Otherwise
        // the clicked view becomes the shared element for the details screen.
        if (word.getExamplesList(preferences.languageVariant).isNotEmpty()) {
            findNavController().navigateSafe(
                MyLessonFragmentDirections.actionMyLessonDestToWordDetailsDest(word, true),
                FragmentNavigatorExtras(viewContainer to getString(R.string.transition_single_word))
            )
        }
    }

    override fun onRemoveWordClick(word: Word) {
        // The word is removed remotely and from the view model. The lesson is then read back from
        // the repository to refresh the count, list and FAB. For example, 7 words become 6 and the
        // FAB is hidden.
        lifecycleScope.launch {
            firestoreHelper.removeWordFromLesson(word, lessonCode)
            mainViewModel.removeMyWord(word)
            lesson = lessonsRepository.getLessonByLessonCode(lessonCode)!!
            header.progress = lesson.words.size
            adapter.updateData(lesson.words.size, wordsRepository.getWords(lesson.words, true))
            updateFab()
        }
    }

    override fun onEditWordClick(word: Word) {
        showAddWordDialog(word)
    }

    override fun onAddWordClick() {
        showAddWordDialog(null)
    }

    /**
     * A null word opens the dialog in add mode. A non-null word edits it. Each listener callback
     * hands the work to a helper together with this fragment.
     */
    private fun showAddWordDialog(word: Word?) {
        activity?.supportFragmentManager?.let {
            AddWordCenterDialog(word, lessonCode, object : AddWordCenterDialog.AddWordDialogListener {
                override fun addExistingWord(word: Word) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        addExistingWordToLesson(this@MyLessonFragment, word)
                    }
                }

                override fun addNewWord(word: Word) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        addNewWordToLesson(this@MyLessonFragment, word)
                    }
                }

                override fun editWord(word: Word) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        editWordInLesson(this@MyLessonFragment, word)
                    }
                }

                override fun wordAlreadyInLesson(word: String) {
                    Toast.makeText(
                        activity, getString(R.string.my_lesson_word_already_in_lesson, word),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }).show(it, "add word")
        }
    }

    /**
     * The initial text is empty for a new lesson, because lesson is not initialized then.
     * isCancelable is false when a name is required.
     */
    private fun showSetLessonNameDialog(isCancelable: Boolean) {
        activity?.supportFragmentManager?.let {
            SetLessonNameCenterDialog(
                if (lessonCode.isEmpty()) "" else lesson.getLessonNameString(requireContext()),
                { lessonName -> lifecycleScope.launch { saveLessonNameFromDialog(this@MyLessonFragment, lessonName) } },
                setLessonNameDismissCallback(isCancelable, this@MyLessonFragment)
            ).apply { this.isCancelable = isCancelable }.show(
                it, "set lesson name"
            )
        }
    }

    private fun showDeleteLessonDialog() {
        activity?.supportFragmentManager?.let {
            // The confirm callback deletes the lesson in a coroutine. The cancel callback does
            // nothing.
            DeleteLessonBottomDialog(
                lesson.getLessonNameString(requireContext()), DialogType.DELETE_LESSON,
                { lifecycleScope.launch { deleteLessonFromDialog(this@MyLessonFragment) } },
                {}
            ).show(it, "set lesson name")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All three transitions share one duration resource, so the expand and return animations
        // stay in step.
        exitTransition = MaterialElevationScale(false).apply { duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong() }
        reenterTransition = MaterialElevationScale(true).apply { duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong() }
        // The container transform draws over the nav host with a transparent scrim. Its container
        // colors match the theme background, so the morph blends with the screen.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment_activity_main
            duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
            scrimColor = Color.TRANSPARENT
            setAllContainerColors(requireContext().themeColor(android.R.attr.colorBackground))
        }
    }

    /**
     * The insert branch runs when no lesson exists yet, or for "my_words", which always uses its
     * fixed code. Other new lessons get a unique code from the repository. An existing lesson is
     * only renamed. Each branch writes locally first, then through firestoreHelper.
     */
    internal suspend fun createNewLesson(lessonName: String) {
        binding.lessonName.text = lessonName
        if (lessonCode.isEmpty() || isAllMyWordsLesson) {
            lessonCode = if (isAllMyWordsLesson) "my_words"
            else lessonsRepository.getUniqueMyLessonCode()
            lesson = Lesson(lessonCode).apply {
                this.isMyLesson = true
                this.myLessonName = lessonName
            }
            lessonsRepository.insert(lesson)
            firestoreHelper.addLesson(lesson)
        } else {
            lesson.myLessonName = lessonName
            lessonsRepository.update(lesson)
            firestoreHelper.updateLesson(lessonCode)
        }
    }

    /**
     * After the remote add, the lesson is read back from the repository. Its stored word list then
     * drives the header count, the adapter and the FAB.
     */
    internal suspend fun addWordToLesson(word: Word) {
        firestoreHelper.addWordToLesson(word, lessonCode)
        lesson = lessonsRepository.getLessonByLessonCode(lessonCode)!!
        header.progress = lesson.words.size
        adapter.updateData(lesson.words.size, wordsRepository.getWords(lesson.words, true))
        updateFab()
        Toast.makeText(
            activity, getString(R.string.my_lesson_word_added_to_lesson, word.infinitive),
            Toast.LENGTH_LONG
        ).show()
    }

    private fun updateFab() {
        // The FAB needs at least 7 words. With 6 words it is hidden. With 7 it is set up to learn
        // this lesson's words and then shown.
        if (lesson.words.size < 7) mainViewModel.showFab(false) else {
            mainViewModel.updateFab(
                screen, R.string.learn_new_words, lessonCode, R.drawable.ic_arrow_next, true
            )
            mainViewModel.showFab(true)
        }
    }

    companion object {
        private const val TAG = "MyLessonFragment"
    }
}
