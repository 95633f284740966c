/*
 * Shows a word's translation in a card above the word, with a pointer between them, and hides both
 * again. showWordHint sets the text and shows the container while card and pointer stay invisible.
 * A task posted to the card runs once the new text is measured, turns the word's screen position
 * into container coordinates, places both views and only then shows them.
 */
package org.daldafen.widget.wordHint

import android.app.Activity
import android.view.View
import org.daldafen.data.model.room.AdditionalWord

/**
 * Shows the translation of a tapped word in a card just above it, and hides it again on any
 * touch around.
 */
class WordHintHelper(private val view: WordHintView) {

    init {
        hide()
    }

    fun showWordHint(activity: Activity, wordViewDimensions: WordViewDimensions, word: AdditionalWord) {
        if (activity.isFinishing) return
        view.wordHint.text = word.translation
        view.wordHintContainer.visibility = View.VISIBLE
        view.wordHintCard.visibility = View.INVISIBLE
        view.wordHintTop.visibility = View.INVISIBLE
        // The card is placed once it has been measured with the new text.
        view.wordHintCard.post {
            val containerLocation = IntArray(2)
            view.wordHintContainer.getLocationOnScreen(containerLocation)
            // For example, a word at screen x 300 with width 100, in a container at screen x 20,
            // has its centre at 330 in the container.
            val wordCenterX = wordViewDimensions.x - containerLocation[0] + wordViewDimensions.width / 2
            val wordTop = wordViewDimensions.y - containerLocation[1]

            val pointer = view.wordHintTop
            pointer.x = (wordCenterX - pointer.width / 2).toFloat()
            pointer.y = (wordTop - pointer.height).toFloat()

            val card = view.wordHintCard
            val maxX = (view.wordHintContainer.width - card.width).coerceAtLeast(0)
            // Keeps the card inside the container; when the card is wider than the container, maxX
            // is 0 and the card starts at its left edge.
            card.x = (wordCenterX - card.width / 2).coerceIn(0, maxX).toFloat()
            card.y = (wordTop - pointer.height - card.height).coerceAtLeast(0).toFloat()

            card.visibility = View.VISIBLE
            pointer.visibility = View.VISIBLE
        }
    }

    fun onAnythingTouchAroundWordHint() {
        hide()
    }

    private fun hide() {
        view.wordHintCard.visibility = View.INVISIBLE
        view.wordHintTop.visibility = View.INVISIBLE
        view.wordHintContainer.visibility = View.GONE
    }
}
