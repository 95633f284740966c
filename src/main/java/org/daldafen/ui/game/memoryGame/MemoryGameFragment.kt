/*
 * Runs a word-matching memory game on an 18-slot card grid. Each pair of slots shows a word's
 * infinitive on one card back and its translation on the other, and the player flips two cards to
 * find pairs. Words from the fragment arguments are shuffled and trimmed in onViewCreated, then
 * setUpCards deals them into MemoryCard objects and binds click handlers. onCardClick drives a
 * small state machine over selectedCard, selectedCard2 and card, and correctAnswer or wrongAnswer
 * starts a 1.5 second CountDownTimer whose end (timerEnd) either retires the matched pair or flips
 * both cards back. toEnd decides when the game is over, and finishGame stores the outcome and
 * hands control to the host through MemoryGameListener.
 */
package org.daldafen.ui.game.memoryGame

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentGameMemoryBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.launch
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.RepeatTest
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.Sound
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.game.GameType
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.getWordForAnswers
import org.daldafen.utils.analytics.Parameters
import org.daldafen.utils.analytics.Screen
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class MemoryGameFragment : Hilt_MemoryGameFragment() {

    /**
     * Visual state of a card back; setBackground turns each value into a combination of the view's
     * selected and activated flags.
     */
    enum class CardState {
        NORMAL, CORRECT, WRONG, DONE
    }

    /**
     * Slot ids 0..17, one per card view that getContainerLayoutId, getFrontView and getBackView
     * can resolve; its size of 18 equals howManyWordsInGame (MAX_PROGRESS * 2), so a full deal
     * fills every slot.
     */
    private val idList = arrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17)
    private lateinit var allWords: ArrayList<Word>
    private var memoryCardList = mutableListOf<MemoryCard>()
    /**
     * First card the player opened in the current turn; null means the next click opens a new
     * first card.
     */
    private var selectedCard: MemoryCard? = null
    /**
     * Card clicked while selectedCard is open; during the feedback timer it is one of the two
     * shown cards, and clicks on it are ignored.
     */
    private var selectedCard2: MemoryCard? = null
    /**
     * Second card of the pair being judged, kept until timerEnd resolves it together with
     * selectedCard.
     */
    private var card: MemoryCard? = null
    private var errors = 0
    /**
     * Result of the last judged pair; timerEnd reads it to choose between retiring the pair and
     * flipping both cards back.
     */
    private var isCorrectAnswer = false
    /**
     * True from correctAnswer or wrongAnswer until timerEnd finishes the pair; while true, clicks
     * go through the timer branch of onCardClick and onStart restarts the countdown.
     */
    private var isTimerActive = false
    /**
     * Hearts available on the HARD level: 4 when IS_DALDAFEN_PRO is set, else 3; the fourth heart
     * view is shown only for 4.
     */
    private val maxLife = if (IS_DALDAFEN_PRO) 4 else 3
    private var life = maxLife
    /**
     * Matched pairs so far, raised only in correctAnswer and drawn on the top-bar progress bar.
     */
    var progress = 0
    private var gameLevel = GameLevel.HARD_LEVEL_NOT_ACTIVE
    /**
     * Set once the player turns their first open card back face down; nothing here resets it, so
     * before that a second pick only triggers a warning, and after it every second pick is judged.
     */
    private var isTurnedBackFirstCard = false
    private var myContext: FragmentActivity? = null
    internal var gameType: GameType? = null
    internal var lesson: Lesson? = null
    internal var repeatTest: RepeatTest? = null

    private lateinit var memoryListener: MemoryGameListener
    /**
     * Reported to goToResult; stays GAME_MEMORY_EASY unless a passed LESSON game runs
     * saveResultInLesson, which picks the HARD or EASY value before goToResult reads it.
     */
    private var actionPointsType = ActionPointsType.GAME_MEMORY_EASY
    private var _binding: FragmentGameMemoryBinding? = null

    // one word per card slot
    private val howManyWordsInGame: Int by lazy { MAX_PROGRESS * 2 }

    override val screen: Screen = Screen.GAME_MEMORY

    /**
     * The host must be a FragmentActivity that implements MemoryGameListener; the cast on the next
     * line already throws ClassCastException for a non-activity, and the explicit check throws it
     * for an activity without the listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        myContext = context as FragmentActivity

        if (context is MemoryGameListener) {
            memoryListener = context
        } else {
            throw ClassCastException(context.toString() + " must implement MemoryGameListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGameMemoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes any later binding access throw, since the getter uses
        // !!.
        _binding = null
    }

    /**
     * A CountDownTimer keeps running off screen; cancelling here stops onFinish from touching the
     * views while the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        currentTimer.cancel()
    }

    /**
     * CountDownTimer.start() begins a fresh full countdown, so a pair interrupted by onStop gets
     * the whole TIMER again rather than the time that was left.
     */
    override fun onStart() {
        super.onStart()
        if (isTimerActive) {
            currentTimer.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing word list end the game at once through the listener
        // instead of dealing an empty board.
        val wordsArg = arguments
        if (wordsArg == null) {
            memoryListener.onEndGame()
            return
        }

        val arguments = wordsArg.getParcelableArrayList<Word>(ALL_WORDS_ARG)

        if (arguments == null) {
            memoryListener.onEndGame()
            return
        } else {
            // Shuffles the given words and keeps at most 18. Each pass then asks getWordForAnswers
            // for a word, given the words already chosen, and only non-null results are kept, so
            // allWords can end up shorter than getRandomWords; setUpCards shrinks the board to
            // match.
            val getRandomWords = arguments.shuffled().take(howManyWordsInGame).toMutableList()
            val prepareWordsForGame = ArrayList<Word>()
            for (index in getRandomWords.indices) {
                val randWord = getWordForAnswers(getRandomWords, prepareWordsForGame)
                if (randWord !== null) {
                    prepareWordsForGame.add(randWord)
                }
            }
            allWords = ArrayList(prepareWordsForGame)
        }

        // A missing game type falls back to LESSON; a name that isn't a GameType constant makes
        // valueOf throw IllegalArgumentException.
        gameType = GameType.valueOf(wordsArg.getString(GAME_TYPE) ?: GameType.LESSON.name)
        // Unlike the type, the level has no default: a missing GAME_LEVEL argument throws at the
        // !!.
        gameLevel = GameLevel.valueOf(wordsArg.getString(GAME_LEVEL)!!)

        // Only the HARD level shows individual heart icons, which looseHeart later animates; other
        // levels hide the whole hearts container.
        if (gameLevel == GameLevel.HARD) {
            binding.lessonTopBar.heartIcon.visibility = View.GONE
            binding.lessonTopBar.currentNumberOfHearts.visibility = View.GONE
            binding.lessonTopBar.life1.visibility = View.VISIBLE
            binding.lessonTopBar.life2.visibility = View.VISIBLE
            binding.lessonTopBar.life3.visibility = View.VISIBLE
            binding.lessonTopBar.life4.visibility = if (maxLife == 4) View.VISIBLE else View.GONE
            binding.lessonTopBar.heartsContainer.visibility = View.VISIBLE
        } else {
            binding.lessonTopBar.heartsContainer.visibility = View.GONE
        }
        // Resets the round counters each time a view is created, since the fragment instance and
        // its fields can outlive its view.
        life = maxLife
        progress = 0

        binding.lessonTopBar.backButton.root.setOnClickListener { memoryListener.onBackPress() }
        binding.lessonTopBar.progressBar.max = MAX_PROGRESS
        binding.lessonTopBar.progressBar.updateProgress(0, isCorrect = true, correctAnswers = 1)
        // repeatOnLifecycle(CREATED) runs loadGameData while the view lifecycle is at least
        // CREATED and cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                loadGameData(wordsArg)
            }
        }
    }

    /**
     * Failure skips all saving and goes straight to the result screen. On a pass the preference
     * flag is set first, then the type-specific record, and only then goToResult, so
     * actionPointsType already holds the value saveResultInLesson chose. A null lesson or
     * repeatTest simply saves nothing for that type.
     */
    private suspend fun finishGame(isPass: Boolean) {
        FirebaseCrashlytics.getInstance().setCustomKey(Parameters.IS_PASS.name, isPass)
        if (!isPass) {
            memoryListener.goToResult(false, errors, actionPointsType)
            return
        }
        preferences.setFinishedGameOrLesson()

        // Each game type records a pass in its own place: the repeat test's memory flag, the
        // lesson's counters, or a date in preferences for REPEAT_ALL; other types store nothing
        // extra.
        when (gameType) {
            GameType.REPEAT -> {
                repeatTest?.let {
                    it.isMemoryPass = true
                    repeatRepository.update(it)
                }
            }

            GameType.LESSON -> {
                lesson?.let { saveResultInLesson(it) }
            }

            GameType.REPEAT_ALL -> {
                preferences.lastMemoryGameFinishedDate = Date()
            }

            else -> {
            }
        }
        memoryListener.goToResult(true, errors, actionPointsType)
    }

    /**
     * Adds one finish to the lesson's hard or easy counter, chosen by level, and writes the lesson
     * back; the actionPointsType set here is what finishGame then reports.
     */
    private suspend fun saveResultInLesson(lesson: Lesson) {
        if (gameLevel == GameLevel.HARD) {
            actionPointsType = ActionPointsType.GAME_MEMORY_HARD
            lesson.gameMemoryHardFinished += 1
        } else {
            actionPointsType = ActionPointsType.GAME_MEMORY_EASY
            lesson.gameMemoryEasyFinished += 1
        }
        lessonsRepository.update(lesson)
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Each CardState is stored as the pair (isSelected, isActivated): NORMAL (false, false),
     * CORRECT (true, false), WRONG (false, true), DONE (true, true).
     */
    private fun setBackground(cardBack: View, cardState: CardState) {
        when (cardState) {
            CardState.NORMAL -> {
                cardBack.isSelected = false
                cardBack.isActivated = false
            }

            CardState.CORRECT -> {
                cardBack.isSelected = true
                cardBack.isActivated = false
            }

            CardState.WRONG -> {
                cardBack.isSelected = false
                cardBack.isActivated = true
            }

            CardState.DONE -> {
                cardBack.isSelected = true
                cardBack.isActivated = true
            }
        }
    }

    /**
     * Deals the board: slot ids are shuffled and taken two at a time, and each pair shares the
     * word whose index equals the first slot id. Example with 18 words and shuffled ids starting
     * [7, 2]: slot 7's back shows allWords[7].infinitive2, slot 2's back shows
     * allWords[7].translation, and both MemoryCards carry allWords[7] so onCardClick can match
     * them.
     */
    internal fun setUpCards() {
        memoryCardList.clear()
        allWords.shuffle()
        val idListInt = idList.toMutableList()
        // With fewer than 18 words, only slots 0 until allWords.size are used and the progress
        // target becomes allWords.size / 2. For example, 10 words give slots 0..9 and a target of
        // 5 pairs, while 9 words give 4 pairs because integer division drops the leftover slot.
        val newList = if (allWords.size < idListInt.size) {
            binding.lessonTopBar.progressBar.max = allWords.size / 2
            idListInt.subList(0, allWords.size)
        } else {
            idListInt
        }
        // Shuffling the ids, not the words, randomises where each pair lands on the grid.
        val randomList = newList.shuffled()

        // Walks the shuffled ids in steps of two; an odd count leaves the last id without a card
        // because the loop needs indexCard + 1 inside the list.
        var indexCard = 0
        while (indexCard + 1 < randomList.size) {
            val firstIndexCard = randomList[indexCard]
            val secondIndexCard = randomList[indexCard + 1]
            getContainerLayoutId(indexCard).visibility = View.VISIBLE
            val cardBackText = getBackView(firstIndexCard)
            // The first slot holds the infinitive and the second the translation of the same word,
            // so only the word at each first slot's index is used; with 18 words and 18 slots, 9
            // words end up on the board.
            cardBackText.text = allWords[firstIndexCard].infinitive2
            val cardBackTextNext = getBackView(secondIndexCard)
            cardBackTextNext.text = allWords[firstIndexCard].translation

            val card1: MemoryCard
            val card2: MemoryCard

            if (allWords.size <= firstIndexCard) {
                card1 =
                    MemoryCard(
                        firstIndexCard,
                        getFrontView(firstIndexCard),
                        cardBackText,
                        false,
                        word = null,
                        infinitive = "",
                        translation = ""
                    )
                card2 =
                    MemoryCard(
                        secondIndexCard,
                        getFrontView(secondIndexCard),
                        cardBackTextNext,
                        true,
                        word = null,
                        infinitive = "",
                        translation = ""
                    )
            } else {
                card1 =
                    MemoryCard(
                        firstIndexCard,
                        getFrontView(firstIndexCard),
                        cardBackText,
                        false,
                        allWords[firstIndexCard],
                        infinitive = allWords[firstIndexCard].infinitive2,
                        translation = allWords[firstIndexCard].translation
                    )
                card2 =
                    MemoryCard(
                        secondIndexCard,
                        getFrontView(secondIndexCard),
                        cardBackTextNext,
                        true,
                        allWords[firstIndexCard],
                        infinitive = allWords[firstIndexCard].infinitive2,
                        translation = allWords[firstIndexCard].translation
                    )
            }

            // memoryCardList holds every dealt card; toEnd scans it for cards still visible to
            // decide whether the game is over.
            memoryCardList.add(card1)
            memoryCardList.add(card2)

            // onCardClick is suspend because it can end the game through toEnd, so each click
            // launches it in the view lifecycle scope, which is cancelled with the view.
            getContainerLayoutId(firstIndexCard).setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch { onCardClick(card1) }
            }

            getContainerLayoutId(secondIndexCard).setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch { onCardClick(card2) }
            }
            indexCard += 2
        }

        // Slots left without a card get their front set to the selected and activated flag pair,
        // and any group of three slots that are all unused is removed from layout.
        if (allWords.size < idListInt.size) {
            val hiddenFiles = idListInt.subList(allWords.size, idListInt.size)
            for (id in hiddenFiles) {
                getFrontView(id).isSelected = true
                getFrontView(id).isActivated = true
            }
            // The calls group slots as 0-2, 3-5, 6-8, 9-11, 12-14 and 15-17. With 10 words the
            // unused slots are 10..17, so groups 12-14 and 15-17 become GONE, while group 9-11
            // stays because slot 9 is in play.
            hideEmptyLine(hiddenFiles, 0, 1, 2)
            hideEmptyLine(hiddenFiles, 3, 4, 5)
            hideEmptyLine(hiddenFiles, 6, 7, 8)
            hideEmptyLine(hiddenFiles, 9, 10, 11)
            hideEmptyLine(hiddenFiles, 12, 13, 14)
            hideEmptyLine(hiddenFiles, 15, 16, 17)
        }
    }

    /**
     * Hides the three containers only when every one of them is in hiddenFiles; a partly used
     * group keeps its empty slots visible.
     */
    private fun hideEmptyLine(hiddenFiles: List<Int>, id1: Int, id2: Int, id3: Int) {
        val list = listOf(id1, id2, id3)
        if (hiddenFiles.containsAll(list)) {
            getContainerLayoutId(id1).visibility = View.GONE
            getContainerLayoutId(id2).visibility = View.GONE
            getContainerLayoutId(id3).visibility = View.GONE
        }
    }

    /**
     * Maps a slot id to its container view; ids outside 0..17 fall back to slot 0, as they also do
     * in getBackView and getFrontView.
     */
    private fun getContainerLayoutId(id: Int): View {
        return when (id) {
            0 -> binding.container0
            1 -> binding.container1
            2 -> binding.container2
            3 -> binding.container3
            4 -> binding.container4
            5 -> binding.container5
            6 -> binding.container6
            7 -> binding.container7
            8 -> binding.container8
            9 -> binding.container9
            10 -> binding.container10
            11 -> binding.container11
            12 -> binding.container12
            13 -> binding.container13
            14 -> binding.container14
            15 -> binding.container15
            16 -> binding.container16
            17 -> binding.container17
            else -> binding.container0
        }
    }

    private fun getBackView(id: Int): TextView {
        return when (id) {
            0 -> binding.cardBack0
            1 -> binding.cardBack1
            2 -> binding.cardBack2
            3 -> binding.cardBack3
            4 -> binding.cardBack4
            5 -> binding.cardBack5
            6 -> binding.cardBack6
            7 -> binding.cardBack7
            8 -> binding.cardBack8
            9 -> binding.cardBack9
            10 -> binding.cardBack10
            11 -> binding.cardBack11
            12 -> binding.cardBack12
            13 -> binding.cardBack13
            14 -> binding.cardBack14
            15 -> binding.cardBack15
            16 -> binding.cardBack16
            17 -> binding.cardBack17
            else -> binding.cardBack0
        }
    }

    private fun getFrontView(id: Int): View {
        return when (id) {
            0 -> binding.cardFront0
            1 -> binding.cardFront1
            2 -> binding.cardFront2
            3 -> binding.cardFront3
            4 -> binding.cardFront4
            5 -> binding.cardFront5
            6 -> binding.cardFront6
            7 -> binding.cardFront7
            8 -> binding.cardFront8
            9 -> binding.cardFront9
            10 -> binding.cardFront10
            11 -> binding.cardFront11
            12 -> binding.cardFront12
            13 -> binding.cardFront13
            14 -> binding.cardFront14
            15 -> binding.cardFront15
            16 -> binding.cardFront16
            17 -> binding.cardFront17
            else -> binding.cardFront0
        }
    }

    /**
     * Ignores clicks once toEnd reports the game over, and on matched cards (isEnable false).
     * While the feedback timer runs, clicking either shown card does nothing, and clicking any
     * other card resolves the pending pair at once and makes the new card the first pick. Without
     * a timer, the first click opens a card, a click on that same card turns it back, and a click
     * on another card is judged as the second pick once isTurnedBackFirstCard is set.
     */
    internal suspend fun onCardClick(memoryCard: MemoryCard) {
        // toEnd runs first on every click, so a click can itself trigger finishGame when no
        // visible cards remain or a HARD game has no lives left.
        if (toEnd() || !memoryCard.isEnable) {
            return
        }
        memoryListener.vibrate()
        if (isTimerActive) {
            val firstCard = selectedCard
            //  1 сценарий: таймер запущен, нажатие на открытую карту
            if (firstCard != null && firstCard.id == memoryCard.id) {
                return
            }
            val secondCard = selectedCard2
            //  2 сценарий: таймер запущен и открываем вторую неправильно выбранную карту
            if (secondCard != null && secondCard.id == memoryCard.id) {
                return
            }
            // The new card is flipped before the old pair is resolved; cancelling the timer and
            // calling timerEnd directly gives the same outcome as onFinish, minus the toEnd check,
            // which the next click performs.
            flipCardAndShowBackText(memoryCard)
            //  3 сценарий: таймер запущен и нажата другая карта
            currentTimer.cancel()
            timerEnd()
            // timerEnd has just cleared selectedCard and card, so the new card becomes the first
            // pick of a fresh turn.
            selectedCard = memoryCard
            selectedCard2 = null
            return
        }

        //  1 сценарий: без таймера, изначально первые открытые карточки
        val firstCard = selectedCard
        if (firstCard == null) {
            flipCardAndShowBackText(memoryCard)
            selectedCard = memoryCard
            return
        } else {
            //  1 сценарий: без таймера, нажатие на открытую карту
            if (firstCard.id == memoryCard.id) {
                flipCardAndShowFrontBlank(memoryCard)
                isTurnedBackFirstCard = true
                selectedCard = null
                return
            } else {
                //  2 сценарий: без таймера, выбранная другая пара без закрытия предыдущей
                selectedCard2 = memoryCard
                // On the warning path the second card is not flipped, and the first card stays
                // open.
                if (!isTurnedBackFirstCard) {
                    memoryListener.onShowNotCheckedCardWarning()
                    return
                } else {
                    //  3 сценарий: без таймера и исправили прошлый сценарий: прошлый раз показали карту, а сейчас выбрали вторую
                    if (selectedCard!!.infinitive == memoryCard.infinitive && selectedCard!!.isTranslation != memoryCard.isTranslation) {
                        // A match needs equal infinitive text and opposite isTranslation flags:
                        // the infinitive card and translation card of one dealt pair match, but
                        // two cards of different words do not. Matching is by text, so two dealt
                        // words with the same infinitive2 would also match across pairs.
                        correctAnswer(memoryCard)
                    } else {
                        //  4 сценарий: без таймера и неправильный ответ
                        wrongAnswer(memoryCard)
                    }
                }
            }
        }
    }

    /**
     * Shows the wrong pick, counts an error (and a heart on HARD), marks both backs WRONG, and
     * starts the timer whose end flips both cards back; progress is redrawn unchanged but flagged
     * incorrect.
     */
    private fun wrongAnswer(memoryCard: MemoryCard) {
        memoryListener.playSound(Sound.WRONG_ANSWER)
        flipCardAndShowBackText(memoryCard)
        // life is decremented before looseHeart, so looseHeart receives the count remaining after
        // this error.
        if (gameLevel == GameLevel.HARD) {
            life -= 1
            looseHeart(life)
        }
        errors++
        setBackground(selectedCard?.backView!!, CardState.WRONG)
        setBackground(memoryCard.backView, CardState.WRONG)
        // card holds the second pick so timerEnd can flip it back along with selectedCard.
        card = memoryCard
        isCorrectAnswer = false
        isTimerActive = true
        binding.lessonTopBar.progressBar.updateProgress(progress, isCorrect = false, correctAnswers = 0)
        currentTimer.start()
    }

    /**
     * currentHearts is the number of hearts left. The heart at that 0-based position (life1 for 0)
     * is animated as lost; hearts before it are shown intact and those after it as lost. Example
     * with 3 hearts: the first error leaves 2, so life3 animates, life1 and life2 stay unselected
     * and life4 is selected. A value of 4 clears every heart, and any other value changes nothing.
     */
    private fun looseHeart(currentHearts: Int) {
        when (currentHearts) {
            0 -> {
                animateLooseHeart(binding.lessonTopBar.life1)
                binding.lessonTopBar.life2.isSelected = true
                binding.lessonTopBar.life3.isSelected = true
                binding.lessonTopBar.life4.isSelected = true
            }

            1 -> {
                animateLooseHeart(binding.lessonTopBar.life2)
                binding.lessonTopBar.life1.isSelected = false
                binding.lessonTopBar.life3.isSelected = true
                binding.lessonTopBar.life4.isSelected = true
            }

            2 -> {
                animateLooseHeart(binding.lessonTopBar.life3)
                binding.lessonTopBar.life1.isSelected = false
                binding.lessonTopBar.life2.isSelected = false
                binding.lessonTopBar.life4.isSelected = true
            }

            3 -> {
                animateLooseHeart(binding.lessonTopBar.life4)
                binding.lessonTopBar.life1.isSelected = false
                binding.lessonTopBar.life2.isSelected = false
                binding.lessonTopBar.life3.isSelected = false
            }

            4 -> {
                binding.lessonTopBar.life1.isSelected = false
                binding.lessonTopBar.life2.isSelected = false
                binding.lessonTopBar.life3.isSelected = false
                binding.lessonTopBar.life4.isSelected = false
            }

            else -> {
            }
        }
    }

    /**
     * Runs the loose-life animator on the icon and sets it selected only when the animation ends,
     * so the lost look appears after the animation.
     */
    private fun animateLooseHeart(heartIcon: ImageView) {
        val animator =
            AnimatorInflater.loadAnimator(requireContext(), R.animator.loose_life_animation)
        animator.doOnEnd {
            heartIcon.isSelected = true
        }
        animator.setTarget(heartIcon)
        animator.start()
    }

    /**
     * Called from the timer's onFinish, or early from onCardClick. A correct pair gets DONE backs
     * and isVisible = false, which is what toEnd counts, and both references are cleared; a wrong
     * pair is flipped back one card at a time through timerEndAction.
     */
    private fun timerEnd() {
        if (isCorrectAnswer) {
            setBackground(selectedCard?.backView!!, CardState.DONE)
            setBackground(card?.backView!!, CardState.DONE)
            selectedCard!!.isVisible = false
            card!!.isVisible = false
            selectedCard = null
            card = null
            isTimerActive = false
        } else {
            // Order matters: the first call clears selectedCard, so the second call falls into the
            // else branch of timerEndSuccessAction and resets card.
            timerEndAction(selectedCard)
            timerEndAction(card)
        }
    }

    private fun timerEndAction(memoryCard: MemoryCard?) {
        if (memoryCard != null) {
            flipCardAndShowFrontBlank(memoryCard)
            timerEndSuccessAction(memoryCard)
        }
    }

    /**
     * Resets whichever reference the card matches: selectedCard when the ids agree, otherwise
     * card. Either path ends the timer phase.
     */
    private fun timerEndSuccessAction(memoryCard: MemoryCard) {
        if (selectedCard != null && memoryCard.id == selectedCard!!.id) {
            setBackground(selectedCard?.backView!!, CardState.NORMAL)
            selectedCard = null
        } else {
            setBackground(card?.backView!!, CardState.NORMAL)
            card = null
        }
        isTimerActive = false
    }

    /**
     * One shared timer of TIMER milliseconds with 10 ms ticks that do nothing; it is started again
     * for each judged pair.
     */
    private val currentTimer =
        object : CountDownTimer(TIMER.toLong(), 10) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // timerEnd runs before toEnd, so the just-matched pair is already invisible when toEnd
            // checks whether any card remains.
            override fun onFinish() {
                timerEnd()
                viewLifecycleOwner.lifecycleScope.launch { toEnd() }
            }
        }

    /**
     * Returns true after calling finishGame, and false while the game goes on. A HARD game at 0
     * lives ends as failed. Otherwise the game ends only when no card in memoryCardList is
     * visible, an empty list included, and it passes unless a HARD game has life at or below 0.
     */
    internal suspend fun toEnd(): Boolean {
        val isPass: Boolean = !(gameLevel == GameLevel.HARD && life <= 0)
        if (gameLevel == GameLevel.HARD && life == 0) {
            finishGame(isPass)
            return true
        }

        for (item in memoryCardList) {
            if (item.isVisible) {
                return false
            }
        }
        finishGame(isPass)
        return true
    }

    /**
     * Plays the flip-out animation on the front and the flip-in animation on the back at the same
     * time, turning the card face up; the animator sets are loaded anew on each call.
     */
    private fun flipCardAndShowBackText(memoryCard: MemoryCard) {
        val flipLeftOutAnimationSet =
            AnimatorInflater.loadAnimator(
                context,
                R.animator.memory_card_flip_left_out
            ) as AnimatorSet
        val flipLeftInAnimationSet =
            AnimatorInflater.loadAnimator(context, R.animator.memory_card_flip_left_in) as AnimatorSet
        flipLeftOutAnimationSet.setTarget(memoryCard.frontView)
        flipLeftInAnimationSet.setTarget(memoryCard.backView)

        flipLeftOutAnimationSet.start()
        flipLeftInAnimationSet.start()
    }

    /**
     * Reverses flipCardAndShowBackText: the back animates out and the front animates in, turning
     * the card face down.
     */
    private fun flipCardAndShowFrontBlank(memoryCard: MemoryCard) {
        val flipRightOutAnimationSet =
            AnimatorInflater.loadAnimator(
                context,
                R.animator.memory_card_flip_right_out
            ) as AnimatorSet
        val flipRightInAnimationSet =
            AnimatorInflater.loadAnimator(context, R.animator.memory_card_flip_right_in) as AnimatorSet
        flipRightOutAnimationSet.setTarget(memoryCard.backView)
        flipRightInAnimationSet.setTarget(memoryCard.frontView)

        flipRightOutAnimationSet.start()
        flipRightInAnimationSet.start()
    }

    /**
     * Confirms a match: speaks the word, shows the second card, marks both backs CORRECT and
     * disables both so later clicks skip them. It then counts the pair and starts the timer whose
     * end marks the cards DONE and hidden.
     */
    private fun correctAnswer(memoryCard: MemoryCard) {
        memoryListener.playSound(Sound.CORRECT_ANSWER)
        memoryListener.speak(memoryCard.word)
        flipCardAndShowBackText(memoryCard)
        setBackground(selectedCard?.backView!!, CardState.CORRECT)
        setBackground(memoryCard.backView, CardState.CORRECT)
        selectedCard?.isEnable = false
        memoryCard.isEnable = false
        card = memoryCard
        isCorrectAnswer = true
        isTimerActive = true
        progress += 1
        binding.lessonTopBar.progressBar.updateProgress(progress, isCorrect = true, correctAnswers = 1)
        currentTimer.start()
    }

    companion object {
        /**
         * Milliseconds each judged pair stays face up before timerEnd.
         */
        private const val TIMER = 1500
        /**
         * Pairs on a full board; twice this value is the slot count and the number of words kept.
         */
        const val MAX_PROGRESS = 9
        const val TAG = "MemoryGameFragment"
        const val ALL_WORDS_ARG = "all_words"
        const val LESSON_CODE = "LESSON_CODE"
        const val GAME_TYPE = "GAME_TYPE"
        const val GAME_LEVEL = "GAME_LEVEL"
        const val REPEAT_TEST_ID = "REPEAT_TEST_ID"

        /**
         * Packs the words, lesson code, repeat test id and enum names into arguments;
         * onViewCreated reads the words, type and level back, turning the names into enums with
         * valueOf.
         */
        fun newInstance(
            gameType: GameType,
            lessonCode: String?,
            repeatTestId: Int,
            gameLevel: GameLevel,
            allWords: List<Word>
        ): MemoryGameFragment {
            val args = Bundle()
            args.putParcelableArrayList(ALL_WORDS_ARG, ArrayList(allWords))
            args.putString(LESSON_CODE, lessonCode)
            args.putInt(REPEAT_TEST_ID, repeatTestId)
            args.putString(GAME_TYPE, gameType.name)
            args.putString(GAME_LEVEL, gameLevel.name)
            val fragment = MemoryGameFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
