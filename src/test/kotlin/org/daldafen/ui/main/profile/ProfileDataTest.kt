/*
 * Checks the Profile tab for a user signed in with Google and without a photo. It seeds the
 * Firestore users collection: Bob's document, and an entry in Anna's following collection that
 * names Bob. It then signs Anna in, builds the course database and recreates MainActivity. It
 * switches the bottom navigation to Profile and waits for the learning time to show. The friends
 * list from ProfileViewModel must hold Bob and then Anna, and the name field must show Anna.
 */
package org.daldafen.ui.main.profile

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.draritro.english_words.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.firestore.Language
import org.daldafen.idleUntil
import org.daldafen.ui.main.MainActivity
import org.daldafen.ui.main.MainActivityViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J28: a user signed in with Google (no photo) opens Profile and sees the friends and learning time. */
@RunWith(RobolectricTestRunner::class)
class ProfileDataTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Clearing the signed-in user after each test means later tests in the same process start
     * signed out.
     */
    @After
    fun signOut() = FirebaseAuth.setCurrentUser(null)

    @Test
    fun profileTabShowsSignedInUsersDataAndFriends() {
        MainPreferences(app.getSharedPreferences("NAME", Context.MODE_PRIVATE)).apply {
            appInitialized = true
            userLanguage = Language.POLISH
        }
        val users = FirebaseFirestore.getInstance().collection("users")
        users.document("profile-test-bob").set(mapOf("name" to "Bob", "points" to 40))
        // This entry in Anna's following collection is what puts Bob into her friends list.
        users.document("profile-test-anna").collection("following").document("profile-test-bob")
            .set(mapOf("id" to "profile-test-bob"))
        // The photo argument is null and the provider is google.com.
        FirebaseAuth.setCurrentUser(FirebaseUser("profile-test-anna", "anna@example.com", "Anna", null, "google.com"))

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The database is created through the first activity's view model, and the activity is
        // then recreated, so it starts again with the course data in place.
        runBlocking { ViewModelProvider(controller.get())[MainActivityViewModel::class.java].databaseHelper.createDatabase() }
        val activity = controller.recreate().get()
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_profile
        // The learning-time view exists only once the Profile fragment is shown, hence the
        // null-safe read.
        idleUntil { activity.findViewById<TextView>(R.id.total_learning_time)?.text?.isNotEmpty() == true }

        val friends = ViewModelProvider(activity)[ProfileViewModel::class.java].friends
        // Two entries: Bob from the following collection and Anna herself, in the order asserted
        // next.
        idleUntil { friends.value.orEmpty().size == 2 }
        assertEquals(listOf("Bob", "Anna"), friends.value.orEmpty().map { it.name })
        assertEquals("Anna", activity.findViewById<TextView>(R.id.name).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.total_learning_time).text.isNotEmpty())
    }
}
