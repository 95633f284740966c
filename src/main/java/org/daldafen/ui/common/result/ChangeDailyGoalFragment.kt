/*
 * Lets the user choose a daily goal of 5, 10, 15, 30 or 45 minutes from five cards, saves the
 * choice to preferences and goes back. onCreate sets up a container-transform shared-element
 * animation. onCreateView and onDestroyView create and clear the view binding. onViewCreated
 * decides whether the back button shows, highlights the card that matches the stored goal, and
 * makes each card save its minutes, recolor the cards and press back.
 */
package org.daldafen.ui.common.result

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialContainerTransform
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentChangeDailyGoalBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.types.CardSelection
import org.daldafen.ui.common.BaseFragment
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.animateCardColor
import org.daldafen.utils.extensions.themeColor

@AndroidEntryPoint(BaseFragment::class)
class ChangeDailyGoalFragment: Hilt_ChangeDailyGoalFragment() {
    companion object {
        private const val IS_SHOW_BACK_BUTTON = "IS_SHOW_BACK_BUTTON"
        /**
         * The flag is stored in arguments under IS_SHOW_BACK_BUTTON, and onViewCreated reads it
         * back.
         */
        fun newInstance(isShowBackButton: Boolean = true) = ChangeDailyGoalFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_SHOW_BACK_BUTTON, isShowBackButton)
            }
        }
    }
    /**
     * _binding is non-null only between onCreateView and onDestroyView, so binding throws
     * NullPointerException outside that window.
     */
    private var _binding: FragmentChangeDailyGoalBinding? = null
    private val binding get() = _binding!!
    private var isShowBackButton = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置容器变换
        sharedElementEnterTransition =
            MaterialContainerTransform().apply {
                // The transform is drawn over the navigation host view and lasts
                // on_item_click_expand_duration milliseconds. It uses a transparent scrim and
                // fills its containers with the theme's background color.
                drawingViewId = R.id.nav_host_fragment_activity_main
                duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
                scrimColor = Color.TRANSPARENT
                setAllContainerColors(requireContext().themeColor(android.R.attr.colorBackground))
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChangeDailyGoalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: ChangeDailyGoalFragmentArgs by navArgs()
        // The button shows if either the key from newInstance or the navigation argument is true;
        // getBoolean yields false when the key is absent.
        isShowBackButton = arguments?.getBoolean(IS_SHOW_BACK_BUTTON) == true || args.isShowBackButton
        binding.backButton.root.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.backButton.root.visibility = if (isShowBackButton) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Maps the stored goal to its card, for example 15 selects goalContainer3. Any other value
        // leaves no card selected, and selectedItem stays null.
        var selectedItem: View? = when (preferences.getDailyGoalMinutes()) {
            5 -> binding.goalContainer1
            10 -> binding.goalContainer2
            15 -> binding.goalContainer3
            30 -> binding.goalContainer4
            45 -> binding.goalContainer5
            else -> {
                null
            }
        }
        // Cards are set to neutral without animation before the selected card is colored, so the
        // highlight starts from a known state.
        requireContext().animateCardColor(binding.goalContainer1, CardSelection.NEUTRAL, animate = false)
        requireContext().animateCardColor(binding.goalContainer2, CardSelection.NEUTRAL, animate = false)
        requireContext().animateCardColor(binding.goalContainer3, CardSelection.NEUTRAL, animate = false)
        requireContext().animateCardColor(binding.goalContainer4, CardSelection.NEUTRAL, animate = false)
        selectedItem?.let {
            requireContext().animateCardColor(it, CardSelection.CORRECT_ANSWER, animate = false)
        }
        // Each click saves its minutes first, then fades the previous selection to neutral,
        // animates the tapped card as selected, records it in selectedItem and presses back.
        binding.goalContainer1.setOnClickListener {
            preferences.setDailyGoalMinutes(5)

            // Inside let, it is the previous selection; on the next line it is the clicked card,
            // which is the listener's parameter.
            selectedItem?.let {
                requireContext().animateCardColor(it, CardSelection.NEUTRAL)
            }
            requireContext().animateCardColor(it, CardSelection.CORRECT_ANSWER)
            selectedItem = it
            activity?.onBackPressed()
        }
        binding.goalContainer2.setOnClickListener {
            preferences.setDailyGoalMinutes(10)
            selectedItem?.let {
                requireContext().animateCardColor(it, CardSelection.NEUTRAL)
            }
            requireContext().animateCardColor(it, CardSelection.CORRECT_ANSWER)
            selectedItem = it
            activity?.onBackPressed()
        }
        binding.goalContainer3.setOnClickListener {
            preferences.setDailyGoalMinutes(15)
            selectedItem?.let {
                requireContext().animateCardColor(it, CardSelection.NEUTRAL)
            }
            requireContext().animateCardColor(it, CardSelection.CORRECT_ANSWER)
            selectedItem = it
            activity?.onBackPressed()
        }
        binding.goalContainer4.setOnClickListener {
            preferences.setDailyGoalMinutes(30)
            selectedItem?.let {
                requireContext().animateCardColor(it, CardSelection.NEUTRAL)
            }
            requireContext().animateCardColor(it, CardSelection.CORRECT_ANSWER)
            selectedItem = it
            activity?.onBackPressed()
        }
        binding.goalContainer5.setOnClickListener {
            preferences.setDailyGoalMinutes(45)
            selectedItem?.let {
                requireContext().animateCardColor(it, CardSelection.NEUTRAL)
            }
            requireContext().animateCardColor(it, CardSelection.CORRECT_ANSWER)
            selectedItem = it
            activity?.onBackPressed()
        }
    }
    /**
     * Because this value is non-null, BaseFragment logs CHANGE_DAILY_GOAL on every resume.
     */
    override val screen: Screen
        get() = Screen.CHANGE_DAILY_GOAL
}
