/*
 * Wraps SemesterTestDao call for call. Its one addition is a progress reset that reads every
 * semester test, clears each one in memory and writes them all back in one batch update.
 */
package org.daldafen.data.local.db.progress

import org.daldafen.data.model.room.SemesterTest

class SemesterTestRepository(private val semesterTestDao: SemesterTestDao) {

    companion object {
        private const val TAG = "SemesterTestRepository"
    }

    suspend fun insert(semesterTest: SemesterTest) {
        semesterTestDao.insert(semesterTest)
    }

    suspend fun update(semesterTest: SemesterTest) {
        semesterTestDao.update(semesterTest)
    }

    suspend fun insert(semesterTests: List<SemesterTest>) {
        semesterTestDao.insert(semesterTests)
    }


    suspend fun update(semesterTests: List<SemesterTest>) {
        semesterTestDao.update(semesterTests)
    }

    /**
     * The update matches rows already stored, so only tests present when getAll ran are reset.
     * Each cleared object must be written back, or the change stays in memory only.
     */
    suspend fun cleanupProgress() {
        val semesterTests = getAll()
        semesterTests.forEach { it.cleanupProgress() }
        update(semesterTests)
    }

    suspend fun deleteAll() {
        semesterTestDao.deleteAll()
    }

    suspend fun getAll(): List<SemesterTest> {
        return semesterTestDao.getAll() ?: emptyList()
    }

    suspend fun getSemesterTestBySemesterNumber(semester: Int): SemesterTest {
        return semesterTestDao.getSemesterTestBySemesterNumber(semester)
    }


}
