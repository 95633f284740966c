/*
 * A compound view that inflates a layout holding a PieChart and three icons: complete, play and
 * lock. XML attributes set which icons start visible and configure the chart's border, outside
 * colour and ring thickness. setState and showProgress later switch icons and the chart's
 * visibility, and setProgress passes a percentage on to the chart's animated value.
 */
package org.daldafen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.draritro.english_words.R

import org.daldafen.utils.convertDpToPixel

class ProgressBarCircular(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    init {
        ViewGroup.inflate(context, R.layout.view_progress_bar_circular, this)
        // Attributes are read by index. From XML several icons can be visible at once, whereas
        // setState shows at most one.
        context.obtainStyledAttributes(attrs, R.styleable.ProgressBarCircular).apply {
            val isLocked = getBoolean(4, false)
            val isPlaying = getBoolean(5, false)
            val isCompleted = getBoolean(3, false)
            val showBorder = getBoolean(2, false)

            val backgroundColor =
                getColor(
                    0,
                    ContextCompat.getColor(context, R.color.gray_super_light)
                )
            val thickness = getDimensionPixelSize(
                1,
                convertDpToPixel(2f, context).toInt()
            )

            findViewById<ImageView>(R.id.complete)!!.visibility =
                if (isCompleted) View.VISIBLE else View.GONE


            findViewById<ImageView>(R.id.play)!!.visibility =
                if (isPlaying) View.VISIBLE else View.GONE


            findViewById<ImageView>(R.id.lock)!!.visibility =
                if (isLocked) View.VISIBLE else View.GONE

            findViewById<PieChart>(R.id.pie_chart)!!.apply {
                this.setShowProgressBorder(showBorder)
                setOutsideBackgroundColor(backgroundColor)
                // Assigned after the PieChart's own init, so this value, defaulting to 2 dp,
                // replaces the chart's attribute or 10 dp default.
                mChartThicknessPx = thickness

            }
            recycle()
        }


    }

    /**
     * The chart clamps values above 100 and animates from 0 each time.
     */
    fun setProgress(progress: Float) {
        findViewById<PieChart>(R.id.pie_chart)!!.valueWithAnimation = progress
    }

    /**
     * All icons are hidden first, so at most one is visible afterwards. EMPTY reaches the else
     * branch and returns, leaving all three hidden.
     */
    fun setState(state: ProgressBarCircularState) {
        findViewById<ImageView>(R.id.complete)!!.visibility =
            View.GONE
        findViewById<ImageView>(R.id.lock)!!.visibility =
            View.GONE
        findViewById<ImageView>(R.id.play)!!.visibility =
            View.GONE
        findViewById<ImageView>(
            when (state) {
                ProgressBarCircularState.LOCKED -> R.id.lock
                ProgressBarCircularState.COMPLETED -> R.id.complete
                ProgressBarCircularState.PLAY -> R.id.play
                else -> return
            }
        )!!.visibility =
            View.VISIBLE
    }

    fun showProgress(show: Boolean) {
        findViewById<PieChart>(R.id.pie_chart)!!.visibility = if(show) View.VISIBLE else View.GONE
    }

    enum class ProgressBarCircularState {
        EMPTY, LOCKED, COMPLETED, PLAY
    }

    companion object {
        private const val TAG = "ProgressBarCircular"
    }

}
