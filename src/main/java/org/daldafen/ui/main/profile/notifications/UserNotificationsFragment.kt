/*
 * Shows the notifications list by binding the activity-scoped MainActivityViewModel into the
 * layout. It then logs an analytics event, updates the floating button for this screen and wires
 * the back button to the view model.
 */
package org.daldafen.ui.main.profile.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.draritro.english_words.databinding.FragmentUserNotificationsBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.common.BaseFragment
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.analytics.Screen

/**
 * The user's notifications from the cloud: the layout binds MainActivityViewModel.userNotifications
 * to its list (UserNotificationsAdapter).
 */
@AndroidEntryPoint(BaseFragment::class)
class UserNotificationsFragment : Hilt_UserNotificationsFragment() {
    /**
     * Scoped to the activity, so the list and back() act on the view model instance the activity
     * and its other fragments share.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    override val screen get() = Screen.USER_NOTIFICATIONS

    private var _binding: FragmentUserNotificationsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserNotificationsBinding.inflate(inflater, container, false)
        // The view's lifecycle owner makes LiveData in the layout stop updating once the view is
        // destroyed, even while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mainViewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held. After this, binding throws until
        // onCreateView runs again.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytic.logEvent("show_user_notifications_screen")
        mainViewModel.updateFab(screen)
        binding.backButton.root.setOnClickListener { mainViewModel.back() }
    }

    companion object {
        private const val TAG = "UserNotificationsFragment"
    }
}
