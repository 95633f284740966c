package org.daldafen.data.model.types

/**
 * Kind of a card on the course map. Its ordinal is the RecyclerView view type, so the order maps
 * view types back to card kinds.
 */
enum class TreeCardType {
    CEFR_LEVEL,
    SEMESTER,
    WORD_LESSON,
    SENTENCES_LESSON,
    LISTENING_LESSON,
    WRITING_LESSON,
    GRAMMAR_LESSON,
    SINGLE_GRAMMAR,
    REPEAT,
    TEST,
    ADD_MY_LESSON
}
