package org.daldafen.widget.wordHint

/**
 * Where a word of a sentence is on the screen: its left and top edges (screen coordinates) and
 * its size, so a hint can be shown above it.
 */
data class WordViewDimensions(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
)
