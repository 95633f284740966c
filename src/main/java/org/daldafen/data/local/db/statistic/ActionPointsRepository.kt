/*
 * Records and reads dated action points through the DAO and turns them into day-level results:
 * whether a day had real activity, its status, the current streak, and days since the last
 * activity. Each day query uses a window from the value getDayFromDate gives to one ONE_DAY later.
 * Install, open-app and daily-goal points never count as activity, so only lessons, games or
 * streak freezes make a day count. The daily-goal point is written once per day and is checked
 * against the same point type and date before it is written.
 */
package org.daldafen.data.local.db.statistic

import androidx.lifecycle.LiveData
import java.util.Date
import java.util.concurrent.TimeUnit
import org.daldafen.data.model.room.ActionPoint
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.data.model.types.DayStatus
import org.daldafen.utils.ONE_DAY
import org.daldafen.utils.ONE_MINUTE
import org.daldafen.utils.getDayFromDate

class ActionPointsRepository(private val actionPointsDao: ActionPointsDao) {

    suspend fun insert(actionPoints: ActionPoint) {
        actionPointsDao.insert(actionPoints)
    }

    suspend fun insert(actionPoints: List<ActionPoint>) {
        actionPointsDao.insert(actionPoints)
    }

    /**
     * A null result from the DAO becomes an empty list, so callers never see null.
     */
    suspend fun getAll() = actionPointsDao.getAll() ?: emptyList()

    suspend fun deleteAll() {
        actionPointsDao.deleteAll()
    }

    suspend fun isActionPointInDb(actionPoints: ActionPoint): Boolean {
        // A point counts as present only when both its type and its exact date match a stored row.
        return actionPointsDao.getHowManyActionPointInDb(actionPoints.type, actionPoints.date) > 0
    }

    suspend fun isFinishedGameOrLesson(date: Date): Boolean {
        val start = getDayFromDate(date).time
        // end of the day: start plus one day in milliseconds
        val end = start + ONE_DAY

        // STREAK_FROZE is not filtered out here, so a day that holds only a freeze still counts as
        // finished and keeps the streak going.
        return actionPointsDao.getActionPoints(start, end)?.filter {
            it.type != ActionPointsType.INSTALL_APP &&
                    it.type != ActionPointsType.OPEN_APP &&
                    it.type != ActionPointsType.REACHED_DAILY_GOAL
        }.run { this != null && this.isNotEmpty() }
    }

    suspend fun getTodayActionPoints(): List<ActionPoint> {
        val start = getDayFromDate(Date()).time
        val end = start + ONE_DAY
        return actionPointsDao.getActionPoints(start, end) ?: emptyList()
    }

    fun getTodayActionPointsLiveData(): LiveData<List<ActionPoint>> {
        val start = getDayFromDate(Date()).time
        val end = start + ONE_DAY
        return actionPointsDao.getActionPointsLiveData(start, end)
    }

    suspend fun getDayStatus(date: Date): DayStatus {
        val start = getDayFromDate(date).time
        val end = start + ONE_DAY

        // The DAO is queried twice over the same window: once without freezes and once with them,
        // so the two lists can be compared.
        val pointsWithoutFrozen = actionPointsDao.getActionPoints(start, end)?.filter {
            it.type != ActionPointsType.INSTALL_APP &&
                    it.type != ActionPointsType.OPEN_APP &&
                    it.type != ActionPointsType.REACHED_DAILY_GOAL &&
                    it.type != ActionPointsType.STREAK_FROZE
        }

        val points = actionPointsDao.getActionPoints(start, end)?.filter {
            it.type != ActionPointsType.INSTALL_APP &&
                    it.type != ActionPointsType.OPEN_APP &&
                    it.type != ActionPointsType.REACHED_DAILY_GOAL
        }

        // Example: a day with only a STREAK_FROZE point gives points = [freeze] and
        // pointsWithoutFrozen = [], so the result is STREAK_FROZEN.
        return when {
            points.isNullOrEmpty() ->
                DayStatus.NOT_COMPLETED

            // only a streak freeze was recorded for this day
            pointsWithoutFrozen.isNullOrEmpty() ->
                DayStatus.STREAK_FROZEN

            else ->
                DayStatus.COMPLETED
        }
    }

    suspend fun getStreak(): Int {
        // Counting starts at yesterday and walks back one day at a time. The loop stops at the
        // first day without activity.
        var dayTime = Date().time - ONE_DAY
        var streak = 0

        while (isFinishedGameOrLesson(Date(dayTime))) {
            streak++
            dayTime -= ONE_DAY
        }

        // Today only adds to the streak and never breaks it. If yesterday and the day before
        // qualify, the streak is 2, or 3 once today qualifies.
        return if (isFinishedGameOrLesson(Date())) ++streak else streak
    }

    suspend fun getHowManyDaysWithoutFinishedLesson(): Long {
        val lastFinishedLessonDate =
            actionPointsDao.getLastPointNotInList(
                listOf(
                    ActionPointsType.INSTALL_APP,
                    ActionPointsType.OPEN_APP,
                    ActionPointsType.REACHED_DAILY_GOAL
                )
            )
                ?: return 0L

        // Days are truncated, not rounded, so 47 hours since the last activity gives 1.
        return TimeUnit.DAYS.convert(
            (Date().time - lastFinishedLessonDate.date.time),
            TimeUnit.MILLISECONDS
        )
    }

    suspend fun saveReachingDailyGoal(dailyGoal: Int, todayTime: Long): Boolean {
        // todayTime in milliseconds, converted to minutes
        val achievedGoal = todayTime / ONE_MINUTE
        // Each call on the same day builds the same date, so isActionPointInDb finds the point
        // written earlier and stops a second insert.
        val todayDate = getDayFromDate(Date())
        val achievedGoalActionPoint =
            ActionPoint(
                type = ActionPointsType.REACHED_DAILY_GOAL,
                date = todayDate
            )
        val isAchievedDailyGoal = isActionPointInDb(achievedGoalActionPoint)
        return when {
            achievedGoal >= dailyGoal && !isAchievedDailyGoal -> {
                insert(achievedGoalActionPoint)
                true
            }
            else -> false
        }
    }

    companion object {
        private const val TAG = "ActionPointsRepository"
    }
}
