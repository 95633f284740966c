/*
 * Shows the goal-entry step of the set-goal flow. It inflates a data-bound layout and pre-fills
 * the goal field with the goal already stored in preferences. When the main button is pressed, it
 * hands the typed text to the shared SetGoalViewModel, which either moves on to the result screen
 * or posts a toast.
 */
package org.daldafen.ui.setGoal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.draritro.english_words.databinding.FragmentSetGoalChooseGoalBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.common.BaseFragment
import org.daldafen.utils.analytics.Screen

@AndroidEntryPoint(BaseFragment::class)
class SetGoalChooseGoalFragment : Hilt_SetGoalChooseGoalFragment() {
    /**
     * Scoped to the activity, so this is the same view model instance the reason and result steps
     * use. Reasons selected on the earlier screen are still held in it when this screen submits.
     */
    private val viewModel: SetGoalViewModel by activityViewModels()

    override val screen: Screen
        get() = Screen.SET_GOAL_CHOOSE_GOAL

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding: FragmentSetGoalChooseGoalBinding =
                FragmentSetGoalChooseGoalBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.ownGoal.setText(preferences.getUserGoal())
        binding.mainBtn.setOnClickListener(
                View.OnClickListener {
                    viewModel.chooseGoalOnNextClick(
                            binding.ownGoal.getText().toString()
                    )
                }
        )
        return binding.root
    }

    companion object {
        private const val TAG: String = "SetGoalChooseGoalFragment"

        fun newInstance(): SetGoalChooseGoalFragment {
            return SetGoalChooseGoalFragment()
        }
    }
}
