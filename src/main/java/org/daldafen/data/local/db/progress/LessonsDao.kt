/*
 * Declares the Room queries for per-lesson progress in the lessons table: whole-row inserts,
 * updates and deletes, plus reads filtered by lesson code, status, the is_my_lesson flag or
 * finished parts. A lesson counts as started when words_parts_finished or sentences_parts_finished
 * is above zero, so a row with 2 and 0 comes back from the all-started and words-started queries
 * but not from the sentences one.
 */
package org.daldafen.data.local.db.progress

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.types.LessonStatus

@Dao
interface LessonsDao {

    companion object {
        private const val TABLE = "lessons"
    }

    /**
     * REPLACE lets this insert overwrite a stored row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(lesson: Lesson)

    @Update
    suspend fun update(lesson: Lesson)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(lessons: List<Lesson>)

    @Update
    suspend fun update(lessons: List<Lesson>)

    @Query("DELETE FROM $TABLE")
    suspend fun deleteAll()

    /**
     * An unknown lesson code deletes nothing; == compares like = in SQLite.
     */
    @Query("DELETE FROM $TABLE WHERE lesson_code == :lessonCode")
    suspend fun delete(lessonCode: String)

    @Query("SELECT * FROM $TABLE")
    suspend fun getAll(): List<Lesson>?

    @Query("SELECT COUNT(*) FROM $TABLE")
    suspend fun getHowManyLessons(): Int?

    @Query("SELECT * FROM $TABLE WHERE words_parts_finished > 0 OR sentences_parts_finished > 0")
    suspend fun getAllStartedLessons(): List<Lesson>?

    @Query("SELECT * FROM $TABLE WHERE status != :status")
    suspend fun getAllLessonsWithDifferentStatusThanLessonStatus(status: LessonStatus): List<Lesson>?

    @Query("SELECT * FROM $TABLE WHERE status = :status")
    suspend fun getAllLessonsByLessonStatus(status: LessonStatus): List<Lesson>?

    @Query("SELECT * FROM $TABLE WHERE words_parts_finished > 0")
    suspend fun getStartedWordsLessons(): List<Lesson>?

    @Query("SELECT * FROM $TABLE WHERE sentences_parts_finished > 0")
    suspend fun getStartedSentencesLessons(): List<Lesson>?

    @Query("SELECT * FROM $TABLE WHERE is_my_lesson = 1")
    suspend fun getAllMyLessons(): List<Lesson>?

    @Query("SELECT * FROM $TABLE WHERE lesson_code = :lessonCode")
    suspend fun getLessonByLessonCode(lessonCode: String): Lesson?
}
