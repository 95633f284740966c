/*
 * Room access to the stored action points. Inserts overwrite conflicting rows, reads return the
 * whole table, the rows dated within a range (once, or as LiveData that re-emits when the table
 * changes), or the newest row whose type is outside a given list.
 */
package org.daldafen.data.local.db.statistic

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.util.Date
import org.daldafen.data.model.room.ActionPoint
import org.daldafen.data.model.types.ActionPointsType

@Dao
interface ActionPointsDao {

    /**
     * On a key conflict, the existing row is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(actionPoint: ActionPoint)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(actionPoints: List<ActionPoint>)

    @Query("SELECT * FROM $TABLE")
    suspend fun getAll(): List<ActionPoint>

    /**
     * BETWEEN includes both bounds; if dayStart exceeds dayEnd, no rows match.
     */
    @Query("SELECT * FROM $TABLE WHERE date BETWEEN :dayStart AND :dayEnd")
    suspend fun getActionPoints(dayStart: Long, dayEnd: Long): List<ActionPoint>

    @Query("SELECT * FROM $TABLE WHERE date BETWEEN :dayStart AND :dayEnd")
    fun getActionPointsLiveData(dayStart: Long, dayEnd: Long): LiveData<List<ActionPoint>>

    /**
     * When no row qualifies, the subquery yields NULL, nothing matches and null is returned.
     */
    @Query("SELECT * FROM $TABLE WHERE date=(SELECT MAX(date) FROM $TABLE WHERE type NOT IN (:type))")
    suspend fun getLastPointNotInList(type: List<ActionPointsType>): ActionPoint?

    @Query("SELECT COUNT(*) FROM $TABLE WHERE type = :type AND date = :date")
    suspend fun getHowManyActionPointInDb(type: ActionPointsType, date: Date): Int

    @Query("DELETE FROM $TABLE")
    suspend fun deleteAll()

    companion object {
        private const val TABLE = "action_points"
    }
}
