/*
 * Room access to the wrong_answer table of answers given wrongly on lesson cards. Rows are found
 * by the item they belong to, pairing a word id, sentence text or id, or grammar question text or
 * id with the card type. Rows can also be counted, inserted with overwrite on conflict, updated or
 * deleted singly or in batches.
 */
package org.daldafen.data.local.db.progress

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.daldafen.data.model.room.WrongAnswer
import org.daldafen.ui.lesson.general.LessonCardType

@Dao
interface WrongAnswerDao {

    companion object {
        private const val TABLE = "wrong_answer"
    }

    @Query("SELECT * FROM $TABLE")
    suspend fun getAll(): List<WrongAnswer>

    /**
     * Counts every row, so several wrong answers to the same item each add one.
     */
    @Query("SELECT COUNT(*) FROM $TABLE")
    suspend fun getHowManyWrongAnswers(): Int

    @Query("DELETE FROM $TABLE")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(wrongAnswers: List<WrongAnswer>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(wrongAnswer: WrongAnswer)

    @Update
    suspend fun update(wrongAnswer: WrongAnswer)

    /**
     * Each lookup returns every matching row, or an empty list when none match; both the item key
     * and the card type must be equal.
     */
    @Query("SELECT * FROM $TABLE WHERE word_id = :wordId AND card_type = :cardType")
    suspend fun getWrongWordsAnswers(wordId: String, cardType: LessonCardType): List<WrongAnswer>

    @Query("SELECT * FROM $TABLE WHERE sentence = :sentence AND card_type = :cardType")
    suspend fun getWrongSentenceAnswers(sentence: String, cardType: LessonCardType): List<WrongAnswer>

    @Query("SELECT * FROM $TABLE WHERE sentence_id = :sentenceId AND card_type = :cardType")
    suspend fun getWrongSentenceIdAnswers(sentenceId: Int, cardType: LessonCardType): List<WrongAnswer>

    @Query("SELECT * FROM $TABLE WHERE grammar_question = :grammarQuestion AND card_type = :cardType")
    suspend fun getWrongGrammarAnswers(
        grammarQuestion: String,
        cardType: LessonCardType
    ): List<WrongAnswer>

    @Query("SELECT * FROM $TABLE WHERE grammar_question_id = :grammarQuestionId AND card_type = :cardType")
    suspend fun getWrongGrammarIdAnswers(
        grammarQuestionId: Int,
        cardType: LessonCardType
    ): List<WrongAnswer>

    /**
     * Room's Delete matches rows by the entity's primary key, so the objects passed must carry the
     * keys of stored rows.
     */
    @Delete
    suspend fun delete(wrongAnswers: List<WrongAnswer>)

    @Delete
    suspend fun delete(wrongAnswer: WrongAnswer)
}
