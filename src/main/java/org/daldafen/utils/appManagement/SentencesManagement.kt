/*
 * Reads the bundled sentence assets for each language, rewrites them and saves the result as
 * "sentences_<language>.txt" through saveFileToPublicDirectory.
 * removeDuplicatesFromSentencesAllLanguages runs a three-pass duplicate filter for each language
 * and serializes what survives into XML-like text grouped by lesson.
 * shareImagesInSentencesBetweenLanguages pools image names from six languages and appends them to
 * raw asset lines that have none. Progress is reported through error-level log lines under TAG.
 */
package org.daldafen.utils.appManagement

import android.content.Context
import android.util.Log
import org.daldafen.data.local.assets.AssetsHandler
import org.daldafen.data.local.assets.InitialFile
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.room.Sentence
import org.daldafen.data.model.types.SentenceType
import org.daldafen.utils.TestLineHelper
import org.daldafen.utils.appManagement.files.saveFileToPublicDirectory
import org.daldafen.utils.getLinesFromString

private const val TAG = "SentencesManagement"

/**
 * Loads a language's initial sentences and keeps only the FROM_WORDS and FROM_KEYBOARD ones. These
 * are the only types that supply or receive shared image names.
 */
private suspend fun getSentences(
    language: Language,
    context: Context
) = AssetsHandler()
    .getInitialSentences(context, language)
    .filter {
        it.sentenceType == SentenceType.FROM_WORDS || it.sentenceType == SentenceType.FROM_KEYBOARD
    }

private suspend fun removeDuplicatesFromSentences(
    context: Context,
    language: Language
) {
    // The passes run in a fixed order, and each one recomputes duplicates on what the previous
    // pass left. So a MISSING_WORD sentence whose only twin was a FROM_WORDS sentence removed in
    // the first pass survives the second pass. CHOOSE_SENTENCE sentences are never removed, but
    // they still count as twins.
    saveFileFromSentences(
        getSentencesWithoutDuplicates(
            getSentencesWithoutDuplicates(
                getSentencesWithoutDuplicates(
                    AssetsHandler().getInitialSentences(
                        context, language
                    ),
                    SentenceType.FROM_WORDS
                ),
                SentenceType.MISSING_WORD
            ),
            SentenceType.FROM_KEYBOARD
        ),
        language
    )
    Log.e(TAG, "removeDuplicatesFromSentences: End")
}

private fun saveFileFromSentences(
    sentences: List<Sentence>,
    language: Language
) {
    val strBuilder = StringBuilder()
    strBuilder.appendLine("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
    strBuilder.appendLine("<DATA>")

    // Distinct lesson codes in the order they are first seen. Each code becomes one lesson block
    // whose four sections always appear in the same order.
    val lessonNames = sentences.groupingBy { it.lessonCode }
        .eachCount().map { it.key }.toList()

    Log.e(TAG, "saveFileFromSentences: $lessonNames")

    lessonNames.forEach { lessonName ->
        strBuilder.appendLine("<lesson>")
        strBuilder.appendLine("<name>$lessonName</name>")
        strBuilder.appendLine("<missing_word>")

        strBuilder.appendLine("<en>")
        // English lines and translations are collected separately and emitted as two parallel
        // blocks, so line i of the translation block belongs to line i of the English block.
        val translations = StringBuilder()
        sentences
            .filter { it.lessonCode == lessonName && it.sentenceType == SentenceType.MISSING_WORD }
            .forEach {
                strBuilder.appendLine(it.en1)
                translations.appendLine(it.pl1)
            }
        strBuilder.appendLine("</en>")
        strBuilder.appendLine("<translation>")
        strBuilder.append(translations)
        strBuilder.appendLine("</translation>")
        strBuilder.appendLine("</missing_word>")


        strBuilder.appendLine("<choose_sentence>")
        sentences
            .filter { it.lessonCode == lessonName && it.sentenceType == SentenceType.CHOOSE_SENTENCE }
            .forEach {
                // Each choose-sentence entry keeps its three English variants, its three
                // translations and its image together in one group.
                strBuilder.appendLine("<group>")

                strBuilder.appendLine("<en>")
                strBuilder.appendLine(it.en1)
                strBuilder.appendLine(it.en2)
                strBuilder.appendLine(it.en3)
                strBuilder.appendLine("</en>")
                strBuilder.appendLine("<translation>")
                strBuilder.appendLine(it.pl1)
                strBuilder.appendLine(it.pl2)
                strBuilder.appendLine(it.pl3)
                strBuilder.appendLine("</translation>")
                strBuilder.appendLine("<image>" + it.imageName + "</image>")

                strBuilder.appendLine("</group>")
            }
        strBuilder.appendLine("</choose_sentence>")

        strBuilder.appendLine("<from_words>")
        strBuilder.appendLine("<en>")
        val translationFromWords = StringBuilder()
        sentences
            .filter { it.lessonCode == lessonName && it.sentenceType == SentenceType.FROM_WORDS }
            .forEach {
                strBuilder.appendLine(it.en1 + " *" + it.imageName)
                // The translation always gets a space after pl1, followed by "*hint" when a hint
                // exists. Hint "animal" gives "Kot *animal", and no hint gives "Kot ".
                translationFromWords.appendLine(it.pl1 + " ${it.hint?.let { hint -> "*$hint" } ?: ""}")
            }
        strBuilder.appendLine("</en>")
        strBuilder.appendLine("<translation>")
        strBuilder.append(translationFromWords)
        strBuilder.appendLine("</translation>")
        strBuilder.appendLine("</from_words>")

        strBuilder.appendLine("<from_keyboard>")
        strBuilder.appendLine("<en>")
        val translationFromKeyboard = StringBuilder()
        sentences
            .filter { it.lessonCode == lessonName && it.sentenceType == SentenceType.FROM_KEYBOARD }
            .forEach {
                // Uses the same line layout as the from_words section, including the trailing
                // space on translations without a hint.
                strBuilder.appendLine(it.en1 + " *" + it.imageName)
                translationFromKeyboard.appendLine(it.pl1 + " ${it.hint?.let { hint -> "*$hint" } ?: ""}")
            }
        strBuilder.appendLine("</en>")
        strBuilder.appendLine("<translation>")
        strBuilder.append(translationFromKeyboard)
        strBuilder.appendLine("</translation>")
        strBuilder.appendLine("</from_keyboard>")

        strBuilder.appendLine("</lesson>")
    }
    strBuilder.appendLine("</DATA>")
    Log.e(TAG, strBuilder.toString())
    // Uses the same file name that createNewSentencesFilesWithImages writes for the same language.
    saveFileToPublicDirectory(strBuilder.toString(), "sentences_$language.txt")
}


/**
 * Drops every sentence of the given section whose id is flagged, and keeps none of the copies. For
 * example, two FROM_WORDS sentences with identical en1 are both removed. Flagged sentences of
 * other types stay in the list.
 */
private fun getSentencesWithoutDuplicates(
    sentences: List<Sentence>,
    section: SentenceType
): List<Sentence> {
    val duplicateSentenceIds = getSentenceDuplicates(sentences)
    val sen = sentences.filterNot {
        duplicateSentenceIds.contains(it.id) && it.sentenceType == section
    }
    Log.e(
        TAG,
        "getSentencesWithoutDuplicates: removed ${sentences.size - sen.size} duplicates from $section"
    )
    return sen
}

// Ids of all sentences whose English text (or one of its variants) occurs more than once.
private fun getSentenceDuplicates(
    sentences: List<Sentence>
): List<Int> {
    // Flattens each sentence into (text, id) pairs, one per English variant, so that a collision
    // can be traced back to every sentence involved.
    val allSentenceWithId = mutableListOf<Pair<String, Int>>()
    sentences.forEach {
        when (it.sentenceType) {
            SentenceType.FROM_WORDS, SentenceType.FROM_KEYBOARD, SentenceType.CHOOSE_SENTENCE -> {
                allSentenceWithId.add(Pair(it.en1, it.id))
                it.en2?.let { it2 -> allSentenceWithId.add(Pair(it2, it.id)) }
                it.en3?.let { it3 -> allSentenceWithId.add(Pair(it3, it.id)) }
            }

            // Missing-word sentences contribute every answer text that TestLineHelper derives from
            // en1, instead of en1 itself.
            SentenceType.MISSING_WORD -> {
                val possibleSentences = TestLineHelper(it.en1).getAllPossibleAnswers()
                possibleSentences.forEach { possible ->
                    allSentenceWithId.add(Pair(possible, it.id))
                }
            }

            else -> {}
        }
    }

    // Texts seen more than once, whether across sentences or within one sentence's own variants.
    // An en1 equal to en2 flags that sentence on its own.
    val duplicateValues = allSentenceWithId
        .map { it.first }
        .groupingBy { it }
        .eachCount()
        .filter { it.value > 1 }
        .keys
        .toList().distinct()

    // Maps each duplicated text back to its ids. Ids are made distinct per text only, so text "a"
    // on ids 1 and 2 plus text "b" on ids 2 and 3 gives [1, 2, 2, 3].
    return duplicateValues.map {
        allSentenceWithId.filter { sentence ->
            sentence.first == it
        }.map { p -> p.second }.distinct()
    }.flatten()
}

// Rewrites the language's sentences file, appending an image name taken from
// any language to lines that have none yet.
private fun createNewSentencesFilesWithImages(
    context: Context,
    images: List<Sentence>,
    language: Language,
    languageSentences: List<Sentence>
) {
    // English text of this language's sentences that still have no image.
    val sen = languageSentences
        .filter { it.imageName == null }
        .map { it.en1 }


    val sentencesFileText = getFile(context, InitialFile.SENTENCES.getFileByLanguage(language))

    val strBuilder = StringBuilder()

    // Only lines exactly equal to such an en1 are changed. Lines that already end in " *image"
    // never match and are copied unchanged.
    getLinesFromString(sentencesFileText)
        .forEach {
            if (sen.contains(it)) {
                // find returns the first match in the pooled list, which is ordered Portuguese,
                // Spanish, German, Italian, French, Polish. Earlier languages therefore win when
                // several have an image for the same text.
                val imageLang = images.find { image -> it == image.en1 }

                if (imageLang != null) {
                    strBuilder.appendLine("$it *${imageLang.imageName}")
                } else {
                    strBuilder.appendLine(it)
                }
            } else {
                strBuilder.appendLine(it)
            }
        }

    // The file is rebuilt line by line with appendLine, so every line, the last included, ends
    // with a newline.
    saveFileToPublicDirectory(strBuilder.toString(), "sentences_$language.txt")

    Log.e("SentencesManagement", "createNewSentencesFilesWithImages: $language End")

}

/**
 * Reads the whole asset as UTF-8 text. use closes the reader even when reading fails.
 */
private fun getFile(context: Context, fileName: String) =
    context
        .assets
        .open(fileName)
        .bufferedReader(Charsets.UTF_8)
        .use { it.readText() }

suspend fun shareImagesInSentencesBetweenLanguages(context: Context) {
    Log.e(TAG, "shareImagesInSentencesBetweenLanguages: Start")
    val sentencesPL = getSentences(Language.POLISH, context)
    val sentencesPT = getSentences(Language.PORTUGUESE, context)
    val sentencesES = getSentences(Language.SPANISH, context)
    val sentencesDE = getSentences(Language.GERMAN, context)
    val sentencesIT = getSentences(Language.ITALIAN, context)
    val sentencesFR = getSentences(Language.FRENCH, context)

    val images = sentencesPT + sentencesES + sentencesDE + sentencesIT + sentencesFR + sentencesPL
    // Keeps only entries that have an image. distinct removes repeats according to Sentence's
    // equality.
    val imagesWithoutDuplicates = images.filter { it.imageName != null }.distinct()

    // Every list is built before the first write. Each language is then rewritten independently
    // from its own raw asset file.
    createNewSentencesFilesWithImages(
        context,
        imagesWithoutDuplicates,
        Language.POLISH,
        sentencesPL
    )

    createNewSentencesFilesWithImages(
        context,
        imagesWithoutDuplicates,
        Language.PORTUGUESE,
        sentencesPT
    )

    createNewSentencesFilesWithImages(
        context,
        imagesWithoutDuplicates,
        Language.SPANISH,
        sentencesES
    )

    createNewSentencesFilesWithImages(
        context,
        imagesWithoutDuplicates,
        Language.GERMAN,
        sentencesDE
    )

    createNewSentencesFilesWithImages(
        context,
        imagesWithoutDuplicates,
        Language.ITALIAN,
        sentencesIT
    )

    createNewSentencesFilesWithImages(
        context,
        imagesWithoutDuplicates,
        Language.FRENCH,
        sentencesFR
    )

    Log.e(TAG, "shareImagesInSentencesBetweenLanguages: End")
}

suspend fun removeDuplicatesFromSentencesAllLanguages(context: Context) {
    Log.e(TAG, "removeAllDuplicatesFromSentences: start")
    // Every Language entry except DEFAULT, processed one after another.
    Language.entries.filter {
        it != Language.DEFAULT
    }.forEach {
        removeDuplicatesFromSentences(context, it)
    }
    Log.e(TAG, "removeAllDuplicatesFromSentences: end")
}
