package org.daldafen.data.model

import org.daldafen.data.model.room.Sentence
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.LessonSentencesLevel
import org.daldafen.data.model.types.SentenceType
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonDataModel

/**
 * The words and sentences a lesson's cards are made from. getNextDataByType hands out the words in
 * turn, starting again from the first once all were dealt (a game plays more rounds than a lesson
 * has words), and each sentence once per card kind, so it returns null when that kind has nothing
 * left.
 *
 * lessonSentencesLevel picks the sentences kept from each kind: EASY the first half (in lesson
 * order), HARD the second half, ALL every one.
 */
class LessonData(private val lessonSentencesLevel: LessonSentencesLevel) {

    val words = mutableListOf<Word>()

    val chooseSentences = mutableListOf<Sentence>()
    val missingWords = mutableListOf<Sentence>()
    val fromWords = mutableListOf<Sentence>()
    val fromKeyboards = mutableListOf<Sentence>()

    private var nextWordIndex = 0
    private val nextSentenceIndex = mutableMapOf<SentenceType, Int>()

    /** Words already marked as known by the user. */
    val howManyKnowWords: Int
        get() = words.count { it.isAlreadyKnown }

    /** Names of the icons the lesson shows: the words' infinitives and the sentences' images. */
    val iconUsedInLesson: List<String>
        get() = (words.map { it.infinitive } +
                (chooseSentences + missingWords + fromWords + fromKeyboards).mapNotNull { it.imageName })
            .distinct()

    fun addWords(list: List<Word>) {
        words.addAll(list)
    }

    fun addWordsAndShuffle(list: List<Word>) {
        words.addAll(list)
        words.shuffle()
    }

    fun addSentences(list: List<Sentence>) {
        list.groupBy { it.sentenceType }.forEach { (type, sentences) ->
            val sorted = sentences.sortedBy { it.id }
            val half = (sorted.size + 1) / 2
            val chosen = when (lessonSentencesLevel) {
                LessonSentencesLevel.EASY -> sorted.take(half)
                LessonSentencesLevel.HARD -> sorted.drop(half).ifEmpty { sorted }
                LessonSentencesLevel.ALL -> sorted
            }
            sentencesOf(type)?.addAll(chosen.shuffled())
        }
    }

    /** Whether a card of this type can still get data. */
    fun isDataAvailable(cardType: LessonCardType): Boolean {
        if (cardType.isWordCard()) return words.isNotEmpty()
        val type = cardType.sentenceType() ?: return false
        return (nextSentenceIndex[type] ?: 0) < (sentencesOf(type)?.size ?: 0)
    }

    /** Every question card type that can still get data. */
    fun getAnyCardsWithData(): List<LessonCardType> =
        LessonCardType.entries.filter { !it.isInfoCard && isDataAvailable(it) }

    /**
     * The next word, or the next unused sentence, for a card of this type, or null when none is
     * left (or the type takes no word or sentence).
     */
    fun getNextDataByType(cardType: LessonCardType): LessonDataModel? {
        if (!isDataAvailable(cardType)) return null
        if (cardType.isWordCard()) {
            return LessonDataModel(words[nextWordIndex++ % words.size], null, null, cardType)
        }
        val type = cardType.sentenceType() ?: return null
        val index = nextSentenceIndex[type] ?: 0
        nextSentenceIndex[type] = index + 1
        return LessonDataModel(null, null, sentencesOf(type)!![index], cardType)
    }

    private fun sentencesOf(type: SentenceType): MutableList<Sentence>? = when (type) {
        SentenceType.CHOOSE_SENTENCE -> chooseSentences
        SentenceType.MISSING_WORD -> missingWords
        SentenceType.FROM_WORDS -> fromWords
        SentenceType.FROM_KEYBOARD -> fromKeyboards
    }

    private fun LessonCardType.isWordCard() = when (this) {
        LessonCardType.WORD_DESCRIPTION,
        LessonCardType.WORDS_PAIR,
        LessonCardType.WORDS_PAIR_SOUND,
        LessonCardType.WORDS_FROM_LETTERS_PL,
        LessonCardType.WORDS_FROM_LETTERS_SOUND_EN,
        LessonCardType.WORDS_FROM_KEYBOARD_PL,
        LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN,
        LessonCardType.WORDS_READING_4_PL,
        LessonCardType.WORDS_READING_4_EN,
        LessonCardType.WORDS_READING_4_SOUND_EN,
        LessonCardType.WORDS_SOUND_4_PL,
        LessonCardType.WORDS_READING_6_PL,
        LessonCardType.WORDS_READING_6_EN,
        LessonCardType.WORDS_READING_6_SOUND_EN,
        LessonCardType.WORDS_SOUND_6_PL -> true
        else -> false
    }

    private fun LessonCardType.sentenceType(): SentenceType? = when (this) {
        LessonCardType.SENTENCES_CHOOSE_SENTENCE_PL,
        LessonCardType.SENTENCES_CHOOSE_SENTENCE_EN,
        LessonCardType.SENTENCES_CHOOSE_SENTENCE_SOUND_EN -> SentenceType.CHOOSE_SENTENCE
        LessonCardType.SENTENCES_MISSING_WORD -> SentenceType.MISSING_WORD
        LessonCardType.SENTENCES_FROM_WORDS_PL,
        LessonCardType.SENTENCES_FROM_WORDS_EN,
        LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN -> SentenceType.FROM_WORDS
        LessonCardType.SENTENCES_FROM_KEYBOARD_PL,
        LessonCardType.SENTENCES_FROM_KEYBOARD_SOUND_EN -> SentenceType.FROM_KEYBOARD
        else -> null
    }
}
