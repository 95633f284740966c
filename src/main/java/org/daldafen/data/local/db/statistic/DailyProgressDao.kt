/*
 * Room data access interface for rows in the daily_progress table. Suspend methods write, delete
 * and read rows off the main thread. The LiveData query is run again by Room whenever the table
 * changes.
 */
package org.daldafen.data.local.db.statistic

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.daldafen.data.model.room.DailyProgress
import java.util.Date

@Dao
interface DailyProgressDao {
    companion object {
        private const val TABLE = "daily_progress"
    }

    /**
     * REPLACE means a row whose primary key is already stored overwrites the old row rather than
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(dailyProgress: DailyProgress)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(dailyProgress: List<DailyProgress>)

    @Update
    suspend fun update(dailyProgress: DailyProgress)

    @Update
    suspend fun update(dailyProgress: List<DailyProgress>)

    @Delete
    suspend fun delete(dailyProgress: DailyProgress)

    @Query("DELETE FROM $TABLE")
    suspend fun deleteAll()

    @Query("SELECT * FROM $TABLE WHERE date = :date")
    fun getDailyProgressForDateLiveData(date: Date): LiveData<DailyProgress>

    /**
     * Returns null when no stored row's date equals the given one. The LiveData variant above has
     * no nullable result type.
     */
    @Query("SELECT * FROM $TABLE WHERE date = :date")
    suspend fun getDailyProgressForDate(date: Date): DailyProgress?

    @Query("SELECT COUNT(*) FROM $TABLE")
    suspend fun getHowManyDailyProgressRecords(): Int

    @Query("SELECT * FROM $TABLE")
    suspend fun getAll(): List<DailyProgress>
}
