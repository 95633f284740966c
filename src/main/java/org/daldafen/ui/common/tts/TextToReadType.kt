package org.daldafen.ui.common.tts

/**
 * What a text to be read is. Each type has its own recorded-sound folder in the cloud, except
 * TEXT_TO_READ_BY_LOCAL_TTS, which is always spoken by the device's text-to-speech engine.
 */
enum class TextToReadType {
    WORD,
    WORD_EXAMPLE,
    WORD_USED_IN_SENTENCE,
    SENTENCE,
    SENTENCE_SLOW,
    TEXT_TO_READ_BY_LOCAL_TTS
}
