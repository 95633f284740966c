package org.daldafen.data.local.assets

import org.daldafen.data.model.firestore.Language

/**
 * The JSON content files bundled in assets/. [fileName] is the file shared by every language;
 * [getFileByLanguage] gives the per-language variant of the same file, e.g. "words.json" holds the
 * word info and "words_pl.json" the Polish translations. Language.DEFAULT has no files of its own,
 * so callers map it to a real language first.
 */
enum class InitialFile(val fileName: String) {
    COURSE("course.json"),
    BASIC_COURSE("basic_course.json"),
    SPECIAL_LESSONS("special_lessons.json"),
    GRAMMAR("grammar.json"),
    WORDS("words.json"),
    WORDS_ADDITIONAL("words_additional.json"),
    SENTENCES("sentences.json");

    fun getFileByLanguage(language: Language): String =
        "${fileName.substringBeforeLast('.')}_${language.code}.${fileName.substringAfterLast('.')}"
}
