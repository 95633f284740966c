/*
 * Models an ADD_MY_LESSON card whose base fields are constants: id 0, lesson number -1, no lesson
 * code and the BATMAN avatar.
 */
package org.daldafen.data.model.treeCard

import java.util.Objects

import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.TreeCardStatus
import org.daldafen.data.model.types.TreeCardType

open class TreeCardAddMyLesson : TreeCard(
    cardId = 0,
    lessonNumberVisibleForUser = -1,
    lessonCode = null,
    semesterAvatar = Avatar.BATMAN
) {
    override val cardType = TreeCardType.ADD_MY_LESSON
    override val name = "Add my lesson"
    /**
     * Starts as AVAILABLE, unlike the base default.
     */
    override var cardStatus = TreeCardStatus.AVAILABLE

    /**
     * Also requires the other object to be this class.
     */
    override fun equals(other: Any?): Boolean {
        return other is TreeCardAddMyLesson && super.equals(other)
    }

    override fun hashCode() = Objects.hash(valuesForHasCode)
}
