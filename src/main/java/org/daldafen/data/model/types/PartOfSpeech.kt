package org.daldafen.data.model.types

/**
 * Parts of speech named in the word info asset (matched by name, ignoring case).
 */
enum class PartOfSpeech {
    NOUN,
    VERB,
    ADJECTIVE,
    ADVERB
}
