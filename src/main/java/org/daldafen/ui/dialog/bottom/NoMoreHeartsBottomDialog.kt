/*
 * Bottom sheet that offers more hearts through either a rewarded ad or the pro option, and shows a
 * countdown to the next heart. onViewCreated wires the clicks, shows each card according to the
 * constructor flags, preselects pro when available (else the ad), then calls initTimer. initTimer
 * reads the heart counts from MainPreferences and picks the title and description. When
 * updateHearts returns a pair, a one-second CountDownTimer refreshes the timer text and progress
 * bar, then re-runs initTimer when it finishes. Choices go to the listener from setListener; the
 * timer is cancelled and the binding cleared when the view is destroyed.
 */
package org.daldafen.ui.dialog.bottom

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.draritro.english_words.R
import com.draritro.english_words.databinding.DialogBottomNoMoreLivesBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.types.CardSelection
import org.daldafen.utils.ONE_HOUR
import org.daldafen.utils.ONE_MINUTE
import org.daldafen.utils.ONE_SECOND
import org.daldafen.utils.animateCardColor
import org.daldafen.utils.updateHearts
import org.daldafen.utils.analytics.AnalyticUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class NoMoreHeartsBottomDialog(
    private val isAdAvailable: Boolean,
    private val isProAvailable: Boolean,
) : Hilt_NoMoreHeartsBottomDialog() {

    fun setListener(listener: NoMoreHeartsDialogListener) {
        this.noMoreHeartsDialogListener = listener
    }

    private var _binding: DialogBottomNoMoreLivesBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, so code that can run
     * later uses _binding instead.
     */
    private val binding get() = _binding!!

    private var noMoreHeartsDialogListener: NoMoreHeartsDialogListener? = null
    private var countDownTimer: CountDownTimer? = null

    @Inject
    lateinit var analytic: AnalyticUtils

    @Inject
    lateinit var preferences: MainPreferences

    /**
     * Decides which callback the next button fires; onViewCreated overwrites this default before
     * any click.
     */
    private var isProSelected = true

    /**
     * Can be:
     *  - Ad
     *  - Pro
     */
    private fun selectAd() {
        // Clearing the flag makes the next button call onWatchAdClick instead of onProClick.
        isProSelected = false

        binding.next.setText(R.string.watch_ad)

        val containerPro = binding.containerPro
        val containerAd = binding.containerAd

        selectItem(containerPro, false)
        selectItem(containerAd, true)
    }

    private fun selectItem(container: View, isSelect: Boolean) {
        // Returns without animating when the fragment has no context, i.e. is not attached.
        animateCardColor(
            context ?: return,
            container,
            if (isSelect) CardSelection.CORRECT_ANSWER else CardSelection.UNSELECT_CORRECT_ANSWER_TO_SURFACE,
            isSelect
        )
    }

    private fun selectProVersion() {
        isProSelected = true
        binding.next.setText(R.string.get_daldafen_pro)

        val containerPro = binding.containerPro
        val containerAd = binding.containerAd

        selectItem(containerPro, true)
        selectItem(containerAd, false)
    }

    private fun initTimer() {
        // updateHearts runs before the count is read; its pair, when not null, drives the
        // countdown.
        val nextHeartTimePair = updateHearts(preferences)
        // Three cases: no hearts (the description depends on ad availability), full hearts (timer
        // and bar hidden), or some left, where for example 2 picks the plural title with quantity
        // 2.
        if (preferences.currentNumberOfHearts == 0) {
            binding.title.text = getText(R.string.dialog_no_more_hearts_title)
            binding.description.setText(if (isAdAvailable) R.string.dialog_no_more_hearts_description_all else R.string.dialog_no_more_hearts_description_only_pro)
            setupNextHeartInfo(nextHeartTimePair)
        } else {
            if (preferences.currentNumberOfHearts == preferences.maxNumberOfHearts) {
                binding.title.setText(R.string.you_have_maximum_hearts)
                binding.description.setText(R.string.dialog_no_more_hearts_description_only_pro)
                binding.timerContainer.isVisible = false
                binding.progressBar.isVisible = false
            } else {
                binding.title.text = resources.getQuantityString(
                    R.plurals.n_hearts_left,
                    preferences.currentNumberOfHearts,
                    preferences.currentNumberOfHearts
                )
                binding.description.setText(R.string.dialog_no_more_hearts_description_only_pro)
                setupNextHeartInfo(nextHeartTimePair)
            }
        }
    }

    /**
     * @param nextHeartTimePair The Pair contains:
     *  - Time to update the hearts(in milliseconds)
     *  - Time after which we can update the heart(in milliseconds)
     */
    private fun setupNextHeartInfo(nextHeartTimePair: Pair<Long, Long>?) {
        if (nextHeartTimePair != null) {
            val timeToGetNextHeart = nextHeartTimePair.first
            val totalTimeToGetHeart = nextHeartTimePair.second

            // The bar's max is the full interval in milliseconds, so it must fit in an Int.
            binding.progressBar.max = totalTimeToGetHeart.toInt()
            startCountdown(timeToGetNextHeart, totalTimeToGetHeart)
            binding.timerContainer.isVisible = true
            binding.progressBar.isVisible = true
        } else {
            binding.timerContainer.isVisible = false
            binding.progressBar.isVisible = false
        }
    }

    private fun startCountdown(timeToGetNextHeart: Long, totalTimeToGetHeart: Long) {
        // Ticks once per second; onFinish re-runs initTimer, which may build and start a new timer
        // for the next heart.
        countDownTimer = object : CountDownTimer(timeToGetNextHeart, ONE_SECOND.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountdownText(millisUntilFinished, totalTimeToGetHeart)
            }

            override fun onFinish() {
                initTimer()
            }
        }.start()
    }

    private fun updateCountdownText(timeToGetNextHeart: Long, totalTimeToGetHeart: Long) {
        // Example: 3,725,000 ms left gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds,
        // shown as "01:02:05"; whole days are dropped by % 24.
        val hours = (timeToGetNextHeart / ONE_HOUR) % 24
        val minutes = (timeToGetNextHeart / ONE_MINUTE) % 60
        val seconds = (timeToGetNextHeart / ONE_SECOND) % 60

        // Progress is the time already elapsed, e.g. total 3,600,000 minus 3,000,000 left gives
        // 600,000.
        val progress = (totalTimeToGetHeart - timeToGetNextHeart).toInt()

        // Null-safe access means a tick arriving after the view is gone changes nothing.
        _binding?.timerValue?.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        _binding?.progressBar?.updateProgress(progress, true, progress)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBottomNoMoreLivesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelled before the binding is cleared so onFinish cannot call initTimer, which reads
        // binding, on a destroyed view.
        countDownTimer?.cancel()
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // The listener is dropped on detach, so a host must call setListener again for later
        // clicks to be delivered.
        noMoreHeartsDialogListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytic.logEvent("show_no_more_lives_dialog")

        binding.close.setOnClickListener {
            // Dismissal comes first and tolerates an already-saved state; the listener is told
            // afterwards.
            dismissAllowingStateLoss()
            noMoreHeartsDialogListener?.onCloseClick()
        }

        binding.next.setOnClickListener {
            dismissAllowingStateLoss()
            if (isProSelected) {
                noMoreHeartsDialogListener?.onProClick()
            } else {
                noMoreHeartsDialogListener?.onWatchAdClick()
            }
        }

        binding.containerAd.setOnClickListener {
            selectAd()
        }

        binding.containerPro.setOnClickListener {
            // With no ad option there is nothing to choose, so tapping the pro card fires
            // onProClick directly, without dismissing.
            if (!isAdAvailable) {
                noMoreHeartsDialogListener?.onProClick()
            } else {
                selectProVersion()
            }
        }

        binding.cardAd.isVisible = isAdAvailable
        binding.cardPro.isVisible = isProAvailable

        // With neither option available the next button is hidden and only close remains.
        binding.next.isVisible = isAdAvailable || isProAvailable

        if (isProAvailable) {
            selectProVersion()
        } else {
            selectAd()
        }

        // Runs last, after the listeners and the selection are set up.
        initTimer()
    }
    /**
     * Callbacks for the three user choices; the next-button and close paths invoke them after
     * dismissing the sheet.
     */
    interface NoMoreHeartsDialogListener {
        fun onWatchAdClick()
        fun onProClick()
        fun onCloseClick()
    }
}
