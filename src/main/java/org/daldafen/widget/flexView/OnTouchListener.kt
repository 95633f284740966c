package org.daldafen.widget.flexView

import android.view.View

/**
 * What a TouchListener reports to its FlexCard: the user began to drag a tile.
 */
interface OnTouchListener {

    fun startDrag(view: View, worldId: Int, isFromTopContainer: Boolean)
}
