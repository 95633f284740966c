/*
 * Stores one lesson as a Room row in "lessons" and as a Parcelable, holding a status and a
 * finished-part counter for each of four parts (words, sentences, listening, writing), per-game
 * easy and hard counters, a flashcard counter, and the lesson's word list packed into one string.
 * Callers change the counters and then call updateLessonStatus, which moves part statuses forward
 * once thresholds are met. sync merges two copies without losing progress, while copyProgress
 * overwrites it and cleanupProgress resets it. The words, addWord and removeWord members read and
 * write the packed word string through WORDS_SEPARATOR, and fixWordsSeparator migrates strings
 * still joined by commas. The naming methods look up a lesson number in MainPreferences and fill
 * string resources with it.
 */
package org.daldafen.data.model.room

import android.content.Context
import android.os.Parcelable
import android.util.Log
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.firebase.firestore.Exclude
import com.draritro.english_words.R
import kotlinx.parcelize.Parcelize
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.types.LessonName
import org.daldafen.data.model.types.LessonStatus
import org.daldafen.data.model.types.TreeCardType
import org.daldafen.ui.game.Game
import org.daldafen.ui.lesson.general.LessonType
import kotlin.math.max

@Parcelize
@Entity(tableName = "lessons")
class Lesson(
    @PrimaryKey
    @ColumnInfo(name = "lesson_code")
    var lessonCode: String,

    @ColumnInfo(name = "status")
    var wordsLessonStatus: LessonStatus,

    @ColumnInfo(name = "sentences_status")
    var sentencesLessonStatus: LessonStatus,

    @ColumnInfo(name = "listening_status")
    var listeningLessonStatus: LessonStatus,

    @ColumnInfo(name = "writing_status")
    var writingLessonStatus: LessonStatus,

    @ColumnInfo(name = "words_parts_finished")
    var wordsPartsFinished: Int,

    @ColumnInfo(name = "sentences_parts_finished")
    var sentencesPartsFinished: Int,

    @ColumnInfo(name = "listening_parts_finished")
    var listeningPartsFinished: Int,

    @ColumnInfo(name = "writing_parts_finished")
    var writingPartsFinished: Int,

    @ColumnInfo(name = "speed_game_easy_finished")
    var gameSpeedEasyFinished: Int,

    @ColumnInfo(name = "speed_game_hard_finished")
    var gameSpeedHardFinished: Int,

    @ColumnInfo(name = "memory_game_easy_finished")
    var gameMemoryEasyFinished: Int,

    @ColumnInfo(name = "memory_game_hard_finished")
    var gameMemoryHardFinished: Int,

    @ColumnInfo(name = "spelling_game_easy_finished")
    var gameSpellingEasyFinished: Int,

    @ColumnInfo(name = "spelling_game_hard_finished")
    var gameSpellingHardFinished: Int,

    @ColumnInfo(name = "flashcard_finished")
    var flashcardFinished: Int,

    @ColumnInfo(name = "words")
    var infinitiveWords: String,

    @ColumnInfo(name = "is_my_lesson")
    var isMyLesson: Boolean,

    @ColumnInfo(name = "my_lesson_name")
    var myLessonName: String?,

    @get:Exclude
    @ColumnInfo(name = "words_count")
    var wordsCount: Int,

    @get:Exclude
    @ColumnInfo(name = "are_sentences_exist_in_lesson")
    var areSentencesExistInLesson: Boolean,
) : Parcelable {

    // Firestore's object mapping needs a no-argument constructor, and this one supplies it. It
    // sets every status to NOT_AVAILABLE, every counter to 0, and the code, word string and
    // myLessonName to empty strings rather than null.
    constructor() : this(
        "",
        LessonStatus.NOT_AVAILABLE,
        LessonStatus.NOT_AVAILABLE,
        LessonStatus.NOT_AVAILABLE,
        LessonStatus.NOT_AVAILABLE,
        0, 0, 0, 0,
        0, 0, 0, 0, 0, 0,
        0,
        "",
        false,
        "",
        0,
        false
    )

    // Starts from the all-default state and sets only the key, so the lesson has no words and no
    // progress.
    constructor(lessonCode: String) : this() {
        this.lessonCode = lessonCode
    }

    // Statuses only move forward here, from NOT_AVAILABLE or AVAILABLE to READY_TO_FINISH, and are
    // never lowered. READY_TO_FINISH and PASSED are left as they are. Call this after bumping
    // counters, because nothing else promotes a status.
    fun updateLessonStatus() {
        // The words part needs at least one speed, memory and spelling game each, with easy and
        // hard counting together. It also needs one flashcard run and as many parts as
        // howManyWordPartsInLesson. For example, a 15-word lesson has 3 parts, so
        // wordsPartsFinished must reach 3.
        if ((wordsLessonStatus == LessonStatus.NOT_AVAILABLE || wordsLessonStatus == LessonStatus.AVAILABLE) &&
            gameSpeedEasyFinished + gameSpeedHardFinished >= 1 &&
            gameMemoryEasyFinished + gameMemoryHardFinished >= 1 &&
            gameSpellingEasyFinished + gameSpellingHardFinished >= 1 &&
            flashcardFinished >= 1 &&
            wordsPartsFinished >= howManyWordPartsInLesson
        ) {
            wordsLessonStatus = LessonStatus.READY_TO_FINISH
        }
        // The sentences part is promoted only when the lesson has sentences. Sentences, listening
        // and writing all use a fixed threshold of 4 parts.
        if ((sentencesLessonStatus == LessonStatus.NOT_AVAILABLE || sentencesLessonStatus == LessonStatus.AVAILABLE) && areSentencesExistInLesson &&
            sentencesPartsFinished >=
            4
        ) {
            sentencesLessonStatus = LessonStatus.READY_TO_FINISH
        }
        if ((listeningLessonStatus == LessonStatus.NOT_AVAILABLE || listeningLessonStatus == LessonStatus.AVAILABLE) &&
            listeningPartsFinished >= 4
        ) {
            listeningLessonStatus = LessonStatus.READY_TO_FINISH
        }
        if ((writingLessonStatus == LessonStatus.NOT_AVAILABLE || writingLessonStatus == LessonStatus.AVAILABLE) &&
            writingPartsFinished >= 4
        ) {
            writingLessonStatus = LessonStatus.READY_TO_FINISH
        }
    }

    // Overwrites statuses and counters from lesson, even when its values are lower. It leaves the
    // key, the word string, isMyLesson, myLessonName, wordsCount and areSentencesExistInLesson
    // untouched, and it covers the same fields isEqualValues compares.
    fun copyProgress(lesson: Lesson) {
        wordsLessonStatus = lesson.wordsLessonStatus
        sentencesLessonStatus = lesson.sentencesLessonStatus
        listeningLessonStatus = lesson.listeningLessonStatus
        writingLessonStatus = lesson.writingLessonStatus

        wordsPartsFinished = lesson.wordsPartsFinished
        sentencesPartsFinished = lesson.sentencesPartsFinished
        listeningPartsFinished = lesson.listeningPartsFinished
        writingPartsFinished = lesson.writingPartsFinished

        gameSpeedEasyFinished = lesson.gameSpeedEasyFinished
        gameSpeedHardFinished = lesson.gameSpeedHardFinished
        gameMemoryEasyFinished = lesson.gameMemoryEasyFinished
        gameMemoryHardFinished = lesson.gameMemoryHardFinished
        gameSpellingEasyFinished = lesson.gameSpellingEasyFinished
        gameSpellingHardFinished = lesson.gameSpellingHardFinished

        flashcardFinished = lesson.flashcardFinished
    }

    // Merges two copies so that neither side's progress is lost. Each status becomes the higher of
    // the two in the order PASSED > READY_TO_FINISH > AVAILABLE > NOT_AVAILABLE, and each counter
    // takes the maximum. For example, local AVAILABLE with 2 words parts and other READY_TO_FINISH
    // with 1 give READY_TO_FINISH with 2 parts.
    fun sync(other: Lesson) {
        wordsLessonStatus = when {
            wordsLessonStatus == LessonStatus.PASSED || other.wordsLessonStatus == LessonStatus.PASSED -> { LessonStatus.PASSED }
            wordsLessonStatus == LessonStatus.READY_TO_FINISH || other.wordsLessonStatus == LessonStatus.READY_TO_FINISH -> { LessonStatus.READY_TO_FINISH }
            wordsLessonStatus == LessonStatus.AVAILABLE || other.wordsLessonStatus == LessonStatus.AVAILABLE -> { LessonStatus.AVAILABLE }
            else -> { LessonStatus.NOT_AVAILABLE }
        }
        sentencesLessonStatus = when {
            sentencesLessonStatus == LessonStatus.PASSED || other.sentencesLessonStatus == LessonStatus.PASSED -> { LessonStatus.PASSED }
            sentencesLessonStatus == LessonStatus.READY_TO_FINISH || other.sentencesLessonStatus == LessonStatus.READY_TO_FINISH -> { LessonStatus.READY_TO_FINISH }
            sentencesLessonStatus == LessonStatus.AVAILABLE || other.sentencesLessonStatus == LessonStatus.AVAILABLE -> { LessonStatus.AVAILABLE }
            else -> { LessonStatus.NOT_AVAILABLE }
        }
        listeningLessonStatus = when {
            listeningLessonStatus == LessonStatus.PASSED || other.listeningLessonStatus == LessonStatus.PASSED -> { LessonStatus.PASSED }
            listeningLessonStatus == LessonStatus.READY_TO_FINISH || other.listeningLessonStatus == LessonStatus.READY_TO_FINISH -> { LessonStatus.READY_TO_FINISH }
            listeningLessonStatus == LessonStatus.AVAILABLE || other.listeningLessonStatus == LessonStatus.AVAILABLE -> { LessonStatus.AVAILABLE }
            else -> { LessonStatus.NOT_AVAILABLE }
        }
        writingLessonStatus = when {
            writingLessonStatus == LessonStatus.PASSED || other.writingLessonStatus == LessonStatus.PASSED -> { LessonStatus.PASSED }
            writingLessonStatus == LessonStatus.READY_TO_FINISH || other.writingLessonStatus == LessonStatus.READY_TO_FINISH -> { LessonStatus.READY_TO_FINISH }
            writingLessonStatus == LessonStatus.AVAILABLE || other.writingLessonStatus == LessonStatus.AVAILABLE -> { LessonStatus.AVAILABLE }
            else -> { LessonStatus.NOT_AVAILABLE }
        }

        wordsPartsFinished = max(wordsPartsFinished, other.wordsPartsFinished)
        sentencesPartsFinished = max(sentencesPartsFinished, other.sentencesPartsFinished)
        listeningPartsFinished = max(listeningPartsFinished, other.listeningPartsFinished)
        writingPartsFinished = max(writingPartsFinished, other.writingPartsFinished)

        gameSpeedEasyFinished = max(gameSpeedEasyFinished, other.gameSpeedEasyFinished)
        gameSpeedHardFinished = max(gameSpeedHardFinished, other.gameSpeedHardFinished)
        gameMemoryEasyFinished = max(gameMemoryEasyFinished, other.gameMemoryEasyFinished)
        gameMemoryHardFinished = max(gameMemoryHardFinished, other.gameMemoryHardFinished)
        gameSpellingEasyFinished = max(gameSpellingEasyFinished, other.gameSpellingEasyFinished)
        gameSpellingHardFinished = max(gameSpellingHardFinished, other.gameSpellingHardFinished)

        flashcardFinished = max(flashcardFinished, other.flashcardFinished)

       // Unites the word lists: this lesson's words come first, then the other's words that are
       // new, and repeats within either list are dropped. For example, "a-|-b" and "b-|-c" give
       // "a-|-b-|-c". A string still in comma form is read as one word here.
       infinitiveWords = (words + other.words).distinct().joinToString(separator = WORDS_SEPARATOR)
    }

    // Resets the same status and counter fields as copyProgress to the constructor defaults,
    // keeping the key and the word list.
    fun cleanupProgress() {
        wordsLessonStatus = LessonStatus.NOT_AVAILABLE
        sentencesLessonStatus = LessonStatus.NOT_AVAILABLE
        listeningLessonStatus = LessonStatus.NOT_AVAILABLE
        writingLessonStatus = LessonStatus.NOT_AVAILABLE

        wordsPartsFinished = 0
        sentencesPartsFinished = 0
        listeningPartsFinished = 0
        writingPartsFinished = 0

        gameSpeedEasyFinished = 0
        gameSpeedHardFinished = 0
        gameMemoryEasyFinished = 0
        gameMemoryHardFinished = 0
        gameSpellingEasyFinished = 0
        gameSpellingHardFinished = 0

        flashcardFinished = 0
    }

    // Counts as converted if the new separator is present or no comma is present. A single word
    // and an empty string both pass.
    @Exclude
    fun isWordsSeparatorOK() =
        infinitiveWords.contains(WORDS_SEPARATOR) || !infinitiveWords.contains(OLD_WORDS_SEPARATOR)

    // Переводит слова со старого сепаратора "," на новый
    fun fixWordsSeparator(allWordsDB: List<String>) {
        // The early return keeps an already converted string from being split on commas that
        // belong inside words.
        if (isWordsSeparatorOK()) return
        val infinitiveWordsOld = infinitiveWords.split(OLD_WORDS_SEPARATOR)
        if (infinitiveWordsOld.size > 1) {  // если есть
            val tempString = mutableListOf<String>()
            for (word in infinitiveWordsOld) {
                // Substring matching can pull several entries from allWordsDB for one comma piece.
                // The second filter keeps only entries that appear in the lesson string, so a
                // phrase that was split by its own commas can be rebuilt whole.
                var tempString2 = allWordsDB.filter { it.contains(word) }
                tempString2 = tempString2.filter { infinitiveWords.contains(it) }  // оставляем слова, которые есть в строке урока
                tempString.addAll(tempString2)
            }
            // Drops repeats that appear when several pieces match the same database word. The
            // order follows the comma pieces, then the order of allWordsDB.
            val infinitiveWordsT = tempString.distinct()
            infinitiveWords = infinitiveWordsT.joinToString(separator = WORDS_SEPARATOR)
            // Logs the built-in name when the code maps to one and myLessonName otherwise, with
            // the word count after conversion.
            Log.i(TAG, "fixWordsSeparator: ${lessonName?: myLessonName} ${words.size}: $infinitiveWords")
        }
    }

    @get:Exclude
    val words: List<String> get() {
        // Splitting an empty string yields one empty element, which is mapped to an empty list
        // below. A comma-joined string yields a single element.
        val wordsT = infinitiveWords.split(WORDS_SEPARATOR)  // новый сепаратор
        return if (wordsT.size == 1 && wordsT[0] == "") {  // если слов нет
            emptyList()
        } else {
            wordsT
        }
    }

    // Appends without checking for duplicates, and leaves out the separator when the list is empty
    // so the string never starts with one.
    fun addWord(word: String) {
        infinitiveWords = if (infinitiveWords.isNotEmpty()) {
            "$infinitiveWords$WORDS_SEPARATOR$word"
        } else {
            word
        }
    }

    fun removeWord(word: String) {
        // List.minus removes only the first occurrence of word. Removing the last word leaves an
        // empty string.
        val listT = words.minus(word)
        infinitiveWords = listT.joinToString(WORDS_SEPARATOR) { it }
    }

    /**
     * The words part status under its column name, "status".
     */
    @get:Exclude
    var status: LessonStatus
        get() = wordsLessonStatus
        set(value) {
            wordsLessonStatus = value
        }

    // Derived from lessonCode on each read and null when the code matches no LessonName. The
    // annotation keeps it out of Firestore.
    @get:Exclude
    val lessonName: LessonName? get() = LessonName.getLessonTypeByLessonCode(lessonCode)

    // User lessons show myLessonName, or an empty string if it is null. Built-in lessons show the
    // resource for lessonName, or an empty string when the code is unknown.
    fun getLessonNameString(context: Context): String {
        return if (isMyLesson)
            myLessonName?: ""
        else
            lessonName?.let { context.getString(it.lessonNameRes) }?: ""
    }

    //region Лесное дерево
    fun getWordsLessonNameForPreWordsTitle(context: Context?, preferences: MainPreferences): String {
        // Without a context no resources can be read, so an empty title is returned.
        return if (context == null) {
            ""
        } else {
            // Takes the first preference entry with this code and the WORD_LESSON card type. The
            // number is null if the list is missing or nothing matches.
            val lessonNumber = preferences.getLessonNumberToLessonList()?.firstOrNull { it.lessonCode == lessonCode && it.cardType == TreeCardType.WORD_LESSON }?.lessonNumber

            if (lessonNumber != null) {
                val tLessonType = lessonName
                // Lessons flagged isMostPopularWords show only the number, while others show the
                // number together with the lesson name.
                if (tLessonType != null && tLessonType.isMostPopularWords) {
                    context.resources.getString(R.string.lesson_name, lessonNumber.toString())
                } else {
                    context.resources.getString(R.string.lesson_name_long, lessonNumber, getLessonNameString(context))
                }
            } else {
                // With no number found, the lesson_name resource is filled with the name text
                // instead.
                context.resources.getString(R.string.lesson_name, getLessonNameString(context))
            }
        }
    }

    // Works like getWordsLessonNameForPreWordsTitle without the most-popular-words case, so a
    // found number always comes with the name.
    fun getLessonLongVisibleName(context: Context?, preferences: MainPreferences): String {
        return if (context == null) {
            ""
        } else {
            val lessonNumber = preferences.getLessonNumberToLessonList()?.firstOrNull { it.lessonCode == lessonCode && it.cardType == TreeCardType.WORD_LESSON }?.lessonNumber
            if (lessonNumber != null) {
                context.resources.getString(R.string.lesson_name_long, lessonNumber, getLessonNameString(context))
            } else {
                context.resources.getString(R.string.lesson_name, getLessonNameString(context))
            }
        }
    }

    fun getRepeatLessonName(context: Context?, preferences: MainPreferences, treeCardType: TreeCardType? = null): String {
        return if (context == null) {
            ""
        } else {
            // The card type is matched exactly, so with the default null only entries whose
            // cardType is null are found.
            val lessonNumber = preferences.getLessonNumberToLessonList()?.firstOrNull { it.lessonCode == lessonCode && it.cardType == treeCardType }?.lessonNumber

            if (lessonNumber != null) {
                // The numbered title and the revision label are joined on separate lines. Without
                // a number only the label is returned.
                context.resources.getString(R.string.lesson_name, lessonNumber.toString()) + "\n" +
                        context.resources.getString(R.string.revision_of_the_lesson)
            } else {
                context.resources.getString(R.string.revision_of_the_lesson)
            }
        }
    }
    //endregion

    fun getLessonNumberWithGameName(context: Context, preferences: MainPreferences, game: Game): String {
        val lessonName = getLessonNameString(context)
        // Uses the same WORD_LESSON lookup and formatting as getLessonLongVisibleName, but it
        // requires a non-null context.
        val lessonNumber = preferences.getLessonNumberToLessonList()?.firstOrNull { it.lessonCode == lessonCode && it.cardType == TreeCardType.WORD_LESSON }?.lessonNumber

        return if (lessonNumber != null) {
            context.resources.getString(R.string.lesson_name_long, lessonNumber, lessonName)
        } else {
            context.resources.getString(R.string.lesson_name, lessonName)
        }
    }

    // рассчитываем количество 'подуроков' в уроке
    @get:Exclude
    val howManyWordPartsInLesson: Int get() {
        // Words are split into parts of 7, and the count is rounded up with a minimum of 1. For
        // example, 15 words gives 15/7 = 2, and since 2*7 = 14 < 15 the result is 3. 14 words
        // gives 2, and 0 words gives 0, which becomes 1. updateLessonStatus uses this as the words
        // threshold.
        val pairSize = 7
        val wordsListSize = words.size
        return (wordsListSize/pairSize + if (wordsListSize/pairSize*pairSize < wordsListSize) 1 else 0)
            .let { if (it == 0) 1 else it }
    }

    fun getLessonNumberWithPartNumber(context: Context, preferences: MainPreferences, treeCardType: TreeCardType? = null, lessonType: LessonType): String {
        val lessonNumber = preferences.getLessonNumberToLessonList()?.firstOrNull { it.lessonCode == lessonCode && it.cardType == treeCardType }?.lessonNumber

        // The part shown is the next one to do, one more than the finished count. Any other
        // LessonType gives null.
        val partNumber = when (lessonType) {
            LessonType.WORDS -> { wordsPartsFinished + 1 }
            LessonType.SENTENCES -> { sentencesPartsFinished + 1 }
            LessonType.LISTENING -> { listeningPartsFinished + 1 }
            LessonType.WRITING -> { writingPartsFinished + 1 }
            else -> { null }
        }
        // When partNumber is null this text holds "null", but only the branches that need
        // partNumber to be non-null use it.
        val partNumberText = context.resources.getString(R.string.part_, partNumber.toString())

        // There are four cases. A number and a part give the name or the part text in
        // lesson_name_long, and words lessons also get the part on a new line. A number alone
        // gives lesson_name. A part alone gives lesson_name_long_ with the name. With neither,
        // only the name is shown.
        return if (lessonNumber != null && partNumber != null) {
            if (lessonType == LessonType.WORDS) {
                context.resources.getString(
                    R.string.lesson_name_long,
                    lessonNumber, getLessonNameString(context)) + "\n" + partNumberText
            } else {
                context.resources.getString(R.string.lesson_name_long, lessonNumber, partNumberText)
            }
        } else if (lessonNumber != null && partNumber == null) {
            context.resources.getString(R.string.lesson_name, lessonNumber.toString())
        } else if (lessonNumber == null && partNumber != null) {
            context.resources.getString(R.string.lesson_name_long_, getLessonNameString(context), partNumberText)
        } else {
            context.resources.getString(R.string.lesson_name, getLessonNameString(context))
        }
    }

    // Compares only the progress fields that copyProgress copies, ignoring the key, the words and
    // the flags.
    fun isEqualValues(lesson: Lesson): Boolean {
        return wordsLessonStatus == lesson.wordsLessonStatus
                && sentencesLessonStatus == lesson.sentencesLessonStatus
                && listeningLessonStatus == lesson.listeningLessonStatus
                && writingLessonStatus == lesson.writingLessonStatus
                && wordsPartsFinished == lesson.wordsPartsFinished
                && sentencesPartsFinished == lesson.sentencesPartsFinished
                && listeningPartsFinished == lesson.listeningPartsFinished
                && writingPartsFinished == lesson.writingPartsFinished
                && gameSpeedEasyFinished == lesson.gameSpeedEasyFinished
                && gameSpeedHardFinished == lesson.gameSpeedHardFinished
                && gameMemoryEasyFinished == lesson.gameMemoryEasyFinished
                && gameMemoryHardFinished == lesson.gameMemoryHardFinished
                && gameSpellingEasyFinished == lesson.gameSpellingEasyFinished
                && gameSpellingHardFinished == lesson.gameSpellingHardFinished
                && flashcardFinished == lesson.flashcardFinished
    }

    // Covers every stored field except wordsCount, and hashCode uses the same set. Because all
    // these fields are mutable, changing one while the lesson sits in a hash-based collection
    // changes its hash.
    override fun equals(other: Any?): Boolean = (other is Lesson)
        && other.lessonCode == lessonCode
        && other.wordsLessonStatus == wordsLessonStatus
        && other.sentencesLessonStatus == sentencesLessonStatus
        && other.listeningLessonStatus == listeningLessonStatus
        && other.writingLessonStatus == writingLessonStatus
        && other.wordsPartsFinished == wordsPartsFinished
        && other.sentencesPartsFinished == sentencesPartsFinished
        && other.listeningPartsFinished == listeningPartsFinished
        && other.writingPartsFinished == writingPartsFinished
        && other.gameSpeedEasyFinished == gameSpeedEasyFinished
        && other.gameSpeedHardFinished == gameSpeedHardFinished
        && other.gameMemoryEasyFinished == gameMemoryEasyFinished
        && other.gameMemoryHardFinished == gameMemoryHardFinished
        && other.gameSpellingEasyFinished == gameSpellingEasyFinished
        && other.gameSpellingHardFinished == gameSpellingHardFinished
        && other.flashcardFinished == flashcardFinished
        && other.infinitiveWords == infinitiveWords
        && other.areSentencesExistInLesson == areSentencesExistInLesson
        && other.isMyLesson == isMyLesson
        && other.myLessonName == myLessonName

    // Boxes the same fields as equals into an array, so equal lessons hash alike.
    override fun hashCode(): Int = arrayOf(lessonCode, wordsLessonStatus, sentencesLessonStatus,
        listeningLessonStatus, writingLessonStatus, wordsPartsFinished, sentencesPartsFinished,
        listeningPartsFinished, writingPartsFinished, gameSpeedEasyFinished, gameSpeedHardFinished,
        gameMemoryEasyFinished, gameMemoryHardFinished, gameSpellingEasyFinished,
        gameSpellingHardFinished, flashcardFinished, infinitiveWords, areSentencesExistInLesson,
        isMyLesson, myLessonName).contentHashCode()

    companion object {
        private const val TAG = "Lesson"
        // Joins the words inside infinitiveWords. The comma separator below is read only by the
        // migration path.
        const val WORDS_SEPARATOR = "-|-"
        private const val OLD_WORDS_SEPARATOR = ","
    }
}
