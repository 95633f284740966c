/*
 * Posts a high-priority reminder urging the user to protect their current streak. The streak is
 * read once from the daily-progress table through a repository and inserted into both the title
 * and the text of the given notification type. That type also supplies the channel, icon and tap
 * intent. This reminder differs from the other two by tinting the notification red. Because the
 * streak read suspends, callers need a coroutine.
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

object NotificationUiProtectStreak {
    /**
     * A distinct ID keeps this reminder separate from the others; reposting it replaces only the
     * earlier streak notification.
     */
    private const val NOTIFICATION_ID = 3

    suspend fun showNotification(context: Context, notificationType: NotificationType) {
        val dailyProgressRepository = DailyProgressRepository(
            AppDatabase.getDatabase(context).dailyProgressDao()
        )

        // The streak value is used as-is in both strings; for example, a streak of 5 fills each
        // string's placeholder with 5.
        val currentStreak = dailyProgressRepository.getStreak()

        val title = context.getString(notificationType.titleRes, currentStreak)
        val text = context.getString(notificationType.textRes, currentStreak)
        val channelId = context.getString(notificationType.channel.channelIdRes)
        val channelName = context.getString(notificationType.channel.channelNameRes)
        val bitmapIcon = BitmapFactory.decodeResource(context.resources, notificationType.iconRes)

        val channelData = NotificationChannelData(channelId, channelName, null, 4, false, 1)

        val channel = NotificationUtil.createNotificationChannel(context, channelData)

        val style = NotificationCompat.BigTextStyle()
            .bigText(text).setBigContentTitle(title)

        val builder = NotificationCompat.Builder(context, channel)
        builder.setStyle(style)
        // The red accent is set only for this reminder type.
        builder.color = ContextCompat.getColor(context, R.color.red_dark)
        builder.setSmallIcon(R.drawable.ic_notification_big_ben)
        builder.setLargeIcon(bitmapIcon)
        // The calls return the builder, so the closing priority assignment applies to it. The
        // setVisibility line below runs as its own statement.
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
        // Without the permission nothing is posted, though the channel has already been created.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        nm.notify(NOTIFICATION_ID, builder.build())
    }
}
