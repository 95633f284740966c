/*
 * Builds semester-test cards by pooling sentences and words from every lesson code into one
 * LessonData, then drawing random card types so that each pick passes the previous card's type to
 * cardTypesToSkip. init must run first because semester and lessonsCodes are lateinit.
 * prepareNewLesson seeds up to three starting cards and downloads their sounds and the lesson
 * icons in parallel. nextCard appends a fresh random card and reports its sounds through a
 * callback. getCurrentCardFromBeginningCards skips cards needing a keyboard or sound that is
 * unavailable.
 */
package org.daldafen.ui.lesson.general.semesterTest

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.Pair
import org.daldafen.data.model.LessonData
import org.daldafen.data.model.room.SemesterTest
import org.daldafen.data.model.types.LessonSentencesLevel
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.lesson.general.LessonCardManager
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonDataModel
import org.daldafen.utils.downloadWordsIcons
import org.daldafen.utils.getSounds

class SemesterTestCardManager @Inject constructor() : LessonCardManager() {

    companion object {
        private const val TAG = "SemesterTestCardManager"
    }

    private lateinit var semester: SemesterTest
    private lateinit var lessonsCodes: List<String>

    private val beginningCards = mutableListOf<LessonDataModel>()

    fun init(context: Context, semester: SemesterTest, lessonsCodes: List<String>) {
        super.init(context)
        this.semester = semester
        this.lessonsCodes = lessonsCodes
    }

    private fun chooseCardType(previousCardType: LessonCardType?): LessonCardType? {
        // The previous type is stored before picking. The outer pickRandomCard then chooses among
        // one pick from each of three groups: choose-sentence, sentence-from-words and
        // keyboard-word types.
        cardTypesToSkip = listOf(previousCardType)
        return pickRandomCard(
            pickRandomCard(
                LessonCardType.SENTENCES_CHOOSE_SENTENCE_PL,
                LessonCardType.SENTENCES_CHOOSE_SENTENCE_EN,
                LessonCardType.SENTENCES_CHOOSE_SENTENCE_SOUND_EN
            ),
            pickRandomCard(
                LessonCardType.SENTENCES_FROM_WORDS_PL,
                LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN
            ),
            pickRandomCard(
                LessonCardType.WORDS_FROM_KEYBOARD_PL,
                LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN
            )
        )
    }

    override suspend fun getAllData() {
        data = LessonData(LessonSentencesLevel.ALL)
        lessonsCodes.forEach { lessonCode ->
            data.addSentences(sentencesRepository.getLessonSentencesByLessonCode(lessonCode))
            val lesson = lessonsRepository.getLessonByLessonCode(lessonCode)
            // The !! throws a NullPointerException if a lesson code has no matching lesson, which
            // aborts the whole data load.
            data.addWordsAndShuffle(wordsRepository.getWords(lesson!!.words))
        }
    }

    /**
     * Returns null when chooseCardType returns null; otherwise it returns whatever
     * getNextDataByType yields for that type.
     */
    private fun getRandomLessonDataModel(previousCardType: LessonDataModel?): LessonDataModel? =
        chooseCardType(previousCardType?.cardType)?.let { data.getNextDataByType(it) }

    /**
     * Merges sound entries from all cards, keeping first-seen order and dropping duplicates. For
     * example, two cards sharing one sentence contribute that pair only once.
     */
    fun getSoundsFromBeginningList(): List<Pair<String, TextToReadType>> {
        val sounds = mutableListOf<Pair<String, TextToReadType>>()
        beginningCards.forEach {
            getSoundsInfoFromCard(it).forEach { sound ->
                if (!sounds.contains(sound)) {
                    sounds.add(sound)
                }
            }
        }
        return sounds
    }

    override suspend fun prepareNewLesson() {
        super.prepareNewLesson()
        // Clearing first keeps cards from an earlier lesson from leaking into the new start list
        // and its sound download.
        beginningCards.clear()

        prepareBeginningCards()
        // coroutineScope waits for both launched downloads, so this function returns only after
        // sounds and icons are both done.
        coroutineScope {
            // Download lessons needed sounds
            launch {
                getSounds(
                    context = context,
                    analyticUtils = analytic,
                    wordsToPlayAudio = getSoundsFromBeginningList(),
                    languageVariant = preferences.languageVariant
                )
            }
            // Download lessons needed icons
            launch {
                downloadWordsIcons(
                    context = context,
                    analyticUtils = analytic,
                    words = data.iconUsedInLesson
                )
            }
        }
    }

    private fun prepareBeginningCards() {
        // Makes three attempts, each chaining from the current last card. Null results and
        // duplicates are dropped, so the list may end up with fewer than three cards, even zero.
        for (x in 0..2) {
            getRandomLessonDataModel(beginningCards.lastOrNull())?.let {
                if (!beginningCards.contains(it))
                    beginningCards.add(it)
            }
        }
    }

    private fun prepareNextCard(): List<Pair<String, TextToReadType>>? {
        // last() throws NoSuchElementException when beginningCards is empty. Unlike the seeding
        // loop, no duplicate check is made here.
        getRandomLessonDataModel(beginningCards.last())?.let {
            beginningCards.add(it)
            return getSoundsInfoFromCard(it)
        }
        return null
    }

    fun nextCard(getSound: (List<Pair<String, TextToReadType>>) -> Unit) {
        prepareNextCard()?.let {
            getSound(it)
        }
        // cardNumber only advances onto an existing card. With size 3 and cardNumber 2, a new card
        // makes size 4 and cardNumber 3. If no card is added, cardNumber stays at 2.
        if (cardNumber + 1 < beginningCards.size) {
            cardNumber++
        }
    }

    fun getCurrentCardFromBeginningCards(getSound: (List<Pair<String, TextToReadType>>) -> Unit): LessonDataModel {
        val cardType = beginningCards[cardNumber].cardType
        // Recurses through nextCard until the card at cardNumber needs no unavailable keyboard or
        // sound.
        if ((!isKeyboardCardsAvailable && cardType.isNeedsKeyboard) ||
            (!isSoundCardsAvailable && cardType.isNeedsSound)
        ) {
            nextCard(getSound)
            return getCurrentCardFromBeginningCards(getSound)
        }
        return beginningCards[cardNumber]
    }
}
