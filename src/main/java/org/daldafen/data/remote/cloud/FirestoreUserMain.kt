/*
 * Holds the path segments of collections kept under a user's document. The kudos and achievement
 * writers pass path to collection() when building references.
 */
package org.daldafen.data.remote.cloud

enum class FirestoreUserMain(val path: String) {
    DATA("data"),
    FRIENDS_ACHIEVEMENTS("friendsAchievements"),
    KUDOS("kudos"),
    FOLLOWERS("followers"),
    FOLLOWING("following"),
    INVITED_USERS("invitedUsers"),
    DAILY_PROGRESS("dailyProgress"),
    LESSONS("lessons"),
    MY_WORDS("myWords"),
    PURCHASES("purchases"),
    USER_NOTIFICATIONS("userNotifications")
}
