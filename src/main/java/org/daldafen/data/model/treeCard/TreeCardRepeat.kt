/*
 * Models a repeat card that wraps a RepeatTest; it has a lesson number but no lesson code, and its
 * name uses the test's id.
 */
package org.daldafen.data.model.treeCard

import java.util.Objects

import org.daldafen.data.model.room.RepeatTest
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.TreeCardType

class TreeCardRepeat(
    cardId: Int,
    override val lessonNumberVisibleForUser: Int,
    val repeat: RepeatTest,
    semesterAvatar: Avatar
) : TreeCard(
    cardId = cardId,
    lessonNumberVisibleForUser = lessonNumberVisibleForUser,
    lessonCode = null,
    semesterAvatar = semesterAvatar
) {
    override val cardType = TreeCardType.REPEAT
    override val name = "Repeat: ${repeat.id}"

    /**
     * Because lessonCode is always null, only the wrapped RepeatTest separates repeat cards that
     * share id, number, avatar and status.
     */
    override fun equals(other: Any?): Boolean = other is TreeCardRepeat &&
            super.equals(other) &&
            other.repeat == repeat

    override fun hashCode() = Objects.hash(valuesForHasCode, repeat)

}
