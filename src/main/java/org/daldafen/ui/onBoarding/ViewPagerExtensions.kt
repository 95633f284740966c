package org.daldafen.ui.onBoarding

import android.animation.ValueAnimator
import androidx.core.animation.doOnEnd
import androidx.viewpager.widget.ViewPager

/**
 * Moves the pager to [item] by dragging it over [duration] ms, slower than ViewPager's own smooth
 * scroll; without smoothScroll (or before the pager is laid out) it jumps there.
 */
fun ViewPager.setCurrentItem(item: Int, smoothScroll: Boolean, duration: Int) {
    if (!smoothScroll || item == currentItem || width == 0) {
        setCurrentItem(item, smoothScroll)
        return
    }
    var dragged = 0
    ValueAnimator.ofInt(0, (item - currentItem) * width).apply {
        this.duration = duration.toLong()
        addUpdateListener {
            val value = it.animatedValue as Int
            if (isFakeDragging || beginFakeDrag()) {
                fakeDragBy(-(value - dragged).toFloat())
                dragged = value
            }
        }
        doOnEnd {
            if (isFakeDragging) endFakeDrag()
            if (currentItem != item) setCurrentItem(item, false)
        }
        start()
    }
}
