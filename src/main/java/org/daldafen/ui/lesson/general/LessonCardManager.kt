/*
 * Holds the ordered card list for one lesson and hands the cards out one at a time, changing each
 * card's type when keyboard or sound cards are turned off. A subclass fills allCards in getAllData
 * after prepareNewLesson resets the counters, and callers then loop on isHaveMoreCards and
 * getNextCard. A shared cursor tracks how far ahead sound and image names have been requested.
 * getWhatToDownloadAtBeginningOfLesson requests a first batch, and downloadResourcesForNextCard
 * then requests one card per call. pickRandomCard picks a card type that has data, fits the
 * availability flags and avoids skipped types and their similar types.
 */
package org.daldafen.ui.lesson.general

import android.content.Context
import javax.inject.Inject
import org.daldafen.data.local.db.DatabaseHelper
import org.daldafen.data.local.db.info.GrammarSingleQuestionRepository
import org.daldafen.data.local.db.info.SentencesRepository
import org.daldafen.data.local.db.info.WordsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.WrongAnswerRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.LessonData
import org.daldafen.data.model.room.Sentence
import org.daldafen.data.model.types.HalfLessonCardType
import org.daldafen.data.model.types.SentenceType
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.utils.HOW_MANY_SOUND_CARDS_PREPARE_AT_BEGINNING_OF_LESSON
import org.daldafen.utils.HalfLessonInfo
import org.daldafen.utils.TestLineHelper
import org.daldafen.utils.analytics.AnalyticUtils

abstract class LessonCardManager {

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    @Inject
    lateinit var lessonsRepository: LessonsRepository

    @Inject
    lateinit var wrongAnswerRepository: WrongAnswerRepository

    @Inject
    lateinit var wordsRepository: WordsRepository

    @Inject
    lateinit var sentencesRepository: SentencesRepository

    @Inject
    lateinit var grammarSingleQuestionRepository: GrammarSingleQuestionRepository

    @Inject
    lateinit var firestoreHelper: FirestoreHelper

    @Inject
    lateinit var analytic: AnalyticUtils

    @Inject
    lateinit var preferences: MainPreferences

    /**
     * Set only through init or a subclass, and must be set before anything reads it.
     */
    lateinit var context: Context
        protected set

    lateinit var data: LessonData

    /**
     * Index of the next card whose resources have not been requested. Both download methods
     * advance it and prepareNewLesson sets it back to 0, so the batch download should run before
     * the per-card one, or the first cards are requested twice.
     */
    private var lastCardIdWithDownloadedResources = 0

    var halfLessonType: HalfLessonInfo? = null

    /**
     * Starts at -1 so that the first getNextCard moves it to index 0.
     */
    protected var cardNumber = -1
    var progress = 0
    var isShowHardCards = false
    var isSoundCardsAvailable = true
    var isKeyboardCardsAvailable = true

    /**
     * Types to avoid in pickRandomCard; each one is widened to its similar types through
     * getSimilarCardTypes.
     */
    var cardTypesToSkip = listOf<LessonCardType?>()
    var allCards = mutableListOf<LessonDataModel>()


    fun init(context: Context) {
        this.context = context
    }

    /**
     * With 5 cards this is true for cardNumber -1 to 3 and false at 4. An empty list gives -1 <
     * -1, which is false.
     */
    fun isHaveMoreCards() = cardNumber < allCards.size - 1

    /**
     * Advances before reading, so a call past the end throws IndexOutOfBoundsException. The type
     * change is written into the card object held in allCards, so it stays.
     */
    fun getNextCard(): LessonDataModel {
        cardNumber++
        return allCards[cardNumber].also { card ->
            if (!isKeyboardCardsAvailable)
                card.cardType = card.cardType.cardTypeWithoutKeyboard

            // Runs after the keyboard swap, so when both flags are off the sound-free variant is
            // taken of the already keyboard-free type.
            if (!isSoundCardsAvailable)
                card.cardType = card.cardType.cardTypeWithoutSound
        }

    }

    /**
     * Resets the counters and flags only; allCards and data are left as they are.
     */
    open suspend fun prepareNewLesson() {
        cardNumber = -1
        progress = 0
        isShowHardCards = false
        isSoundCardsAvailable = true
        isKeyboardCardsAvailable = true
        lastCardIdWithDownloadedResources = 0
    }

    abstract suspend fun getAllData()


    fun downloadResourcesForNextCard(
        getSound: (List<Pair<String, TextToReadType>>) -> Unit,
        getIcons: (List<String>) -> Unit
    ) {
        // Once the cursor reaches allCards.size, nothing is requested and neither callback is
        // called.
        if (lastCardIdWithDownloadedResources < allCards.size) {

            allCards.getOrNull(lastCardIdWithDownloadedResources)?.also { card ->
                val sounds = mutableListOf<Pair<String, TextToReadType>>().apply {
                    // Removes duplicates within this one card only, for example a word that
                    // appears twice in a sentence.
                    getSoundsInfoFromCard(card).forEach {
                        if (!contains(it))
                            add(it)
                    }
                }
                val images = getIconsNamesFromCard(card)

                // The cursor moves before the callbacks run, so a callback that throws does not
                // cause the same card to be requested again.
                lastCardIdWithDownloadedResources++

                getSound(sounds)
                getIcons(images)
            }
        }
    }

    /**
     * Collects the word's infinitive and the sentence's image name when present; the list is empty
     * for a card with neither.
     */
    private fun getIconsNamesFromCard(dataModel: LessonDataModel): MutableList<String> {
        return mutableListOf<String>().apply {
            dataModel.word?.also {
                add(it.infinitive)
            }

            dataModel.sentence?.also {
                it.imageName?.also {
                    add(it)
                }
            }
        }
    }

    /**
     * The word's infinitive is tagged WORD, and the sentence adds its sounds according to the card
     * type. No deduplication is done here.
     */
    fun getSoundsInfoFromCard(dataModel: LessonDataModel): MutableList<Pair<String, TextToReadType>> {

        return mutableListOf<Pair<String, TextToReadType>>().apply {
            dataModel.word?.also { word ->
                add(Pair(word.infinitive, TextToReadType.WORD))
            }

            dataModel.sentence?.also { sentence ->
                addAll(getSentenceSoundsToRead(sentence, dataModel.cardType))
            }
        }
    }

    /**
     * Returns two concatenated groups. The first holds all six sound-played word types if mainCard
     * is one of them. The second holds the language variants of the same exercise. For
     * WORDS_READING_4_SOUND_EN this gives six sound types plus three reading-4 types, with
     * WORDS_READING_4_SOUND_EN listed twice. Types not listed give an empty list.
     */
    private fun getSimilarCardTypes(mainCard: LessonCardType?): List<LessonCardType?> {

        // every card played by sound is similar to all other sound cards
        val similarStart: List<LessonCardType> = when(mainCard) {
            LessonCardType.WORDS_FROM_LETTERS_SOUND_EN,
            LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN,
            LessonCardType.WORDS_READING_4_SOUND_EN,
            LessonCardType.WORDS_SOUND_4_PL,
            LessonCardType.WORDS_READING_6_SOUND_EN,
            LessonCardType.WORDS_SOUND_6_PL ->
                listOf(
                    LessonCardType.WORDS_FROM_LETTERS_SOUND_EN,
                    LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN,
                    LessonCardType.WORDS_READING_4_SOUND_EN,
                    LessonCardType.WORDS_SOUND_4_PL,
                    LessonCardType.WORDS_READING_6_SOUND_EN,
                    LessonCardType.WORDS_SOUND_6_PL
                )

            else -> listOf()
        }

        val similarEnd: List<LessonCardType?> = when(mainCard) {
            LessonCardType.WORDS_FROM_LETTERS_PL,
            LessonCardType.WORDS_FROM_LETTERS_SOUND_EN ->
                listOf(
                    LessonCardType.WORDS_FROM_LETTERS_PL,
                    LessonCardType.WORDS_FROM_LETTERS_SOUND_EN
                )

            LessonCardType.WORDS_FROM_KEYBOARD_PL,
            LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN ->
                listOf(
                    LessonCardType.WORDS_FROM_KEYBOARD_PL,
                    LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN
                )

            LessonCardType.WORDS_READING_4_PL,
            LessonCardType.WORDS_READING_4_EN,
            LessonCardType.WORDS_READING_4_SOUND_EN ->
                listOf(
                    LessonCardType.WORDS_READING_4_PL,
                    LessonCardType.WORDS_READING_4_EN,
                    LessonCardType.WORDS_READING_4_SOUND_EN
                )

            LessonCardType.WORDS_READING_6_PL,
            LessonCardType.WORDS_READING_6_EN,
            LessonCardType.WORDS_READING_6_SOUND_EN ->
                listOf(
                    LessonCardType.WORDS_READING_6_PL,
                    LessonCardType.WORDS_READING_6_EN,
                    LessonCardType.WORDS_READING_6_SOUND_EN
                )

            LessonCardType.SENTENCES_FROM_WORDS_PL,
            LessonCardType.SENTENCES_FROM_WORDS_EN,
            LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN ->
                listOf(
                    LessonCardType.SENTENCES_FROM_WORDS_PL,
                    LessonCardType.SENTENCES_FROM_WORDS_EN,
                    LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN
                )

            LessonCardType.SENTENCES_FROM_KEYBOARD_PL,
            LessonCardType.SENTENCES_FROM_KEYBOARD_SOUND_EN ->
                listOf(
                    LessonCardType.SENTENCES_FROM_KEYBOARD_PL,
                    LessonCardType.SENTENCES_FROM_KEYBOARD_SOUND_EN
                )

            LessonCardType.SENTENCES_CHOOSE_SENTENCE_PL,
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_EN,
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_SOUND_EN ->
                listOf(
                    LessonCardType.SENTENCES_CHOOSE_SENTENCE_PL,
                    LessonCardType.SENTENCES_CHOOSE_SENTENCE_EN,
                    LessonCardType.SENTENCES_CHOOSE_SENTENCE_SOUND_EN
                )

            LessonCardType.SENTENCES_MISSING_WORD -> listOf(LessonCardType.SENTENCES_MISSING_WORD)
            LessonCardType.GRAMMAR -> listOf(LessonCardType.GRAMMAR)
            // A null entry in cardTypesToSkip maps to a list holding null.
            null -> listOf(null)

            else -> listOf()
        }

        return similarStart + similarEnd
    }

    /**
     * Keeps the given types that have data. If none are left, it takes every type with data except
     * WORD_DESCRIPTION and WORDS_PAIR. It then drops types that need a disabled keyboard or sound,
     * and drops skipped types together with their similar types. Example: given WORDS_READING_4_PL
     * and WORDS_FROM_LETTERS_PL while skipping WORDS_READING_4_EN, the similar set removes
     * WORDS_READING_4_PL and WORDS_FROM_LETTERS_PL is returned. It returns null when nothing
     * survives.
     */
    protected fun pickRandomCard(vararg cards: LessonCardType?) =
        cards.filterNotNull().filter {
            data.isDataAvailable(it)
        }.ifEmpty {
            data.getAnyCardsWithData().filter { it !in listOf(
                LessonCardType.WORD_DESCRIPTION, LessonCardType.WORDS_PAIR
            ) }
        }.filter {
            isKeyboardCardsAvailable || !it.isNeedsKeyboard
        }.filter {
            isSoundCardsAvailable || !it.isNeedsSound
        }.run {
            // fall back to skipping only the exact card types when similar ones leave nothing
            filter { it !in getCardsAndSimilarCardsToSkip() }
                .ifEmpty {
                    filter { it !in cardTypesToSkip }
                }
        }.randomOrNull()

    /**
     * The flattened list may hold duplicates; it is used only for membership checks.
     */
    private fun getCardsAndSimilarCardsToSkip() = mutableListOf<LessonCardType?>().apply {
        cardTypesToSkip.forEach {
            addAll(getSimilarCardTypes(it))
        }
    }

    /**
     * Parts 0, 1 and 2 map to the three info types. Any other value, or null, returns null and
     * leaves halfLessonType as it is.
     */
    fun checkHalfLessonType(part: Int?): HalfLessonInfo? {
        val type = when (part) {
            0 -> HalfLessonCardType.INFO
            1 -> HalfLessonCardType.INTERESTING_FACT
            2 -> HalfLessonCardType.QUOTATION
            else -> null
        } ?: return null

        // Example: a stored id of 3 asks for item 4. The preference is saved only when item 4
        // exists. Otherwise halfLessonType becomes null and the stored id stays at 3.
        val nextId = preferences.getHalfLessonInfoId(type) + 1
        halfLessonType = HalfLessonInfo.getInfoByTypeAndId(type, nextId)
        halfLessonType?.also {
            preferences.setHalfLessonInfoId(it.type, nextId)
        }

        return halfLessonType
    }

    fun getWhatToDownloadAtBeginningOfLesson(): Pair<MutableList<Pair<String, TextToReadType>>, MutableList<String>> {
        val sounds = mutableListOf<Pair<String, TextToReadType>>()
        val images = mutableListOf<String>()

        // The smaller of the card count and the constant, so subList never goes past the end.
        val cardsToDownload = if (allCards.size < HOW_MANY_SOUND_CARDS_PREPARE_AT_BEGINNING_OF_LESSON) allCards.size else HOW_MANY_SOUND_CARDS_PREPARE_AT_BEGINNING_OF_LESSON

        // Each card in the batch moves the cursor by one, so afterwards it stands just past the
        // batch if it started at 0. Duplicates are removed across the whole batch, not only within
        // one card.
        allCards.subList(0, cardsToDownload).forEach { card ->
            lastCardIdWithDownloadedResources++

            getSoundsInfoFromCard(card).forEach {
                if (!sounds.contains(it))
                    sounds.add(it)
            }

            getIconsNamesFromCard(card).forEach {
                if (!images.contains(it))
                    images.add(it)
            }
        }

        return Pair(sounds, images)
    }

    /**
     * Word sounds are added only for SENTENCES_FROM_WORDS_PL and SENTENCES_FROM_WORDS_SOUND_EN,
     * not for SENTENCES_FROM_WORDS_EN. Each word is tagged WORD_USED_IN_SENTENCE and comes before
     * the sentence sounds.
     */
    protected fun getSentenceSoundsToRead(sentence: Sentence, cardType: LessonCardType): MutableList<Pair<String, TextToReadType>> {
        return mutableListOf<Pair<String, TextToReadType>>().apply {
            if (cardType in listOf(LessonCardType.SENTENCES_FROM_WORDS_PL, LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN))
                sentence.sentenceWords.forEach {
                    add(Pair(it, TextToReadType.WORD_USED_IN_SENTENCE))
                }
            getSentencesSoundsFileNames(sentence).forEach {
                add(Pair(it, TextToReadType.SENTENCE))
            }
        }
    }

    /**
     * Every word in data, deduplicated by infinitive and kept in order of first appearance.
     */
    fun getWordsToRead(): MutableList<Pair<String, TextToReadType>> {
        return mutableListOf<Pair<String, TextToReadType>>().apply {
            data.words.forEach {
                val sound = Pair(it.infinitive, TextToReadType.WORD)
                if (!contains(sound))
                    add(sound)
            }
        }
    }


    companion object {
        private const val TAG = "LessonHelper"
    }

    /**
     * Keyboard and from-words sentences give en1. Choose-sentence gives whichever of en1 to en3
     * are not null. Missing-word gives the two strings built by TestLineHelper from en1. Any other
     * sentence type gives an empty list.
     */
    private fun getSentencesSoundsFileNames(sentence: Sentence): MutableList<String> {
        return mutableListOf<String>().apply {
            when (sentence.sentenceType) {
                SentenceType.FROM_KEYBOARD -> add(sentence.en1)
                SentenceType.FROM_WORDS -> add(sentence.en1)
                SentenceType.CHOOSE_SENTENCE -> listOf(sentence.en1, sentence.en2, sentence.en3).forEach {
                    it?.also {
                        add(it)
                    }
                }
                SentenceType.MISSING_WORD -> TestLineHelper(sentence.en1).run {
                    add(sentenceToSpeak)
                    add(correctSentence)
                }
                else -> {}
            }
        }
    }
}
