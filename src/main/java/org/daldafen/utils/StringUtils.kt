/*
 * Provides text helpers for grading typed English answers, normalising text for comparison,
 * wrapping a word in HTML font tags inside example sentences, splitting stored examples into
 * lines, and a few small character utilities. checkUserTextAnswer runs a fixed sequence of checks,
 * and most of them call standardizeText. standardizeText lowercases the text and strips
 * punctuation, then rewrites contractions, synonyms, the core American-British pairs and digits,
 * and finally removes apostrophes and whitespace. The word maps are shared top-level values read
 * in declaration order, so one map's output can be rewritten by a later one: synonyms turn
 * "mother" into "mom", then the core dictionary turns "mom" into "mum".
 */
package org.daldafen.utils

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.text.Normalizer
import java.util.regex.Pattern
import org.apache.commons.lang3.StringUtils
import org.daldafen.data.model.types.AnswerValidity
import org.daldafen.utils.extensions.removeAccents
import org.daldafen.utils.extensions.toAmerican

private const val TAG = "StringUtils"

/**
 * Sprawdza, czy dwa teksty są wystarczająco podobne.
 */
fun areStringsAlmostEqual(text1: String?, text2: String?): Boolean {
    // A null input becomes "" only so that the local is non-null; the null checks on the return
    // line still make the result false for any null argument.
    val standardizedText1 = text1?.let { standardizeText(it) } ?: ""
    val standardizedText2 = text2?.let { standardizeText(it) } ?: ""
    // The cheap equality tests run first and the Levenshtein tests last. Closeness is tried on
    // both raw and standardized forms because standardizing removes spaces, which shortens the
    // text and can lower the threshold chosen in areStringsClose.
    return text1 != null && text2 != null && (text1 == text2 || standardizedText1 == standardizedText2
            || areStringsClose(text1, text2) || areStringsClose(standardizedText1, standardizedText2))
}

/**
 * Allows more edits for longer words: the threshold depends on the shorter of the two strings.
 */
private fun areStringsClose(text1: String, text2: String): Boolean {
        val minLength = minOf(text1.length, text2.length)
        // For example, "accomodation" (12) against "accommodation" (13) gives minLength 12,
        // threshold 1 and distance 1, so they are close. For "recieve" against "receive",
        // minLength is 7, so the threshold is 0 and they are not close.
        val threshold = when {
            minLength < 10 -> 0
            minLength < 25 -> 1
            else -> 2
        }
        return StringUtils.getLevenshteinDistance(text1, text2) <= threshold
}

/**
 * Sprawdza, czy odpowiedź użytkownika jest poprawna, prawie poprawna czy niepoprawna.
 */
fun checkUserTextAnswer(userAnswerRaw: String?, correctAnswerRaw: String?, translation: String? = null): AnswerValidity {

    // Trimming and lowercasing make case and outer spaces irrelevant to every later branch,
    // including the exact-match one.
    val userAnswer = userAnswerRaw?.trim()?.lowercase()
    val correctAnswer = correctAnswerRaw?.trim()?.lowercase()

    // The first matching branch wins, so the order below decides which category a near miss falls
    // into.
    return when {
        userAnswer == null || correctAnswer == null -> AnswerValidity.INCORRECT
        userAnswer == correctAnswer -> AnswerValidity.CORRECT
        // This branch must precede the standardized check: standardizeText also removes all
        // whitespace, so otherwise "icecream" for "ice cream" would come back CORRECT instead of
        // CORRECT_WITH_BAD_SPACES.
        userAnswer.replace("""\s""".toRegex(), "") == correctAnswer.replace("""\s""".toRegex(), "") -> AnswerValidity.CORRECT_WITH_BAD_SPACES
        // For example, "i am happy" and "i'm glad" both become " i'm glad " after the contraction
        // and synonym maps, so they count as fully correct.
        standardizeText(userAnswer) == standardizeText(correctAnswer) -> AnswerValidity.CORRECT
        // The equality checks inside areStringsAlmostEqual were already handled by earlier
        // branches, so here only the edit-distance closeness can succeed.
        areStringsAlmostEqual(userAnswer, correctAnswer) -> AnswerValidity.ALMOST_CORRECT
        // For example, "the answer is cat" against "cat" gives CONTAINS_CORRECT, while "category"
        // does not, because the match needs word boundaries.
        isTextContainsCorrectAnswer(userAnswer, correctAnswer) -> AnswerValidity.CONTAINS_CORRECT
        // Reached only when nothing above matched; with a null translation this check is false, so
        // the result falls through to INCORRECT.
        isWrongLanguageAnswer(userAnswer, correctAnswer, translation) -> AnswerValidity.INCORRECT_LANGUAGE
        else -> AnswerValidity.INCORRECT
    }
}

/**
 * Koloruje przykłady dla podanego słowa.
 */
fun colorExample(example: String, word: String, color: Int): String {
    // For "be", only the listed fixed subject phrases are wrapped, and matching is case-sensitive,
    // so "i am" stays uncoloured.
    if (word == "be") {
        return example
                .replace("I am", "<font color=$color>I am</font>")
                .replace("Sarah is", "<font color=$color>Sarah is</font>")
                .replace("We are", "<font color=$color>We are</font>")
                .replace("You are", "<font color=$color>You are</font>")
                .replace("Kate and Greg are", "<font color=$color>Kate and Greg are</font>")
    } else if (word == "have") {
        // Case-sensitive replace, so the capitalised and lowercase forms of "have" need separate
        // calls.
        return example
                .replace("haven't", "<font color=$color>haven't</font>")
                .replace("Have", "<font color=$color>Have</font>")
                .replace("have", "<font color=$color>have</font>")
                .replace("has", "<font color=$color>has</font>")
    } else {
        // The generic branch applies a chain of literal replacements to the growing result, so
        // each later pattern also sees the tags inserted by earlier ones.
        var result = example
        if (word == "get")
            // "got" is wrapped wherever it occurs as a substring, with no check on the characters
            // around it.
            result = result.replace("got", "<font color=$color>got</font>")
        result = result.replace(" $word ", "<font color=$color> $word </font>")
        // The word must be non-empty here, or substring(0, 1) throws. The capitalised form, for
        // example "Run" for "run", is matched with no check on the characters around it.
        result = result.replace(word.substring(0, 1).uppercase() + word.substring(1),
                "<font color=$color>${word.substring(0, 1).uppercase()}${word.substring(1)}</font>")
        // Covers the word at the start or end of a line, where no space is present on that side.
        result = result.replace("\n$word ", "\n<font color=$color> $word</font>")
        result = result.replace(" $word\n", " <font color=$color> $word</font>\n")
        result = result.replace(" $word ", " <font color=$color>$word</font> ")
        result = result.replace(" $word,", " <font color=$color>$word</font>,")
        result = result.replace(" $word.", " <font color=$color>$word</font>.")
        result = result.replace(" $word?", " <font color=$color>$word</font>?")
        result = result.replace(" $word'", " <font color=$color>$word</font>'")
        result = result.replace(" $word!", " <font color=$color>$word</font>!")
        result = result.replace(" $word-", " <font color=$color>$word</font>-")
        result = result.replace(" -$word", " -<font color=$color>$word</font>")
        result = result.replace(" $word's", " <font color=$color>$word's</font>")
        result = result.replace(" ${word}s", " <font color=$color>${word}s</font>")
        result = result.replace(" ${word}es", " <font color=$color>${word}es</font>")
        result = result.replace(" ${word}ing", " <font color=$color>${word}ing</font>")
        result = result.replace(" ${word}d", " <font color=$color>${word}d</font>")
        result = result.replace(" ${word}ed", " <font color=$color>${word}ed</font>")
        // A lowercase word at the very start has no leading space or newline, so none of the
        // patterns above can match it.
        if (result.startsWith(word))
            result = "<font color=$color>$word </font>" + result.substring(word.length)
        return result
    }
}

/**
 * Zwraca listę wszystkich fragmentów tekstu pasujących do podanego wyrażenia regularnego.
 */
fun findMarkdownPatterns(text: String, regex : String): List<String> {
    // The regex is compiled on every call, so an invalid pattern throws PatternSyntaxException
    // here.
    val pattern = Pattern.compile(regex)
    val matcher = pattern.matcher(text)

    val keywords = ArrayList<String>()
    // Each find() continues after the previous match, so matches never overlap and are returned in
    // text order; no match gives an empty list.
    while (matcher.find()) {
        // group() with no index returns the whole match, not a capture group.
        val keyword = matcher.group()
        keywords.add(keyword)
    }
    return keywords
}

/**
 * Dla każdej litery podaje rozmiar potrzebny do jej pokazania.
 */
fun getCharacterSizeDict(): Map<Char, Int> {
    // A new map is built on every call, so callers can change the result without affecting others.
    val characterSizeDict = HashMap<Char, Int>()
    // Keys are lowercase Latin letters only, and values run from 1 for narrow letters (f, i, l, t)
    // to 3 for m and w. Lookups for any other character return null, so callers need a default.
    characterSizeDict['a'] = 2;
    characterSizeDict['b'] = 2;
    characterSizeDict['c'] = 2;
    characterSizeDict['d'] = 2;
    characterSizeDict['e'] = 2;
    characterSizeDict['f'] = 1;
    characterSizeDict['g'] = 2;
    characterSizeDict['h'] = 2;
    characterSizeDict['i'] = 1;
    characterSizeDict['j'] = 2;
    characterSizeDict['k'] = 2;
    characterSizeDict['l'] = 1;
    characterSizeDict['m'] = 3;
    characterSizeDict['n'] = 2;
    characterSizeDict['o'] = 2;
    characterSizeDict['q'] = 2;
    characterSizeDict['p'] = 2;
    characterSizeDict['r'] = 2;
    characterSizeDict['s'] = 2;
    characterSizeDict['t'] = 1;
    characterSizeDict['u'] = 2;
    characterSizeDict['w'] = 3;
    characterSizeDict['x'] = 2;
    characterSizeDict['y'] = 2;
    characterSizeDict['z'] = 2;
    return characterSizeDict
}

/**
 * Zwraca listę niepustych linii z tekstu albo listę zapisaną w formacie JSON.
 */
fun getExampleLinesFromString(s: String?): List<String> {
    // Null or empty input returns an empty list before any JSON parsing is attempted.
    if (s != null && s.isNotEmpty()) {
        // Text that parses as a JSON array is handed to Gson as a list of strings; anything else is
        // split into lines.
        if (isJsonValid(s) && JsonParser.parseString(s).isJsonArray) {
            // The anonymous TypeToken subclass keeps the List<String> type argument, which erasure
            // would otherwise lose, so Gson knows the element type.
            val listType = object : TypeToken<List<String>>() {}.type
            return Gson().fromJson(s, listType)
        } else {
            // Splits only on LF or CRLF; a lone CR stays inside the line and is then removed only
            // if it sits at either end.
            val sourceLines = s.split(Regex("\\r?\\n"))
            val trimmedLines = mutableListOf<String>()
            for (line in sourceLines) {
                // Trims every character with a code up to space, which covers tabs, CR and other
                // control characters. Lines left empty are dropped.
                val trimmedLine = line.trim { it <= ' ' }
                if (trimmedLine.isNotEmpty()) {
                    trimmedLines.add(trimmedLine)
                }
            }
            return trimmedLines
        }
    } else {
        return mutableListOf()
    }
}

/**
 * Works like the non-JSON branch of getExampleLinesFromString but uses lines(), which also splits
 * on a lone CR. Blank or whitespace-only input gives an empty list.
 */
fun getLinesFromString(s: String): List<String> {
    if (s.length != 0) {

        val sourceLines = s.lines()
        val trimmedLines = mutableListOf<String>()

        for (line in sourceLines) {
            val trimmedLine = line.trim { it <= ' ' }
            if (trimmedLine.isNotEmpty()) {
                trimmedLines.add(trimmedLine)
            }
        }
        return trimmedLines
    } else {
        return mutableListOf()
    }
}

/**
 * Przekształca nazwę w postać tekstową, którą można wyszukiwać.
 */
fun getSearchableName(name: String): String = name.lowercase().unAccent().replace("ł",
        "l")

/**
 * Mapuje synonimy i warianty imion na jedną wspólną postać.
 * !!! TO powinno mieć postać lowercase
 */
val synonyms = mapOf(
    "this" to "that",
    "large" to "big",
    "small" to "tiny",
    "house" to "home",
    "force" to "power",
    "fine" to "all right",
    "baby" to "child",
    "kid" to "child",
    "wardrobe" to "closet",
    "perhaps" to "maybe",
    "issue" to "problem",
    "happy" to "glad",
    "start" to "begin",
    "make" to "create",
    "work" to "job",
    "fast" to "quick",
    "friend" to "buddy",
    "learn" to "study",
    "teach" to "educate",
    "cool" to "cold",
    "frosty" to "cold",
    "hot" to "warm",
    "run" to "jog",
    "respond" to "answer",
    "reply" to "answer",
    "stepmother" to "stepmom",
    "stepfather" to "stepdad",
    "until" to "till",
    "mother" to "mom",
    "father" to "dad",
    "fool's" to "fools'",
    "farmers'" to "farmer's",
    "grandma" to "grandmother",
    "grandpa" to "grandfather",
    "ana" to "anna",
    "debby" to "debbie",
    "deby" to "debbie",
    "daby" to "debbie",
    "debbys" to "debbies",
    "debys" to "debbies",
    "eva" to "eve",
    "jesica" to "jessica",
    "johannes" to "john",
    "jon" to "john",
    "katy" to "kate",
    "kathy" to "kate",
    "marc" to "mark",
    "marco" to "mark",
    "martha" to "marta",
    "roma" to "rome",
    "rosy" to "rosie",
    "sara" to "sarah",
    "sophia" to "sofia",
    "stacie" to "stacy",
    "sylvia" to "silvia",
    )

/**
 * Usuwa interpunkcję, a specjalny apostrof zamienia na zwykły.
 */
fun getWordWithoutPunctuations(word: String): String {
    // " !" and " ?" are removed before the bare marks, so a space in front of them also
    // disappears. For example, "¡Hola !" becomes "Hola" and "¿Qué tal ?" becomes "Qué tal".
    // Hyphens and colons are kept.
    return word.replace("’", "'").replace(",", "")
            .replace(";", "").replace(".", "")
            .replace("¡", "").replace(" !", "")
            .replace("!", "").replace("¿", "")
            .replace(" ?", "").replace("?", "")
}

/**
 * Usuwa interpunkcję, a specjalny apostrof zamienia na zwykły.
 * Usuwa też nawiasy () i cudzysłów ".
 */
fun getWordWithoutPunctuationsForWordHint(word: String): String {
    // Same chain as getWordWithoutPunctuations, plus removal of parentheses and double quotes, so
    // "(book)" becomes "book".
    return word.replace("’", "'").replace(",", "")
            .replace(";", "").replace(".", "")
            .replace("¡", "").replace(" !", "")
            .replace("!", "").replace("¿", "")
            .replace(" ?", "").replace("?", "")
            .replace("(", "").replace(")", "")
            .replace("\"", "")
}

/**
 * Zwiększa ostatni znak w tekście o 1, pomijając końcowe znaki o kodzie 255:
 * a -> b
 * aaa -> aab
 */
fun incrementTheLastCharacter(text: String): String = when {
    // Trailing characters with code 255 are dropped, not carried into the previous character. "aÿ"
    // becomes "b", and a text made only of such characters becomes "".
    text.isEmpty() -> text
    text.last() == (255).toChar() -> incrementTheLastCharacter(text.dropLast(1))
    else -> text.dropLast(1) + (text.last() + 1)
}

/**
 * Reports whether Gson's JsonParser accepts the text; any exception thrown while parsing, such as
 * a syntax error, gives false.
 */
fun isJsonValid(jsonString: String): Boolean {
    return try {
        JsonParser.parseString(jsonString)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Sprawdza, czy tekst zawiera poprawną odpowiedź.
 * Sprawdza całe słowa, a nie podciągi.
 */
fun isTextContainsCorrectAnswer(text: String?, correctAnswer: String?): Boolean {

    return when {
        // Regex.escape makes the answer match literally, so characters like "." or "?" in it are
        // not regex operators. The \b on each side rejects matches inside longer words.
        text != null && correctAnswer != null -> text.contains(("\\b" + Regex.escape(correctAnswer) + "\\b").toRegex())
        else -> false
    }
}

/**
 * Sprawdzenie czy nie została podana odpowiedź w niewłaściwym języku.
 * Czyli sprawdzenie, czy wpisano tłumaczenie (dokładne).
 */
private fun isWrongLanguageAnswer(answer: String, correctAnswer: String, translation: String?): Boolean {
    // Each of the three texts is standardized, so the comparison ignores case, punctuation,
    // spacing and mapped synonyms.
    val standardizedAnswer = standardizeText(answer)
    val standardizedCorrectAnswer = standardizeText(correctAnswer)
    val standardizedTranslation = translation?.let { standardizeText(it) }
    // The containment test stops an answer that is part of the correct answer from counting as a
    // translation. An empty standardized answer is contained in any string, so it never counts as
    // wrong-language.
    return !standardizedCorrectAnswer.contains(standardizedAnswer) && standardizedAnswer == standardizedTranslation
}

/**
 * Sprowadza tekst do postaci porównywalnej: małe litery, bez akcentów, interpunkcji, apostrofów i spacji,
 * z ujednoliconymi skrótami, synonimami, pisownią i cyframi zapisanymi słownie.
 */
fun standardizeText(text: String): String {
    // Literal, non-regex substitutions: the typographic apostrophe becomes a straight one, and
    // listed punctuation and dashes are removed. Because hyphens go, "t-shirt" and "tshirt"
    // compare equal.
    val specialApostrophe = mapOf(
        "’" to "'",
        "," to "",
        ";" to "",
        ":" to "",
        "." to "",
        "¡" to "",
        "!" to "",
        "¿" to "",
        "?" to "",
        "—" to "",
        "-" to "",
    )

    // Applied with plain replace after all word maps, digit by digit, so "12" becomes "onetwo",
    // not "twelve".
    val digitsToWords = mapOf(
        "0" to "zero",
        "1" to "one",
        "2" to "two",
        "3" to "three",
        "4" to "four",
        "5" to "five",
        "6" to "six",
        "7" to "seven",
        "8" to "eight",
        "9" to "nine"
    )

    // Keys are regex sources wrapped in \b. Full forms become contractions, so "do not" and
    // "don't" converge. "it is not" becomes "it isn't" via "is not", while "it's not" becomes
    // "itisn't" via "'s not", leaving only a space of difference. The "to " key removes "to" only
    // when a word follows, so "to go" becomes "go". "to jest" is listed earlier, so it becomes
    // "jest to", and that trailing "to" survives.
    val shortenedForms = mapOf(
        "what is" to "what's",
        "who is" to "who's",
        "who has" to "who's",
        "how is" to "how's",

        // not
        "is not" to "isn't",
        "are not" to "aren't",
        "was not" to "wasn't",
        "were not" to "weren't",
        "has not" to "hasn't",
        "have not" to "haven't",
        "had not" to "hadn't",
        "do not" to "don't",
        "does not" to "doesn't",
        "did not" to "didn't",
        "can not" to "can't",
        "cannot" to "can't",
        "could not" to "couldn't",
        "will not" to "won't",
        "would not" to "wouldn't",

        // modal
        "should not" to "shouldn't",
        "must not" to "mustn't",
        "need not" to "needn't",
        "might not" to "mightn't",
        "dare not" to "daren't",

        "'s not" to "isn't",
        "'re not" to "aren't",

        // am
        "i am" to "i'm",

        // literówka: "l" zamiast "i"
        "l am" to "i'm",

        // be
        "he is" to "he's",
        "she is" to "she's",
        "it is" to "it's",
        "we are" to "we're",
        "you are" to "you're",
        "they are" to "they're",

        // have
        "i have" to "i've",
        "he has" to "he's",
        "she has" to "she's",
        "it has" to "it's",
        "we have" to "we've",
        "you have" to "you've",
        "they have" to "they've",

        // would
        "i would" to "i'd",
        "he would" to "he'd",
        "she would" to "she'd",
        "it would" to "it'd",
        "we would" to "we'd",
        "you would" to "you'd",
        "they would" to "they'd",

        // will
        "i will" to "i'll",
        "he will" to "he'll",
        "she will" to "she'll",
        "it will" to "it'll",
        "we will" to "we'll",
        "you will" to "you'll",
        "they will" to "they'll",

        "to jest" to "jest to",
        "to " to ""
    )

    // Whitespace runs collapse to one space so multi-word keys such as "do not" still match input
    // typed as "do  not"; all whitespace is removed at the end anyway.
    var result = " ${text.trim()} "
              .lowercase()
              .removeAccents()
              .replace("\\s+".toRegex(), " ")
    // Runs before the contraction map so that a typographic apostrophe becomes the straight one
    // the "'s not" and "'re not" keys expect.
    for ((key, value) in specialApostrophe) {
        result = result.replace(key, value)
    }
    // mapOf keeps declaration order, and each replacement sees the output of the previous ones, so
    // reordering keys can change results.
    for ((key, value) in shortenedForms) {
        result = result.replace("\\b$key\\b".toRegex(), value)
    }
    // The keys must be lowercase because the text was already lowercased. A synonym's value can
    // still be rewritten by the core dictionary that follows, as with "mother" to "mom" to "mum".
    for ((key, value) in synonyms) {
        result = result.replace("\\b$key\\b".toRegex(), value)
    }
    // Only americanBritishDictionaryCore is applied here; the pairs in americanBritishDictionaryAdditional are
    // not.
    for ((key, value) in americanBritishDictionaryCore) {
        // The \b boundaries restrict a rewrite to whole words: "ton" becomes "tonne" on its own
        // but leaves "button" untouched.
        result = result.replace("\\b$key\\b".toRegex(), value)
    }
    for ((key, value) in digitsToWords) {
        result = result.replace(key, value)
    }
    // toAmerican is applied after the maps. Then straight apostrophes and every whitespace
    // character are removed, so "don't know" and "dontknow" end up identical.
    return result
              .toAmerican()
              .replace("'", "")
              .replace("\\s".toRegex(), "")
}

/**
 * Removes accents and diacritics
 */
fun CharSequence.unAccent(): String {

    // NFD splits an accented letter into its base letter plus combining marks, so "é" becomes "e"
    // followed by a combining acute.
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    // This Unicode block holds the combining accents, U+0300 to U+036F. Letters with no
    // decomposition, such as "ł", pass through unchanged.
    val regex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    return regex.replace(temp, "")
}

/**
 * Read by standardizeText in declaration order. Both the user's text and the correct answer go
 * through it, so both spellings of a pair end up as the same value.
 */
val americanBritishDictionaryCore = mapOf(
        "acknowledgment" to "acknowledgement",
        "airplane" to "aeroplane",
        "airway" to "airways",
        "aluminum" to "aluminium",
        "analog" to "analogue",
        "analyze" to "analyse",
        "anyplace" to "anywhere",
        "apologize" to "apologise",
        "armor" to "armour",
        "artifact" to "artefact",
        "ass" to "arse",
        "authorize" to "authorise",
        "ax" to "axe",
        "baggage" to "luggage",
        "bangs" to "fringe",
        "behavior" to "behaviour",
        "brainiac" to "brainbox",
        "cab" to "taxi",
        "can opener" to "tin opener",
        "canceled" to "cancelled",
        "catalog" to "catalogue",
        "center" to "centre",
        "color" to "colour",
        "counselor" to "counsellor",
        "cozy" to "cosy",
        "crib" to "cot",
        "curb" to "kerb",
        "defense" to "defence",
        "dialog" to "dialogue",
        "diaper" to "nappy",
        "diaper pin" to "nappy pin",
        "dish towel" to "tea towel",
        "dishonor" to "dishonour",
        "draft" to "draught",
        "encyclopedia" to "encyclopaedia",
        "fantasize" to "fantasise",
        "favorite" to "favourite",
        "fiber" to "fibre",
        "flat tire" to "flat tyre",
        "flavor" to "flavour",
        "fries" to "chips",
        "fulfill" to "fulfil",
        "gray" to "grey",
        "graze" to "grazed",
        "harbor" to "harbour",
        "headphones" to "earphones",
        "honor" to "honour",
        "humor" to "humour",
        "idolize" to "idolise",
        "inquire" to "enquire",
        "jewelry" to "jewellery",
        "kilometer" to "kilometre",
        "labeling" to "labelling",
        "leukemia" to "leukaemia",
        "license" to "licence",
        "liter" to "litre",
        "luster" to "lustre",
        "mail" to "post",
        "mailbox" to "postbox",
        "mailman" to "postman",
        "math" to "maths",
        "meter" to "metre",
        "mom" to "mum",
        "motorcycle" to "motorbike",
        "nap" to "kip",
        "neighbor" to "neighbour",
        "noplace" to "nowhere",
        "organization" to "organisation",
        "orthopedic" to "orthopaedic",
        "pajamas" to "pyjamas",
        "paralyze" to "paralyse",
        "pediatrics" to "paediatrics",
        "peek" to "peep",
        "plow" to "plough",
        "prenatal" to "antenatal",
        "railroad" to "railway",
        "realize" to "realise",
        "rumor" to "rumour",
        "savior" to "saviour",
        "scepter" to "sceptre",
        "sick" to "ill",
        "skillful" to "skilful",
        "sled" to "sledge",
        "smoldering" to "smouldering",
        "someplace" to "somewhere",
        "specter" to "spectre",
        "store" to "shop",
        "stove" to "cooker",
        "takeout" to "takeaway",
        "theater" to "theatre",
        "tires" to "tyres",
        "ton" to "tonne",
        "traveled" to "travelled",
        "traveler" to "traveller",
        "valor" to "valour",
        "vapor" to "vapour",
        "vigor" to "vigour",
        "vise" to "vice",
        "whiskey" to "whisky",
        "windshield" to "windscreen",
        "wreck" to "crash",
        "botanic" to "botanical",

    "recognize" to "recognise",

    "garbage" to "rubbish",
        "grocery store" to "supermarket",
        "candy" to "sweets",
        "cookie" to "biscuit",
        "cookies" to "biscuits",
        "eggplant" to "aubergine",
        "highway" to "motorway",
        "movie theater" to "cinema",
        "oatmeal" to "porridge",
        "pickle" to "gherkin",
        "ping pong" to "table tennis",
        "refrigerator" to "fridge",
        "restroom" to "toilet",
        "sidewalk" to "pavement",
        "sneaker" to "trainer",
        "sneakers" to "trainers",
        "soccer" to "football",
        "sweater" to "jumper",
        "trashcan" to "bin",
        "truck" to "lorry",
        "two weeks" to "fortnight",
        "vacation" to "holiday",
        "vacationer" to "holidaymaker",
        "vacuum cleaner" to "hoover",
        "vest" to "waistcoat",
        "zucchini" to "courgette",

        // Others
        "fire department" to "fire brigade",
)

/**
 * Dodatkowe pary amerykańsko-brytyjskie, dołączane do americanBritishDictionary.
 */
val americanBritishDictionaryAdditional = listOf(

        "liquor store" to "off-license",
        "bar" to "pub",
        "jelly" to "jam",
        "leash" to "lead",
        "advertisement" to "advert",
        "alumnus" to "graduate",
        "antenna" to "aerial",
        "apartment" to "flat",
        "arugula" to "rocket",
        "atm" to "cashpoint",
        "attorney" to "solicitor",
        "auditorium" to "concert hall",
        "baby carriage" to "pram",
        "band-aid" to "plaster",
        "bartender" to "barmaid",
        "baseball" to "rounders",
        "bathrobe" to "dressing gown",
        "beat-up" to "clapped out",
        "bell pepper" to "capsicum",
        "billboard" to "hoarding",
        "bistro" to "brasserie",
        "bleachers" to "stands",
        "blinker" to "indicator",
        "block of flats" to "apartment building",
        "blockbuster" to "smash hit",
        "blow-out" to "puncture",
        "boot" to "trunk",
        "boulevard" to "avenue",
        "bra" to "brassiere",
        "broke" to "skint",
        "bus" to "coach",
        "busboy" to "commis waiter",
        "call collect" to "reverse charges",
        "car rental" to "car hire",
        "cart" to "trolley",
        "cell phone" to "mobile phone",
        "check mark" to "tick",
        "checkers" to "draughts",
        "checking account" to "current account",
        "cilantro" to "coriander",
        "closet" to "wardrobe",
        "college" to "university",
        "cookie jar" to "biscuit tin",
        "corn" to "maize",
        "cornstarch" to "cornflour",
        "crosswalk" to "zebra crossing",
        "cuffs" to "turn-ups",
        "desk organizer" to "desk tidy",
        "downspout" to "drainpipe",
        "downtown" to "city centre",
        "drapes" to "curtains",
        "dumpster" to "skip",
        "dustpan" to "dustpan and brush",
        "earmuffs" to "ear defenders",
        "elevator" to "lift",
        "exhausted" to "knackered",
        "fall" to "autumn",
        "fanny pack" to "bum bag",
        "faucet" to "tap",
        "first floor" to "ground floor",
        "fish sticks" to "fish fingers",
        "flashlight" to "torch",
        "garbage can" to "dustbin",
        "garbage collector" to "dustman",
        "garbage disposal" to "waste disposal",
        "gas" to "petrol",
        "generator" to "dynamo",
        "hairpin" to "bobby pin",
        "hard candy" to "boiled sweet",
        "high school" to "secondary school",
        "hobo" to "tramp",
        "intermission" to "interval",
        "intersection" to "crossroads",
        "janitor" to "caretaker",
        "kerosene" to "paraffin",
        "motor" to "engine",
        "movie" to "film",
        "muffler" to "silencer",
        "napkin" to "serviette",
        "oil pan" to "sump",
        "one-way ticket" to "single ticket",
        "optometrist" to "optician",
        "overpass" to "flyover",
        "pacifier" to "dummy",
        "package" to "parcel",
        "pants" to "trousers",
        "pantyhose" to "tights",
        "parka" to "anorak",
        "parking lot" to "car park",
        "patrolman" to "constable",
        "paycheck" to "pay packet",
        "pharmacy" to "chemist",
        "pitcher" to "jug",
        "popsicle" to "ice lolly",
        "public transportation" to "public transport",
        "pumps" to "court shoes",
        "rain check" to "voucher",
        "realtor" to "estate agent",
        "recess" to "break",
        "rental car" to "hire car",
        "round trip" to "return ticket",
        "rubber" to "condom",
        "schedule" to "timetable",
        "scotch tape" to "sellotape",
        "shopping mall" to "shopping centre",
        "shorts" to "underpants",
        "soda" to "fizzy drink",
        "spatula" to "fish slice",
        "stomach" to "belly",
        "stroller" to "pushchair",
        "suspenders" to "braces",
        "thread" to "cotton",
        "thrilled" to "chuffed",
        "toilet paper" to "bog roll",
        "traffic circle" to "roundabout",
        "trailer" to "caravan",
        "trailer park" to "caravan site",
        "train station" to "railway station",
        "vicious" to "nasty",
        "wallet" to "purse",
        "wooden" to "matchstick",
        "wrench" to "spanner",
        "subway" to "underground",
        "eraser" to "rubber"
)

/**
 * The list of pairs is added to the map, so on a duplicate key the value from
 * americanBritishDictionaryAdditional wins.
 */
val americanBritishDictionary = americanBritishDictionaryCore + americanBritishDictionaryAdditional
