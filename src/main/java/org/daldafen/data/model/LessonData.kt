package org.daldafen.data.model

import org.daldafen.data.model.room.Sentence
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.LessonSentencesLevel
import org.daldafen.data.model.types.SentenceType
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonDataModel

/**
 * The words and sentences one lesson draws its cards from. Words are handed out in turn and start
 * over once all were used; each sentence is handed out once. [sentencesLevel] keeps, for every
 * sentence type, the shorter half (EASY), the longer half (HARD) or all sentences (ALL).
 */
class LessonData(private val sentencesLevel: LessonSentencesLevel) {

    private val _words = mutableListOf<Word>()
    private var nextWordIndex = 0

    private val missingWords = mutableListOf<Sentence>()
    private val chooseSentences = mutableListOf<Sentence>()
    private val _fromWords = mutableListOf<Sentence>()
    private val _fromKeyboards = mutableListOf<Sentence>()

    val words: List<Word>
        get() = _words

    val fromWords: List<Sentence>
        get() = _fromWords

    val fromKeyboards: List<Sentence>
        get() = _fromKeyboards

    /**
     * Words the user marked as already known.
     */
    val howManyKnowWords: Int
        get() = _words.count { it.isAlreadyKnown }

    /**
     * Names of the icons the lesson shows: its words and the images of its sentences.
     */
    val iconUsedInLesson: List<String>
        @JvmName("iconsUsedInLesson") get() = (_words.map { it.infinitive } +
                (missingWords + chooseSentences + _fromWords + _fromKeyboards).mapNotNull { it.imageName })
            .distinct()

    fun getIconUsedInLesson(): List<String> = iconUsedInLesson

    fun addWords(words: List<Word>) {
        _words.addAll(words)
    }

    fun addWordsAndShuffle(words: List<Word>) {
        _words.addAll(words)
        _words.shuffle()
    }

    fun addSentences(sentences: List<Sentence>) {
        SentenceType.entries.forEach { type ->
            val ofType = sentences.filter { it.sentenceType == type }
            listFor(type).addAll(ofLevel(ofType).shuffled())
        }
    }

    /**
     * Whether a card of this type can still get data.
     */
    fun isDataAvailable(type: LessonCardType): Boolean = when (val kind = kindOf(type)) {
        null -> false
        Kind.WORD -> _words.isNotEmpty()
        is Kind.SENTENCE -> listFor(kind.type).isNotEmpty()
    }

    /**
     * Every card type that can still get data.
     */
    fun getAnyCardsWithData(): List<LessonCardType> = LessonCardType.entries.filter { isDataAvailable(it) }

    /**
     * Data for one card of this type, or null when none is left.
     */
    fun getNextDataByType(type: LessonCardType): LessonDataModel? = when (val kind = kindOf(type)) {
        null -> null
        Kind.WORD -> {
            if (_words.isEmpty()) null
            else {
                if (nextWordIndex >= _words.size) nextWordIndex = 0
                LessonDataModel(_words[nextWordIndex++], null, null, type)
            }
        }
        is Kind.SENTENCE -> listFor(kind.type).removeFirstOrNull()?.let {
            LessonDataModel(null, null, it, type)
        }
    }

    private fun ofLevel(sentences: List<Sentence>): List<Sentence> {
        val byLength = sentences.sortedBy { it.sentenceWords.size }
        val half = (byLength.size + 1) / 2
        return when (sentencesLevel) {
            LessonSentencesLevel.EASY -> byLength.take(half)
            LessonSentencesLevel.HARD -> byLength.drop(byLength.size - half)
            LessonSentencesLevel.ALL -> byLength
        }
    }

    private fun listFor(type: SentenceType): MutableList<Sentence> = when (type) {
        SentenceType.MISSING_WORD -> missingWords
        SentenceType.CHOOSE_SENTENCE -> chooseSentences
        SentenceType.FROM_WORDS -> _fromWords
        SentenceType.FROM_KEYBOARD -> _fromKeyboards
    }

    private sealed class Kind {
        object WORD : Kind()
        class SENTENCE(val type: SentenceType) : Kind()
    }

    /**
     * Word cards are named WORD..., sentence cards SENTENCES_<sentence type>...; other cards
     * (welcome, loading, grammar ...) take no data from here.
     */
    private fun kindOf(type: LessonCardType): Kind? = when {
        type.name.startsWith("WORD") -> Kind.WORD
        type.name.startsWith("SENTENCES_CHOOSE_SENTENCE") -> Kind.SENTENCE(SentenceType.CHOOSE_SENTENCE)
        type.name.startsWith("SENTENCES_FROM_WORDS") -> Kind.SENTENCE(SentenceType.FROM_WORDS)
        type.name.startsWith("SENTENCES_FROM_KEYBOARD") -> Kind.SENTENCE(SentenceType.FROM_KEYBOARD)
        type.name.startsWith("SENTENCES_MISSING_WORD") -> Kind.SENTENCE(SentenceType.MISSING_WORD)
        else -> null
    }
}
