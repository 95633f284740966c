/*
 * Four start modes: a normal lesson and three distinct kinds of repetition.
 */
package org.daldafen.ui.lesson.general

enum class StartLessonType {
    NORMAL,
    REPEAT_ONE_LESSON,
    REPEAT_ALL_LESSONS,
    REPEAT_ALL_FAVORITE_LESSONS,
}
