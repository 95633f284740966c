/*
 * Shows either the start of the wrong-answers lesson or the Pro offers, depending on
 * IS_DALDAFEN_PRO. The activity's floating button is set up in onResume, and again each time the
 * product list changes. Its clicks arrive through fabManager.fabOnClick: a pro user opens
 * WrongAnswersActivity through startNewActivity, and a free user starts buying the product
 * selected in the billing view. The mistakes count loads from wrongAnswerRepository in a coroutine
 * tied to the view's lifecycle.
 */
package org.daldafen.ui.main.pro

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentRepeatWrongAnswersBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.daldafen.data.model.types.ProScreenOrigin
import org.daldafen.ui.common.BaseFragment
import org.daldafen.ui.lesson.general.wrongAnswers.WrongAnswersActivity
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.Event
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.analytics.Screen

/**
 * Repeating wrong answers is a Pro lesson. The activity's floating button starts it
 * (WrongAnswersActivity) for a pro user; a free user sees the Pro offers and buys the chosen one.
 */
@AndroidEntryPoint(BaseFragment::class)
class ProRepeatWrongAnswersFragment : Hilt_ProRepeatWrongAnswersFragment() {
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    override val screen get() = Screen.PRO_REPEAT_WRONG_ANSWERS

    private var _binding: FragmentRepeatWrongAnswersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRepeatWrongAnswersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // As on the Pro screen, the buy button waits for the store's products.
        when {
            IS_DALDAFEN_PRO -> mainViewModel.updateFab(screen, R.string.next_lesson_wrong_answers)
            // With no products there is nothing to buy, so the button stays hidden until the
            // products observer updates it.
            mainViewModel.billingViewModel.allAvailableProducts.value.isNullOrEmpty() -> mainViewModel.showFab(false)
            else -> mainViewModel.updateFab(screen, R.string.activate_daldafen_pro)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytic.logEvent("show_pro_repeat_wrong_answers_screen")

        mainViewModel.fabManager.fabOnClick.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandledOrReturnNull()?.let {
                if (IS_DALDAFEN_PRO) {
                    mainViewModel.startNewActivity.value =
                        Event(WrongAnswersActivity.getNewInstance(requireContext()))
                } else {
                    mainViewModel.billingViewModel.makePurchase(
                        activity as Activity,
                        binding.billing.selectedProductId,
                        ProScreenOrigin.PRO_SCREEN
                    )
                }
            }
        }

        binding.billing.isVisible = !IS_DALDAFEN_PRO
        if (!IS_DALDAFEN_PRO) {
            mainViewModel.billingViewModel.allAvailableProducts.observe(viewLifecycleOwner) {
                // If init returns false the button is hidden; otherwise it gets the buy label. The
                // button therefore follows every new product list.
                if (!binding.billing.init(it)) {
                    mainViewModel.showFab(false)
                } else {
                    mainViewModel.updateFab(screen, R.string.activate_daldafen_pro)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The same count and wording as the Repetitions tab's card.
            val wrongAnswersNumber = wrongAnswerRepository.getHowManyWrongAnswers()
            // The coroutine is cancelled along with the view, so the binding is still set when the
            // count arrives.
            binding.mistakesToFix.text =
                if (wrongAnswersNumber > 50) {
                    getString(R.string.many_mistakes_to_correct)
                } else {
                    resources.getQuantityString(R.plurals.n_mistakes_to_correct, wrongAnswersNumber, wrongAnswersNumber)
                }
        }
    }

    companion object {
        private const val TAG = "ProRepeatWrongAnswersFragment"
    }
}
