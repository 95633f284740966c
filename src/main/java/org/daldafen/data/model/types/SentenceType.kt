package org.daldafen.data.model.types

/**
 * The card a sentence row is made for. Stored in Room by name.
 */
enum class SentenceType {
    MISSING_WORD,
    CHOOSE_SENTENCE,
    FROM_WORDS,
    FROM_KEYBOARD
}
