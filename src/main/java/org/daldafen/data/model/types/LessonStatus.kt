package org.daldafen.data.model.types

/**
 * Progress of one part of a lesson or of a semester test, in the order it moves:
 * NOT_AVAILABLE, AVAILABLE, READY_TO_FINISH, PASSED. Stored in Room and Firestore by name.
 */
enum class LessonStatus {
    NOT_AVAILABLE,
    AVAILABLE,
    READY_TO_FINISH,
    PASSED
}
