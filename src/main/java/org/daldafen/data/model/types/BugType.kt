package org.daldafen.data.model.types

/**
 * The content a bug report is about. Sent to the cloud by name.
 */
enum class BugType {
    WORDS,
    SENTENCES,
    GRAMMAR,
    GRAMMAR_THEORY,
    OTHER
}
