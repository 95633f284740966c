/*
 * Shows the last step of the set-goal flow. It binds its layout to the activity-scoped
 * SetGoalViewModel, whose final goal and reason values were filled by chooseGoalOnNextClick when
 * this screen was opened. Its finish button asks the view model to end the activity.
 */
package org.daldafen.ui.setGoal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.draritro.english_words.databinding.FragmentSetGoalResultBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.common.BaseFragment
import org.daldafen.utils.analytics.Screen

@AndroidEntryPoint(BaseFragment::class)
class SetGoalResultFragment : Hilt_SetGoalResultFragment() {
    private val viewModel: SetGoalViewModel by activityViewModels()

    override val screen: Screen
        get() = Screen.SET_GOAL_RESULT

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding: FragmentSetGoalResultBinding =
                FragmentSetGoalResultBinding.inflate(inflater)
        // Uses the view's lifecycle rather than the fragment's, so LiveData-backed bindings stop
        // updating once this view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.finish.setOnClickListener(
                View.OnClickListener { viewModel.endActivity() }
        )
        return binding.root
    }

    companion object {
        private const val TAG: String = "SetGoalResultFragment"

        fun newInstance(): SetGoalResultFragment {
            return SetGoalResultFragment()
        }
    }
}
