/*
 * Collects the English strings from grammar layout XML assets into one text file, then rebuilds
 * those layouts from a translated copy of that file. Extraction reads each asset line by line, and
 * isLineNeedToBeTranslated with isTable picks the android:text lines to keep, skipping tables,
 * string resources, titles and example views. The kept lines are written under a "---- fileName"
 * header. The rewrite splits grammar_translations.txt at those headers and replaces the selected
 * lines in the same order, while example translations are fetched from TranslateHttp. Both passes
 * share the top-level tableStartedTags and isExampleTagOn, whose values carry over from one file
 * to the next.
 */
package org.daldafen.utils.appManagement.translation

import android.content.Context
import android.text.Html
import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.daldafen.utils.appManagement.files.saveFileToPublicDirectory

private const val TAG = "translation.Grammar"

private const val SOURCE_LANGUAGE = "en"
private const val TARGET_LANGUAGE = "fr"

/**
 * Both the extraction and the rewrite process the assets in this order, so it fixes the order of
 * the blocks in the text files.
 */
val fileNames = listOf(
    "grammar_big_future_s_0.xml",
    "grammar_big_future_s_1.xml",
    "grammar_big_future_s_2.xml",
    "grammar_big_future_s_3.xml",
    "grammar_big_future_s_4.xml",
    "grammar_big_past_c_0.xml",
    "grammar_big_past_c_1.xml",
    "grammar_big_past_c_2.xml",
    "grammar_big_past_c_3.xml",
    "grammar_big_past_c_4.xml",
    "grammar_big_past_s_0.xml",
    "grammar_big_past_s_1.xml",
    "grammar_big_past_s_2.xml",
    "grammar_big_past_s_3.xml",
    "grammar_big_past_s_4.xml",
    "grammar_big_present_c_0.xml",
    "grammar_big_present_c_1.xml",
    "grammar_big_present_c_2.xml",
    "grammar_big_present_c_3.xml",
    "grammar_big_present_c_4.xml",
    "grammar_big_present_p_0.xml",
    "grammar_big_present_p_1.xml",
    "grammar_big_present_p_2.xml",
    "grammar_big_present_p_3.xml",
    "grammar_big_present_p_4.xml",
    "grammar_big_present_s_0.xml",
    "grammar_big_present_s_1.xml",
    "grammar_big_present_s_2.xml",
    "grammar_big_present_s_3.xml",
    "grammar_big_present_s_4.xml",
    "grammar_single_adjectives.xml",
    "grammar_single_adverb.xml",
    "grammar_single_adverb_of_frequency.xml",
    "grammar_single_articles.xml",
    "grammar_single_conditional_0.xml",
    "grammar_single_conditional_1.xml",
    "grammar_single_conditional_2.xml",
    "grammar_single_countable_and_uncountable_nouns.xml",
    "grammar_single_gerund_ing.xml",
    "grammar_single_imperatives.xml",
    "grammar_single_ing_vs_ed.xml",
    "grammar_single_modal_verbs.xml",
    "grammar_single_passive_voice.xml",
    "grammar_single_plural.xml",
    "grammar_single_possessive_s.xml",
    "grammar_single_preposition_of_movement.xml",
    "grammar_single_preposition_of_place.xml",
    "grammar_single_preposition_of_time.xml",
    "grammar_single_prepositions_to.xml",
    "grammar_single_pronouns_demonstrative.xml",
    "grammar_single_pronouns_indefinite.xml",
    "grammar_single_pronouns_personal.xml",
    "grammar_single_pronouns_possessive.xml",
    "grammar_single_pronouns_reflexive.xml",
    "grammar_single_question_tags.xml",
    "grammar_single_reported_speech.xml",
    "grammar_single_to_be.xml",
    "grammar_single_to_have.xml",
    "grammar_single_vs_good_vs_well.xml",
    "grammar_single_vs_like_vs_as.xml",
    "grammar_single_vs_much_vs_many.xml",
    "grammar_single_vs_some_vs_any.xml",
)

/**
 * Each block is the header line, the extracted lines and then one empty line, so
 * createGrammarLayoutsWithNewTranslations can later find each file's block by its header.
 */
fun createFileWithTextToTranslateFromGrammarLayouts(
    context: Context
) {
    val stringBuilder = StringBuilder()

    fileNames.forEach { fileName ->
        stringBuilder.append("---- $fileName")
        stringBuilder.append('\n')
        stringBuilder.append(getTextToTranslateFromGrammarLayout(context, fileName))
        stringBuilder.append('\n')
        stringBuilder.append('\n')
    }

    saveFileToPublicDirectory(
        data = stringBuilder.toString(),
        fileName = "text_to_translate.txt",
    )
}

private suspend fun createGrammarLayoutWithNewTranslation(
    context: Context,
    fileName: String,
    translations: List<String>
) {
    val inputStream = context.assets.open(fileName)
    val bufferedInputStream = BufferedReader(InputStreamReader(inputStream))

    var indexTranslation = 0
    val newContent = mutableListOf<String>()
    try {
    var currentLine = withContext(Dispatchers.IO) {
        bufferedInputStream.readLine()
    }
    while (currentLine != null) {
        // This uses the same selection as extraction, so the n-th selected line gets the n-th
        // translation; an extra or missing selected line shifts every later one, and running past
        // the list throws IndexOutOfBoundsException.
        if (isLineNeedToBeTranslated(currentLine)) {
            val textToReplace = getTextFromLineToTranslate(currentLine)
            val translation = translations[indexTranslation++]
            // Only the stripped text is swapped, so the indentation and the attribute syntax
            // around it are kept.
            val finalLine = currentLine.replace(textToReplace, translation)
            newContent.add(finalLine)
        } else {
            newContent.add(currentLine)
        }

        // The example flag is cleared after the view's text line, as in
        // getTextToTranslateFromGrammarLayout, so both walks select the same lines.
        if (isExampleTagOn && currentLine.contains("android:text")) {
            isExampleTagOn = false
        }
        currentLine = withContext(Dispatchers.IO) {
            bufferedInputStream.readLine()
        }
    }
    } finally {
        bufferedInputStream.close()
    }

    // In the second pass, these flags remember which styled view the next android:text line
    // belongs to.
    var isGrammarSingleExample = false

    var textExampleToTranslate = ""

    var isGrammarSingleExampleTranslation = false

    // Example translation lines are replaced with a machine translation of the preceding example text
    val stringBuilder = StringBuilder()
    newContent.forEach { line ->
        if (line.contains("android:text")) {
            if (isGrammarSingleExample) {
                // The example text is stored for the translation view that follows; the else
                // branch below then clears the flags but leaves this value.
                textExampleToTranslate = getTextFromLineToTranslate(line)
            }
            if (isGrammarSingleExampleTranslation) {
                // Backslashes added for layout escaping are removed before the text is sent for
                // translation.
                val textToTranslate = textExampleToTranslate.replace("\\", "")
                var translatedText = TranslateHttp.translate(
                    text = textToTranslate,
                    sourceLanguage = SOURCE_LANGUAGE,
                    targetLanguage = TARGET_LANGUAGE
                )
                // Only the first character is upper-cased, so "voici un chat" becomes "Voici un
                // chat"; an empty reply is left as it is.
                if (translatedText.isNotEmpty()) {
                    translatedText =
                        translatedText.substring(0, 1).uppercase(Locale.ROOT) + translatedText.substring(1)
                }
                // The original line is replaced by a new attribute line that also closes the
                // element, and return@forEach skips appending the original.
                stringBuilder.append(" android:text=\"${escapeForLayoutAttribute(translatedText)}\" />")
                stringBuilder.append('\n')
                isGrammarSingleExampleTranslation = false
                return@forEach
            } else {
                // Any text line outside a translation view clears both flags, while
                // textExampleToTranslate keeps its last value.
                isGrammarSingleExampleTranslation = false
                isGrammarSingleExample = false
            }
        }
        if (line.contains("style=\"@style/grammar_single_example\"")) {
            isGrammarSingleExample = true
        }
        if (line.contains("style=\"@style/grammar_single_example_translation\"")) {
            isGrammarSingleExampleTranslation = true
        }
        stringBuilder.append(line)
        stringBuilder.append('\n')
    }

    saveFileToPublicDirectory(
        data = stringBuilder.toString(),
        fileName = fileName,
    )
    Log.e(TAG, "createGrammarLayoutWithNewTranslation: ----- $fileName")
}

suspend fun createGrammarLayoutsWithNewTranslations(
    context: Context
) {
    val translationsFileName = "grammar_translations.txt"
    val inputStream = context.assets.open(translationsFileName)
    val bufferedInputStream = BufferedReader(InputStreamReader(inputStream))

    val translations = mutableListOf<String>()
    try {
    var currentLine = withContext(Dispatchers.IO) {
        bufferedInputStream.readLine()
    }
    // Every line, including headers and blank lines, goes into the list so that indexOf can find
    // the headers.
    while (currentLine != null) {
        translations.add(currentLine)
        currentLine = withContext(Dispatchers.IO) {
            bufferedInputStream.readLine()
        }
    }
    } finally {
        bufferedInputStream.close()
    }
    fileNames.forEach { fileName ->
        val beginIndex = translations.indexOf("---- $fileName")
        // The sublist runs to the end of the file, but the rewrite takes only as many entries as
        // it selects lines, so when the counts match it never reaches the blank line or later
        // blocks.
        val subTranslations = translations.subList(beginIndex + 1, translations.size)
        createGrammarLayoutWithNewTranslation(
            context = context,
            fileName = fileName,
            translations = subTranslations,
        )
    }
}

private fun getTextFromLineToTranslate(line: String): String {
    // This strips the attribute prefix, the closing " /> and every pair of spaces, so an indented
    // android:text="Hello" /> line gives Hello; an odd run of spaces leaves one space, and double
    // spaces inside the text are removed too.
    return line
        .replace("android:text=\"", "")
        .replace("\" />", "")
        .replace("  ", "")
}

/**
 * Backslashes are doubled first, and & becomes &amp; before < and quotes are handled, so the
 * backslashes and entities added later are not escaped again; It's becomes It\'s and a quote
 * becomes \&quot;.
 */
private fun escapeForLayoutAttribute(text: String): String {
    // The translate API answers in HTML, so its entities are decoded before the text is escaped.
    return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()
        .replace("\\", "\\\\")
        .replace("&", "&amp;")
        .replace("<", "&lt;")
        .replace("\"", "\\&quot;")
        .replace("'", "\\'")
}

/**
 * This is the depth of LinearLayouts inside the current table; while it is above zero, every line
 * counts as table content.
 */
private var tableStartedTags = 0
/**
 * This is set when a title or example style is seen and cleared after that view's android:text
 * line, which leaves those views' text out.
 */
private var isExampleTagOn = false

/**
 * The selected texts are returned one per line, read on the calling thread, unlike the rewrite,
 * which moves each read to Dispatchers.IO.
 */
fun getTextToTranslateFromGrammarLayout(
    context: Context,
    fileName: String
): String {
    val inputStream = context.assets.open(fileName)
    val bufferedInputStream = BufferedReader(InputStreamReader(inputStream))

    val stringBuilder = StringBuilder()
    try {
    var currentLine = bufferedInputStream.readLine()
    while (currentLine != null) {
        if (isLineNeedToBeTranslated(currentLine)) {
            stringBuilder.append(getTextFromLineToTranslate(currentLine))
            stringBuilder.append('\n')
        }
        // This runs after the selection check, so the text line of a flagged view is still skipped
        // before the flag is cleared.
        if (isExampleTagOn && currentLine.contains("android:text")) {
            isExampleTagOn = false
        }
        currentLine = bufferedInputStream.readLine()
    }
    } finally {
        bufferedInputStream.close()
    }
    Log.e(TAG, stringBuilder.toString())
    return stringBuilder.toString()
}

private fun isLineNeedToBeTranslated(currentLine: String): Boolean {
    // The flag is set before the return check, so both the style line and the following text line
    // of the same view are excluded.
    isExampleTagOn =
        isExampleTagOn
                || currentLine.contains("style=\"@style/grammar_single_example_translation\"")
                || currentLine.contains("style=\"@style/grammar_single_example\"")
                || currentLine.contains("style=\"@style/grammar_single_title\"")
    // isTable runs first on every line because it updates the table depth even when the overall
    // result is false.
    return !isTable(currentLine)
            && currentLine.contains("android:text=\"")
            && !currentLine.contains("@string")
            && !isExampleTagOn
}

// Tracks nested LinearLayouts so every line inside a table is skipped
private fun isTable(currentLine: String): Boolean {
    // The table style line opens depth 1; for a table with one nested row, the depth goes to 2 on
    // the row's <LinearLayout, back to 1 on its closing tag, and to 0 on the table's own
    // </LinearLayout>, which is still reported as table.
    if (currentLine.contains("style=\"@style/grammar_single_table\"")) {
        tableStartedTags++
        return true
    }
    if (tableStartedTags > 0) {
        if (currentLine.contains("<LinearLayout")) {
            tableStartedTags++
        }
        if (currentLine.contains("</LinearLayout>")) {
            tableStartedTags--
        }
        return true
    }
    return false
}
