package org.daldafen.widget.flexView

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Attaches itself to a tile: once the finger moves further than the touch slop, the tile's drag
 * starts. A tap without moving is left to the tile's click listener.
 */
@SuppressLint("ClickableViewAccessibility")
class TouchListener(
    private val view: View,
    private val worldId: Int,
    private val isFromTopContainer: Boolean,
    private val listener: OnTouchListener,
) : View.OnTouchListener {

    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var isDragStarted = false

    init {
        view.setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                isDragStarted = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isDragStarted &&
                    (abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop)
                ) {
                    isDragStarted = true
                    listener.startDrag(view, worldId, isFromTopContainer)
                    return true
                }
            }
        }
        return isDragStarted
    }
}
