/*
 * Holds one course entry: its semester number, code, type, grammar and words.
 */
package org.daldafen.data.model.treeCard

data class CourseItem(
    val semesterNumber: Int,
    val code: String,
    val type: CourseItemType,
    val grammar: List<String>,
    val words: List<String>,
)
