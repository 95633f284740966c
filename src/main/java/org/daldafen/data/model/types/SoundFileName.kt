package org.daldafen.data.model.types

/**
 * A text to be read aloud and the name of the sound file that holds it.
 */
data class SoundFileName(
    val textToRead: String,
    val fileName: String
)
