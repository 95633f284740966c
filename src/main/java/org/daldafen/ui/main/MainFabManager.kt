/*
 * Decides what the main screen's floating action button shows and does, and publishes its text,
 * icon, colour, visibility and click signals through LiveData fields that the UI observes. A
 * caller first runs init with the view model, then calls updateFab whenever the visible screen
 * changes, optionally guarded by isNeedToUpdateFab. updateFab refreshes the repeat flags from the
 * repositories and preferences, then picks a branch for each screen. Each branch stores its tap
 * behaviour in onFabClickAction, which the UI invokes. On the lesson list, the next step comes
 * from LessonsOrder and is dispatched through runNextAction and actionForGameOrLesson, which
 * mostly emit events on the view model to open activities, dialogs or games.
 */
package org.daldafen.ui.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.draritro.english_words.R
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import org.daldafen.data.local.db.progress.GrammarTestsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.treeCard.TreeCard
import org.daldafen.data.model.treeCard.TreeCardGrammarLesson
import org.daldafen.data.model.treeCard.TreeCardRepeat
import org.daldafen.data.model.treeCard.TreeCardTest
import org.daldafen.data.model.treeCard.TreeCardWordsLesson
import org.daldafen.data.model.types.LessonGameOrTest
import org.daldafen.data.model.types.TreeCardStatus
import org.daldafen.data.model.types.TreeCardType
import org.daldafen.ui.game.Game
import org.daldafen.ui.game.flashcards.FlashcardsActivity
import org.daldafen.ui.lesson.general.StartLessonType
import org.daldafen.ui.lesson.general.difficultWords.DifficultWordsLessonActivity
import org.daldafen.ui.lesson.general.listening.ListeningLessonActivity
import org.daldafen.ui.lesson.general.semesterTest.SemesterTestActivity
import org.daldafen.ui.lesson.general.sentences.SentencesLessonActivity
import org.daldafen.ui.lesson.general.words.WordsLessonActivity
import org.daldafen.ui.lesson.general.writing.WritingLessonActivity
import org.daldafen.ui.lesson.grammar.test.GrammarTestActivity
import org.daldafen.utils.Event
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.LessonsOrder
import org.daldafen.utils.LessonsOrder.NextAction
import org.daldafen.utils.MIN_FAVORITE_WORDS_TO_SHOW_REPEAT_FAVORITE_WORDS_FAB
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.getDaysFromInstallation

/**
 * Created by Hilt injection. It keeps mutable state between calls (last screen, last text, colour,
 * repeat flags), and init accepts only the first view model, so one instance serves one view
 * model.
 */
class MainFabManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferences: MainPreferences,
    private val lessonsOrder: LessonsOrder,
    private val dailyProgressRepository: DailyProgressRepository,
    private val grammarTestsRepository: GrammarTestsRepository,
    private val lessonsRepository: LessonsRepository,
) {

    /**
     * Must be set through init before updateFab, onFabContinueClick or getNextAction run; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mainViewModel: MainActivityViewModel

    /**
     * Only the first call takes effect: it stores the view model and computes the repeat and
     * no-progress flags. Later calls do nothing, even when they pass a different view model.
     */
    suspend fun init(mainViewModel: MainActivityViewModel) {
        if (!::mainViewModel.isInitialized) {
            this.mainViewModel = mainViewModel
            updateVisibilityStatusForLessonList()
        }
    }

    /**
     * Screen and text from the last updateFab, compared by isNeedToUpdateFab. Both are reset to
     * null when the lesson list has nothing to show, so the next request for it is not skipped.
     */
    private var currentScreen: Screen? = null
    /**
     * The continue label and arrow icon are the starting values until a branch replaces them.
     */
    val fabText = MutableLiveData(context.resources.getString(R.string.continue_))
    val fabIcon = MutableLiveData<Drawable>(ContextCompat.getDrawable(context, R.drawable.ic_arrow_next))
    val fabVisibilityAnimate = MutableLiveData<Event<Boolean?>>()
    val fabOnClick = MutableLiveData<Event<Unit>>()
    val fabColorAnimate = MutableLiveData<Event<Pair<Int, Int>>>() //oldColor, newColor
    val setFabColor = MutableLiveData<Event<Int?>>() //if oldColor was not set and you want to set a new color without animation
    /**
     * These hold theme attribute ids, not resolved colours, so the values sent through setFabColor
     * and fabColorAnimate are attribute ids.
     */
    private val primaryFabColor = com.google.android.material.R.attr.colorPrimaryContainer
    private val secondaryFabColor = com.google.android.material.R.attr.colorTertiaryContainer
    /**
     * Zero means no colour has been sent yet; setFabColor uses this to choose between setting the
     * colour directly and animating it.
     */
    private var fabColor: Int = 0
    private var currentFabText: Int? = null
    /**
     * Refreshed by updateVisibilityStatusForLessonList on every updateFab. They choose the
     * lesson-list branch and the colour of the repeat button.
     */
    private var isShowRepeatWords: Boolean = false
    private var isShowRepeatGrammar: Boolean = false
    private var isUserHasNoProgress: Boolean = false

    /**
     * Replaced by every branch that shows the button. Branches that only hide it, and the early
     * returns in the repeat setters, leave the previous action in place.
     */
    var onFabClickAction: () -> Unit = {}

    /**
     * Emitted by onFabContinueClick when the current card is already finished, ahead of the
     * delayed action.
     */
    val scrollToAndOpenNextAvailableCard = MutableLiveData<Event<Unit>>()
    /**
     * Emitted by the pre-semester-test button after the hearts check passes.
     */
    val finishSemesterTest = MutableLiveData<Event<Unit>>()

    companion object {
        private const val TAG = "MainFabManager"
    }

    /**
     * The first call sends the colour for direct use; later calls send an old-to-new pair to
     * animate. Example: primary first emits setFabColor(primary), then secondary emits
     * fabColorAnimate(primary to secondary). Repeating the same colour still emits a pair with
     * equal ends.
     */
    private fun setFabColor(newColor: Int) {
        if (fabColor == 0) {
            setFabColor.value = Event(newColor)
        } else {
            fabColorAnimate.value = Event(fabColor to newColor)
        }
        fabColor = newColor
    }

    /**
     * Asks LessonsOrder for the next step and maps it to a label. Part 0 of a words lesson reads
     * as the first lesson, and part 0 of a grammar test reads as a new grammar lesson; later parts
     * read as continuing.
     */
    private suspend fun setFabContinueLesson() {
        val nextAction = getNextAction()
        Log.d(TAG, "setFabContinueLesson: ${nextAction.lessonGameOrTest}")
        val newFabText = when (nextAction.lessonGameOrTest) {
            LessonGameOrTest.LESSON_WORDS -> {
                when (nextAction.part) {
                    0 -> R.string.start_first_lesson
                    else -> R.string.next_lesson_words
                }
            }

            LessonGameOrTest.LESSON_SENTENCES -> {
                R.string.next_lesson_sentences
            }

            LessonGameOrTest.LESSON_LISTENING -> {
                R.string.next_lesson_listening
            }

            LessonGameOrTest.LESSON_WRITING -> {
                R.string.next_lesson_writing
            }

            LessonGameOrTest.DIFFICULT_WORDS -> {
                R.string.next_lesson_difficult_words
            }

            LessonGameOrTest.WRONG_ANSWERS -> {
                R.string.next_lesson_wrong_answers
            }

            LessonGameOrTest.GAME_SPEED -> {
                R.string.next_game_speed
            }

            LessonGameOrTest.GAME_MEMORY -> {
                R.string.next_game_memory
            }

            LessonGameOrTest.GAME_SPELLING -> {
                R.string.next_game_spelling
            }
            LessonGameOrTest.GAME_FLASHCARDS -> {
                R.string.next_game_flashcards
            }
            LessonGameOrTest.GRAMMAR_TEST -> {
                when (nextAction.part) {
                    0 -> R.string.next_lesson_grammar
                    else -> R.string.next_lesson_grammar_continue
                }
            }
            LessonGameOrTest.SEMESTER_TEST ->{
                R.string.next_semester_test
            }
            LessonGameOrTest.FINISH_LESSON -> {
                R.string.next_finish_lesson
            }
            LessonGameOrTest.ALREADY_PASSED -> {
                R.string.continue_
            }
            LessonGameOrTest.NOTHING -> {
                R.string.continue_
            }
            LessonGameOrTest.FINISH_LAST_TEST -> {
                R.string.title_course_summary
            }
        }
        // Colour and icon are set even when the button is about to be hidden.
        setFabColor(primaryFabColor)
        setFabIcon(R.drawable.ic_arrow_next)
        // ALREADY_PASSED and NOTHING hide the button without changing its text. Every other step
        // shows it with the mapped label.
        when (nextAction.lessonGameOrTest) {
            LessonGameOrTest.ALREADY_PASSED, LessonGameOrTest.NOTHING -> {
                fabVisibilityAnimate.value = Event(false)
            }
            else -> {
                setFabText(newFabText)
                fabVisibilityAnimate.value = Event(true)
            }
        }
        // The step fetched above is captured here, so a later tap runs that step until the next
        // update replaces it. For the hidden cases, runNextAction does nothing.
        onFabClickAction = {
            runNextAction(nextAction)
        }
    }

    /**
     * A null icon leaves the current drawable unchanged.
     */
    private fun setFabIcon(icon: Int?) {
        icon?.let {
            fabIcon.value = ContextCompat.getDrawable(context, it)
        }
    }

    /**
     * The button is shown only once some daily progress entry has grammarFinished above zero. A
     * due grammar repeat gets the secondary colour; otherwise the primary colour is used.
     */
    private suspend fun setFabRepeatGrammar(isGrammarKnowledgeBaseFavorite: Boolean) {
        var hasAtLeastOneFinishedLesson = false
        // The labelled return only moves on to the next entry; once any entry qualifies, the flag
        // stays true.
        dailyProgressRepository.getAll().forEach {
            if (it.grammarFinished > 0) {
                hasAtLeastOneFinishedLesson = true
                return@forEach
            }
        }
        if (!hasAtLeastOneFinishedLesson) {
            fabVisibilityAnimate.value = Event(false)
            return
        }
        // Visibility is emitted before the text and colour are set.
        fabVisibilityAnimate.value = Event(true)

        val resRepeatGrammar = if (isGrammarKnowledgeBaseFavorite) {
            R.string.repeat_saved_grammar
        } else {
            R.string.repeat_grammar
        }

        if (isShowRepeatGrammar) {
            setFabText(resRepeatGrammar)
            setFabColor(secondaryFabColor)

        } else {
            setFabText(resRepeatGrammar)
            setFabColor(primaryFabColor)
        }
        setFabIcon(R.drawable.ic_repeat)

        // The tap checks hearts first, then starts the grammar test activity in repeat-all mode.
        // From the favourites list, it is limited to saved grammar.
        onFabClickAction = {
            mainViewModel.showNoMoreHeartsDialogIfNoHearts {
                mainViewModel.startNewActivity.value =
                    Event(
                        GrammarTestActivity.getNewInstanceRepeatAll(
                            mainViewModel.application,
                            isGrammarKnowledgeBaseFavorite
                        )
                    )
            }
        }
    }

    /**
     * Hidden unless some day has wordsFinished above zero. On the favourites screen, at least
     * MIN_FAVORITE_WORDS_TO_SHOW_REPEAT_FAVORITE_WORDS_FAB saved words must also exist. Unlike the
     * grammar repeat, the tap starts the words lesson without a hearts check.
     */
    private suspend fun setFabRepeatWords(isKnowledgeBaseFavorite: Boolean) {
        var hasAtLeastOneFinishedLesson = false
        dailyProgressRepository.getAll().forEach {
            if (it.wordsFinished > 0) {
                hasAtLeastOneFinishedLesson = true
                return@forEach
            }
        }
        if (!hasAtLeastOneFinishedLesson || (isKnowledgeBaseFavorite && preferences.getFavoriteWords().size < MIN_FAVORITE_WORDS_TO_SHOW_REPEAT_FAVORITE_WORDS_FAB)) {
            fabVisibilityAnimate.value = Event(false)
            return
        }
        fabVisibilityAnimate.value = Event(true)

        val resRepeatWords = if (isKnowledgeBaseFavorite) {
            R.string.repeat_saved_words
        } else {
            R.string.repeat_words
        }

        // A due words repeat gets the secondary colour; otherwise, for example on the favourites
        // screen before the repeat is due, the primary colour is used.
        if (isShowRepeatWords) {
            setFabText(resRepeatWords)
            setFabColor(secondaryFabColor)
        } else {
            setFabText(resRepeatWords)
            setFabColor(primaryFabColor)
        }
        setFabIcon(R.drawable.ic_repeat)

        onFabClickAction = {
            mainViewModel.startNewActivity.value =
                Event(
                    WordsLessonActivity.getNewInstanceRepeatAllLessons(
                        mainViewModel.application,
                        isKnowledgeBaseFavorite
                    )
                )
        }
    }

    /**
     * A null resource sets the label to an empty string.
     */
    private fun setFabText(textRes: Int?) {
        fabText.value = textRes?.let { context.resources.getString(it) } ?: ""
    }

    /**
     * Called only with the three game types that take a level; any other value falls through to
     * SPEED.
     */
    private fun getGame(lessonOrGameOrTest: LessonGameOrTest): Game {
        return when (lessonOrGameOrTest) {
            LessonGameOrTest.GAME_SPELLING -> {
                Game.SPELLING
            }

            LessonGameOrTest.GAME_MEMORY -> {
                Game.MEMORY
            }

            else -> {
                Game.SPEED
            }
        }
    }

    /**
     * Returns the first index at or after currentPosition whose card is OPEN or AVAILABLE and is
     * not a header or single grammar card. Example: for [CEFR_LEVEL, SEMESTER, FINISHED words,
     * AVAILABLE words] and position 2, index 2 fails on status, so 3 is returned. With no match,
     * the result is 1.
     */
    private fun getNextAvailableCardPosition(cards: List<TreeCard>, currentPosition: Int): Int {
        cards.forEachIndexed { index, treeCard ->
            if (index >= currentPosition) {
                if (treeCard.cardStatus == TreeCardStatus.OPEN || treeCard.cardStatus == TreeCardStatus.AVAILABLE) {
                    // cards that are only headers or single grammar entries are skipped
                    if (treeCard.cardType !in listOf(TreeCardType.CEFR_LEVEL, TreeCardType.SEMESTER, TreeCardType.SINGLE_GRAMMAR)) {
                        return index
                    }
                }
            }
        }
        return 1
    }

    /**
     * Counts started words lessons, sentences lessons and grammar tests, treating a null list as
     * zero, then derives the three flags that updateFab reads. The log reads mainViewModel, so
     * init must already have stored the view model.
     */
    private suspend fun updateVisibilityStatusForLessonList() {
        val howManyWordsLessonsStarted = lessonsRepository.getStartedWordsLessons()?.size ?: 0
        val howManySentencesLessonsStarted = lessonsRepository.getStartedSentencesLessons()?.size ?: 0
        val howManyGrammarTestStarted = grammarTestsRepository.getStartedGrammarTests()?.size ?: 0
        // True only when all three counts are zero.
        isUserHasNoProgress = howManyWordsLessonsStarted == 0 && howManySentencesLessonsStarted == 0 && howManyGrammarTestStarted == 0
        // grammar repeat is offered every 3 days, words repeat every 2 days
        isShowRepeatGrammar = getDaysFromInstallation(preferences) > 1 &&
                howManyGrammarTestStarted > 1 &&
                preferences.getLastDateWhenRepeatedGrammar().time + 259200000 < Date().time
        // Words repeat is suppressed whenever a grammar repeat is due, so at most one of the two
        // flags is true. Both require more than one day since installation and at least two
        // started items. 172800000 ms is 48 hours: a last words repeat at noon becomes due just
        // after noon two days later. The grammar window of 259200000 ms is 72 hours.
        isShowRepeatWords = !isShowRepeatGrammar &&
                getDaysFromInstallation(preferences) > 1 &&
                howManyWordsLessonsStarted > 1 && preferences.getLastDateWhenRepeatedAllWords().time + 172800000 < Date().time
        Log.i(TAG, "updateVisibilityStatusForLessonList:" +
                "\n howManyWordsLessonsStarted: $howManyWordsLessonsStarted" +
                "\n howManySentencesLessonsStarted: $howManySentencesLessonsStarted" +
                "\n howManyGrammarTestStarted: $howManyGrammarTestStarted" +
                "\n isUserHasNoProgress: $isUserHasNoProgress," +
                "\n isShowRepeatGrammar: $isShowRepeatGrammar," +
                "\n isShowRepeatWords: $isShowRepeatWords," +
                "\n mainCards.size: ${mainViewModel.mainCards.size}" +
                "\n daysFromInstallation: ${getDaysFromInstallation(preferences)}")
    }

    /**
     * Fallback when no open position is stored: returns the first card that is not a header,
     * whatever its status, or 1 when there is none, including for an empty list.
     */
    private fun setupCurrentOpenCardPosition(): Int {
        mainViewModel.mainCards.forEachIndexed { index, card ->
            if (card.cardType !in listOf(TreeCardType.CEFR_LEVEL, TreeCardType.SEMESTER, TreeCardType.SINGLE_GRAMMAR)) {
                return index
            }
        }
        return 1
    }

    /**
     * A stored position below 1 is replaced by the first non-header card. Both that position and
     * the next available one must lie inside mainCards; otherwise the tap does nothing.
     */
    suspend fun onFabContinueClick() {
        val mainLessonsOpenCardPosition = preferences.getMainLessonsOpenCardPosition()
        val currentCardPosition = if (mainLessonsOpenCardPosition < 1) {
            setupCurrentOpenCardPosition()
        } else {
            mainLessonsOpenCardPosition
        }

        val nextAvailableCardPosition = getNextAvailableCardPosition(mainViewModel.mainCards, currentCardPosition)
        if (currentCardPosition >= mainViewModel.mainCards.size || nextAvailableCardPosition >= mainViewModel.mainCards.size){
            return
        }
        val currentCard = mainViewModel.mainCards[currentCardPosition]
        // The next action is fetched before any delay, so the delayed run uses this snapshot.
        val nextAction = getNextAction()

        // If the current card is already finished, the list is told to scroll to the next card
        // first, and the action runs 2000 ms later on the main looper. This keeps the LiveData
        // writes in runNextAction on the main thread.
        if (currentCard.cardStatus == TreeCardStatus.FINISHED) {
            scrollToAndOpenNextAvailableCard.value = Event(Unit)
            Handler(Looper.getMainLooper()).postDelayed({
                runNextAction(nextAction)
            }, 2000)
        } else {
            runNextAction(nextAction)
        }

    }

    /**
     * Delegates to LessonsOrder with the view model, so it requires init.
     */
    suspend fun getNextAction() = lessonsOrder.getNextAction(mainViewModel)


    /**
     * Records the screen and text, refreshes the repeat flags, then configures the button for the
     * screen. fabText, code and icon are used by only some screens. A null fabText or icon keeps
     * whatever label or icon was shown before.
     */
    suspend fun updateFab(screen: Screen, fabText: Int? = null, code: String? = null, icon: Int? = null) {
        currentScreen = screen
        currentFabText = fabText
        updateVisibilityStatusForLessonList()
        Log.e(TAG, "updateFab2: screen: $screen, code: $code, currentFabText: ${currentFabText?.let { context.resources.getString(it) }}")
        when (screen) {
            Screen.KNOWLEDGE_BASE_DICTIONARY_FAVORITE -> {
                setFabRepeatWords(isKnowledgeBaseFavorite = true)
            }

            Screen.KNOWLEDGE_BASE_GRAMMAR_LIST_FAVORITE -> {
                setFabRepeatGrammar(isGrammarKnowledgeBaseFavorite = true)
            }

            Screen.LESSON_LIST -> {
                // Priority on the lesson list: a user with no progress always gets the continue
                // button. Otherwise a due grammar repeat comes first, then a due words repeat,
                // then continue if cards exist.
                when {

                    isUserHasNoProgress -> {
                        setFabContinueLesson()
                    }

                    isShowRepeatGrammar -> {
                        setFabRepeatGrammar(false)
                    }

                    isShowRepeatWords -> {
                        setFabRepeatWords(isKnowledgeBaseFavorite = false)
                    }

                    mainViewModel.mainCards.isNotEmpty() -> {

                        setFabContinueLesson()
                    }

                    else -> {
                        // Clearing the stored screen and text makes isNeedToUpdateFab return true
                        // on the next call for this screen.
                        currentScreen = null
                        currentFabText = null
                        fabVisibilityAnimate.value = Event(false)
                    }
                }
            }

            Screen.NOTIFICATION_PERMISSION -> {
                setFabText(R.string.activate_notifications)
                setFabColor(primaryFabColor)
                setFabIcon(R.drawable.ic_notification)
                onFabClickAction = {
                    mainViewModel.checkNotificationPermission.value = Event(Unit)
                }
                fabVisibilityAnimate.value = Event(true)
            }

            // The tap opens a words lesson for code. MY_LESSON repeats one lesson; the other two
            // screens start a normal lesson. A null code makes the tap do nothing.
            Screen.LESSON_WORDS_PRE_LESSON, Screen.LESSON_SETTINGS, Screen.MY_LESSON -> {
                fabText?.let {
                    setFabText(it)
                }
                setFabColor(primaryFabColor)
                setFabIcon(icon)
                val startLessonType = if (screen == Screen.MY_LESSON) {
                    StartLessonType.REPEAT_ONE_LESSON
                } else {
                    StartLessonType.NORMAL
                }
                onFabClickAction = {
                    if (code != null) {
                        mainViewModel.showNoMoreHeartsDialogIfNoHearts {
                            mainViewModel.startNewActivityWithResult.value = Event(
                                WordsLessonActivity.getNewInstance(
                                    mainViewModel.application,
                                    code,
                                    startLessonType,
                                    false
                                )
                            )
                        }
                    }
                }
                fabVisibilityAnimate.value = Event(true)
            }

            // The tap only emits fabOnClick; whatever follows is decided by its observer.
            Screen.PRO_ASK_FOR_MONEY, Screen.PRO_REPEAT_WRONG_ANSWERS -> {
                fabText?.let {
                    setFabText(it)
                }
                setFabColor(primaryFabColor)
                setFabIcon(R.drawable.ic_pro)
                onFabClickAction = {
                    fabOnClick.value = Event(Unit)
                }
                fabVisibilityAnimate.value = Event(true)
            }

            // After the hearts check, the tap emits finishSemesterTest rather than opening an
            // activity here.
            Screen.PRE_SEMESTER_TEST -> {
                fabText?.let {
                    setFabText(it)
                }
                setFabColor(primaryFabColor)
                setFabIcon(icon)
                onFabClickAction = {
                    mainViewModel.showNoMoreHeartsDialogIfNoHearts {
                        finishSemesterTest.value = Event(Unit)
                    }
                }
                fabVisibilityAnimate.value = Event(true)
            }

            // An empty code makes the tap go back. A non-empty code starts its grammar test from
            // the beginning after the hearts check. A null code does nothing.
            Screen.GRAMMAR_SINGLE_PAGE -> {
                fabText?.let {
                    setFabText(it)
                }
                setFabColor(primaryFabColor)
                setFabIcon(icon)
                onFabClickAction = {
                    code?.let {
                        if (it.isEmpty()) {
                            mainViewModel.back()

                        } else {
                            mainViewModel.showNoMoreHeartsDialogIfNoHearts {
                                mainViewModel.startGrammarTest(code, startFromTheBeginning = true)
                            }
                        }
                    }
                }
                fabVisibilityAnimate.value = Event(true)

            }

            Screen.PRO -> {
                fabText?.let {
                    setFabText(it)
                }
                setFabColor(primaryFabColor)
                setFabIcon(R.drawable.ic_pro)
                onFabClickAction = {
                    fabOnClick.value = Event(Unit)
                }
                fabVisibilityAnimate.value = Event(true)
            }

            else -> {
                // All other screens hide the button; the stored tap action is left as it was.
                fabVisibilityAnimate.value = Event(false)


            }
        }
    }

    /**
     * True when the screen or text differs from the last updateFab call, or when forced. Example:
     * LESSON_LIST with null text twice in a row gives false unless isForceUpdate is set.
     */
    fun isNeedToUpdateFab(screen: Screen, fabText: Int? = null, isForceUpdate: Boolean): Boolean {
        return currentScreen != screen || currentFabText != fabText || isForceUpdate
    }

    /**
     * Gates a step before dispatching it. Lessons and games need hearts. Listening and writing
     * also need IS_DALDAFEN_PRO; otherwise the pro dialog opens with the section title. Grammar
     * and semester tests dispatch without a hearts check here. The finishing steps call the view
     * model directly. WRONG_ANSWERS, ALREADY_PASSED and NOTHING do nothing.
     */
    fun runNextAction(nextAction: NextAction) {
        when (nextAction.lessonGameOrTest) {
            LessonGameOrTest.LESSON_WORDS, LessonGameOrTest.LESSON_SENTENCES, LessonGameOrTest.DIFFICULT_WORDS,
            LessonGameOrTest.GAME_SPEED, LessonGameOrTest.GAME_MEMORY, LessonGameOrTest.GAME_SPELLING,
            LessonGameOrTest.GAME_FLASHCARDS,
            -> {
                mainViewModel.showNoMoreHeartsDialogIfNoHearts {
                    actionForGameOrLesson(nextAction)
                }
            }

            LessonGameOrTest.LESSON_LISTENING ->
                if (IS_DALDAFEN_PRO) {
                    mainViewModel.showNoMoreHeartsDialogIfNoHearts {
                        actionForGameOrLesson(nextAction)
                    }
                } else {
                    mainViewModel.showProDialog(R.string.title_listening)
                }
            LessonGameOrTest.LESSON_WRITING ->
                if (IS_DALDAFEN_PRO) {
                    mainViewModel.showNoMoreHeartsDialogIfNoHearts {
                        actionForGameOrLesson(nextAction)
                    }
                } else {
                    mainViewModel.showProDialog(R.string.title_writing)
                }
            LessonGameOrTest.GRAMMAR_TEST, LessonGameOrTest.SEMESTER_TEST -> {
                actionForGameOrLesson(nextAction)
            }
            LessonGameOrTest.FINISH_LESSON -> {
                mainViewModel.finishLesson(nextAction.card)
            }

            LessonGameOrTest.FINISH_LAST_TEST -> {
                mainViewModel.showSummaryScreen()
            }


            LessonGameOrTest.WRONG_ANSWERS -> {}
            LessonGameOrTest.ALREADY_PASSED, LessonGameOrTest.NOTHING -> {}
        }

    }

    /**
     * Turns a step into a view-model event. Words lessons open the pre-lesson screen instead of an
     * activity. Other lessons and flashcards start activities with the step's code.
     */
    fun actionForGameOrLesson(nextAction: NextAction) {
        when (nextAction.lessonGameOrTest) {
            LessonGameOrTest.LESSON_WORDS -> {
                mainViewModel.openPreWordsScreen.value = Event(nextAction.code)
            }

            LessonGameOrTest.LESSON_SENTENCES -> {
                mainViewModel.startNewActivity.value = Event(
                    SentencesLessonActivity.getNewInstance(context, nextAction.code)
                )
            }

            LessonGameOrTest.LESSON_LISTENING -> {
                mainViewModel.startNewActivity.value = Event(
                    ListeningLessonActivity.getNewInstance(context, nextAction.code)
                )
            }

            LessonGameOrTest.LESSON_WRITING -> {
                mainViewModel.startNewActivity.value = Event(
                    WritingLessonActivity.getNewInstance(context, nextAction.code)
                )
            }

            LessonGameOrTest.DIFFICULT_WORDS -> {
                mainViewModel.startNewActivity.value = Event(
                    DifficultWordsLessonActivity.getNewInstance(context)
                )
            }

            LessonGameOrTest.WRONG_ANSWERS -> {
            }

            LessonGameOrTest.GAME_SPEED -> {
                // A REPEAT card starts its repeat game directly and must be a TreeCardRepeat for
                // the cast to succeed. Other cards first ask the user for a game level; the same
                // rule holds for memory and spelling below.
                if (nextAction.card.cardType == TreeCardType.REPEAT) {
                    mainViewModel.startRepeatGame((nextAction.card as TreeCardRepeat).repeat, getGame(LessonGameOrTest.GAME_SPEED), true)
                } else {
                    mainViewModel.showChooseGameLevelDialog(nextAction.code, LessonGameOrTest.GAME_SPEED)
                }
            }

            LessonGameOrTest.GAME_MEMORY -> {
                if (nextAction.card.cardType == TreeCardType.REPEAT) {
                    mainViewModel.startRepeatGame((nextAction.card as TreeCardRepeat).repeat, getGame(LessonGameOrTest.GAME_MEMORY), true)
                } else {
                    mainViewModel.showChooseGameLevelDialog(nextAction.code, LessonGameOrTest.GAME_MEMORY)

                }
            }

            LessonGameOrTest.GAME_SPELLING -> {
                if (nextAction.card.cardType == TreeCardType.REPEAT) {
                    mainViewModel.startRepeatGame((nextAction.card as TreeCardRepeat).repeat, getGame(LessonGameOrTest.GAME_SPELLING), true)
                } else {
                    mainViewModel.showChooseGameLevelDialog(nextAction.code, LessonGameOrTest.GAME_SPELLING)
                }
            }

            LessonGameOrTest.GAME_FLASHCARDS -> {
                mainViewModel.startNewActivity.value =
                    Event(FlashcardsActivity.getNewInstance(context, nextAction.code, isReturnToMainActivity = false))
            }

            // Grammar lesson cards use their own grammar code, and words lesson cards use the step
            // code. Any other card type starts nothing.
            LessonGameOrTest.GRAMMAR_TEST -> {
                if (nextAction.card is TreeCardGrammarLesson) {
                    mainViewModel.startGrammarTheory((nextAction.card as TreeCardGrammarLesson).grammarTest.grammarCode)
                }
                if (nextAction.card is TreeCardWordsLesson) {
                    mainViewModel.startGrammarTheory(nextAction.code)
                }
            }

            // The card must be a TreeCardTest. Its semester number and its lesson and grammar
            // codes are passed to the semester test activity.
            LessonGameOrTest.SEMESTER_TEST -> {
                (nextAction.card as TreeCardTest).apply {
                    mainViewModel.startNewActivity.value = Event(SemesterTestActivity.getNewInstance(
                        semester = semester.semesterNumber,
                        lessonsCodes = lessonsCodes,
                        grammarsCodes = grammarsCodes,
                        context = context))
                }
            }

            LessonGameOrTest.FINISH_LESSON -> {
            }


            LessonGameOrTest.FINISH_LAST_TEST, LessonGameOrTest.ALREADY_PASSED, LessonGameOrTest.NOTHING -> {

            }
        }
    }
}
