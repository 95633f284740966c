/*
 * Room DAO for the sentences table, with suspend read, insert, update and delete queries, and
 * nullable list results.
 */
package org.daldafen.data.local.db.info

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.daldafen.data.model.room.Sentence

@Dao
interface SentencesDao {

    /**
     * Rows whose primary key already exists are overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(sentences: List<Sentence>)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM $TABLE WHERE id = :id")
    suspend fun getSentence(id: Int): Sentence?

    @Query("SELECT * FROM $TABLE")
    suspend fun getAll(): List<Sentence>?

    @Query("SELECT * FROM $TABLE WHERE lesson_code = :lessonCode")
    suspend fun getSentencesByLessonCode(lessonCode: String): List<Sentence>?

    @Query("SELECT * FROM $TABLE WHERE en1 = :en1")
    suspend fun getSentenceByEn1(en1: String): List<Sentence>?

    @Query("SELECT COUNT(*) FROM $TABLE WHERE lesson_code = :lessonCode")
    suspend fun getHowManySentencesByLessonCode(lessonCode: String): Int

    /**
     * Matches the row by primary key and changes nothing if no row matches.
     */
    @Update
    suspend fun update(sentence: Sentence)

    @Query("DELETE FROM $TABLE")
    suspend fun deleteAll()


    companion object {
        // Interpolated into every query string, so it must match the entity's table name.
        private const val TABLE = "sentences"
    }
}
