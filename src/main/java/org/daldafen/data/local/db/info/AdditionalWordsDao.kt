/*
 * Declares the Room access for the additional_words table: bulk and single updates, two insert
 * modes that differ only on conflict, lookups by infinitive, a row count and a full wipe.
 */
package org.daldafen.data.local.db.info

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.daldafen.data.model.room.AdditionalWord

@Dao
interface AdditionalWordsDao {

    /**
     * Updates match existing rows by primary key; words with no stored row are left out rather
     * than inserted.
     */
    @Update
    suspend fun update(words: List<AdditionalWord>)

    @Update
    suspend fun update(word: AdditionalWord)

    /**
     * REPLACE overwrites any conflicting row, so inserting a word again refreshes its stored data.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(words: List<AdditionalWord>)

    /**
     * IGNORE skips conflicting rows and keeps what is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIgnore(words: List<AdditionalWord>)

    @Query("SELECT * FROM $TABLE")
    suspend fun getAll(): List<AdditionalWord>?

    @Query("SELECT COUNT(*) FROM $TABLE")
    suspend fun getCount(): Int

    @Query("SELECT * FROM $TABLE WHERE infinitive = :infinitive")
    suspend fun getWord(infinitive: String): AdditionalWord

    /**
     * Each list element becomes a separate bound parameter, so large lists must be split by the
     * caller.
     */
    @Query("SELECT * FROM $TABLE WHERE infinitive IN (:words)")
    suspend fun getWords(words: List<String>): List<AdditionalWord>?

    @Query("DELETE FROM $TABLE")
    suspend fun deleteAll()

    companion object {
        private const val TABLE = "additional_words"
    }
}
