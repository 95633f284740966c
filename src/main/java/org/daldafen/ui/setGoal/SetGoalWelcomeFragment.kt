/*
 * Inflates the welcome layout and fills its title and description from string resources. The
 * button tap is forwarded to the SetGoalViewModel shared with the activity, which handles the next
 * step.
 */
package org.daldafen.ui.setGoal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentSetGoalWelcomeBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.common.BaseFragment
import org.daldafen.utils.analytics.Screen

/**
 * The first screen of setting a goal; the button goes on to choosing the reasons.
 */
@AndroidEntryPoint(BaseFragment::class)
class SetGoalWelcomeFragment : Hilt_SetGoalWelcomeFragment() {

    /**
     * Activity-scoped, so welcomeOnNextClick reaches the same instance as any other fragment of
     * this activity that uses SetGoalViewModel.
     */
    private val viewModel: SetGoalViewModel by activityViewModels()

    private var _binding: FragmentSetGoalWelcomeBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override val screen: Screen = Screen.SET_GOAL_WELCOME

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetGoalWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view so it is not kept past onDestroyView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title and description reuse the set-goal banner's strings.
        binding.title.setText(R.string.set_goal_banner_title)
        binding.description.setText(R.string.set_goal_banner_label)
        binding.mainBtn.setOnClickListener { viewModel.welcomeOnNextClick() }
    }

    companion object {
        private const val TAG = "SetGoalWelcomeFragment"

        /**
         * Takes no arguments, since the fragment reads none.
         */
        fun newInstance(): SetGoalWelcomeFragment = SetGoalWelcomeFragment()
    }
}
