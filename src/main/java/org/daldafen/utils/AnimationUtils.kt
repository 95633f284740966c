/*
 * Provides UI animation helpers that share no state. They fade a view's background between a
 * CardSelection's colors or between raw colors, pick card slide animations by direction, and build
 * 0-to-1 float animators. They also show static or animated word-progress icons and run speaker
 * icon animators inflated from XML. Every helper that builds an animator starts it at once, except
 * getValueAnimator. The Context extension delegates to animateCardColor.
 */
package org.daldafen.utils

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.draritro.english_words.R
import org.daldafen.data.model.types.CardSelection

private const val TAG = "AnimationUtils"

/**
 * Without animation, the target color is applied at once, null is returned and animationEnd is
 * never called. Otherwise the animator is started and returned, so the caller can cancel it.
 */
fun animateCardColor(
    context: Context,
    view: View,
    cardSelection: CardSelection,
    showAnimation: Boolean = true,
    animationEnd: () -> Unit = { }
): ValueAnimator? {

    val colorAnimation = if (!showAnimation) {
        view.setBackgroundColor(
            ContextCompat.getColor(
                context, cardSelection.colorTo
            )
        )
        null
    } else {
        colorAnimation(context, view, cardSelection, animationEnd)
    }
    colorAnimation?.start()

    return colorAnimation
}


/**
 * Builds an unstarted 250 ms fade between two color resources resolved through the context.
 * ArgbEvaluator interpolates each ARGB channel. onAnimationEnd also runs on cancel, so
 * animationEnd runs then too.
 */
private fun colorAnimation(
    context: Context,
    view: View,
    cardSelection: CardSelection,
    animationEnd: () -> Unit
): ValueAnimator {

    val colorFrom = ContextCompat.getColor(
        context, cardSelection.colorFrom
    )
    val colorTo = ContextCompat.getColor(
        context, cardSelection.colorTo
    )

    val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
    colorAnimation.apply {
        duration = 250L
        addUpdateListener { animator ->
            view.setBackgroundColor(animator.animatedValue as Int)
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animationEnd()
            }
        })
    }
    return colorAnimation
}

/**
 * Going back slides the new card in from the left and the old one out to the right; going forward
 * mirrors this.
 */
fun getCardAnimationIn(isBack: Boolean): Int {
    return if (isBack) R.anim.card_slide_in_from_left else R.anim.card_slide_in_from_right
}

fun getCardAnimationOut(isBack: Boolean): Int {
    return if (isBack) R.anim.card_slide_out_to_right else R.anim.card_slide_out_to_left
}

/**
 * colorFrom and colorTo are color values, not resource IDs. A null view does nothing and never
 * calls animationEnd. The animator is not returned, so the caller cannot cancel it.
 */
fun animateColor(
    colorFrom: Int,
    colorTo: Int,
    view: View?,
    duration: Int = 250,
    animationEnd: () -> Unit = { }
) {
    view?.apply {
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        colorAnimation.apply {
            this.duration = duration.toLong()
            addUpdateListener { animator ->
                setBackgroundColor(animator.animatedValue as Int)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationEnd()
                }
            })
        }
        colorAnimation.start()
    }
}

/**
 * Returns an unstarted animator running 0 to 1, or 1 to 0 when forward is false, and passes each
 * value to updateListener.
 */
fun getValueAnimator(
    forward: Boolean = true,
    duration: Long,
    interpolator: TimeInterpolator,
    updateListener: (Float) -> Unit
): ValueAnimator {
    val valueAnimator = if (forward) {
        ValueAnimator.ofFloat(0f, 1f)
    } else {
        ValueAnimator.ofFloat(1f, 0f)
    }
    valueAnimator.addUpdateListener {
        updateListener.invoke((it.animatedValue as Float))
    }
    valueAnimator.duration = duration
    valueAnimator.interpolator = interpolator
    return valueAnimator
}

/**
 * Equal values leave the icon unchanged. Otherwise the drawable is chosen by the new level and
 * direction, then started: for example, 3 to 2 uses ic_word_progress_3_2.
 */
fun animateWordProgressIcon(progressIcon: ImageView, oldProgress: Int, newProgress: Int) {
    if (oldProgress != newProgress) {
        progressIcon.setImageDrawable(
            AnimatedVectorDrawableCompat.create(
                progressIcon.context,
                when (newProgress) {
                    // Levels 1 and 7 each have a single drawable whatever the direction. Any other
                    // level outside 1 to 7 falls back to the 1-to-2 drawable.
                    1 -> R.drawable.ic_word_progress_2_1
                    2 -> if (oldProgress < newProgress) R.drawable.ic_word_progress_1_2 else R.drawable.ic_word_progress_3_2
                    3 -> if (oldProgress < newProgress) R.drawable.ic_word_progress_2_3 else R.drawable.ic_word_progress_4_3
                    4 -> if (oldProgress < newProgress) R.drawable.ic_word_progress_3_4 else R.drawable.ic_word_progress_5_4
                    5 -> if (oldProgress < newProgress) R.drawable.ic_word_progress_4_5 else R.drawable.ic_word_progress_6_5
                    6 -> if (oldProgress < newProgress) R.drawable.ic_word_progress_5_6 else R.drawable.ic_word_progress_7_6
                    7 -> R.drawable.ic_word_progress_6_7
                    else -> R.drawable.ic_word_progress_1_2
                }
            )
        )
        (progressIcon.drawable as Animatable).start()
    }
}

/**
 * Any value outside 1 to 7, including 0 or a negative number, maps to ic_word_progress_0.
 */
fun getWordProgressIconRes(progress: Int): Int {
    return when (progress) {
        1 -> R.drawable.ic_word_progress_1
        2 -> R.drawable.ic_word_progress_2
        3 -> R.drawable.ic_word_progress_3
        4 -> R.drawable.ic_word_progress_4
        5 -> R.drawable.ic_word_progress_5
        6 -> R.drawable.ic_word_progress_6
        7 -> R.drawable.ic_word_progress_7
        else -> R.drawable.ic_word_progress_0
    }
}

/**
 * Each speaker helper inflates a fresh animator on every call, targets the view and starts it; a
 * null view does nothing.
 */
fun speakerAnimation(context: Context, speaker: ImageView?) {
    speaker?.let { view ->
        val animator = AnimatorInflater.loadAnimator(context, R.animator.speaker_animation)
        animator.setTarget(view)
        animator.start()
    }
}

fun speakerAnimationEnd(context: Context, speaker: ImageView?) {
    speaker?.let { view ->
        val animator = AnimatorInflater.loadAnimator(context, R.animator.speaker_animation_end)
        animator.setTarget(view)
        animator.start()
    }
}

fun speakerAnimationStart(context: Context, speaker: ImageView?) {
    speaker?.let { view ->
        val animator = AnimatorInflater.loadAnimator(context, R.animator.speaker_animation_start)
        animator.setTarget(view)
        animator.start()
    }
}

/**
 * The JVM name keeps this extension from clashing with the top-level animateCardColor. Its
 * receiver compiles to a leading Context parameter, which would otherwise make the two signatures
 * identical.
 */
@JvmName("animateCardColorOf")
fun Context.animateCardColor(
    view: View,
    cardSelection: CardSelection,
    animate: Boolean = true,
    animationEnd: () -> Unit = { }
): ValueAnimator? = animateCardColor(this, view, cardSelection, animate, animationEnd)
