/*
 * Wraps AdditionalWordsDao, passing most calls straight through and turning a null result from
 * getAll or getWords into an empty list. getWords splits large lookups into batches of at most 300
 * infinitives, merges the found rows and returns them in the requested order.
 */
package org.daldafen.data.local.db.info

import org.daldafen.data.model.room.AdditionalWord

class AdditionalWordsRepository(
    private val additionalWordsDao: AdditionalWordsDao,
) {

    suspend fun update(words: List<AdditionalWord>)
            = additionalWordsDao.update(words)

    suspend fun update(word: AdditionalWord)
            = additionalWordsDao.update(word)

    suspend fun deleteAll()
            = additionalWordsDao.deleteAll()

    suspend fun getAll()
            = additionalWordsDao.getAll() ?: emptyList()

    suspend fun getCount()
            = additionalWordsDao.getCount()

    suspend fun getWord(infinitive: String)
            = additionalWordsDao.getWord(infinitive)

    suspend fun getWords(wordsInfinitive: List<String>): List<AdditionalWord> {
        val wordsFound = mutableListOf<AdditionalWord>()
        // SQLite caps bound parameters per statement, and each IN list stays within this size.
        val roomMaxParams = 300

        // Query in batches to stay under the bound-parameter limit
        var start = 0
        while (start < wordsInfinitive.size) {
            // Example: 650 infinitives give the ranges 0–300, 300–600 and 600–650, with minOf
            // ending the last one at the list size.
            val end = minOf(start + roomMaxParams, wordsInfinitive.size)
            val batch = wordsInfinitive.subList(start, end)
            wordsFound.addAll(additionalWordsDao.getWords(batch) ?: emptyList())
            start = end
        }

        // Keep the order of the requested infinitives, skipping those not found
        val wordsByInfinitive = wordsFound.associateBy { it.infinitive }
        // An infinitive requested twice yields its word twice; if found rows share an infinitive,
        // associateBy keeps the last.
        return wordsInfinitive.mapNotNull { wordInfinitive ->
            wordsByInfinitive[wordInfinitive]
        }
    }

    suspend fun insert(words: List<AdditionalWord>) {
        additionalWordsDao.insert(words)
    }

    suspend fun insertIgnore(words: List<AdditionalWord>) {
        additionalWordsDao.insertIgnore(words)
    }

    companion object {
        private const val TAG = "AdditionalWordsRepository"
    }
}
