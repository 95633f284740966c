/*
 * Renders an animated progress ring. A pie slice in the progress colour covers mVisualValue
 * percent of the circle and the rest is filled with the outside background colour. Round caps are
 * drawn at both ends of the slice, then an inner disc covers the centre so only a band
 * mChartThicknessPx wide shows. Setting valueWithAnimation registers a pre-draw listener, and
 * onPreDraw starts an ObjectAnimator. Through mValueProperty, the animator moves mVisualValue and
 * invalidates on every frame. The view rotates itself by 270 degrees so the 0° angle, normally at
 * three o'clock, sits at the top.
 */
package org.daldafen.widget

import android.animation.ObjectAnimator
import android.content.Context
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

import kotlin.math.cos
import kotlin.math.sin

class PieChart(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet),
    ViewTreeObserver.OnPreDrawListener {

    companion object {

        private const val ANIMATION_DURATION = 500

        private val ANIM_INTERPOLATOR = DecelerateInterpolator()

        private const val DEFAULT_CHART_THICKNESS_DP = 10
    }

    private val mSlicePaint: Paint

    private val mEdgePoint: Paint

    /**
     * Percentage currently drawn, 0 to 100, written only through the animator property.
     */
    private var mVisualValue: Float = 0.toFloat()

    /**
     * Ring width in pixels; public so a containing view can override the XML value after
     * construction.
     */
    var mChartThicknessPx: Int = 0

    private val progressColor: Int

    private var outsideBackgroundColor = 0

    private var innerBackgroundColor = 0

    private var isShowProgressBorder = false

    private var mIsAnimationStarted = false

    private var isReadyToStartAnimation = false

    private var duration: Long = ANIMATION_DURATION.toLong()

    private var isReverse = false

    /**
     * Each set invalidates the view, so every animation frame triggers a redraw with the new
     * value.
     */
    private val mValueProperty = object : Property<PieChart, Float>
        (Float::class.java, "mVisualValue") {
        override fun get(pieChart: PieChart): Float {
            return pieChart.mVisualValue
        }

        override fun set(pieChart: PieChart, s: Float) {
            this@PieChart.mVisualValue = s
            invalidate()
        }
    }

    /**
     * Target percentage; values above 100 are clamped (130 becomes 100), while negatives pass
     * through unchanged.
     */
    var valueWithAnimation: Float = 0.toFloat()
        set(value) {
            field = if (value > 100) 100f else value
            isReverse = false
            // The animation starts from onPreDraw on the next frame rather than here, so it runs
            // once the view is about to be drawn.
            viewTreeObserver.addOnPreDrawListener(this@PieChart)
            postInvalidate()
        }

    init {

        // Attributes are read by their index within the PieChart styleable. Thickness falls back
        // to 10 dp converted to pixels.
        context.obtainStyledAttributes(attributeSet, R.styleable.PieChart).run {
            isShowProgressBorder = getBoolean(5, true)
            innerBackgroundColor =
                getColor(
                    1,
                    ContextCompat.getColor(context, R.color.colorPrimary)
                )
            outsideBackgroundColor =
                getColor(
                    2,
                    ContextCompat.getColor(context, R.color.colorPrimary)
                )
            progressColor =
                getColor(
                    4,
                    ContextCompat.getColor(context, R.color.white)
                )
            val edgesColor = getColor(3, ContextCompat.getColor(context, R.color.white));
            mChartThicknessPx = getDimensionPixelSize(
                0,
                convertDpToPixel(DEFAULT_CHART_THICKNESS_DP.toFloat(), getContext()).toInt()
            )
            recycle()
            mSlicePaint = Paint()
            mSlicePaint.isAntiAlias = true
            mSlicePaint.isDither = true
            mSlicePaint.style = Paint.Style.FILL

            mEdgePoint = Paint()
            mEdgePoint.color = edgesColor
            mEdgePoint.style = Paint.Style.FILL
            mEdgePoint.isAntiAlias = true

        }
    }

    /**
     * Every forward run starts again from 0, so setting a new value re-animates from empty rather
     * than from the current value.
     */
    private fun animateValue() {

        mIsAnimationStarted = true
        val anim: ObjectAnimator = if (isReverse) {
            ObjectAnimator.ofFloat(this, mValueProperty, 100f, 0f)
        } else
            ObjectAnimator.ofFloat(this, mValueProperty, 0f, valueWithAnimation)

        anim.apply {
            // Auto-cancel stops a still-running animator on this target and property, so repeated
            // calls do not fight over mVisualValue.
            setAutoCancel(true)
            duration = this@PieChart.duration
            interpolator = ANIM_INTERPOLATOR
        }.start()

    }

    /**
     * The slice and the background arc together always cover a full 360°. For example, 25 gives a
     * 90° progress sweep and a 270° background sweep starting at 90°. Bounds use the width for
     * both sides.
     */
    private fun drawChart(canvas: Canvas) {

        if (isShowProgressBorder.not() && mVisualValue == 0f) {
            return
        }
        val bounds = RectF(0f, 0f, width.toFloat(), width.toFloat())
        val progressSweep = mVisualValue / 100f * 360
        mSlicePaint.color = progressColor
        canvas.drawArc(bounds, 0f, progressSweep, true, mSlicePaint)
        val outsideBackground = (100f - mVisualValue) / 100f * 360
        mSlicePaint.color = outsideBackgroundColor
        canvas.drawArc(bounds, progressSweep, outsideBackground, true, mSlicePaint)


    }

    private fun drawChartEdges(canvas: Canvas, innerRadius: Int) {

        if (isShowProgressBorder.not() && mVisualValue == 0f) {
            return
        }

        val width = width
        val height = height
        val widthWithoutPadding = width / 2

        // This is half the ring band's width, so a cap exactly fills the band. For example, with
        // width 100 and thickness 10, the inner radius is 40 and the cap radius is 5.
        val edgesRadiusPx: Int = (widthWithoutPadding - innerRadius)/2

        // The end angle is truncated to whole degrees. At 25 the angle is 90°, so cos 0 and sin 1
        // place the end cap at (50, 95) in the unrotated frame.
        val angle = (mVisualValue / 100 * 360).toInt()
        val sin = sin(Math.toRadians(angle.toDouble()))
        val cos = cos(Math.toRadians(angle.toDouble()))

        // rounded cap at the start of the arc
        canvas.drawCircle(width - edgesRadiusPx.toFloat(), height /2.toFloat(),
            edgesRadiusPx.toFloat(), mEdgePoint)

        // rounded cap at the current end of the arc
        canvas.drawCircle(
            (width/2f + cos * (width/2f - edgesRadiusPx)).toFloat(),
            (height/2f + sin * (height/2f - edgesRadiusPx)).toFloat(),
            edgesRadiusPx.toFloat(), mEdgePoint);


    }

    /**
     * The caps lie between the inner radius and the outer edge, so this disc hides only the pie's
     * centre and leaves the caps visible.
     */
    private fun drawInnerBackground(canvas: Canvas, innerRadiusPx: Int) {
        val backgroundPaint = Paint()
        backgroundPaint.color = innerBackgroundColor
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.isAntiAlias = true

        canvas.drawCircle(width / 2.toFloat(), height / 2.toFloat(), innerRadiusPx.toFloat(), backgroundPaint)
    }

    fun isShowProgressBorder(): Boolean {
        return isShowProgressBorder
    }

    /**
     * Draw order matters: slices first, caps over them, then the inner disc. The animation can
     * also start here if onPreDraw marked it ready but it has not yet run.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!mIsAnimationStarted && isReadyToStartAnimation)
            animateValue()
        drawChart(canvas)
        val radiusWithoutBorderPx = width / 2 - mChartThicknessPx

        drawChartEdges(canvas, radiusWithoutBorderPx)
        drawInnerBackground(canvas, radiusWithoutBorderPx)
        rotation = 270.0f


    }

    /**
     * The listener removes itself so each assignment to valueWithAnimation starts the animation
     * once. Returning true lets the current frame proceed.
     */
    override fun onPreDraw(): Boolean {
        isReadyToStartAnimation = true
        viewTreeObserver.removeOnPreDrawListener(this)
        animateValue()
        return true
    }

    /**
     * This takes a colour resource id, while setOutsideBackgroundColor takes a resolved colour
     * int. Neither invalidates, so changes show on the next draw.
     */
    fun setInnerBackgroundColor(@ColorRes innerBackgroundColor: Int) {
        this.innerBackgroundColor = ContextCompat.getColor(context, innerBackgroundColor)
    }

    fun setOutsideBackgroundColor(outsideBackgroundColor: Int) {
        this.outsideBackgroundColor = outsideBackgroundColor
    }

    fun setOutsideBackgroundColorRes(@ColorRes outsideBackgroundColor: Int) {
        this.outsideBackgroundColor = ContextCompat.getColor(context, outsideBackgroundColor)
    }

    fun setShowProgressBorder(isShowProgressBorder: Boolean) {
        this.isShowProgressBorder = isShowProgressBorder
    }

    /**
     * Assigning 100 goes through the valueWithAnimation setter, which animates 0 to 100 over the
     * given duration.
     */
    fun startFullAnimation(duration: Long){
        isReadyToStartAnimation = true
        this.duration = duration
        valueWithAnimation = 100f
    }

}
