/*
 * Runs the set-goal flow in a single container, showing one fragment at a time. SetGoalViewModel
 * drives the screens with one-shot events: a new fragment to show, a request to finish, or toast
 * text. The back button walks a fixed chain, from choose-goal to choose-reason to welcome and then
 * out of the activity. currentFragment holds whatever was last shown and must be set before
 * showCurrentFragment runs.
 */
package org.daldafen.ui.setGoal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.draritro.english_words.R
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.setGoal.reason.SetGoalChooseReasonFragment
import org.daldafen.ui.common.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class SetGoalActivity : org.daldafen.ui.setGoal.Hilt_SetGoalActivity() {

    companion object {
        private const val TAG = "SetGoalActivity"

        fun getNewInstance(aContext: Context?): Intent = Intent(aContext, SetGoalActivity::class.java)
    }

    override val layoutId: Int? = R.layout.fragment_container

    /**
     * Checked by type in onBackPressed to pick the previous screen; it must be non-null when
     * showCurrentFragment runs.
     */
    private var currentFragment: Fragment? = null

    private var viewModel: SetGoalViewModel? = null

    private fun endActivity() {
        // Calls the superclass back handling directly, because calling this class's onBackPressed
        // would re-enter the fragment chain.
        super.onBackPressed()
        overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out)
    }

    /**
     * Example: on choose-goal, back shows a fresh choose-reason; pressing again shows a fresh
     * welcome; a third press finishes. Fresh instances mean any earlier input on those screens is
     * not restored.
     */
    override fun onBackPressed() {
        if(currentFragment is SetGoalChooseReasonFragment) {
            currentFragment = SetGoalWelcomeFragment.newInstance()
            showCurrentFragment()
        } else if(currentFragment is SetGoalChooseGoalFragment) {
            currentFragment = SetGoalChooseReasonFragment.newInstance()
            showCurrentFragment()
        } else {
            endActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out)

        // Scoped to this activity, so the view model and its pending events survive configuration
        // changes.
        viewModel = ViewModelProvider(this).get(SetGoalViewModel::class.java)
        viewModel?.onShowNewScreen?.observe(this) {
            // Events whose content comes back null are ignored, so nothing is shown or replaced.
            it?.getContentIfNotHandledOrReturnNull()?.run {
                currentFragment = this
                showCurrentFragment()
            }
        }
        viewModel?.endActivity?.observe(this) {
            it?.getContentIfNotHandledOrReturnNull()?.run { endActivity() }
        }
        viewModel?.showToast?.observe(this) {
            it?.getContentIfNotHandledOrReturnNull()?.run {
                Toast.makeText(this@SetGoalActivity, this, Toast.LENGTH_SHORT).show()
            }
        }

        // The flow restarts at the welcome screen on every onCreate, whatever savedInstanceState
        // holds.
        currentFragment = SetGoalWelcomeFragment.newInstance()

        showCurrentFragment()
    }

    private fun showCurrentFragment() {
        // commitAllowingStateLoss lets this commit run even after state is saved without throwing,
        // at the cost that the replacement may be lost if the activity is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_placeholder, currentFragment!!)
            .commitAllowingStateLoss()
    }
}
