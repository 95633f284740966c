package org.daldafen.ui.lesson.general

/**
 * Which lesson view model drives the card fragments (stored by name in their arguments).
 */
enum class LessonType {
    WORDS,
    SENTENCES,
    LISTENING,
    WRITING,
    SEMESTER_TEST,
    GAME_SPELLING,
    DIFFICULT_WORDS,
    WRONG_ANSWERS
}
