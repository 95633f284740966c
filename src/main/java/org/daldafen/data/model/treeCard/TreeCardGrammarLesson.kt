/*
 * Models a grammar lesson card that holds a grammar test and a grammar, and takes its lesson code
 * from grammar.code.
 */
package org.daldafen.data.model.treeCard

import java.util.Objects

import org.daldafen.data.model.room.GrammarTest
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.Grammar
import org.daldafen.data.model.types.TreeCardType

class TreeCardGrammarLesson(
    cardId: Int,
    override val lessonNumberVisibleForUser: Int,
    val grammarTest: GrammarTest,
    val grammar: Grammar,
    semesterAvatar: Avatar,
) : TreeCard(
    cardId = cardId,
    lessonNumberVisibleForUser = lessonNumberVisibleForUser,
    lessonCode = grammar.code,
    semesterAvatar = semesterAvatar
) {
    override val cardType = TreeCardType.GRAMMAR_LESSON
    override val name = "GrammarLesson: ${grammar.code}"

    /**
     * Two cards with the same grammar code are still unequal if their grammarTest objects differ.
     */
    override fun equals(other: Any?): Boolean = other is TreeCardGrammarLesson &&
            super.equals(other) &&
            other.grammarTest == grammarTest && other.grammar == grammar

    override fun hashCode() = Objects.hash(valuesForHasCode, grammarTest, grammar)

}
