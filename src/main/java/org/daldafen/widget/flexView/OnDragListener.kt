package org.daldafen.widget.flexView

import android.view.View

/**
 * What a DragListener reports to its FlexCard while a tile is dragged. bottomView is the view
 * that received the drag event and draggedViewId the id of the dragged word.
 */
interface OnDragListener {

    fun dragStartedInTopContainer(bottomView: View, draggedViewId: Int)

    fun dragStartedInBottomContainer(bottomView: View, draggedViewId: Int)

    fun dragLocation(bottomView: View, draggedWorldId: Int, x: Float)

    fun dragExitedTopContainer(bottomView: View, draggedViewId: Int)

    fun dropInTopContainer(bottomView: View, draggedViewId: Int, isDragViewFromTopContainer: Boolean)

    fun dropInBottomContainer(bottomView: View, draggedViewId: Int, isDragViewFromTopContainer: Boolean)

    fun dragEnded()
}
