/*
 * Callbacks a grammar view holder makes to its owner: theory clicks, the pro dialog, scrolling,
 * and a finished-test count pair delivered through a result callback.
 */
package org.daldafen.ui.main.knowledge.grammar.viewHolder

import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.types.Grammar

interface GrammarViewHolderListener {
    fun onGrammarTheoryClick(grammarType: Grammar, isAvailable: Boolean, previousLesson: Lesson?)
    fun getFinishedGrammarTests(grammarCode: String, result: (result: Pair<Int, Int>) -> Unit)
    fun showGrammarProDialog(isOnlyForPro: Boolean)
    fun scrollToLastPosition()
}
