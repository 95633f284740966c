/*
 * Shows a three-column grid of avatar choices: a first cell for the profile picture URL, then one
 * cell per Avatar entry, with the avatar stored in preferences marked as selected. The view is
 * inflated in onCreateView, the grid is wired up and filled in onViewCreated, and the binding is
 * cleared in onDestroyView. Tapping an item saves that avatar to preferences, logs it, starts a
 * cloud update of the user info and navigates back through the activity-scoped view model.
 */
package org.daldafen.ui.main.settings.chooseAvatar

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.transition.MaterialContainerTransform
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentSettingsChooseAvatarBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.daldafen.data.model.types.Avatar
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.themeColor
import org.daldafen.utils.profilePictureUrl
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class ChooseAvatarFragment : Hilt_ChooseAvatarFragment() {

    private var _binding: FragmentSettingsChooseAvatarBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView, when _binding is
     * null.
     */
    private val binding get() = _binding!!

    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private var avatarsAdapter: ChooseAvatarAdapter? = null
    private lateinit var layoutManager: GridLayoutManager

    /**
     * Null stands for the profile picture option rather than an Avatar entry.
     */
    private var selectedAvatar: Avatar? = null

    override val screen = Screen.PROFILE_CHANGE_PICTURE


    private fun populateAvatars() {
        val items = mutableListOf<ChooseAvatarModel>()
        selectedAvatar = preferences.getProfileAvatar()
        // The first item carries no Avatar but the picture URL, so a stored null selects it; a
        // stored avatar X selects only X's entry instead.
        items.add(ChooseAvatarModel(null, profilePictureUrl, selectedAvatar == null))
        items.addAll(Avatar.entries.map {
            ChooseAvatarModel(
                it,
                null,
                selectedAvatar == it
            )
        })

        // The safe call does nothing while the adapter is still null, so this only fills the grid
        // after onViewCreated has built the adapter.
        avatarsAdapter?.updateData(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Expands from the tapped element, drawn inside the nav host with no scrim and in the
        // theme's background colour.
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
        _binding = FragmentSettingsChooseAvatarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drop the adapter and the binding so the fragment does not keep the destroyed view hierarchy.
        binding.avatars.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.updateFab(screen)


        binding.backButton.root.setOnClickListener {
            mainViewModel.back()
        }

        layoutManager = GridLayoutManager(context, 3)

        avatarsAdapter =
            ChooseAvatarAdapter(requireContext()) {
                selectedAvatar = it
                preferences.setProfileAvatar(it)
                analytic.saveProfileAvatar(it)

                viewLifecycleOwner.lifecycleScope.launch {
                    // Runs while the view lifecycle is at least CREATED and is cancelled when the
                    // view is destroyed, which the back() call below can bring on soon after.
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        firestoreHelper.updateUserMainInfoInCloud()
                    }
                }

                mainViewModel.back()
            }

        binding.avatars.adapter = avatarsAdapter
        binding.avatars.layoutManager = layoutManager
        binding.avatars.setHasFixedSize(true)

        // Called last, after the adapter is attached, so the data reaches it.
        populateAvatars()
    }
}
