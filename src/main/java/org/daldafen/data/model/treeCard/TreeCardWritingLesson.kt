/*
 * A course-map card for a writing lesson: its lesson code comes from lesson.lessonCode, and its
 * equality and hash add the lesson to the base card's values.
 */
package org.daldafen.data.model.treeCard

import java.util.Objects

import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.TreeCardType

class TreeCardWritingLesson(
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
    override val cardType = TreeCardType.WRITING_LESSON
    override val name = "WritingLesson: ${lesson.lessonCode}"

    /**
     * A card of another TreeCard kind is never equal, even with the same lesson and base values.
     */
    override fun equals(other: Any?): Boolean = other is TreeCardWritingLesson &&
            super.equals(other) &&
            other.lesson == lesson

    override fun hashCode() = Objects.hash(valuesForHasCode, lesson)

}
