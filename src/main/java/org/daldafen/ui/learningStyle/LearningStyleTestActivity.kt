/*
 * Hosts the learning style test as a sequence of fragments in one placeholder: welcome, test,
 * result. The fragments call back through LearningStyleTestListener. showFragment replaces the
 * placeholder and records currentFragment, which onBackPressed reads to choose between returning
 * to the welcome screen and leaving. The result is the style answered most often; it is saved to
 * preferences, a coroutine is launched to update the cloud, and then the result fragment is shown.
 */
package org.daldafen.ui.learningStyle

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.VibratorManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.daldafen.ui.common.BaseActivity
import org.daldafen.utils.getCardAnimationIn
import org.daldafen.utils.getCardAnimationOut

/**
 * The learning style test: a welcome screen, the questions, then the result, which is stored as the
 * user's learning style (locally and in the cloud).
 */
@AndroidEntryPoint(BaseActivity::class)
class LearningStyleTestActivity : Hilt_LearningStyleTestActivity(), LearningStyleTestListener {

    override val layoutId: Int? = R.layout.fragment_container

    /**
     * Tracks the fragment in the placeholder. After recreation it is read back from the fragment
     * manager, because the field itself is not saved.
     */
    private var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
        // Only a fresh start adds the welcome screen; after recreation the fragment manager has
        // already restored the last fragment.
        if (savedInstanceState == null) {
            showFragment(LearningStyleWelcomeFragment.newInstance())
        } else {
            currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_placeholder)
        }
    }

    override fun onStartTest() {
        analytic.logEvent("learning_style_test_start")
        showFragment(LearningStyleTestFragment.newInstance())
    }

    override fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            // Vibrates only on Android 12 or later and only when the default vibrator supports the
            // tick primitive; otherwise the call does nothing.
            if (vibratorManager.defaultVibrator.areAllPrimitivesSupported(VibrationEffect.Composition.PRIMITIVE_TICK)) {
                vibratorManager.vibrate(
                    CombinedVibration.createParallel(
                        VibrationEffect.startComposition()
                            .addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK)
                            .compose()
                    )
                )
            }
        }
    }

    /**
     * The style chosen most often wins; on a tie the first of VISUAL, AUDITORY, KINESTHETIC.
     */
    override fun onTestResultStart(answers: List<LearningStyle>) {
        // Counts each style in answers. For example, [AUDITORY, VISUAL, AUDITORY] gives VISUAL 1,
        // AUDITORY 2 and KINESTHETIC 0, so AUDITORY wins. An empty list gives 0 for every style,
        // so VISUAL is chosen.
        val learningStyle = LearningStyle.values().maxByOrNull { style -> answers.count { it == style } }
            ?: return
        analytic.logEvent("learning_style_test_end")
        preferences.learningStyle = learningStyle
        // The cloud update runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first, and the result screen does not wait for it.
        lifecycleScope.launch { firestoreHelper.updateUserMainInfoInCloud() }
        showFragment(LearningStyleResultFragment.newInstance(learningStyle))
    }

    override fun onFinishClick() {
        finish()
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
    }

    override fun back() {
        // Sends the fragments' back request through the same branch as the system back button.
        onBackPressed()
    }

    override fun onBackPressed() {
        // From the test, back returns to the welcome screen; elsewhere it leaves.
        if (currentFragment is LearningStyleTestFragment) {
            // Passes isBack = true to the card animation helpers for this transition.
            showFragment(LearningStyleWelcomeFragment.newInstance(), true)
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
        }
    }

    private fun showFragment(fragment: Fragment, isBack: Boolean = false) {
        currentFragment = fragment
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(getCardAnimationIn(isBack), getCardAnimationOut(isBack))
            .replace(R.id.fragment_placeholder, fragment)
            .commitAllowingStateLoss()
    }

    companion object {
        fun getNewInstance(context: Context?): Intent = Intent(context, LearningStyleTestActivity::class.java)
    }
}
