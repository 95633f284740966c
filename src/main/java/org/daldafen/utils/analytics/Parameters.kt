/*
 * Lists parameter keys as enum constants with no values of their own. A constant carries only its
 * name, such as LOGIN_PROVIDER, and an ordinal set by declaration order, so renaming or reordering
 * changes these.
 */
package org.daldafen.utils.analytics

enum class Parameters {
    LOGIN_PROVIDER,
    LESSON,
    SEMESTER,
    CURRENT_LESSON,
    PRODUCT,
    SCREEN,
    WORDS_LESSON,
    LISTENING_LESSON,
    WRITING_LESSON,
    DIFFICULT_WORDS,
    SENTENCE_LESSON,
    SEMESTER_TEST,
    GRAMMAR_CODE,
    TEXT_TO_READ_TEXT,
    AD_TYPE,
    TEXT_TO_READ_TYPE,
    NAME,
    WORD,
    AVATAR,
    GAME_TYPE,
    GAME_NAME,
    IS_PASS,
    QUESTION,
    PROGRESS,
    PART,
    TOTAL_RESULT,
    LESSON_GAME_OR_TEST,
    HOW_MANY_LGT_FINISHED,
    HOW_MANY_RATE_D_SHOWN,
    DAYS_FROM_INSTALLATION,
    HOW_MANY_DAYS_IN_ROW,
    NOTIFICATION,
    CONTENT
}
