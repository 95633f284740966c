package org.daldafen.widget.wordHint

import org.daldafen.data.model.room.AdditionalWord

/**
 * The longest phrase, in words, that a word hint can stand for.
 */
const val MAX_WORDS_IN_HINT = 3

/**
 * Every run of 1 to MAX_WORDS_IN_HINT consecutive words of the sentence, joined with spaces, so
 * phrases ("look after") can be looked up as well as single words.
 */
fun getAllWordsCombinationsForWordHint(words: List<String>): List<String> {
    val sentenceWords = words.filter { it.isNotBlank() }
    val combinations = mutableListOf<String>()
    for (start in sentenceWords.indices) {
        for (end in start + 1..minOf(sentenceWords.size, start + MAX_WORDS_IN_HINT)) {
            combinations.add(sentenceWords.subList(start, end).joinToString(" "))
        }
    }
    return combinations
}

/**
 * The app's own words first, then the additional words whose infinitive none of them has.
 */
fun getWordsWithAdditionalWords(
    words: List<AdditionalWord>,
    additionalWords: List<AdditionalWord>,
): List<AdditionalWord> {
    val known = words.map { it.infinitive.lowercase() }.toSet()
    return words + additionalWords.filter { it.infinitive.lowercase() !in known }
}
