/*
 * Loads the questions for a grammar test and shows them in a new GrammarTestFragment. One grammar
 * code yields the next test's questions, based on that test's finished count. Several codes pool
 * and shuffle questions from each code. Words found in the questions are then looked up in two
 * repositories, merged into hint info and handed to the fragment together with the questions.
 */
package org.daldafen.ui.lesson.grammar.test

import org.daldafen.data.model.room.AdditionalWord
import org.daldafen.data.model.room.GrammarSingleQuestion
import org.daldafen.widget.wordHint.getWordsWithAdditionalWords

internal suspend fun GrammarTestActivity.loadGrammarTest() {
    val (newQuestions, isMoreQuestions) = if (grammarCodes.size == 1) {
        analytic.grammarTestStart(grammarCodes[0])
        val currentGrammarTest = grammarTestsRepository.getGrammarTestByGrammarCode(grammarCodes[0])
        // With no stored test for the code, the activity goes back and loading stops before any
        // fragment is created.
        if (currentGrammarTest == null) {
            back()
            return
        }
        grammarSingleQuestionRepository.getGrammarQuestionsForNextTest(
            grammarCodes[0],
            currentGrammarTest.finishedTests,
            howManyRoundsInGrammarTest
        )
    } else {
        analytic.grammarTestRepeatStart()
        val foundQuestions = mutableListOf<GrammarSingleQuestion>()
        // Each code is queried with 1000000 as the finished-test count. Only the question list of
        // each returned pair is kept, and isMoreQuestions is always true on this path.
        grammarCodes.forEach { grammarCode ->
            val newQuestionsAfterRepeat =
                grammarSingleQuestionRepository.getGrammarQuestionsForNextTest(
                    grammarCode,
                    1000000,
                    howManyRoundsInGrammarTest
                )
            foundQuestions.addAll(newQuestionsAfterRepeat.first)
        }
        foundQuestions.shuffle()
        Pair(foundQuestions, true)
    }

    val wordCharactersForTest = getAllWordCombinationsInGrammarQuestions(newQuestions)

    // Local words are reduced to AdditionalWord values of infinitive2 and translation, so they can
    // be merged with the additional repository's results.
    val wordsInGrammarTest = wordsRepository.getWords(wordCharactersForTest).map {
        AdditionalWord(
            it.infinitive2,
            it.translation
        )
    }

    val wordsFromAdditionalServer = additionalWordsRepository.getWords(wordCharactersForTest)

    val wordHintInfo = getWordsWithAdditionalWords(wordsInGrammarTest, wordsFromAdditionalServer)

    // Both fields point to the same fragment, and resetData runs before showCurrentFragment, so
    // the questions and hints are set before the fragment is shown.
    currentFragment = GrammarTestFragment.newInstance(grammarCodes, grammarTestType)
    testFragment = currentFragment
    (currentFragment as GrammarTestFragment).resetData(
        newQuestions,
        wordHintInfo,
        isMoreQuestions
    )

    showCurrentFragment()
}
