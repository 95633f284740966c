package org.daldafen.widget.flexView

/**
 * The view a DragListener is attached to.
 */
enum class DragObject {
    TOP_WORD,
    TOP_CONTAINER,
    BOTTOM_CONTAINER
}
