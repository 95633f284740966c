/*
 * Sorts active users into fixed streak ranges and logs, for each range, the user count and how
 * many of those users have a pro flag. Each range takes one filtering pass over the fetched users.
 * The results are logged twice: once with labels and once tab-separated.
 */
package org.daldafen.utils.appManagement

import android.util.Log
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.remote.cloud.FirestoreHelper

private val TAG = "Statistics"

/**
 * Ranges are inclusive at both ends and never overlap. A streak of 17 lands only in 16 to 20,
 * while streaks above 10000, below 0 or null land in no range.
 */
val STREAK_RANGES = listOf(
    0 to 0,
    1 to 1,
    2 to 2,
    3 to 3,
    4 to 4,
    5 to 5,
    6 to 6,
    7 to 7,
    8 to 8,
    9 to 9,
    10 to 10,
    11 to 11,
    12 to 12,
    13 to 13,
    14 to 14,
    15 to 15,
    16 to 20,
    21 to 30,
    31 to 40,
    41 to 50,
    51 to 60,
    61 to 70,
    71 to 80,
    81 to 90,
    91 to 100,
    101 to 150,
    151 to 200,
    201 to 300,
    301 to 400,
    401 to 500,
    501 to 10000
)

suspend fun getStreakStatistics(firestoreHelper: FirestoreHelper) {
    // Logs nothing when the helper returns null.
    val activeUsers = firestoreHelper.getActiveUsers() ?: return
    Log.e(TAG, "getStreakStatistics: activeUsers: ${activeUsers.size}")
    val result = mutableListOf<Triple<Int, Int, List<ProfileFriend>>>()
    for ((start, end) in STREAK_RANGES) {
        val usersInRange = activeUsers.filter { user ->
            val streak = user.streak?.toInt()
            streak != null && streak in start..end
        }
        result.add(Triple(start, end, usersInRange))
    }

    for ((start, end, users) in result) {
        val pro = users.filter {
            // Only an explicit true counts as pro; null flags do not.
            it.isSubscriptionPro == true || it.isLifetimePro == true
        }.size
        Log.e(TAG, "getStreakStatistics: range: $start - $end, howManyPeople: ${users.size}, pro: $pro")
    }

    //Print results as a tab-separated table: start, end, users, pro users
    for ((start, end, users) in result) {
        val pro = users.filter {
            it.isSubscriptionPro == true || it.isLifetimePro == true
        }.size
        Log.e(TAG, "getStreakStatistics: $start\t$end\t${users.size}\t$pro")
    }
}
