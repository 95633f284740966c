package org.daldafen.data.model.types

/**
 * State of a speaker button while a text is read aloud.
 */
enum class ReadTextStatus {
    NEUTRAL,
    LOADING,
    SPEAKING
}
