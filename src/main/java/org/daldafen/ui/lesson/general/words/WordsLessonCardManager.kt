/*
 * Decides which card a words lesson shows next, based on the words loaded for the lesson and the
 * answers given so far. init stores the lesson, how it was started and a progress-bar callback.
 * getAllData then loads and orders the words and clears the cached counts, and prepareNewLesson
 * clears the per-lesson flags and fetches sounds and icons. Each chooseNextCard call records the
 * previous answer and walks a fixed priority list: replayed mistakes, a one-time streak card, a
 * description after a wrong answer, easy cards, info and pair cards, hard cards, keyboard cards, a
 * closing pair card and the fix-mistakes card, returning null when nothing is left. Word cards get
 * their word from getWord and their type from the word's progress and history, and the counters,
 * flags and history these steps share live in fields of this class and its base.
 */
package org.daldafen.ui.lesson.general.words

import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.daldafen.data.model.LessonData
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.LessonSentencesLevel.ALL
import org.daldafen.data.model.types.LessonStatus.PASSED
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.lesson.general.Answer
import org.daldafen.ui.lesson.general.LessonCardManager
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonCardType.FIX_MISTAKES
import org.daldafen.ui.lesson.general.LessonCardType.HALF_LESSON
import org.daldafen.ui.lesson.general.LessonCardType.KEYBOARD_CARD
import org.daldafen.ui.lesson.general.LessonCardType.WORDS_FROM_KEYBOARD_PL
import org.daldafen.ui.lesson.general.LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN
import org.daldafen.ui.lesson.general.LessonCardType.WORDS_FROM_LETTERS_PL
import org.daldafen.ui.lesson.general.LessonCardType.WORDS_FROM_LETTERS_SOUND_EN
import org.daldafen.ui.lesson.general.LessonCardType.WORDS_PAIR
import org.daldafen.ui.lesson.general.LessonCardType.WORDS_PAIR_SOUND
import org.daldafen.ui.lesson.general.LessonCardType.WORDS_READING_4_EN
import org.daldafen.ui.lesson.general.LessonCardType.WORDS_READING_4_PL
import org.daldafen.ui.lesson.general.LessonCardType.WORDS_READING_4_SOUND_EN
import org.daldafen.ui.lesson.general.LessonCardType.WORDS_READING_6_EN
import org.daldafen.ui.lesson.general.LessonCardType.WORDS_READING_6_PL
import org.daldafen.ui.lesson.general.LessonCardType.WORDS_READING_6_SOUND_EN
import org.daldafen.ui.lesson.general.LessonCardType.WORDS_SOUND_4_PL
import org.daldafen.ui.lesson.general.LessonCardType.WORDS_SOUND_6_PL
import org.daldafen.ui.lesson.general.LessonCardType.WORD_DESCRIPTION
import org.daldafen.ui.lesson.general.LessonCardType.WRONG_ANSWERS_STREAK
import org.daldafen.ui.lesson.general.LessonDataModel
import org.daldafen.ui.lesson.general.StartLessonType
import org.daldafen.ui.lesson.general.StartLessonType.REPEAT_ALL_FAVORITE_LESSONS
import org.daldafen.ui.lesson.general.StartLessonType.REPEAT_ALL_LESSONS
import org.daldafen.utils.ADDITIONAL_PROBABILITY_WHEN_WORD_IS_NOT_KNOWN
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_WORDS_LESSON
import org.daldafen.utils.HOW_MANY_WORDS_IN_LESSON
import org.daldafen.utils.MAX_WORD_PROGRESS
import org.daldafen.utils.downloadWordsIcons
import org.daldafen.utils.getAllWordsFromStartedLessons
import org.daldafen.utils.getSounds

class WordsLessonCardManager @Inject constructor() : LessonCardManager() {
    /**
     * Read from remote config once per instance, on first use; howManyCardsInLesson and
     * howManyEasyCards are both derived from it.
     */
    val maxNumberOfCardsInLesson: Int by lazy { getRemoteValue(HOW_MANY_ROUNDS_IN_WORDS_LESSON) }
    private var halfLessonCardCache: Boolean? = null
    /**
     * True when the lesson has fewer than 3 known words. The value is cached until getAllData
     * clears halfLessonCardCache. chooseNextCard reads it only after the progress <
     * howManyEasyCards check fails.
     */
    private val canShowHalfLessonCard
        get() = halfLessonCardCache ?: (data.howManyKnowWords < 3).also { halfLessonCardCache = it }
    private var cardsInLessonCache: Int? = null
    /**
     * Computed on first read after each getAllData, from data. It must not be read before
     * getAllData has filled data, or it keeps counts from the old words.
     */
    val howManyCardsInLesson: Int get() = cardsInLessonCache ?: run {
        // Example with maxNumberOfCardsInLesson 20, 8 words and 2 known: unknown is 6, best case
        // is 20/2 − 2 − 1 = 7 and worse case is 20/2 + 2/2 − 1 = 10. Required is then 10 + max(6,
        // 7) + 2 = 19, so the result is 19, howManyEasyCards is 9 and the logged hard count is 19
        // − 9 − 3 = 7. Integer division rounds the halves down, and min keeps the result at most
        // maxNumberOfCardsInLesson.
        val howManyUnknownWordsInLesson = data.words.size - data.howManyKnowWords
        val howManyUnknownWordsNotFitInBestCase = maxNumberOfCardsInLesson / 2 - data.howManyKnowWords - 1
        val howManyUnknownWordsNotFitInWorseCase = maxNumberOfCardsInLesson / 2 + data.howManyKnowWords / 2 - 1

        val requiredCardsCount = howManyUnknownWordsNotFitInWorseCase + max(
            howManyUnknownWordsInLesson,
            howManyUnknownWordsNotFitInBestCase
        ) + 2
        val result = min(maxNumberOfCardsInLesson, requiredCardsCount)
        // This block also sets howManyEasyCards, which is not updated until howManyCardsInLesson is
        // first read. chooseNextCard reads howManyCardsInLesson in its log before it compares
        // progress with howManyEasyCards.
        howManyEasyCards = result / 2
        // Only logged; the hard phase in chooseNextCard is bounded by howManyCardsInLesson − 3,
        // not by this value.
        val howManyHardCards = result - howManyEasyCards - 3

        Log.e(
            TAG, "howManyCardsInLesson: $result, maxNumberOfCardsInLesson: $maxNumberOfCardsInLesson, " +
                    "howManyKnownWordsInLesson: ${data.howManyKnowWords}, " +
                    "howManyEasyCards: $howManyEasyCards, howManyHardCards: $howManyHardCards, " +
                    "keyboard: 2, Pair card: 1"
        )
        cardsInLessonCache = result
        result
    }
    /**
     * Type of the card just answered; chooseNextCard sets it first so the word-card builders can
     * add it to cardTypesToSkip.
     */
    private var previousCardType: LessonCardType? = null
    /**
     * Last word handed out by getWord; getNextWord avoids repeating it whenever another word
     * exists.
     */
    private var previousWord: Word? = null
    /**
     * Copies of wrongly answered cards, replayed first in, first out once the fix-mistakes info
     * card has been shown. A card answered wrong again during replay is appended again.
     */
    private val mistakeCards = mutableListOf<LessonDataModel>()
    /**
     * Word infinitive and card type of every returned card that carries a word; the builders use
     * it to list the types a word has already had.
     */
    private val cardsHistory = mutableListOf<Pair<String, LessonCardType>>()
    /**
     * Reset by a correct answer; answers that are neither CORRECT nor WRONG leave it unchanged.
     */
    private var howManyWrongAnswersInRow = 0

    /**
     * One-shot flags for the info, pair and streak cards; each is set when its card is returned
     * and cleared in prepareNewLesson.
     */
    private var isFixMistakesInfoCardShown = false
    private var isHalfLessonInfoCardShown = false
    private var isKeyboardInfoCardShown = false
    private var isPairCardShown = false
    private var isWrongAnswersStreakCardShown = false

    private var lesson: Lesson? = null
    /**
     * lateinit: init must run before getAllData or getWord reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var startLessonType: StartLessonType
    /**
     * Called with the number of mistakes when the fix-mistakes card is chosen.
     */
    private lateinit var updateProgressBar: (Int) -> Unit
    /**
     * Set as a side effect of computing howManyCardsInLesson and stays 0 until then.
     */
    private var howManyEasyCards = 0
    /**
     * Indices into data.words, read at cardNumber after getWord increments it. Because getAllData
     * puts unknown words first in ascending progress, early cards cycle through the weakest words;
     * for example, cardNumber 3 gives index 2, the third word.
     */
    private val predefinedWordsOrder = listOf(0, 1, 0, 2, 1, 0, 3, 2, 1, 4, 3, 5, 4, 6, 5, 7, 6, 7)

    /**
     * Loads, through the words repository, the words listed as favorites in preferences.
     */
    private suspend fun getAllFavoriteWords(): List<Word> {
        val favoriteWords = preferences.getFavoriteWords().toList()
        return wordsRepository.getWords(favoriteWords)
    }

    /**
     * A new unknown word (progress 0) gets WORD_DESCRIPTION, progress 1 gets a four-option reading
     * card, and any other word gets a reading, sound or letters card. pickRandomCard can yield
     * null, so each branch falls back to WORDS_READING_4_PL.
     */
    private fun getEasyCardType(wordProgress: Int, isAlreadyKnown: Boolean): LessonCardType {
        return if (wordProgress == 0 && !isAlreadyKnown) {
            WORD_DESCRIPTION
        } else if (wordProgress == 1 && !isAlreadyKnown) {
            pickRandomCard(
                WORDS_READING_4_PL,
                WORDS_READING_4_EN
            ) ?: WORDS_READING_4_PL
        } else {
            pickRandomCard(
                pickRandomCard(WORDS_READING_4_PL, WORDS_READING_4_EN),
                pickRandomCard(
                    WORDS_SOUND_4_PL,
                    WORDS_READING_4_SOUND_EN,
                    WORDS_FROM_LETTERS_SOUND_EN
                ),
                WORDS_FROM_LETTERS_PL
            ) ?: WORDS_READING_4_PL
        }
    }

    /**
     * Same steps as getEasyCardType, but with six-option reading and sound cards and
     * WORDS_READING_6_PL as the fallback.
     */
    private fun getHardCardType(wordProgress: Int, isAlreadyKnown: Boolean): LessonCardType {
        return if (wordProgress == 0 && !isAlreadyKnown) {
            WORD_DESCRIPTION
        } else if (wordProgress == 1 && !isAlreadyKnown) {
            pickRandomCard(
                WORDS_READING_6_PL,
                WORDS_READING_6_EN
            ) ?: WORDS_READING_6_PL
        } else {
            pickRandomCard(
                pickRandomCard(
                    WORDS_READING_6_PL,
                    WORDS_READING_6_EN,
                    WORDS_READING_6_SOUND_EN
                ),
                pickRandomCard(
                    WORDS_FROM_LETTERS_PL,
                    WORDS_FROM_LETTERS_SOUND_EN
                ),
                WORDS_SOUND_6_PL
            ) ?: WORDS_READING_6_PL
        }
    }

    /**
     * Keyboard cards ask for words with progress of at least 2; getNextWord lowers that bound step
     * by step if no word reaches it.
     */
    private fun getKeyboardCard(): LessonDataModel {
        val word = getWord(2)
        // The types this word has already had, plus the type just answered, are put in
        // cardTypesToSkip before a type is picked; the easy and hard builders do the same.
        val previousCardsWithWord = cardsHistory.filter { it.first == word.infinitive }.map { it.second }
        cardTypesToSkip = previousCardsWithWord + previousCardType
        val newCardType = getKeyboardCardType()

        return LessonDataModel(word, null, null, newCardType)
    }

    private fun getKeyboardCardType(): LessonCardType {
        return pickRandomCard(WORDS_FROM_KEYBOARD_PL, WORDS_FROM_KEYBOARD_SOUND_EN) ?: WORDS_FROM_KEYBOARD_PL
    }

    /**
     * Draws a word with weights. Each word whose progress reaches minimalProgress takes 1 +
     * (MAX_WORD_PROGRESS − progress) slots, plus ADDITIONAL_PROBABILITY_WHEN_WORD_IS_NOT_KNOWN
     * more if it is not known. So a word two progress steps lower takes two more slots than
     * another word with the same known flag.
     */
    private fun getNextWord(allWords: List<Word>, previousWord: String?, minimalProgress: Int): Word {
        FirebaseCrashlytics.getInstance()
            .log("${TAG} -> getNextWord: minimalProgress: $minimalProgress, allWords: ${allWords.size}")
        // With no words loaded, every word card ends here, because the predefined path in getWord
        // also needs a word at its index.
        if (allWords.isEmpty()) {
            throw Exception("allWords is empty")
        }

        val words = mutableListOf<Word>()
        var howManyWords = 0
        // Excludes the previous word unless it is the only one, so one-word lessons still get a
        // word.
        val allWordsWithoutLast = allWords.filter { it.infinitive != previousWord }
        val filteredWords = if (allWordsWithoutLast.isNotEmpty()) {
            allWordsWithoutLast
        } else {
            allWords
        }
        filteredWords.forEach {
            if (it.progress >= minimalProgress) {
                val cardWeight = MAX_WORD_PROGRESS - it.progress + (if (it.isAlreadyKnown) 0 else ADDITIONAL_PROBABILITY_WHEN_WORD_IS_NOT_KNOWN)
                words.add(it)
                howManyWords++
                repeat(cardWeight) { _ -> words.add(it) }
            }
        }

        // No word reached minimalProgress, so the call retries one step lower. The list is
        // non-empty, so the bound eventually drops to the lowest progress, every word qualifies
        // and the recursion ends.
        val nextWord = if (words.size == 0) {
            getNextWord(filteredWords, previousWord, minimalProgress - 1)
        } else if (words.size == 1 || howManyWords == 1) {
            words[0]
        } else {
            words.random()
        }

        return nextWord
    }

    private fun getRandomEasyCard(): LessonDataModel {
        val word = getWord(0)
        val previousCardsWithWord = cardsHistory.filter { it.first == word.infinitive }.map { it.second }
        cardTypesToSkip = previousCardsWithWord + previousCardType
        val newCardType = getEasyCardType(word.progress, word.isAlreadyKnown)

        return LessonDataModel(word, null, null, newCardType)
    }

    private fun getRandomHardCard(): LessonDataModel {
        // Marks that hard cards have started; this class never sets it back.
        isShowHardCards = true
        val word = getWord(0)
        val previousCardsWithWord = cardsHistory.filter { it.first == word.infinitive }.map { it.second }
        cardTypesToSkip = previousCardsWithWord + previousCardType
        val newCardType = getHardCardType(word.progress, word.isAlreadyKnown)

        return LessonDataModel(word, null, null, newCardType)
    }

    private fun getWord(minimalProgress: Int): Word {
        // Incremented before use, so it counts the cards that take a word through getWord. Info
        // cards, replayed mistakes and descriptions after wrong answers do not call this method.
        cardNumber++
        val word =
            if (startLessonType == StartLessonType.NORMAL && lesson?.wordsLessonStatus != PASSED && cardNumber < predefinedWordsOrder.size && data.words.size > predefinedWordsOrder[cardNumber] && data.words[predefinedWordsOrder[cardNumber]].progress < 3 && !data.words[predefinedWordsOrder[cardNumber]].isAlreadyKnown) {
                Log.i(TAG, "getRandomLessonDataModel: get predefined word, cardNumber: $cardNumber")
                data.words[predefinedWordsOrder[cardNumber]]
            } else {
                getNextWord(data.words, previousWord?.infinitive, minimalProgress)
            }
        previousWord = word
        return word
    }

    /**
     * Picks up to HOW_MANY_WORDS_IN_LESSON words with the given known flag, spread over progress
     * levels: up to 3 each at progress 0 and 1, 2 each at 2 to 4 and 1 each at 5 to 7, at most 15
     * by quota. Callers pass a shuffled list, so taking the first words of a level is a random
     * choice.
     */
    private fun getWordsForLesson(allWords: List<Word>, isKnownWords: Boolean): List<Word> {
        Log.e(TAG, "getWordsForLesson: allWords: ${allWords.size}")
        val words =
            getWordsWithGivenProgress(allWords, 3, 0, isKnownWords) +
                    getWordsWithGivenProgress(allWords, 3, 1, isKnownWords) +
                    getWordsWithGivenProgress(allWords, 2, 2, isKnownWords) +
                    getWordsWithGivenProgress(allWords, 2, 3, isKnownWords) +
                    getWordsWithGivenProgress(allWords, 2, 4, isKnownWords) +
                    getWordsWithGivenProgress(allWords, 1, 5, isKnownWords) +
                    getWordsWithGivenProgress(allWords, 1, 6, isKnownWords) +
                    getWordsWithGivenProgress(allWords, 1, 7, isKnownWords)

        var result = words.shuffled()
        // Example: with 2 words at progress 0 and 10 at progress 4, the quotas give 4 words and
        // the top-up appends the other 8 progress-4 words.
        if (result.size < HOW_MANY_WORDS_IN_LESSON) {
            // missing words are added grouped by progress, lowest progress first
            result = result + (0..MAX_WORD_PROGRESS).flatMap { wordProgress ->
                allWords.filter {
                    it.progress == wordProgress && it.isAlreadyKnown == isKnownWords && !result.contains(
                        it
                    )
                }
            }
        }
        // Cuts the list to at most HOW_MANY_WORDS_IN_LESSON and shuffles again, so the caller
        // never sees the top-up order.
        val finalWords = result.subList(0, if (result.size < HOW_MANY_WORDS_IN_LESSON) result.size else HOW_MANY_WORDS_IN_LESSON).shuffled()
        Log.e(TAG, "getWordsForLesson final: ${finalWords.map { it.infinitive + ": " + it.progress + (if (it.isAlreadyKnown) "T" else "F") }}")
        return finalWords
    }

    /**
     * Returns the first howManyWords words matching the progress and known flag, or all of them if
     * there are fewer.
     */
    private fun getWordsWithGivenProgress(
        allWords: List<Word>,
        howManyWords: Int,
        wordProgress: Int,
        isKnownWords: Boolean
    ) = allWords.filter { it.progress == wordProgress && it.isAlreadyKnown == isKnownWords }.let {
        if (it.isEmpty()) {
            listOf()
        } else {
            it.subList(0, if (it.size <= howManyWords) it.size else howManyWords)
        }
    }

    /**
     * Called after each answer with the card just answered; returns the next card, or null when
     * nothing is left to show. Only one branch runs per call, so the order of the branches sets
     * the order of the lesson phases.
     */
    fun chooseNextCard(previousAnswerResult: Answer, previousDataModel: LessonDataModel): LessonDataModel? {
        var newDataModel: LessonDataModel? = null
        previousCardType = previousDataModel.cardType

        when (previousAnswerResult) {
            Answer.WRONG -> {
                // A copy is stored because the WORD_DESCRIPTION branch below changes cardType on
                // previousDataModel itself; the copy keeps the type that was answered wrong.
                mistakeCards.add(previousDataModel.copy())
                howManyWrongAnswersInRow++
            }
            Answer.CORRECT -> {
                howManyWrongAnswersInRow = 0
            }
            else -> {}
        }

        Log.e(TAG, "chooseNextCard: allWords: ${data.words.map { it.infinitive + ": " + it.progress }}")
        Log.e(TAG, "chooseNextCard: mistakeCards: ${mistakeCards.map { it.word?.infinitive + " - " + it.cardType }}")
        Log.e(
            TAG,
            "chooseNextCard: previousAnswer: $previousAnswerResult, previousCardType: $previousCardType, progress: $progress, howManyCardsInLesson: $howManyCardsInLesson, howManyWrongAnswersInRow: $howManyWrongAnswersInRow"
        )
        FirebaseCrashlytics.getInstance().setCustomKey(
            "WordsLessonCardManager -> chooseNextCard",
            "previousAnswer: $previousAnswerResult, previousCardType: $previousCardType, progress: $progress, howManyCardsInLesson: $howManyCardsInLesson"
        )
        // Once the fix-mistakes card has been shown, the chain runs only while mistakes remain, so
        // an empty mistake list then yields null.
        if (mistakeCards.isNotEmpty() || !isFixMistakesInfoCardShown) {
            if (mistakeCards.isNotEmpty() && isFixMistakesInfoCardShown) {
                Log.e(TAG, "chooseNextCard: show PREVIOUS_MISTAKE card")
                // During replay this branch wins over the streak and description branches, so a
                // wrong replay is queued again and the next mistake follows at once.
                newDataModel = mistakeCards.removeFirstOrNull()
                if (newDataModel != null) {
                    // Replayed cards lose their sound variant when sound cards are unavailable.
                    if (!isSoundCardsAvailable) {
                        newDataModel.cardType = newDataModel.cardType.cardTypeWithoutSound
                    }
                }
            } else if (!isWrongAnswersStreakCardShown && howManyWrongAnswersInRow == HOW_MANY_WRONG_ANSWERS_TO_SHOW_WRONG_ANSWERS_STREAK_CARD) {
                Log.e(TAG, "chooseNextCard: show WRONG_ANSWERS_STREAK card")
                isWrongAnswersStreakCardShown = true
                newDataModel = LessonDataModel(null, null, null, WRONG_ANSWERS_STREAK)
            } else if (previousAnswerResult == Answer.WRONG && previousDataModel.cardType != WORDS_PAIR && previousDataModel.cardType != WORDS_PAIR_SOUND) {
                Log.e(TAG, "chooseNextCard: show WORD_DESCRIPTION after wrong answer")
                previousDataModel.cardType = WORD_DESCRIPTION
                newDataModel = previousDataModel
            } else if (progress < howManyEasyCards) {
                Log.e(TAG, "chooseNextCard: show EASY card")
                newDataModel = getRandomEasyCard()
            } else if (canShowHalfLessonCard && !isHalfLessonInfoCardShown && checkHalfLessonType(lesson?.wordsPartsFinished) != null) {
                Log.e(TAG, "chooseNextCard: show HALF_LESSON card")
                isHalfLessonInfoCardShown = true
                newDataModel = LessonDataModel(null, null, null, HALF_LESSON)
            } else if (!isPairCardShown) {
                Log.e(TAG, "chooseNextCard: show WORDS_PAIR")
                isPairCardShown = true
                newDataModel = LessonDataModel(null, null, null, WORDS_PAIR)
            } else if (progress < howManyCardsInLesson - 3) {
                Log.e(TAG, "chooseNextCard: show HARD card")
                newDataModel = getRandomHardCard()
            } else if (!isKeyboardInfoCardShown) {
                Log.e(TAG, "chooseNextCard: show KEYBOARD_CARD card")
                isKeyboardInfoCardShown = true
                newDataModel = LessonDataModel(null, null, null, KEYBOARD_CARD)
            } else if (progress < howManyCardsInLesson - 1) {
                Log.e(TAG, "chooseNextCard: show KEYBOARD card")
                newDataModel = getKeyboardCard()
            } else if (progress == howManyCardsInLesson - 1) {
                // The sound pair is used only when sound cards are available.
                if (isSoundCardsAvailable) {
                    Log.e(TAG, "chooseNextCard: show WORDS_PAIR_SOUND")
                    newDataModel = LessonDataModel(null, null, null, WORDS_PAIR_SOUND)
                } else {
                    Log.e(TAG, "chooseNextCard: show WORDS_PAIR")
                    newDataModel = LessonDataModel(null, null, null, WORDS_PAIR)
                }
            } else if (progress == howManyCardsInLesson && !isFixMistakesInfoCardShown && mistakeCards.isNotEmpty()) {
                Log.e(TAG, "chooseNextCard: show FIX_MISTAKES card")
                isFixMistakesInfoCardShown = true
                updateProgressBar(mistakeCards.size)
                newDataModel = LessonDataModel(null, null, null, FIX_MISTAKES)
            } else {
                Log.e(TAG, "chooseNextCard: ELSE -> null")
                newDataModel = null
            }
        }

        // Only cards with a word are recorded; info and pair cards have none.
        if (newDataModel?.word != null) {
            cardsHistory.add(Pair(newDataModel.word!!.infinitive, newDataModel.cardType))
        }
        Log.e(TAG, "chooseNextCard: result: ${newDataModel?.cardType} - ${newDataModel?.word?.infinitive}")
        FirebaseCrashlytics.getInstance().setCustomKey(
            "WordsLessonCardManager -> chooseNextCard result",
            "${newDataModel?.cardType} - ${newDataModel?.word?.infinitive}"
        )
        return newDataModel
    }

    /**
     * lesson must be non-null for NORMAL and REPEAT_ONE_LESSON, because it is dereferenced with !!
     * there.
     */
    override suspend fun getAllData() {
        val allWords = when (startLessonType) {
            StartLessonType.NORMAL -> {
                wordsRepository.getWordsFromLessonPart(
                    lesson!!.words,
                    lesson!!.wordsPartsFinished
                )
            }
            StartLessonType.REPEAT_ONE_LESSON -> wordsRepository.getWords(
                lesson!!.words
            )
            REPEAT_ALL_LESSONS -> getAllWordsFromStartedLessons(lessonsRepository, wordsRepository)
            REPEAT_ALL_FAVORITE_LESSONS -> getAllFavoriteWords()
        }
        val shuffled = allWords.shuffled()
        var words = shuffled
        // Repeat modes are capped: unknown words are chosen first, and known ones fill the gap up
        // to HOW_MANY_WORDS_IN_LESSON. A normal lesson keeps every word of its part.
        if (startLessonType != StartLessonType.NORMAL) {
            words = getWordsForLesson(shuffled, false)
            if (words.size < HOW_MANY_WORDS_IN_LESSON) {
                val knownWords = getWordsForLesson(shuffled, true)
                val allWords = words + knownWords
                words = allWords.subList(0, if (allWords.size < HOW_MANY_WORDS_IN_LESSON) allWords.size else HOW_MANY_WORDS_IN_LESSON).shuffled()
            }
        }
        // Unknown words come first and each group is in ascending progress, so index 0 is the
        // weakest unknown word; predefinedWordsOrder relies on this order.
        var sortedWords = words.filter { !it.isAlreadyKnown }.sortedBy { it.progress }
        sortedWords =
            sortedWords + words.filter { it.isAlreadyKnown }.sortedBy { it.progress }
        Log.e(TAG, "getAllData: ${sortedWords.map { it.infinitive + ": " + it.progress + " " + (if (it.isAlreadyKnown) "T" else "F") }}")
        data = LessonData(ALL)
        data.addWords(sortedWords)
        // Clearing both caches makes the next reads recompute from the new data.
        cardsInLessonCache = null
        halfLessonCardCache = null
    }

    override suspend fun prepareNewLesson() {
        super.prepareNewLesson()
        // Besides the base-class reset, the one-shot flags and the streak counter are cleared
        // here.
        isHalfLessonInfoCardShown = false
        isKeyboardInfoCardShown = false
        isPairCardShown = false
        isFixMistakesInfoCardShown = false
        isWrongAnswersStreakCardShown = false
        howManyWrongAnswersInRow = 0

        // coroutineScope returns only after both launched downloads finish; a failure in either
        // cancels the other and is rethrown here.
        coroutineScope {
            launch {
                getSounds(
                    context,
                    analytic,
                    getWordsToRead(),
                    preferences.getLanguageVariant()
                )
            }
            launch {
                downloadWordsIcons(context, analytic, data.iconUsedInLesson)
            }
        }
    }

    /**
     * Must be called before getAllData and chooseNextCard; the base init(context) runs first.
     */
    fun init(context: Context, lesson: Lesson?, startLessonType: StartLessonType, setupProgressBar: (Int) -> Unit) {
        init(context)
        this.lesson = lesson
        this.startLessonType = startLessonType
        this.updateProgressBar = setupProgressBar
    }

    companion object {
        private const val HOW_MANY_WRONG_ANSWERS_TO_SHOW_WRONG_ANSWERS_STREAK_CARD = 3

        private const val TAG = "WordsLessonCardManager"
    }
}
