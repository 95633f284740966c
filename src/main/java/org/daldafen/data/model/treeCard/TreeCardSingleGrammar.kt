/*
 * A tree card for one Grammar entry: it hands the grammar's code to TreeCard as its third
 * argument, reports SINGLE_GRAMMAR as its type, and builds its name from that code.
 */
package org.daldafen.data.model.treeCard

import com.draritro.english_words.R
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.Grammar
import org.daldafen.data.model.types.TreeCardType

class TreeCardSingleGrammar(id: Int, cardLessonNumber: Int, val grammar: Grammar, semesterAvatar: Avatar): TreeCard(id, cardLessonNumber, grammar.code, semesterAvatar) {
  override val cardType: TreeCardType = TreeCardType.SINGLE_GRAMMAR
  override val name: String = "SingleGrammar: ${grammar.code}"
  val iconRes = R.drawable.ic_blackboard

  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false

    other as TreeCardSingleGrammar

    // Enum entries exist once each, so this reference check matches value equality; it runs only
    // after super.equals has passed.
    if (grammar !== other.grammar) return false

    return true
  }
}
