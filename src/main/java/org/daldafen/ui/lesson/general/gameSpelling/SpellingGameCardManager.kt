/*
 * Loads the word pool for the chosen game type into LessonData, then serves spelling cards from a
 * list that grows one card at a time. The caller must run init first, since the game type, level
 * and lesson codes it stores are read by getAllData and card selection. prepareNewLesson clears
 * the list, seeds up to three cards and, in parallel, downloads their sounds and the lesson's word
 * icons. Each nextCard call advances cardNumber and appends one more card, passing that card's
 * sounds to the caller.
 */
package org.daldafen.ui.lesson.general.gameSpelling

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.daldafen.data.model.LessonData
import org.daldafen.data.model.types.LessonSentencesLevel
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.game.GameType
import org.daldafen.ui.lesson.general.LessonCardManager
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonDataModel
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.downloadWordsIcons
import org.daldafen.utils.getAllFavouriteWords
import org.daldafen.utils.getAllWordsFromStartedLessons
import org.daldafen.utils.getSounds
import org.daldafen.utils.getWordsByLessonIds

class SpellingGameCardManager @Inject constructor() : LessonCardManager() {

    private val beginningCards = ArrayList<LessonDataModel>()

    private var lessonsCodes: List<String> = listOf()

    private lateinit var lessonType: LessonType

    private lateinit var gameType: GameType

    private lateinit var gameLevel: GameLevel

    /**
     * The previous card type is stored in cardTypesToSkip, but the choice depends only on
     * gameLevel: HARD gives keyboard cards, and every other level gives letter cards.
     */
    private fun chooseCardType(previousCardType: LessonCardType?): LessonCardType {
        cardTypesToSkip = listOf(previousCardType)
        return if (gameLevel == GameLevel.HARD) {
            LessonCardType.WORDS_FROM_KEYBOARD_PL
        } else {
            LessonCardType.WORDS_FROM_LETTERS_PL
        }
    }

    private fun getRandomLessonDataModel(previousCardType: LessonDataModel?): LessonDataModel?{
        val type = chooseCardType(previousCardType?.cardType)
        return data.getNextDataByType(type)
    }

    /**
     * Gathers the sounds of every seeded card and drops repeats by Pair equality, keeping the
     * order in which each sound is first seen.
     */
    internal fun getSoundsFromBeginningList(): List<Pair<String, TextToReadType>> {
        val list = arrayListOf<Pair<String, TextToReadType>>()
        for (card in beginningCards) {
            val itemSounds = getSoundsInfoFromCard(card)
            for (sound in itemSounds) {
                if (!list.contains(sound)) {
                    list.add(sound)
                }
            }
        }
        return list
    }

    /**
     * Makes three attempts, each passing the last added card as the previous one. A null result or
     * a card already in the list is skipped, so the list can end up with fewer than three cards,
     * or none.
     */
    private fun prepareBeginningCards(){
        for (i in 0..2) {
            val nextCard = getRandomLessonDataModel(if (beginningCards.isEmpty()) {
                null
            } else {
                beginningCards[beginningCards.lastIndex]
            })
            if (nextCard != null && !beginningCards.contains(nextCard)) {
                beginningCards.add(nextCard)
            }
        }
    }

    //return sounds for download, return null if no cards exists anymore
    private fun prepareNextCard(): List<Pair<String, TextToReadType>>? {
        // The list must not be empty: on an empty list lastIndex is -1 and the lookup throws.
        val newRandom = getRandomLessonDataModel(beginningCards[beginningCards.lastIndex])
        if (newRandom != null){
            beginningCards.add(newRandom)
            return getSoundsInfoFromCard(newRandom)
        }
        return null
    }

    override suspend fun getAllData() {
        data = LessonData(LessonSentencesLevel.ALL)

        val lessons = when (gameType) {
            GameType.LESSON -> {
                // Expects at least one lesson code; the !! throws if no lesson matches the first
                // code.
                val lesson = lessonsRepository.getLessonByLessonCode(lessonsCodes[0])!!
                // A partly finished lesson uses only the words from finished parts. For example, 2
                // of 5 parts gives those two parts' words, while 0 or 5 of 5 gives all words.
                if (lesson.wordsPartsFinished > 0 && lesson.wordsPartsFinished < lesson.howManyWordPartsInLesson) {
                    wordsRepository.getWordsFromFinishedLessonParts(lesson.words, lesson.wordsPartsFinished)
                } else {
                    wordsRepository.getWords(lesson.words)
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
        data.addWordsAndShuffle(lessons)
    }

    override suspend fun prepareNewLesson(){
        super.prepareNewLesson() // in this case shuffle method is in getAllData method
        beginningCards.clear()
        prepareBeginningCards()
        // coroutineScope makes prepareNewLesson return only after both downloads have finished.
        coroutineScope {
            launch {
                getSounds(context, analytic, getSoundsFromBeginningList(), preferences.getLanguageVariant())
            }
            launch {
                downloadWordsIcons(context, analytic, data.iconUsedInLesson)
            }
        }
    }

    fun init(
        context: Context,
        lessonType: LessonType,
        gameLevel: GameLevel,
        gameType: GameType,
        lessonsCodes: List<String>
    ) {
        this.lessonsCodes = lessonsCodes
        this.gameLevel = gameLevel
        this.lessonType = lessonType
        this.gameType = gameType
        // Hands the context to the base class's init after the game settings are set.
        this.init(context)
    }

    fun getCurrentCardFromBeginningCards(getSound: (sounds: List<Pair<String, TextToReadType>>) -> Unit): LessonDataModel {
        val cardType = beginningCards[cardNumber].cardType
        // If the device lacks the keyboard or sound this card type needs, the method advances to
        // the next card and checks it the same way.
        if ((!isKeyboardCardsAvailable && cardType.isNeedsKeyboard) || (!isSoundCardsAvailable && cardType.isNeedsSound)) {
            nextCard(getSound)
            return getCurrentCardFromBeginningCards(getSound)
        }
        return beginningCards[cardNumber]
    }

    fun nextCard(getSound: (sounds: List<Pair<String, TextToReadType>>) -> Unit) {
        // The counter is raised before a card is appended. The new card's sounds go to getSound so
        // they can be fetched ahead of time, and getSound is not called when no card remains.
        cardNumber++
        val nextSounds = prepareNextCard()
        if(nextSounds != null) {
            getSound(nextSounds)
        }
    }

    companion object {
        private const val TAG = "SpellingGameCardManager"
    }
}
