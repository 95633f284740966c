/*
 * Opens the pre-words screen for one lesson code from the lessons screen. Inside the fragment's
 * lifecycle coroutine scope it loads the lesson, builds the destination arguments from the
 * lesson's title and code, and navigates. It adds a shared-element transition on the given view
 * when there is one, and navigates plainly when it is null.
 */
package org.daldafen.ui.main.lessons

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.draritro.english_words.R
import kotlinx.coroutines.launch
import org.daldafen.utils.extensions.navigateSafe

fun LessonsFragment.preWordsLessonNavigation(lessonCode: String, transitionView: View?) {
    lifecycleScope.launch {
        // The !! throws a NullPointerException when no lesson matches the code.
        val lesson = lessonsRepository.getLessonByLessonCode(lessonCode)!!
        val args = LessonsFragmentDirections.actionNavigationHomeToPreWordsLessonDest(
            lesson.getWordsLessonNameForPreWordsTitle(
                requireContext(),
                preferences
            ),
            lesson.lessonCode,
            true,
            false
        )
        // animate with a shared element only when a transition view is given
        transitionView?.also {
            // The view is paired with the transition_pre_words name, which the destination must
            // use for the shared element to match.
            FragmentNavigatorExtras(
                it to getString(R.string.transition_pre_words)
            )
                .also {
                    findNavController().navigateSafe(args, it)
                }
        } ?: run {
            findNavController().navigateSafe(args)
        }
    }
}
