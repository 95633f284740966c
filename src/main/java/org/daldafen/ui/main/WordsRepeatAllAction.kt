/*
 * Asks WordsLessonActivity for its repeat-all-lessons value using the application and posts it as
 * an Event to startNewActivity.
 */
package org.daldafen.ui.main

import org.daldafen.ui.lesson.general.words.WordsLessonActivity
import org.daldafen.utils.Event

//General words
internal class WordsRepeatAllAction(private val model: MainActivityViewModel) : () -> Unit {

    override fun invoke() {
        val action = WordsLessonActivity.getNewInstanceRepeatAllLessons(model.application)
        model.startNewActivity.value = Event(action)
    }
}
