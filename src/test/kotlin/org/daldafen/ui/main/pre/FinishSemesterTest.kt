/*
 * Checks that a semester test already passed in all parts ends the semester instead of starting
 * again. The setup marks semester 1's words, grammar and sentences as passed with status
 * READY_TO_FINISH, and the test waits for that semester's card to appear in mainCards. It then
 * navigates straight to the pre-semester-test screen and waits for FinishLessonDialog. After
 * checking the title and tapping the main button, it checks the stored row is PASSED, the card is
 * FINISHED, the home destination is current and SemesterTestActivity was not started.
 */
package org.daldafen.ui.main.pre

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.draritro.english_words.R
import kotlinx.coroutines.runBlocking
import org.daldafen.data.model.types.LessonStatus
import org.daldafen.data.model.types.TreeCardStatus
import org.daldafen.idleUntil
import org.daldafen.mainOnPolishCourse
import org.daldafen.ui.dialog.FinishLessonDialog
import org.daldafen.ui.lesson.general.semesterTest.SemesterTestActivity
import org.daldafen.ui.main.lessons.LessonsFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J14, J37: a semester test with all its parts passed (READY_TO_FINISH) offers the finish dialog on
 * its screen, and the dialog's main button finishes the semester instead of starting the test again.
 */
@RunWith(RobolectricTestRunner::class)
class FinishSemesterTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun finishDialogPassesTheReadySemesterTest() {
        // The change goes through semesterTestsRepository inside the setup lambda, so the row
        // already holds the finished parts when the course is shown.
        val (a, viewModel) = mainOnPolishCourse { viewModel ->
            val semesters = viewModel.databaseHelper.semesterTestsRepository
            // What SemesterTestViewModel saves once the last part of the test is passed.
            semesters.update(semesters.getSemesterTestBySemesterNumber(1).apply {
                isWordsPass = true
                isGrammarPass = true
                isSentencesPass = true
                status = LessonStatus.READY_TO_FINISH
            })
        }
        val semesters = viewModel.databaseHelper.semesterTestsRepository
        // Navigation waits until the semester-1 card has been built into mainCards.
        idleUntil { viewModel.mainDataRepository.getSemesterTestCard(viewModel.mainCards, 1) != null }
        val nav = a.findNavController(R.id.nav_host_fragment_activity_main)
        // The first argument, 1, is the semester number whose row was changed above.
        nav.navigate(LessonsFragmentDirections.actionNavigationHomeToPreSemesterTestDest(1, false))

        // The dialog is looked up on each call, since it is added to the activity's fragment
        // manager only after the screen opens.
        fun dialog() = a.supportFragmentManager.fragments.filterIsInstance<FinishLessonDialog>().firstOrNull()
        idleUntil { dialog()?.view != null }
        val view = dialog()!!.requireView()
        assertEquals(app.getString(R.string.you_finished_semester), view.findViewById<TextView>(R.id.title).text)
        // The dialog's main button has the id go_to_pro.
        view.findViewById<View>(R.id.go_to_pro).performClick()

        idleUntil { viewModel.mainDataRepository.getSemesterTestCard(viewModel.mainCards, 1)?.cardStatus == TreeCardStatus.FINISHED }
        // The row is read straight from the repository, so both the stored status and the card
        // built from it are checked.
        assertEquals(LessonStatus.PASSED, runBlocking { semesters.getSemesterTestBySemesterNumber(1).status })
        assertEquals(TreeCardStatus.FINISHED, viewModel.mainDataRepository.getSemesterTestCard(viewModel.mainCards, 1)?.cardStatus)
        assertEquals(R.id.navigation_home, nav.currentDestination?.id)
        // The check passes when no activity started at all, since the className is then null.
        assertNotEquals(SemesterTestActivity::class.java.name, shadowOf(a).nextStartedActivity?.component?.className)
    }
}
