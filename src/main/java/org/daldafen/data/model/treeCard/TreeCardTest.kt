/*
 * Models a test card for a SemesterTest that also carries lists of lesson and grammar codes; it
 * has no lesson code of its own, and its name shows the semester number.
 */
package org.daldafen.data.model.treeCard

import java.util.Objects

import org.daldafen.data.model.room.SemesterTest
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.TreeCardType

class TreeCardTest(
    cardId: Int,
    override val lessonNumberVisibleForUser: Int,
    val semester: SemesterTest,
    val lessonsCodes: ArrayList<String>,
    val grammarsCodes: ArrayList<String>,
    semesterAvatar: Avatar
) : TreeCard(
    cardId = cardId,
    lessonNumberVisibleForUser = lessonNumberVisibleForUser,
    lessonCode = null,
    semesterAvatar = semesterAvatar
) {
    override val cardType = TreeCardType.TEST
    override val name = "Test: ${semester.semesterNumber}"

    /**
     * The code lists compare by content and order, so ["a","b"] and ["b","a"] make two cards
     * unequal; hashCode hashes the same lists, so equal cards hash alike.
     */
    override fun equals(other: Any?): Boolean = other is TreeCardTest &&
            super.equals(other) &&
            other.semester == semester &&
            other.lessonsCodes == lessonsCodes &&
            other.grammarsCodes == grammarsCodes

    override fun hashCode() = Objects.hash(valuesForHasCode, semester, lessonsCodes, grammarsCodes)

}
