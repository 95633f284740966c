/*
 * Runs the speed word game as one activity that swaps full-screen fragments into a single
 * placeholder. The companion factories encode the game type, level, lesson codes and semester as
 * extras, and onCreate reads them back, loads the word list for that game type and shows a welcome
 * card before the game itself. Each screen change assigns currentFragment and then calls
 * showCurrentFragment, and back() picks its action from the type of that same field. Fragments and
 * the ad helper call back through the listener overrides, and ads end in runAfterAd, which picks
 * the next step. startActivityTime is shared by onResume, onStartGame, goToResult and onPause, so
 * each stretch of play is counted once in daily progress.
 */
package org.daldafen.ui.game.speedGame

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.VibratorManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.AdType
import org.daldafen.data.model.types.LessonGameOrTest
import org.daldafen.data.model.types.ProScreenOrigin
import org.daldafen.data.model.types.ReadTextStatus
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.common.result.ChangeDailyGoalFragment
import org.daldafen.ui.common.result.ResultDailyGoalCardFragment
import org.daldafen.ui.common.result.ResultListener
import org.daldafen.ui.common.result.ResultPointsCardFragment
import org.daldafen.ui.common.result.ResultStreakFragment
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.game.Game
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.game.GameType
import org.daldafen.ui.game.GameWelcomeFragment
import org.daldafen.ui.game.speedGame.game.SpeedGameFragment
import org.daldafen.ui.game.speedGame.game.SpeedGameViewModel
import org.daldafen.ui.main.MainActivity
import org.daldafen.ui.common.ProWithMessageFragment
import org.daldafen.ui.common.ProWithMessageListener
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_SEMESTER_TEST_WORDS
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_SPEED_GAME
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.getAllFavouriteWords
import org.daldafen.utils.getAllWordsFromStartedLessons
import org.daldafen.utils.getCardAnimationIn
import org.daldafen.utils.getCardAnimationOut
import org.daldafen.utils.getWordsByLessonIds
import org.daldafen.utils.startNextLessonDifferentType
import org.daldafen.utils.updateDailyProgressCloud
import org.daldafen.utils.updateDailyProgressDB
import org.daldafen.utils.updateHearts
import org.daldafen.utils.ad.ActionAfterAd
import org.daldafen.utils.ad.AdListener
import org.daldafen.utils.ad.adFragment.AdFragmentListener
import org.daldafen.utils.ad.adFragment.DaldafenAdFragment
import org.daldafen.ui.common.tts.TTSActivity

@AndroidEntryPoint(TTSActivity::class)
class SpeedGameActivity : Hilt_SpeedGameActivity(), AdListener, SpeedGameListener,
    ResultListener, AdFragmentListener, ProWithMessageListener {
    /**
     * vibrate() checks for Android S or later before it reads this property, so the lazy getter
     * only runs on those versions.
     */
    private val vibratorManager: VibratorManager by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        } else {
            TODO("VERSION.SDK_INT < S")
        }
    }

    /**
     * Extra keys shared by the factories and onCreate; each factory must set GAME_TYPE and
     * GAME_LEVEL, because onCreate parses both with a non-null assertion.
     */
    companion object {
        private const val GAME_LEVEL = "GAME_LEVEL"
        private const val GAME_TYPE = "GAME_TYPE"
        private const val LESSONS_CODES = "LESSONS_CODES"
        private const val IS_RETURN_TO_MAIN_ACTIVITY = "IS_RETURN_TO_MAIN_ACTIVITY"
        private const val SEMESTER = "SEMESTER"
        private const val TAG = "SpeedGame"

        /**
         * Builds a one-lesson game; a null level falls back to EASY.
         */
        fun getNewInstance(
            context: Context?,
            lessonCode: String,
            gameLevel: GameLevel?,
            isReturnToMainActivity: Boolean
        ): Intent {
            val intent = Intent(context, SpeedGameActivity::class.java)
            intent.putStringArrayListExtra(LESSONS_CODES, arrayListOf(lessonCode))
            intent.putExtra(GAME_LEVEL, gameLevel?.name ?: GameLevel.EASY.name)
            intent.putExtra(GAME_TYPE, GameType.LESSON.name)
            intent.putExtra(IS_RETURN_TO_MAIN_ACTIVITY, isReturnToMainActivity)
            return intent
        }

        fun getNewInstanceRepeat(
            context: Context?,
            repeatTestId: Int,
            lessonsCodes: List<String>,
            gameLevel: GameLevel
        ): Intent {
            val intent = Intent(context, SpeedGameActivity::class.java)
            intent.putStringArrayListExtra(LESSONS_CODES, lessonsCodes as ArrayList<String>)
            intent.putExtra(SEMESTER, repeatTestId)
            intent.putExtra(GAME_TYPE, GameType.REPEAT.name)
            intent.putExtra(GAME_LEVEL, gameLevel.name)
            return intent
        }

        /**
         * Sets no lesson codes or semester, so onCreate falls back to an empty list and to the
         * Bundle default of 0 for the semester.
         */
        fun getNewInstanceRepeatAllWords(
            context: Context?,
            gameLevel: GameLevel,
            isFavouriteWords: Boolean
        ): Intent {
            val intent = Intent(context, SpeedGameActivity::class.java)
            intent.putExtra(
                GAME_TYPE,
                if (isFavouriteWords) GameType.FAVOURITE_WORDS.name else GameType.REPEAT_ALL.name
            )
            intent.putExtra(GAME_LEVEL, gameLevel.name)
            return intent
        }

        /**
         * A semester test always runs at the EASY level.
         */
        fun getNewInstanceSemesterTest(
            context: Context?,
            semester: Int,
            lessonsCodes: List<String>
        ): Intent {
            val intent = Intent(context, SpeedGameActivity::class.java)
            intent.putStringArrayListExtra(LESSONS_CODES, lessonsCodes as ArrayList<String>)
            intent.putExtra(SEMESTER, semester)
            intent.putExtra(GAME_TYPE, GameType.SEMESTER_TEST.name)
            intent.putExtra(GAME_LEVEL, GameLevel.EASY.name)
            return intent
        }
    }

    lateinit var allWords: List<Word>
    var currentFragment: Fragment? = null

    lateinit var gameLevel: GameLevel
    lateinit var gameType: GameType

    /**
     * The latest progress reported by the game fragment; goToResult resets it so that onPause does
     * not report a finished game as abandoned.
     */
    private var gameProgress = 0

    private var isReturnToMainActivity = false

    /**
     * True only for lesson games whose lesson exists and whose next action is neither
     * ALREADY_PASSED nor FINISH_LESSON; a missing lesson gives false.
     */
    suspend fun isNextLessonExist(): Boolean = gameType == GameType.LESSON
        && lessonsRepository.getLessonByLessonCode(lessonsCodes[0])?.let {
        viewModel.lessonsOrder.getNextActionForWordLesson(it) !in listOf(
            LessonGameOrTest.ALREADY_PASSED,
            LessonGameOrTest.FINISH_LESSON
        )
    } ?: false

    private fun finishLessonAfterComplete(actionAfterAd: ActionAfterAd) {
        adUtils.showAd(this, null, actionAfterAd)
    }

    /**
     * Either opens the main screen or runs the default back handling with a slide to the right,
     * the reverse of the entry animation set in onCreate.
     */
    private fun endActivity() {
        if (isReturnToMainActivity) {
            startActivity(MainActivity.getNewInstance(this, false))
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
        }
    }

    /**
     * A next step that is another speed game, or a finished or empty state, restarts this game in
     * place; any other lesson step opens its own screen at the EASY level.
     */
    private fun startNextLesson() {

        if (gameType == GameType.LESSON) {
            when (val nextLesson = viewModel.nextLesson) {
                LessonGameOrTest.GAME_SPEED,
                LessonGameOrTest.NOTHING,
                LessonGameOrTest.ALREADY_PASSED,
                LessonGameOrTest.FINISH_LESSON,
                LessonGameOrTest.FINISH_LAST_TEST
                -> {
                    onStartGame()
                }
                else -> startNextLessonDifferentType(
                    this,
                    lessonsCodes[0],
                    nextLesson,
                    GameLevel.EASY
                )
            }
        } else
            onStartGame()
    }

    var resultPointsCardFragment: Fragment? = null
    var startActivityTime: Long = 0L
    var semester: Int = -1

    val viewModel: SpeedGameViewModel by viewModels()

    /**
     * Pro users get one extra life, 4 instead of 3; goToResult uses this to count mistakes as
     * maxLife - livesLeft.
     */
    val maxLife: Int = if (IS_DALDAFEN_PRO)
        4
    else
        3

    /**
     * effectId is used as a composition primitive; if the default vibrator lacks it, nothing
     * plays. The single-primitive composition is played in parallel on every vibrator of the
     * manager.
     */
    private fun vibrate(effectId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            && vibratorManager.defaultVibrator.areAllPrimitivesSupported(effectId)
        ) {
            vibratorManager.vibrate(
                CombinedVibration.createParallel(
                    VibrationEffect.startComposition()
                        .addPrimitive(effectId)
                        .compose()
                )
            )
        }
    }

    /**
     * Back behaviour depends on the screen on show; a fragment type not listed here, such as the
     * streak screen, makes back do nothing.
     */
    override fun back() {

        val fragment = currentFragment
        when {
            fragment is ResultPointsCardFragment || fragment is ResultDailyGoalCardFragment -> {
                finishLessonAfterComplete(ActionAfterAd.FINISH)
            }
            fragment is ChangeDailyGoalFragment -> {
                showDailyGoalScreen()
            }
            // Once the timer has finished, back runs whatever action was queued for after the ad.
            fragment is DaldafenAdFragment -> {

                // Until the ad timer finishes, back only scrolls the ad to the end
                if (!fragment.isTimerFinished)
                    fragment.scrollToTheEnd()
                else
                    adUtils.runActionAfterAd()
            }
            fragment is SpeedGameFragment -> {
                // Once the game has gone past a progress of 2, leaving costs a full-screen ad
                // before finishing; earlier it just closes.
                if (fragment.progress > 2) {
                    fragment.stopProgress()

                    // Show ad and finish the lesson after user click the back button
                    adUtils.showAd(this, AdType.FULL_SCREEN_AD, ActionAfterAd.FINISH)
                } else {
                    endActivity()
                }
            }
            // Back from the upsell screen returns to the points card if one was shown, with the
            // reverse animation; otherwise it takes the default back path.
            fragment is ProWithMessageFragment -> {
                if (resultPointsCardFragment != null) {
                    currentFragment = resultPointsCardFragment!!

                    showCurrentFragment(true)
                } else {
                    super.onBackPressed()
                }
            }
            fragment is GameWelcomeFragment -> {
                super.onBackPressed()
            }
        }
    }

    override fun endRound() {
        doNotPlayPendingSound()
    }

    /**
     * The work runs in a coroutine that lives while the activity is at least CREATED, so
     * analytics, local and cloud progress and the result card are skipped if the activity has
     * already been destroyed.
     */
    override fun goToResult(
        livesLeft: Int,
        actionPointsType: ActionPointsType,
        gameType: GameType
    ) {
        gameProgress = 0

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                analytic.gameEnd(
                    Game.SPEED,
                    gameType,
                    gameLevel,
                    semester,
                    lessonsCodes,
                    livesLeft > 0
                )

                // Reading the start time and then zeroing it stops onPause from counting the same
                // session a second time.
                val startTimeLocal = startActivityTime
                startActivityTime = 0

                updateDailyProgressDB(
                    livesLeft > 0,
                    startTimeLocal,
                    actionPointsType,
                    dailyProgressRepository,
                    preferences
                )

                // The score is the share of rounds without a lost life, with integer division: 10
                // rounds, maxLife 3 and 1 life left give 2 mistakes and (10 - 2) * 100 / 10 = 80;
                // with 7 rounds and one mistake, 600 / 7 = 85.
                currentFragment = ResultPointsCardFragment.newInstance(
                    this@SpeedGameActivity,
                    livesLeft > 0,
                    actionPointsType,
                    (howManyRoundsInGame - (maxLife - livesLeft)) * 100 / howManyRoundsInGame,
                    maxLife - livesLeft,
                    false,
                    isNextLessonExist(),
                    false,
                )

                // Kept so that back from the upsell screen can return to this card.
                resultPointsCardFragment = currentFragment

                showCurrentFragment()

                // Update daily progress
                updateDailyProgressCloud(startTimeLocal, firestoreHelper)
            }
        }
    }

    /**
     * Lazy so that the remote value is read only after onCreate has set gameType; semester tests
     * use their own round count.
     */
    private val howManyRoundsInGame: Int by lazy {
        getRemoteValue(
            if (gameType == GameType.SEMESTER_TEST) HOW_MANY_ROUNDS_IN_SEMESTER_TEST_WORDS else HOW_MANY_ROUNDS_IN_SPEED_GAME
        )
    }

    /**
     * currentFragment must be set first. isBack reverses the card animations, and committing with
     * state loss allowed lets coroutines swap screens even after the state has been saved.
     */
    internal fun showCurrentFragment(isBack: Boolean = false) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                getCardAnimationIn(isBack),
                getCardAnimationOut(isBack),
            )
            .replace(
                R.id.fragment_placeholder,
                currentFragment!!
            )
            .commitAllowingStateLoss()
    }

    override fun onAdBackPress() {
        onBackPressed()
    }

    override fun onBackPress() {
        back()
    }

    override fun onBackPressed() {
        back()
    }

    override fun onCloseClick() {
        finishLessonAfterComplete(ActionAfterAd.FINISH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)

        // Tag crash reports with the game name
        FirebaseCrashlytics.getInstance().setCustomKey("GAME_NAME", Game.SPEED.name)

        // Without extras there is nothing to play, so the activity closes before it reads any
        // field.
        val extras = intent.extras ?: run {
            finish()
            return
        }

        gameType = GameType.valueOf(extras.getString(GAME_TYPE)!!)
        gameLevel = GameLevel.valueOf(extras.getString(GAME_LEVEL)!!)

        lessonsCodes = extras.getStringArrayList(LESSONS_CODES) ?: emptyList()
        semester = extras.getInt(SEMESTER)
        isReturnToMainActivity = extras.getBoolean(IS_RETURN_TO_MAIN_ACTIVITY)

        adUtils.init(this)

        // Refresh hearts
        updateHearts(preferences)

        // Vibration requests from the view model arrive as events, and only content that is not
        // yet handled triggers vibrate().
        viewModel.vibrate.observe(this) { event ->
            event?.getContentIfNotHandledOrReturnNull()?.let { vibrate(it) }
        }

        lifecycleScope.launch {
            allWords = when (gameType) {
                GameType.LESSON -> {
                    lessonsRepository.getLessonByLessonCode(lessonsCodes[0])!!.let {
                        when {
                            // A lesson with no finished parts, or with all parts finished, uses
                            // every word; with 2 of 4 parts finished, only the words of those 2
                            // parts are used.
                            it.wordsPartsFinished <= 0 || it.wordsPartsFinished >= it.howManyWordPartsInLesson -> wordsRepository.getWords(it.words)
                            else -> wordsRepository.getWordsFromFinishedLessonParts(
                                it.words,
                                it.wordsPartsFinished
                            )
                        }
                    }
                }
                GameType.REPEAT_ALL -> {
                    getAllWordsFromStartedLessons(lessonsRepository, wordsRepository)
                }
                GameType.FAVOURITE_WORDS -> {
                    getAllFavouriteWords(wordsRepository, preferences)
                }
                else -> {
                    getWordsByLessonIds(lessonsCodes, lessonsRepository, wordsRepository)
                }
            }

            // coroutineScope waits for both children to finish. The second child puts the welcome
            // card on screen, and the first waits 1.5 s and then casts currentFragment to that
            // card, so the welcome card has to be shown by then.
            coroutineScope {
                launch {
                    delay(1500)
                    // With no words there is no game to play, so the activity closes.
                    if (allWords.isEmpty()) {
                        onEndGame(false)
                    } else {
                        (currentFragment as GameWelcomeFragment).showFab {
                            onStartGame()
                        }
                    }
                }
                launch {
                    // The expression has no else branch, so it lists every GameType value; a
                    // lesson that is not found gets an empty title.
                    val string = when (gameType) {
                        GameType.LESSON -> lessonsRepository.getLessonByLessonCode(lessonsCodes[0])
                            ?.getLessonNumberWithGameName(this@SpeedGameActivity, preferences, Game.SPEED) ?: ""
                        GameType.REPEAT -> getString(R.string.all_words_review)
                        GameType.SEMESTER_TEST -> getString(
                            R.string.semester_n,
                            semester,
                            getString(R.string.title_semester_test)
                        )
                        GameType.REPEAT_ALL -> getString(R.string.all_words_review)
                        GameType.FAVOURITE_WORDS -> getString(R.string.repeat_saved_words)
                    }

                    currentFragment = GameWelcomeFragment.newInstance(
                        string,
                        preferences.currentSemesterAvatar.res,
                        Game.SPEED,
                        gameType,
                        gameLevel
                    )

                    showCurrentFragment()

                    // Word resources are requested only after the welcome card is shown, while the
                    // user is still on that card.
                    viewModel.getResources(allWords)
                }
            }
        }
    }

    /**
     * isShowAd is ignored here: the game always ends without showing an ad.
     */
    override fun onEndGame(isShowAd: Boolean) {
        doNotPlayPendingSound()
        endActivity()
    }

    override fun onNeedMoreHeartsClick() {
        currentFragment = ProWithMessageFragment.newInstance(
            R.string.pro_message_extra_hearts,
            ProScreenOrigin.SPEED_NEED_MORE_HEARTS
        )
        showCurrentFragment()
    }

    override fun onNextTestClick() {
        startNextLesson()
    }

    /**
     * Progress above 0 means a game was left midway. The time spent is saved as not completed,
     * using the level's points type.
     */
    override fun onPause() {
        if (gameProgress > 0)
            analytic.gameSpeedNotFinished(gameProgress)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                val startTimeLocal = startActivityTime
                startActivityTime = 0

                // Save the time spent in the game to the local daily progress
                val actionPointsType =
                    if (gameLevel == GameLevel.HARD) ActionPointsType.GAME_SPEED_HARD else ActionPointsType.GAME_SPEED_EASY
                updateDailyProgressDB(
                    false,
                    startTimeLocal,
                    actionPointsType,
                    dailyProgressRepository,
                    preferences
                )

                // Update daily progress
                updateDailyProgressCloud(startTimeLocal, firestoreHelper)
            }
        }

        super.onPause()
    }

    override fun onRepeatClick() {
        finishLessonAfterComplete(ActionAfterAd.REPEAT)
    }

    override fun onResume() {
        super.onResume()
        // This starts the clock for each visible stretch, and onPause or goToResult consumes it.
        startActivityTime = System.currentTimeMillis()
    }

    override fun onShowChangeDailyGoalClick() {
        currentFragment = ChangeDailyGoalFragment.newInstance(true)
        showCurrentFragment()
    }

    /**
     * A start time already set by onResume is kept; after goToResult has zeroed it, a repeated
     * game starts a fresh clock.
     */
    override fun onStartGame() {
        adUtils.loadAds(getString(R.string.ad_full_screen_speed_game))
        if (startActivityTime == 0L) {
            startActivityTime = System.currentTimeMillis()
        }

        analytic.gameStart(Game.SPEED, gameType, gameLevel, semester, lessonsCodes)

        // Gets a null lesson code when the list is empty, as in games over all words or favourite
        // words.
        currentFragment =
            SpeedGameFragment.newInstance(lessonsCodes.getOrNull(0), semester, gameType, gameLevel)
        showCurrentFragment()
    }

    /**
     * A null word plays nothing; otherwise the infinitive is read aloud as a word.
     */
    override fun playSoundCorrectAnswer(word: Word?) {
        word ?: return

        readText(word.infinitive, TextToReadType.WORD)
    }

    override fun updateProgress(progress: Int) {
        gameProgress = progress
    }

    var lessonsCodes: List<String> = listOf()

    override val layoutId: Int? = R.layout.fragment_container

    /**
     * Any other action after an ad is ignored.
     */
    override fun runAfterAd(actionAfterAd: ActionAfterAd) {
        when (actionAfterAd) {
            ActionAfterAd.NEXT_LESSON -> startNextLesson()
            ActionAfterAd.REPEAT -> onStartGame()
            ActionAfterAd.FINISH -> {
                endActivity()
            }
            else -> {
            }
        }
    }

    override fun setReadTextStatus(readTextStatus: ReadTextStatus) {
        // no implementation
    }

    /**
     * isNextLessonExist suspends, so the card is built inside a coroutine tied to the CREATED
     * state.
     */
    override fun showDailyGoalScreen() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                currentFragment =
                    ResultDailyGoalCardFragment.newInstance(
                        this@SpeedGameActivity,
                        isNextLessonExist(),
                        false
                    )

                showCurrentFragment()
            }
        }
    }

    /**
     * Shows the ad fragment that the ad helper prepared; back presses then go through its timer
     * check in back().
     */
    override fun showDaldafenAd() {
        currentFragment = adUtils.daldafenAdFragment
        showCurrentFragment()
    }


    override fun showStreakScreen() {
        currentFragment = ResultStreakFragment.newInstance(this)
        showCurrentFragment()
    }

}
