/*
 * Tests MainActivity's shell under Robolectric. A fresh install finishes it and starts onboarding.
 * An initialised Polish setup shows five visible bottom tabs on home. Back finishes the activity
 * only after setBackButtonEnable(true). A forced update depends on the remote minimum version.
 * startInitialised writes the preferences before building the activity and then idles the main
 * looper, so posted work has run before any assertion.
 */
package org.daldafen.ui.main

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.draritro.english_words.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.firestore.Language
import org.daldafen.ui.onBoarding.OnBoardingActivity
import org.daldafen.utils.IS_OVERRIDE_REMOTE_CONFIG_LESSONS
import org.daldafen.utils.MIN_APP_VERSION_FOR_FORCE_UPDATE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()

    private fun startInitialised(): ActivityController<MainActivity> {
        MainPreferences(app.getSharedPreferences("NAME", Context.MODE_PRIVATE)).apply {
            appInitialized = true
            userLanguage = Language.POLISH
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun freshInstallGoesToOnBoarding() {
        // No preferences are written first, so the activity sees an app that is not initialised.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // nextStartedActivity is the intent MainActivity started, and its component must be the
        // onboarding screen.
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun initialisedAppShowsFiveTabsOnHome() {
        val activity = startInitialised().get()
        val navigation = activity.findViewById<BottomNavigationView>(R.id.navigation)
        val tabs = (0 until navigation.menu.size()).map { navigation.menu.getItem(it) }
        assertEquals(
            listOf(R.id.navigation_home, R.id.navigation_knowledge_base, R.id.navigation_repetitions,
                R.id.navigation_pro, R.id.navigation_profile),
            tabs.map { it.itemId }
        )
        assertTrue(tabs.all { it.isVisible })
        assertEquals(R.id.navigation_home, navigation.selectedItemId)
        assertEquals(R.id.navigation_home, activity.findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id)
    }

    @Test
    fun backIsIgnoredUntilBackButtonIsEnabled() {
        val activity = startInitialised().get()
        val viewModel = ViewModelProvider(activity)[MainActivityViewModel::class.java]
        // With back disabled, back() leaves the activity running; idling lets any posted handling
        // run before the check.
        viewModel.setBackButtonEnable(false)
        viewModel.back()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        // Once enabled, the same back() call finishes the activity.
        viewModel.setBackButtonEnable(true)
        viewModel.back()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun availableUpdateIsForcedWhenRemoteMinimumIsAbove896() {
        val activity = startInitialised().get()
        // The host has no Play Store, and onResume's AppUpdateManagerFactory.create cannot be swapped
        // (a custom shadow means a second sandbox, which Firebase Sessions' threads bring down), so
        // the library's fake is handed to the decision directly.
        val fake = FakeAppUpdateManager(app).apply { setUpdateAvailable(900) }
        // handleAppUpdateInfo is reached by reflection and given the fake manager and its
        // AppUpdateInfo.
        val handleAppUpdateInfo = MainActivity::class.java.getDeclaredMethod(
            "handleAppUpdateInfo", AppUpdateManager::class.java, AppUpdateInfo::class.java
        ).apply { isAccessible = true }
        // The override flag is saved and cleared for the loop, and restored in finally even if an
        // assertion fails.
        val override = IS_OVERRIDE_REMOTE_CONFIG_LESSONS
        IS_OVERRIDE_REMOTE_CONFIG_LESSONS = false
        try {
            // The fake offers version 900. Minimums 895 and 896 leave the immediate flow hidden,
            // while 897 shows it, so an update is forced only when the minimum is above 896.
            for ((minimum, forced) in listOf(895 to false, 896 to false, 897 to true)) {
                FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(MIN_APP_VERSION_FOR_FORCE_UPDATE.key to minimum))
                handleAppUpdateInfo.invoke(activity, fake, fake.appUpdateInfo.result)
                assertEquals("remote minimum $minimum", forced, fake.isImmediateFlowVisible)
            }
        } finally {
            IS_OVERRIDE_REMOTE_CONFIG_LESSONS = override
            // The remote default is reset to 0 so later code does not see the last minimum.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(MIN_APP_VERSION_FOR_FORCE_UPDATE.key to 0))
        }
    }
}
