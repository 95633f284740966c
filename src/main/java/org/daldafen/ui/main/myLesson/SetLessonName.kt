/*
 * Passes the name to createNewLesson, with a non-extension wrapper taking the fragment explicitly.
 */
package org.daldafen.ui.main.myLesson

internal suspend fun MyLessonFragment.setLessonName(name: String) {
    createNewLesson(name)
}

internal suspend fun saveLessonNameFromDialog(fragment: MyLessonFragment, name: String) = fragment.setLessonName(name)
