/*
 * Checks the home screen's continue action on a freshly created Polish course. It waits until the
 * shared fab reads start_first_lesson and checks that the first word-lesson card is OPEN. After
 * the tap, it expects the pre-words destination, with that card's lessonCode as its navigation
 * argument.
 */
package org.daldafen.ui.main.lessons

import android.content.Context
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.draritro.english_words.R
import org.daldafen.data.model.types.TreeCardStatus
import org.daldafen.data.model.types.TreeCardType
import org.daldafen.idleUntil
import org.daldafen.mainOnPolishCourse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J05: on a fresh course the home screen's continue button opens the first lesson's pre-words screen. */
@RunWith(RobolectricTestRunner::class)
class ContinueLessonTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun continueOnFreshCourseOpensFirstLessonPreWords() {
        val (a, viewModel) = mainOnPolishCourse()
        val fab = a.findViewById<TextView>(R.id.fab)
        // The fab text is filled in after the cards load, so the test waits for it before
        // asserting.
        idleUntil { fab.text == app.getString(R.string.start_first_lesson) }
        assertEquals(app.getString(R.string.start_first_lesson), fab.text)
        // The first WORD_LESSON in mainCards order, skipping cards of other types that come before
        // it.
        val firstLesson = viewModel.mainCards.first { it.cardType == TreeCardType.WORD_LESSON }
        assertEquals(TreeCardStatus.OPEN, firstLesson.cardStatus)

        fab.performClick()
        val nav = a.findNavController(R.id.nav_host_fragment_activity_main)
        idleUntil { nav.currentDestination?.id == R.id.pre_words_lesson_dest }
        assertEquals(R.id.pre_words_lesson_dest, nav.currentDestination?.id)
        // The code is read from the current back stack entry's arguments under the key
        // "lessonCode", so renaming that navigation argument makes this fail.
        assertEquals(firstLesson.lessonCode, nav.currentBackStackEntry?.arguments?.getString("lessonCode"))
    }
}
