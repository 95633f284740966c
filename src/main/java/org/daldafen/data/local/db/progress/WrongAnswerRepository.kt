/*
 * Records and removes wrongly answered lesson cards through WrongAnswerDao, mostly passing calls
 * straight to it. A LessonDataModel is first turned into a WrongAnswer by
 * mapLessonDataModelToWrongAnswer. getWrongAnswersFromDB then finds stored rows that match on one
 * identifying field plus card type. addWrongAnswerIfNotExist uses that lookup to avoid duplicates,
 * and delete(LessonDataModel) uses it to clear matching rows.
 */
package org.daldafen.data.local.db.progress

import org.daldafen.data.model.room.WrongAnswer
import org.daldafen.ui.lesson.general.LessonDataModel

class WrongAnswerRepository(private val wrongAnswerDao: WrongAnswerDao) {

    companion object {
        private const val TAG = "WrongAnswerRepository"
    }

    suspend fun delete(wrongAnswer: WrongAnswer) {
        wrongAnswerDao.delete(wrongAnswer)
    }

    suspend fun insert(wrongAnswer: WrongAnswer) {
        wrongAnswerDao.insert(wrongAnswer)
    }

    suspend fun delete(wrongAnswers: List<WrongAnswer>) {
        wrongAnswerDao.delete(wrongAnswers)
    }

    suspend fun insert(wrongAnswers: List<WrongAnswer>) {
        wrongAnswerDao.insert(wrongAnswers)
    }

    /**
     * Removes every stored row that matches the item's key field and card type, not one exact row.
     */
    suspend fun delete(lessonDataModel: LessonDataModel) {
        val wrong = mapLessonDataModelToWrongAnswer(lessonDataModel)
        val wrongAnswerList = getWrongAnswersFromDB(wrong)
        delete(wrongAnswerList)
    }

    private suspend fun getWrongAnswersFromDB(wrongAnswer: WrongAnswer): List<WrongAnswer> {
        // The first non-null field in this order picks the query, so a word item matches on
        // infinitive even if other fields are set. If all five are null nothing matches: delete
        // removes nothing and the add path always inserts.
        return when {
            wrongAnswer.wordInfinitive != null -> {
                wrongAnswerDao.getWrongWordsAnswers(wrongAnswer.wordInfinitive, wrongAnswer.cardType)
            }
            wrongAnswer.sentenceEn1 != null -> {
                wrongAnswerDao.getWrongSentenceAnswers(wrongAnswer.sentenceEn1, wrongAnswer.cardType)
            }
            wrongAnswer.grammarQuestion != null -> {
                wrongAnswerDao.getWrongGrammarAnswers(wrongAnswer.grammarQuestion, wrongAnswer.cardType)
            }
            wrongAnswer.sentenceId != null -> {
                wrongAnswerDao.getWrongSentenceIdAnswers(wrongAnswer.sentenceId, wrongAnswer.cardType)
            }
            wrongAnswer.grammarQuestionId != null -> {
                wrongAnswerDao.getWrongGrammarIdAnswers(wrongAnswer.grammarQuestionId, wrongAnswer.cardType)
            }
            else -> {
                emptyList()
            }
        }
    }

    private suspend fun isWrongAnswerExist(wrongAnswer: WrongAnswer): Boolean {
        return getWrongAnswersFromDB(wrongAnswer).isNotEmpty()
    }

    /**
     * Fields the item lacks stay null; an item with a sentence and no word has a null
     * wordInfinitive, so the lookup falls through to sentenceEn1.
     */
    private fun mapLessonDataModelToWrongAnswer(lessonDataModel: LessonDataModel): WrongAnswer {
        return WrongAnswer(
            wordInfinitive = lessonDataModel.word?.infinitive,
            sentenceEn1 = lessonDataModel.sentence?.en1,
            grammarQuestion = lessonDataModel.grammar?.grammarQuestion,
            cardType = lessonDataModel.cardType,
            sentenceId = lessonDataModel.sentence?.id,
            grammarQuestionId = lessonDataModel.grammar?.id
        )
    }

    suspend fun addWrongAnswerIfNotExist(lessonDataModel: LessonDataModel) {
        val wrong = mapLessonDataModelToWrongAnswer(lessonDataModel)
        // A repeated mistake on the same card keeps a single row, because insertion is skipped
        // when any match exists.
        if (isWrongAnswerExist(wrong)) return
        insert(wrong)
    }

    suspend fun deleteAll() {
        wrongAnswerDao.deleteAll()
    }

    /**
     * A null result from the DAO becomes an empty list.
     */
    suspend fun getAll(): List<WrongAnswer> = wrongAnswerDao.getAll() ?: emptyList()

    suspend fun getHowManyWrongAnswers() = wrongAnswerDao.getHowManyWrongAnswers()

    suspend fun update(repeatTest: WrongAnswer) {
        wrongAnswerDao.update(repeatTest)
    }
}
