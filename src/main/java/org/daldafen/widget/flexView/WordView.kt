package org.daldafen.widget.flexView

import android.view.View

/**
 * One tile of a FlexCard: the word's id (its index in the shuffled words), the word, its view and
 * the shuttle view that flies between the containers. isVisible says whether a bottom tile is
 * still available.
 */
class WordView(
    val id: Int,
    val word: String,
    val view: View,
    val shuttle: View,
) {
    var isVisible = true
}
