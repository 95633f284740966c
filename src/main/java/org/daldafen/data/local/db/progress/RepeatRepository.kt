package org.daldafen.data.local.db.progress

import org.daldafen.data.model.room.RepeatTest

class RepeatRepository(private val repeatDao: RepeatDao) {

    companion object {
        private const val TAG = "RepeatRepository"
    }

    suspend fun insert(repeatTest: RepeatTest) {
        repeatDao.insert(repeatTest)
    }

    suspend fun update(repeatTest: RepeatTest) {
        repeatDao.update(repeatTest)
    }

    suspend fun insert(repeatTests: List<RepeatTest>) {
        repeatDao.insert(repeatTests)
    }


    suspend fun update(repeatTests: List<RepeatTest>) {
        repeatDao.update(repeatTests)
    }

    /**
     * Loads every row, resets each in memory and writes the list back in one update; rows added
     * after the read stay unchanged.
     */
    suspend fun cleanupProgress() {
        val repeatTests = getAll()
        repeatTests.forEach { it.cleanupProgress() }
        update(repeatTests)
    }

    suspend fun deleteAll() {
        repeatDao.deleteAll()
    }

    /**
     * An empty table gives an empty list, never null.
     */
    suspend fun getAll(): List<RepeatTest> {
        return repeatDao.getAll() ?: emptyList()
    }

    /**
     * Null when no repeat test has this id.
     */
    suspend fun getRepeatTestById(id: Int): RepeatTest? {
        return repeatDao.getRepeatTestById(id)
    }

    /**
     * Repeat tests are stored in the chapter_tests table; a chapter id is a repeat test id.
     */
    suspend fun getChapterTestById(id: Int): RepeatTest? = getRepeatTestById(id)


}
