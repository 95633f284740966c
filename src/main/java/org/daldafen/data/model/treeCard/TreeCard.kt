/*
 * Defines the shared base of all tree cards: identity fields that each subclass constructor
 * supplies, a mutable status, and value equality over those fields plus the subclass's card type.
 * Subclasses extend equals and hashCode with their own payload and reuse valuesForHasCode as the
 * base part of their hash.
 */
package org.daldafen.data.model.treeCard

import java.util.Objects

import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.TreeCardStatus
import org.daldafen.data.model.types.TreeCardType

abstract class TreeCard(
    val cardId: Int,
    open val lessonNumberVisibleForUser: Int?,
    val lessonCode: String?,
    val semesterAvatar: Avatar
) {
    /**
     * Starts as NOT_AVAILABLE unless a subclass overrides it; it takes part in equals and
     * hashCode, so changing the status changes both.
     */
    open var cardStatus: TreeCardStatus = TreeCardStatus.NOT_AVAILABLE
    abstract val cardType: TreeCardType
    abstract val name: String

    val valuesForHasCode
        get() = arrayListOf(
            cardId,
            lessonNumberVisibleForUser,
            lessonCode,
            semesterAvatar,
            cardType,
            cardStatus
        )

    /**
     * Reads each property through its getter, so a subclass's non-null override of
     * lessonNumberVisibleForUser is what gets compared.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is TreeCard -> other.cardId == cardId &&
                    other.lessonNumberVisibleForUser == lessonNumberVisibleForUser &&
                    other.lessonCode == lessonCode &&
                    other.semesterAvatar == semesterAvatar &&
                    other.cardType == cardType &&
                    other.cardStatus == cardStatus

            else -> false
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(
            cardId,
            lessonNumberVisibleForUser,
            lessonCode,
            semesterAvatar,
            cardType,
            cardStatus
        )
    }

    /**
     * Leaves out semesterAvatar and cardStatus, so two unequal cards can print the same text.
     */
    override fun toString(): String {
        return "id: $cardId, lessonNumberVisibleForUser: $lessonNumberVisibleForUser, lessonCode: $lessonCode, cardType: $cardType"
    }
}
