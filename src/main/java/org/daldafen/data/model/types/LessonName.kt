package org.daldafen.data.model.types

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.draritro.english_words.R

/**
 * The built-in lessons of the course, by the lesson code the course asset gives them. Lessons of
 * the most popular words are shown by number only; the special lessons are themed extras listed
 * in the knowledge base. Stored in preferences by name.
 */
enum class LessonName(
    val lessonCode: String,
    @StringRes val lessonNameRes: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val iconDisableRes: Int,
    val isMostPopularWords: Boolean = false,
    val isSpecialLesson: Boolean = false
) {
    L_1("l_1", R.string.learn_new_words, R.drawable.l_to_be, R.drawable.l_to_be_disable, isMostPopularWords = true),
    L_2("l_2", R.string.learn_new_words, R.drawable.w_boy, R.drawable.w_boy_disable, isMostPopularWords = true),
    L_3("l_3", R.string.learn_new_words, R.drawable.w_girl, R.drawable.w_girl_disable, isMostPopularWords = true),
    L_4("l_4", R.string.learn_new_words, R.drawable.w_time, R.drawable.w_time_disable, isMostPopularWords = true),
    L_5("l_5", R.string.learn_new_words, R.drawable.w_people, R.drawable.w_people_disable, isMostPopularWords = true),
    L_6("l_6", R.string.learn_new_words, R.drawable.w_future, R.drawable.w_future_disable, isMostPopularWords = true),
    L_7("l_7", R.string.learn_new_words, R.drawable.w_better, R.drawable.w_better_disable, isMostPopularWords = true),
    L_8("l_8", R.string.learn_new_words, R.drawable.w_time, R.drawable.w_time_disable, isMostPopularWords = true),
    L_9("l_9", R.string.learn_new_words, R.drawable.w_place, R.drawable.w_place_disable, isMostPopularWords = true),
    L_10("l_10", R.string.learn_new_words, R.drawable.w_question, R.drawable.w_question_disable, isMostPopularWords = true),
    L_11("l_11", R.string.learn_new_words, R.drawable.w_can, R.drawable.w_can_disable, isMostPopularWords = true),
    L_12("l_12", R.string.learn_new_words, R.drawable.w_travel, R.drawable.w_travel_disable, isMostPopularWords = true),
    HOBBY("hobby", R.string.lesson_title_hobby, R.drawable.w_people, R.drawable.w_people_disable, isSpecialLesson = true);

    companion object {
        /**
         * Null for a code of no built-in lesson, such as a user's own lesson.
         */
        fun getLessonTypeByLessonCode(lessonCode: String?): LessonName? =
            entries.firstOrNull { it.lessonCode == lessonCode }

        /**
         * The special lessons in the order the knowledge base lists them.
         */
        fun getSpecialLessons(): List<LessonName> = entries.filter { it.isSpecialLesson }
    }
}
