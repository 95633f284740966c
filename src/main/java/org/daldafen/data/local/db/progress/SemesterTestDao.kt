/*
 * Room access to the semester_tests table. It offers whole-table reads and deletes, inserts that
 * overwrite conflicting rows, and updates of rows already stored, all as suspend calls that
 * SemesterTestRepository passes through.
 */
package org.daldafen.data.local.db.progress

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.daldafen.data.model.room.SemesterTest

@Dao
interface SemesterTestDao {

    companion object {
        private const val TABLE = "semester_tests"
    }

    @Query("SELECT * FROM $TABLE")
    suspend fun getAll(): List<SemesterTest>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(semesterTests: List<SemesterTest>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(semesterTest: SemesterTest)

    /**
     * Filters on the semester_number column; the parameter named id binds to :id, so renaming it
     * means editing the query too.
     */
    @Query("SELECT * FROM $TABLE WHERE semester_number = :id")
    suspend fun getSemesterTestBySemesterNumber(id: Int): SemesterTest

    @Update
    suspend fun update(semesterTests: List<SemesterTest>)

    @Update
    suspend fun update(semesterTest: SemesterTest)

    @Query("DELETE FROM $TABLE")
    suspend fun deleteAll()
}
