/*
 * Packs the stored card, test choice, the lesson's code and its finished word-parts count into a
 * LessonsOrder.NextAction, then hands it to the model's fabManager.
 */
package org.daldafen.ui.main

import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.treeCard.TreeCard
import org.daldafen.data.model.types.LessonGameOrTest
import org.daldafen.utils.LessonsOrder

//Words lessons
internal class WordLessonNextAction(
    private val card: TreeCard,
    private val test: LessonGameOrTest,
    private val lesson: Lesson,
    private val model: MainActivityViewModel
) : () -> Unit {

    override fun invoke() {
        // Lesson fields are read when invoked, not when this action is built.
        val action = LessonsOrder.NextAction(
            card,
            test,
            lesson.lessonCode,
            lesson.wordsPartsFinished
        )
        model.fabManager.actionForGameOrLesson(action)
    }
}
