/*
 * Shows a horizontal progress bar toward `max` by splitting layout weight between two inflated
 * child views, `progressView` (filled) and `emptyView`, and tints the filled part according to the
 * answer outcome. `updateProgress` is the entry point: it cancels any running animation, then
 * animates the weight and the colour together over `DURATION`. `currentProgress` and
 * `currentColor` hold the last animated values, so each call starts from where the previous one
 * stopped, even when that one was cancelled. `max` has to be set before `updateProgress`, because
 * any target above it is ignored.
 */
package org.daldafen.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.draritro.english_words.R

class ProgressBarLinear : LinearLayout {

    companion object {
        const val DURATION = 500L
    }

    private var currentProgress = 0F
    var max = 0

    private var setAnimator = AnimatorSet()
    private var currentColor: Int = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressBarLinear)
        // Index 0 is the first attribute of the `ProgressBarLinear` styleable; when it is absent
        // the bar track falls back to light gray.
        val color = typedArray.getColor(
            0, ContextCompat.getColor(context, R.color.light_gray_bg)
        )

        background = ContextCompat.getDrawable(
            context, R.drawable.progress_bar_background
        )
        background.setTint(color)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.widget_progress_bar, this, true
        )

        // Seeds the colour with the correct-answer shade for zero answers, so the first animation
        // blends from `progress_bar_1`.
        currentColor = ContextCompat.getColor(context, getColorRes(true, 0))

        typedArray.recycle()
    }

    /**
     * A wrong answer always gives red; otherwise the count picks one of ten shades. 0 and 1 share
     * the first shade, and every other value outside 2..9, including negatives and 12, gets
     * `progress_bar_10`.
     */
    private fun getColorRes(isCorrectAnswer: Boolean, progress: Int): Int {
        return when {
            !isCorrectAnswer -> R.color.red
            else -> when (progress) {
                0, 1 -> R.color.progress_bar_1
                2 -> R.color.progress_bar_2
                3 -> R.color.progress_bar_3
                4 -> R.color.progress_bar_4
                5 -> R.color.progress_bar_5
                6 -> R.color.progress_bar_6
                7 -> R.color.progress_bar_7
                8 -> R.color.progress_bar_8
                9 -> R.color.progress_bar_9
                else -> R.color.progress_bar_10
            }
        }
    }

    /**
     * The filled share of the width is `progress / max`. For example, with `max` 10 and `progress`
     * 2.5, the weights become 2.5 and 7.5, so a quarter of the bar is filled.
     */
    private fun setProgress(progress: Float) {
        val progressView = findViewById<View>(R.id.progressView)!!
        val mProgressParam = LayoutParams(
            progressView.layoutParams.width,
            progressView.layoutParams.height, progress
        )
        progressView.layoutParams = mProgressParam

        val emptyView = findViewById<View>(R.id.emptyView)!!
        val mEmptyParam = LayoutParams(
            emptyView.layoutParams.width,
            emptyView.layoutParams.height, max - progress
        )
        emptyView.layoutParams = mEmptyParam
    }

    /**
     * Despite its name, `colorRes` arrives as a resolved ARGB colour int. Backgrounds that are not
     * one of these three drawable types keep their colour.
     */
    private fun setProgressBackground(imageView: View, colorRes: Int) {
        val background = imageView.background
        if (background is ShapeDrawable) {
            background.paint.color = colorRes
        } else if (background is GradientDrawable) {
            background.setColor(colorRes)
        } else if (background is ColorDrawable) {
            background.color = colorRes
        }
    }

    private var isLastAnswerWasWrong = false

    fun updateProgress(progressTo: Int, isCorrect: Boolean, correctAnswers: Int) {
        // Out of range, or a second wrong answer in a row: nothing to animate
        if (progressTo > max || (!isCorrect && isLastAnswerWasWrong)) {
            return
        }
        // Set after the guard, so one wrong answer animates to red but later wrong answers are
        // skipped until a correct answer clears the flag.
        isLastAnswerWasWrong = !isCorrect

        // Cancelling leaves `currentProgress` and `currentColor` at the interrupted values, so the
        // new animators continue smoothly from there.
        setAnimator.cancel()
        setAnimator = AnimatorSet()

        val progressAnimator =
            ValueAnimator.ofFloat(currentProgress, progressTo.toFloat()).apply {
            setupEndValues()
            addUpdateListener {
                currentProgress = it.animatedValue as Float
                setProgress(currentProgress)
            }
        }

        val colorRes = getColorRes(isCorrect, correctAnswers)
        val border = ContextCompat.getColor(context, colorRes)

        val colorAnimatorBorder = ValueAnimator.ofArgb(currentColor, border).apply {
            addUpdateListener {
                currentColor = it.animatedValue as Int
                val progressView = findViewById<View>(R.id.progressView)!!
                setProgressBackground(progressView, it.animatedValue as Int)
            }
        }

        setAnimator.playTogether(progressAnimator, colorAnimatorBorder)
        // The set's duration overrides the duration of both child animators.
        setAnimator.duration = DURATION

        setAnimator.start()
    }
}
