/*
 * Shows the Pro purchase offer tied to the user's daily streak. When the view is created, it logs
 * an analytics event, records in preferences that the screen was shown, and updates the shared FAB
 * through the activity-scoped view model. The available products flow from the billing LiveData
 * into the billing view, whose selected product id is read when the FAB is tapped to start a
 * purchase. The streak count from the repository fills the title. All view access goes through a
 * binding that is valid only between onCreateView and onDestroyView.
 */
package org.daldafen.ui.main.pro

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentProAfterXDaysStreakBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.daldafen.data.model.types.ProScreenOrigin
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.analytics.Screen
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class ProAfterXDayStreakFragment : Hilt_ProAfterXDayStreakFragment() {

    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private var _binding: FragmentProAfterXDaysStreakBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every use must stay inside the
     * view lifecycle.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProAfterXDaysStreakBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance itself may live on.
        _binding = null
    }

    override val screen: Screen
        get() = Screen.PRO_AFTER_X_DAYS_STREAK

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytic.logEvent("show_pro_after_x_days_streak_screen")
        preferences.setProAfterXDaysStreakScreenShown(true)
        mainViewModel.updateFab(screen)
        // The product id is read at click time, so it reflects whatever the user last selected in
        // the billing view.
        binding.fab.setOnClickListener {
            mainViewModel.billingViewModel.makePurchase(
                activity as Activity,
                binding.billing.selectedProductId,
                ProScreenOrigin.AFTER_X_DAYS_STREAK
            )
        }
        binding.backButton.root.setOnClickListener { mainViewModel.back() }
        // Bound to viewLifecycleOwner so updates stop before the binding is cleared.
        mainViewModel.billingViewModel.allAvailableProducts.observe(viewLifecycleOwner) {
            binding.billing.init(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The block reruns each time the view lifecycle reaches CREATED again. The streak
            // picks the plural form and also fills the number, so 1 gives the singular text and 5
            // the plural.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                dailyProgressRepository.getStreak().let { streak ->
                    binding.resultTitle.text =
                        resources.getQuantityString(R.plurals.days_in_row, streak, streak)
                }
            }
        }
    }

    companion object {
        private const val TAG = "ProAfterXDayStreakFragment"
    }
}
