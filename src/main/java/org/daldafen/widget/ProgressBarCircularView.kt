/*
 * Wraps a PieChartView inside an inflated layout together with lock, play and complete icons. XML
 * attributes configure the initial icons and the chart's look. progress passes straight through to
 * the chart's animated value, and setState shows at most one icon.
 */
package org.daldafen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ViewProgressBarCircularBinding
import org.daldafen.utils.convertDpToPixel

class ProgressBarCircularView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * Inflation happens as a property initializer, so the binding already exists when init runs
     * below.
     */
    private val binding =
        ViewProgressBarCircularBinding.inflate(LayoutInflater.from(context), this, true)

    enum class ProgressBarCircularState {
        EMPTY, LOCKED, COMPLETED, PLAY
    }

    /**
     * Reading returns the chart's target value, not the value currently on screen mid-animation.
     * Writing starts a new animation.
     */
    var progress: Float
        get() = binding.pieChart.valueWithAnimation
        set(progress) {
            binding.pieChart.valueWithAnimation = progress
        }

    /**
     * All icons are hidden first, so only the requested icon stays visible. The amber colour set
     * for COMPLETED is not undone when another state is set later.
     */
    fun setState(state: ProgressBarCircularState) {
        binding.complete.visibility = GONE
        binding.lock.visibility = GONE
        binding.play.visibility = GONE
        when (state) {
            ProgressBarCircularState.LOCKED -> binding.lock.visibility = VISIBLE
            ProgressBarCircularState.COMPLETED -> {
                binding.complete.visibility = VISIBLE
                binding.pieChart.setProgressColor(R.color.amber)
            }

            ProgressBarCircularState.PLAY -> binding.play.visibility = VISIBLE
            ProgressBarCircularState.EMPTY -> {}
        }
    }

    fun showProgress(isShow: Boolean) {
        binding.pieChart.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * These values are written into the chart after it has been inflated, so they override
     * whatever the chart read from its own attributes. Note that the border defaults to false
     * here, whereas the chart itself defaults to true.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProgressBarCircularView)
        val showLock = a.getBoolean(R.styleable.ProgressBarCircularView_show_lock, false)
        val showPlay = a.getBoolean(R.styleable.ProgressBarCircularView_show_play, false)
        val showComplete = a.getBoolean(R.styleable.ProgressBarCircularView_show_complete, false)
        val showProgressBorder =
            a.getBoolean(R.styleable.ProgressBarCircularView_show_chart_progress_border, false)
        val outsideBackgroundColor = a.getColor(
            R.styleable.ProgressBarCircularView_progress_chart_outside_background_color,
            ContextCompat.getColor(
                getContext(),
                R.color.nonactive_icon
            )
        )
        val innerBackgroundColor = a.getColor(
            R.styleable.ProgressBarCircularView_progress_chart_inside_background_color,
            ContextCompat.getColor(
                getContext(),
                R.color.nonactive_icon
            )
        )
        // Falls back to 2dp, which is thinner than the chart's own 10dp default.
        val thickness = a.getDimensionPixelSize(
            R.styleable.ProgressBarCircularView_progress_chart_thickness,
            convertDpToPixel(2f, context).toInt()
        )
        binding.complete.visibility = if (showComplete) VISIBLE else GONE
        binding.play.visibility = if (showPlay) VISIBLE else GONE
        binding.lock.visibility = if (showLock) VISIBLE else GONE
        binding.pieChart.isShowProgressBorder = showProgressBorder
        binding.pieChart.outsideBackgroundColor = outsideBackgroundColor
        binding.pieChart.innerBackgroundColor = innerBackgroundColor
        binding.pieChart.mChartThicknessPx = thickness
        a.recycle()
    }

    companion object {
        private const val TAG = "ProgressBarCircular"
    }
}
