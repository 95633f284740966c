/*
 * Builds helper files for every non-default language from data loaded through AssetsHandler. One
 * path collects English words from grammar test questions and from sentences, drops any already in
 * the picture dictionary or the additional-words list, translates each remaining word over HTTP
 * and saves the results as <word> entries in a public file. The other path rewrites the
 * additional-words list without entries whose infinitive also appears in the picture dictionary.
 */
package org.daldafen.utils.appManagement

import android.content.Context
import android.text.TextUtils
import android.util.Log
import org.daldafen.data.local.assets.AssetsHandler
import org.daldafen.data.local.assets.InitialFile
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.data.model.types.SentenceType
import org.daldafen.utils.TestLineHelper
import org.daldafen.utils.appManagement.files.saveFileToPublicDirectory
import org.daldafen.utils.appManagement.translation.TranslateHttp
import org.daldafen.utils.getWordWithoutPunctuationsForWordHint

private const val TAG = "WordsManagement"

/**
 * 1. extract words and phrases from sentences and tests
 * 2. take words and phrases from picture dictionary and additional words
 * 3. By comparison remove existing words and phrases
 * 4. translate remaining words and phrases and save them in XML
 */
suspend fun createAllMissingAdditionalWords(context: Context) {
    Log.e(TAG, "createAllMissingAdditionalWords: start")
    // Languages run one after another, because each suspend call finishes all of its translations
    // before the loop moves on.
    Language.entries
        .filter { it != Language.DEFAULT }
        .forEach {
            createMissingAdditionalWords(context, it)
        }
    Log.e(TAG, "createAllMissingAdditionalWords: end")
}

suspend fun createMissingAdditionalWords(context: Context, language: Language) {
    // Test questions are read in the American variant, while the picture dictionary below is
    // loaded as British.
    val languageVariant = LanguageVariant.AMERICAN
    val additionalWords = AssetsHandler().getInitialAdditionalWords(context, InitialFile.WORDS_ADDITIONAL, language)
    val pictureDictionaryWords = AssetsHandler().getInitialWords(context, InitialFile.WORDS, language, LanguageVariant.BRITISH)
    val grammarTests = AssetsHandler().getInitialGrammarTests(context)
    val sentences = AssetsHandler().getInitialSentences(context, language)

    // Dictionary words are normalized the same way as the candidate words (hint helper, then
    // lowercase), so the set subtraction below compares like with like.
    val wordsFromDictionary = mutableListOf<String>().apply {
        addAll(pictureDictionaryWords.map { it.infinitive2 })
        addAll(additionalWords.map { it.infinitive })
    }.map { getWordWithoutPunctuationsForWordHint(it).lowercase() }

    //allWordsFromTests
    val allWordsFromTests = mutableListOf<String>()
    grammarTests.forEach { test ->
        test.grammarSingleQuestions.forEach { question ->
            allWordsFromTests.addAll(TestLineHelper(question.getQuestion(languageVariant)).allWordsFromQuestion)
        }
    }
    val allWordsFromTestsCleared = allWordsFromTests.map { getWordWithoutPunctuationsForWordHint(it).lowercase() }

    //allWordsFromSentences
    val allWordsFromSentences = mutableListOf<String>()
    // Only the listed sentence types add words: three use their stored word list, MISSING_WORD
    // splits en1 the way a test question is split, and every other type adds nothing.
    sentences.forEach { sentence ->
        when (sentence.sentenceType) {
            SentenceType.FROM_KEYBOARD, SentenceType.CHOOSE_SENTENCE, SentenceType.FROM_WORDS -> allWordsFromSentences.addAll(sentence.sentenceWords)
            SentenceType.MISSING_WORD -> allWordsFromSentences.addAll(TestLineHelper(sentence.en1).allWordsFromQuestion)
            else -> {}
        }
    }
    val allWordsFromSentencesCleared = allWordsFromSentences.map { getWordWithoutPunctuationsForWordHint(it).lowercase() }
    // distinct keeps the first occurrence in order, then both minus calls drop every matching
    // element; for example ["cat","dog","cat",","] minus dictionary {"dog"} becomes ["cat"].
    val missingWordsList = (allWordsFromTestsCleared + allWordsFromSentencesCleared).distinct()
        .minus(wordsFromDictionary.toSet())
        .minus(listOf("_______", ",", "-", ",", "jk", "la", "m", "z", "_______i").toSet())

    val result = StringBuilder()
    // One translation request goes out per word. The infinitive is HTML-encoded, but the
    // translation is inserted exactly as returned, and this output gets no XML header or root
    // element.
    missingWordsList.forEachIndexed { index, it ->
        val translation = TranslateHttp.translate(it, "en", language.code)
        result.append("<word>").appendLine()
        result.append("<infinitive>${TextUtils.htmlEncode(it)}</infinitive>").appendLine()
        result.append("<translation>$translation</translation>").appendLine()
        result.append("</word>").appendLine()
        Log.e(TAG, "translate: $index/${missingWordsList.size}")
    }
    // The file name uses the language's string form, whereas the duplicate-removal path uses
    // language.code.
    saveFileToPublicDirectory(result.toString(), "additionalWords-$language.txt")
    Log.e(TAG, "createMissingAdditionalWords: end")
}

private suspend fun removeDuplicatesFromAdditionalWords(context: Context, language: Language) {
    val pictureDictionaryWords = AssetsHandler().getInitialWords(context, InitialFile.WORDS, language, LanguageVariant.BRITISH)
    val additionalWords = AssetsHandler().getInitialWords(context, InitialFile.WORDS_ADDITIONAL, language, LanguageVariant.BRITISH)
    // Matching here is exact, without the lowercasing or punctuation stripping used above. The
    // dictionary infinitives are remapped for each entry checked.
    val files = additionalWords.filter { it.infinitive !in pictureDictionaryWords.map { it.infinitive } }
    // List equality means a file is written only when at least one entry was dropped.
    if (additionalWords != files) {
        val result = StringBuilder()
        result.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").appendLine()
        result.append("<DATA>").appendLine()
        files.forEachIndexed { index, it ->
            result.append("<word>").appendLine()
            result.append("<infinitive>${TextUtils.htmlEncode(it.infinitive)}</infinitive>").appendLine()
            result.append("<translation>${TextUtils.htmlEncode(it.translation)}</translation>").appendLine()
            result.append("</word>").appendLine()
        }
        result.append("</DATA>").appendLine()
        saveFileToPublicDirectory(result.toString(), "newAdditionalWords-${language.code}.txt")
    }
}

suspend fun removeDuplicatesFromAllAdditionalWords(context: Context) {
    Log.e(TAG, "removeDuplicatesFromAllAdditionalWords: start")
    // Entry point for the private per-language duplicate removal, run for every language except
    // DEFAULT.
    Language.entries
        .filter { it != Language.DEFAULT }
        .forEach {
            removeDuplicatesFromAdditionalWords(context, it)
        }
    Log.e(TAG, "removeDuplicatesFromAllAdditionalWords: end")
}
