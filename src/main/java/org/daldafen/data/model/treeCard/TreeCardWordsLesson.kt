package org.daldafen.data.model.treeCard

import java.util.Objects

import org.daldafen.data.model.room.GrammarTest
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.Grammar
import org.daldafen.data.model.types.TreeCardType

/**
 * A words lesson on the course map, with the grammar taught beside it (each with its test progress)
 * and its progress in percent.
 * The lesson code is taken from lesson.lessonCode.
 */
class TreeCardWordsLesson(
    cardId: Int,
    override val lessonNumberVisibleForUser: Int,
    val lesson: Lesson,
    val grammarWithGrammarTest: List<Pair<Grammar, GrammarTest>>,
    val progress: Float,
    semesterAvatar: Avatar
) : TreeCard(
    cardId = cardId,
    lessonNumberVisibleForUser = lessonNumberVisibleForUser,
    lessonCode = lesson.lessonCode,
    semesterAvatar = semesterAvatar
) {
    override val cardType = TreeCardType.WORD_LESSON
    override val name = "WordsLesson: ${lesson.lessonCode}"

    override fun equals(other: Any?): Boolean = other is TreeCardWordsLesson &&
            super.equals(other) &&
            other.lesson == lesson &&
            other.grammarWithGrammarTest == grammarWithGrammarTest &&
            other.progress == progress

    override fun hashCode() = Objects.hash(valuesForHasCode, lesson, grammarWithGrammarTest, progress)

}
