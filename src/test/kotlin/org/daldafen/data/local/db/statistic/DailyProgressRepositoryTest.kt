/*
 * Checks, on a Room database held only in memory, that two daily-progress rows inserted for the
 * same day are stored as one row whose lesson counters add up, and that the streak then counts one
 * day. Each test instance builds its own database, and it is closed after each test.
 */
package org.daldafen.data.local.db.statistic

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.daldafen.data.local.db.AppDatabase
import org.daldafen.data.model.room.DailyProgress
import org.daldafen.data.model.types.ActionPointsType
import org.daldafen.utils.getDayBeforeDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The streak counted from the stored daily progress, on an in-memory AppDatabase. */
@RunWith(RobolectricTestRunner::class)
class DailyProgressRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    private val dailyProgress = DailyProgressRepository(db.dailyProgressDao())

    @After
    fun close() = db.close()

    @Test
    fun streakMergesTwoRowsOfOneDayIntoOneStoredRow() = runBlocking {
        // Both rows are dated the day before today, and the test expects a streak of 1 from them.
        val yesterday = getDayBeforeDate(Date())
        dailyProgress.insert(DailyProgress(yesterday).apply { addFinishLesson(ActionPointsType.LESSON_WORDS) })
        dailyProgress.insert(DailyProgress(yesterday).apply {
            addFinishLesson(ActionPointsType.LESSON_WORDS)
            addFinishLesson(ActionPointsType.GAME_SPEED_EASY)
        })

        assertEquals(1, dailyProgress.getStreak())
        val stored = dailyProgress.getAll().single()
        assertEquals(yesterday, stored.date)
        // Worked numbers: the first row has one words lesson, and the second has one words lesson
        // and one easy speed game, so the merged row holds 2 and 1.
        assertEquals(2 to 1, stored.wordsFinished to stored.gameSpeedEasyFinished)
    }
}
