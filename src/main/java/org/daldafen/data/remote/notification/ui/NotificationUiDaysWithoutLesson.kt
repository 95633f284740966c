/*
 * Posts a high-priority reminder that tells the user how many days have passed without a finished
 * lesson. The count is read once from the daily-progress table through a repository. It is then
 * formatted into both the title and the text of the given notification type, which also supplies
 * the channel, icon and tap intent. The method suspends on that database read, so it must run
 * inside a coroutine.
 */
package org.daldafen.data.remote.notification.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.draritro.english_words.R
import org.daldafen.data.local.db.AppDatabase
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.remote.notification.NotificationChannelData
import org.daldafen.data.remote.notification.NotificationType
import org.daldafen.data.remote.notification.NotificationUtil

object NotificationUiDaysWithoutLesson {

    /**
     * A fixed ID means each new post replaces the previous days-without-lesson notification
     * instead of stacking. It differs from the IDs of the other reminder objects, so none of them
     * replaces this one.
     */
    private const val NOTIFICATION_ID = 4

    suspend fun showNotification(context: Context, notificationType: NotificationType) {
        val dailyProgressRepository = DailyProgressRepository(
            AppDatabase.getDatabase(context).dailyProgressDao()
        )

        val daysWithoutLesson = dailyProgressRepository.getHowManyDaysWithoutFinishedLesson()

        // The same count is passed as the format argument to both strings; for example, a count of
        // 3 fills whichever placeholder each resource holds with 3.
        val title = context.getString(notificationType.titleRes, daysWithoutLesson)
        val text = context.getString(notificationType.textRes, daysWithoutLesson)
        val channelId = context.getString(notificationType.channel.channelIdRes)
        val channelName = context.getString(notificationType.channel.channelNameRes)
        val bitmapIcon = BitmapFactory.decodeResource(context.resources, notificationType.iconRes)

        val channelData = NotificationChannelData(channelId, channelName, null, 4, false, 1)

        val channel = NotificationUtil.createNotificationChannel(context, channelData)

        val style = NotificationCompat.BigTextStyle()
            .bigText(text).setBigContentTitle(title)

        val builder = NotificationCompat.Builder(context, channel)

        builder.setStyle(style)
        builder.setSmallIcon(R.drawable.ic_notification_big_ben)
        builder.setLargeIcon(bitmapIcon)
        // The chain ends in a property assignment, so this whole expression sets the priority on
        // the same builder that every call returns. The setVisibility line below is a separate
        // statement despite its indentation.
        builder.setContentTitle(title)
            .setContentText(text)
            .setContentIntent(
                NotificationUtil.getContentResultPendingIntent(context, notificationType)
            )
            .setAutoCancel(true)
            .setCategory("reminder")
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .priority = NotificationCompat.PRIORITY_HIGH
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        val nm = NotificationManagerCompat.from(context)
        // Without the permission the method returns silently, after the channel has already been
        // created, so only the post is skipped.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        nm.notify(NOTIFICATION_ID, builder.build())
    }
}
