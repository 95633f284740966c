/*
 * Holds one friend's profile as a flat record in which every field is nullable and has a default:
 * identity, avatar, learning preferences, progress counters, activity dates and subscription
 * flags. The primary constructor takes every field, starting with the id. The secondary
 * constructor builds the same record without an id and with fewer fields, forwarding its arguments
 * to the primary one by position. The id, learning reasons, status, activity dates and streak are
 * var, so they can be set after construction.
 */
package org.daldafen.data.model

import java.util.Date
import kotlin.jvm.JvmField
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.LearningReason
import org.daldafen.data.model.types.ProfileFriendState
import org.daldafen.data.model.types.UserSex
import org.daldafen.ui.learningStyle.LearningStyle

data class ProfileFriend(
    var id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val avatar: Avatar? = null,
    val photoUrl: String? = null,
    val sex: UserSex? = null,
    val dateOfBirth: Date? = null,
    val learningStyle: LearningStyle? = null,
    var learningReasons: List<LearningReason>? = null,
    val learningOwnReason: String? = null,
    val userGoal: String? = null,
    val language: Language? = null,
    val languageVariant: LanguageVariant? = null,
    val loginProvider: String? = null,
    val points: Int? = null,
    val finishedLessons: Int? = null,
    var status: ProfileFriendState? = null,
    var lastDateWhenAchievedGoal: Date? = null,
    var lastActivity: Date? = null,
    var streak: Int? = null,
    val firstInstallationDate: Date? = null,
    val lastInstallationDate: Date? = null,
    val invitedBy: String? = null,
    @JvmField val isSubscriptionPro: Boolean? = false,
    @JvmField val isForcePro2: Boolean? = false,
    @JvmField val isLifetimePro: Boolean? = false,
    @JvmField val isForceShowSpecialOffer: Boolean? = false,
    val searchableName: String? = null,
    val dataVersion: Long? = null,
    val howManyDaysInRow: Int? = null
) {
    /**
     * Passes null as the id and maps arguments by position: userLearningReasons becomes
     * learningReasons, userOwnLearningReason becomes learningOwnReason, isPro becomes
     * isSubscriptionPro and isForcePro becomes isForcePro2. The fields this constructor does not
     * take keep their defaults, so isForceShowSpecialOffer is false and searchableName,
     * dataVersion and howManyDaysInRow are null.
     */
    @Suppress("unused", "LongParameterList")
    constructor(
        name: String? = null,
        email: String? = null,
        avatar: Avatar? = null,
        photoUrl: String? = null,
        sex: UserSex? = null,
        dateOfBirth: Date? = null,
        learningStyle: LearningStyle? = null,
        userLearningReasons: List<LearningReason>? = null,
        userOwnLearningReason: String? = null,
        userGoal: String? = null,
        language: Language? = null,
        languageVariant: LanguageVariant? = null,
        loginProvider: String? = null,
        points: Int? = null,
        finishedLessons: Int? = null,
        status: ProfileFriendState? = null,
        lastDateWhenAchievedGoal: Date? = null,
        lastActivity: Date? = null,
        streak: Int? = null,
        firstInstallationDate: Date? = null,
        lastInstallationDate: Date? = null,
        invitedBy: String? = null,
        isPro: Boolean? = false,
        isForcePro: Boolean? = false,
        isLifetimePro: Boolean? = false
    ) : this(
        null,
        name,
        email,
        avatar,
        photoUrl,
        sex,
        dateOfBirth,
        learningStyle,
        userLearningReasons,
        userOwnLearningReason,
        userGoal,
        language,
        languageVariant,
        loginProvider,
        points,
        finishedLessons,
        status,
        lastDateWhenAchievedGoal,
        lastActivity,
        streak,
        firstInstallationDate,
        lastInstallationDate,
        invitedBy,
        isPro,
        isForcePro,
        isLifetimePro,
    )
}
