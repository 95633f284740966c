/*
 * Wraps GrammarTestsDao for grammar test progress; most methods forward unchanged, getAll turns a
 * null result into an empty list, and cleanupProgress reads every row, changes each in memory and
 * writes them back.
 */
package org.daldafen.data.local.db.progress

import androidx.lifecycle.LiveData
import org.daldafen.data.model.room.GrammarTest

class GrammarTestsRepository(private val grammarTestsDao: GrammarTestsDao) {

    suspend fun insert(grammarTest: GrammarTest) {
        grammarTestsDao.insert(grammarTest)
    }

    suspend fun update(grammarTest: GrammarTest) {
        grammarTestsDao.update(grammarTest)
    }

    suspend fun insert(grammarTests: List<GrammarTest>) {
        grammarTestsDao.insert(grammarTests)
    }

    suspend fun update(grammarTests: List<GrammarTest>) {
        grammarTestsDao.update(grammarTests)
    }

    /**
     * The update must come after the loop, since changes made to the loaded objects reach the
     * table only through it; rows inserted between the read and the write are left untouched.
     */
    suspend fun cleanupProgress() {
        val grammarTests = getAll()
        for (grammarTest in grammarTests) {
            grammarTest.cleanupProgress()
        }
        update(grammarTests)
    }

    suspend fun deleteAll() {
        grammarTestsDao.deleteAll()
    }

    suspend fun getAll(): List<GrammarTest> {
        return grammarTestsDao.getAll() ?: emptyList()
    }

    fun getAllLiveData(): LiveData<List<GrammarTest>> {
        return grammarTestsDao.getAllLiveData()
    }

    suspend fun getGrammarTestByGrammarCode(grammarCode: String): GrammarTest? {
        return grammarTestsDao.getGrammarTestByGrammarCode(grammarCode)
    }

    suspend fun getStartedGrammarTests(): List<GrammarTest>? {
        return grammarTestsDao.getStartedGrammarTests()
    }

    companion object {
        private const val TAG = "GrammarTestsRepository"
    }
}
