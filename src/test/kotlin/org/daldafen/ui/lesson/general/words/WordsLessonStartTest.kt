package org.daldafen.ui.lesson.general.words

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.draritro.english_words.R
import kotlinx.coroutines.runBlocking
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.firestore.Language
import org.daldafen.ui.lesson.general.StartLessonType
import org.daldafen.ui.lesson.general.cardFragments.InfoCardLoadingFragment
import org.daldafen.ui.lesson.general.cardFragments.WordDescriptionCardFragment
import org.daldafen.ui.main.MainActivity
import org.daldafen.ui.main.MainActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J08: the first lesson's words lesson opens on its loading card and "Begin" shows the first card. */
@RunWith(RobolectricTestRunner::class)
class WordsLessonStartTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()

    /** Room and the lesson loading run on real threads, so the main looper is idled until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > end) return
            Thread.sleep(50)
        }
    }

    private fun texts(v: View): List<String> =
        listOfNotNull((v as? TextView)?.text?.toString()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun firstLessonShowsItsFirstCardAfterBegin() {
        MainPreferences(app.getSharedPreferences("NAME", Context.MODE_PRIVATE)).apply {
            appInitialized = true
            userLanguage = Language.POLISH
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val helper = ViewModelProvider(main)[MainActivityViewModel::class.java].databaseHelper
        val firstLesson = runBlocking {
            helper.createDatabase()
            helper.lessonsRepository.getAll().first()
        }

        val intent = WordsLessonActivity.getNewInstance(app, firstLesson.lessonCode, StartLessonType.NORMAL, false)
        val activity = Robolectric.buildActivity(WordsLessonActivity::class.java, intent).setup().get()
        fun card(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragment_placeholder)
        idleUntil { card() is InfoCardLoadingFragment }
        assertEquals(app.getString(R.string.vocabulary), card()!!.requireView().findViewById<TextView>(R.id.title).text)

        // "Begin" is the activity's next button. showNextBtn makes it visible from a slide-in
        // animation's start, which Robolectric never draws, so it is clicked while still hidden.
        val begin = activity.findViewById<ViewGroup>(R.id.fab_container).getChildAt(0)
        idleUntil { begin.isEnabled }
        begin.performClick()
        idleUntil { card() !is InfoCardLoadingFragment }
        val first = card()
        assertTrue("first card: ${first?.javaClass?.simpleName}", first is WordDescriptionCardFragment)
        // The card presents one of the lesson's words.
        val texts = texts(first!!.requireView())
        assertTrue("card texts $texts, lesson words ${firstLesson.words}", firstLesson.words.any { it in texts })
    }
}
