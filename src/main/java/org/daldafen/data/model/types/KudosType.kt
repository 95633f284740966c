package org.daldafen.data.model.types

/**
 * A streak milestone friends are told about. [streak] is the number of days; EMPTY is none.
 * Stored in Firestore by name.
 */
enum class KudosType(val streak: Int) {
    EMPTY(0),
    DAYS_3(3),
    DAYS_7(7),
    DAYS_14(14),
    DAYS_30(30),
    DAYS_50(50),
    DAYS_100(100),
    DAYS_365(365)
}
