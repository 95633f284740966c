/*
 * Builds text files from the bundled word assets and saves each one to a public directory. It
 * produces either a plain list with one infinitive2 per line, or a tagged translation document for
 * one target language. The translation path loads the same word asset in British and American
 * variants and pairs the two lists by index. It then calls TranslateHttp once for each word and
 * once for each example sentence. createNewWordsAssetForAllLanguages repeats this for every
 * Language except DEFAULT and writes one file per language code.
 */
package org.daldafen.utils.appManagement.translation

import android.content.Context
import android.util.Log
import org.daldafen.data.local.assets.AssetsHandler
import org.daldafen.data.local.assets.InitialFile
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.utils.appManagement.files.saveFileToPublicDirectory

private const val TAG = "translation.Words"

/**
 * The two files are written one after the other. If the first call throws, wordsAdditional.txt is
 * never written.
 */
suspend fun createInfinitiveWords(context: Context) {
    getWords(context, InitialFile.WORDS, Language.POLISH).let {
        saveFileToPublicDirectory(
            data = it,
            fileName = "words.txt"
        )
    }
    getWords(context, InitialFile.WORDS_ADDITIONAL, Language.POLISH).let {
        saveFileToPublicDirectory(
            data = it,
            fileName = "wordsAdditional.txt"
        )
    }
}

suspend fun createNewWordsAsset(
    context: Context,
    targetLanguage: String,
    languageVariant: LanguageVariant
) {
    Log.e(TAG, "createNewWordsAsset: start")
    // also hands the same built string to both the log and the save. The file name carries the
    // target code, so code X is saved as translations-X.txt.
    translateWordsFile(context, Language.POLISH, targetLanguage, languageVariant).also {
        Log.e(TAG, "createNewWordsAsset: $it")
        saveFileToPublicDirectory(
            data = it,
            fileName = "translations-$targetLanguage.txt"
        )
    }
    Log.e(TAG, "createNewWordsAsset: end")
}


suspend fun createNewWordsAssetForAllLanguages(
    context: Context,
    languageVariant: LanguageVariant
) {
    Log.e(TAG, "createNewWordsAssetForAllLanguages: start")
    // Languages are processed one at a time, and each waits for the previous file to finish.
    Language.entries.forEach {
        if (it != Language.DEFAULT) {
            createNewWordsAsset(
                context = context,
                targetLanguage = it.code,
                languageVariant = languageVariant
            )
        }
    }
    Log.e(TAG, "createNewWordsAssetForAllLanguages: end")
}

private suspend fun getWords(
    context: Context,
    initialFile: InitialFile,
    language: Language
): String {
    // The variant is fixed to BRITISH whatever the caller wants.
    val word = AssetsHandler().getInitialWords(
        context = context,
        initialFile = initialFile,
        language = language,
        languageVariant = LanguageVariant.BRITISH
    )
    // Each entry ends with a newline, including the last one. An empty asset yields an empty
    // string.
    return buildString {
        for (i in word) {
            append(i.infinitive2)
            appendLine()
        }
    }
}

private suspend fun translateWordsFile(
    context: Context,
    initDocumentLanguage: Language,
    targetLanguage: String,
    languageVariant: LanguageVariant
): String {
    // initDocumentLanguage only chooses which asset getInitialWords reads. Every request declares
    // "en" as its source.
    val sourceLanguage = "en"
    val wordsUk = AssetsHandler().getInitialWords(
        context = context,
        initialFile = InitialFile.WORDS,
        language = initDocumentLanguage,
        languageVariant = LanguageVariant.BRITISH
    )
    // wordsUs is read with wordsUk's index, so both lists must share their order and the US list
    // must be at least as long. Otherwise the lookup on phonetic_us throws.
    val wordsUs = AssetsHandler().getInitialWords(
        context = context,
        initialFile = InitialFile.WORDS,
        language = initDocumentLanguage,
        languageVariant = LanguageVariant.AMERICAN
    )


    return buildString {
        wordsUk.forEachIndexed { index, i ->
            val translation = TranslateHttp.translate(
                text = i.infinitive2,
                sourceLanguage = sourceLanguage,
                targetLanguage = targetLanguage
            )
            appendLine("<word>")
            appendLine("<infinitive>${i.infinitive}</infinitive>")
            appendLine("<translation>$translation</translation>")
            appendLine("<phonetic_uk>${i.phonetic}</phonetic_uk>")
            appendLine("<phonetic_us>${wordsUs[index].phonetic}</phonetic_us>")
            appendLine("<example>")
            for (example in i.getExamplesList(languageVariant)) {
                appendLine(example)
            }
            appendLine("</example>")
            appendLine("<example_translation>")
            // Example translations come out in the same order as the originals above, one per
            // line.
            for (example in i.getExamplesList(languageVariant)) {
                appendLine(
                    TranslateHttp.translate(
                        text = example,
                        sourceLanguage = sourceLanguage,
                        targetLanguage = targetLanguage
                    )
                )
            }
            appendLine("</example_translation>")
            appendLine("</word>")
            // The index is zero-based, so with 100 words the last log reads 99/100.
            Log.e(TAG, "translate: $index/${wordsUk.size}")
        }
    }
}
