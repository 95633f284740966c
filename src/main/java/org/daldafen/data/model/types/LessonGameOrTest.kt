package org.daldafen.data.model.types

/**
 * The next thing to start for a lesson: a lesson part, a game, a test, or a closing step.
 */
enum class LessonGameOrTest {
    LESSON_WORDS,
    LESSON_SENTENCES,
    LESSON_LISTENING,
    LESSON_WRITING,
    GAME_SPEED,
    GAME_MEMORY,
    GAME_SPELLING,
    GAME_FLASHCARDS,
    GRAMMAR_TEST,
    SEMESTER_TEST,
    DIFFICULT_WORDS,
    WRONG_ANSWERS,
    FINISH_LESSON,
    FINISH_LAST_TEST,
    ALREADY_PASSED,
    NOTHING
}
