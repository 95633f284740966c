/*
 * Shows the reminder explanation screen. Beyond inflating its layout, it only logs that it was
 * shown, sets the activity's floating button for this screen and sends the back button to the
 * shared MainActivityViewModel. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package org.daldafen.ui.main.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.draritro.english_words.databinding.FragmentNotificationPermissionBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.common.BaseFragment
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.analytics.Screen

/**
 * Explains the study reminders. The activity's floating button (MainFabManager, this screen)
 * asks for the notification permission through MainActivityViewModel.checkNotificationPermission;
 * the answer takes the user back.
 */
@AndroidEntryPoint(BaseFragment::class)
class NotificationPermissionFragment : Hilt_NotificationPermissionFragment() {
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    override val screen get() = Screen.NOTIFICATION_PERMISSION

    private var _binding: FragmentNotificationPermissionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view so a fragment kept on the back stack holds no stale views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytic.logEvent("show_notification_permission_screen")
        // The permission request itself is tied to the floating button set up here.
        mainViewModel.updateFab(screen)
        binding.backButton.root.setOnClickListener { mainViewModel.back() }
    }

    companion object {
        private const val TAG = "NotificationPermissionFragment"
    }
}
