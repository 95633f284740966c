/*
 * Shows the built-in special lessons and the user's own lessons as cards in a RecyclerView,
 * narrowed by search text from a shared KnowledgeBaseViewModel. Each resume and each new search
 * text launches getSpecialLessons, which reads lessons from lessonsRepository, builds cards, sets
 * which are available, and hands the list to showFiltered. showFiltered runs LessonFilter and
 * pushes the result into the adapter, dropping results for text that is no longer current. Card
 * taps come back through LessonsListener, and only some callbacks open dialogs or navigate. The
 * binding exists only between onCreateView and onDestroyView.
 */
package org.daldafen.ui.main.knowledge.specialLessons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentKnowledgeTabBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.treeCard.TreeCard
import org.daldafen.data.model.treeCard.TreeCardAddMyLesson
import org.daldafen.data.model.treeCard.TreeCardWordsLesson
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.DialogType
import org.daldafen.data.model.types.Grammar
import org.daldafen.data.model.types.GrammarInfo
import org.daldafen.data.model.types.LessonGameOrTest
import org.daldafen.data.model.types.LessonName
import org.daldafen.data.model.types.TreeCardStatus
import org.daldafen.ui.dialog.bottom.AvailableInProVersionBottomDialog
import org.daldafen.ui.game.Game
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.ui.main.MainFragmentTypes
import org.daldafen.ui.main.knowledge.KnowledgeBaseViewModel
import org.daldafen.ui.main.knowledge.KnowledgeFragmentDirections
import org.daldafen.ui.main.lessons.LessonsAdapter
import org.daldafen.ui.main.lessons.LessonsListener
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.navigateSafe
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class SpecialLessonsFragment : Hilt_SpecialLessonsFragment(), LessonsListener {

    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val knowledgeViewModel: KnowledgeBaseViewModel by activityViewModels()
    /**
     * Survives view recreation: setUpLessonsList reuses it when set, so its data persists across
     * the view being rebuilt.
     */
    private var specialLessonsAdapter: LessonsAdapter? = null
    private var _binding: FragmentKnowledgeTabBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Search text last applied. Starts empty, so a first delivered empty text is skipped by the
     * observer.
     */
    private var filterText = ""

    override val screen get() = Screen.KNOWLEDGE_BASE_SPECIAL_LESSONS

    companion object {
        private const val TAG = "SpecialLessonsFragment"
        fun getNewInstance() = SpecialLessonsFragment()
    }

    /**
     * Builds every card and shows them. Must run on the main thread, since it ends by updating the
     * adapter.
     */
    private suspend fun getSpecialLessons() {
        val specialLessons = LessonName.getSpecialLessons()
        val myLessons = lessonsRepository.getAllMyLessons()

        // Fetch all lessons and map them to special lessons
        var allLessons = listOf<TreeCardWordsLesson>()
        // The card's first argument is the position in the special list, taken before missing
        // lessons are skipped, so gaps appear. With three names and the second absent from the
        // repository, the cards get 0 and 2.
        specialLessons.forEachIndexed { index, specialLessonName ->
            val lesson = lessonsRepository.getLessonByLessonCode(specialLessonName.lessonCode)
            if (lesson != null) {
                allLessons = (
                        allLessons + TreeCardWordsLesson(index, -1, lesson, listOf(), 0f, Avatar.QUEEN)
                        )
            }

        }
        // Map my lesson cards
        val myLessonCards = myLessons.map {
            // Own lessons all share the fixed values -2 and -3 and are always available, in pro
            // and free builds alike.
            val treeCard = TreeCardWordsLesson(-2, -3, it, listOf(), 0f, Avatar.CATWOMAN)
            treeCard.cardStatus = TreeCardStatus.AVAILABLE
            treeCard
        }
        // While the free-lesson list has no value, nothing is pushed and the adapter keeps what it
        // showed.
        mainViewModel.specialLessonsForFree.value?.let { freeSpecialLessons ->
            // Card for adding an own lesson, shown first
            val addMyLesson: TreeCard = TreeCardAddMyLesson()
            if (IS_DALDAFEN_PRO) {
                // apply marks every special lesson available and then returns the same list for
                // concatenation.
                showFiltered(listOf(addMyLesson) + myLessonCards + allLessons.apply {
                    forEach {
                        it.cardStatus = TreeCardStatus.AVAILABLE
                    }
                })
            } else {
                // Free lessons become available and are moved before the others. With free set {A}
                // and lessons [B, A, C], the order is A, B, C. The rest keep the status they were
                // built with.
                val freeLessons =
                    allLessons.filter { freeSpecialLessons.contains((it).lesson.lessonName) }
                freeLessons.forEach {
                    it.cardStatus = TreeCardStatus.AVAILABLE
                }
                val notFreeLessons =
                    allLessons.filter { !freeSpecialLessons.contains((it).lesson.lessonName) }
                showFiltered(listOf(addMyLesson) + myLessonCards + freeLessons + notFreeLessons)
            }

        }
    }

    /**
     * Shows the cards whose lesson code or name holds the search text; the add card only while
     * nothing is searched.
     */
    private fun showFiltered(cards: List<TreeCard>) {
        // Taken now, so the filter callback does not call requireContext itself.
        val context = requireContext()
        // Snapshot of the search text this run filters by.
        val text = filterText
        LessonFilter(cards.filterIsInstance<TreeCardWordsLesson>(), { it.lesson.getLessonNameString(context) }) { lessons ->
            if (text == filterText) {
                // Non-lesson cards, here only the add card, are kept only when the search is
                // empty, and stay ahead of the lessons.
                specialLessonsAdapter?.updateData(cards.filter { it !is TreeCardWordsLesson && text.isEmpty() } + lessons)
            }
        }.filter(text)
    }

    private fun setUpLessonsList() {
        specialLessonsAdapter = specialLessonsAdapter ?: LessonsAdapter(requireContext(), preferences, this, true)
        // A new manager for each view, since the RecyclerView is inflated anew each time.
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.listView.setHasFixedSize(true)
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = specialLessonsAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKnowledgeTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unhooks the reused adapter from the old RecyclerView before the binding is dropped.
        binding.listView.adapter = null
        _binding = null
    }

    /**
     * Reloads on every resume, so the cards reflect the repository's current state, including own
     * lessons added on another screen.
     */
    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch {
            getSpecialLessons()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomMargin.isVisible = false
        setUpLessonsList()
        // Holds the new text and reloads the cards for it. The value must not be null, or the !!
        // throws.
        knowledgeViewModel.searchSpecialLessonsText.observe(viewLifecycleOwner) {
            // The unchanged text (the first delivery) needs no load: onResume loads the cards.
            if (it == filterText) return@observe
            filterText = it!!
            viewLifecycleOwner.lifecycleScope.launch {
                getSpecialLessons()
            }
        }
    }

    /**
     * This and the other empty callbacks below have no effect on this screen.
     */
    override fun startWritingLesson(lessonCode: String) {

    }

    override fun showCefrLevelsScreen(view: View, transitionNameRes: Int) {
    }

    /**
     * Offers the pro screen. The dismiss action does nothing.
     */
    override fun showNotAvailableDialog() {
        AvailableInProVersionBottomDialog(
            R.string.dialog_lesson_not_available_title,
            R.string.dialog_special_lesson_not_available_info_1,
            R.string.dialog_special_lesson_not_available_info_2,
            DialogType.AVAILABLE_IN_PRO_VERSION,
            {
                // Go to pro screen
                mainViewModel.showChosenMainScreen(MainFragmentTypes.PRO)
            },
            {

            }
        ).show(requireActivity().supportFragmentManager, "specialLessonNotAvailable")
    }

    override fun refreshFab(isShow: Boolean) {
    }

    override fun showProDialog(titleRes: Int) {
        AvailableInProVersionBottomDialog(
            titleRes,
            R.string.dialog_listening_not_available_info_1,
            R.string.dialog_listening_not_available_info_3,
            DialogType.AVAILABLE_IN_PRO_VERSION,
            {
                // Go to pro screen
                mainViewModel.showChosenMainScreen(MainFragmentTypes.PRO)
            },
            {

            }
        ).show(requireActivity().supportFragmentManager, "showProDialog")
    }

    override fun showGameNotAvailableDialog(
        lesson: Lesson,
        game: Game,
        titleRes: Int
    ) {
        // Its fallback action opens the lesson as an own lesson, with no transition view.
        mainViewModel.showSpecialLessonGameNotAvailableDialog({
            // Start my lesson
            startMyLesson(
                lesson.lessonCode,
                null
            )
        })

    }

    override fun getGrammarInfo(
        grammar: Grammar,
        result: (GrammarInfo) -> Unit
    ) {
    }

    override fun getGrammarInfoList(
        grammarList: List<Grammar>,
        result: (List<GrammarInfo>) -> Unit
    ) {
    }

    override fun getFinishedGrammarTests(
        grammar: Grammar,
        result: (finishedTests: Int) -> Unit
    ) {
    }

    override fun startListeningLesson(lessonCode: String) {
    }

    override fun startGrammarTheory(
        grammar: Grammar,
        view: View?
    ) {
    }

    override fun startSentencesLesson(lessonCode: String) {
    }

    override fun showFinishPreviousLessonsDialog() {
    }

    override fun finishLesson(card: TreeCard) {
    }

    /**
     * Game selection is delegated to the activity's view model with the lesson code.
     */
    override fun startGame(lesson: Lesson, game: LessonGameOrTest) {
        mainViewModel.showChooseGameLevelDialog(lesson.lessonCode, game)
    }

    override fun startMyLesson(
        lessonCode: String,
        view: View?
    ) {
        // Opening an own lesson needs a signed-in Firebase user. Otherwise only a long toast is
        // shown.
        if (Firebase.auth.currentUser != null) {
            val nextAction =
                KnowledgeFragmentDirections.actionNavigationKnowledgeBaseToMyLessonDest(lessonCode)
            // With a view, it becomes the shared element for the transition to the own-lesson
            // screen.
            if (view != null) {
                // Navigate with transition
                val extras = FragmentNavigatorExtras(
                    view to getString(R.string.transition_my_lesson)
                )
                findNavController().navigateSafe(nextAction, extras)
            } else {
                findNavController().navigateSafe(nextAction)
            }
        } else {
            Toast.makeText(
                requireContext(),
                getText(R.string.login_to_add_my_lesson), Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun startPreWordsLesson(lessonCode: String, transitionView: View?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs the block only while the view's lifecycle is at least CREATED, so
            // requireContext and findNavController have a live fragment.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Throws if no lesson has this code.
                val lesson = lessonsRepository.getLessonByLessonCode(lessonCode)!!
                // The title is built from the lesson with preferences. The two flags are passed as
                // fixed values.
                val nextAction = KnowledgeFragmentDirections
                    .actionNavigationKnowledgeBaseToPreWordsLessonDest(
                        lesson.getWordsLessonNameForPreWordsTitle(requireContext(), preferences),
                        lessonCode,
                        true,
                        false
                    )
                // As in startMyLesson, the given view becomes the shared element when present.
                if (transitionView != null) {
                    // Navigate with transition
                    val extras = FragmentNavigatorExtras(
                        transitionView to getString(R.string.transition_pre_words)
                    )
                    findNavController().navigateSafe(nextAction, extras)
                } else {
                    findNavController().navigateSafe(nextAction)
                }
            }
        }
    }

    /**
     * Also empty: semester tests are not started from this list.
     */
    override fun startPreSemesterTest(semesterNumber: Int, view: View) {
    }
}
