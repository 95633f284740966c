package org.daldafen.data.model.types

/**
 * What a user did to earn points. Stored in Room and Firestore by name. [points] weighs each
 * finished activity in DailyProgress.getPoints; app events and streak markers earn none.
 */
enum class ActionPointsType(val points: Int) {
    INSTALL_APP(0),
    OPEN_APP(0),
    REACHED_DAILY_GOAL(0),
    STREAK_FROZE(0),
    REPEAT(0),
    LESSON_WORDS(10),
    LESSON_SENTENCES(10),
    LESSON_LISTENING(10),
    LESSON_WRITING(10),
    DIFFICULT_WORDS(10),
    WRONG_ANSWERS(10),
    GRAMMAR_TEST(10),
    SEMESTER_TEST(20),
    GAME_SPEED_EASY(5),
    GAME_SPEED_HARD(10),
    GAME_MEMORY_EASY(5),
    GAME_MEMORY_HARD(10),
    GAME_SPELLING_EASY(5),
    GAME_SPELLING_HARD(10),
    GAME_FLASHCARD(5)
}
