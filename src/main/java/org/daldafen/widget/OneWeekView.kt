/*
 * Shows a Monday-to-Sunday row of streak icons for the current week. init stores the repository,
 * reads today's weekday and walks back from today to Monday. Each day goes to setDayIcon, which
 * picks that day's ImageView, loads the DailyProgress for the date and sets an icon from
 * getDayIcon, or from getTodayStreakIcon for today. Days later in the week than today are never
 * touched. init must run before setDayIcon, because the repository field is lateinit.
 */
package org.daldafen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.draritro.english_words.databinding.ViewOneWeekBinding
import java.util.Calendar
import java.util.Date
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.model.room.DailyProgress
import org.daldafen.data.model.types.StreakIconType
import org.daldafen.utils.getDayFromDate
import org.daldafen.utils.getTodayStreakIcon

class OneWeekView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private companion object {
        const val TAG = "OneWeekView"
    }

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var dailyProgressRepository: DailyProgressRepository

    /**
     * Inflated and attached to this layout as soon as the view is constructed, so the icon views
     * exist before init runs.
     */
    private val binding =
        ViewOneWeekBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The order of the branches matters: a day with a finished lesson shows STREAK even if its
     * status is STREAK_FROZE. A missing record, or one with neither a finished lesson nor a frozen
     * status, shows NO_STREAK.
     */
    private fun getDayIcon(dailyProgress: DailyProgress?) =
        when {
            dailyProgress == null -> StreakIconType.NO_STREAK.res
            dailyProgress.isAnyLessonFinished -> StreakIconType.STREAK.res
            dailyProgress.status == DailyProgress.DailyProgressStatus.STREAK_FROZE -> StreakIconType.FROZEN.res
            else -> StreakIconType.NO_STREAK.res
        }

    private suspend fun setDayIcon(day: Int, date: Date, isToday: Boolean = false) {
        // Maps Calendar weekday numbers (SUNDAY = 1 … SATURDAY = 7) to a Monday-first row. For
        // example, MONDAY (2) maps to week1Icon and SUNDAY (1) maps to the last slot, week7Icon.
        val dayIconView: ImageView = when (day) {
            1 -> binding.week7Icon
            2 -> binding.week1Icon
            3 -> binding.week2Icon
            4 -> binding.week3Icon
            5 -> binding.week4Icon
            6 -> binding.week5Icon
            7 -> binding.week6Icon
            else -> binding.week7Icon
        }

        val dailyProgress =
            dailyProgressRepository.getDailyProgressForDate(date)

        // The repository lookup above may return null, and that null is passed on to either icon
        // chooser.
        if (isToday) {
            dayIconView.setImageResource(getTodayStreakIcon(dailyProgress).res)
        }
        else {
            dayIconView.setImageResource(getDayIcon(dailyProgress))
        }
    }

    suspend fun init(dailyProgressRepository: DailyProgressRepository) {
        this.dailyProgressRepository = dailyProgressRepository

        // The weekday comes from the default time zone and the current time, which is read
        // separately from today below.
        val calendar = Calendar.getInstance()
        val today = (getDayFromDate(Date())).time

        // Each branch sets today, then each earlier day back to Monday. Offsets are whole days in
        // milliseconds: on Wednesday, Tuesday is today − 86,400,000 and Monday is today −
        // 172,800,000. The largest offset is 6 days, 518,400,000, which still fits in Int before
        // it is subtracted from the Long.
        when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> {
                setDayIcon(Calendar.SUNDAY, Date(today), true)
                setDayIcon(Calendar.SATURDAY, Date(today - 24*60*60*1000))
                setDayIcon(Calendar.FRIDAY, Date(today - 2*24*60*60*1000))
                setDayIcon(Calendar.THURSDAY, Date(today - 3*24*60*60*1000))
                setDayIcon(Calendar.WEDNESDAY, Date(today - 4*24*60*60*1000))
                setDayIcon(Calendar.TUESDAY, Date(today - 5*24*60*60*1000))
                setDayIcon(Calendar.MONDAY, Date(today - 6*24*60*60*1000))
            }

            // On Monday only today's icon is set, because no earlier days of this week exist.
            Calendar.MONDAY -> {
                setDayIcon(Calendar.MONDAY, Date(today), true)
            }

            Calendar.TUESDAY -> {
                setDayIcon(Calendar.TUESDAY, Date(today), true)
                setDayIcon(Calendar.MONDAY, Date(today - 24*60*60*1000))
            }

            Calendar.WEDNESDAY -> {
                setDayIcon(Calendar.WEDNESDAY, Date(today), true)
                setDayIcon(Calendar.TUESDAY, Date(today - 24*60*60*1000))
                setDayIcon(Calendar.MONDAY, Date(today - 2*24*60*60*1000))
            }

            Calendar.THURSDAY -> {
                setDayIcon(Calendar.THURSDAY, Date(today), true)
                setDayIcon(Calendar.WEDNESDAY, Date(today - 24*60*60*1000))
                setDayIcon(Calendar.TUESDAY, Date(today - 2*24*60*60*1000))
                setDayIcon(Calendar.MONDAY, Date(today - 3*24*60*60*1000))
            }

            Calendar.FRIDAY -> {
                setDayIcon(Calendar.FRIDAY, Date(today), true)
                setDayIcon(Calendar.THURSDAY, Date(today - 24*60*60*1000))
                setDayIcon(Calendar.WEDNESDAY, Date(today - 2*24*60*60*1000))
                setDayIcon(Calendar.TUESDAY, Date(today - 3*24*60*60*1000))
                setDayIcon(Calendar.MONDAY, Date(today - 4*24*60*60*1000))
            }

            Calendar.SATURDAY -> {
                setDayIcon(Calendar.SATURDAY, Date(today), true)
                setDayIcon(Calendar.FRIDAY, Date(today - 24*60*60*1000))
                setDayIcon(Calendar.THURSDAY, Date(today - 2*24*60*60*1000))
                setDayIcon(Calendar.WEDNESDAY, Date(today - 3*24*60*60*1000))
                setDayIcon(Calendar.TUESDAY, Date(today - 4*24*60*60*1000))
                setDayIcon(Calendar.MONDAY, Date(today - 5*24*60*60*1000))
            }
        }
    }
}
