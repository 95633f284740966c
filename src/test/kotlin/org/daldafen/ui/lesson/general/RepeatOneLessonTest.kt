/*
 * Sets the Polish course's first lesson as fully finished in words and in the lesson type under
 * test, and marks the second lesson as started. It then opens the sentences, listening or writing
 * screen on the first lesson and checks that every dealt card comes from that lesson alone.
 * firstLessonFinished writes the progress through the lessons repository before any screen is
 * built. dealt builds the activity, waits until the loading card shows and its begin button is
 * enabled, and then reads the card manager's data from the screen's view model. assertOnlyFrom
 * compares lesson codes, and also words when asked.
 */
package org.daldafen.ui.lesson.general

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.draritro.english_words.R
import org.daldafen.data.model.LessonData
import org.daldafen.data.model.room.Lesson
import org.daldafen.idleUntil
import org.daldafen.onPolishCourse
import org.daldafen.ui.lesson.general.cardFragments.InfoCardLoadingFragment
import org.daldafen.ui.lesson.general.listening.ListeningLessonActivity
import org.daldafen.ui.lesson.general.listening.ListeningLessonViewModel
import org.daldafen.ui.lesson.general.sentences.SentencesLessonActivity
import org.daldafen.ui.lesson.general.sentences.SentencesViewModel
import org.daldafen.ui.lesson.general.writing.WritingLessonActivity
import org.daldafen.ui.lesson.general.writing.WritingLessonViewModel
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J09, J10, J11: a sentences, listening or writing lesson with all four parts finished opens as a repeat of that
 * lesson and deals only its own words and sentences, while a second lesson is started too.
 */
@RunWith(RobolectricTestRunner::class)
class RepeatOneLessonTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()

    /** The first lesson of the Polish course with [finish] applied, the second started in words and sentences. */
    private fun firstLessonFinished(finish: Lesson.() -> Unit): Lesson = onPolishCourse { helper ->
        val lessons = helper.lessonsRepository
        // Destructuring takes the first two lessons from getAll, so a course with fewer than two
        // lessons throws here.
        val (first, second) = lessons.getAll()
        // One finished part of words and of sentences is enough for the second lesson to count as
        // started.
        lessons.update(second.apply { wordsPartsFinished = 1; sentencesPartsFinished = 1 })
        // All word parts are marked done before finish sets the counters for the lesson type, and
        // the updated lesson is returned to the test.
        first.apply { wordsPartsFinished = howManyWordPartsInLesson; finish() }.also { lessons.update(it) }
    }

    /** Opens the lesson by [intent] and returns its card manager's data once its loading card can begin. */
    private fun <A : Activity> dealt(activityClass: Class<A>, intent: Intent, data: (FragmentActivity) -> LessonData): LessonData {
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get() as FragmentActivity
        // The begin button is the first child of fab_container, and the wait below uses its
        // enabled state as the signal that the lesson is ready.
        val begin = activity.findViewById<ViewGroup>(R.id.fab_container).getChildAt(0)
        idleUntil {
            activity.supportFragmentManager.findFragmentById(R.id.fragment_placeholder) is InfoCardLoadingFragment &&
                begin.isEnabled
        }
        return data(activity)
    }

    private fun assertOnlyFrom(lesson: Lesson, data: LessonData, withWords: Boolean) {
        // All four sentence groups are pooled, and the assertion below needs exactly one lesson
        // code across them; an empty pool is caught first.
        val sentences = data.chooseSentences + data.missingWords + data.fromWords + data.fromKeyboards
        assertTrue(sentences.isNotEmpty())
        assertEquals(setOf(lesson.lessonCode), sentences.map { it.lessonCode }.toSet())
        // Words are compared as sets of infinitives, so order and repeats do not matter; the
        // sentences lesson skips this check.
        if (withWords) assertEquals(lesson.words.toSet(), data.words.map { it.infinitive }.toSet())
    }

    @Test
    fun finishedSentencesLessonRepeatsItsOwnSentences() {
        val lesson = firstLessonFinished { sentencesPartsFinished = 4 }
        val data = dealt(SentencesLessonActivity::class.java, SentencesLessonActivity.getNewInstance(app, lesson.lessonCode)) {
            ViewModelProvider(it)[SentencesViewModel::class.java].cardManager.data
        }
        assertOnlyFrom(lesson, data, withWords = false)
    }

    @Test
    fun finishedListeningAndWritingLessonsRepeatTheirOwnWordsAndSentences() {
        // Both lessons are Pro's; the user has bought it.
        IS_DALDAFEN_PRO = true
        // IS_DALDAFEN_PRO is a global, and resetting it in finally keeps it false afterwards even
        // when an assertion fails.
        try {
            val lesson = firstLessonFinished { listeningPartsFinished = 4; writingPartsFinished = 4 }
            val listening = dealt(ListeningLessonActivity::class.java, ListeningLessonActivity.getNewInstance(app, lesson.lessonCode)) {
                ViewModelProvider(it)[ListeningLessonViewModel::class.java].cardManager.data
            }
            assertOnlyFrom(lesson, listening, withWords = true)
            val writing = dealt(WritingLessonActivity::class.java, WritingLessonActivity.getNewInstance(app, lesson.lessonCode)) {
                ViewModelProvider(it)[WritingLessonViewModel::class.java].cardManager.data
            }
            assertOnlyFrom(lesson, writing, withWords = true)
        } finally {
            IS_DALDAFEN_PRO = false
        }
    }
}
