/*
 * Text helpers that strip accents through Unicode decomposition and convert spelling between
 * American and British using a map keyed by American word. Conversion walks the dictionary one
 * entry at a time, replacing whole words case-insensitively in the progressively updated string.
 */
package org.daldafen.utils.extensions

import java.text.Normalizer
import org.daldafen.utils.americanBritishDictionaryCore

fun CharSequence.removeAccents(): String {
    // NFD splits a letter such as é into e plus a combining accent, which the pattern then
    // removes.
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    val pattern = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    return pattern.replace(temp, "")
}
fun String.toAmerican(): String {
    // Inverts the map to British-to-American. If two American words share one British spelling,
    // the later entry wins.
    val reverter =
        americanBritishDictionaryCore.asSequence().associate { it.value to it.key }
    return convertLanguage(this, reverter)
}

fun String.toBritish(): String {
    return convertLanguage(this, americanBritishDictionaryCore)
}

private fun convertLanguage(
    sentence: String,
    dictionary: Map<String, String>,
): String {
    var updatedSentence = sentence
    // Entries apply in map order, so a word written by one entry can be matched again by a later
    // one.
    dictionary.forEach { (americanWord: String, britishWord: String) ->
        val regex = Regex("\\b${Regex.escape(americanWord)}\\b", RegexOption.IGNORE_CASE)
        updatedSentence = regex.replace(updatedSentence) { matchResult ->
            if (matchResult.value.isCapitalized()) {
                britishWord.capitalizeFirst()
            } else {
                britishWord
            }
        }
    }
    return updatedSentence
}

private fun String.isCapitalized(): Boolean {
    return isNotEmpty() && this[0].isUpperCase()
}

private fun String.capitalizeFirst(): String {
    val lowerCased = lowercase()
    return lowerCased.replaceFirstChar { it.uppercaseChar() }
}
