/*
 * Draws a calendar day's dot as a filled circle centred horizontally under the text, with its top
 * touching the bottom edge of the line, optionally in its own colour.
 */
package org.daldafen.widget

import android.graphics.Canvas
import android.graphics.Paint

import com.prolificinteractive.materialcalendarview.spans.DotSpan

class CalendarDotSpan(
    private val radius: Float,
    private val color: Int
) : DotSpan() {

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        charSequence: CharSequence,
        start: Int,
        end: Int,
        lineNum: Int,
    ) {
        // A colour of 0 keeps the paint's current colour, and the saved colour is put back
        // afterwards so later text drawn with this shared paint is unaffected.
        val oldColor = paint.color
        if (color != 0) {
            paint.color = color
        }
        canvas.drawCircle(
            ((left + right) / 2).toFloat(),
            bottom + radius,
            radius,
            paint
        )
        paint.color = oldColor
    }
}
