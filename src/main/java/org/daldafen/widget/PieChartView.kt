/*
 * Draws an animated pie-style progress ring from 0 to 100, with its start at the top. Setting
 * valueWithAnimation stores the target and registers a one-shot pre-draw listener. That listener
 * starts an ObjectAnimator, which moves mVisualValue through mValueProperty and invalidates on
 * each frame. onDraw then paints three layers in order: the progress and remaining slices, the two
 * round end pins, and the inner filled circle that hollows the pie into a ring. Colours, thickness
 * and border visibility come from XML attributes in init and can be changed later through the
 * public setters.
 */
package org.daldafen.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.draritro.english_words.R
import org.daldafen.utils.convertDpToPixel
import org.daldafen.utils.extensions.themeColor

class PieChartView(context: Context, attrs: AttributeSet?) : View(context, attrs),
    ViewTreeObserver.OnPreDrawListener {
    private var isReadyToStartAnimation = false
    private var mIsAnimationStarted = false
    private var isReverse = false
    private var mVisualValue = 0f
    /**
     * Target percentage for the next animation. Only values above 100 are clamped, so 140 becomes
     * 100, while values below 0 pass through unchanged. Each assignment re-arms the pre-draw
     * listener, so the animation restarts from 0 on the next frame.
     */
    var valueWithAnimation = 0f
        set(value) {
            field = if (value > 100) 100f else value
            isReverse = false
            viewTreeObserver.addOnPreDrawListener(this)
            postInvalidate()
        }

    private var duration = ANIMATION_DURATION.toLong()

    /**
     * Gives ObjectAnimator a typed route to mVisualValue. Each animated step writes the value and
     * invalidates, which is how the ring redraws during the animation.
     */
    private val mValueProperty: Property<PieChartView, Float> =
        object : Property<PieChartView, Float>(Float::class.java, "mVisualValue") {
            override fun get(`object`: PieChartView): Float {
                return `object`.mVisualValue
            }

            override fun set(`object`: PieChartView, value: Float) {
                mVisualValue = value
                invalidate()
            }
        }

    fun setInnerBackgroundColorRes(@ColorRes innerBackgroundColor: Int) {
        this.innerBackgroundColor = ContextCompat.getColor(context, innerBackgroundColor)
    }

    fun setOutsideBackgroundColorRes(@ColorRes outsideBackgroundColor: Int) {
        this.outsideBackgroundColor = ContextCompat.getColor(context, outsideBackgroundColor)
    }

    /**
     * Takes a colour resource id, not a colour int, and resolves it. The same colour goes to both
     * the slices and the pins, replacing the pin colour set in init.
     */
    fun setProgressColor(@ColorRes progressColor: Int) {
        this.progressColor = ContextCompat.getColor(context, progressColor)
        edgePoint.color = ContextCompat.getColor(context, progressColor)
    }

    var isShowProgressBorder = false
    var innerBackgroundColor = 0
    var outsideBackgroundColor = 0
    private var progressColor = 0
    var mChartThicknessPx = 0

    private val slicePaint: Paint
    private val edgePoint: Paint
    /**
     * With isReverse set, the ring animates from 100 down to 0. Otherwise it grows from 0 to
     * valueWithAnimation. Auto-cancel stops any earlier animator on the same property, so
     * back-to-back updates do not fight each other.
     */
    private fun animateValue() {
        mIsAnimationStarted = true
        val mValueAnimation: ObjectAnimator = if (isReverse) {
            ObjectAnimator.ofFloat(this, mValueProperty, 100f, 0f)
        } else {
            ObjectAnimator.ofFloat(this, mValueProperty, 0f, valueWithAnimation)
        }
        mValueAnimation.setAutoCancel(true)
        mValueAnimation.duration = duration
        mValueAnimation.interpolator = ANIM_INTERPOLATOR
        mValueAnimation.start()
    }

    /**
     * The oval is width × width, so the view is expected to be square. The progress slice and the
     * background slice together always cover 360°. For example, mVisualValue 25 gives a 90°
     * progress sweep followed by a 270° background sweep. Nothing is drawn at 0% unless the border
     * is shown.
     */
    private fun drawChart(c: Canvas) {
        if (!isShowProgressBorder && mVisualValue == 0f) return
        val oval = RectF(0f, 0f, width.toFloat(), width.toFloat())
        val sweepAngle = 360f
        val progressSweep = mVisualValue / 100f * sweepAngle
        slicePaint.color = progressColor
        c.drawArc(oval, 0f, progressSweep, true, slicePaint)
        val backgroundSweep = (100f - mVisualValue) / 100f * sweepAngle
        slicePaint.color = outsideBackgroundColor
        c.drawArc(oval, progressSweep, backgroundSweep, true, slicePaint)
    }

    /**
     * Draws one pin at angle 0, the start, and one at the current progress angle. Each pin is
     * centred midway across the ring band. For example, with width 100 and thickness 10, the inner
     * radius is 40, so centerPinRadius is (50 − 40) / 2 = 5. At 25% the angle is 90°, which puts
     * the second pin at (50, height/2 + (height/2 − 5)).
     */
    private fun drawChartEdges(c: Canvas, innerCircleRadiusPx: Int) {
        if (!isShowProgressBorder && mVisualValue == 0f) return
        val width = width
        val height = height
        val centerPinRadius = (width / 2 - innerCircleRadiusPx) / 2
        val angle = (mVisualValue / 100 * 360).toInt()
        val xPos = kotlin.math.cos(Math.toRadians(angle.toDouble()))
        val yPos = kotlin.math.sin(Math.toRadians(angle.toDouble()))
        c.drawCircle(width.toFloat() - centerPinRadius, height / 2f, centerPinRadius.toFloat(), edgePoint)
        val dX = (width.toFloat() / 2 + xPos * (width.toFloat() / 2 - centerPinRadius)).toFloat()
        val dY = (height / 2f + yPos * (height / 2f - centerPinRadius)).toFloat()
        c.drawCircle(
            dX,
            dY,
            centerPinRadius.toFloat(), edgePoint
        )
    }

    /**
     * Runs last so it covers the centre of the pie, leaving only a band mChartThicknessPx wide
     * visible.
     */
    private fun drawInnerBackground(c: Canvas, innerCircleRadiusPx: Int) {
        val paint = Paint()
        paint.color = innerBackgroundColor
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        c.drawCircle(width / 2f, height / 2f, innerCircleRadiusPx.toFloat(), paint)
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        // Starts the animation here when startFullAnimation marked it ready before any pre-draw
        // pass fired. mIsAnimationStarted is never cleared, so this path runs at most once.
        if (!mIsAnimationStarted && isReadyToStartAnimation) animateValue()
        drawChart(c)
        val innerCircleRadius = width / 2 - mChartThicknessPx
        drawChartEdges(c, innerCircleRadius)
        drawInnerBackground(c, innerCircleRadius)
        // Rotate so the chart starts at the top
        rotation = 270f
    }

    /**
     * Fires once per assignment to valueWithAnimation. The listener removes itself before
     * animating, so the animation is not restarted on every frame.
     */
    override fun onPreDraw(): Boolean {
        isReadyToStartAnimation = true
        viewTreeObserver.removeOnPreDrawListener(this)
        animateValue()
        return true
    }

    /**
     * The duration is stored before the value is set because the setter triggers the animation
     * that reads it.
     */
    fun startFullAnimation(duration: Long) {
        isReadyToStartAnimation = true
        this.duration = duration
        valueWithAnimation = 100f
    }

    companion object {
        private val ANIM_INTERPOLATOR = DecelerateInterpolator()
        private const val ANIMATION_DURATION = 500
        private const val DEFAULT_CHART_THICKNESS_DP = 10
    }

    init {
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.PieChartView)
        isShowProgressBorder = a.getBoolean(R.styleable.PieChartView_show_progress_border, true)
        innerBackgroundColor = a.getColor(
            R.styleable.PieChartView_inner_background_color,
            themeColor(context, android.R.attr.colorBackground)
        )
        outsideBackgroundColor = a.getColor(
            R.styleable.PieChartView_outside_background_color,
            ContextCompat.getColor(context, R.color.colorSurfaceVariant)
        )
        progressColor = a.getColor(
            R.styleable.PieChartView_progress_color,
            themeColor(context, com.google.android.material.R.attr.colorPrimary)
        )
        val pinColor = a.getColor(
            R.styleable.PieChartView_pin_color,
            themeColor(context, com.google.android.material.R.attr.colorPrimary)
        )
        mChartThicknessPx = a.getDimensionPixelSize(
            R.styleable.PieChartView_chart_thickness,
            convertDpToPixel(DEFAULT_CHART_THICKNESS_DP.toFloat(), getContext()).toInt()
        )
        a.recycle()
        slicePaint = Paint()
        slicePaint.isAntiAlias = true
        slicePaint.isDither = true
        slicePaint.style = Paint.Style.FILL
        edgePoint = Paint()
        edgePoint.color = pinColor
        edgePoint.style = Paint.Style.FILL
        edgePoint.isAntiAlias = true
    }
}
