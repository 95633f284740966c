/*
 * Tests the log-out, account-deletion and profile-only settings flows of a signed-in user.
 * tapOnProfile saves the preferences, signs the uid in and launches MainActivity, then opens
 * Profile and taps a button in the signed-in layout. confirmOnSettings builds on it: it opens
 * Settings, taps an action and presses the main button of the bottom sheet tagged with the
 * DialogType name. The Firestore used here stores its documents as .json files under the
 * daldafen.firestore.dir folder, and the deletion test checks that folder for the user's files.
 * assertSignedOutOnProfile is the shared end check: Profile is current, no user is signed in, and
 * the signed-out layout is visible.
 */
package org.daldafen.ui.main.settings

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.draritro.english_words.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.remote.cloud.FirestoreUserData
import org.daldafen.data.remote.cloud.FirestoreUserMain
import org.daldafen.data.model.types.DialogType
import org.daldafen.idleUntil
import org.daldafen.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J32: log out and delete account from the settings screen of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class AccountActionsTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Signs out after each test so the user set in one test does not carry into the next.
     */
    @After
    fun signOut() = FirebaseAuth.setCurrentUser(null)

    /** Signs [uid] in, opens Profile and taps [profileButton] there. */
    private fun tapOnProfile(uid: String, profileButton: Int): MainActivity {
        MainPreferences(app.getSharedPreferences("NAME", Context.MODE_PRIVATE)).apply {
            appInitialized = true
            userLanguage = Language.POLISH
        }
        // The email is built from the uid, so each test's account is distinct.
        FirebaseAuth.setCurrentUser(FirebaseUser(uid, "$uid@example.com", "Ann", null, "google.com"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The sign-in sync uploads the day's progress to a new document without waiting; it is let land first, so
        // that it cannot write into an account that is being deleted.
        idleUntil { File(System.getProperty("daldafen.firestore.dir"), "users/$uid/dailyProgress").list()?.any { it != "doc.json" } == true }
        activity.findViewById<View>(R.id.navigation_profile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The button is looked up inside logged_in, so the profile must already show the signed-in
        // layout.
        activity.findViewById<View>(R.id.logged_in).findViewById<View>(profileButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Signs [uid] in, opens Profile → Settings, taps [button] and confirms the bottom sheet. */
    private fun confirmOnSettings(uid: String, button: Int, dialogType: DialogType): MainActivity {
        val activity = tapOnProfile(uid, R.id.user_settings)
        activity.findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is found by the DialogType's name as its tag, and the cast throws if no
        // fragment has that tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag(dialogType.name) as DialogFragment
        dialog.requireView().findViewById<View>(R.id.main_button).performClick()
        return activity
    }

    private fun assertSignedOutOnProfile(activity: MainActivity) {
        val nav = activity.findNavController(R.id.nav_host_fragment_activity_main)
        // The wait gets an explicit limit of 30_000 because sign-out and deletion finish through
        // cloud calls.
        idleUntil(30_000) { nav.currentDestination?.id == R.id.navigation_profile }
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(R.id.navigation_profile, nav.currentDestination?.id)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.logged_out).visibility)
    }

    @Test
    fun logOutSignsOutAndShowsSignedOutProfile() {
        // Log out ends at the same signed-out state as deletion, checked by the same helper.
        assertSignedOutOnProfile(confirmOnSettings("log-out-user", R.id.log_out, DialogType.LOGOUT))
    }

    @Test
    fun deleteAccountRemovesCloudDocumentsAndSignsOut() {
        val uid = "delete-account-user"
        val users = Firebase.firestore.collection("users")
        users.document(uid).set(mapOf("name" to "Ann"))
        // One document for each FirestoreUserData entry, at the path getDocumentPath gives for
        // this uid.
        FirestoreUserData.entries.forEach { users.document(it.getDocumentPath(uid)).set(mapOf("v" to 1L)) }
        val friendships = listOf(FirestoreUserMain.FOLLOWING, FirestoreUserMain.FOLLOWERS)
        // DATA, PURCHASES and the two friendship collections are left out here, and the
        // friendships are seeded below.
        FirestoreUserMain.entries.filter { it != FirestoreUserMain.DATA && it != FirestoreUserMain.PURCHASES && it !in friendships }
            .forEach { users.document(uid).collection(it.path).document("doc").set(mapOf("v" to 1L)) }
        // A friend both ways: each side's entry names the other, and both sides go with the account.
        friendships.forEach {
            users.document(uid).collection(it.path).document("friend").set(mapOf("id" to "friend"))
            // The reverse side lives under the friend's document and is named by this uid, so
            // documents() only finds it when the account's deletion reaches the other user's
            // collections.
            users.document("friend").collection(it.path).document(uid).set(mapOf("id" to uid))
        }
        val folder = File(System.getProperty("daldafen.firestore.dir"), "users")
        // Matches the user's own document file and everything under its folder, and also the
        // friend's reverse entries, which are named after the uid.
        fun documents() = folder.walk().filter { it.name.startsWith(uid) || it.path.contains("/$uid/") }
            .filter { it.isFile && it.name.endsWith(".json") }.toList()
        // More files than FirestoreUserData entries, which shows the seeding wrote the
        // subcollections as well before the deletion is tested.
        assertTrue(documents().size > FirestoreUserData.entries.size)

        val activity = confirmOnSettings(uid, R.id.delete_account, DialogType.DELETE_ACCOUNT)
        // Deletion removes the files one by one, so the test waits until none of the matched files
        // remain.
        idleUntil(30_000) { documents().isEmpty() }
        assertEquals(emptyList<File>(), documents())
        assertSignedOutOnProfile(activity)
    }

    /** "Update profile" opens the settings screen in profile-only mode, which offers no log out, reset or delete. */
    @Test
    fun profileOnlySettingsHideAccountActions() {
        // The Update profile button goes to the same settings fragment as Settings, but in its
        // profile-only mode.
        val activity = tapOnProfile("profile-only-user", R.id.update_profile)
        val nav = activity.findNavController(R.id.nav_host_fragment_activity_main)
        assertEquals(R.id.userSettingsFragment, nav.currentDestination?.id)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.messages).visibility)
        // In this mode the account actions are GONE while the messages view stays visible.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.account_actions).visibility)
    }
}
