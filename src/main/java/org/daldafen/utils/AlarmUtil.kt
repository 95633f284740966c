/*
 * Schedules notification broadcasts through AlarmManager. It sets three daily repeating alarms at
 * 10:00, 18:00 and 22:00, each for its own receiver, plus a one-time alarm for the next-day
 * receiver. Both private helpers build a broadcast PendingIntent with request code 0 for the given
 * receiver class. Scheduling again for the same receiver therefore replaces its earlier alarm
 * instead of adding a second one.
 */
package org.daldafen.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.util.Calendar
import org.daldafen.data.remote.receiver.NotificationAfternoonReceiver
import org.daldafen.data.remote.receiver.NotificationEveningReceiver
import org.daldafen.data.remote.receiver.NotificationMorningReceiver
import org.daldafen.data.remote.receiver.NotificationNextDayReceiver

object AlarmUtil {
    private const val TAG = "AlarmUtil"

    /**
     * Fires once at the wall-clock time timeToAlarm, in epoch milliseconds; RTC_WAKEUP wakes the
     * device if it is asleep.
     */
    private fun setOneTimeAlarm(context: Context, timeToAlarm: Long, notificationClass: Class<*>) {
        val alarmService = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = PendingIntent.getBroadcast(
            context, 0,
            Intent(context, notificationClass), PendingIntent.FLAG_IMMUTABLE
        )
        alarmService.set(AlarmManager.RTC_WAKEUP, timeToAlarm, intent)
    }

    private fun setRepeatingAlarm(
        context: Context,
        calendar: Calendar,
        notificationClass: Class<*>
    ) {
        val alarmService = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = PendingIntent.getBroadcast(
            context, 0,
            Intent(context, notificationClass), PendingIntent.FLAG_IMMUTABLE
        )
        // If today's time has already passed, start tomorrow
        if (Calendar.getInstance().after(calendar))
            // Example: when called at 19:30 for 18:00, the first alarm falls tomorrow at 18:00.
            // The alarm then repeats about once a day, but inexactly, so delivery may drift.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        alarmService.setInexactRepeating(
            AlarmManager.RTC_WAKEUP, calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY, intent
        )
    }

    /**
     * 5000 ms puts the next-day broadcast five seconds from now.
     */
    fun setAlarmNow(context: Context) {
        setOneTimeAlarm(
            context,
            System.currentTimeMillis() + 5000,
            NotificationNextDayReceiver::class.java
        )
    }

    fun setupAlarms(context: Context) {
        val morning = Calendar.getInstance()
        morning.timeInMillis = System.currentTimeMillis()
        // Only the hour and minute are set, so the seconds and milliseconds keep the values of the
        // current time.
        morning.set(Calendar.HOUR_OF_DAY, 10)
        morning.set(Calendar.MINUTE, 0)

        val afternoon = Calendar.getInstance()
        afternoon.timeInMillis = System.currentTimeMillis()
        afternoon.set(Calendar.HOUR_OF_DAY, 18)
        afternoon.set(Calendar.MINUTE, 0)

        val evening = Calendar.getInstance()
        evening.timeInMillis = System.currentTimeMillis()
        evening.set(Calendar.HOUR_OF_DAY, 22)
        evening.set(Calendar.MINUTE, 0)

        setRepeatingAlarm(context, morning, NotificationMorningReceiver::class.java)
        setRepeatingAlarm(context, afternoon, NotificationAfternoonReceiver::class.java)
        setRepeatingAlarm(context, evening, NotificationEveningReceiver::class.java)
    }

    /**
     * This uses the same PendingIntent as setAlarmNow, so whichever runs last decides the pending
     * next-day alarm. The 300000 ms taken off ONE_DAY is five minutes.
     */
    fun setupNextDayAlarm(context: Context){
        setOneTimeAlarm(
            context, (System.currentTimeMillis() + ONE_DAY) - 300000,
            NotificationNextDayReceiver::class.java
        )
    }
}
