/*
 * Produces a translated copy of the sentences asset for each language. Lines between English
 * example tags are collected and also copied to the output. On the first line inside the next
 * translation block, the collected lines are translated one by one through TranslateHttp and
 * written in place of that block's body. All other lines are copied unchanged, and the result is
 * saved as sentences_<code>.xml. Three top-level flags hold the parser state between lines.
 */
package org.daldafen.utils.appManagement.translation

import android.content.Context
import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.daldafen.data.local.assets.InitialFile
import org.daldafen.data.model.firestore.Language
import org.daldafen.utils.TestLineHelper
import org.daldafen.utils.appManagement.files.saveFileToPublicDirectory

// Parser state while walking the sentences file line by line
private var isExampleTagOn = false

private var isTranslationTagOn = false

private var isTranslationDone = false

private const val SOURCE_LANGUAGE = "en"

/**
 * Languages are handled one after another, each finishing all its HTTP calls first, and
 * Language.DEFAULT is skipped.
 */
suspend fun createAllSentencesFileWithTranslations(context: Context) {
    Language.entries.forEach { language ->
        if (language != Language.DEFAULT) {
            createSentencesFileWithTranslations(context, language)
        }
    }
}

private suspend fun createSentencesFileWithTranslations(context: Context, language: Language) {
    Log.e(
        TAG,
        "createSentencesFileWithTranslations: Start ---------"
    )
    // The Polish variant of the asset is the input whichever language is being produced.
    val fileName = InitialFile.SENTENCES
    val data = BufferedReader(
        InputStreamReader(context.assets.open(fileName.getFileByLanguage(Language.POLISH)))
    )
    try {
    var dataCount = BufferedReader(
        InputStreamReader(context.assets.open(fileName.getFileByLanguage(Language.POLISH)))
    )
    // A second reader over the same asset only counts lines for the progress log, and use closes
    // it.
    val lineNumber = dataCount.use { it.lines().count() }
    var currentLine = ""
    var i = 0
    var result = StringBuilder()
    val examplesList = mutableListOf<String>()

    // Cuts an image marker from the current line: with one asterisk the line ends before it, e.g.
    // "Dog *" becomes "Dog ", and with two or more TestLineHelper's correctSentence is returned.
    fun getLineWithoutImage(): String {
        return if (currentLine.contains("*")) {
            val startIndex = currentLine.indexOf("*")
            val endIndex = currentLine.lastIndexOf("*")
            if (startIndex == endIndex)
                currentLine.substring(0, startIndex)
            else {
                TestLineHelper(currentLine).correctSentence
            }
        } else {
            currentLine
        }
    }
    while (withContext(Dispatchers.IO) {
            data.readLine()
        }?.also { currentLine = it } != null) {
        isExampleTagOn = (isExampleTagOn || currentLine.contains("<en>"))
                && !currentLine.contains(" </en>")
        isTranslationTagOn = (isTranslationTagOn || currentLine.contains("<translation>"))
                && !currentLine.contains("</translation>")
        // The opening tag line is not queued, and each queued line clears the done flag so it is
        // copied too.
        if (isExampleTagOn && !currentLine.contains("<en>")) {
            isTranslationDone = false
            examplesList.add(getLineWithoutImage())
        }

        if (isTranslationTagOn && !currentLine.contains("<translation>")) {
            // This runs once per block, on its first inner line: translations are capitalized and
            // written one per line. The flag then blocks copying of the block's original lines
            // until the closing tag line clears it, so that tag line is written.
            if (!isTranslationDone) {
                        examplesList.map {
                            TranslateHttp.translate(it, SOURCE_LANGUAGE, language.code)
                        }.forEach {
                            result.append(
                                it.replaceFirstChar {
                                    it.uppercase()
                                }
                            )
                            result.append("\n")
                        }
                examplesList.clear()
                isTranslationDone = true
            }
        }

        if (currentLine.contains("</translation>")) {
            isTranslationDone = false
        }

        if (!isTranslationDone) {
            result.appendLine(currentLine)
        }

        i++
        Log.e(TAG, "translate: $i/$lineNumber")
    }
    saveFileToPublicDirectory(
        result.toString(),
        "sentences_${language.code}.xml"
    )
    Log.e(TAG, "createSentencesFileWithTranslations: End ---------")
    } finally {
        data.close()
    }
}

private const val TAG = "translation.Sentences"
