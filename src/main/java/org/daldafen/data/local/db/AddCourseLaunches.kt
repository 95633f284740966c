/*
 * Starts six concurrent coroutines in the caller's scope, each running one DatabaseHelper add step
 * over the supplied sentences and course items.
 */
package org.daldafen.data.local.db

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.daldafen.data.model.room.Sentence
import org.daldafen.data.model.treeCard.CourseItem

internal class AddCourseLaunches(private val helper: DatabaseHelper, private val sentences: List<Sentence>, private val courseItems: List<CourseItem>) {
    operator fun invoke(scope: CoroutineScope): Job {
        scope.launch {
            helper.addSentences(sentences)
        }
        scope.launch {
            helper.addRepeatTests(courseItems)
        }
        scope.launch {
            helper.addSemesterTests(courseItems)
        }
        scope.launch {
            helper.addWords(courseItems)
        }
        scope.launch {
            helper.addLessons(courseItems, sentences, helper.preferences.languageVariant)
        }
        // Only this last job is returned, so joining it waits for the additional-words insert
        // alone and not for the other five launches.
        return scope.launch {
            helper.addAdditionalWords()
        }
    }
}
