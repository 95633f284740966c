/*
 * Models a card that marks a CEFR level; it has no lesson number or code and always uses the
 * PLACEHOLDER avatar.
 */
package org.daldafen.data.model.treeCard

import java.util.Objects

import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.CEFRLevel
import org.daldafen.data.model.types.TreeCardType

class TreeCardCefrLevel(
    cardId: Int,
    val cefrLevel: CEFRLevel
) : TreeCard(
    cardId = cardId,
    lessonNumberVisibleForUser = null,
    lessonCode = null,
    semesterAvatar = Avatar.PLACEHOLDER
) {
    override val cardType = TreeCardType.CEFR_LEVEL
    override val name = "CEFR level: $cefrLevel"

    /**
     * With the other base fields fixed, cards of this type differ only by id, status and
     * cefrLevel.
     */
    override fun equals(other: Any?): Boolean {
        return other is TreeCardCefrLevel && super.equals(other) &&
                other.cefrLevel == cefrLevel
    }

    override fun hashCode() = Objects.hash(valuesForHasCode, cefrLevel)

}
