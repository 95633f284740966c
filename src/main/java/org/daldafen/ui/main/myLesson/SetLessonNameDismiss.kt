/*
 * Builds a dismiss callback that navigates back through mainViewModel unless confirmed is true;
 * the flag is fixed at creation.
 */
package org.daldafen.ui.main.myLesson

internal class SetLessonNameDismiss(
    private val confirmed: Boolean,
    private val fragment: MyLessonFragment,
) : () -> Unit {
    override fun invoke() {
        if (!confirmed) fragment.mainViewModel.back()
    }
}

internal fun setLessonNameDismissCallback(confirmed: Boolean, fragment: MyLessonFragment): () -> Unit =
    SetLessonNameDismiss(confirmed, fragment)
