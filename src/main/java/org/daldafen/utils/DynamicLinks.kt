/*
 * Handles app invitations through dynamic links. When the app is opened from a link,
 * handleDeepLink stores the link's last path segment in preferences as the inviter. Later,
 * confirmDeepLinkInvitation checks that the user is signed in, an inviter is pending but not yet
 * confirmed, the first installation is recent and the cloud record has no inviter; only then does
 * it confirm the invitation and run the cloud updates concurrently. For sharing, the app builds a
 * long link carrying the user id, tries to shorten it, and falls back to the long link or a store
 * link. Once confirmedInvitedBy is set, both paths stop taking new inviters.
 */
package org.daldafen.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.google.firebase.auth.ktx.auth
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import java.util.Date
import java.util.concurrent.Executor
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.utils.analytics.AnalyticUtils

private const val TAG = "DynamicLinks"

/**
 * Returns early, with no network call, when no user is signed in, no inviter was stored, or one
 * was already confirmed; the Firestore read runs only after all three checks pass.
 */
suspend fun confirmDeepLinkInvitation(
    preferences: MainPreferences,
    firestoreHelper: FirestoreHelper,
    analytic: AnalyticUtils
) {
    val user = Firebase.auth.currentUser
    Log.i(TAG, "confirmDeepLinkInvitation: start, user: ${user != null}, " +
            "invitedBy: ${preferences.invitedBy}, confirmedInvitedBy: ${preferences.confirmedInvitedBy}")

    if (user == null) return
    if (preferences.invitedBy == null) return
    if (preferences.confirmedInvitedBy != null) return

    val mainData = firestoreHelper.getMyMainData()
    // A null main data record or a null installation date ends the check without confirming, so
    // the pending invitedBy stays and a later call can try again.
    if (mainData != null) {
        val registrationDate = mainData.firstInstallationDate
        // Only installations from the last 12 hours count as invited
        if (registrationDate != null && registrationDate.after(Date(Date().time - HALF_DAY))) {
            // An inviter already saved in the cloud record means the invitation was handled
            // before, so nothing is written again.
            if (mainData.invitedBy == null) {
                handleInvitation(preferences, firestoreHelper, analytic)
            }
        }
    }
}

/**
 * The user id becomes the last path segment of the link, which is what handleDeepLink later reads
 * back as the inviter.
 */
private fun generateShareLink(userId: String): Uri {
    Log.i(TAG, "generateShareLink: $userId")
    val uri = Uri.parse("https://sample-app.example/invite/$userId")
    return FirebaseDynamicLinks.getInstance().createDynamicLink()
        .setLink(uri)
        .setDomainUriPrefix("https://links.sample-app.example/")
        .setAndroidParameters(
            DynamicLink.AndroidParameters.Builder("com.draritro.english_words").build())
        .buildDynamicLink().uri
}

fun handleDeepLink(activity: Activity, intent: Intent, preferences: MainPreferences) {
    Log.i(TAG, "handleDeepLink: start")
    Firebase.dynamicLinks
        .getDynamicLink(intent)
        .addOnSuccessListener(activity ) { pendingDynamicLinkData ->
            Log.i(TAG, "handleDeepLink: onSuccess, ${pendingDynamicLinkData?.link}")
            // For a link ending in /invite/abc, lastPathSegment yields abc; missing link data or
            // an empty path gives null, and nothing is stored.
            val deepLink = pendingDynamicLinkData?.link?.lastPathSegment
            if (deepLink != null) {
                Log.i(TAG, "handleDeepLink: userId: $deepLink")
                // A newer link overwrites an earlier unconfirmed inviter, but once an inviter is
                // confirmed, new links are ignored.
                if (preferences.confirmedInvitedBy == null) {
                    Log.i(TAG, "handleDeepLink: invitedBy = userId, OK")
                    preferences.invitedBy = deepLink
                }
            }
        }
        .addOnFailureListener(activity) { Log.e(TAG, "handleDeepLink: onFailure $it") }
}

private suspend fun handleInvitation(
    preferences: MainPreferences,
    firestoreHelper: FirestoreHelper,
    analytic: AnalyticUtils
) {
    Log.i(TAG, "handleInvitation")
    analytic.logEvent("invited_person_opened_app")
    val userId = preferences.invitedBy
    if (userId != null) {
        // Confirmation is stored before the cloud writes start, so a failing write does not cause
        // the invitation to be handled a second time.
        preferences.confirmedInvitedBy = userId
        // coroutineScope waits for all four launches to finish; a failure in one cancels the
        // others and is rethrown to the caller.
        coroutineScope {
            launch { firestoreHelper.addNewFriendToCloud(userId) }
            launch { firestoreHelper.addMeToFriendsCloud(userId) }
            launch { firestoreHelper.addMeToInvitedUsersList(userId) }
            launch { firestoreHelper.updateUserMainInfoInCloud() }
        }
    }
}

/**
 * Without a signed-in user there is no id to put in the link, so the store link is shared at once;
 * otherwise the dialog appears only after the shortening task completes.
 */
fun onShareClicked(context: Context, showShareDialog: (String) -> Unit) {
    val userId = Firebase.auth.currentUser?.uid
    if (userId == null) {
        val text =
            context.resources.getString(
                R.string.share_app_message,
                "https://play.google.com/store/apps/details?id=com.draritro.english_words"
            )
        showShareDialog(text)
    } else {
        // The appended ofl parameter is already URL-encoded and becomes part of the long link sent
        // for shortening.
        shortenLink(generateShareLink(userId).toString() + "&ofl=https%3A%2F%2Fapp.sample-app.example%2F" ) { shortenLink ->
            showShareDialog(context.resources.getString(R.string.share_app_message, shortenLink))
        }
    }
}

private fun shortenLink(uri: String, result: (String) -> Unit) {
    Log.i(TAG, "shortenLink: $uri")
    FirebaseDynamicLinks.getInstance().createDynamicLink()
        .setLongLink(Uri.parse(uri))
        .buildShortDynamicLink()
        .addOnCompleteListener(Executor { it.run() }) { task ->
            if (task.isSuccessful) {
                val shortLink = task.result.shortLink
                Log.i(TAG, "shortenLink: shortLink: $shortLink")
                result("$shortLink")
            } else {
                Log.e(TAG, "shortenLink: error 1")
                result(uri)
            }
        }
        .addOnFailureListener {
            // The complete listener has already shared the long link.
            Log.e(TAG, "shortenLink: error 2")
        }
}
