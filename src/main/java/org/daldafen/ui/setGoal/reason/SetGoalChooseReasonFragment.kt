/*
 * Builds the screen for choosing a learning reason: it inflates the data-bound layout, gives it a
 * view model shared with the hosting activity, sets up the reasons grid adapter and pre-fills the
 * free-text field from preferences. Pressing the main button sends the typed reason to the shared
 * view model.
 */
package org.daldafen.ui.setGoal.reason

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.draritro.english_words.databinding.FragmentSetGoalChooseReasonBinding

import dagger.hilt.android.AndroidEntryPoint

import org.daldafen.ui.setGoal.SetGoalViewModel
import org.daldafen.utils.analytics.Screen
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class SetGoalChooseReasonFragment : Hilt_SetGoalChooseReasonFragment() {

    /**
     * Scoped to the activity, so this instance outlives the fragment and is shared with anything
     * else in that activity that asks for the same type.
     */
    private val viewModel: SetGoalViewModel by activityViewModels()

    override val screen: Screen get() = Screen.SET_GOAL_CHOOSE_REASON

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSetGoalChooseReasonBinding.inflate(inflater)
        // Lets layout expressions observe lifecycle-aware data, tied to the view's lifecycle so
        // observation stops when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.reasonsGrid.adapter = SetGoalReasonAdapter(SetGoalReasonAdapter.OnClickListener {
            Log.e(TAG, "onCreateView: ${getString(it.learningReason.description)}")
        })

        binding.ownReason.setText(preferences.getUserOwnLearningReason())

        binding.mainBtn.setOnClickListener {
            // The text is read at click time, so edits made after the pre-fill are sent, and an
            // empty field sends an empty string.
            viewModel.chooseReasonOnNextClick(binding.ownReason.text.toString())
        }

        return binding.root
    }

    companion object {
        private const val TAG = "SetGoalChooseReason"
        fun newInstance(): SetGoalChooseReasonFragment {
            return SetGoalChooseReasonFragment()
        }
    }

}
