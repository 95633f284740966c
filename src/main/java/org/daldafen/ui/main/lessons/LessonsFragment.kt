/*
 * Shows the main lesson list: a RecyclerView of TreeCard items taken from the activity-scoped view
 * model, above which sits a top bar with streak, daily-time goal, hearts and profile picture. When
 * the view is created, the fragment binds the adapter and layoutManager, then subscribes to
 * one-shot events from the view model that refresh the list, scroll to a card and open it, or
 * navigate to other screens. The adapter reports taps back through the LessonsListener overrides.
 * These start lessons, grammar theory or tests, or show pro and availability dialogs, mostly
 * through the view model or the nav controller. onResume refreshes the top bar from repositories
 * and preferences, and onPause stores the list's scroll position and offset in preferences. Most
 * scrolling and opening logic reads mainViewModel.mainCards and
 * preferences.mainLessonsOpenCardPosition.
 */
package org.daldafen.ui.main.lessons

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.bumptech.glide.Glide
import com.google.android.material.transition.MaterialElevationScale
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentMainBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.launch
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.treeCard.TreeCard
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.DialogType
import org.daldafen.data.model.types.Grammar
import org.daldafen.data.model.types.GrammarInfo
import org.daldafen.data.model.types.GrammarType
import org.daldafen.data.model.types.LessonGameOrTest
import org.daldafen.data.model.types.LessonName
import org.daldafen.data.model.types.TreeCardStatus
import org.daldafen.data.model.types.TreeCardType
import org.daldafen.ui.dialog.bottom.AvailableInProVersionBottomDialog
import org.daldafen.ui.game.Game
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.ui.main.MainFragmentTypes
import org.daldafen.ui.main.lessons.viewHolder.TestViewHolder
import org.daldafen.utils.Event
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.MAIN_LESSON_LIST_OPEN_CARD
import org.daldafen.utils.MAIN_LESSON_LIST_SCROLL_DELAY
import org.daldafen.utils.ONE_MINUTE
import org.daldafen.utils.getProfilePictureUrl
import org.daldafen.utils.getTodayStreakIcon
import org.daldafen.utils.startLesson
import org.daldafen.utils.updateHearts
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.navigateSafe
import org.daldafen.widget.ProgressBarCircularView.ProgressBarCircularState
import org.daldafen.ui.common.BaseFragment

/**
 * The fragment passes itself to LessonsAdapter as its LessonsListener, so card actions in the list
 * come back into the override methods below.
 */
@AndroidEntryPoint(BaseFragment::class)
class LessonsFragment : Hilt_LessonsFragment(), LessonsListener {

    /**
     * Field injection needs a non-private lateinit property; reading it before Hilt has injected
     * it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var infoBannerManager: InfoBannerManager

    /**
     * activityViewModels returns the instance owned by the hosting activity, so events and
     * mainCards are shared with the activity and any sibling fragment that asks for the same type.
     */
    internal val mainViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Computed on the first read through defaultHowManyRoundsInGrammarTest and then cached for the
     * fragment's lifetime.
     */
    internal val howManyRoundsInGrammarTest by lazy { defaultHowManyRoundsInGrammarTest() }

    /**
     * Assigned in initLessonListAdapter during onViewCreated; the scroll helpers and onPause read
     * it afterwards without a null check.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every view access below
     * goes through ?.
     */
    internal var binding: FragmentMainBinding? = null
    /**
     * Lives on the fragment rather than the view, so one adapter instance survives view recreation
     * and is reattached to each new RecyclerView.
     */
    private var adapter: LessonsAdapter? = null

    override val screen: Screen
        get() = Screen.LESSON_LIST

    // Falls back to position 1 when no open or available lesson card follows currentPosition
    private fun getNextAvailableCardPosition(cards: List<TreeCard>, currentPosition: Int): Int {
        // Example: currentPosition 2, index 2 a SEMESTER card, index 3 an OPEN card of another
        // type, so the loop skips 0 and 1 by index, skips 2 by type and returns 3.
        for (index in cards.indices) {
            val card = cards[index]
            if (index >= currentPosition
                && (card.cardStatus == TreeCardStatus.OPEN || card.cardStatus == TreeCardStatus.AVAILABLE)
                && card.cardType != TreeCardType.SEMESTER
                && card.cardType != TreeCardType.SINGLE_GRAMMAR
            ) {
                return index
            }
        }
        return 1
    }

    private fun initLessonListAdapter() {
        // Creates the adapter only on the first view creation; later views reuse it together with
        // its current card data.
        if (adapter == null) {
            adapter = LessonsAdapter(requireContext(), preferences, this@LessonsFragment, false)
        }
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.setHasFixedSize(true)
        // The cast needs the RecyclerView from the layout to already carry a LinearLayoutManager;
        // any other manager, or none, makes this throw.
        layoutManager = binding?.recyclerView?.layoutManager as LinearLayoutManager
    }

    private fun initObserve() {
        // Every observer below reads its Event through getContentIfNotHandledOrReturnNull and acts
        // only on a non-null result, so each event's content triggers its action at most once.
        mainViewModel.updateUI.observe(viewLifecycleOwner) {
            if (it != null && it.getContentIfNotHandledOrReturnNull() != null) {
                // Passes true, so updateFab is asked to refresh the main cards as well.
                updateData(true)
            }
        }

        mainViewModel.openPreWordsScreen.observe(viewLifecycleOwner) {
            if (it != null) {
                it.getContentIfNotHandledOrReturnNull()?.let { lessonCode ->
                    startPreWordsLesson(lessonCode, null)
                }
            }
        }

        // The emitted value is ignored; each emission launches specialLessonsBlock in the view's
        // scope.
        mainViewModel.specialLessonsForFree.observe(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.launch { specialLessonsBlock(this@LessonsFragment) }
        }

        mainViewModel.updateUIAndScrollToOpenCard.observe(viewLifecycleOwner) {
            if (it != null && it.getContentIfNotHandledOrReturnNull() != null) {
                // With no cards loaded yet the event is consumed and dropped, because updateData
                // would do nothing and there is no card to scroll to.
                if (mainViewModel.mainCards.isNotEmpty()) {
                    updateData(false)
                    scrollToOpenCard()
                }
            }
        }

        mainViewModel.scrollToFirstSemesterTest.observe(viewLifecycleOwner) {
            if (it != null && it.getContentIfNotHandledOrReturnNull() != null) {
                scrollToAndOpenFirstSemesterTest()
            }
        }

        mainViewModel.startGrammarTheory.observe(viewLifecycleOwner) {
            if (it != null) {
                it.getContentIfNotHandledOrReturnNull()?.let { grammar ->
                    startGrammarTheory(grammar, null)
                }
            }
        }

        mainViewModel.showProAfterXDaysStreakScreen.observe(viewLifecycleOwner) {
            if (it != null && it.getContentIfNotHandledOrReturnNull() != null) {
                findNavController().navigateSafe(
                    LessonsFragmentDirections.actionNavigationHomeToNavigationProAfterXDaysStreak()
                )
            }
        }

        mainViewModel.showSummaryScreen.observe(viewLifecycleOwner) {
            if (it != null && it.getContentIfNotHandledOrReturnNull() != null) {
                findNavController().navigateSafe(
                    LessonsFragmentDirections.actionNavigationHomeToCourseSummaryFragment()
                )
            }
        }

        mainViewModel.showNotificationPermissionScreen.observe(viewLifecycleOwner) {
            if (it != null && it.getContentIfNotHandledOrReturnNull() != null) {
                findNavController().navigateSafe(
                    LessonsFragmentDirections.actionNavigationHomeToNotificationPermissionFragment()
                )
            }
        }

        mainViewModel.showChooseLanguageScreen.observe(viewLifecycleOwner) {
            if (it != null && it.getContentIfNotHandledOrReturnNull() != null) {
                findNavController().navigateSafe(
                    LessonsFragmentDirections.actionNavigationHomeToChooseLanguage(false)
                )
            }
        }

        mainViewModel.showWhyNotProScreen.observe(viewLifecycleOwner) {
            if (it != null && it.getContentIfNotHandledOrReturnNull() != null) {
                findNavController().navigateSafe(
                    LessonsFragmentDirections.actionNavigationHomeToWhyNotProFragment()
                )
            }
        }

        mainViewModel.showWrongAnswersScreen.observe(viewLifecycleOwner) {
            if (it != null && it.getContentIfNotHandledOrReturnNull() != null) {
                findNavController().navigateSafe(
                    LessonsFragmentDirections.actionNavigationHomeToNavigationRepeatWrongAnswers()
                )
            }
        }

        mainViewModel.scrollToAndOpenNextAvailableCard.observe(viewLifecycleOwner) {
            if (it != null && it.getContentIfNotHandledOrReturnNull() != null) {
                scrollToAndOpenNextAvailableCard()
            }
        }

        // Same action as the observer above, but triggered from the FAB manager's own event
        // stream.
        mainViewModel.fabManager.scrollToAndOpenNextAvailableCard.observe(viewLifecycleOwner) {
            if (it != null && it.getContentIfNotHandledOrReturnNull() != null) {
                scrollToAndOpenNextAvailableCard()
            }
        }

        // A null progress leaves the streak icon unchanged; otherwise the icon comes from
        // getTodayStreakIcon and its selected state shows whether any lesson was finished today.
        dailyProgressRepository.todayDailyProgressLiveData.observe(viewLifecycleOwner) { dailyProgress ->
            if (dailyProgress == null) {
                return@observe
            }
            binding?.streakIcon?.setImageResource(getTodayStreakIcon(dailyProgress).res)
            binding?.streakIcon?.isSelected = dailyProgress.isAnyLessonFinished
        }
    }

    private suspend fun isShowHeartsContainer(): Boolean {
        // The hearts container is shown only after the lesson with the L_1 lesson code exists and
        // has at least one finished words part; a missing lesson counts as false.
        val l1 = lessonsRepository.getLessonByLessonCode(LessonName.L_1.lessonCode)
        return l1 != null && l1.wordsPartsFinished > 0
    }

    private fun scrollToAndOpenFirstSemesterTest() {
        // Pushes the current cards to the adapter first, so the adapter position found below
        // matches what the list shows.
        adapter?.updateData(mainViewModel.mainCards)

        var semesterTestIndex = 0
        for ((index, card) in mainViewModel.mainCards.withIndex()) {
            if (card.cardType == TreeCardType.TEST) {
                semesterTestIndex = index
                break
            }
        }

        // semesterTestIndex stays 0 when no TEST card exists, so that case, and a TEST at index 0
        // or 1, scrolls and opens nothing.
        if (semesterTestIndex > 1) {
            Handler(Looper.getMainLooper()).postDelayed({
                smoothScrollToPosition(semesterTestIndex)
            }, MAIN_LESSON_LIST_SCROLL_DELAY)
            // Both runnables are posted to the main looper with their own delays. If the test
            // card's view holder is not bound at that moment, the fragment navigates to the
            // pre-semester test for semester 1 instead.
            Handler(Looper.getMainLooper()).postDelayed({
                when (val viewHolder = binding?.recyclerView?.findViewHolderForAdapterPosition(semesterTestIndex)) {
                    is TestViewHolder -> {
                        viewHolder.startPreSemesterTest()
                    }

                    else -> startFirstPreSemesterTest()
                }
            }, MAIN_LESSON_LIST_OPEN_CARD)
        }
    }

    /**
     * Searches from the card position saved in preferences, so cards before the last opened one
     * are never chosen.
     */
    private fun scrollToAndOpenNextAvailableCard() {
        val nextAvailableCardPosition = getNextAvailableCardPosition(
            mainViewModel.mainCards, preferences.mainLessonsOpenCardPosition
        )
        // A result of 0, which happens only when index 0 qualifies and the saved position is 0 or
        // less, leaves the list as it is.
        if (nextAvailableCardPosition != 0) {
            Handler(Looper.getMainLooper()).postDelayed({
                smoothScrollToPosition(nextAvailableCardPosition)
            }, MAIN_LESSON_LIST_SCROLL_DELAY)
            Handler(Looper.getMainLooper()).postDelayed({
                adapter?.openOrCloseCards(nextAvailableCardPosition)
            }, MAIN_LESSON_LIST_OPEN_CARD)
        }
    }

    /**
     * Negative saved positions are clamped to 0.
     */
    private fun scrollToOpenCard() {
        val scrollPosition =
            if (preferences.mainLessonsOpenCardPosition > 0) {
                preferences.mainLessonsOpenCardPosition
            } else {
                0
            }
        // Jumps one item above the saved card so the card before it stays in view. Example: saved
        // position 5 scrolls item 4 to the top, then card 5 is opened 500 ms later.
        layoutManager.scrollToPositionWithOffset(scrollPosition - 1, 0)
        Handler(Looper.getMainLooper()).postDelayed({
            adapter?.openCardIfClosed(scrollPosition)
        }, 500L)
    }

    private fun setUpProfile() {
        binding?.profilePicture?.setOnClickListener {
            mainViewModel.onBottomMenuClick.value = Event(R.id.navigation_profile)
        }
        binding?.profilePicture?.let {
            // Image source precedence: the stored avatar's resource, then the profile picture URL,
            // then the placeholder resource.
            Glide.with(this).load(preferences.profileAvatar?.res ?: getProfilePictureUrl() ?: Avatar.PLACEHOLDER.res).into(it)
        }
    }

    private suspend fun setupDailyTime() {
        // Goal
        val dailyGoalMinutes = preferences.dailyGoalMinutes
        // Both sides are kept in milliseconds so the percentage below compares like units.
        val dailyGoalMillis = dailyGoalMinutes * ONE_MINUTE

        // Progress
        val todayDailyProgress = dailyProgressRepository.getTodayDailyProgress()
        val userProgressMillis = todayDailyProgress.totalTime
        // Integer division drops partial minutes, so 6.5 minutes of progress displays as 6.
        val userProgressMinutes = userProgressMillis / ONE_MINUTE

        // The counter is capped at the goal. Example: 20 minutes done against a 15-minute goal
        // shows "15" and "/15", the percentage is min(20, 15) / 15 * 100 = 100, and the state
        // becomes COMPLETED.
        binding?.dailyTimeCurrent?.text = min(userProgressMinutes, dailyGoalMinutes.toLong()).toString()
        binding?.dailyTimeAll?.text = "/$dailyGoalMinutes"

        // Progress Bar
        val percentage =
            min(userProgressMillis.toFloat(), dailyGoalMillis.toFloat()) / dailyGoalMillis * 100
        // Returns early when the bar already shows this percentage, which skips the redundant
        // state update on repeated resumes.
        if (binding?.dailyTimeChart?.progress == percentage) return
        binding?.dailyTimeChart?.progress = percentage
        // Only exactly 100 counts as completed. Example: 6 minutes of 15 gives 40, which sets
        // EMPTY.
        binding?.dailyTimeChart?.setState(
            if (percentage == 100f) ProgressBarCircularState.COMPLETED else ProgressBarCircularState.EMPTY
        )
    }

    internal suspend fun setupHearts() {
        // Pro users get the gold heart icon with no count, and everyone else sees the numeric
        // heart count.
        if (IS_DALDAFEN_PRO) {
            binding?.heartsIcon?.setImageResource(R.drawable.ic_heart_full_gold)
            binding?.hearts?.isVisible = false
        } else {
            // Runs before currentNumberOfHearts is read, so any change it makes to the stored
            // count appears in the text.
            updateHearts(preferences)
            binding?.heartsIcon?.setImageResource(R.drawable.ic_heart_full)
            binding?.hearts?.text = preferences.currentNumberOfHearts.toString()
            binding?.hearts?.isVisible = true
        }
        // Applied after the icon and count have been set, so a user who has not yet met the L_1
        // condition gets a hidden container regardless of pro status.
        binding?.heartsContainer?.isVisible = isShowHeartsContainer()
    }

    internal suspend fun showTopMenu(isShow: Boolean) {
        val isShowHeartsContainer = isShowHeartsContainer()
        // Eligible users get VISIBLE or INVISIBLE, which keeps the container's layout space while
        // hidden. Ineligible users get GONE, which removes the space.
        binding?.heartsContainer?.visibility = when {
            isShow && isShowHeartsContainer -> View.VISIBLE
            isShowHeartsContainer -> View.INVISIBLE
            else -> View.GONE
        }
        // isInvisible keeps these views' layout space, so the top bar does not shift when the menu
        // is hidden and shown again.
        binding?.dailyTimeContainer?.isInvisible = !isShow
        binding?.streakContainer?.isInvisible = !isShow
        binding?.profilePicture?.isInvisible = !isShow
    }

    private fun smoothScrollToPosition(position: Int) {
        val smoothScroller = object : LinearSmoothScroller(context) {
            // SNAP_TO_START stops the scroll with the target item's top edge aligned to the list's
            // top.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
    }

    private fun startFirstPreSemesterTest() {
        try {
            // Skips navigation once the fragment is detached, because the delayed runnable that
            // calls this can fire after that.
            if (isAdded) {
                findNavController().navigateSafe(
                    LessonsFragmentDirections.actionNavigationHomeToPreSemesterTestDest(1, false)
                )
            }
        } catch (e: IllegalStateException) {
            val message = "LessonsFragment: startFirstPreSemesterTest(): $e"
            // An IllegalStateException from navigation is reported to Crashlytics with the
            // fragment and method in its message instead of crashing the app.
            Firebase.crashlytics.recordException(Exception(message))
        }
    }

    private fun updateData(isForceUpdate: Boolean) {
        // Does nothing while there are no cards or the fragment is not visible, which leaves the
        // progress bar as it is.
        if (mainViewModel.mainCards.isNotEmpty() && isVisible) {
            binding?.progressBar?.isVisible = false
            adapter?.updateData(mainViewModel.mainCards)
            // isForceUpdate is forwarded as updateMainCards: true from the updateUI event, false
            // from the scroll-to-open-card event.
            mainViewModel.updateFab(screen, updateMainCards = isForceUpdate)
        }
    }

    override fun refreshFab(isShow: Boolean) {
        if (isShow) {
            // A show request is ignored while the fragment is not visible, but a hide request is
            // always forwarded.
            if (isVisible) {
                mainViewModel.updateFab(Screen.LESSON_LIST, updateMainCards = true)
            }
        } else {
            mainViewModel.showFab(false)
        }
    }

    /**
     * The tapped view is paired with its transition name so the CEFR levels screen can run a
     * shared-element transition from it.
     */
    override fun showCefrLevelsScreen(view: View, transitionNameRes: Int) {
        findNavController().navigateSafe(
            LessonsFragmentDirections.actionNavigationHomeToNavigationCefrLevels(),
            FragmentNavigatorExtras(view to getString(transitionNameRes))
        )
    }

    override fun finishLesson(card: TreeCard) {
        mainViewModel.finishLesson(card)
    }

    override fun showFinishPreviousLessonsDialog() {
        mainViewModel.showDialog(DialogType.FINISH_PREVIOUS_LESSONS_TO_UNLOCK, {}, {})
    }

    override fun showGameNotAvailableDialog(lesson: Lesson, game: Game, titleRes: Int) {
        mainViewModel.showGameNotAvailableDialog(lesson, game)
    }

    override fun showNotAvailableDialog() {
        AvailableInProVersionBottomDialog(
            R.string.dialog_lesson_not_available_title,
            R.string.dialog_lesson_not_available_info_1,
            R.string.dialog_lesson_not_available_info_2,
            DialogType.AVAILABLE_IN_PRO_VERSION,
            { mainViewModel.showChosenMainScreen(MainFragmentTypes.PRO) },
            {}
        ).show(requireActivity().supportFragmentManager, "notAvailable")
    }

    override fun showProDialog(titleRes: Int) {
        AvailableInProVersionBottomDialog(
            titleRes,
            R.string.dialog_listening_not_available_info_1,
            R.string.dialog_listening_not_available_info_3,
            DialogType.AVAILABLE_IN_PRO_VERSION,
            { mainViewModel.showChosenMainScreen(MainFragmentTypes.PRO) },
            {}
        ).show(requireActivity().supportFragmentManager, "showProDialog")
    }

    override fun startGame(lesson: Lesson, game: LessonGameOrTest) {
        mainViewModel.showChooseGameLevelDialog(lesson.lessonCode, game)
    }

    override fun startGrammarTheory(grammar: Grammar, view: View?) {
        // TENSE opens the big grammar container, TENSE_VS opens the combined one, and every other
        // type opens the single grammar container; each passes the grammar name and true.
        val directions = when (grammar.grammarType) {
            GrammarType.TENSE -> LessonsFragmentDirections
                .actionNavigationHomeToBigGrammarContainerFragment(grammar.name, true)

            GrammarType.TENSE_VS -> LessonsFragmentDirections
                .actionNavigationHomeToCombinedBigGrammarContainerFragment(grammar.name, true)

            else -> LessonsFragmentDirections
                .actionNavigationHomeToSingleGrammarContainerFragment(grammar.name, true)
        }
        // A null view means the call came from a view-model event rather than a card tap, so there
        // is no shared element to animate from.
        if (view == null) {
            findNavController().navigateSafe(directions)
        } else {
            findNavController().navigateSafe(
                directions,
                FragmentNavigatorExtras(view to getString(R.string.transition_grammar_theory))
            )
        }
    }

    override fun startPreSemesterTest(semesterNumber: Int, view: View) {
        // Unlike startFirstPreSemesterTest, this passes true and a shared-element view.
        findNavController().navigateSafe(
            LessonsFragmentDirections.actionNavigationHomeToPreSemesterTestDest(semesterNumber, true),
            FragmentNavigatorExtras(view to getString(R.string.transition_pre_semester_test))
        )
    }

    override fun startPreWordsLesson(lessonCode: String, view: View?) {
        // Each call starts its own coroutine. repeatOnLifecycle with CREATED runs the block while
        // the view lifecycle is at least CREATED and cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                preWordsLessonBlock(this@LessonsFragment, lessonCode, view)
            }
        }
    }

    override fun startWritingLesson(lessonCode: String) {
        // Writing lessons are gated in two steps: non-pro users get the pro dialog, and pro users
        // must also pass the hearts check before the lesson starts.
        if (IS_DALDAFEN_PRO.not()) {
            mainViewModel.showProDialog(R.string.title_writing)
        } else {
            mainViewModel.showNoMoreHeartsDialogIfNoHearts {
                startLesson(requireContext(), lessonCode, LessonGameOrTest.LESSON_WRITING)
            }
        }
    }

    override fun startListeningLesson(lessonCode: String) {
        if (IS_DALDAFEN_PRO.not()) {
            mainViewModel.showProDialog(R.string.title_listening)
        } else {
            mainViewModel.showNoMoreHeartsDialogIfNoHearts {
                startLesson(requireContext(), lessonCode, LessonGameOrTest.LESSON_LISTENING)
            }
        }
    }

    override fun startSentencesLesson(lessonCode: String) {
        // Sentences lessons have no pro gate, only the hearts check.
        mainViewModel.showNoMoreHeartsDialogIfNoHearts {
            startLesson(requireContext(), lessonCode, LessonGameOrTest.LESSON_SENTENCES)
        }
    }

    override fun startMyLesson(lessonCode: String, view: View?) {
        // Intentionally does nothing on this screen
    }

    /**
     * The result callback is handed to finishedGrammarTestsBlock, so it runs only if that block
     * calls it before the view is destroyed.
     */
    override fun getFinishedGrammarTests(grammar: Grammar, result: (finishedGrammarTests: Int) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                finishedGrammarTestsBlock(
                    this@LessonsFragment,
                    grammar,
                    result
                )
            }
        }
    }

    override fun getGrammarInfo(grammar: Grammar, result: (grammarInfo: GrammarInfo) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                grammarInfoBlock(
                    this@LessonsFragment,
                    grammar,
                    result
                )
            }
        }
    }

    override fun getGrammarInfoList(
        grammarList: List<Grammar>, result: (grammarInfoList: List<GrammarInfo>) -> Unit
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                grammarInfoListBlock(
                    grammarList,
                    this@LessonsFragment,
                    result
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both transitions use the same duration from on_item_click_expand_duration, so leaving
        // and returning to the list animate at the same speed.
        exitTransition = MaterialElevationScale(false).apply {
            duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
        }
        reenterTransition = MaterialElevationScale(true).apply {
            duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        // The !! cannot fail here because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; the adapter field is kept for the
        // next view.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // onPauseBlock runs in the view's scope, so it is cancelled if the view is destroyed
        // before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) { onPauseBlock(this@LessonsFragment) }
        }
        // The stored position is the first visible item, despite the variable's name.
        val lastVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val firstView: View? = binding?.recyclerView?.getChildAt(0)
        val topOffset = if (firstView != null) {
            // Offset is measured from the inner edge of the padding. Example: first child top 40,
            // paddingTop 16, stores 24; a child scrolled partly off the top at -30 stores -46.
            firstView.top - (binding?.recyclerView?.paddingTop ?: 0)
        } else {
            0
        }
        preferences.lessonsScrollPosition = lastVisibleItem
        preferences.lessonsScrollOffset = topOffset
    }

    override fun onResume() {
        super.onResume()
        // Streak, daily time, hearts and the top menu are refreshed in sequence inside one
        // coroutine; the two view-model calls below do not wait for it.
        viewLifecycleOwner.lifecycleScope.launch {
            val streak = dailyProgressRepository.getStreak()
            binding?.streak?.text = streak.toString()
            setupDailyTime()
            setupHearts()
            showTopMenu(true)
        }
        mainViewModel.onResumeFragment()
        mainViewModel.openLessonsListScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Holds the enter transition until startPostponedEnterTransition is called.
        postponeEnterTransition()

        // Must precede initObserve, because observers can call updateData and the scroll helpers,
        // which need the adapter and layoutManager.
        initLessonListAdapter()

        initObserve()

        binding?.streakContainer?.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                streakClickBlock(this@LessonsFragment)
            }
        }

        binding?.dailyTimeContainer?.setOnClickListener {
            // Hides the FAB before leaving for the daily goal screen.
            refreshFab(false)
            findNavController().navigateSafe(
                LessonsFragmentDirections.actionNavigationHomeToChangeDailyGoalFragment()
            )
        }

        binding?.heartsContainer?.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                heartsClickBlock(this@LessonsFragment)
            }
        }

        setUpProfile()

        viewLifecycleOwner.lifecycleScope.launch {
            // viewCreatedBlock receives the root view and runs in the view's scope, so it is
            // cancelled when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) { this@LessonsFragment.viewCreatedBlock(view) }
        }
    }

    companion object {
        private const val TAG = "LessonsFragment"
    }
}
