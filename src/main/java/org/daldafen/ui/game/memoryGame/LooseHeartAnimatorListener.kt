/*
 * Marks the given ImageView as selected when the animation it listens to ends; the other callbacks
 * do nothing.
 */
package org.daldafen.ui.game.memoryGame

import android.animation.Animator
import android.widget.ImageView

class LooseHeartAnimatorListener(private val view: ImageView): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        view.isSelected = true
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
