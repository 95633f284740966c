/*
 * Shows a static terms-and-conditions screen from its layout, whose only behaviour is the back
 * button that finishes the activity.
 */
package org.daldafen.ui.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.common.BaseActivity

/**
 * Shows the terms and conditions; the back button closes the screen.
 */
@AndroidEntryPoint(BaseActivity::class)
class TermsAndConditionsActivity : Hilt_TermsAndConditionsActivity() {

    override val layoutId: Int? = R.layout.activity_terms_and_conditions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.back_button)?.setOnClickListener { finish() }
    }

    companion object {
        /**
         * Callers start the screen with this intent, which carries no extras.
         */
        fun getNewInstance(aContext: Context): Intent =
            Intent(aContext, TermsAndConditionsActivity::class.java)
    }
}
