/*
 * Drives the flashcards game for the activity and its card fragments through LiveData. initLesson
 * loads and shuffles the words and shows the welcome card; onMainButtonClick deals the first card;
 * onAnswerClick is called twice per card (answer, then next). finishGame saves progress and asks
 * for the closing ad, and runAfterAd ends the activity. The private screen value gates the entry
 * points, so clicks that arrive in the wrong phase are dropped. FlashcardFragment reads
 * currentWord when it is created, so currentWord is always set before a new card fragment is
 * posted.
 */
package org.daldafen.ui.game.flashcards

import android.app.Application
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.draritro.english_words.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.AdType
import org.daldafen.data.model.types.ReadTextStatus
import org.daldafen.data.model.types.Sound
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.common.BaseFragment
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.game.Game
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.game.GameType
import org.daldafen.utils.Event
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_FLASHCARDS
import org.daldafen.utils.ad.ActionAfterAd
import org.daldafen.utils.ad.AdListener
import org.daldafen.utils.ad.AdUtils
import org.daldafen.utils.ad.adFragment.DaldafenAdFragment
import org.daldafen.utils.analytics.AnalyticUtils
import org.daldafen.utils.downloadWordsIcons
import org.daldafen.utils.getAllFavouriteWords
import org.daldafen.utils.getAllWordsFromStartedLessons
import org.daldafen.utils.getSounds
import org.daldafen.utils.updateDailyProgressCloud
import org.daldafen.utils.updateDailyProgressDB

/**
 * The flashcards game: a welcome card, then one card per word. The front shows the English word;
 * "I know" / "I don't know" (or "show answer") turns the card, and the answer button that was used
 * becomes "next". A word the user did not know comes back at the end of the deck, so the game ends
 * once every word has been known once.
 */
@HiltViewModel
class FlashcardsViewModel @Inject constructor(
    application: Application,
    private val preferences: MainPreferences,
    private val lessonsRepository: LessonsRepository,
    private val wordsRepository: WordsRepository,
    private val dailyProgressRepository: DailyProgressRepository,
    private val firestoreHelper: FirestoreHelper,
    private val analyticUtils: AnalyticUtils,
    private val adUtils: AdUtils
) : AndroidViewModel(application), AdListener {

    /**
     * LOADING lasts until initLesson's coroutine has the deck ready; AD is set only when the own
     * ad fragment is shown.
     */
    private enum class FlashcardsScreen { LOADING, WELCOME, CARD, AD, FINISHED }

    val changePositiveButtonToNext = MutableLiveData<Event<Boolean>>()
    val changeNegativeButtonToNext = MutableLiveData<Event<Boolean>>()
    val startNewActivity = MutableLiveData<Event<Intent>>()
    val showAd = MutableLiveData<Event<Triple<AdUtils, AdType?, ActionAfterAd>>>()
    val showDialog = MutableLiveData<Event<Pair<DialogFragment, String>>>()
    val setStatusBarColorWhite = MutableLiveData<Event<Boolean>>()
    val setProgressBarMax = MutableLiveData<Event<Int>>()
    /** From and to colour resources of the screen background. */
    val setBackgroundColor = MutableLiveData<Event<Pair<Int, Int>>>()
    val updateProgressBar = MutableLiveData<Event<Int>>()
    val showChosenScreen = MutableLiveData<Event<BaseFragment>>()
    val showAdFragment = MutableLiveData<Event<BaseFragment>>()
    val endActivity = MutableLiveData<Event<Boolean>>()
    val onWordClick = MutableLiveData<Event<Word>>()
    val onWordExampleClick = MutableLiveData<Event<String>>()
    val playSound = MutableLiveData<Event<Sound>>()

    /**
     * Plain values rather than events, so an observer that attaches again gets the current
     * visibility.
     */
    val topContainerVisible = MutableLiveData(false)
    val mainBackButtonVisible = MutableLiveData(true)
    val mainProgressBarVisible = MutableLiveData(false)
    val answerButtonsVisible = MutableLiveData(false)
    val enablePositiveAnswerButton = MutableLiveData<Event<Boolean>>()
    val enableNegativeAnswerButton = MutableLiveData<Event<Boolean>>()

    /** Asks the shown card to turn to its back side. */
    val showCardBack = MutableLiveData<Event<Boolean>>()

    /** The state of the text being read, for the speaker icons of the card. */
    val readTextStatus = MutableLiveData(ReadTextStatus.NEUTRAL)

    /** The word of the card on screen. */
    var currentWord: Word? = null
        private set

    var welcomeTitle: String = ""
        private set

    private var screen = FlashcardsScreen.LOADING
    private lateinit var gameType: GameType
    private var lessonCode: String? = null
    private var lesson: Lesson? = null

    /**
     * Words still to show: the first one is the next card, and a word that was not known is
     * appended again.
     */
    private val deck = ArrayDeque<Word>()
    private var wordsInGame = 0
    private var knownWords = 0

    /** Null while the current card is not answered yet, else the answer given. */
    private var answer: Boolean? = null
    /**
     * Stops showBack from posting a second turn for the same card, for example after "show answer"
     * and then an answer.
     */
    private var isCardBackShown = false

    /**
     * Start of the current timed span for daily progress; 0 means no span is running.
     */
    private var startActivityTime = 0L
    /**
     * Kept so that onBackClick can ask whether the ad timer has finished.
     */
    private var adFragment: DaldafenAdFragment? = null

    fun initLesson(gameType: GameType, lessonCode: String?) {
        // The activity is recreated with the same view model: the game goes on where it was.
        if (screen != FlashcardsScreen.LOADING || this::gameType.isInitialized) return
        this.gameType = gameType
        this.lessonCode = lessonCode
        // Hands this view model to adUtils as its AdListener, for runAfterAd and showDaldafenAd.
        adUtils.init(this)
        FirebaseCrashlytics.getInstance().setCustomKey("GAME_TYPE", gameType.name)

        setStatusBarColorWhite.value = Event(true)
        topContainerVisible.value = false
        mainProgressBarVisible.value = false
        answerButtonsVisible.value = false

        viewModelScope.launch {
            val words = when (gameType) {
                GameType.REPEAT_ALL -> getAllWordsFromStartedLessons(lessonsRepository, wordsRepository)
                GameType.FAVOURITE_WORDS -> getAllFavouriteWords(wordsRepository, preferences)
                else -> {
                    // LESSON, REPEAT and SEMESTER_TEST all take the lesson with lessonCode. A null
                    // code or an unknown lesson gives no words, and the activity then ends.
                    lesson = lessonCode?.let { lessonsRepository.getLessonByLessonCode(it) }
                    lesson?.let { wordsRepository.getWords(it.words) } ?: emptyList()
                }
            }

            // With no words there is nothing to play.
            if (words.isEmpty()) {
                endActivity.value = Event(true)
                return@launch
            }

            // The remote value caps the deck; take never exceeds the list, so a lesson of 8 words
            // with a limit of 10 deals all 8, shuffled.
            val howManyRounds: Int = getRemoteValue(HOW_MANY_ROUNDS_IN_FLASHCARDS)
            deck.clear()
            deck.addAll(words.shuffled().take(howManyRounds))
            wordsInGame = deck.size

            val context = getApplication<Application>()
            welcomeTitle = when (gameType) {
                GameType.FAVOURITE_WORDS -> context.getString(R.string.repeat_saved_words)
                GameType.REPEAT_ALL, GameType.REPEAT -> context.getString(R.string.all_words_review)
                else -> lesson?.getLessonNumberWithGameName(context, preferences, Game.FLASHCARDS) ?: ""
            }
            screen = FlashcardsScreen.WELCOME
            showChosenScreen.value = Event(FlashcardWelcomeFragment.newInstance(welcomeTitle))

            // distinct drops repeated pairs, so each word's sound is requested once.
            getSounds(
                context = context,
                analyticUtils = analyticUtils,
                wordsToPlayAudio = deck.map { it.infinitive to TextToReadType.WORD }.distinct(),
                languageVariant = preferences.getLanguageVariant()
            )
            downloadWordsIcons(
                context = context,
                analyticUtils = analyticUtils,
                words = ArrayList(deck.map { it.infinitive })
            )

            // The start button appears once the words are ready.
            answerButtonsVisible.value = true
        }
    }

    /** The start button of the welcome card. */
    fun onMainButtonClick() {
        if (screen != FlashcardsScreen.WELCOME) return
        // Always logged with GameLevel.EASY, whatever the game type.
        analyticUtils.gameStart(Game.FLASHCARDS, gameType, GameLevel.EASY, -1, listOfNotNull(lessonCode))
        // A span that is already running is kept, not restarted.
        if (startActivityTime == 0L) startActivityTime = System.currentTimeMillis()

        // The welcome button is hidden and the progress bar is sized to wordsInGame before the
        // first card is dealt.
        answerButtonsVisible.value = false
        topContainerVisible.value = true
        mainProgressBarVisible.value = true
        setProgressBarMax.value = Event(wordsInGame)
        setStatusBarColorWhite.value = Event(false)
        setBackgroundColor.value = Event(R.color.white to R.color.game_flashcards_color_background)
        showNextCard()
    }

    /**
     * true is "I know", false "I don't know". The first click answers and turns the card; the
     * same button, now "next", then moves on.
     */
    fun onAnswerClick(isKnown: Boolean) {
        if (screen != FlashcardsScreen.CARD) return
        val word = currentWord ?: return
        // A null value means this click is the answer; any other value means the card was already
        // answered.
        val given = answer
        if (given == null) {
            answer = isKnown
            if (isKnown) {
                // knownWords rises only here, once per word, since a known word is never appended
                // again.
                knownWords++
                updateProgressBar.value = Event(knownWords)
                playSound.value = Event(Sound.CORRECT_ANSWER)
                changePositiveButtonToNext.value = Event(true)
            } else {
                // Not known: the word comes back at the end of the deck.
                deck.addLast(word)
                // The unknown word is already queued again, so answering turns the card and leaves
                // nothing else to undo.
                changeNegativeButtonToNext.value = Event(true)
            }
            // Turns the card unless "show answer" has already turned it.
            showBack()
        } else {
            // After an answer, either button moves on. The button that was changed to "next" (the
            // one matching the answer) is reset first.
            if (given) {
                changePositiveButtonToNext.value = Event(false)
            } else {
                changeNegativeButtonToNext.value = Event(false)
            }
            // The card is dealt even when the deck is empty, in which case showNextCard finishes
            // the game.
            showNextCard()
        }
    }

    /** "Show answer" on the front of the card turns it without answering. */
    fun onShowAnswerClick() {
        // The answer stays null, so a later answer click still counts and a further click is then
        // needed to move on.
        if (screen == FlashcardsScreen.CARD) showBack()
    }

    fun onWordClick() {
        currentWord?.let { onWordClick.value = Event(it) }
    }

    fun onWordExampleClick(text: String) {
        onWordExampleClick.value = Event(text)
    }

    fun onFavoriteClick(addToFavorite: Boolean) {
        val word = currentWord ?: return
        // The local favourites change at once, while the cloud copy is updated in a coroutine that
        // the click does not wait for.
        if (addToFavorite) preferences.addWordToFavorite(word) else preferences.removeWordFromFavorite(word)
        viewModelScope.launch {
            if (addToFavorite) firestoreHelper.addWordToFavorite(word) else firestoreHelper.removeWordFromFavorite(word)
        }
    }

    /**
     * Favourites are matched by the word's infinitive.
     */
    fun isFavorite(word: Word): Boolean = preferences.favoriteWords.contains(word.infinitive)

    fun onBackClick() {
        when (screen) {
            // Leaving a started game shows an ad first.
            FlashcardsScreen.CARD -> {
                // Needs more than two known words: leaving after 2 known words ends the activity
                // at once, while leaving after 3 shows the full-screen ad with FINISH.
                if (knownWords > 2) {
                    showAd.value = Event(Triple(adUtils, AdType.FULL_SCREEN_AD, ActionAfterAd.FINISH))
                } else {
                    endActivity.value = Event(true)
                }
            }
            // Back on the ad screen does nothing until the ad timer finishes.
            FlashcardsScreen.AD -> if (adFragment?.isTimerFinished == true) adUtils.runActionAfterAd()
            // Back is ignored once the game has finished.
            FlashcardsScreen.FINISHED -> {}
            else -> endActivity.value = Event(true)
        }
    }

    /**
     * Restarts timing when the screen comes back during a card, but only if no span is running.
     */
    fun onShowLessonScreen() {
        if (screen == FlashcardsScreen.CARD && startActivityTime == 0L) {
            startActivityTime = System.currentTimeMillis()
        }
    }

    /**
     * Hiding the screen during a card closes the span and records it. startActivityTime is reset
     * first, so the coroutine uses the local copy and a later onShowLessonScreen can open a new
     * span.
     */
    fun onHideLessonScreen() {
        if (screen != FlashcardsScreen.CARD) return
        val startTimeLocal = startActivityTime
        startActivityTime = 0
        viewModelScope.launch {
            updateDailyProgressDB(false, startTimeLocal, ActionPointsType.GAME_FLASHCARD, dailyProgressRepository, preferences)
            updateDailyProgressCloud(startTimeLocal, firestoreHelper)
        }
    }

    fun setReadTextStatus(readTextStatus: ReadTextStatus) {
        this.readTextStatus.value = readTextStatus
    }

    private fun showBack() {
        if (isCardBackShown) return
        isCardBackShown = true
        showCardBack.value = Event(true)
    }

    private fun showNextCard() {
        // An empty deck ends the game, which happens only once every word has been known.
        val word = deck.removeFirstOrNull()
        if (word == null) {
            finishGame()
            return
        }
        currentWord = word
        // Clearing answer and isCardBackShown lets the new card take a fresh answer and turn
        // again.
        answer = null
        isCardBackShown = false
        screen = FlashcardsScreen.CARD
        enablePositiveAnswerButton.value = Event(true)
        enableNegativeAnswerButton.value = Event(true)
        // A fresh fragment for each card; it reads the currentWord set just above.
        showChosenScreen.value = Event(FlashcardFragment.newInstance())
    }

    private fun finishGame() {
        screen = FlashcardsScreen.FINISHED
        // With no current word, onWordClick and onFavoriteClick do nothing, and the answer buttons
        // are disabled.
        currentWord = null
        enablePositiveAnswerButton.value = Event(false)
        enableNegativeAnswerButton.value = Event(false)
        playSound.value = Event(Sound.FINISH_SUCCESS)

        // The span is copied and reset before the coroutine saves it, so a later
        // onHideLessonScreen cannot record it a second time.
        val startTimeLocal = startActivityTime
        startActivityTime = 0
        analyticUtils.gameEnd(Game.FLASHCARDS, gameType, GameLevel.EASY, -1, listOfNotNull(lessonCode), true)

        viewModelScope.launch {
            preferences.setFinishedGameOrLesson()
            when (gameType) {
                // Only a lesson game counts a finished flashcards run on the lesson; REPEAT_ALL
                // stores the finish date instead.
                GameType.LESSON -> lesson?.let {
                    it.flashcardFinished++
                    lessonsRepository.update(it)
                }
                GameType.REPEAT_ALL -> preferences.setLastFlashcardsGameFinishedDate(Date())
                else -> {}
            }
            updateDailyProgressDB(true, startTimeLocal, ActionPointsType.GAME_FLASHCARD, dailyProgressRepository, preferences)

            if (gameType == GameType.LESSON) {
                lesson?.let { firestoreHelper.updateLesson(it.lessonCode) }
            }
            updateDailyProgressCloud(startTimeLocal, firestoreHelper)

            // The closing ad is requested only after the local and cloud saves in this coroutine,
            // and without an AdType.
            showAd.value = Event(Triple(adUtils, null, ActionAfterAd.FINISH))
        }
    }

    /**
     * Every action after an ad ends the activity; the action passed in is not read.
     */
    override fun runAfterAd(actionAfterAd: ActionAfterAd) {
        endActivity.value = Event(true)
    }

    override fun showDaldafenAd() {
        // In the AD phase, onBackClick waits for the ad timer, and the top bar is hidden while the
        // ad shows.
        screen = FlashcardsScreen.AD
        topContainerVisible.value = false
        setStatusBarColorWhite.value = Event(true)
        val fragment = adUtils.daldafenAdFragment
        adFragment = fragment
        showAdFragment.value = Event(fragment)
    }
}
