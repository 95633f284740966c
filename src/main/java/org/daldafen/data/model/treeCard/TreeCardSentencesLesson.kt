/*
 * Models a sentences lesson card built from a Lesson, whose lessonCode becomes both the card's
 * lesson code and the suffix of its name.
 */
package org.daldafen.data.model.treeCard

import java.util.Objects

import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.TreeCardType

class TreeCardSentencesLesson(
    cardId: Int,
    override val lessonNumberVisibleForUser: Int,
    val lesson: Lesson,
    semesterAvatar: Avatar
) : TreeCard(
    cardId = cardId,
    lessonNumberVisibleForUser = lessonNumberVisibleForUser,
    lessonCode = lesson.lessonCode,
    semesterAvatar = semesterAvatar
) {
    override val cardType = TreeCardType.SENTENCES_LESSON
    override val name = "SentencesLesson: ${lesson.lessonCode}"

    /**
     * A listening card for the same Lesson stays unequal to this card, because both the type check
     * and cardType differ.
     */
    override fun equals(other: Any?): Boolean = other is TreeCardSentencesLesson &&
            super.equals(other) &&
            other.lesson == lesson

    override fun hashCode() = Objects.hash(valuesForHasCode, lesson)

}
