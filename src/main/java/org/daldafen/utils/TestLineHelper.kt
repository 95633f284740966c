/*
 * Parses a test sentence whose blanks are star-delimited groups of comma-separated options, and
 * turns it into a display sentence with underscore blanks plus a spoken variant. The constructor
 * runs the parse, so answers, the correct answers and both sentence forms are ready at once. The
 * first option of each group is treated as correct. prepareAnswers must run before the shuffled
 * lists or the correctAnswerId getters are read. getSentence rebuilds complete sentences from the
 * raw text for the correct, selected, colored or every possible answer.
 */
package org.daldafen.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.Serializable
import org.daldafen.widget.wordHint.getAllWordsCombinationsForWordHint

/**
 * Keeps the raw sentence, so each rebuilt sentence starts again from the unedited pattern text.
 */
class TestLineHelper(private val notEditedSentence: String, val grammarCode: String? = null) :
    Serializable {

    var grammarSingleQuestionId: Int = 0

    lateinit var correctAnswer1: String
    lateinit var correctAnswer2: String
    var selectedAnswerId1: Int = -1
    var selectedAnswerId2: Int = -1
    lateinit var answers: MutableList<MutableList<String>>
    lateinit var sentence: String
    lateinit var sentenceToSpeak: String

    lateinit var shuffledAnswers1: List<String>
    lateinit var shuffledAnswers2: List<String>


    /**
     * Starts as the blank placeholder, so a selected-answer sentence shows the blank until a
     * caller sets a choice; selectedAnswer2 is a val and always stays the placeholder.
     */
    var selectedAnswer1: String = EMPTY_SPACE_FOR_DISPLAY
    val selectedAnswer2: String = EMPTY_SPACE_FOR_DISPLAY

    init {
        findInLineMarkdowns(notEditedSentence)

    }

    private fun getSentence(answer1: String, answer2: String): String {
        var editedSentence = notEditedSentence
        var counter = 0
        findMarkdownPatterns(notEditedSentence, REGEX).forEach { replaceContainingPattern ->
            editedSentence = if (counter == 0)
                editedSentence.replace(replaceContainingPattern, answer1)
            else
                editedSentence.replace(replaceContainingPattern, answer2)
            counter++
        }

        return editedSentence
    }

    // todo rewrite and refactor
    private fun addSpaceBeforePunctuationAtTheEndOfSentence(text: String): String {
        // Separates a trailing mark from the blank so that splitting on spaces keeps them apart,
        // e.g. "_______." becomes "_______ .".
        return text.replace("${EMPTY_SPACE_FOR_DISPLAY}.", "$EMPTY_SPACE_FOR_DISPLAY .")
            .replace("${EMPTY_SPACE_FOR_DISPLAY}?", "$EMPTY_SPACE_FOR_DISPLAY ?")
            .replace("${EMPTY_SPACE_FOR_DISPLAY}!", "$EMPTY_SPACE_FOR_DISPLAY !")
            .replace("${EMPTY_SPACE_FOR_DISPLAY},", "$EMPTY_SPACE_FOR_DISPLAY ,")
    }

    /**
     * @throws IndexOutOfBoundsException if mainSentence has no valid markdown pattern
     */
    private fun findInLineMarkdowns(mainSentence: String) {
        // Records the sentence being parsed so a crash report shows which input failed.
        FirebaseCrashlytics.getInstance().setCustomKey("TestLineHelper -> findInLineMarkdowns", "mainSentence: $mainSentence")

        var mainSentenceEdited = mainSentence
        answers = mutableListOf()
        findMarkdownPatterns(mainSentence, REGEX).forEach {
            // Searches the partly edited sentence, where earlier blanks are already underscores,
            // so each found pattern is its first remaining occurrence.
            val indexOfFoundPattern = mainSentenceEdited.indexOf(it)
            val beforeSentence = mainSentenceEdited.substring(0, indexOfFoundPattern)
            val afterSentence = mainSentenceEdited.substring(indexOfFoundPattern + it.length)
            mainSentenceEdited = "$beforeSentence$EMPTY_SPACE_FOR_DISPLAY$afterSentence"

            val answersArr = mutableListOf<String>()
            // Drops every star and splits on commas: "*go, goes, went*" gives "go", "goes" and
            // "went". Only two or three options are kept; a single option leaves the list empty,
            // and four or more keep just the first two.
            val arrAnswers = it.replace(PATTERN.toRegex(), "").split(",").dropLastWhile {
                it.isEmpty()
            }.toTypedArray()
            if (arrAnswers.size >= 2) {
                answersArr.add(arrAnswers[0].trim())
                answersArr.add(arrAnswers[1].trim())
            }
            if (arrAnswers.size == 3) {
                answersArr.add(arrAnswers[2].trim())
            }
            answers.add(answersArr)
        }
        // correctAnswer2 is empty unless there are exactly two blanks.
        this.correctAnswer1 = answers[0][0]
        this.correctAnswer2 = if (answers.size == 2) answers[1][0] else ""

        // The spoken form swaps the underscore placeholder for dots.
        sentenceToSpeak = mainSentenceEdited.replace(EMPTY_SPACE_FOR_DISPLAY, EMPTY_SPACE_FOR_SPEAK)
        sentence = mainSentenceEdited
    }

    fun getAllAnswers(): List<String> {
        val answersResult = mutableListOf<String>()
        answers.forEach { answersResult.addAll(it) }
        return answersResult
    }

    fun getAllPossibleAnswers(): List<String> {
        val answersResult = mutableListOf<String>()
        // Builds every pairing of options from the first two blanks, so three options by two
        // options gives six sentences.
        if (answers.size > 1) {
            for (answerA in answers[0]) {
                for (answerB in answers[1]) {
                    answersResult.add(getSentence(answerA, answerB))
                }
            }
        } else {
            for (answerA in answers[0]) {
                answersResult.add(getSentence(answerA, ""))
            }
        }

        return answersResult
    }

    /** Returns list of all words from question, splitted by " " */
    val allWordsFromQuestion: List<String>
        get() = addSpaceBeforePunctuationAtTheEndOfSentence(sentence).split(" ")

    fun getAllWordsCombinationsFromQuestion(): List<String> {
        // Splits the plain display sentence without the punctuation spacing that
        // allWordsFromQuestion adds.
        return getAllWordsCombinationsForWordHint(sentence.split(" "))
    }

    val correctSentence: String
        get() = getSentence(correctAnswer1, correctAnswer2)

    fun getSentenceWithoutAnswers(): String {
        // Only the placeholder is removed, so the spaces on either side of it remain.
        return sentence.replace(EMPTY_SPACE_FOR_DISPLAY, "")
    }

    /**
     * Wraps each answer in an HTML font tag in the chosen color; with one blank the second
     * argument is ignored by getSentence.
     */
    fun getSentenceWithCorrectAnswer(answerColor: AnswerColor): String {
        return getSentence(
            "<font color=${answerColor.color}>$correctAnswer1</font>",
            "<font color=${answerColor.color}>$correctAnswer2</font>"
        )
    }

    fun getSentenceWithSelectedAnswer(answerColor: AnswerColor): String {
        return getSentence(
            "<font color=${answerColor.color}>$selectedAnswer1</font>",
            "<font color=${answerColor.color}>$selectedAnswer2</font>"
        )
    }

    /**
     * Linear search for the correct option's position after shuffling; it returns 0 when nothing
     * matches, which is also a valid index.
     */
    val correctAnswerId1: Int get() {
        for (i in shuffledAnswers1.indices) {
            if (correctAnswer1.equals(shuffledAnswers1[i])) {
                return i
            }
        }
        return 0
    }

    val correctAnswerId2: Int get() {
        for (i in shuffledAnswers2.indices) {
            if (correctAnswer2.equals(shuffledAnswers2[i])) {
                return i
            }
        }
        return 0
    }

    fun prepareAnswers() {
        // shuffled returns a new list, so answers keeps its order with the correct option first.
        shuffledAnswers1 = answers[0].shuffled()
        // With one blank shuffledAnswers2 stays uninitialized, so correctAnswerId2 would
        // throw.
        if (answers.size > 1) shuffledAnswers2 = answers[1].shuffled()
    }


    enum class AnswerColor(val color: String) {
        NEUTRAL("#9E9E9E"),
        GREEN("#4CAF50"),
        RED("#F06292")
    }

    companion object {
        private const val TAG = "TestLineHelper"
        const val EMPTY_SPACE_FOR_DISPLAY = "_______"
        private const val EMPTY_SPACE_FOR_SPEAK = "...."
        const val PATTERN = """\*"""
        /**
         * Matches a star, then the shortest run of any characters, then a star, so each blank is
         * the nearest star-to-star span.
         */
        const val REGEX = """\*\X*?\*"""

        /**
         * A sentence qualifies when it holds at least one pattern.
         */
        fun isCorrectSentence(sentence: String): Boolean {
            val markdownPatterns: List<String> = findMarkdownPatterns(sentence, REGEX)
            return markdownPatterns.isNotEmpty()
        }
    }
}
