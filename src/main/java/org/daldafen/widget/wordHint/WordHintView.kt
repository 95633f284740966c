package org.daldafen.widget.wordHint

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * The views of a screen that shows word hints: the screen's main container, the container the
 * hint is laid over, the hint card with its text, and the small pointer on top of the word.
 */
class WordHintView(
    val topMainContainer: ViewGroup,
    val wordHintContainer: ViewGroup,
    val wordHintCard: View,
    val wordHint: TextView,
    val wordHintTop: View,
)
