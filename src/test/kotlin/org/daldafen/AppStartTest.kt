/*
 * Checks that the test's Application is DaldafenApplication and is the same instance that
 * DaldafenApplication.app() returns. It also checks that Firebase is configured with the
 * "daldafen-local" project id and that isOpenAppSaved starts false.
 */
package org.daldafen

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theManifestApplicationStartsWithHiltAndFirebase() {
        val app = ApplicationProvider.getApplicationContext<DaldafenApplication>()
        assertSame(app, DaldafenApplication.app())
        assertEquals("daldafen-local", FirebaseApp.getInstance().options.projectId)
        assertFalse(app.isOpenAppSaved)
    }
}
