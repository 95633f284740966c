package org.daldafen.widget.flexView

import android.view.DragEvent
import android.view.View

/**
 * Turns the drag events a tile or a container receives into OnDragListener calls. The dragged
 * tile is named by the clip label FlexCard gives it: 'T' (from the top container) or 'B' (from
 * the bottom one) followed by the word id.
 */
class DragListener(
    private val listener: OnDragListener,
    private val dragObject: DragObject,
) : View.OnDragListener {

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val label = event.clipDescription?.label?.toString()
        val isFromTopContainer = label?.startsWith('T') == true
        val draggedId = label?.drop(1)?.toIntOrNull()
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                if (draggedId == null) return false
                // Each drag starts once: the top container reports a top tile, the bottom
                // container a bottom tile.
                if (dragObject == DragObject.TOP_CONTAINER && isFromTopContainer) {
                    listener.dragStartedInTopContainer(view, draggedId)
                } else if (dragObject == DragObject.BOTTOM_CONTAINER && !isFromTopContainer) {
                    listener.dragStartedInBottomContainer(view, draggedId)
                }
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                if (dragObject == DragObject.TOP_WORD && draggedId != null) {
                    listener.dragLocation(view, draggedId, event.x)
                }
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                if (dragObject == DragObject.TOP_CONTAINER && draggedId != null) {
                    listener.dragExitedTopContainer(view, draggedId)
                }
            }

            DragEvent.ACTION_DROP -> {
                if (draggedId == null) return false
                when (dragObject) {
                    DragObject.TOP_WORD, DragObject.TOP_CONTAINER ->
                        listener.dropInTopContainer(view, draggedId, isFromTopContainer)

                    DragObject.BOTTOM_CONTAINER ->
                        listener.dropInBottomContainer(view, draggedId, isFromTopContainer)
                }
            }

            DragEvent.ACTION_DRAG_ENDED -> listener.dragEnded()
        }
        return true
    }
}
