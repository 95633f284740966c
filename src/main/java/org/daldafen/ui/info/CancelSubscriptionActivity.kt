package org.daldafen.ui.info

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.common.BaseActivity

/**
 * Explains that subscriptions are cancelled in Google Play and opens the Play subscriptions page
 * for this app.
 */
@AndroidEntryPoint(BaseActivity::class)
class CancelSubscriptionActivity : Hilt_CancelSubscriptionActivity() {

    override val layoutId: Int? = R.layout.activity_cancel_subscription

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.back_button)?.setOnClickListener { finish() }
        findViewById<View>(R.id.open_play_subscriptions)?.setOnClickListener {
            analytic.logEvent("open_play_subscriptions")
            val uri = Uri.parse("$PLAY_SUBSCRIPTIONS_URL?package=$packageName")
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                // No app can open the link; the text above still tells the user where to go.
            }
        }
    }

    companion object {
        private const val PLAY_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions"

        fun getNewInstance(aContext: Context): Intent =
            Intent(aContext, CancelSubscriptionActivity::class.java)
    }
}
