/*
 * Declares Room database access for RepeatTest rows stored in the chapter_tests table, and Room
 * generates the implementation.
 */
package org.daldafen.data.local.db.progress

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.daldafen.data.model.room.RepeatTest

@Dao
interface RepeatDao {

    /**
     * A row whose primary key already exists is replaced instead of raising a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(repeatTest: RepeatTest)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(repeatTests: List<RepeatTest>)

    @Update
    suspend fun update(repeatTest: RepeatTest)

    @Update
    suspend fun update(repeatTests: List<RepeatTest>)

    @Query("DELETE FROM chapter_tests")
    suspend fun deleteAll()

    @Query("SELECT * FROM $TABLE")
    suspend fun getAll(): List<RepeatTest>

    /**
     * Returns null when no row has the given id.
     */
    @Query("SELECT * FROM $TABLE WHERE id = :id")
    suspend fun getRepeatTestById(id: Int): RepeatTest?

    companion object {
        private const val TABLE = "chapter_tests"
    }
}
