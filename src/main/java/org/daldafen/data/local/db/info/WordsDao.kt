/*
 * Declares Room queries over the words table, with infinitive as the lookup key for single and
 * batch reads and filters on difficulty_level and progress. Room generates the implementation.
 * List reads and the count are declared nullable, so callers must handle null.
 */
package org.daldafen.data.local.db.info

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.daldafen.data.model.room.Word

@Dao
interface WordsDao {
    companion object {
        private const val TABLE = "words"
    }

    @Query("SELECT * FROM $TABLE")
    suspend fun getAll(): List<Word>?

    @Query("SELECT * FROM $TABLE WHERE difficulty_level > 0")
    suspend fun getDifficultWords(): List<Word>?

    @Query("SELECT * FROM $TABLE WHERE progress > 0")
    suspend fun getAllWordsWithPositiveProgress(): List<Word>?

    @Query("SELECT * FROM $TABLE WHERE infinitive = :infinitive")
    suspend fun getWord(infinitive: String): Word?

    @Query("SELECT COUNT(*) FROM $TABLE")
    suspend fun getCount(): Int?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(words: List<Word>)

    /**
     * Unlike insert, a row whose key already exists is kept unchanged rather than replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIgnore(words: List<Word>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(word: Word)

    /**
     * Room expands the list into one bound parameter per element. An empty list matches no rows.
     */
    @Query("SELECT * FROM $TABLE WHERE infinitive IN (:words)")
    suspend fun getWords(words: List<String?>): List<Word>?

    @Update
    suspend fun update(words: List<Word>)

    @Update
    suspend fun update(word: Word)

    @Delete
    suspend fun delete(word: Word)

    @Query("DELETE FROM $TABLE")
    suspend fun deleteAll()
}
