/*
 * Collects a free user's reasons for not buying Pro and sends them only when the screen's own
 * button is tapped, then shows a thanks toast and navigates back. The view binding exists only
 * between onCreateView and onDestroyView. The click handler reads the seven check boxes and the
 * free text from it at tap time, so it sends whatever is on screen at that moment. Navigation and
 * the activity's floating button both go through the activity-scoped MainActivityViewModel.
 */
package org.daldafen.ui.main.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentWhyNotProBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.ui.common.BaseFragment
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.analytics.Screen

/**
 * Asks a free user why they did not choose Pro: the ticked reasons and their own words go to the
 * cloud (FirestoreHelper.saveWhyNotProToCloud), then the user goes back.
 */
@AndroidEntryPoint(BaseFragment::class)
class WhyNotProFragment : Hilt_WhyNotProFragment() {
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    override val screen get() = Screen.WHY_NOT_PRO

    private var _binding: FragmentWhyNotProBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only code that runs while the
     * view exists may use it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWhyNotProBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here releases the old view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytic.logEvent("show_why_not_pro_screen")
        // The screen has its own send button, so the activity's one is hidden.
        mainViewModel.updateFab(screen)

        with(binding) {
            backButton.root.setOnClickListener { mainViewModel.back() }
            // The answers in the order saveWhyNotProToCloud takes them.
            fab.setOnClickListener {
                // The link from answer1…answer7 to the named reasons exists only in these
                // arguments, so it must match the texts the layout gives those boxes.
                firestoreHelper.saveWhyNotProToCloud(
                    tooExpensive = answer1.isChecked,
                    problemsWithPurchase = answer2.isChecked,
                    neverBuyApps = answer3.isChecked,
                    haveDifferentApp = answer4.isChecked,
                    notEnoughUsage = answer5.isChecked,
                    standardVersionOk = answer6.isChecked,
                    qualityInsufficient = answer7.isChecked,
                    textAnswer = textAnswer.text.toString()
                )
                // The toast and going back follow the save call directly, without checking any
                // result from it.
                Toast.makeText(requireContext(), R.string.thanks_for_feedback, Toast.LENGTH_SHORT).show()
                mainViewModel.back()
            }
        }
    }

    companion object {
        private const val TAG = "WhyNotProFragment"
    }
}
