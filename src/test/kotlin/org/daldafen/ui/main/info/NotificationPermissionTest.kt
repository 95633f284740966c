/*
 * Checks the notification permission screen from trigger to answer: it saves the preferences of a
 * set-up Polish user, reports notifications as off, and launches MainActivity. It then fires the
 * view model's showNotificationPermissionScreen event, taps the shared fab once it shows the
 * activate text, and checks that the recorded request is POST_NOTIFICATIONS alone. Robolectric
 * shows no system dialog, so the test answers by calling onRequestPermissionsResult itself and
 * expects the home destination.
 */
package org.daldafen.ui.main.info

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.draritro.english_words.R
import java.util.Date
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.firestore.Language
import org.daldafen.idleUntil
import org.daldafen.ui.main.MainActivity
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.Event
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J43 rests on this screen: it is the app's only request of POST_NOTIFICATIONS (its button, through
 * MainActivity's permission launcher), and the user's answer takes them back to the map.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {

    /**
     * Used for the preferences file "NAME" and for resolving string resources to compare against
     * the fab text.
     */
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun permissionScreenAsksForNotificationsAndTheAnswerGoesBack() {
        // The preferences are written before the activity is built, so they are in place when
        // MainActivity starts.
        MainPreferences(app.getSharedPreferences("NAME", Context.MODE_PRIVATE)).apply {
            appInitialized = true
            userLanguage = Language.POLISH
            // No main-screen pop-up of the app's own choosing (a Pro screen) comes in between.
            lastMainScreenDialogShownDate = Date()
        }
        // Notifications are off in Robolectric's NotificationManager shadow, and under that state
        // the test waits below for the button to read activate_notifications.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[MainActivityViewModel::class.java]
        val nav = activity.findNavController(R.id.nav_host_fragment_activity_main)

        // The screen is opened by setting the view model's event directly, not by any tap in the
        // UI.
        viewModel.showNotificationPermissionScreen.value = Event(Unit)
        idleUntil { nav.currentDestination?.id == R.id.notificationPermissionFragment }
        assertEquals(R.id.notificationPermissionFragment, nav.currentDestination?.id)
        val fab = activity.findViewById<TextView>(R.id.fab)
        // The fab is shared across screens, so the test waits for the permission screen's text,
        // which shows that this screen has taken the button over before the click.
        idleUntil { fab.text == app.getString(R.string.activate_notifications) }
        fab.performClick()
        // Running the main looper lets the work posted by the click finish, so the permission
        // request is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Robolectric's record of the latest permission request, with its request code and the
        // permissions asked for.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        // The recorded request code is sent back unchanged with a single PERMISSION_GRANTED,
        // matching the one permission asked for.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        idleUntil { nav.currentDestination?.id == R.id.navigation_home }
        assertEquals(R.id.navigation_home, nav.currentDestination?.id)
    }
}
