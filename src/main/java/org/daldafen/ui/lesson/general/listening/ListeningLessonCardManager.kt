/*
 * Builds and hands out the card sequence for a listening lesson, drawing words and sentences from
 * one lesson or from every started lesson. getAllData fills data, prepareNewLesson seeds up to
 * three beginning cards and fetches their sounds and word icons at the same time, and nextCard
 * then appends one new card per step while moving cardNumber forward.
 * getCurrentCardFromBeginningCards reads beginningCards at cardNumber, so the list and the counter
 * are shared state that only grow forward during a lesson. The three-argument init must run before
 * getAllData, because getAllData reads both lateinit fields.
 */
package org.daldafen.ui.lesson.general.listening

import android.content.Context
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import org.daldafen.data.model.LessonData
import org.daldafen.data.model.types.LessonSentencesLevel
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.lesson.general.LessonCardManager
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonDataModel
import org.daldafen.ui.lesson.general.StartLessonType
import org.daldafen.utils.downloadWordsIcons
import org.daldafen.utils.getAllSentencesFromStartedLessons
import org.daldafen.utils.getAllWordsFromStartedLessons
import org.daldafen.utils.getSounds

class ListeningLessonCardManager @Inject constructor() : LessonCardManager() {

    private lateinit var lessonCode: String
    private lateinit var startLessonType: StartLessonType
    /**
     * Cards built so far in this lesson, in order; cardNumber indexes into it.
     */
    private val beginningCards = arrayListOf<LessonDataModel>()

    private fun chooseCardType(previousCardType: LessonCardType?): LessonCardType? {
        // The previous card's type is stored in cardTypesToSkip before the random pick is made.
        cardTypesToSkip = listOf(previousCardType)
        // Hard mode draws from six-option, keyboard and keyboard-sentence cards; otherwise from
        // four-option, letter, choose-sentence and word-building cards.
        return if (isShowHardCards) {
            pickRandomCard(
                LessonCardType.WORDS_SOUND_6_PL,
                LessonCardType.WORDS_READING_6_SOUND_EN,
                LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN,
                LessonCardType.SENTENCES_FROM_KEYBOARD_SOUND_EN,
            )
        } else {
            pickRandomCard(
                LessonCardType.WORDS_SOUND_4_PL,
                LessonCardType.WORDS_READING_4_SOUND_EN,
                LessonCardType.WORDS_FROM_LETTERS_SOUND_EN,
                LessonCardType.SENTENCES_CHOOSE_SENTENCE_SOUND_EN,
                LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN,
            )
        }
    }

    /**
     * Null when no card type is chosen or when data has no further item of that type.
     */
    private fun getRandomLessonDataModel(previousCardType: LessonDataModel?): LessonDataModel? =
        let { lcc ->
            lcc.chooseCardType(previousCardType?.cardType)?.let {
                lcc.data.getNextDataByType(it)
            }
        }

    /**
     * Collects every card's sound entries with duplicates removed, keeping the order in which each
     * pair first appears.
     */
    internal fun getSoundsFromBeginningList(): List<Pair<String, TextToReadType>> =
        arrayListOf<Pair<String, TextToReadType>>().let { l ->
            beginningCards.forEach {
                getSoundsInfoFromCard(it).forEach { pair ->
                    if (!l.contains(pair)) {
                        l.add(pair)
                    }
                }
            }
            l
        }

    private fun prepareBeginningCards() {
        // Three attempts, each using the current last card as the previous one; null or duplicate
        // results are dropped, so the list can end with 0 to 3 cards.
        repeat(3) {
            val first = if (beginningCards.isEmpty()) null else beginningCards.last()
            val newCard = getRandomLessonDataModel(first)
            if (!beginningCards.contains(newCard) && newCard != null) {
                beginningCards.add(newCard)
            }
        }
    }

    /**
     * Needs at least one card already in beginningCards; the new card is appended and its sound
     * entries returned, or null if no card was made.
     */
    private fun prepareNextCard(): List<Pair<String, TextToReadType>>? =
        let {
            getRandomLessonDataModel(beginningCards[beginningCards.size - 1])?.let { newCard ->
                beginningCards.add(newCard)
                getSoundsInfoFromCard(newCard)
            }
        }

    override suspend fun getAllData() {
        data = LessonData(LessonSentencesLevel.ALL)
        // A repeat of all lessons draws from every started lesson, and lessonCode is not read.
        if (startLessonType == StartLessonType.REPEAT_ALL_LESSONS) {
            data.addSentences(getAllSentencesFromStartedLessons(lessonsRepository, sentencesRepository))
        } else {
            data.addSentences(sentencesRepository.getLessonSentencesByLessonCode(lessonCode))
        }

        if (startLessonType == StartLessonType.REPEAT_ALL_LESSONS) {
            data.addWordsAndShuffle(getAllWordsFromStartedLessons(lessonsRepository, wordsRepository))
        } else {
            // The lesson must exist for lessonCode, or the !! throws.
            lessonsRepository.getLessonByLessonCode(lessonCode)!!.words.let {
                data.addWordsAndShuffle(wordsRepository.getWords(it))
            }
        }
    }

    // Skips cards that need a keyboard or sound when those are not available.
    fun getCurrentCardFromBeginningCards(getSound: (List<Pair<String, TextToReadType>>) -> Unit): LessonDataModel =
        let {
            // Because && binds tighter than ||, the card is skipped when it needs a keyboard that
            // is unavailable, or when it needs sound that is unavailable. A skip appends a card,
            // advances the counter, and checks again.
            beginningCards[cardNumber].cardType.let {
                if (!isKeyboardCardsAvailable &&
                    it.isNeedsKeyboard ||
                    !isSoundCardsAvailable &&
                    it.isNeedsSound
                ) {
                    nextCard(getSound)
                    getCurrentCardFromBeginningCards(getSound)
                } else {
                    beginningCards[cardNumber]
                }
            }
        }

    fun init(context: Context, lessonCode: String, startLessonType: StartLessonType) {
        // Both fields are set before the base init, and getAllData reads them; reading either
        // unset throws UninitializedPropertyAccessException.
        this.lessonCode = lessonCode
        this.startLessonType = startLessonType
        init(context)
    }

    fun nextCard(getSound: (List<Pair<String, TextToReadType>>) -> Unit) {
        // The counter moves on only when a card exists at the next position; getSound is called
        // only for a new card.
        prepareNextCard()?.let {
            getSound(it)
        }
        // Example: with three cards and cardNumber 0, a new fourth card is appended, then
        // cardNumber becomes 1; if no card is made, the counter moves only while cards remain
        // ahead of it.
        if (cardNumber + 1 < beginningCards.size) {
            cardNumber++
        }
    }

    override suspend fun prepareNewLesson() {
        super.prepareNewLesson()
        // The card list is rebuilt from scratch after the base reset, so cards from a previous
        // lesson are not reused.
        beginningCards.clear()
        prepareBeginningCards()
        // coroutineScope returns only after both launches finish, so the sound fetch and the icon
        // download run at the same time but are both done when prepareNewLesson returns.
        coroutineScope {
            launch {
                getSounds(
                    context,
                    analytic,
                    getSoundsFromBeginningList(),
                    preferences.getLanguageVariant()
                )
            }
            launch {
                downloadWordsIcons(context, analytic, data.iconUsedInLesson)
            }
        }
    }

    companion object {
        private const val TAG = "ListeningLessonCardManager"
    }
}
