package org.daldafen.widget.flexView

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * Flies childView (a child of rootView) from fromRect to toRect, both in screen coordinates,
 * scaling it from the size of the first to that of the second.
 */
fun getViewItemToScalingAnimator(
    rootView: ViewGroup,
    childView: View,
    fromRect: Rect,
    toRect: Rect,
    animationDuration: Long,
    startDelay: Long,
): AnimatorSet {
    val rootLocation = Rect()
    rootView.getGlobalVisibleRect(rootLocation)
    // The shuttle is laid out at the root's top left, so it is moved by its target's offset there.
    childView.pivotX = 0f
    childView.pivotY = 0f
    val childWidth = (if (childView.width > 0) childView.width else fromRect.width()).coerceAtLeast(1)
    val childHeight = (if (childView.height > 0) childView.height else fromRect.height()).coerceAtLeast(1)

    return AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(
                childView, View.TRANSLATION_X,
                (fromRect.left - rootLocation.left).toFloat(), (toRect.left - rootLocation.left).toFloat()
            ),
            ObjectAnimator.ofFloat(
                childView, View.TRANSLATION_Y,
                (fromRect.top - rootLocation.top).toFloat(), (toRect.top - rootLocation.top).toFloat()
            ),
            ObjectAnimator.ofFloat(
                childView, View.SCALE_X,
                fromRect.width().toFloat() / childWidth, toRect.width().toFloat() / childWidth
            ),
            ObjectAnimator.ofFloat(
                childView, View.SCALE_Y,
                fromRect.height().toFloat() / childHeight, toRect.height().toFloat() / childHeight
            ),
        )
        duration = animationDuration
        this.startDelay = startDelay
    }
}
