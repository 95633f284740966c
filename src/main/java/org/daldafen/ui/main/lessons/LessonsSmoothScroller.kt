package org.daldafen.ui.main.lessons

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

// snaps the target item to the start of the list
class LessonsSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * -1 equals SNAP_TO_START, which aligns the item's top edge with the list's top.
     */
    override fun getVerticalSnapPreference(): Int {
        return -1
    }
}
