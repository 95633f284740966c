/*
 * Runs a grammar test session as one activity that swaps full-screen fragments in a single
 * placeholder and records the visible screen in currentScreenType, which back() uses to decide
 * where to go. The companion factories build the launch intent with the test type and optional
 * grammar codes; onCreate reads them and awaits onCreateBlock before setting up the welcome
 * fragment. Internal helpers fill grammarCodes from the intent, from favourites or from the lesson
 * tree, and read or update per-grammar finished-test counts. Test, result, daily-goal and pause
 * work is launched in lifecycleScope. Actions after a result are sent to adUtils as ActionAfterAd
 * values, and runAfterAd maps those values to finishing or restarting the test. startActivityTime
 * and testProgress are shared between lifecycle callbacks and those coroutines.
 */
package org.daldafen.ui.lesson.grammar.test

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.VibratorManager
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.daldafen.data.local.db.progress.SemesterTestRepository
import org.daldafen.data.model.room.GrammarSingleQuestion
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.SemesterTest
import org.daldafen.data.model.treeCard.TreeCardGrammarLesson
import org.daldafen.data.model.treeCard.TreeCardWordsLesson
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.AdType
import org.daldafen.data.model.types.DialogType
import org.daldafen.data.model.types.Grammar
import org.daldafen.data.model.types.GrammarType
import org.daldafen.data.model.types.ProScreenOrigin
import org.daldafen.data.model.types.ReadTextStatus
import org.daldafen.data.model.types.SoundCorrectAnswer
import org.daldafen.data.model.types.TreeCardStatus
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.data.remote.notification.NotificationType
import org.daldafen.ui.common.result.ChangeDailyGoalFragment
import org.daldafen.ui.common.result.ResultListener
import org.daldafen.ui.common.result.ResultPointsCardFragment
import org.daldafen.ui.common.result.ResultStreakFragment
import org.daldafen.ui.dialog.bottom.BasicBottomDialog
import org.daldafen.ui.lesson.grammar.GrammarScreenType
import org.daldafen.ui.lesson.grammar.theoryBig.BigGrammarContainerFragment
import org.daldafen.ui.lesson.grammar.theoryCombined.CombinedBigGrammarContainerFragment
import org.daldafen.ui.lesson.grammar.theorySmall.SingleGrammarContainerFragment
import org.daldafen.ui.main.knowledge.grammar.GrammarModel
import org.daldafen.ui.common.ProWithMessageFragment
import org.daldafen.ui.common.ProWithMessageListener
import org.daldafen.utils.HOW_MANY_GRAMMAR_TESTS_FOR_FREE
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_GRAMMAR_TEST
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_SEMESTER_TEST_GRAMMAR
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.LessonTree
import org.daldafen.utils.MIN_PROGRESS_TO_SHOW_ADS
import org.daldafen.utils.TestLineHelper
import org.daldafen.utils.getCardAnimationIn
import org.daldafen.utils.getCardAnimationOut
import org.daldafen.utils.getWordWithoutPunctuationsForWordHint
import org.daldafen.utils.updateHearts
import org.daldafen.utils.ad.ActionAfterAd
import org.daldafen.utils.ad.AdListener
import org.daldafen.utils.ad.adFragment.AdFragment
import org.daldafen.utils.ad.adFragment.AdFragmentListener
import org.daldafen.ui.common.BaseActivity
import org.daldafen.ui.common.tts.TTSActivity

@AndroidEntryPoint(TTSActivity::class)
class GrammarTestActivity : Hilt_GrammarTestActivity(), GrammarTestListener, AdListener, ResultListener,
    AdFragmentListener, ProWithMessageListener {
    /**
     * Set only by showDaldafenAd. showAdFragment requires it to be non-null, and back() reads its
     * timer while the AD screen is shown.
     */
    private var adFragment: AdFragment? = null

    /**
     * Public flag written by getGrammarCodesForFavorite and
     * setIsAllWordsLessonsFinishedForGrammarTests. It is true only if every matching grammar's
     * earlier words lessons are finished.
     */
    var isAllWordsLessonsFinishedForGrammarTests: Boolean = false
    /**
     * Zero means no time is being measured. onResume sets it, onTestStart sets it only when it is
     * zero, and onPause and onTestResultStart hand a copy to their coroutine and reset it to zero.
     */
    private var startActivityTime: Long = 0L
    /**
     * Written by updateProgress and reset to zero by onTestResultStart, so onPause reports an
     * unfinished test only while one is in progress.
     */
    private var testProgress: Int = 0
    /**
     * Kept after goToResult so that back() from the PRO_WITH_MESSAGE screen can show the same
     * result card again.
     */
    private var resultPointsCardFragment: Fragment? = null
    /**
     * Fragment that back() puts back when leaving the THEORY screen. If it is still null,
     * showCurrentFragment fails on its non-null assertion.
     */
    var testFragment: Fragment? = null
    /**
     * Whatever showCurrentFragment places next. It must be non-null before that call.
     */
    var currentFragment: Fragment? = null
    /**
     * Set in onCreate from the intent, and SINGLE_LESSON when the extra is missing. It must be set
     * before howManyRoundsInGrammarTest is first read.
     */
    lateinit var grammarTestType: GrammarTestType
    var semester: Int = 0
    var semesterTest: SemesterTest? = null
    /**
     * Must be assigned by one of the getGrammarCodes helpers before goToResult or
     * saveSingleGrammarTest, which both read index 0.
     */
    lateinit var grammarCodes: List<String>
    private var currentScreenType: GrammarScreenType = GrammarScreenType.TEST

    private val correctAnswerSound: String by lazy {
        loadCorrectAnswerSound()
    }

    /**
     * Only vibrate() reads this, and only after its SDK check passes, because the &&
     * short-circuits.
     */
    private val vibratorManager: VibratorManager by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        } else {
            TODO("VERSION.SDK_INT < S")
        }
    }

    /**
     * Number of lives at the start. Lives lost are maxLife minus the remaining life passed to
     * goToResult.
     */
    private val maxLife: Int = if (IS_DALDAFEN_PRO) 4 else 3

    @Inject
    lateinit var semesterTestRepository: SemesterTestRepository

    @Inject
    lateinit var lessonTree: LessonTree

    /**
     * Reads grammarTestType, so it must not be touched before onCreate. The remote value is
     * fetched once and cached for the activity's lifetime: the semester-test round count for
     * SEMESTER_TEST, the normal count otherwise.
     */
    internal val howManyRoundsInGrammarTest: Int by lazy {
        getRemoteValue(
            if (grammarTestType == GrammarTestType.SEMESTER_TEST) HOW_MANY_ROUNDS_IN_SEMESTER_TEST_GRAMMAR
            else HOW_MANY_ROUNDS_IN_GRAMMAR_TEST
        )
    }

    override fun onAdBackPress() {
        back()
    }

    /**
     * System back and the ad screen's back both go through back(), which picks the action from
     * currentScreenType.
     */
    override fun onBackPressed() {
        back()
    }

    private fun closeAnimation() {
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
    }

    private fun endActivity() {
        // Calls the superclass back handling directly. Calling the overridden onBackPressed would
        // loop into back() again.
        super.onBackPressed()
        closeAnimation()
    }

    /**
     * Reports RESULT_OK with an empty intent to the caller. Unlike endActivity, it plays no
     * closing animation.
     */
    private fun endActivityWithResult() {
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
    }

    override val layoutId: Int? = R.layout.fragment_container

    override fun onCloseClick() {
        finishLessonAfterComplete(ActionAfterAd.FINISH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openAnimation()
        adUtils.init(this)
        // Assumes the intent always carries extras, as every companion factory sets at least the
        // type. A missing SEMESTER reads as 0.
        intent.extras!!.apply {
            semester = getInt(SEMESTER)
            grammarTestType = GrammarTestType.valueOf(
                getString(GRAMMAR_TESTY_TYPE) ?: "SINGLE_LESSON"
            )

            // Only getNewInstanceRepeatAll can set this. A null type stores a null extra, so the
            // notification bookkeeping below is skipped.
            val notificationType = getString(NOTIFICATION_TYPE)?.let { NotificationType.valueOf(it) }
            if (notificationType != null) {
                preferences.lastNotificationShownDate = Date()
                preferences.lastNotificationShownType = notificationType
                analytic.notificationOpenApp()
            }
        }

        updateHearts(preferences)

        lifecycleScope.launch {
            // coroutineScope returns only after everything onCreateBlock launched inside it has
            // finished; the welcome screen's pending commit then runs, so its view is set up before
            // the casts below.
            coroutineScope {
                onCreateBlock(this@GrammarTestActivity)
            }
            supportFragmentManager.executePendingTransactions()
            (currentFragment as GrammarWelcomeFragment).showLoading(false)
            (currentFragment as GrammarWelcomeFragment).showFab(
                onCreateFabAction(this@GrammarTestActivity)
            )
        }
    }

    override fun onNeedMoreHeartsClick() {
        currentScreenType = GrammarScreenType.PRO_WITH_MESSAGE
        currentFragment = ProWithMessageFragment.newInstance(
            R.string.pro_message_unlimited_hearts,
            ProScreenOrigin.GRAMMAR_NEED_MORE_HEARTS
        )
        showCurrentFragment(false)
    }

    override fun onNextTestClick() {
        finishLessonAfterComplete(ActionAfterAd.NEXT_LESSON)
    }

    override fun onPause() {
        // Reports an abandoned test only when some progress was made. A completed test has already
        // zeroed testProgress in onTestResultStart.
        if (testProgress > 0) {
            analytic.grammarNotFinishedTest(testProgress)
        }
        // The coroutine gets its own copy, because the field is cleared right away and onResume
        // may overwrite it before the block runs.
        val currentStartActivityTime = startActivityTime
        startActivityTime = 0

        lifecycleScope.launch {
            // The block runs once the activity is at least CREATED and is cancelled when the
            // activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                onPauseBlock(currentStartActivityTime, this@GrammarTestActivity)
            }
        }

        super.onPause()
    }

    override fun onRepeatClick() {
        finishLessonAfterComplete(ActionAfterAd.REPEAT)
    }

    override fun onResume() {
        super.onResume()
        startActivityTime = System.currentTimeMillis()
    }

    override fun onShowChangeDailyGoalClick() {
        currentScreenType = GrammarScreenType.CHANGE_DAILY_GOAL
        currentFragment = ChangeDailyGoalFragment.newInstance(true)
        showCurrentFragment(false)
    }

    override fun onTestResultStart(isPass: Boolean, isRepeat: Boolean, life: Int) {
        // Clears the progress so a later onPause does not report this finished test as unfinished.
        testProgress = 0
        val startTimeCopy =
            startActivityTime // the coroutine works with this copy, the field is reset below
        startActivityTime = 0
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                onTestResultStartBlock(isPass, startTimeCopy, this@GrammarTestActivity, life)
            }
        }
    }

    override fun playSoundCorrectAnswer() {
        playSoundCorrectAnswer(
            SoundCorrectAnswer.getSoundCorrectAnswerByName(
                correctAnswerSound
            )
        )
    }

    /**
     * FINISH closes with RESULT_OK. NEXT_LESSON and REPEAT start a new test in the same activity.
     * Any other action is ignored.
     */
    override fun runAfterAd(actionAfterAd: ActionAfterAd) {
        when (actionAfterAd) {
            ActionAfterAd.FINISH -> endActivityWithResult()
            ActionAfterAd.NEXT_LESSON, ActionAfterAd.REPEAT -> onTestStart()
            else -> Unit
        }
    }

    override fun setReadTextStatus(readTextStatus: ReadTextStatus) {
    }

    override fun showDailyGoalScreen() {
        currentScreenType = GrammarScreenType.DAILY_GOAL
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                showDailyGoalBlock(this@GrammarTestActivity)
            }
        }
    }

    override fun showDaldafenAd() {
        currentScreenType = GrammarScreenType.AD
        adFragment = adUtils.daldafenAdFragment
        showAdFragment()
    }

    override fun showStreakScreen() {
        currentScreenType = GrammarScreenType.STREAK
        currentFragment = ResultStreakFragment.newInstance(this)
        showCurrentFragment(false)
    }

    /**
     * TENSE gets the big theory container, TENSE_VS the combined one, and every other grammar type
     * the single container. back() from THEORY returns to testFragment.
     */
    override fun showTheory(grammar: Grammar) {
        currentScreenType = GrammarScreenType.THEORY
        currentFragment = when (grammar.grammarType) {
            GrammarType.TENSE -> BigGrammarContainerFragment.newInstance(grammar.code)
            GrammarType.TENSE_VS -> CombinedBigGrammarContainerFragment.newInstance(grammar.code)
            else -> SingleGrammarContainerFragment.newInstance(grammar.code)
        }
        showCurrentFragment(false)
    }

    override fun updateProgress(progress: Int) {
        testProgress = progress
    }

    override fun vibrate() {
        // Vibrates only on API S and above, and only when the default vibrator supports the
        // low-tick primitive. Otherwise nothing happens. The effect is played in parallel on every
        // vibrator the manager controls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && vibratorManager.defaultVibrator.areAllPrimitivesSupported(
                VibrationEffect.Composition.PRIMITIVE_LOW_TICK
            )
        ) {
            vibratorManager.vibrate(
                CombinedVibration.createParallel(
                    VibrationEffect.startComposition().addPrimitive(
                        VibrationEffect.Composition.PRIMITIVE_LOW_TICK
                    ).compose()
                )
            )
        }
    }

    /**
     * No ad type is passed here, unlike the leave-lesson dialog, which asks for FULL_SCREEN_AD.
     */
    private fun finishLessonAfterComplete(action: ActionAfterAd) {
        adUtils.showAd(this, null, action)
    }

    /**
     * Collects word combinations from every question's sentence for the current language variant,
     * normalises each with getWordWithoutPunctuationsForWordHint, and lowercases it. Order of
     * first appearance is kept, and an empty question list gives an empty result.
     */
    internal fun getAllWordCombinationsInGrammarQuestions(questions: List<GrammarSingleQuestion>): List<String> {
        val allWords = mutableListOf<String>()
        questions.forEach { question ->
            allWords.addAll(
                TestLineHelper(
                    notEditedSentence = question.getQuestion(preferences.languageVariant),
                    grammarCode = question.grammarCode
                ).getAllWordsCombinationsFromQuestion()
            )
        }
        val allWordsWithoutPunctuations = allWords.map {
            getWordWithoutPunctuationsForWordHint(it).lowercase()
        }.distinct() // distinct to remove words different in upper/lowercase
        Log.e(TAG, "getWordsFromQuestions: all words combinations: $allWordsWithoutPunctuations")
        return allWordsWithoutPunctuations
    }

    /**
     * Keeps, in lesson-tree order, the code of every grammar that is available (always true for
     * pro) and has at least one finished test. A grammar with no test record is skipped.
     */
    internal suspend fun getGrammarCodesForAllLessons() {
        var grammarCodesList = emptyList<String>()
        val grammarInOrder = getGrammarInOrder()
        grammarInOrder.forEach { grammarModel ->
            val isAvailable = grammarModel.isAvailable || IS_DALDAFEN_PRO
            val isTestStartedForThisGrammar = grammarTestsRepository.getGrammarTestByGrammarCode(
                grammarModel.grammar.code
            )?.let {
                it.finishedTests > 0
            } ?: false
            if (isAvailable && isTestStartedForThisGrammar) grammarCodesList =
                grammarCodesList + grammarModel.grammar.code
        }
        if (grammarCodesList.isEmpty()) { // set TO_BE if there is not any lesson with tests
            // For example, a fresh user with no finished tests gets ["TO_BE"'s code] as the only
            // grammar, so grammarCodes is never empty.
            grammarCodesList = grammarCodesList + Grammar.TO_BE.code
        }
        grammarCodes = grammarCodesList
    }

    internal suspend fun getGrammarCodesForFavorite() {
        // get favorite grammar codes
        grammarCodes = preferences.getFavoriteGrammar().map { it.code }
        // set if all words lessons are finished for tests
        isAllWordsLessonsFinishedForGrammarTests = true
        // ANDs the words-lesson state over every favourite grammar found in the tree. If no
        // favourite matches, the flag stays true.
        getGrammarInOrder().forEach { grammarModel ->
            if (grammarCodes.contains(grammarModel.grammar.code))
                isAllWordsLessonsFinishedForGrammarTests =
                    isAllWordsLessonsFinishedForGrammarTests && isWordsLessonsFinished(
                        grammarModel.previousLessons
                    )
        }
    }

    internal suspend fun getGrammarCodesFromParams() {
        val grammarCodesToTest = intent.extras!!.getStringArrayList(GRAMMAR_CODES)
        // The whole list is used as given, even entries without tests, as long as one code has
        // tests. For example, [A without tests, B with tests] keeps both.
        if (!grammarCodesToTest.isNullOrEmpty() && grammarCodesToTest.any {
                val grammar = Grammar.getGrammarByGrammarCode(it)
                grammar?.isTestsAvailable ?: false
            }) // grammarCodesToTest is not null and not empty and at least one grammar has tests
            grammarCodes = grammarCodesToTest
        else
            getGrammarCodesForAllLessons()
    }

    /**
     * Walks the main cards in order. previousLessons grows with each words lesson, and every
     * grammar gets a snapshot copy of it. Grammars on a words-lesson card include that card's
     * lesson. A standalone grammar card gets only the lessons before it. Availability comes from
     * the card's status.
     */
    private suspend fun getGrammarInOrder(): List<GrammarModel> {
        val previousLessons = mutableListOf<Lesson>()
        val grammarInOrder = mutableListOf<GrammarModel>()
        val cards = lessonTree.createMainCards()
        cards.forEach { treeCard ->
            val isAvailable = treeCard.cardStatus != TreeCardStatus.NOT_AVAILABLE
            when (treeCard) {
                is TreeCardWordsLesson -> {
                    previousLessons.add(treeCard.lesson)
                    treeCard.grammarWithGrammarTest.forEach { pair ->
                        val grammarModel = GrammarModel(
                            grammar = pair.first,
                            previousLessons = previousLessons.toList(),
                            isAvailable = isAvailable
                        )
                        grammarInOrder.add(grammarModel)
                    }
                }

                is TreeCardGrammarLesson -> {
                    val grammarModel = GrammarModel(
                        grammar = Grammar.getGrammarByGrammarCode(treeCard.grammarTest.grammarCode)!!,
                        previousLessons = previousLessons.toList(),
                        isAvailable = isAvailable
                    )
                    grammarInOrder.add(grammarModel)
                }

                else -> Unit
            }
        }
        return grammarInOrder
    }

    /**
     * Reads the first grammar's test record, which must exist. It builds the result card from the
     * remaining lives.
     */
    internal suspend fun goToResult(isPass: Boolean, life: Int) {
        val grammarTest = grammarTestsRepository.getGrammarTestByGrammarCode(grammarCodes[0])
        val finishedTests = grammarTest!!.finishedTests
        val howManyGrammarTests = grammarSingleQuestionRepository.howManyGrammarTestsInLesson(
            grammarCodes[0],
            howManyRoundsInGrammarTest
        )
        val howManyGrammarTestsForFree = getRemoteValue<Int>(HOW_MANY_GRAMMAR_TESTS_FOR_FREE)
        val howManyGrammarTestsFinally =
            min(howManyGrammarTests, howManyGrammarTestsForFree)
        // True while fewer tests are finished than the limit: the full count for pro, and the
        // smaller of the count and the free quota otherwise. For example, with 5 tests, a free
        // quota of 3 and 2 finished, a non-pro user gets 2 < 3, which is true.
        val isFinishedTest =
            if (IS_DALDAFEN_PRO) finishedTests < howManyGrammarTests // how many grammar tests for PRO user
            else finishedTests < howManyGrammarTestsFinally // how many grammar tests finally for NOT PRO user
        // For example, 10 rounds, maxLife 3 and life 1 give progress 10 - 2 = 8, so the card shows
        // 80 percent and 2 mistakes. Integer division rounds down.
        val progress = howManyRoundsInGrammarTest - (maxLife - life)
        val grammarTestRounds = progress * 100 / howManyRoundsInGrammarTest
        val actionPoint = ActionPointsType.GRAMMAR_TEST
        val numberOfWrongAnswer = maxLife - life
        // Semester tests never offer a next test. Repeat is offered only for the two repeat modes.
        val isShowMultipleChoice = isFinishedTest && grammarTestType != GrammarTestType.SEMESTER_TEST
        val isShowRepeat = grammarTestType == GrammarTestType.REPEAT_FAVOURITE ||
                grammarTestType == GrammarTestType.REPEAT_ALL
        resultPointsCardFragment = ResultPointsCardFragment.newInstance(
            listener = this,
            isPass = isPass,
            actionType = actionPoint,
            correctAnswersPercentage = grammarTestRounds,
            howManyMistakes = numberOfWrongAnswer,
            isAllMistakesCorrected = false,
            isNextLessonExist = isShowMultipleChoice,
            canRepeatLesson = isShowRepeat,
        )
        currentFragment = resultPointsCardFragment
        currentScreenType = GrammarScreenType.RESULTS
        showCurrentFragment(false)
    }

    /**
     * An empty list counts as finished. Otherwise every lesson needs wordsPartsFinished at least
     * equal to howManyWordPartsInLesson.
     */
    private fun isWordsLessonsFinished(previousLessons: List<Lesson>): Boolean {
        var result = true
        previousLessons.forEach { lesson ->
            result = result && lesson.wordsPartsFinished >= lesson.howManyWordPartsInLesson
        }
        return result
    }

    /**
     * Called again by runAfterAd for NEXT_LESSON and REPEAT. Keeping an existing startActivityTime
     * lets the time measurement continue across consecutive tests.
     */
    internal fun onTestStart() {
        currentScreenType = GrammarScreenType.TEST
        adUtils.loadAds(getString(R.string.ad_full_screen_grammar_lesson))

        // start measuring the time only if it is not measured yet
        if (startActivityTime == 0L) startActivityTime = System.currentTimeMillis()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                onTestStartBlock(this@GrammarTestActivity)
            }
        }
    }

    private fun openAnimation() {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

    /**
     * Adds one finished test for the first grammar, but never beyond the number of tests the
     * lesson has. Nothing changes if the grammar has no test record.
     */
    internal suspend fun saveSingleGrammarTest() {
        val howManyGrammarTests = grammarSingleQuestionRepository.howManyGrammarTestsInLesson(
            grammarCodes[0],
            howManyRoundsInGrammarTest
        )
        val grammarTest = grammarTestsRepository.getGrammarTestByGrammarCode(grammarCodes[0])
        if (grammarTest != null && howManyGrammarTests > grammarTest.finishedTests) {
            grammarTest.finishedTests = grammarTest.finishedTests + 1
            grammarTestsRepository.update(grammarTest)
        }
    }

    /**
     * Same AND as in getGrammarCodesForFavorite, but over the current grammarCodes. It gives true
     * when none of them appear in the tree.
     */
    internal suspend fun setIsAllWordsLessonsFinishedForGrammarTests() {
        isAllWordsLessonsFinishedForGrammarTests = true
        getGrammarInOrder().filter { grammarModel ->
            grammarCodes.contains(grammarModel.grammar.code)
        }.forEach { grammarModel ->
            isAllWordsLessonsFinishedForGrammarTests =
                isAllWordsLessonsFinishedForGrammarTests && isWordsLessonsFinished(
                    grammarModel.previousLessons
                )
        }
    }

    private fun showAdFragment() {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(getCardAnimationIn(false), getCardAnimationOut(false))
            .replace(R.id.fragment_placeholder, adFragment!!).commitAllowingStateLoss()
    }

    /**
     * commitAllowingStateLoss lets the swap happen even after the state has been saved. isBack
     * chooses the reverse card animations used by back().
     */
    internal fun showCurrentFragment(isBack: Boolean = false) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(getCardAnimationIn(isBack), getCardAnimationOut(isBack))
            .replace(R.id.fragment_placeholder, currentFragment!!).commitAllowingStateLoss()
    }

    /**
     * The dialog's tag is the dialog type's name.
     */
    private fun showDialog(
        dialogType: DialogType,
        showDialogInterface: () -> Unit,
        showAdNextTest: () -> Unit,
    ) {
        val dialog = BasicBottomDialog(
            dialogType = dialogType,
            mainAction = showDialogInterface,
            secondaryAction = showAdNextTest,
        )
        dialog.show(supportFragmentManager, dialogType.name)
    }

    override fun back() {
        when (currentScreenType) {
            GrammarScreenType.TEST -> {
                val testFragment = currentFragment as? GrammarTestFragment
                // Only a test fragment with enough progress triggers the leave dialog. A missing
                // or other fragment counts as progress 0 and closes at once.
                if ((testFragment?.progress
                        ?: 0) >= MIN_PROGRESS_TO_SHOW_ADS) {
                    // The main action does nothing and leaves the user in the test. The secondary
                    // action shows a full-screen ad and then FINISH.
                    showDialog(DialogType.LEAVE_LESSON, {}, {
                        adUtils.showAd(
                            this@GrammarTestActivity,
                            AdType.FULL_SCREEN_AD,
                            ActionAfterAd.FINISH
                        )
                    })
                } else {
                    endActivity()
                }
            }

            GrammarScreenType.RESULTS, GrammarScreenType.DAILY_GOAL -> finishLessonAfterComplete(
                ActionAfterAd.FINISH
            )

            GrammarScreenType.STREAK, GrammarScreenType.CHANGE_DAILY_GOAL -> showDailyGoalScreen()

            GrammarScreenType.AD -> {
                // Back is ignored on the ad screen until its timer ends. After that it runs the
                // pending action.
                if (adFragment?.isTimerFinished == true) adUtils.runActionAfterAd()
            }

            GrammarScreenType.THEORY -> {
                currentScreenType = GrammarScreenType.TEST
                currentFragment = testFragment
                showCurrentFragment(true)
            }

            // Back from the pro offer returns to the stored result card instead of closing.
            GrammarScreenType.PRO_WITH_MESSAGE -> {
                currentScreenType = GrammarScreenType.RESULTS
                currentFragment = resultPointsCardFragment
                showCurrentFragment(true)
            }

            else -> Unit
        }
    }

    /**
     * Intent extra keys shared by the factories and onCreate.
     */
    companion object {
        private const val SEMESTER = "semester"
        private const val GRAMMAR_TESTY_TYPE = "start_lesson_type"
        private const val GRAMMAR_CODES = "grammar_codes"
        private const val NOTIFICATION_TYPE = "notification_type"
        private const val TAG = "GrammarTestActivity"

        fun getNewInstance(context: Context, grammarCode: String?): Intent {
            val intent = Intent(context, GrammarTestActivity::class.java)
            // Starts a single-lesson test for one grammar. onCreate reads the type, and the list
            // is checked against available tests later.
            intent.putStringArrayListExtra(GRAMMAR_CODES, arrayListOf(grammarCode))
            intent.putExtra(GRAMMAR_TESTY_TYPE, GrammarTestType.SINGLE_LESSON.name)
            return intent
        }

        /**
         * The context is passed straight to the Intent constructor. The notification type, if any,
         * lets onCreate record that the app was opened from a notification.
         */
        fun getNewInstanceRepeatAll(
            context: Context?, isFavorite: Boolean, notificationType: NotificationType? = null
        ): Intent {
            val intent = Intent(context, GrammarTestActivity::class.java)
            intent.putExtra(
                GRAMMAR_TESTY_TYPE,
                if (isFavorite) GrammarTestType.REPEAT_FAVOURITE.name
                else GrammarTestType.REPEAT_ALL.name
            )
            intent.putExtra(NOTIFICATION_TYPE, notificationType?.name)
            return intent
        }

        fun getNewInstanceSemesterTest(
            context: Context, semester: Int, grammarsCodes: List<String>
        ): Intent {
            val intent = Intent(context, GrammarTestActivity::class.java)
            intent.putExtra(SEMESTER, semester)
            intent.putExtra(GRAMMAR_TESTY_TYPE, GrammarTestType.SEMESTER_TEST.name)
            // The list is copied into an ArrayList, because the string-list extra takes only that
            // type.
            intent.putStringArrayListExtra(GRAMMAR_CODES, ArrayList(grammarsCodes))
            return intent
        }
    }
}
