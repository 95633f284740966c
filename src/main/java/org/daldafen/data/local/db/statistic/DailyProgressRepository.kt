/*
 * Wraps a DAO for per-day DailyProgress records, passing writes straight through and deriving
 * totals from the full list: points, days since the last finished lesson, and a streak. Dates are
 * normalized with getDayFromDate, so lookups match stored rows only when both sides are normalized
 * the same way. getStreak first collapses rows that share a date, writing those merges back to the
 * database, and then walks the dates newest first.
 */
package org.daldafen.data.local.db.statistic

import androidx.lifecycle.LiveData
import org.daldafen.data.model.room.DailyProgress
import org.daldafen.utils.getDayBeforeDate
import org.daldafen.utils.getDayFromDate
import java.util.Date

class DailyProgressRepository(private val dailyProgressDao: DailyProgressDao) {

    suspend fun insert(dailyProgress: DailyProgress) {
        dailyProgressDao.insert(dailyProgress)
    }

    suspend fun update(dailyProgress: DailyProgress) {
        dailyProgressDao.update(dailyProgress)
    }

    suspend fun insert(dailyProgress: List<DailyProgress>) {
        dailyProgressDao.insert(dailyProgress)
    }

    suspend fun update(dailyProgress: List<DailyProgress>) {
        dailyProgressDao.update(dailyProgress)
    }

    suspend fun delete(dailyProgress: DailyProgress) {
        dailyProgressDao.delete(dailyProgress)
    }

    suspend fun deleteAll() {
        dailyProgressDao.deleteAll()
    }

    suspend fun getAll(): List<DailyProgress> {
        // A null result from the DAO becomes an empty list, so the methods below never handle
        // null.
        return dailyProgressDao.getAll() ?: listOf()
    }

    suspend fun getDailyProgressForDate(day: Date) = dailyProgressDao.getDailyProgressForDate(day)

    suspend fun getTodayDailyProgress() = getOrCreateNewDailyProgress(getDayFromDate(Date()))

    val todayDailyProgressLiveData: LiveData<DailyProgress>
        get() {
            val today = getDayFromDate(Date())
            return dailyProgressDao.getDailyProgressForDateLiveData(today)
        }

    suspend fun getLastDateWhenFinishedLesson(): Date? {
        val sortedByDateDesc = this.getAll().sortedByDescending { it.date }
        return sortedByDateDesc.firstOrNull { it.isAnyLessonFinished() }?.date
    }


    /**
     * Counts the records newer than the latest one with a finished lesson; e.g. dates 5, 4 and 3
     * with only 3 finished gives 2. Returns 0 both for an empty list and when no record has a
     * finished lesson.
     */
    suspend fun getHowManyDaysWithoutFinishedLesson(): Int {
        val sortedByDateDesc = this.getAll().sortedByDescending { it.date }

        for((index, progress) in sortedByDateDesc.withIndex()) {
            if(progress.isAnyLessonFinished()) return index
        }
        return 0
    }

    suspend fun getPoints(): Int {
        var points = 0
        for(progress in this.getAll()) {
            points += progress.getPoints()
        }
        return points
    }


    /**
     * A missing date gets an empty record inserted and then read back, so the caller always
     * receives the DAO's stored copy; the !! throws if that reread finds nothing.
     */
    suspend fun getOrCreateNewDailyProgress(date: Date): DailyProgress {
        val dailyProgress = getDailyProgressForDate(date)

        return if(dailyProgress != null) {
            dailyProgress
        }
        else {
            this.insert(DailyProgress(date))
            return getDailyProgressForDate(date)!!
        }
    }

    /**
     * A day extends the streak only if it is the expected date and either has a finished lesson or
     * is marked STREAK_FROZE.
     */
    private fun isDayIncreaseStreak(dailyProgress: DailyProgress, date: Date) = (dailyProgress.date == date) && (dailyProgress.isAnyLessonFinished() || dailyProgress.status == DailyProgress.DailyProgressStatus.STREAK_FROZE)

    /**
     * Merges just the first two records of the first duplicated date, updates the survivor and
     * deletes the other, then recurses on the shortened list until every date is unique.
     */
    private suspend fun mergeSameDates(list: List<DailyProgress>): List<DailyProgress> {
        val listWithDistinct = list.distinctBy { it.date }
        if (list.size == listWithDistinct.size) return list
        else {
            listWithDistinct.forEach {
                val sameDate = list.filter { progress -> progress.date == it.date }
                if (sameDate.size != 1) {
                    val dailyProgress1 = sameDate[0]
                    val dailyProgress2 = sameDate[1]
                    dailyProgress1.merge(dailyProgress2)
                    val listWithoutNotMerged = list - dailyProgress2
                    this.update(dailyProgress1)
                    this.delete(dailyProgress2)
                    return mergeSameDates(listWithoutNotMerged)
                }
            }
        }
        return list
    }

    suspend fun getStreak(): Int {
        val today = getDayFromDate(Date())

        val yesterday = getDayBeforeDate(Date())
        var dayWithActivity = getDayFromDate(Date())
        var streakCount = 0

        val listWithoutSameDates = mergeSameDates(this.getAll())
        val sortedByDateDesc = listWithoutSameDates.sortedByDescending { it.date }
            .filter { it.date <= today }

        // Yesterday's record may start the streak at index 0, so a streak survives a today that
        // has no activity yet. Later, a today record without activity only moves the expected day
        // back by one; e.g. today empty, then yesterday and the day before both finished gives 2.
        sortedByDateDesc.forEachIndexed { index, dailyProgress ->

            if (index == 0) {
                if (isDayIncreaseStreak(dailyProgress, yesterday)) {
                    streakCount++
                    dayWithActivity = getDayBeforeDate(yesterday)
                    return@forEachIndexed
                }
            }

            if (isDayIncreaseStreak(dailyProgress, dayWithActivity)) {
                streakCount++
                dayWithActivity = getDayBeforeDate(dayWithActivity)
            } else if (dailyProgress.date == today) {
                dayWithActivity = getDayBeforeDate(dayWithActivity)
            } else {
                // Any missing day or day without activity ends the count here.
                return streakCount
            }
        }
        return streakCount
    }

    companion object {
        private const val TAG = "DailyProgressRepository"
    }
}
