/*
 * Builds and serves the card sequence for one sentences lesson. `init` must run first to set the
 * card count, lesson, start type and progress-bar callback. `getAllData` then loads sentences into
 * the base `data`. `prepareNewLesson` resets the per-lesson flags, decides a list of card types,
 * fills it with sentences into `allCards`, and downloads the sounds and icons. During play,
 * `chooseNextCard` receives each answer and returns the next card, an info card, a retry of an
 * earlier mistake, or null when the lesson is over; the flags and `mistakeCards` are the state
 * those calls share.
 */
package org.daldafen.ui.lesson.general.sentences

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.daldafen.data.model.LessonData
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.types.AnswerValidity
import org.daldafen.data.model.types.LessonSentencesLevel
import org.daldafen.ui.lesson.general.Answer
import org.daldafen.ui.lesson.general.LessonCardManager
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonDataModel
import org.daldafen.ui.lesson.general.StartLessonType
import org.daldafen.utils.HOW_MANY_KEYBOARD_CARDS_IN_SENTENCES_LESSON
import org.daldafen.utils.HOW_MANY_PARTS_IN_SENTENCES_LESSON
import org.daldafen.utils.downloadWordsIcons
import org.daldafen.utils.getAllSentencesFromStartedLessons
import org.daldafen.utils.getSounds

class SentencesLessonCardManager @Inject constructor() : LessonCardManager() {

    companion object {
        private const val TAG = "SentencesLessonCardManager"
        /**
         * Compared with == in `chooseNextCard`, so the streak card appears when the wrong-answer
         * run reaches exactly this value, and its flag limits it to once per lesson.
         */
        private const val HOW_MANY_WRONG_ANSWERS_TO_SHOW_WRONG_ANSWERS_STREAK_CARD = 3
    }

    private var lesson: Lesson? = null
    private var howManyCardsInLesson = 0
    private var howManyEasyCards = 0
    private lateinit var startLessonType: StartLessonType
    private lateinit var updateProgressBar: (Int) -> Unit

    // CARDS
    private var isHalfLessonInfoCardShown = false
    private var isWrongAnswersStreakCardShown = false
    private var isKeyboardInfoCardShown = false
    private var isFixMistakesInfoCardShown = false

    private var howManyWrongAnswersInRow = 0

    /**
     * Each entry is a copy of a wrongly answered card paired with the `isShowHardCards` value at
     * that moment; entries are replayed in order after the regular cards, and the flag is restored
     * from the pair.
     */
    private val mistakeCards = mutableListOf<Pair<LessonDataModel, Boolean>>()
    /**
     * Only appended to, with the correct English answer and card type of each returned card whose
     * pop-up data yields one.
     */
    private val cardsHistory = mutableListOf<Pair<String, LessonCardType>>()

    /**
     * The first HOW_MANY_KEYBOARD_CARDS_IN_SENTENCES_LESSON cards of these types pick the
     * sentences that the closing keyboard cards repeat.
     */
    private val cardsTypesForPrepareKeyboardCards = listOf(
        LessonCardType.SENTENCES_FROM_WORDS_PL,
        LessonCardType.SENTENCES_FROM_WORDS_EN,
        LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN,
    )

    private val cardsTypesForKeyboardCards = listOf(
        LessonCardType.SENTENCES_FROM_KEYBOARD_PL,
        LessonCardType.SENTENCES_FROM_KEYBOARD_SOUND_EN,
    )

    override suspend fun getAllData() {
        // Normal starts use the lesson's progress: 4+ finished parts give ALL, 2–3 give HARD, and
        // fewer give EASY. Other start types always use ALL; a repeat of all lessons takes the
        // sentences of every started lesson, and every other start needs a non-null lesson.
        val lessonLevel = if (startLessonType == StartLessonType.NORMAL) {
            when {
                lesson!!.sentencesPartsFinished >= HOW_MANY_PARTS_IN_SENTENCES_LESSON -> LessonSentencesLevel.ALL
                lesson!!.sentencesPartsFinished >= 2 -> LessonSentencesLevel.HARD
                else -> LessonSentencesLevel.EASY
            }
        } else {
            LessonSentencesLevel.ALL
        }

        val data = if (startLessonType == StartLessonType.REPEAT_ALL_LESSONS) {
            getAllSentencesFromStartedLessons(lessonsRepository, sentencesRepository)
        } else {
            sentencesRepository.getLessonSentencesByLessonCode(lesson!!.lessonCode)
        }

        // Qualified because the local `data` above shadows the inherited property.
        this@SentencesLessonCardManager.data = LessonData(lessonLevel)
        this@SentencesLessonCardManager.data.addSentences(data)
    }

    fun init(
        context: Context,
        lesson: Lesson?,
        startLessonType: StartLessonType,
        howManyCardsInLesson: Int,
        setupProgressBar: (Int) -> Unit,
    ) {
        super.init(context)
        this.howManyCardsInLesson = howManyCardsInLesson
        // Integer half, so a 15-card lesson gets 7 easy slots.
        this.howManyEasyCards = howManyCardsInLesson / 2
        this.lesson = lesson
        this.startLessonType = startLessonType
        this.updateProgressBar = setupProgressBar
        Log.e(
            TAG,
            "init: howManyCardsInLesson: $howManyCardsInLesson, " +
                "howManyEasyCards: $howManyEasyCards, " +
                "keyboard: 2",
        )
    }

    /**
     * Resetting the flags here lets one manager run several lessons; `coroutineScope` returns only
     * after both downloads finish.
     */
    override suspend fun prepareNewLesson() {
        super.prepareNewLesson()

        isKeyboardInfoCardShown = false
        isHalfLessonInfoCardShown = false
        isFixMistakesInfoCardShown = false
        isWrongAnswersStreakCardShown = false
        howManyWrongAnswersInRow = 0

        // Card types are decided first; data is then fetched type by type, so types with no data
        // simply drop out.
        allCards = chooseCardData(chooseCardTypes())
        Log.e(TAG, "prepareNewLesson: ${allCards.map { "${it.cardType} - ${it.sentence?.en1}\n" }}")

        val files = getWhatToDownloadAtBeginningOfLesson()
        coroutineScope {
            launch { getSounds(context, analytic, files.first, preferences.languageVariant) }
            launch { downloadWordsIcons(context, analytic, files.second) }
        }
    }

    /**
     * Walks the types in order. While fewer than N preparing entries are recorded, a preparing
     * type fetches a keyboard-type sentence and relabels it, so the sentence also suits typing.
     * Keyboard types then take the recorded entries in order through `i`. Example with N=2: two
     * FROM_WORDS cards fetch sentences A and B, and the two keyboard cards at the end copy A and
     * B. The result can be shorter than `cardsTypes`.
     */
    private fun chooseCardData(cardsTypes: List<LessonCardType>): MutableList<LessonDataModel> {
        val result = arrayListOf<LessonDataModel>()
        val tempList = arrayListOf<LessonDataModel?>()

        var i = 0
        cardsTypes.forEach {
            val nextDataByType = when {
                // Null fetches are recorded too, so a failed fetch still uses a slot, and its
                // later copy is null and dropped.
                it in cardsTypesForPrepareKeyboardCards && tempList.count() < HOW_MANY_KEYBOARD_CARDS_IN_SENTENCES_LESSON -> {
                    data.getNextDataByType(LessonCardType.SENTENCES_FROM_KEYBOARD_PL)
                        ?.apply { cardType = it }
                        .also { tempData -> tempList.add(tempData) }
                }

                // Once every recorded entry has been used, further keyboard types fall through to
                // a fresh fetch.
                it in cardsTypesForKeyboardCards && tempList.count() > i -> {
                    // keyboard cards reuse the sentences picked for the preparing cards
                    val copiedData = tempList[i]?.copy(cardType = it)
                    i++
                    copiedData
                }

                else -> data.getNextDataByType(it)
            }
            nextDataByType?.let { dataModel -> result.add(dataModel) }
        }
        return result
    }

    /**
     * Makes howManyCardsInLesson − 1 passes, then appends KEYBOARD_CARD and N keyboard cards.
     * Example with 10 cards, 5 easy and N=2: passes 1–3 give easy cards; passes 4–5 give easy
     * cards only if two preparing types already exist, otherwise preparing cards; pass 6 adds
     * HALF_LESSON or nothing; passes 7–9 give hard cards.
     */
    private fun chooseCardTypes(): List<LessonCardType> = arrayListOf<LessonCardType>().apply {
        for (i in 1..<howManyCardsInLesson) {
            // Refreshed before every pick to hold the last one or two types added.
            cardTypesToSkip = when {
                size > 1 -> subList(size - 2, size)
                size > 0 -> listOf(lastOrNull())
                else -> emptyList()
            }

            when {
                i <= (howManyEasyCards - HOW_MANY_KEYBOARD_CARDS_IN_SENTENCES_LESSON) -> {
                    add(chooseEasyCard())
                }

                i <= howManyEasyCards -> {
                    // Reserves the last N easy slots for preparing cards unless enough already
                    // came up by chance, so the keyboard cards have sentences to reuse.
                    add(if (isHaveEnoughCardsForKeyboardCards(this)) chooseEasyCard() else getPrepareKeyboardCards())
                }

                // This pass is spent even when nothing is added. HALF_LESSON is added only on a
                // normal start when `checkHalfLessonType` returns non-null.
                i > howManyEasyCards && !isHalfLessonInfoCardShown -> {
                    Log.e(TAG, "chooseNextCard: check HALF_LESSON card")
                    isHalfLessonInfoCardShown = true
                    if (startLessonType == StartLessonType.NORMAL &&
                        checkHalfLessonType(lesson!!.wordsPartsFinished) != null
                    ) {
                        add(LessonCardType.HALF_LESSON)
                    }
                }

                else -> {
                    add(chooseHardCard())
                }
            }
        }

        Log.e(TAG, "chooseNextCard: show KEYBOARD_CARD card")
        add(LessonCardType.KEYBOARD_CARD)

        repeat(HOW_MANY_KEYBOARD_CARDS_IN_SENTENCES_LESSON) {
            cardTypesToSkip = when {
                size > 1 -> subList(size - 2, size)
                size > 0 -> listOf(lastOrNull())
                else -> emptyList()
            }

            add(chooseKeyboardCards())
        }

        Log.e(TAG, "chooseCardTypes: $size - $this")
    }

    /**
     * Falls back to the plain Polish choice card whenever `pickRandomCard` returns null.
     */
    private fun chooseEasyCard(): LessonCardType {
        val defaultCard = LessonCardType.SENTENCES_CHOOSE_SENTENCE_PL
        return pickRandomCard(
            pickRandomCard(defaultCard, LessonCardType.SENTENCES_CHOOSE_SENTENCE_EN),
            LessonCardType.SENTENCES_FROM_WORDS_PL,
            LessonCardType.SENTENCES_MISSING_WORD,
        ) ?: defaultCard
    }

    /**
     * Same scheme as the easy pick, with the two sound-based types added to the outer choice.
     */
    private fun chooseHardCard(): LessonCardType {
        val defaultCard = LessonCardType.SENTENCES_CHOOSE_SENTENCE_PL
        return pickRandomCard(
            pickRandomCard(
                defaultCard,
                LessonCardType.SENTENCES_CHOOSE_SENTENCE_EN,
                LessonCardType.SENTENCES_FROM_WORDS_PL,
                LessonCardType.SENTENCES_MISSING_WORD,
            ),
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_SOUND_EN,
            LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN,
        ) ?: defaultCard
    }

    private fun chooseKeyboardCards(): LessonCardType = cardsTypesForKeyboardCards.random()

    /**
     * Falls back to any of the three preparing types.
     */
    private fun getPrepareKeyboardCards(): LessonCardType = pickRandomCard(
        LessonCardType.SENTENCES_FROM_WORDS_PL,
        LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN,
    ) ?: cardsTypesForPrepareKeyboardCards.random()

    private fun isHaveEnoughCardsForKeyboardCards(cardTypes: List<LessonCardType>): Boolean =
        cardTypes.filter { it in cardsTypesForPrepareKeyboardCards }.count() >= HOW_MANY_KEYBOARD_CARDS_IN_SENTENCES_LESSON

    /**
     * The answer is handled first: a wrong answer stores a copy and extends the streak, a correct
     * one clears the streak, and any other value leaves the streak unchanged. The branches are
     * then checked in priority order.
     */
    fun chooseNextCard(
        previousAnswerResult: Answer,
        previousDataModel: LessonDataModel,
    ): LessonDataModel? {
        val (newCard, previousCardType) = previousDataModel.copy() to previousDataModel.cardType
        // Once progress passes this integer half, hard cards stay on until a mistake replay
        // restores a stored flag.
        val moreThanHalf = howManyCardsInLesson / 2

        when (previousAnswerResult) {
            Answer.WRONG -> {
                mistakeCards.add(newCard to isShowHardCards)
                howManyWrongAnswersInRow++
            }

            Answer.CORRECT -> {
                howManyWrongAnswersInRow = 0
            }

            else -> {}
        }

        Log.e(TAG, "chooseNextCard: mistakeCards: ${mistakeCards.map { "isShowHardCards: ${it.second}, ${it.first.sentence?.en1} - ${it.first.cardType}" }}")

        if (progress > moreThanHalf) {
            isShowHardCards = true
        }

        Log.e(TAG, "chooseNextCard: previousAnswer: $previousAnswerResult, previousCardType: $previousCardType, progress: $progress")

        FirebaseCrashlytics.getInstance().setCustomKey("SentencesLessonCardManager -> chooseNextCard", "previousAnswer: $previousAnswerResult, previousCardType: $previousCardType, progress: $progress, howManyCardsInLesson: $howManyCardsInLesson")

        val result: LessonDataModel?
        when {
            // Takes precedence over the remaining regular cards, so a third wrong answer in a row
            // interrupts the sequence once.
            !isWrongAnswersStreakCardShown && howManyWrongAnswersInRow == HOW_MANY_WRONG_ANSWERS_TO_SHOW_WRONG_ANSWERS_STREAK_CARD -> {
                Log.e(TAG, "chooseNextCard: show WRONG_ANSWERS_STREAK card")
                isWrongAnswersStreakCardShown = true
                result = LessonDataModel(cardType = LessonCardType.WRONG_ANSWERS_STREAK)
            }

            isHaveMoreCards() -> {
                Log.e(TAG, "chooseNextCard: isHaveMoreCards")
                result = getNextCard()
            }

            // Shown once, only when progress exactly equals the card count. The progress bar is
            // resized to the number of mistakes to replay; if the equality does not hold, mistakes
            // are replayed without this card.
            progress == howManyCardsInLesson && !isFixMistakesInfoCardShown && mistakeCards.isNotEmpty() -> {
                Log.e(TAG, "chooseNextCard: show FIX_MISTAKES card")
                isFixMistakesInfoCardShown = true
                updateProgressBar(mistakeCards.size)
                result = LessonDataModel(cardType = LessonCardType.FIX_MISTAKES)
            }

            mistakeCards.isNotEmpty() -> {
                Log.e(TAG, "chooseNextCard: show PREVIOUS_MISTAKE card")
                // A replayed card answered wrong again is re-queued at the end by the WRONG branch
                // on the next call, so replays continue until none remain.
                result = mistakeCards.removeFirstOrNull()?.let {
                    if (!isSoundCardsAvailable) {
                        // Changes only the stored copy, swapping a sound type for its silent
                        // variant.
                        it.first.cardType = it.first.cardType.cardTypeWithoutSound
                    }
                    isShowHardCards = it.second
                    it.first
                }
            }

            else -> {
                Log.e(TAG, "chooseNextCard: ELSE -> null")
                result = null
            }
        }

        // Only results whose pop-up data yields a correct English answer are recorded.
        result?.getResultPopUpData(preferences.languageVariant, AnswerValidity.CORRECT, "")?.correctAnswerEn?.let {
            cardsHistory.add(it to result.cardType)
            FirebaseCrashlytics.getInstance().setCustomKey("SentencesLessonCardManager -> chooseNextCard result", "${result.cardType} - $it")
        }

        return result
    }
}
