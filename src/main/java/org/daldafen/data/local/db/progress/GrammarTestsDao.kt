/*
 * Declares the Room queries that read and write grammar test progress rows in the grammar_tests
 * table; the repository forwards to these suspend methods, and the LiveData query lets observers
 * follow changes to the table.
 */
package org.daldafen.data.local.db.progress

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.daldafen.data.model.room.GrammarTest

@Dao
interface GrammarTestsDao {

    companion object {
        private const val TABLE = "grammar_tests"
    }

    /**
     * REPLACE makes inserting a row whose primary key is already stored overwrite that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(grammarTest: GrammarTest)

    /**
     * Update only changes rows already stored, matched by primary key.
     */
    @Update
    suspend fun update(grammarTest: GrammarTest)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(grammarTests: List<GrammarTest>)

    @Update
    suspend fun update(grammarTests: List<GrammarTest>)

    @Query("DELETE FROM $TABLE")
    suspend fun deleteAll()

    @Query("SELECT * FROM $TABLE")
    suspend fun getAll(): List<GrammarTest>?

    @Query("SELECT * FROM $TABLE")
    fun getAllLiveData(): LiveData<List<GrammarTest>>

    @Query("SELECT COUNT(*) FROM $TABLE")
    suspend fun getHowManyGrammarTests(): Int?

    @Query("SELECT * FROM $TABLE WHERE grammar_code = :grammarCode")
    suspend fun getGrammarTestByGrammarCode(grammarCode: String): GrammarTest?

    @Query("SELECT * FROM $TABLE WHERE finished_tests > 0")
    suspend fun getStartedGrammarTests(): List<GrammarTest>?
}
