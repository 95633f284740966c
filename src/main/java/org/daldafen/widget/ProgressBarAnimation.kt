/*
 * Animates a ProgressBar linearly between two values, writing to the primary progress when
 * whichProgress is 1 and to the secondary progress otherwise. For example, from 0 to 80 at
 * interpolatedTime 0.5 gives 40.
 */
package org.daldafen.widget

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressBarAnimation(
    private val progressBar: ProgressBar, private val from: Float, private val to: Float,
    private val whichProgress: Int = 1
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        val value = from + (to - from) * interpolatedTime
        if (whichProgress == 1) {
            progressBar.progress = value.toInt()
        } else {
            progressBar.secondaryProgress = value.toInt()
        }
    }
}
