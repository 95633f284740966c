/*
 * Lists the kinds of course entry, each paired with its text code.
 */
package org.daldafen.data.model.treeCard

enum class CourseItemType(val code: String) {
    BASIC_LESSON("basic_lesson"),
    IRREGULAR_VERBS("irregular_verbs"),
    GRAMMAR("grammar"),
    REPEAT("repeat"),
    TEST("test");

    companion object {
        /**
         * A null or unmatched code falls back to BASIC_LESSON.
         */
        fun getTypeByCode(code: String?): CourseItemType =
            CourseItemType.entries.firstOrNull { it.code == code } ?: BASIC_LESSON
    }
}
