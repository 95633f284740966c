/*
 * Shows the three tests of one semester (vocabulary, grammar, sentence building) as cards, and
 * unlocks each card only after the previous test is passed. The semester number comes from the
 * navigation arguments. getData pairs the matching test tree card from the activity view model's
 * main cards, which supplies the lesson and grammar codes, with the SemesterTest row that
 * semesterTestsRepository returns, which supplies the pass flags and status. It then binds all
 * three cards and sets the floating action button. The isGettingData flag is shared by
 * onViewCreated and onResume so that a newly created view is loaded once rather than twice.
 */
package org.daldafen.ui.main.pre

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialElevationScale
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentPreSemesterTestBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.daldafen.data.model.room.SemesterTest
import org.daldafen.data.model.treeCard.TreeCard
import org.daldafen.data.model.treeCard.TreeCardTest
import org.daldafen.data.model.types.LessonStatus
import org.daldafen.data.model.types.TreeCardType
import org.daldafen.ui.game.speedGame.SpeedGameActivity
import org.daldafen.ui.lesson.grammar.test.GrammarTestActivity
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.themeColor
import org.daldafen.utils.startSemesterTest
import org.daldafen.ui.common.BaseFragment

/**
 * Hilt generates Hilt_PreSemesterTestFragment as a subclass of BaseFragment, so this class
 * inherits BaseFragment through that generated parent.
 */
@AndroidEntryPoint(BaseFragment::class)
class PreSemesterTestFragment : Hilt_PreSemesterTestFragment() {

    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private var _binding: FragmentPreSemesterTestBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Stays 0 until onViewCreated copies it from the navigation arguments, and getData relies on
     * that having happened.
     */
    private var semesterNumber = 0

    /**
     * Null until getData finishes, and still null if the repository has no row for the semester;
     * while null, no card is bound and finish events from the button are ignored.
     */
    private var semesterTests: SemesterTest? = null

    /**
     * Set in onViewCreated, which runs before onResume, so the first resume after the view is
     * created skips its own load; onResume then clears it, so every later resume reloads.
     */
    private var isGettingData = false

    /**
     * Passed to updateFab so the button's finish label is tied to this screen.
     */
    override val screen: Screen get() {
        return Screen.PRE_SEMESTER_TEST
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args: PreSemesterTestFragmentArgs by navArgs()
        // The transitions are set up only when the screen was opened by expanding a shared
        // element; all three use the same duration resource.
        if (args.isStartedWithAnimationSharedElement) {
            exitTransition = MaterialElevationScale(false).apply {
                duration = resources
                    .getInteger(R.integer.on_item_click_expand_duration).toLong()
            }
            reenterTransition = MaterialElevationScale(true).apply {
                duration = resources
                    .getInteger(R.integer.on_item_click_expand_duration).toLong()
            }

            sharedElementEnterTransition = MaterialContainerTransform().apply {
                // The container transform is drawn on the activity's nav host view, so the
                // expanding card can cover the whole content area.
                setDrawingViewId(R.id.nav_host_fragment_activity_main)
                duration = resources
                    .getInteger(R.integer.on_item_click_expand_duration).toLong()
                // A transparent scrim keeps the outgoing screen from being dimmed during the
                // expansion.
                scrimColor = Color.TRANSPARENT
                // Both containers use the theme background colour, so the morph blends into the
                // window.
                setAllContainerColors(requireContext().themeColor(android.R.attr.colorBackground))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPreSemesterTestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null // avoid leaking the view
    }

    override fun onResume() {
        super.onResume()
        // Loads when returning to an existing view, for example after a test activity finishes, so
        // the pass flags shown are current.
        if (!isGettingData) {
            viewLifecycleOwner.lifecycleScope.launch {
                getData()
            }
        }
        isGettingData = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only an event that has not yet been handled opens the dialog, so a value replayed when
        // the observer is attached again does not open it a second time.
        mainViewModel.fabManager.finishSemesterTest.observe(viewLifecycleOwner) { event ->
            if (event?.getContentIfNotHandledOrReturnNull() != null) {
                semesterTests?.let { semesterTests ->
                    mainViewModel.showFinishSemesterTestDialog(semesterTests)
                }
            }
        }

        val args: PreSemesterTestFragmentArgs by navArgs()
        semesterNumber = args.semesterNumber

        binding.title.text = getString(R.string.test_card_title_, semesterNumber)


        binding.backButton.root.setOnClickListener {
            mainViewModel.back()
        }

        // Holds the shared element enter transition until the cards are bound, so the container
        // transform animates to the final layout.
        postponeEnterTransition()
        isGettingData = true

        viewLifecycleOwner.lifecycleScope.launch {
            // The view lifecycle stays at or above CREATED until the view is destroyed, so this
            // block runs once per view and is cancelled with it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                getData()
                // Waiting for pre-draw means layout is complete before the postponed transition
                // starts.
                view.doOnPreDraw { startPostponedEnterTransition() }
            }
        }
    }

    /**
     * Runs on view creation and on later resumes, and each run rebinds every card and replaces
     * every click listener, so the listeners always capture the latest flags. It expects the main
     * cards to contain a test card for this semester whenever the repository returns a row; if
     * none is found, the non-null assertion throws.
     */
    private suspend fun getData() {
        val treeCardTest = getSemesterTestFromMainCards(mainViewModel.mainCards, semesterNumber)
        semesterTests =
            semesterTestsRepository.getSemesterTestBySemesterNumber(semesterNumber)
        semesterTests?.let { semesterTests ->
            val test = treeCardTest!!
            // Words test ---------------------------------------------------------------------------------- //
            binding.words.mainCardView.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                if (semesterTests.isWordsPass) {
                    R.color.pre_semester_test_passed
                } else {
                    R.color.pre_semester_test_available
                }
            )
            binding.words.lessonIcon.setImageResource(R.drawable.icc_lesson_words)
            binding.words.title.text = getString(R.string.vocabulary)

            if (semesterTests.isWordsPass) {
                binding.words.label.text = getString(R.string.passed)
            } else {
                binding.words.label.text = getString(R.string.start_test)
            }

            // The start action is handed to showNoMoreHeartsDialogIfNoHearts as a callback instead
            // of being started directly.
            binding.words.root.setOnClickListener {
                mainViewModel.showNoMoreHeartsDialogIfNoHearts {
                    startActivity(
                        SpeedGameActivity.getNewInstanceSemesterTest(
                            context,
                            semesterTests.semesterNumber,
                            test.lessonsCodes
                        )
                    )
                }
            }

            // Grammar test ----------------------------------------------------------------------------------------- //
            binding.grammar.mainCardView.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                if (semesterTests.isGrammarPass) {
                    R.color.pre_semester_test_passed
                } else if (semesterTests.isWordsPass) {
                    R.color.pre_semester_test_available
                } else {
                    R.color.pre_semester_test_not_available
                }
            )
            binding.grammar.lessonIcon.setImageResource(
                if (semesterTests.isWordsPass) R.drawable.l_to_be else R.drawable.l_to_be_disable
            )

            binding.grammar.title.text = getString(R.string.grammar)

            binding.grammar.label.text = if (semesterTests.isGrammarPass) {
                getString(R.string.passed)
            } else {
                getString(R.string.start_test)
            }

            binding.grammar.label.visibility =
                if (semesterTests.isWordsPass) View.VISIBLE else View.GONE

            binding.grammar.root.setOnClickListener {
                if (semesterTests.isWordsPass) {
                    mainViewModel.showNoMoreHeartsDialogIfNoHearts {
                        GrammarTestActivity.getNewInstanceSemesterTest(
                            requireContext(),
                            semesterTests.semesterNumber,
                            test.grammarsCodes
                        ).let {
                            startActivity(it)
                        }
                    }
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.complete_previous_test),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            // Sentences test ---------------------------------------------------------------------------------- //
            binding.sentences.mainCardView.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                if (semesterTests.isSentencesPass) {
                    R.color.pre_semester_test_passed
                } else if (semesterTests.isGrammarPass) {
                    R.color.pre_semester_test_available
                } else {
                    R.color.pre_semester_test_not_available
                }
            )
            binding.sentences.lessonIcon.setImageResource(
                if (semesterTests.isGrammarPass) R.drawable.icc_lesson_sentences
                else R.drawable.icc_lesson_sentences_disable
            )

            binding.sentences.title.text = getString(R.string.build_sentences)

            binding.sentences.label.text = if (semesterTests.isSentencesPass) {
                getString(R.string.passed)
            } else {
                getString(R.string.start_test)
            }

            binding.sentences.label.visibility =
                if (semesterTests.isGrammarPass) View.VISIBLE else View.GONE

            binding.sentences.root.setOnClickListener {
                if (semesterTests.isGrammarPass) {
                    mainViewModel.showNoMoreHeartsDialogIfNoHearts {
                        // Unlike the other two tests, this one receives both the lesson codes and
                        // the grammar codes.
                        startSemesterTest(
                            requireContext(),
                            semesterTests.semesterNumber,
                            test.lessonsCodes,
                            test.grammarsCodes
                        )
                    }
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.complete_previous_test),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            // Because getData reruns on every resume, a semester that is ready to finish shows the
            // finish dialog each time the screen resumes, as well as when the button event
            // arrives.
            if (semesterTests.status == LessonStatus.READY_TO_FINISH) {
                mainViewModel.updateFab(screen, R.string.finish_semester)
                mainViewModel.showFinishSemesterTestDialog(semesterTests)
            } else {
                // Any other status hides the button.
                mainViewModel.showFab(false)
            }
        }
    }

    /**
     * A linear scan that returns the first TEST card whose semester number matches.
     */
    private fun getSemesterTestFromMainCards(
        treeCards: List<TreeCard>,
        semesterId: Int
    ): TreeCardTest? {
        for (treeCard in treeCards) {
            if (treeCard.cardType == TreeCardType.TEST) {
                // Assumes every card with type TEST is a TreeCardTest; any other class throws
                // ClassCastException.
                val test = treeCard as TreeCardTest
                if (test.semester.semesterNumber == semesterId) {
                    return test
                }
            }
        }
        // Reached when the list is empty or no test card matches the number.
        return null
    }

    companion object {
        const val TAG = "PreSemesterTestFragment"
    }
}
