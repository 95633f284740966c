package org.daldafen.utils

import android.content.Context
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.data.model.types.SoundFileName
import org.daldafen.data.remote.cloud.getSoundFromFirebaseStorage
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.utils.analytics.AnalyticUtils

/** Longest part of a sound file name taken from the text itself. */
private const val MAX_TEXT_LENGTH_IN_FILE_NAME = 80

/**
 * Downloads into filesDir the recorded sounds of the given texts that are not there yet, so they
 * can be played without waiting. Texts read by the local TTS need no file.
 */
suspend fun getSounds(
    context: Context,
    analyticUtils: AnalyticUtils,
    wordsToPlayAudio: List<Pair<String, TextToReadType>>,
    languageVariant: LanguageVariant
) {
    // Offline means no downloads are started at all.
    if (!isConnectedToInternet(context)) return
    withContext(Dispatchers.IO) {
        wordsToPlayAudio.distinct().forEach { (textToRead, textToReadType) ->
            if (textToReadType == TextToReadType.TEXT_TO_READ_BY_LOCAL_TTS) return@forEach
            val fileName = getSoundFilename(textToRead, textToReadType, languageVariant).fileName
            if (!isFileInInternalStorage(context, fileName)) {
                launch {
                    getSoundFromFirebaseStorage(context, analyticUtils, fileName, textToReadType)
                }
            }
        }
    }
}

/**
 * The name of the recorded sound of a text, the same in the cloud folder of its type and in
 * filesDir: a prefix for the type, the text in lowercase with every run of other characters than
 * letters and digits turned into "_", and the language variant's suffix, e.g. "w_good_morning_uk.mp3".
 * A text longer than 80 such characters is cut and followed by its hash, so names stay short and
 * distinct.
 */
fun getSoundFilename(textToRead: String, textToReadType: TextToReadType, languageVariant: LanguageVariant): SoundFileName {
    val prefix = when (textToReadType) {
        TextToReadType.WORD -> "w"
        TextToReadType.WORD_EXAMPLE -> "we"
        TextToReadType.WORD_USED_IN_SENTENCE -> "ws"
        TextToReadType.SENTENCE -> "s"
        TextToReadType.SENTENCE_SLOW -> "ss"
        TextToReadType.TEXT_TO_READ_BY_LOCAL_TTS -> "tts"
    }
    val text = textToRead.trim().replace("’", "'").lowercase(Locale.ROOT).unAccent()
        .replace(Regex("[^a-z0-9]+"), "_")
        .trim('_')
    val textInName = if (text.length > MAX_TEXT_LENGTH_IN_FILE_NAME) {
        text.take(MAX_TEXT_LENGTH_IN_FILE_NAME) + "_" + Integer.toHexString(text.hashCode())
    } else text
    return SoundFileName(
        textToRead = textToRead,
        fileName = "${prefix}_$textInName${languageVariant.suffix}.mp3"
    )
}

/**
 * A word taken from a sentence, as its sound is named: without punctuation marks, brackets and
 * quotes around it.
 */
fun String.prepareWordWithoutPunctuationMarksForSound(): String = getWordWithoutPunctuationsForWordHint(this).trim()
