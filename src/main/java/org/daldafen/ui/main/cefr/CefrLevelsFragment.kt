/*
 * Shows the CEFR levels explained as a full screen reached from a level header of the course map.
 * onCreate sets a container-transform enter transition, drawn over the activity's nav host with a
 * transparent scrim and background-coloured containers. onViewCreated then gives each level view
 * the transition name the course map uses, so the tapped header grows into its own level. The
 * floating button and the back action go through the activity-wide MainActivityViewModel, and the
 * view binding lives only between onCreateView and onDestroyView.
 */
package org.daldafen.ui.main.cefr

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentCefrLevelsBinding
import com.google.android.material.transition.MaterialContainerTransform
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.common.BaseFragment
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.themeColor

/**
 * The CEFR levels explained, opened from a level header of the course map; the tapped header
 * grows into its level here.
 */
@AndroidEntryPoint(BaseFragment::class)
class CefrLevelsFragment : Hilt_CefrLevelsFragment() {
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    override val screen get() = Screen.CEFR_LEVELS

    private var _binding: FragmentCefrLevelsBinding? = null
    /**
     * Throws if read outside the view's lifetime, between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so it is in place before the enter transition starts. The duration comes
        // from an integer resource.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment_activity_main
            duration = resources.getInteger(R.integer.on_item_click_expand_duration).toLong()
            scrimColor = Color.TRANSPARENT
            setAllContainerColors(requireContext().themeColor(android.R.attr.colorBackground))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCefrLevelsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references, since the fragment can outlive its view, for example on the back
        // stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytic.logEvent("show_cefr_levels_screen")
        // The activity's floating button switches to this screen's setup.
        mainViewModel.updateFab(screen)

        with(binding) {
            // The names the course map's level headers hand on, so the tapped level is the shared
            // element.
            a1.transitionName = getString(R.string.transition_cefr_levels_a1)
            a2.transitionName = getString(R.string.transition_cefr_levels_a2)
            b1.transitionName = getString(R.string.transition_cefr_levels_b1)
            b2.transitionName = getString(R.string.transition_cefr_levels_b2)
            // Back is handled by the shared view model, not by this fragment.
            backButton.root.setOnClickListener { mainViewModel.back() }
        }
    }

    companion object {
        private const val TAG = "CefrLevelsFragment"
    }
}
