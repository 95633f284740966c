package org.daldafen.data.remote.notification

/**
 * The settings of a system notification channel: importance is one of the
 * NotificationManager.IMPORTANCE_* values, lockscreenVisibility one of Notification.VISIBILITY_*.
 */
data class NotificationChannelData(
    val channelId: String,
    val channelName: String,
    val channelDescription: String?,
    val importance: Int,
    val isShowBadge: Boolean,
    val lockscreenVisibility: Int
)
