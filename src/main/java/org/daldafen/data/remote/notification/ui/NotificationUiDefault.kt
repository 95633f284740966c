/*
 * Posts a high-priority reminder built only from the resources of the given notification type:
 * title, text, channel, large icon and tap intent. It reads no stored data and does not suspend,
 * so it can be called outside a coroutine. The channel is registered first, the notification is
 * built next, and it is posted last, but only if notification permission is granted.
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
import org.daldafen.data.remote.notification.NotificationChannelData
import org.daldafen.data.remote.notification.NotificationType
import org.daldafen.data.remote.notification.NotificationUtil

object NotificationUiDefault {

    /**
     * Every default reminder shares this ID, so a new one replaces the one already shown.
     */
    private const val NOTIFICATION_ID = 1

    fun showNotification(context: Context, notificationType: NotificationType) {
        // No format arguments are passed, so the title and text appear as the resources hold them.
        val title = context.getString(notificationType.titleRes)
        val text = context.getString(notificationType.textRes)
        val channelId = context.getString(notificationType.channel.channelIdRes)
        val channelName = context.getString(notificationType.channel.channelNameRes)
        val bitmapIcon = BitmapFactory.decodeResource(context.resources, notificationType.iconRes)

        val channelData = NotificationChannelData(channelId, channelName, null, 4, false, 1)

        val channel = NotificationUtil.createNotificationChannel(context, channelData)

        val style = NotificationCompat.BigTextStyle()
            .bigText(text).setBigContentTitle(title)
        // The builder takes the ID string returned by createNotificationChannel rather than the
        // local channelId.
        val builder = NotificationCompat.Builder(context, channel)
        builder.setStyle(style)
        builder.setSmallIcon(R.drawable.ic_notification_big_ben)
        builder.setLargeIcon(bitmapIcon)
        // The big-text style above shows the full text when the notification is expanded. The
        // chain's final assignment sets the priority on this same builder.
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
        // Posting is skipped when the permission is missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        nm.notify(NOTIFICATION_ID, builder.build())
    }
}
