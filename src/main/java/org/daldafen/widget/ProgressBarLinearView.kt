/*
 * Draws a horizontal quiz progress bar whose filled part grows by layout weight and changes colour
 * with the answer result. The constructor sets a tinted rounded background, inflates the fill and
 * empty views and picks the starting colour. Each updateProgress call runs one animator set that
 * moves the fill weight and fades the fill colour together. Shared fields keep the last animated
 * value, the last colour and whether the last answer was wrong; these decide where the next
 * animation starts and whether a wrong answer is ignored.
 */
package org.daldafen.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.draritro.english_words.R

class ProgressBarLinearView(context: Context, attrs: AttributeSet)
    : LinearLayout(context, attrs) {

    private var setAnimator = AnimatorSet()
    var max: Int = 0
    private var currentProgress: Float = 0f

    /**
     * Starts as true, so a wrong answer given before any correct one is ignored unless the caller
     * allows it.
     */
    private var isLastAnswerWasWrong = true

    private val progressView: View
    private val emptyView: View

    /**
     * The colour on screen now, used as the start of the next colour fade.
     */
    private var currentColor: Int = 0

    init {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ProgressBarLinearView)
        val backgroundColor = styledAttrs.getColor(
            R.styleable.ProgressBarLinearView_background_color,
            ContextCompat.getColor(context, R.color.progressbar_background)
        )

        // The shape comes from the drawable and its colour from the background_color attribute,
        // with progressbar_background as the default.
        background = ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_background)

        background.setTint(backgroundColor)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.widget_progress_bar, this, true)

        progressView = findViewById<View>(R.id.progressView)!!
        emptyView = findViewById<View>(R.id.emptyView)!!

        // A correct result with 0 answers maps to progress_bar_1.
        currentColor = ContextCompat.getColor(context, getColorRes(true, 0))

        styledAttrs.recycle()
    }

    /**
     * Wrong answers map to red. Correct answers pick a colour by count: 0 and 1 share
     * progress_bar_1, and anything other than 0 to 10 uses progress_bar_10.
     */
    private fun getColorRes(correct: Boolean, progress: Int): Int {
        if (!correct)
        {
            return R.color.red
        }

        //currently correct answer
        return when(progress)
        {
            0 -> {
                R.color.progress_bar_1
            }
            1 -> {
                R.color.progress_bar_1
            }
            2 -> {
                R.color.progress_bar_2
            }
            3 -> {
                R.color.progress_bar_3
            }
            4 -> {
                R.color.progress_bar_4
            }
            5 -> {
                R.color.progress_bar_5
            }
            6 -> {
                R.color.progress_bar_6
            }
            7 -> {
                R.color.progress_bar_7
            }
            8 -> {
                R.color.progress_bar_8
            }
            9 -> {
                R.color.progress_bar_9
            }
            10 -> {
                R.color.progress_bar_10
            }
            else -> {
                R.color.progress_bar_10
            }
        }
    }

    /**
     * Splits the bar by weight against max; with max 10 and progress 4, the fill gets 4 and the
     * empty view 6.
     */
    private fun setProgress(progress: Float) {
        // Update progress view and empty view weights
        progressView.layoutParams = LayoutParams(
            progressView.layoutParams.width,
            progressView.layoutParams.height,
            progress
        )


        emptyView.layoutParams = LayoutParams(
            emptyView.layoutParams.width,
            emptyView.layoutParams.height,
            max - progress
        )
    }

    /**
     * Recolours only shape, gradient or colour drawables; any other background type stays as it
     * is.
     */
    private fun setProgressBackground(imageView: View, newColor: Int) {
        val background = imageView.background

        if (background is ShapeDrawable) {
            background.paint.color = newColor
        } else if (background is GradientDrawable) {
            background.setColor(newColor)
        } else if (background is ColorDrawable) {
            background.color = newColor
        }
    }


    /**
     * The reset to 0 runs before the new max is set, but its frames run later and already use the
     * new max. isLastAnswerWasWrong is set to true afterwards, overriding the false that this
     * correct-answer call stored.
     */
    fun init(max: Int) {
        updateProgress(0, true, 0, false)
        this.max = max
        isLastAnswerWasWrong = true
    }

    fun updateProgress(progressTo: Int, isCorrect: Boolean, correctAnswers: Int, progressWhenManyWrongAnswers: Boolean = false) {
        Log.d(TAG, "updateProgress: progressTo: $progressTo, max: $max")
        if (progressTo > max)
            return

        // Two wrong answers in a row leave the bar unchanged: after a correct answer then two
        // wrong ones, only the first wrong one animates unless progressWhenManyWrongAnswers is
        // true.
        if (!isCorrect && isLastAnswerWasWrong && progressWhenManyWrongAnswers.not())
        {
            return
        }

        isLastAnswerWasWrong = !isCorrect

        setAnimator.cancel()
        setAnimator = AnimatorSet()

        val progressAnimator = ValueAnimator.ofFloat(currentProgress, progressTo.toFloat())
            .apply {
                setupEndValues()
                addUpdateListener { animation ->
                    currentProgress = animation.animatedValue as Float
                    setProgress(currentProgress)
                }
            }

        // Fades from the colour on screen to red or to the colour for the correct-answer count.
        val colorAnim = ValueAnimator.ofArgb(
            currentColor,
            ContextCompat.getColor(context, getColorRes(isCorrect, correctAnswers))
        ).apply {
            addUpdateListener { animator ->
                currentColor = animator.animatedValue as Int
                setProgressBackground(
                    progressView,
                    animator.animatedValue as Int
                )
            }
        }

        setAnimator.playTogether(
            progressAnimator,
            colorAnim
        )

        // Both the weight and colour animations run over the same 500 ms.
        setAnimator.duration = DURATION
        setAnimator.start()
    }

    companion object {
        const val TAG = "ProgressBarLinearView"
        const val DURATION = 500L
    }

}
