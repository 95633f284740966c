/*
 * Wraps SentencesDao so callers get an empty list instead of null from list queries and at most
 * one sentence from each lookup. Reads, writes and view counting pass straight to the DAO, with
 * nothing cached here.
 */
package org.daldafen.data.local.db.info

import org.daldafen.data.model.room.Sentence

class SentencesRepository(private val sentencesDao: SentencesDao) {
    companion object {
        private const val TAG = "SentencesRepository"
    }

    suspend fun getAll(): List<Sentence> {
        return sentencesDao.getAll() ?: listOf()
    }

    suspend fun getLessonSentencesByLessonCode(lessonCode: String): List<Sentence> {
        return sentencesDao.getSentencesByLessonCode(lessonCode) ?: listOf()
    }

    suspend fun getSentence(id: Int): Sentence? {
        return sentencesDao.getSentence(id)
    }

    suspend fun getSentenceByEn1(en1: String): Sentence? {
        // When several sentences share the same en1 value, only the first returned row is used.
        return sentencesDao.getSentenceByEn1(en1)?.firstOrNull()
    }

    /**
     * The number of stored sentences.
     */
    suspend fun getCount(): Int = getAll().size

    suspend fun insert(sentences: List<Sentence>) {
        return sentencesDao.insert(sentences)
    }

    suspend fun update(sentence: Sentence) {
        return sentencesDao.update(sentence)
    }

    suspend fun deleteAll() {
        return sentencesDao.deleteAll()
    }

    suspend fun increaseViewsNumber(sentenceId: Int) {
        // An unknown id is ignored. Otherwise the counter is raised on the loaded row, and the
        // whole row is written back.
        val sentence = sentencesDao.getSentence(sentenceId)

        if (sentence != null) {
            sentence.viewsNumber++
            sentencesDao.update(sentence)
        }
    }
}
