/*
 * Groups a card's ConstraintLayout and TextView with a speaker ImageView that may be null.
 */
package org.daldafen.ui.lesson.general.cardFragments

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

data class Card(
    val container: ConstraintLayout,
    val textView: TextView,
    val speaker: ImageView?,
)
