/*
 * Builds plain-text reports listing the texts whose pre-recorded sounds are missing, either from
 * cloud storage or from the bundled asset sound pack, for the British and the American variant in
 * turn. Each report loads the infinitives, word examples and sentences from the local assets of
 * every non-default language and turns them into SoundFileName entries through getSoundFileNames.
 * It checks those names against the cloud folder or the asset pack and appends the missing texts
 * under start/end section markers. The finished report is saved through saveFileToPublicDirectory.
 * Sentence-based sections need a SentenceType, and getSoundFileNames throws when it is absent.
 */
package org.daldafen.utils.appManagement

import android.content.Context
import android.util.Log

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import org.daldafen.data.local.assets.AssetsHandler
import org.daldafen.data.local.assets.InitialFile
import org.daldafen.data.local.assets.getFileFromAsset
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.data.model.room.Sentence
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.treeCard.CourseItemType
import org.daldafen.data.model.types.LessonName
import org.daldafen.data.model.types.SentenceType
import org.daldafen.data.model.types.SoundFileName
import org.daldafen.data.remote.cloud.checkIfFileExistInCloud
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.utils.TestLineHelper
import org.daldafen.utils.getSoundFilename
import org.daldafen.utils.prepareWordWithoutPunctuationMarksForSound
import org.daldafen.utils.appManagement.files.saveFileToPublicDirectory
import org.daldafen.utils.extensions.toAmerican
import org.daldafen.utils.extensions.toBritish

private const val TAG = "SoundsManagement"

/**
 * Runs the cloud check for the British variant and then for the American one; each suspends until
 * its report has been saved before the next starts.
 */
suspend fun getAllMissingSoundsFromFirebaseStorage(context: Context) {
    getAllMissingSoundsFromFirebaseStorageForLanguageVariant(context, LanguageVariant.BRITISH)
    getAllMissingSoundsFromFirebaseStorageForLanguageVariant(context, LanguageVariant.AMERICAN)
}

/**
 * Loads the three asset sources once, then reuses them for all nine report sections, so each
 * section only filters and maps them again.
 */
private suspend fun getAllMissingSoundsFromFirebaseStorageForLanguageVariant(
    context: Context,
    languageVariant: LanguageVariant
) {
    var report = ""
    val infinitives = getAllWordsFromAssets(context)
    // Only the example text is kept from each (example, infinitive) pair, because the sound file
    // names are derived from the example alone.
    val wordsExamples = getAllWordsExamplesFromAssets(context, languageVariant).map { it.first }
    val allSentencesFromAssets = getAllSentencesFromAssets(context)
    // Logged at error level so the counts show up under the default log filter during a manual
    // run.
    Log.e(TAG, "getAllMissingSoundsFromFirebaseStorageForLanguageVariant: " +
            "infinitives: ${infinitives.size}, " +
            "wordsExamples: ${wordsExamples.size}, " +
            "allSentencesFromAssets: ${allSentencesFromAssets.size}"
    )

    // Each section is framed by start and end marker lines with the variant and section name, and
    // lists one missing text per line between them.
    report = "---------------- $languageVariant WORD_INFINITIVE - start\n"
    // WORD and WORD_EXAMPLE sections pass a null sentence type; getSoundFileNames ignores it for
    // those read types.
    report += getSoundsThatNotExistInCloudStorage(infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.WORD, null, languageVariant)
    report += "---------------- $languageVariant WORD_INFINITIVE - end\n"

    report += "\n---------------- $languageVariant WORD_EXAMPLE - start\n"
    report += getSoundsThatNotExistInCloudStorage(infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.WORD_EXAMPLE, null, languageVariant)
    report += "---------------- $languageVariant WORD_EXAMPLE - end\n"

    /** ------------------ SENTENCES */
    report += "\n---------------- $languageVariant FROM_KEYBOARD - start\n"
    report += getSoundsThatNotExistInCloudStorage(infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.SENTENCE, SentenceType.FROM_KEYBOARD, languageVariant)
    report += "---------------- $languageVariant FROM_KEYBOARD - end\n"

    report += "\n---------------- $languageVariant FROM_KEYBOARD_SLOW - start\n"
    report += getSoundsThatNotExistInCloudStorage(infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.SENTENCE_SLOW, SentenceType.FROM_KEYBOARD, languageVariant)
    report += "---------------- $languageVariant FROM_KEYBOARD_SLOW - end\n"

    report += "\n---------------- $languageVariant FROM_WORDS - start\n"
    report += getSoundsThatNotExistInCloudStorage(infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.SENTENCE, SentenceType.FROM_WORDS, languageVariant)
    report += "---------------- $languageVariant FROM_WORDS - end\n"

    report += "\n---------------- $languageVariant FROM_WORDS_SLOW - start\n"
    report += getSoundsThatNotExistInCloudStorage(infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.SENTENCE_SLOW, SentenceType.FROM_WORDS, languageVariant)
    report += "---------------- $languageVariant FROM_WORDS_SLOW - end\n"

    report += "\n---------------- $languageVariant CHOOSE_SENTENCE - start\n"
    report += getSoundsThatNotExistInCloudStorage(infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.SENTENCE, SentenceType.CHOOSE_SENTENCE, languageVariant)
    report += "---------------- $languageVariant CHOOSE_SENTENCE - end\n"

    report += "\n---------------- $languageVariant CHOOSE_SENTENCE_SLOW - start\n"
    report += getSoundsThatNotExistInCloudStorage(infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.SENTENCE_SLOW, SentenceType.CHOOSE_SENTENCE, languageVariant)
    report += "---------------- $languageVariant CHOOSE_SENTENCE_SLOW - end\n"

    report += "\n---------------- $languageVariant MISSING_WORD - start\n"
    report += getSoundsThatNotExistInCloudStorage(infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.SENTENCE, SentenceType.MISSING_WORD, languageVariant)
    report += "---------------- $languageVariant MISSING_WORD - end\n"

    report += "\n---------------- $languageVariant WORD_USE_IN_SENTENCE - start\n"
    // WORD_USED_IN_SENTENCE takes its words from FROM_KEYBOARD and FROM_WORDS sentences inside
    // getSoundFileNames, so no sentence type is passed here.
    report += getSoundsThatNotExistInCloudStorage(infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.WORD_USED_IN_SENTENCE, null, languageVariant)
    report += "---------------- $languageVariant WORD_USE_IN_SENTENCE - end\n"


    // The file name only varies by variant, so the British and American reports go to separate
    // files.
    saveFileToPublicDirectory(report, "soundsThatShouldBeInAssetPack_${languageVariant}.txt")
}

/**
 * Runs the asset sound pack check for the British variant and then for the American one.
 */
suspend fun getAllMissingSoundsFromSoundPack(context: Context) {
    getAllMissingSoundsFromSoundPackForLanguageVariant(context, LanguageVariant.BRITISH)
    getAllMissingSoundsFromSoundPackForLanguageVariant(context, LanguageVariant.AMERICAN)
}

/**
 * Same sections as the cloud report, but limited to content of lesson L_1, and each name is
 * checked with getFileFromAsset instead of a cloud lookup.
 */
private suspend fun getAllMissingSoundsFromSoundPackForLanguageVariant(context: Context, languageVariant: LanguageVariant) {
    var report = ""
    // An infinitive is kept only when the first basic lesson containing it is L_1; a word that
    // also appears in an earlier basic lesson gets that lesson's code and is dropped here.
    val infinitives = getAllWordsFromAssets(context).let { allInfinitives ->
        connectWordsInfinitivesWithLessonCodes(context, allInfinitives).let { infinitivesCodes ->
            infinitivesCodes.filter { it.second == LessonName.L_1.lessonCode }.map { it.first }
        }
    }
    // The example list is empty, so the WORD_EXAMPLE section of this report always lists nothing.
    val wordsExamples = listOf<String>()
    // Sentences are filtered by their own lessonCode, unlike the infinitives, which are matched
    // through the course structure.
    val allSentencesFromAssets = getAllSentencesFromAssets(context).filter { it.lessonCode == LessonName.L_1.lessonCode }

    report = "---------------- $languageVariant WORD_INFINITIVE - start\n"
    report += getSoundsThatNotExistInSoundPack(context, infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.WORD, null, languageVariant)
    report += "---------------- $languageVariant WORD_INFINITIVE - end\n"

    report += "\n---------------- $languageVariant WORD_EXAMPLE - start\n"
    report += getSoundsThatNotExistInSoundPack(context, infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.WORD_EXAMPLE, null, languageVariant)
    report += "---------------- $languageVariant WORD_EXAMPLE - end\n"

    /** ------------------ SENTENCES */
    report += "\n---------------- $languageVariant FROM_KEYBOARD - start\n"
    report += getSoundsThatNotExistInSoundPack(context, infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.SENTENCE, SentenceType.FROM_KEYBOARD, languageVariant)
    report += "---------------- $languageVariant FROM_KEYBOARD - end\n"

    report += "\n---------------- $languageVariant FROM_KEYBOARD_SLOW - start\n"
    report += getSoundsThatNotExistInSoundPack(context, infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.SENTENCE_SLOW, SentenceType.FROM_KEYBOARD, languageVariant)
    report += "---------------- $languageVariant FROM_KEYBOARD_SLOW - end\n"

    report += "\n---------------- $languageVariant FROM_WORDS - start\n"
    report += getSoundsThatNotExistInSoundPack(context, infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.SENTENCE, SentenceType.FROM_WORDS, languageVariant)
    report += "---------------- $languageVariant FROM_WORDS - end\n"

    report += "\n---------------- $languageVariant FROM_WORDS_SLOW - start\n"
    report += getSoundsThatNotExistInSoundPack(context, infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.SENTENCE_SLOW, SentenceType.FROM_WORDS, languageVariant)
    report += "---------------- $languageVariant FROM_WORDS_SLOW - end\n"

    report += "\n---------------- $languageVariant CHOOSE_SENTENCE - start\n"
    report += getSoundsThatNotExistInSoundPack(context, infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.SENTENCE, SentenceType.CHOOSE_SENTENCE, languageVariant)
    report += "---------------- $languageVariant CHOOSE_SENTENCE - end\n"

    report += "\n---------------- $languageVariant CHOOSE_SENTENCE_SLOW - start\n"
    report += getSoundsThatNotExistInSoundPack(context, infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.SENTENCE_SLOW, SentenceType.CHOOSE_SENTENCE, languageVariant)
    report += "---------------- $languageVariant CHOOSE_SENTENCE_SLOW - end\n"

    report += "\n---------------- $languageVariant MISSING_WORD - start\n"
    report += getSoundsThatNotExistInSoundPack(context, infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.SENTENCE, SentenceType.MISSING_WORD, languageVariant)
    report += "---------------- $languageVariant MISSING_WORD - end\n"

    report += "\n---------------- $languageVariant WORD_USE_IN_SENTENCE - start\n"
    report += getSoundsThatNotExistInSoundPack(context, infinitives, wordsExamples, allSentencesFromAssets, TextToReadType.WORD_USED_IN_SENTENCE, null, languageVariant)
    report += "---------------- $languageVariant WORD_USE_IN_SENTENCE - end\n"


    saveFileToPublicDirectory(report, "soundsThatShouldBeInAssetPack_${languageVariant}.txt")
}

/**
 * Derives the file names for one section, removes repeated entries and returns the texts whose
 * file is not found in the assets.
 */
private fun getSoundsThatNotExistInSoundPack(
    context: Context,
    infinitives: List<String>,
    wordsExamples: List<String>,
    allSentencesFromAssets: List<Sentence>,
    textToReadType: TextToReadType,
    sentenceType: SentenceType?,
    languageVariant: LanguageVariant,
): String {
    Log.e(TAG, "getSoundsThatNotExistInSoundPack: $textToReadType - $sentenceType - start")

    // distinct() matters because the same word or sentence can be produced several times, for
    // example a word used in many sentences.
    val textAndFileNames = getSoundFileNames(infinitives, wordsExamples, allSentencesFromAssets, textToReadType, sentenceType, languageVariant)
        .distinct()

    val result = getSoundsMissingInSoundPack(context, textAndFileNames)

    Log.e(TAG, "getSoundsThatNotExistInSoundPack: $textToReadType - $sentenceType, ${textAndFileNames.size} - end")
    return result
}

/**
 * Resolves the cloud folder for the read type, derives the section's file names and returns the
 * texts whose file is absent from that folder.
 */
private suspend fun getSoundsThatNotExistInCloudStorage(
    infinitives: List<String>,
    wordsExamples: List<String>,
    allSentencesFromAssets: List<Sentence>,
    textToReadType: TextToReadType,
    sentenceType: SentenceType?,
    languageVariant: LanguageVariant,
): String {
    Log.e(TAG, "getSoundsThatNotExistInCloudStorage: $textToReadType - $sentenceType - start")
    // The folder depends only on the read type; SENTENCE, SENTENCE_SLOW and WORD_USED_IN_SENTENCE
    // all resolve to the same folder.
    val path = getSoundCloudPath(textToReadType)
    val textAndFileNames: List<SoundFileName> = getSoundFileNames(infinitives, wordsExamples, allSentencesFromAssets, textToReadType, sentenceType, languageVariant)
        .distinct()
        .distinct()

    val result = getSoundsMissingInCloud(textAndFileNames, path)

    Log.e(TAG, "getSoundsThatNotExistInCloudStorage: $textToReadType - $sentenceType, ${textAndFileNames.size} - end")
    return result
}

/** Checks every file in the cloud concurrently and lists the texts whose sound is missing there. */
private suspend fun getSoundsMissingInCloud(textAndFileNames: List<SoundFileName>, path: String): String {
    Log.e(TAG, "getSoundsMissingInCloud: ----------------------------------------------------- start")
    // Holds the names reported as missing; the list is replaced with a new one on each addition,
    // not mutated in place.
    var files: List<SoundFileName> = emptyList()
    var report = ""
    // coroutineScope suspends until every launched check has completed, so files is only read
    // after all lookups are done.
    coroutineScope {
        textAndFileNames.forEach { fileName ->
            launch {
                // One coroutine is launched per file name, so the cloud lookups run concurrently
                // rather than one after another.
                if (checkIfFileExistInCloud(path, fileName.fileName).not()) {
                    files = files + fileName
                }
            }
        }
    }
    // Only the spoken text goes into the report, not the file name, so each line shows what still
    // needs a recording.
    files.forEach { report = report.plus(it.textToRead).plus('\n') }
    Log.e(TAG, "getSoundsMissingInCloud: how many files in app without sound in cloud: ${files.size}")
    return report
}

/**
 * Checks the names one by one and synchronously; any name for which getFileFromAsset returns null
 * is reported as missing.
 */
private fun getSoundsMissingInSoundPack(context: Context, textAndFileNames: List<SoundFileName>): String {
    Log.e(TAG, "getSoundsMissingInSoundPack: ----------------------------------------------------- start")
    val result = buildString {
        textAndFileNames.forEach {
            if (getFileFromAsset(context, it.fileName) == null) {
                append(it.textToRead).append('\n')
            }
        }
    }
    return result
}

/**
 * Maps a read type to its cloud folder; the local TTS type has no stored sounds and gets an empty
 * path.
 */
private fun getSoundCloudPath(textToReadType: TextToReadType): String {
    return when (textToReadType) {
        TextToReadType.TEXT_TO_READ_BY_LOCAL_TTS -> ""
        TextToReadType.WORD -> {
            "/resources/words/pronunciation/"
        }
        TextToReadType.WORD_EXAMPLE -> {
            "/resources/words/examples/"
        }
        TextToReadType.SENTENCE, TextToReadType.SENTENCE_SLOW, TextToReadType.WORD_USED_IN_SENTENCE -> {
            "/resources/sentences/"
        }
    }.also { path ->
        Log.e(TAG, "getSoundsThatNotExistInCloudStorage: path: $path")
    }
}

/**
 * Central dispatcher that turns the asset data into SoundFileName entries for one read type, using
 * sentenceType only for SENTENCE and SENTENCE_SLOW.
 */
private fun getSoundFileNames(
    infinitives: List<String>,
    wordsExamples: List<String>,
    allSentencesFromAssets: List<Sentence>,
    textToReadType: TextToReadType,
    sentenceType: SentenceType?,
    languageVariant: LanguageVariant,
): List<SoundFileName> {
    Log.e(TAG, "getSoundFileNames: ====== textToReadType: $textToReadType, sentenceType: $sentenceType")
    return when (textToReadType) {
        // Text read by local TTS has no stored sound, so nothing is checked for it.
        TextToReadType.TEXT_TO_READ_BY_LOCAL_TTS -> {
            emptyList()
        }
        TextToReadType.WORD -> {
            infinitives.map { getSoundFilename(it, TextToReadType.WORD, languageVariant) }
        }
        TextToReadType.WORD_EXAMPLE -> {
            wordsExamples.map { getSoundFilename(it, TextToReadType.WORD_EXAMPLE, languageVariant) }
        }
        TextToReadType.SENTENCE -> {
            // Only sentences of the requested type are converted; for example, CHOOSE_SENTENCE
            // keeps only sentences whose sentenceType equals CHOOSE_SENTENCE.
            if (sentenceType != null) {
                val sentences = allSentencesFromAssets.filter { it.sentenceType == sentenceType }
                getSentences(sentences, false, languageVariant)
            } else {
                // A sentence read type without a sentence type stops the whole report with an
                // exception, since callers do not catch it.
                throw NoSuchFieldException("Set sentenceType")
            }
        }
        TextToReadType.SENTENCE_SLOW -> {
            if (sentenceType != null) {
                val sentences = allSentencesFromAssets.filter { it.sentenceType == sentenceType }
                getSentences(sentences, true, languageVariant)
            } else {
                throw NoSuchFieldException("Set sentenceType")
            }
        }
        TextToReadType.WORD_USED_IN_SENTENCE -> {
            // Words are collected from the typed sentence kinds only; CHOOSE_SENTENCE and
            // MISSING_WORD sentences contribute no single-word sounds.
            val sentences = allSentencesFromAssets.filter { it.sentenceType == SentenceType.FROM_KEYBOARD || it.sentenceType == SentenceType.FROM_WORDS }
            getAllWordsUseInSentences(sentences, languageVariant)
        }
    }
}

/**
 * Converts each sentence into its sound file names and flattens them in input order; isSlow
 * selects the slow read type for every entry.
 */
private fun getSentences(
    sentences: List<Sentence>,
    isSlow: Boolean,
    languageVariant: LanguageVariant
): List<SoundFileName> {
    val result: MutableList<SoundFileName> = mutableListOf()
    val allSentencesToPronounceList: MutableList<List<SoundFileName>> = mutableListOf()

    sentences.forEach { sentence ->
        allSentencesToPronounceList.add(getAllSoundFileNamesFromSentence(sentence, isSlow, languageVariant))
    }

    allSentencesToPronounceList.forEachIndexed { index, textAndFileNames ->
        result.addAll(textAndFileNames)
    }

    Log.e(TAG, "\n--------------------- getSentences, isSlow: $isSlow, allSentences.size: ${result.size}")
    return result
}

/**
 * Collects every word of the given sentences, duplicates included, and maps each one to its sound
 * file name after removing punctuation.
 */
private fun getAllWordsUseInSentences(sentences: List<Sentence>, languageVariant: LanguageVariant): List<SoundFileName> {
    val wordsInSentences: MutableList<String> = mutableListOf()
    sentences.forEach { sentence  ->
        wordsInSentences.addAll(sentence.sentenceWords)
    }

    // Punctuation is stripped before naming, so a word written with trailing punctuation and the
    // same word written without it map to the same file name.
    val result = wordsInSentences.map { wordText ->
        val wordTextWithoutPunctuation: String = wordText.prepareWordWithoutPunctuationMarksForSound()
        getSoundFilename(wordTextWithoutPunctuation, TextToReadType.WORD_USED_IN_SENTENCE, languageVariant)
    }.sortedBy { it.textToRead }

    return result
}

/**
 * Returns (example, infinitive) pairs from the word assets of every non-default language, with
 * each example text adjusted to the requested variant.
 */
private suspend fun getAllWordsExamplesFromAssets(context: Context, languageVariant: LanguageVariant): List<Pair<String, String>> {
    val allWords = mutableListOf<Word>()
    Language.entries.forEach { language ->
        if (language != Language.DEFAULT) {
            // A new AssetsHandler is created for each language, and the words are loaded with the
            // requested variant so getExamplesList can return variant-specific examples.
            allWords.addAll(AssetsHandler().getInitialWords(context, InitialFile.WORDS, language, languageVariant))
        }
    }

    val examplesWithWordInfinitive: List<Pair<String, String>> = buildList {
        allWords.forEach { word ->
            val examples = word.getExamplesList(languageVariant)
            examples.forEach { addLine ->
                add(addLine to word.infinitive)
            }
        }
    }

    // distinctExamples records example texts already seen; Set.add returns false for a repeat, so
    // the filter keeps only the first pair for each text.
    val distinctExamples = mutableSetOf<String>()
    // For example, if the same example appears under "run" and then under "fast", only the pair
    // with "run" is kept.
    val distinctExamplesWithWordInfinitive = examplesWithWordInfinitive.filter { wordInExamples ->
        distinctExamples.add(wordInExamples.first)
    }

    /** Adjust text to language variant */
    val languageVariantExamplesWithWordInfinitive: List<Pair<String, String>> = buildList {
        // Conversion happens after deduplication, so two different source texts can still end up
        // with the same converted text.
        distinctExamplesWithWordInfinitive.forEach { wordExample ->
            when (languageVariant) {
                LanguageVariant.BRITISH -> { add(wordExample.first.toBritish() to wordExample.second) }
                LanguageVariant.AMERICAN -> { add(wordExample.first.toAmerican() to wordExample.second) }
            }
        }
    }

    Log.e(TAG, "getAllWordsFromAssets: allWords: ${allWords.size}" +
            " distinctExamples: ${distinctExamples.size}" +
            ", languageVariantExamplesWithWordInfinitive: ${languageVariantExamplesWithWordInfinitive.size}"
    )

    return languageVariantExamplesWithWordInfinitive
}

/**
 * Returns every infinitive across non-default languages, with repeats removed and first-occurrence
 * order kept.
 */
private suspend fun getAllWordsFromAssets(context: Context): List<String> {
    val allWords: MutableList<String> = mutableListOf()

    Language.entries.forEach { language ->
        if (language != Language.DEFAULT) {
            // Loaded with the British variant only; the infinitive itself is used for both
            // variants, and the variant is applied later when file names are built.
            allWords.addAll(AssetsHandler().getInitialWords(context, InitialFile.WORDS, language, LanguageVariant.BRITISH).map { it.infinitive })
        }
    }
    val distinctWords = allWords.distinct()
    Log.e(TAG, "getAllWordsFromAssets: allWords: ${allWords.size} distinctWords: ${distinctWords.size}")
    return distinctWords
}

/** Pairs each infinitive with the code of the first basic lesson that contains it. */
private suspend fun connectWordsInfinitivesWithLessonCodes(context: Context, infinitives: List<String>): List<Pair<String, String>> {
    val result = mutableListOf<Pair<String, String>>()

    // The course is loaded once and scanned again for every infinitive, so the cost grows with
    // infinitives times course items.
    val courseItems = AssetsHandler().getInitialCourse(context)
    infinitives.forEach { infinitive ->
        for (courseItem in courseItems) {
            // Only basic lessons are considered; other course item types never supply a lesson
            // code.
            if (courseItem.type == CourseItemType.BASIC_LESSON) {
                // Both variant suffixes are stripped so that variant-tagged course words match the
                // plain infinitive exactly.
                val wordsFromItem = courseItem.words.map { it.replace(LanguageVariant.AMERICAN.suffix, "").replace(LanguageVariant.BRITISH.suffix, "") }
                if (wordsFromItem.contains(infinitive)) {
                    result.add(Pair(infinitive, courseItem.code))
                    // break stops at the first matching basic lesson, so each infinitive gets at
                    // most one pair, and infinitives missing from all basic lessons get none.
                    break
                }
            }
        }
    }

    return result
}

/**
 * Returns the sound file names a sentence needs: one for FROM_KEYBOARD and FROM_WORDS, one to
 * three for CHOOSE_SENTENCE, two for MISSING_WORD, and none for any other type.
 */
private fun getAllSoundFileNamesFromSentence(sentence: Sentence, isSlow: Boolean, languageVariant: LanguageVariant): List<SoundFileName> {
    val textAndFileNames: MutableList<SoundFileName> = mutableListOf()
    when (sentence.sentenceType) {
        SentenceType.FROM_KEYBOARD -> {
            val textToRead = sentence.en1
            // isSlow only switches the read type between SENTENCE and SENTENCE_SLOW; the text is
            // the same either way.
            val textToReadType = if (isSlow.not()) {
                TextToReadType.SENTENCE
            } else {
                TextToReadType.SENTENCE_SLOW
            }
            textAndFileNames.add(getSoundFilename(textToRead, textToReadType, languageVariant))
        }
        SentenceType.FROM_WORDS -> {
            val textToRead = sentence.en1
            val textToReadType = if (isSlow.not()) {
                TextToReadType.SENTENCE
            } else {
                TextToReadType.SENTENCE_SLOW
            }
            textAndFileNames.add(getSoundFilename(textToRead, textToReadType, languageVariant))
        }
        // en1 is always read; en2 and en3 add entries only when they are non-null, so a choice
        // with two options yields two names.
        SentenceType.CHOOSE_SENTENCE -> {
            sentence.en1.let { textToRead ->
                val textToReadType = if (isSlow.not()) {
                    TextToReadType.SENTENCE
                } else {
                    TextToReadType.SENTENCE_SLOW
                }
                textAndFileNames.add(getSoundFilename(textToRead, textToReadType, languageVariant))
            }
            sentence.en2?.let { textToRead ->
                val textToReadType = if (isSlow.not()) {
                    TextToReadType.SENTENCE
                } else {
                    TextToReadType.SENTENCE_SLOW
                }
                textAndFileNames.add(getSoundFilename(textToRead, textToReadType, languageVariant))
            }
            sentence.en3?.let { textToRead ->
                val textToReadType = if (isSlow.not()) {
                    TextToReadType.SENTENCE
                } else {
                    TextToReadType.SENTENCE_SLOW
                }
                textAndFileNames.add(getSoundFilename(textToRead, textToReadType, languageVariant))
            }
        }
        // TestLineHelper derives two texts from en1, the spoken form and the correct sentence, and
        // each needs its own sound file.
        SentenceType.MISSING_WORD -> {
            val testLineHelper = TestLineHelper(sentence.en1)
            val textToReadType = if (isSlow.not()) {
                TextToReadType.SENTENCE
            } else {
                TextToReadType.SENTENCE_SLOW
            }

            val sentenceToSpeak: String = testLineHelper.sentenceToSpeak
            textAndFileNames.add(getSoundFilename(sentenceToSpeak, textToReadType, languageVariant))

            val correctSentence: String = testLineHelper.correctSentence
            textAndFileNames.add(getSoundFilename(correctSentence, textToReadType, languageVariant))
        }
        else -> {
        }
    }
    return textAndFileNames
}

/**
 * Collects the sentences of every non-default language into one list.
 */
private suspend fun getAllSentencesFromAssets(context: Context): List<Sentence> {
    val allSentences: MutableList<Sentence> = mutableListOf()
    Language.entries.forEach { language ->
        if (language != Language.DEFAULT) {
            allSentences.addAll(AssetsHandler().getInitialSentences(context, language))
        }
    }
    // The deduplicated list is used only for the logged count; the method returns the full list
    // with any repeats.
    val distinctSentences = allSentences.distinct()
    Log.e(TAG, "getAllSentencesFromAssets: allSentences: ${allSentences.size}, distinctSentences: ${distinctSentences.size}")
    return allSentences
}
