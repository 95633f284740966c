/*
 * Runs a memory word game inside a single fragment container and swaps one current fragment at a
 * time through the welcome screen, the game, ad screens and result cards. On creation it reads the
 * game type, level, semester and lesson codes from the launching intent. It loads the word list
 * for that type while a minimum welcome delay runs, and only then offers the start button. The
 * game fragment reports back through listener callbacks, and goToResult scores the round and hands
 * it to the view model, whose showResultScreen event opens the result cards. Back presses and
 * post-ad actions are routed by the type of the current fragment, and play time is measured from
 * onResume to onPause for daily progress.
 */
package org.daldafen.ui.game.memoryGame

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.VibratorManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.AdType
import org.daldafen.data.model.types.LessonGameOrTest
import org.daldafen.data.model.types.ReadTextStatus
import org.daldafen.ui.common.BaseActivity
import org.daldafen.ui.common.tts.TTSActivity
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
import org.daldafen.ui.main.MainActivity
import org.daldafen.ui.common.ProWithMessageListener
import org.daldafen.utils.ANSWER_SPEAK_DELAY
import org.daldafen.utils.MIN_PROGRESS_TO_SHOW_ADS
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

/**
 * Implements the game, ad, result and ad-fragment listener interfaces so each child fragment can
 * call back into this activity, which alone decides which fragment is shown next.
 */
@AndroidEntryPoint(TTSActivity::class)
class MemoryGameActivity : Hilt_MemoryGameActivity(), MemoryGameListener, AdListener, ResultListener,
    AdFragmentListener, ProWithMessageListener {

    /**
     * Activity-scoped view model; it supplies the showResultScreen event, lessonsOrder for lesson
     * sequencing and the goToResult persistence step.
     */
    private val viewModel by viewModels<MemoryGameViewModel>()

    /**
     * Resolved lazily on first use, and vibrate only reaches it on API S and above.
     */
    private val vibratorManager: VibratorManager by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        } else {
            TODO("VERSION.SDK_INT < S")
        }
    }

    /**
     * Assigned in onCreate before any coroutine that calls showCurrentFragment is launched,
     * because that method dereferences it with !!.
     */
    private var fragmentManager: FragmentManager? = null

    /**
     * The fragment last placed in the container; back() dispatches on its type, so it must be
     * assigned before showCurrentFragment is called.
     */
    var currentFragment: Fragment? = null

    lateinit var gameLevel: GameLevel

    var semester: Int = 0
    var lessonsCodes: List<String> = emptyList()
    /**
     * Stays null until the loader coroutine in onCreate finishes; onStartGame asserts it non-null,
     * and the start button only appears after that load.
     */
    var allWords: List<Word>? = null

    /**
     * A value of 0 means no timed span is running; onResume and onStartGame start it, and
     * goToResult and onPause reset it to 0 after reading it so the same span is not counted twice.
     */
    var startActivityTime = 0L

    /**
     * These result values are written by goToResult and read later by showResultScreen.
     */
    var correctAnswersPercentage = 0
    var wrongAnswers = 0
    var isPass = false

    /**
     * Read from the intent; when true, endActivity opens MainActivity instead of going back.
     */
    private var isReturnToMainActivity = false

    /**
     * Assigned only in goToResult; showResultScreen reads it, so the result event must not arrive
     * before goToResult has run.
     */
    lateinit var actionPointsType: ActionPointsType
    lateinit var gameType: GameType

    override val layoutId: Int? = R.layout.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)

        FirebaseCrashlytics.getInstance().setCustomKey("GAME_NAME", Game.MEMORY.name)

        // Without extras there is nothing to load, so the activity closes and the return skips the
        // rest of setup.
        val extras = intent.extras ?: run {
            finish()
            return
        }

        // Lets the hardware volume keys adjust the media stream while this screen is open.
        volumeControlStream = AudioManager.STREAM_MUSIC

        // valueOf needs a stored name that matches an enum constant; all three intent builders
        // below always put GAME_TYPE and GAME_LEVEL.
        gameType = GameType.valueOf(extras.getString(GAME_TYPE)!!)
        gameLevel = GameLevel.valueOf(extras.getString(GAME_LEVEL)!!)
        // Defaults to 0 when absent, which is the case for intents from getNewInstance and
        // getNewInstanceRepeatAllWords.
        semester = extras.getInt(SEMESTER)
        isReturnToMainActivity = extras.getBoolean(IS_RETURN_TO_MAIN_ACTIVITY)
        // Empty for repeat-all and favourite-word games, which put no lesson codes.
        lessonsCodes = extras.getStringArrayList(LESSONS_CODES) ?: emptyList()

        // Only an event whose content is still unhandled, by the wrapper's own rule, opens the
        // result screen; a null event is ignored.
        viewModel.showResultScreen.observe(this) {
            val isThisResult = it?.getContentIfNotHandledOrReturnNull() != null
            if (isThisResult)
                showResultScreen()
        }

        // Initialised here so the ad load in onStartGame has a ready helper.
        adUtils.init(this)
        fragmentManager = supportFragmentManager
        updateHearts(preferences)

        // Runs on lifecycleScope, so loading stops if the activity is destroyed before it
        // finishes.
        lifecycleScope.launch {
            coroutineScope {
                // The welcome screen waits for both a minimum delay and the words to load
                listOf(
                    launch { delay(1500L) },
                    launch {
                        // The source of the word list depends on the game type; the else branch
                        // covers REPEAT and SEMESTER_TEST, which load by the given lesson codes.
                        allWords = when (gameType) {
                            GameType.LESSON -> {
                                val lesson =
                                    lessonsRepository.getLessonByLessonCode(lessonsCodes[0])!!

                                // Partial progress narrows the words: with 2 of 4 parts finished
                                // only words from finished parts are used, while 0 finished or all
                                // 4 finished gives every word of the lesson.
                                if (lesson.wordsPartsFinished <= 0 || lesson.wordsPartsFinished >= lesson.howManyWordPartsInLesson)
                                    wordsRepository.getWords(lesson.words)
                                else
                                    wordsRepository.getWordsFromFinishedLessonParts(
                                        lesson.words,
                                        lesson.wordsPartsFinished
                                    )
                            }
                            GameType.REPEAT_ALL -> {
                                getAllWordsFromStartedLessons(lessonsRepository, wordsRepository)
                            }
                            GameType.FAVOURITE_WORDS -> {
                                getAllFavouriteWords(wordsRepository, preferences)
                            }
                            else -> {
                                getWordsByLessonIds(
                                    lessonsCodes,
                                    lessonsRepository,
                                    wordsRepository
                                )
                            }
                        }

                        // As a when expression without else, this must cover every GameType
                        // constant; for a lesson that cannot be found the title falls back to an
                        // empty string.
                        val title: String = when (gameType) {
                            GameType.LESSON -> {
                                val lesson = lessonsRepository.getLessonByLessonCode(lessonsCodes[0])

                                lesson?.getLessonNumberWithGameName(
                                    this@MemoryGameActivity,
                                    preferences,
                                    Game.MEMORY
                                ) ?: ""
                            }
                            GameType.SEMESTER_TEST -> getString(
                                R.string.semester_n,
                                semester,
                                getString(R.string.title_semester_test)
                            )
                            GameType.REPEAT_ALL -> getString(R.string.all_words_review)
                            GameType.FAVOURITE_WORDS -> getString(R.string.repeat_saved_words)
                            GameType.REPEAT -> getString(R.string.all_words_review)
                        }

                        val avatar = preferences.currentSemesterAvatar.res

                        // The welcome fragment is shown as soon as words load, but its button
                        // waits for joinAll: a 400 ms load shows the screen at 400 ms and the
                        // button at 1500 ms, while a 2 s load shows both at about 2 s.
                        currentFragment = GameWelcomeFragment.newInstance(
                            title,
                            avatar,
                            Game.MEMORY,
                            gameType,
                            gameLevel
                        )
                        showCurrentFragment(false)
                    }
                ).joinAll()

                (currentFragment as GameWelcomeFragment).showFab {
                    onStartGame()
                }
            }
        }
    }


    /**
     * isBack selects the reverse card animations; replace keeps exactly one fragment in the
     * placeholder, and commitAllowingStateLoss lets coroutines call this even after the state has
     * been saved, at the cost that such a transaction is not restored.
     */
    fun showCurrentFragment(isBack: Boolean) {
        val animationIn = getCardAnimationIn(isBack)
        val animationOut = getCardAnimationOut(isBack)

        fragmentManager!!
            .beginTransaction()
            .setCustomAnimations(animationIn, animationOut)
            .replace(R.id.fragment_placeholder, currentFragment!!).commitAllowingStateLoss()
    }


    /**
     * Below API S no vibration is played and the call returns Unit.
     */
    override fun vibrate() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        vibrate(VibrationEffect.Composition.PRIMITIVE_LOW_TICK)
    } else Unit


    @RequiresApi(Build.VERSION_CODES.S)
    private fun vibrate(effectId: Int) {
        // The primitive is played only when the default vibrator supports it; otherwise the call
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            vibratorManager.defaultVibrator.areAllPrimitivesSupported(effectId)
        ) {
            vibratorManager
                .vibrate(
                    CombinedVibration.createParallel(
                        VibrationEffect.startComposition()
                            .addPrimitive(effectId)
                            .compose()
                    )
                )
        }
    }


    /**
     * Used for the first start and for every replay, including REPEAT after an ad and non-lesson
     * next steps; a full-screen ad is loaded ahead for a later back press.
     */
    override fun onStartGame() {
        adUtils.loadAds(getString(R.string.ad_full_screen_memory_game))

        // Keeps an already running span instead of restarting it, so time since onResume is not
        // lost.
        if (startActivityTime == 0L)
            startActivityTime = System.currentTimeMillis()

        analytic.gameStart(
            Game.MEMORY,
            gameType,
            gameLevel,
            semester,
            lessonsCodes
        )

        // A fresh fragment is built each time from the same allWords, so a replay uses the same
        // word list.
        currentFragment =
            MemoryGameFragment.newInstance(
                gameType,
                lessonsCodes.firstOrNull(),
                semester,
                gameLevel,
                allWords!!
            )
        showCurrentFragment(false)
    }

    /**
     * Result cards finish through an ad, the ad fragment ignores back until its timer ends, and
     * the game fragment shows a full-screen ad only once progress reaches
     * MIN_PROGRESS_TO_SHOW_ADS; any other fragment type, such as the streak screen, ignores back.
     */
    override fun back() {
        when (currentFragment) {
            is ResultPointsCardFragment ->
                finishLessonAfterComplete(ActionAfterAd.FINISH)
            is ResultDailyGoalCardFragment ->
                finishLessonAfterComplete(ActionAfterAd.FINISH)
            is ChangeDailyGoalFragment ->
                showDailyGoalScreen()
            is DaldafenAdFragment -> {
                if ((currentFragment as DaldafenAdFragment).isTimerFinished)
                    adUtils.runActionAfterAd()
            }
            is MemoryGameFragment ->
                if ((currentFragment as MemoryGameFragment).progress >= MIN_PROGRESS_TO_SHOW_ADS)
                    adUtils.showAd(this, AdType.FULL_SCREEN_AD, ActionAfterAd.FINISH)
                else
                    endActivity()
            is GameWelcomeFragment ->
                super.onBackPressed()
        }
    }

    override fun onEndGame() {
        endActivity()
    }

    override fun onNextTestClick() {
        startNextLesson()
    }

    override fun onNeedMoreHeartsClick() {

    }

    override fun onBackPress() {
        back()
    }


    /**
     * Routes through onBackPressed so ad screens follow the same dispatch as the system back key.
     */
    override fun onAdBackPress() {
        onBackPressed()
    }

    override fun onCloseClick() {
        finishLessonAfterComplete(ActionAfterAd.FINISH)
    }

    override fun onRepeatClick() {
        finishLessonAfterComplete(ActionAfterAd.REPEAT)
    }

    override fun onBackPressed() {
        back()
    }

    /**
     * Maps the action chosen before the ad to what happens after it; other actions are ignored.
     */
    override fun runAfterAd(actionAfterAd: ActionAfterAd) {
        when (actionAfterAd) {
            ActionAfterAd.FINISH -> endActivity()
            ActionAfterAd.NEXT_LESSON -> startNextLesson()
            ActionAfterAd.REPEAT -> onStartGame()
            else -> {}
        }
    }

    /**
     * When returning to main it only starts MainActivity; otherwise it takes the default back
     * behaviour and plays the reverse slide.
     */
    private fun endActivity() {
        if (isReturnToMainActivity)
            startActivity(MainActivity.getNewInstance(this, false))
        else {
            super.onBackPressed()
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
        }
    }

    /**
     * Passes no specific ad type; the requested follow-up action is handed to adUtils with the ad
     * request.
     */
    private fun finishLessonAfterComplete(actionAfterAd: ActionAfterAd) {
        adUtils.showAd(this, null, actionAfterAd)
    }

    /**
     * Non-lesson games simply replay; for a lesson, lessonsOrder chooses the next step, and steps
     * that stay in this game or have nothing further replay here, while any other step launches a
     * different activity at the easy level.
     */
    private fun startNextLesson() {
        lifecycleScope.launch {
            // The block runs while the activity is at least CREATED and is cancelled when it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                if (gameType != GameType.LESSON) {
                    onStartGame()
                    return@repeatOnLifecycle
                }

                val lesson = lessonsRepository.getLessonByLessonCode(
                    lessonsCodes[0]
                )!!

                val nextLessonOrTest = viewModel.lessonsOrder.getNextActionForWordLesson(lesson)

                when (nextLessonOrTest) {
                    LessonGameOrTest.GAME_MEMORY,
                    LessonGameOrTest.NOTHING,
                    LessonGameOrTest.ALREADY_PASSED,
                    LessonGameOrTest.FINISH_LESSON, LessonGameOrTest.FINISH_LAST_TEST -> {
                        onStartGame()
                        return@repeatOnLifecycle
                    }
                    else -> {
                        startNextLessonDifferentType(
                            this@MemoryGameActivity,
                            lessonsCodes[0],
                            nextLessonOrTest,
                            GameLevel.EASY
                        )
                    }
                }
            }
        }
    }

    /**
     * This activity never offers lesson repetition or mistake correction on the card, so both
     * flags are fixed to false.
     */
    private fun showResultScreen() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                currentFragment = ResultPointsCardFragment.newInstance(
                    listener = this@MemoryGameActivity,
                    isPass = isPass,
                    actionType = actionPointsType,
                    correctAnswersPercentage = correctAnswersPercentage,
                    howManyMistakes = wrongAnswers,
                    isAllMistakesCorrected = false,
                    isNextLessonExist = isNextLessonExist(),
                    canRepeatLesson = false
                )
                showCurrentFragment(false)
            }
        }
    }

    override fun showDailyGoalScreen() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                currentFragment = ResultDailyGoalCardFragment.newInstance(
                    context = this@MemoryGameActivity,
                    isNextLessonExist = isNextLessonExist(),
                    canRepeatLesson = false
                )
                showCurrentFragment(false)
            }
        }
    }


    /**
     * Score is integer percent of nine questions: 2 wrong gives (7 * 100) / 9 = 77, and 0 wrong
     * gives 100.
     */
    override fun goToResult(isPass: Boolean, wrongAnswers: Int, actionPointsType: ActionPointsType) {
        this.wrongAnswers = wrongAnswers
        this.isPass = isPass
        this.actionPointsType = actionPointsType

        val allQuestionsAmount = 9
        correctAnswersPercentage =
            (((allQuestionsAmount - wrongAnswers) * 100) / allQuestionsAmount)

        analytic.gameEnd(
            game = Game.MEMORY,
            type = gameType,
            level = gameLevel,
            semester = semester,
            lessonsCodes = lessonsCodes,
            isPass = isPass
        )

        // The start time is read and cleared together so a following onPause does not save the
        // same span again.
        val startActivityTime = this.startActivityTime
        this.startActivityTime = 0

        viewModel.goToResult(
            isPass = isPass,
            startActivityTime = startActivityTime,
            actionPointsType = actionPointsType,
            gameType = gameType,
            lessonsCodes = lessonsCodes
        )
    }


    override fun setReadTextStatus(readTextStatus: ReadTextStatus) {

    }

    /**
     * The span is snapshotted and zeroed before saving to the database and the cloud; any level
     * other than HARD is recorded as the easy memory game. The save runs in a coroutine, so
     * super.onPause does not wait for it.
     */
    override fun onPause() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                val startTime = startActivityTime
                startActivityTime = 0L

                val pointsType =
                    if (gameLevel == GameLevel.HARD) ActionPointsType.GAME_MEMORY_HARD
                    else ActionPointsType.GAME_MEMORY_EASY

                updateDailyProgressDB(
                    false,
                    startTime,
                    pointsType,
                    dailyProgressRepository,
                    preferences
                )
                updateDailyProgressCloud(startTime, firestoreHelper)
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Starts a new timed span each time the activity returns to the foreground.
        startActivityTime = System.currentTimeMillis()
    }

    /**
     * Back from this screen returns to the daily goal card.
     */
    override fun onShowChangeDailyGoalClick() {
        currentFragment = ChangeDailyGoalFragment.newInstance(true)
        showCurrentFragment(false)
    }

    override fun onShowNotCheckedCardWarning() {
        Toast.makeText(self, R.string.memory_game_warning, Toast.LENGTH_LONG).show()
    }

    override fun showStreakScreen() {
        currentFragment = ResultStreakFragment.newInstance(this)
        showCurrentFragment(false)
    }

    /**
     * Only lessons can have a next step; it is reported when the lesson exists and lessonsOrder
     * gives neither ALREADY_PASSED nor FINISH_LESSON.
     */
    suspend fun isNextLessonExist(): Boolean {
        return when (gameType) {
            GameType.LESSON -> {
                val lesson = lessonsRepository.getLessonByLessonCode(
                    lessonsCodes[0]
                )
                lesson != null && listOf(
                    LessonGameOrTest.ALREADY_PASSED,
                    LessonGameOrTest.FINISH_LESSON
                )
                    .contains(viewModel.lessonsOrder.getNextActionForWordLesson(lesson)).not()
            }
            else -> false
        }
    }

    /**
     * Shows the ad fragment held by adUtils; back is ignored on it until its timer has finished.
     */
    override fun showDaldafenAd() {
        currentFragment = adUtils.daldafenAdFragment
        showCurrentFragment(false)
    }

    companion object {
        private const val TAG = "MemoryGame"
        private const val GAME_LEVEL = "GAME_LEVEL"
        private const val SEMESTER = "SEMESTER"
        private const val LESSONS_CODES = "LESSONS_CODES"
        private const val IS_RETURN_TO_MAIN_ACTIVITY = "IS_RETURN_TO_MAIN_ACTIVITY"
        private const val GAME_TYPE = "GAME_TYPE"

        /**
         * Always builds a LESSON game for one lesson code, with the level falling back to EASY
         * when null.
         */
        fun getNewInstance(
            context: Context?,
            lessonCode: String,
            gameLevel: GameLevel?,
            isReturnToMainActivity: Boolean
        ) =
            Intent(context, MemoryGameActivity::class.java).apply {
                putStringArrayListExtra(LESSONS_CODES, arrayListOf(lessonCode))
                putExtra(
                    GAME_LEVEL, gameLevel?.name
                        ?: GameLevel.EASY.name
                )
                putExtra(GAME_TYPE, GameType.LESSON.name)
                putExtra(IS_RETURN_TO_MAIN_ACTIVITY, isReturnToMainActivity)
            }

        fun getNewInstanceRepeat(
            context: Context?,
            semester: Int,
            lessonsCodes: List<String>,
            gameLevel: GameLevel
        ): Intent =
            Intent(context, MemoryGameActivity::class.java).apply {
                // The cast requires the caller to pass an ArrayList instance, not just any List.
                putStringArrayListExtra(LESSONS_CODES, lessonsCodes as ArrayList<String>)
                putExtra(SEMESTER, semester)
                putExtra(GAME_TYPE, GameType.REPEAT.name)
                putExtra(GAME_LEVEL, gameLevel.name)
            }

        /**
         * Puts neither lesson codes nor a semester, so those fall back to empty and 0 in onCreate.
         */
        fun getNewInstanceRepeatAllWords(
            context: Context?,
            gameLevel: GameLevel,
            isFavouriteWords: Boolean
        ): Intent =
            Intent(context, MemoryGameActivity::class.java).apply {
                putExtra(
                    GAME_TYPE,
                    if (isFavouriteWords) GameType.FAVOURITE_WORDS.name else GameType.REPEAT_ALL.name
                )
                putExtra(GAME_LEVEL, gameLevel.name)
            }
    }

    /**
     * Reads the word's infinitive aloud after ANSWER_SPEAK_DELAY, and says nothing when the word
     * or its infinitive is null.
     */
    override fun speak(word: Word?) {
        word?.infinitive?.let {
            readText(it, TextToReadType.WORD, ANSWER_SPEAK_DELAY)
        }
    }

}
