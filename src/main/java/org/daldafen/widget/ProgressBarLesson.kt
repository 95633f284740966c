/*
 * A vertical lesson progress bar. It inflates a layout with a ConstraintLayout of step dots ending
 * in a fixed dot v_last, plus a filled view and an empty view whose weights split the bar.
 * initDots builds evenly spaced dots and must run before updateProgress, which returns immediately
 * while dots is empty. updateProgress animates the fill weight from currentProgress to the target.
 * In parallel, a main-thread handler marks dots selected one after another. resetProgress and
 * clean undo this state.
 */
package org.daldafen.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.CHAIN_SPREAD
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP

import com.draritro.english_words.R

class ProgressBarLesson(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {

    /**
     * Dots from top to bottom, with v_last always appended last after initDots.
     */
    private var dots: List<View> = listOf()
    private var setAnimator = AnimatorSet()
    private val animationHandler = Handler(Looper.getMainLooper())
    /**
     * Last fill value reached by an animation, used as the starting point of the next one.
     */
    private var currentProgress = 0f
    private var howManyDots: Int = 0


    init {
        context.obtainStyledAttributes(attrs, R.styleable.ProgressBarLesson).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.widget_progress_bar_lesson, this@ProgressBarLesson, true)

            recycle()
        }
    }

    /**
     * With a single created dot no chain is possible, so it is centred vertically between the
     * background's top and v_last's top.
     */
    private fun addMiddleDot(constraintLayout: ConstraintLayout, dotView: View) {
        ConstraintSet().apply {
            clone(constraintLayout)
            connect(dotView.id, TOP, findViewById<View>(R.id.progress_background)!!.id, TOP)
            connect(dotView.id, BOTTOM, findViewById<View>(R.id.v_last)!!.id, TOP)
            connect(dotView.id, START, ConstraintSet.PARENT_ID, START)
            connect(dotView.id, END, ConstraintSet.PARENT_ID, END)
            applyTo(constraintLayout)
        }
    }

    /**
     * The first dot is posted after DURATION/size + DURATION*viewStepDelay, and each later one
     * DURATION/size after that. With 4 dots, a step delay of 1 and progress 2, dots 0, 1 and 2 are
     * selected at 250, 300 and 350 ms. Pending posts are cleared first. A negative progress only
     * clears them, and the return stops the whole method after the dot at index progress.
     */
    private fun animateDotSelection(progress: Int, viewStepDelay: Int) {
        var delay = DURATION / dots.size + (DURATION * viewStepDelay)
        animationHandler.removeCallbacksAndMessages(null)
        if (progress < 0) return
        dots.forEachIndexed { index, it ->
            animationHandler.postDelayed({ it.isSelected = true }, delay)
            delay += DURATION / dots.size
            if (index == progress) return
        }
    }

    /**
     * Each dot's top is linked to the previous dot's bottom, the first to the background's top and
     * the last to v_last's top. The spread chain then spaces them evenly.
     */
    private fun createChain(constraintLayout: ConstraintLayout, dots: List<View>) {
        ConstraintSet().apply {
            clone(constraintLayout)
            var previousView: View? = null
            var chainIds = intArrayOf()
            dots.forEach { dot ->
                chainIds = chainIds.plus(dot.id)
                val isLastDot = dots.indexOf(dot) == dots.size - 1
                if (previousView == null) {
                    connect(dot.id, TOP, findViewById<View>(R.id.progress_background)!!.id, TOP)
                } else {
                    connect(dot.id, TOP, previousView!!.id, BOTTOM)
                    if (isLastDot) connect(
                        dot.id,
                        BOTTOM,
                        findViewById<View>(R.id.v_last)!!.id,
                        TOP
                    )
                }
                previousView = dot
            }

            createVerticalChain(
                findViewById<View>(R.id.progress_background)!!.id,
                TOP,
                findViewById<View>(R.id.v_last)!!.id,
                TOP,
                chainIds,
                null,
                CHAIN_SPREAD
            )
            applyTo(constraintLayout)
        }
    }

    /**
     * Inflated without a parent, the view gets layout params only from addView, so it must be
     * added before setDotBaseSize reads them.
     */
    private fun createDot(constraintLayout: ConstraintLayout): View {
        val dotView = LayoutInflater
            .from(context)
            .inflate(R.layout.widget_progress_dot, null)
        dotView.id = View.generateViewId()
        constraintLayout.addView(dotView)
        setDotBaseSize(dotView)
        ConstraintSet().apply {
            clone(constraintLayout)
            connect(dotView.id, START, ConstraintSet.PARENT_ID, START)
            connect(dotView.id, END, ConstraintSet.PARENT_ID, END)
            applyTo(constraintLayout)
        }
        return dotView
    }

    private fun setDotBaseSize(dotView: View) {
        val params = dotView.layoutParams
        params.height =
            context.resources.getDimension(R.dimen.progress_bar_lesson_dot_size).toInt()
        params.width =
            context.resources.getDimension(R.dimen.progress_bar_lesson_dot_size).toInt()
        dotView.layoutParams = params
    }

    /**
     * Fill and empty weights always sum to howManyDots. For example, 5 dots at progress 2 give
     * weights 2 and 3, filling 40% of the bar.
     */
    private fun setProgress(progress: Float) {
        findViewById<View>(R.id.progressView)!!.layoutParams = LinearLayout.LayoutParams(findViewById<View>(R.id.progressView)!!.layoutParams.width, findViewById<View>(R.id.progressView)!!.layoutParams.height, progress)
        findViewById<View>(R.id.emptyView)!!.layoutParams = LinearLayout.LayoutParams(findViewById<View>(R.id.emptyView)!!.layoutParams.width, findViewById<View>(R.id.emptyView)!!.layoutParams.height, (howManyDots - progress))
    }

    /**
     * v_last belongs to the inflated layout and must stay, so only the created dots are removed.
     */
    fun clean() {
        val constraintLayout = findViewById<ConstraintLayout>(R.id.progress_container)!!
        dots.forEach {
            if (it != findViewById<View>(R.id.v_last)) {
                constraintLayout.removeView(it)
            }
        }
        dots = listOf()
    }

    fun initDots(howManyDots: Int) {
        this.howManyDots = howManyDots
        val constraintLayout = findViewById<ConstraintLayout>(R.id.progress_container)!!
        clean()
        // One dot fewer is created because v_last stands for the final step. For 0 or 1, nothing
        // is created.
        repeat(howManyDots - 1) {
            dots = dots.plus(createDot(constraintLayout))
        }

        if (dots.isNotEmpty()) {
            if (dots.size == 1) {
                addMiddleDot(constraintLayout, dots[0])
            } else {
                createChain(constraintLayout, dots)
            }
        }

        dots = dots.plus(findViewById<View>(R.id.v_last)!!)

    }

    fun initDotsWithProgress(howManyDots: Int, progress: Int) {
        // Progress is clamped to the dot count. The fill and selection are then set at once,
        // without animation.
        val validProgress =  if(progress > howManyDots) howManyDots else progress
        initDots(howManyDots)
        setProgress(validProgress.toFloat())
        dots.forEachIndexed { index, it ->
            it.isSelected = index < validProgress
        }
    }

    /**
     * Both the pending dot selections and the fill animator are cancelled so neither can reapply
     * progress after the reset.
     */
    fun resetProgress() {
        animationHandler.removeCallbacksAndMessages(null)
        setAnimator.cancel()
        dots.forEach {
            it.isSelected = false
        }
        currentProgress = 0f
        setProgress(0f)
    }

    fun updateProgress(progress: Int, viewStepDelay: Int) {
        if (dots.isEmpty()) return
        val validProgress = if(progress > howManyDots) howManyDots else progress
        setAnimator.cancel()
        setAnimator = AnimatorSet()
        // The update listener stores each frame in currentProgress, so an interrupted animation
        // leaves the next call starting from where the fill stopped.
        ValueAnimator.ofFloat(currentProgress, validProgress.toFloat()).apply {
            setupEndValues()
            addUpdateListener {
                currentProgress = it.animatedValue as Float
                setProgress(currentProgress)
            }

            setAnimator.playTogether(this)
            // The duration scales with the target. For 4 dots and progress 2 it is 200*2/4 = 100
            // ms, after a start delay of DURATION per viewStepDelay.
            setAnimator.duration = (DURATION  * (validProgress)) / dots.size
            setAnimator.startDelay = DURATION * viewStepDelay
            setAnimator.start()
            animateDotSelection(validProgress - 1, viewStepDelay)
        }
    }

    companion object {
        /**
         * Base time unit in milliseconds for the fill animation and the dot-selection delays.
         */
        const val DURATION = 200L
    }
}
