/*
 * Serves lesson records from a Room DAO and turns null list results into empty lists.
 * Single-lesson updates recompute the status before writing, while batch updates write lessons as
 * given. It also resets progress on every lesson and builds numbered codes for user-created
 * lessons.
 */
package org.daldafen.data.local.db.progress

import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.types.LessonStatus

class LessonsRepository(private val lessonDao: LessonsDao) {

    suspend fun getAllAvailableLessons(): List<Lesson> {
        return lessonDao.getAllLessonsWithDifferentStatusThanLessonStatus(LessonStatus.NOT_AVAILABLE)
            ?: emptyList()
    }

    suspend fun getAllMyLessons(): List<Lesson> {
        return lessonDao.getAllMyLessons() ?: emptyList()
    }

    suspend fun getAllPassedLessons(): List<Lesson> {
        return lessonDao.getAllLessonsByLessonStatus(LessonStatus.PASSED) ?: emptyList()
    }

    suspend fun getAllStartedLessons(): List<Lesson> {
        return lessonDao.getAllStartedLessons() ?: emptyList()
    }

    suspend fun getLessonByLessonCode(lessonCode: String): Lesson? {
        return lessonDao.getLessonByLessonCode(lessonCode)
    }

    suspend fun getStartedSentencesLessons() = lessonDao.getStartedSentencesLessons()
    suspend fun getStartedWordsLessons() = lessonDao.getStartedWordsLessons()

    suspend fun getAll(): List<Lesson> = lessonDao.getAll() ?: emptyList()

    suspend fun insert(lesson: Lesson) {
        lessonDao.insert(lesson)
    }

    suspend fun update(lesson: Lesson) {
        // Status is recomputed just before the write; the list overload below skips this step.
        lesson.updateLessonStatus()
        lessonDao.update(lesson)
    }

    suspend fun insert(lessons: List<Lesson>) {
        lessonDao.insert(lessons)
    }

    suspend fun update(lessons: List<Lesson>) {
        lessonDao.update(lessons)
    }

    suspend fun cleanupProgress() {
        val lessons = getAll()
        lessons.forEach { it.cleanupProgress() }
        // All lessons are reset in memory first and then written back in one batch through the
        // list overload, which does not recompute status.
        update(lessons)
    }

    suspend fun delete(lessonCode: String) {
        lessonDao.delete(lessonCode)
    }

    suspend fun deleteAll() {
        lessonDao.deleteAll()
    }

    suspend fun getUniqueMyLessonCode(): String {
        // Takes the highest number after the prefix among user lessons and adds one. For example,
        // my_lesson_3 and my_lesson_7 give my_lesson_8, and no lessons give my_lesson_1. my_words
        // is left out because it has no numeric suffix, and any other code without one makes
        // parsing throw.
        val newLessonCode = (getAllMyLessons()
            .filter { it.lessonCode != "my_words" }
            .maxOfOrNull { it.lessonCode.substring(MY_LESSON_CODE_PREFIX.length).toLong() } ?: 0L) + 1

        return MY_LESSON_CODE_PREFIX + newLessonCode.toString()
    }

    companion object {
        private const val MY_LESSON_CODE_PREFIX = "my_lesson_"

        private const val TAG = "LessonsRepository"
    }
}
