package org.daldafen.data.remote.cloud

import android.content.pm.ApplicationInfo
import android.util.Log
import com.draritro.english_words.R
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.daldafen.data.model.types.RemoteConfigValue
import org.daldafen.utils.IS_OVERRIDE_REMOTE_CONFIG_LESSONS

private const val TAG = "RemoteConfig"

/**
 * Debug builds (a debuggable application) use each value's valueDebug while the override switch
 * in the settings is on.
 */
private val isDebugBuild: Boolean by lazy {
    try {
        FirebaseApp.getInstance().applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    } catch (e: IllegalStateException) {
        false
    }
}

/**
 * Sets the in-app defaults (res/xml/remote_config_defaults.xml), then fetches and activates the
 * remote values. onComplete runs once both steps are done, whether they succeeded or not.
 */
fun initRemoteConfig(onComplete: () -> Unit) {
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        .continueWithTask { remoteConfig.fetchAndActivate() }
        .addOnCompleteListener { task ->
            if (!task.isSuccessful) Log.e(TAG, "initRemoteConfig: ${task.exception?.localizedMessage}")
            onComplete()
        }
}

fun <T> getRemoteValue(remoteConfigValue: RemoteConfigValue<T>): T = remoteConfigValue.getRemoteValue()

/**
 * The active remote value for this key, read as the type of the in-app value. A key the config
 * does not hold keeps the in-app release value.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("getRemoteValueOf")
fun <T> RemoteConfigValue<T>.getRemoteValue(): T {
    if (isDebugBuild && IS_OVERRIDE_REMOTE_CONFIG_LESSONS) return valueDebug
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    if (remoteConfig.getString(key).isEmpty()) return valueRelease
    return when (valueRelease) {
        is Int -> remoteConfig.getLong(key).toInt()
        is Long -> remoteConfig.getLong(key)
        is Double -> remoteConfig.getDouble(key)
        is Boolean -> remoteConfig.getBoolean(key)
        is String -> remoteConfig.getString(key)
        else -> valueRelease
    } as T
}
