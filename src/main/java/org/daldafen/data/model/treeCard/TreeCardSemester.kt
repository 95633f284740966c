/*
 * Models a card that holds a SemesterType; it has no lesson number or code, and its name shows
 * semester.semesterId.
 */
package org.daldafen.data.model.treeCard

import java.util.Objects

import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.SemesterType
import org.daldafen.data.model.types.TreeCardType

class TreeCardSemester(
    cardId: Int,
    val semester: SemesterType,
    semesterAvatar: Avatar
) : TreeCard(
    cardId = cardId,
    lessonNumberVisibleForUser = null,
    lessonCode = null,
    semesterAvatar = semesterAvatar
) {
    override val cardType = TreeCardType.SEMESTER
    override val name = "Semester: ${semester.semesterId}"

    /**
     * Besides the base fields, only the SemesterType tells two semester cards apart.
     */
    override fun equals(other: Any?): Boolean = other is TreeCardSemester &&
            super.equals(other) &&
            other.semester == semester

    override fun hashCode() = Objects.hash(valuesForHasCode, semester)

}
