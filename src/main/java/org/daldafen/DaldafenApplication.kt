package org.daldafen

import android.app.Application
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@HiltAndroidApp(Application::class)
class DaldafenApplication : Hilt_DaldafenApplication() {

    /** Work that must outlive the screen that started it (cloud writes after a dialog closes). */
    val applicationScope = CoroutineScope(SupervisorJob())

    /** The "app opened" analytics event is logged once per process. */
    var isOpenAppSaved = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(
                this,
                FirebaseOptions.Builder()
                    .setProjectId("daldafen-local")
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("local-api-key")
                    .build()
            )
        }
        // Facebook's init provider (manifest) is not started by a host that installs no content providers
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(this)
    }

    companion object {
        private lateinit var instance: DaldafenApplication

        fun app(): DaldafenApplication = instance
    }
}
