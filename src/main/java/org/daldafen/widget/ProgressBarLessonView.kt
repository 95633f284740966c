/*
 * Draws a vertical lesson progress bar: a filled view grows inside the bar, and dots placed along
 * it switch to the selected state as progress passes them. initDots builds the dots and constrains
 * them in the inflated ConstraintLayout, ending with the layout's own vLast view. updateProgress
 * then animates the fill's layout weight and posts timed selections of the dots on the main
 * thread. The fill, the dot list and howManyDots form shared state, so initDots must run before
 * any progress call. The remaining public methods reset progress or recolour the bar.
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
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.draritro.english_words.R
import com.draritro.english_words.databinding.WidgetProgressBarLessonBinding

class ProgressBarLessonView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated layout as this LinearLayout's child.
     */
    private val binding = WidgetProgressBarLessonBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Replaced on every updateProgress, so only the newest progress animation keeps running.
     */
    private var setAnimator = AnimatorSet()

    /**
     * Measured in dots, not pixels. It keeps the last animated value so the next animation starts
     * where the previous one stopped.
     */
    private var currentProgress: Float = 0f
    /**
     * Total weight of the bar: the fill gets the progress and the empty part gets the rest.
     */
    private var howManyDots = 0

    /**
     * Uses the main looper so posted dot selections change views on the UI thread.
     */
    private val animationHandler = Handler(Looper.getMainLooper())

    /**
     * Created dots from top to bottom, followed by vLast; dot i counts as reached once progress
     * exceeds i.
     */
    private var dots = emptyList<View>()

    init {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ProgressBarLessonView)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        styledAttrs.recycle()
    }

    fun initDots(howManyDots: Int) {
        this.howManyDots = howManyDots
        val container = binding.progressContainer
        clean()
        // Creates one dot fewer than requested because vLast supplies the last one; 5 gives 4
        // created dots plus vLast.
        for (i in 0 until howManyDots - 1) {
            dots = dots.plus(createDot(container))
        }

        // With howManyDots of 1 or less no dot is created and the list ends up holding only vLast.
        if (dots.isEmpty().not()) {
            if (dots.size == 1) {
                addMiddleDot(container, dots[0])
            } else {
                createChain(container, dots)
            }
        }
        // vLast goes last so list indices match progress order.
        dots = dots.plus(binding.vLast)
    }

    fun initDotsWithProgress(howManyDots: Int, progress: Int) {
        // Caps the value at the dot count, so the weights and the dot indices stay in range.
        val progress = if (progress > howManyDots) howManyDots else progress
        initDots(howManyDots)
        setProgress(progress.toFloat())
        // Unlike updateProgress, this selects dots at once with no delay.
        dots.forEachIndexed { _, view ->
            view.isSelected = dots.indexOf(view) < progress
        }
    }


    fun updateProgress(progress: Int, viewStepDelay: Int) {
        if (dots.isEmpty()) {
            return
        }

        val progress = if (progress > howManyDots) howManyDots else progress

        // Stops the running animation; because currentProgress holds its last frame, the new
        // animator continues from there.
        setAnimator.removeAllListeners()
        setAnimator.cancel()
        setAnimator = AnimatorSet()


        val progressAnimator = ValueAnimator.ofFloat(currentProgress, progress.toFloat()).apply {
            setupEndValues()
            addUpdateListener { animation ->
                currentProgress = animation.animatedValue as Float
                setProgress(currentProgress)
            }
        }

        setAnimator.playTogether(
            progressAnimator
        )

        // Duration scales with the target value; with 5 dots, progress 3 and a step delay of 1, it
        // runs 200*3/5 = 120 ms after a 200 ms delay.
        setAnimator.duration = DURATION * progress / dots.size
        setAnimator.startDelay = DURATION * viewStepDelay
        setAnimator.start()

        // Progress is a count, so the last reached dot index is one less; progress 0 gives -1 and
        // selects nothing.
        animateDotSelection(progress - 1, viewStepDelay)
    }

    private fun animateDotSelection(hitDotPosition: Int, viewStepDelay: Int) {
        // Calculate the time interval between each dot's appearance
        val delayIncrement = DURATION / dots.size
        // Dot selection starts one increment after the fill's start delay; with 5 dots and a step
        // delay of 1, dots 0 to 2 select at 240, 280 and 320 ms.
        var currentDelay = DURATION * viewStepDelay + delayIncrement

        // Ensure any existing animations are cleared
        animationHandler.removeCallbacksAndMessages(null)

        // Select the dots from the first up to `hitDotPosition`, one after another
        for (i in 0..hitDotPosition) {
            val view = dots[i]
            animationHandler.postDelayed({
                view.isSelected = true
            }, currentDelay)
            currentDelay += delayIncrement
        }
    }


    private fun createDot(const: ConstraintLayout): View {
        // Inflated without a parent, so the view has no layout params until addView gives it some;
        // that is why setDotBaseSize runs after addView.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_progress_dot, null)
        view.id = View.generateViewId()
        const.addView(view)
        setDotBaseSize(view)
        // Only sets horizontal centering; addMiddleDot or createChain add the vertical position
        // later.
        val constraintSet = ConstraintSet().apply {
            clone(const)
            connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }
        constraintSet.applyTo(const)
        return view
    }

    private fun setDotBaseSize(dotView: View) {
        // Set the height and width of the dot view
        val layoutParams = dotView.layoutParams
        layoutParams.height = context.resources.getDimension(R.dimen.progress_bar_lesson_dot_size).toInt()
        layoutParams.width = context.resources.getDimension(R.dimen.progress_bar_lesson_dot_size).toInt()
        dotView.layoutParams = layoutParams
    }


    /**
     * Places the only created dot between the top of progressBackground and the top of vLast,
     * centered both ways.
     */
    private fun addMiddleDot(const: ConstraintLayout, view: View) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(const)

        // Connect to the top of progressBackground
        constraintSet.connect(view.id, ConstraintSet.TOP, binding.progressBackground.id, ConstraintSet.TOP)
        // Connect to the bottom of vLast
        constraintSet.connect(view.id, ConstraintSet.BOTTOM, binding.vLast.id, ConstraintSet.TOP)

        // Horizontally center the view between the parent's sides
        constraintSet.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

        constraintSet.applyTo(const)
    }


    /**
     * Links each dot's top to the previous dot's bottom, the first to progressBackground and the
     * last to vLast, then builds one chain over them.
     */
    private fun createChain(const: ConstraintLayout, dots: List<View>) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(const)
        var chainIds = intArrayOf()
        var lastView: View? = null // To keep track of the last view in the chain

        dots.forEach { view ->
            chainIds = chainIds.plus(view.id)
            // Marks the final created dot, the only one whose bottom attaches to vLast.
            val isLastView = dots.indexOf(view) == dots.size - 1
            if (lastView == null) {
                // First view
                constraintSet.connect(view.id, ConstraintSet.TOP, binding.progressBackground.id, ConstraintSet.TOP)
            } else {
                // Subsequent views
                constraintSet.connect(view.id, ConstraintSet.TOP, lastView!!.id, ConstraintSet.BOTTOM)

                // If this is the last not the first, connect to vLast
                if (isLastView) {
                    constraintSet.connect(view.id, ConstraintSet.BOTTOM, binding.vLast.id, ConstraintSet.TOP)
                }
            }

            lastView = view // Update lastView for next iteration
        }

        // Create vertical chain
        constraintSet.createVerticalChain(
            binding.progressBackground.id, ConstraintSet.TOP,
            binding.vLast.id, ConstraintSet.TOP,
            chainIds, null, ConstraintSet.CHAIN_SPREAD
        )

        constraintSet.applyTo(const)
    }

    /**
     * Splits the bar by layout weight: with 5 dots and progress 2.5, the fill and the empty view
     * each get weight 2.5, so half the bar is filled.
     */
    private fun setProgress(progress: Float) {
        // Update progress view and empty view weights
        val progressViewLayoutParams = LayoutParams(
            binding.progressView.layoutParams.width,
            binding.progressView.layoutParams.height,
            progress
        )
        binding.progressView.layoutParams = progressViewLayoutParams

        val emptyViewLayoutParams = LayoutParams(
            binding.emptyView.layoutParams.width,
            binding.emptyView.layoutParams.height,
            howManyDots - progress
        )
        binding.emptyView.layoutParams = emptyViewLayoutParams
    }

    /**
     * Removes only the created dots; vLast belongs to the inflated layout and stays.
     */
    fun clean() {
        val container = binding.progressContainer
        dots.forEach { view ->
            if (view != binding.vLast) {
                container.removeView(view)
            }
        }
        dots = emptyList()
    }

    /**
     * Removes pending dot selections and stops the animator before clearing, so no late callback
     * reselects a dot.
     */
    fun resetProgress() {
        animationHandler.removeCallbacksAndMessages(null)
        setAnimator.cancel()
        dots.forEach { view ->
            view.isSelected = false
        }
        currentProgress = 0f
        setProgress(0f)
    }

    /**
     * Clears the dot tint and resets the selector drawable, so the selected and unselected looks
     * show again.
     */
    fun setDefaultProgressBackground() {
        binding.progressBackground.backgroundTintList = ContextCompat.getColorStateList(context, R.color.vertical_progress_not_active)
        binding.progressView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.vertical_progress_active)
        dots.forEach { view ->
            view.backgroundTintList = null
            view.background = AppCompatResources.getDrawable(context, R.drawable.ic_dot_selector)
        }
    }

    /**
     * Dots take the background colour as their tint, replacing the state colours set by
     * setDefaultProgressBackground.
     */
    fun setProgressBackgroundColor(backgroundColorRes: Int, progressColorRes: Int) {
        binding.progressBackground.backgroundTintList = ContextCompat.getColorStateList(context, backgroundColorRes)
        binding.progressView.backgroundTintList = ContextCompat.getColorStateList(context, progressColorRes)
        dots.forEach { view ->
            view.backgroundTintList = ContextCompat.getColorStateList(context, backgroundColorRes)
        }
    }



    companion object {
        const val TAG = "ProgressBarLessonView"
        /**
         * Base time unit in milliseconds for durations, start delays and dot spacing.
         */
        const val DURATION = 200L
    }
}
