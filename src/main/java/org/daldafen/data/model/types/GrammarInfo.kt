package org.daldafen.data.model.types

/**
 * Test progress of one grammar topic: how many test rounds it has, how many are finished and
 * whether the lesson is finished.
 */
data class GrammarInfo(
    val grammar: Grammar,
    val howManyTests: Int,
    val finishedTests: Int,
    val isLessonFinished: Boolean
)
