/*
 * Room DAO for the activity_time table: reads the rows for one date either as a suspend list or as
 * LiveData that re-emits when the table changes, writes single rows or lists, and counts, reads or
 * clears the whole table.
 */
package org.daldafen.data.local.db.statistic

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import java.util.Date
import org.daldafen.data.model.room.ActivityTime

@Dao
interface ActivityTimeDao {
    companion object {
        private const val TABLE = "activity_time"
    }
    /**
     * Dates are matched by exact equality, so callers must pass the same date value that was
     * stored.
     */
    @Query("SELECT * FROM $TABLE WHERE date = :date")
    suspend fun getActivityTimeForDate(date: Date): List<ActivityTime>

    @Query("SELECT * FROM $TABLE WHERE date = :date")
    fun getActivityTimeForDateLiveData(date: Date): LiveData<List<ActivityTime>>

    @Update
    suspend fun update(activityTime: ActivityTime)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(activityTimes: List<ActivityTime>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(activityTime: ActivityTime)

    @Query("SELECT * FROM $TABLE")
    suspend fun getAll(): List<ActivityTime>

    @Query("SELECT COUNT(*) FROM $TABLE")
    suspend fun getHowManyActivityTime(): Int

    @Query("DELETE FROM $TABLE")
    suspend fun deleteAll()
}
