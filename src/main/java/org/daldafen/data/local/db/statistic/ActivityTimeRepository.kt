/*
 * Sits over ActivityTimeDao, mostly delegating, and adds two pieces of logic: totalling the time
 * for one date, and folding a finished activity's time into the row for the current day and its
 * type.
 */
package org.daldafen.data.local.db.statistic

import android.util.Log
import androidx.lifecycle.LiveData
import java.util.Date
import org.daldafen.data.model.room.ActivityTime
import org.daldafen.data.model.types.ActivityType
import org.daldafen.utils.getDayFromDate

class ActivityTimeRepository(private val activityTimeDao: ActivityTimeDao) {
    companion object {
        private const val TAG = "ActivityTimeRepository"
    }

    /**
     * Sums time over every row stored for that date; no rows gives 0, and rows of 300 and 120 give
     * 420.
     */
    suspend fun getActivityTimeForDay(day: Date): Long {
        val activityTime = activityTimeDao.getActivityTimeForDate(day)
        var time: Long = 0
        if (activityTime.isNullOrEmpty()){
            return time
        }else{
            activityTime.forEach {
                time += it.time
            }
        }

        return time
    }

    fun getActivityTimeForDayLiveData(day: Date): LiveData<List<ActivityTime>> = activityTimeDao.getActivityTimeForDateLiveData(day)

    suspend fun update(activityTime: ActivityTime) = activityTimeDao.update(activityTime)

    suspend fun insert(activityTime: List<ActivityTime>) = activityTimeDao.insert(activityTime)

    suspend fun insert(activityTime: ActivityTime) = activityTimeDao.insert(activityTime)

    suspend fun getAll(): List<ActivityTime> = activityTimeDao.getAll().orEmpty()

    suspend fun deleteAll() = activityTimeDao.deleteAll()

    suspend fun saveFinishActivity(time: Long, type: ActivityType){
        val date = getDayFromDate(Date())
        var activityTime = ActivityTime(0, date, time, type)
        var isUpdate = false
        Log.e(TAG, "saveFinishActivity: time: $time, type: $type")
        val activityTimeList = getAll()
        // Scans the whole table in memory; a row with the same date and type gets time added to
        // it, e.g. 600 plus 120 becomes 720, and is kept for an update.
        activityTimeList.forEach {
            if (it.date == date && it.type == type){
                activityTime =  it
                activityTime.time += time
                isUpdate = true
            }
        }
        // Without a matching row, a new row with id 0 and just this time is inserted.
        if (activityTimeList.isEmpty()){
            insert(activityTime)
        }else if (isUpdate){
            update(activityTime)
        }else{
            insert(activityTime)
        }
        Log.e(TAG, "saveFinishActivity: end")
    }
}
