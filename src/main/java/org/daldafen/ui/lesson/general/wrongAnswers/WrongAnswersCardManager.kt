/*
 * Builds a review lesson from answers the user previously got wrong. prepareNewLesson reads the
 * stored wrong answers in random order and resolves each through getLessonDataModel into a word,
 * sentence or grammar card. It stops at a remotely configured limit and deletes stored entries
 * that no longer resolve. getInitialWords then adds to data the words of the lesson that the first
 * word card belongs to; getAllData replaces data with a fresh LessonData.
 */
package org.daldafen.ui.lesson.general.wrongAnswers

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import org.daldafen.data.model.LessonData
import org.daldafen.data.model.room.Sentence
import org.daldafen.data.model.room.WrongAnswer
import org.daldafen.data.model.types.LessonName
import org.daldafen.data.model.types.LessonSentencesLevel
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.lesson.general.LessonCardManager
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonDataModel
import org.daldafen.utils.HOW_MANY_ROUNDS_IN_WRONG_ANSWERS_LESSON
import org.daldafen.utils.TestLineHelper

class WrongAnswersCardManager @Inject constructor() : LessonCardManager() {

    companion object {
        private const val TAG = "WrongAnswersCardManager"
    }

    /**
     * Read on first use, which is the first limit check in prepareNewLesson, and then kept for
     * this manager's lifetime.
     */
    private val maxNumberOfCardsInLesson: Int by lazy {
        getRemoteValue(HOW_MANY_ROUNDS_IN_WRONG_ANSWERS_LESSON)
    }

    /**
     * Uses only the first word card; a lesson with no word cards, or whose first word has a null
     * lessonCode, adds no words.
     */
    private suspend fun getInitialWords() {
        val cards = allCards.filter { it.word != null }

        if (cards.isEmpty()) {
            return
        }

        val word = cards[0].word ?: return
        var lessonCode = word.lessonCode ?: return
        // A blank code falls back to lesson L_1, as does a code that finds no lesson below, where
        // the failure is also recorded as a Crashlytics key.
        if (lessonCode.isBlank()) {
            lessonCode = LessonName.L_1.lessonCode
        }

        var lesson = lessonsRepository.getLessonByLessonCode(lessonCode)
        if (lesson == null) {
            FirebaseCrashlytics.getInstance().setCustomKey("WrongAnswersCardManager -> getInitialWords", "lesson == null, lessonCode: $lessonCode, word: ${word.infinitive}")
            lesson = lessonsRepository.getLessonByLessonCode(LessonName.L_1.lessonCode)
        }
        val list = wordsRepository.getWords(lesson!!.words)
        data.addWordsAndShuffle(list)
    }

    /**
     * Fields are checked in a fixed order: word infinitive, English sentence text, grammar
     * question text, sentence id, then grammar question id. The first non-null field decides, so a
     * failed lookup returns null without trying the later fields.
     */
    private suspend fun getLessonDataModel(wrongAnswer: WrongAnswer): LessonDataModel? {

        wrongAnswer.wordInfinitive?.let {
            val word = wordsRepository.getWord(it)
            return LessonDataModel(word = word, cardType = wrongAnswer.cardType)
        }

        if (!wrongAnswer.sentenceEn1.isNullOrEmpty()) {
            val sentence = sentencesRepository.getSentenceByEn1(wrongAnswer.sentenceEn1)
            return sentence?.let { getLessonDataModelFromSentence(it, wrongAnswer) }
        }

        if (!wrongAnswer.grammarQuestion.isNullOrEmpty()) {
            val grammarQuestion = grammarSingleQuestionRepository.getGrammarSingleQuestionByText(wrongAnswer.grammarQuestion)
            return grammarQuestion?.let { LessonDataModel(grammar = it, cardType = LessonCardType.GRAMMAR) }
        }

        wrongAnswer.sentenceId?.let {
            val sentence = sentencesRepository.getSentence(it)
            return sentence?.let { getLessonDataModelFromSentence(it, wrongAnswer) }
        }

        wrongAnswer.grammarQuestionId?.let {
            val grammarQuestion = grammarSingleQuestionRepository.getGrammarSingleQuestion(it)
            return grammarQuestion?.let { LessonDataModel(grammar = it, cardType = LessonCardType.GRAMMAR) }
        }

        return null
    }

    /**
     * Choose-sentence cards need a second English sentence (en2), and missing-word cards need en1
     * to pass TestLineHelper. Any other card type is accepted unchanged.
     */
    private fun getLessonDataModelFromSentence(sentence: Sentence, wrongAnswer: WrongAnswer): LessonDataModel? {

        when (wrongAnswer.cardType) {
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_PL,
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_EN,
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_SOUND_EN -> {
                if (sentence.en2 == null) {
                    return null
                }
            }
            LessonCardType.SENTENCES_MISSING_WORD -> {
                if (!TestLineHelper.isCorrectSentence(sentence.en1)) {
                    return null
                }
            }
            else -> {
            }
        }

        return LessonDataModel(sentence = sentence, cardType = wrongAnswer.cardType)
    }

    override suspend fun getAllData() {
        data = LessonData(LessonSentencesLevel.ALL)
    }

    override suspend fun prepareNewLesson() {
        super.prepareNewLesson()

        // Cleared after super so cards from a previous lesson are not mixed in.
        allCards.clear()

        val wrongAnswers = wrongAnswerRepository.getAll()
        val failed = mutableListOf<WrongAnswer>()

        for (wrongCard in wrongAnswers.shuffled()) {
            // Only resolved cards count toward the limit. With a limit of 10 and 3 failures among
            // the first 13 shuffled entries, 13 entries are examined and 10 cards are built.
            if (allCards.size >= maxNumberOfCardsInLesson) {
                break
            }

            val lessonData = getLessonDataModel(wrongCard)
            if (lessonData == null) {
                Log.e(TAG, "prepareNewLesson: wrongCard: $wrongCard")
                Firebase.crashlytics.recordException(Exception("WrongAnswersCardManager: prepareNewLesson(), wrongCard: $wrongCard"))
                failed.add(wrongCard)
            } else {
                allCards.add(lessonData)
            }
        }

        // Unresolvable entries are removed so later lessons do not retry them.
        wrongAnswerRepository.delete(failed)
        // Runs last because it reads the cards just collected.
        getInitialWords()
    }
}
