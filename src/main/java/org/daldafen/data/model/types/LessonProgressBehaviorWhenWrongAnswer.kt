package org.daldafen.data.model.types

/**
 * What a wrong answer does to the lesson progress bar.
 */
enum class LessonProgressBehaviorWhenWrongAnswer {
    NOTHING,
    REDUCE,
    GROW
}
