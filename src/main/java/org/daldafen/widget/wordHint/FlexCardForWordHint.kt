package org.daldafen.widget.wordHint

import android.view.View
import android.widget.TextView
import com.draritro.english_words.R
import com.google.android.flexbox.FlexboxLayout
import org.daldafen.data.model.room.AdditionalWord
import org.daldafen.ui.lesson.grammar.test.GrammarTestType
import org.daldafen.utils.getWordWithoutPunctuationsForWordHint

/**
 * Lays a sentence out word by word in mainSentence. A word (or a phrase of up to
 * MAX_WORDS_IN_HINT words starting with it) that has a hint is underlined, and a tap on it hands
 * the hint to the listener.
 */
class FlexCardForWordHint(
    private val flexCardForWordHintListener: FLexCardForWordHintListener,
    private val mainSentence: FlexboxLayout,
) {

    /**
     * Shows flexCardWordList with the hints of flexCardAllWords; taps report hints only when
     * areClicksAllowed. The hints are the same for every grammarTestType.
     */
    fun updateSentence(
        flexCardWordList: List<String>,
        flexCardAllWords: List<AdditionalWord>,
        areClicksAllowed: Boolean,
        grammarTestType: GrammarTestType,
    ) {
        val hints = flexCardAllWords.associateBy { it.infinitive.lowercase() }
        mainSentence.removeAllViews()
        flexCardWordList.forEachIndexed { index, word ->
            val wordView = flexCardForWordHintListener.createWordView()
            wordView.findViewById<TextView>(R.id.itemText)?.text = word
            wordView.findViewById<View>(R.id.itemText2)?.visibility = View.GONE
            val hint = findHint(flexCardWordList, index, hints)
            wordView.findViewById<View>(R.id.underline)?.visibility =
                if (hint != null) View.VISIBLE else View.INVISIBLE
            wordView.isClickable = areClicksAllowed
            if (areClicksAllowed) {
                wordView.setOnClickListener {
                    if (hint != null) {
                        val location = IntArray(2)
                        it.getLocationOnScreen(location)
                        flexCardForWordHintListener.onWordClick(
                            WordViewDimensions(location[0], location[1], it.width, it.height),
                            hint
                        )
                    } else {
                        flexCardForWordHintListener.onWordClick(word)
                    }
                }
            }
            mainSentence.addView(wordView)
        }
    }

    /**
     * The longest phrase starting at index that has a hint, else null.
     */
    private fun findHint(
        words: List<String>,
        index: Int,
        hints: Map<String, AdditionalWord>,
    ): AdditionalWord? {
        val last = minOf(words.size, index + MAX_WORDS_IN_HINT)
        for (end in last downTo index + 1) {
            val phrase = words.subList(index, end)
                .joinToString(" ") { getWordWithoutPunctuationsForWordHint(it) }
                .lowercase()
            hints[phrase]?.let { return it }
        }
        return null
    }
}
