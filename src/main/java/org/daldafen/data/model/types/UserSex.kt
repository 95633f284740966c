package org.daldafen.data.model.types

/**
 * Stored in preferences and Firestore by name.
 */
enum class UserSex {
    MALE,
    FEMALE
}
