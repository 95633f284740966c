package org.daldafen.data.local.assets

import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.util.Log
import java.io.IOException

private const val TAG = "AssetsUtils"

/**
 * Reads a whole text file from the app's own assets as UTF-8.
 */
fun AssetManager.getStringFromMainAssets(fileName: String): String =
    open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }

/**
 * Bytes of a bundled asset, or null when the app (or an installed module) does not ship it.
 */
fun getFileFromAsset(context: Context, fileName: String): ByteArray? =
    try {
        context.assets.open(fileName).use { it.readBytes() }
    } catch (e: IOException) {
        null
    }

/**
 * Names of the dynamic feature modules (APK splits, such as the image pack) installed with the
 * app. Their resources and assets are reached through the app's own context once installed.
 */
fun getDynamicModules(application: Application): List<String> {
    val modules = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        application.applicationInfo.splitNames?.toList() ?: emptyList()
    } else {
        emptyList()
    }
    Log.d(TAG, "getDynamicModules: $modules")
    return modules
}
