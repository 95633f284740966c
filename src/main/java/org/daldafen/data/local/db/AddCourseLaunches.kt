package org.daldafen.data.local.db

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.daldafen.data.model.room.Sentence
import org.daldafen.data.model.treeCard.CourseItem

internal class AddCourseLaunches(private val helper: DatabaseHelper, private val list: List<Sentence>, private val list1: List<CourseItem>) {
    operator fun invoke(scope: CoroutineScope): Job {
        scope.launch {
            helper.addSentences(list)
        }
        scope.launch {
            helper.addRepeatTests(list1)
        }
        scope.launch {
            helper.addSemesterTests(list1)
        }
        scope.launch {
            helper.addWords(list1)
        }
        scope.launch {
            helper.addLessons(list1, list, helper.preferences.languageVariant)
        }
        // Only this last job is returned, so joining it does not wait for the five earlier
        // launches, which run concurrently in no set order.
        return scope.launch {
            helper.addAdditionalWords()
        }
    }
}
