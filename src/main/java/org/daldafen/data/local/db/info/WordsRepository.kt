/*
 * Wraps a WordsDao so that callers get empty lists or zero instead of null results, and adds
 * batching and lesson-part selection on top of it. getWords splits infinitive lists into chunks of
 * WORDS_LIMIT_IN_DB_QUERY per query and can restore the caller's order. getWordsFromLessonPart
 * slices a lesson's infinitive list into parts of seven and pads short parts with random
 * infinitives from the same lesson. When the database lacks some of those words, it tops the part
 * up from the rest of the lesson.
 */
package org.daldafen.data.local.db.info

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.daldafen.data.model.room.Word
import org.daldafen.utils.WORDS_LIMIT_IN_DB_QUERY

class WordsRepository(private val wordsDao: WordsDao) {

    /**
     * The resets happen only on the in-memory objects, so they reach the database only through the
     * single batch update at the end.
     */
    suspend fun cleanupProgress() {
        val words = getAll()
        words.forEach { it.cleanupProgress() }
        update(words)
    }

    suspend fun delete(word: Word) = wordsDao.delete(word)

    suspend fun deleteAll() = wordsDao.deleteAll()

    suspend fun getAll(): List<Word> = wordsDao.getAll()?: listOf()

    suspend fun getAllWordsWithPositiveProgress(): List<Word> = wordsDao.getAllWordsWithPositiveProgress()?: listOf()

    suspend fun getCount(): Int = wordsDao.getCount() ?: 0

    suspend fun getDifficultWords(): List<Word> = wordsDao.getDifficultWords()?: listOf()

    suspend fun getWord(infinitive: String): Word? = wordsDao.getWord(infinitive)

    suspend fun getWords(wordsInfinitive: List<String>, keepOrder: Boolean = true): List<Word> {
        val words = mutableListOf<Word>()
        // query in chunks of 300 infinitives
        wordsInfinitive.chunked(WORDS_LIMIT_IN_DB_QUERY).forEach { chunkedWordsInfinitive ->
            words.addAll(wordsDao.getWords(chunkedWordsInfinitive)?: listOf())
        }

        if (keepOrder.not())
            return words

        // For each requested infinitive in turn, the first loaded word with that infinitive is
        // appended. Infinitives with no stored word are dropped, so the result can be shorter than
        // the request.
        var orderedWords = listOf<Word>()
        wordsInfinitive.forEach { wordInfinitive ->
            words.firstOrNull { it.infinitive == wordInfinitive }?.let {
                orderedWords = orderedWords + it
            }
        }
        return orderedWords
    }

    // return List of Words from parts which was learned
    suspend fun getWordsFromFinishedLessonParts(wordsInfinitive: List<String>, finishedParts: Int): List<Word> {
        val wordsFromFinishesLessonParts = arrayListOf<Word>()
        // Collects parts 0 until finishedParts; for example, finishedParts 2 gathers parts 0 and
        // 1, each fetched and padded separately.
        for (i in 0 until finishedParts) {
            val wordsFromLessonPart = getWordsFromLessonPart(wordsInfinitive, i)
            wordsFromFinishesLessonParts.addAll(wordsFromLessonPart)
        }
        return wordsFromFinishesLessonParts
    }

    private fun getWordsInfinitivesForPartLesson(wordsInfinitive: List<String>, part: Int): List<String> {
        val maxWordsInLesson = 7
        return when {
            // With 17 infinitives, part 2 fails the first test (17 < 21) and passes the second (17
            // >= 14), giving the last three. Part 3 fails both tests and gets an empty list.
            wordsInfinitive.size >= ((part + 1) * maxWordsInLesson) -> {
                wordsInfinitive.subList(part * maxWordsInLesson, (part + 1) * maxWordsInLesson)
            }
            wordsInfinitive.size >= (part * maxWordsInLesson) -> {
                wordsInfinitive.subList(part * maxWordsInLesson, wordsInfinitive.size)
            }
            else -> {
                listOf()
            }
        }
    }

    // try to return 7 words
    // if words are too less, return less words
    // if not enough words in DB, fill up with other words of the lesson
    suspend fun getWordsFromLessonPart(wordsInfinitive: List<String>, part: Int): List<Word> {
        val onePartWords = 7
        var partWordsInfinitive = getWordsInfinitivesForPartLesson(wordsInfinitive, part)

        // Draws onePartWords minus the part size times; 3 infinitives give draws 0..3, four in
        // all, reaching seven. randomOrNull returns null once no unused infinitive is left, so the
        // part can stay short.
        if (partWordsInfinitive.size < onePartWords) {
            (0..(onePartWords - 1 - partWordsInfinitive.size)).forEach { _ ->
                wordsInfinitive.filter { wI -> partWordsInfinitive.contains(wI).not() }.randomOrNull()?.let {
                    partWordsInfinitive = partWordsInfinitive + it
                }
            }
        }

        val words = getWords(partWordsInfinitive, false)

        // return if we have enough words in 'words: List<Word>'
        if (words.size >= partWordsInfinitive.size)
            return words

        // Reloads the whole lesson, drops words already picked and shuffles the rest so that
        // substitutes are chosen at random.
        val allWords = getWords(wordsInfinitive, false).filter { words.contains(it).not() }.shuffled()

        // The sizes are stored as a Crashlytics custom key, which is attached to later crash
        // reports.
        FirebaseCrashlytics.getInstance().setCustomKey("WordsRepository -> getWordsFromLessonPart",
            "words.size: ${words.size}, partWords.size: ${partWordsInfinitive.size}, allWords.size: ${allWords.size}, wordsInfinitive.size: ${wordsInfinitive.size}")

        return when {
            // With 5 words found and 4 alternatives, 4 > 2, so the first two are added, giving
            // seven.
            allWords.size > (onePartWords - words.size) -> {
                words + allWords.subList(0, (onePartWords - words.size))
            }

            // if it doesn't work, just use all existing 'alternative words'
            else -> {
                words + allWords
            }
        }
    }

    suspend fun insert(words: List<Word>) = wordsDao.insert(words)

    suspend fun update(words: List<Word>) = wordsDao.update(words)

    suspend fun insert(word: Word) = wordsDao.insert(word)

    suspend fun update(word: Word) = wordsDao.update(word)

    suspend fun insertIgnore(words: List<Word>) = wordsDao.insertIgnore(words)

    companion object {
        private const val TAG = "WordsRepository"
    }
}
