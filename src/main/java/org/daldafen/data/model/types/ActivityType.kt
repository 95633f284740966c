package org.daldafen.data.model.types

/**
 * The kind of activity an ActivityTime row measures. Stored in Room by name.
 */
enum class ActivityType {
    OPEN_APP,
    WORDS,
    WORDS_GAMES,
    SENTENCES,
    LISTENING,
    WRITING,
    DIFFICULT_WORDS,
    GRAMMAR,
    TEST
}
