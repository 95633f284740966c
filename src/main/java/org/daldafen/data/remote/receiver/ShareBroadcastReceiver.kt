package org.daldafen.data.remote.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.daldafen.utils.analytics.AnalyticUtils

/**
 * Told by the share chooser which app the user picked to share the app with; logs its package.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class ShareBroadcastReceiver : Hilt_ShareBroadcastReceiver() {
    @Inject
    lateinit var analytic: AnalyticUtils

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt injects the fields in super.onReceive, so it runs before any of them is read.
        super.onReceive(context, intent)
        val chosenComponent: ComponentName? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)
        }
        analytic.share(chosenComponent?.packageName)
    }
}
