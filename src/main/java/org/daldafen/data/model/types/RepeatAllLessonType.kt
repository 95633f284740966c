package org.daldafen.data.model.types

/**
 * The kind of the last "repeat all" lesson. Stored in preferences by name.
 */
enum class RepeatAllLessonType {
    WORDS,
    SENTENCES,
    LISTENING,
    WRITING,
    GRAMMAR
}
