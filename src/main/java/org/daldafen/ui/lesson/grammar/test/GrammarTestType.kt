/*
 * Kinds of grammar test run, each with its own result card setup.
 */
package org.daldafen.ui.lesson.grammar.test

enum class GrammarTestType {
    SINGLE_LESSON,
    REPEAT_ALL,
    REPEAT_FAVOURITE,
    SEMESTER_TEST
}
