package org.daldafen.widget.wordHint

import android.view.View
import org.daldafen.data.model.room.AdditionalWord

/**
 * Implemented by the screen hosting a FlexCardForWordHint: it makes the word views and reacts to
 * taps on words with a hint (the view's position and the hint word) and without one.
 */
interface FLexCardForWordHintListener {

    fun createWordView(): View

    fun onWordClick(word: String)

    fun onWordClick(wordView: WordViewDimensions, word: AdditionalWord)
}
