/*
 * Declares the Room access for the grammar_questions table: a replacing bulk insert, full and
 * per-grammar-code reads and counts, single lookups by question text or id, and a full delete.
 */
package org.daldafen.data.local.db.info

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.daldafen.data.model.room.GrammarSingleQuestion

@Dao
interface GrammarSingleQuestionDao {

    /**
     * REPLACE swaps in the new row when a key conflicts, so loading the same questions again does
     * not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(grammarSingleQuestions: List<GrammarSingleQuestion>)

    @Query("SELECT * FROM $TABLE")
    suspend fun getAll(): List<GrammarSingleQuestion>

    @Query("SELECT COUNT(*) FROM $TABLE")
    suspend fun getCount(): Int

    /**
     * Counts in SQL without loading rows, matching the size of getGrammarQuestionsByCode for the
     * same code.
     */
    @Query("SELECT COUNT(*) FROM $TABLE WHERE grammar_code = :grammarCode")
    suspend fun getHowManyGrammarQuestionsByCode(grammarCode: String): Int

    @Query("SELECT * FROM $TABLE WHERE grammar_code = :grammarCode")
    suspend fun getGrammarQuestionsByCode(grammarCode: String): List<GrammarSingleQuestion>

    /**
     * Matches the exact question text only.
     */
    @Query("SELECT * FROM $TABLE WHERE grammar_question = :grammarQuestion")
    suspend fun getGrammarSingleQuestionByText(grammarQuestion: String): GrammarSingleQuestion

    @Query("SELECT * FROM $TABLE WHERE id = :id")
    suspend fun getGrammarSingleQuestion(id: Int): GrammarSingleQuestion

    @Query("DELETE FROM $TABLE")
    suspend fun deleteAll()

    companion object {
        private const val TABLE = "grammar_questions"
    }
}
