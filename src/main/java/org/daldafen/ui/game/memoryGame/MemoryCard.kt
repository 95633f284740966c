/*
 * Bundles one memory-game card's front and back views with its word texts and two mutable flags,
 * visibility and enabled, both true by default.
 */
package org.daldafen.ui.game.memoryGame

import android.view.View
import android.widget.TextView
import org.daldafen.data.model.room.Word

data class MemoryCard (
    var id : Int,
    var frontView: View,
    var backView : TextView,
    var isTranslation : Boolean,
    var word : Word?,
    var infinitive : String,
    var translation: String,
    var isVisible: Boolean = true,
    var isEnable: Boolean = true
)
