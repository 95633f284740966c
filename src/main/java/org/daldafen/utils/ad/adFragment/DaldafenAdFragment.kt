package org.daldafen.utils.ad.adFragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentDaldafenAdBinding
import dagger.hilt.android.AndroidEntryPoint
import org.daldafen.data.model.types.ProScreenOrigin
import org.daldafen.utils.ONE_SECOND
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.billing.BillingViewModel
import org.daldafen.widget.BillingView

/**
 * The app's own full-screen ad, shown when no other ad is ready: it offers the pro version, which
 * can be bought right here. It can be left with its back button once its timer has run out.
 */
@AndroidEntryPoint(AdFragment::class)
class DaldafenAdFragment : Hilt_DaldafenAdFragment() {

    companion object {
        private const val TAG = "DaldafenAdFragment"

        /** How long the ad is shown before it can be left. */
        private const val AD_DURATION = 5L * ONE_SECOND

        fun newInstance(): DaldafenAdFragment = DaldafenAdFragment()
    }

    override val proScreenOrigin = ProScreenOrigin.NATIVE_AD

    override val currentScreen: Screen
        get() = Screen.DALDAFEN_AD

    private var binding: FragmentDaldafenAdBinding? = null
    private var timer: CountDownTimer? = null
    private lateinit var billingViewModel: BillingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = FragmentDaldafenAdBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)

        binding.title.setText(R.string.get_daldafen_pro)
        binding.removeAds.setText(R.string.remove_ads)
        binding.userName.text = preferences.getUserName() ?: ""
        binding.actionButton.setText(R.string.activate_daldafen_pro)

        binding.billing.setListener(object : BillingView.BillingViewListener {
            override fun initError() {
                // Do nothing
            }

            override fun updateFabTex(@StringRes textRes: Int) {
                this@DaldafenAdFragment.binding?.actionButton?.setText(textRes)
            }
        }, billingViewModel.getSkuDetailsList())

        binding.actionButton.setOnClickListener {
            billingViewModel.makePurchase(requireActivity(), binding.billing.selectedSku, proScreenOrigin)
        }

        // A user who has just bought the pro version leaves the ad at once.
        billingViewModel.confirmThatUserHasSubscription.observe(viewLifecycleOwner) {
            if (it?.getContentIfNotHandledOrReturnNull() != null) {
                isTimerFinished = true
                listener?.onAdBackPress()
            }
        }

        binding.backButton.setImageResource(R.drawable.ic_back)
        binding.backButton.setOnClickListener { listener?.onAdBackPress() }
        binding.backButton.visibility = if (isTimerFinished) View.VISIBLE else View.INVISIBLE
        if (!isTimerFinished) startTimer(binding)
    }

    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Brings the bottom of the ad into view where its content reaches below the screen; content
     * that fits the screen stays where it is.
     */
    fun scrollToTheEnd() {
        val root = binding?.root ?: return
        val contentBottom = (0 until root.childCount).maxOfOrNull { root.getChildAt(it).bottom } ?: return
        root.scrollTo(0, maxOf(0, contentBottom + root.paddingBottom - root.height))
    }

    private fun startTimer(binding: FragmentDaldafenAdBinding) {
        binding.timerProgress.startFullAnimation(AD_DURATION)
        timer = object : CountDownTimer(AD_DURATION, ONE_SECOND.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                binding.timerValue.text = ((millisUntilFinished + ONE_SECOND - 1) / ONE_SECOND).toString()
            }

            override fun onFinish() {
                isTimerFinished = true
                binding.timerValue.visibility = View.GONE
                binding.timerProgress.visibility = View.GONE
                binding.backButton.visibility = View.VISIBLE
            }
        }.start()
    }
}
