/*
 * Removes the fragment's lesson through lessonsRepository, then firestoreHelper, and only
 * afterwards calls mainViewModel.back.
 */
package org.daldafen.ui.main.myLesson

internal suspend fun MyLessonFragment.deleteLessonData() {
    lessonsRepository.delete(lessonCode)
    firestoreHelper.removeLesson(lessonCode)
    mainViewModel.back()
}

internal suspend fun deleteLessonFromDialog(fragment: MyLessonFragment) = fragment.deleteLessonData()
