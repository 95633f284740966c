/*
 * Marks the app as initialised with Polish, builds MainActivity to reach the DatabaseHelper from
 * its view model, creates the database and opens the first lesson's words lesson. begin waits for
 * the loading card and its enabled next button, clicks it and then waits for a different card. The
 * second test answers every card correctly until the result card shows, with at most 100 rounds,
 * and then reads the lesson back to check that one words part was saved. texts and views walk the
 * view tree recursively, parent before children.
 */
package org.daldafen.ui.lesson.general.words

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.draritro.english_words.R
import kotlinx.coroutines.runBlocking
import org.daldafen.data.local.db.DatabaseHelper
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.types.AnswerValidity
import org.daldafen.idleUntil
import org.daldafen.ui.common.result.ResultPointsCardFragment
import org.daldafen.ui.lesson.general.Answer
import org.daldafen.ui.lesson.general.StartLessonType
import org.daldafen.ui.lesson.general.cardFragments.InfoCardLoadingFragment
import org.daldafen.ui.lesson.general.cardFragments.WordDescriptionCardFragment
import org.daldafen.ui.lesson.general.cardFragments.WordsChooseCardFragment
import org.daldafen.ui.main.MainActivity
import org.daldafen.ui.main.MainActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J08: the first lesson's words lesson opens on its loading card, "Begin" shows the first card, and
 * the lesson played through is saved as its first finished part.
 */
@RunWith(RobolectricTestRunner::class)
class WordsLessonStartTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Gathers the text of every TextView in the tree in depth-first order; views that are neither
     * a TextView nor a ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> =
        listOfNotNull((v as? TextView)?.text?.toString()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Set only by startFirstLesson, so a test must call it before reading the saved lesson.
     */
    private lateinit var helper: DatabaseHelper

    /** A fresh course's first lesson, opened in its words lesson. */
    private fun startFirstLesson(): Pair<WordsLessonActivity, Lesson> {
        // Without appInitialized and a language, MainActivity sends the user to onboarding and
        // finishes, as MainShellTest's fresh-install test shows.
        MainPreferences(app.getSharedPreferences("NAME", Context.MODE_PRIVATE)).apply {
            appInitialized = true
            userLanguage = Language.POLISH
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        helper = ViewModelProvider(main)[MainActivityViewModel::class.java].databaseHelper
        val firstLesson = runBlocking {
            // The database is created before getAll, so the first lesson exists to be picked.
            helper.createDatabase()
            helper.lessonsRepository.getAll().first()
        }
        val intent = WordsLessonActivity.getNewInstance(app, firstLesson.lessonCode, StartLessonType.NORMAL, false)
        return Robolectric.buildActivity(WordsLessonActivity::class.java, intent).setup().get() to firstLesson
    }

    /**
     * Null until a fragment occupies fragment_placeholder.
     */
    private fun WordsLessonActivity.card(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_placeholder)

    /**
     * "Begin" is the activity's next button. showNextBtn makes it visible from a slide-in
     * animation's start, which Robolectric never draws, so it is clicked while still hidden.
     */
    private fun WordsLessonActivity.nextButton(): View = findViewById<ViewGroup>(R.id.fab_container).getChildAt(0)

    private fun WordsLessonActivity.begin() {
        // The test waits for the loading card first and then for the button, so that the click
        // lands on the loading card's begin.
        idleUntil { card() is InfoCardLoadingFragment }
        idleUntil { nextButton().isEnabled }
        nextButton().performClick()
        // Returns once any other card has replaced the loading card.
        idleUntil { card() !is InfoCardLoadingFragment }
    }

    @Test
    fun firstLessonShowsItsFirstCardAfterBegin() {
        val (activity, firstLesson) = startFirstLesson()
        idleUntil { activity.card() is InfoCardLoadingFragment }
        // The loading card of a words lesson is titled with the vocabulary string.
        assertEquals(app.getString(R.string.vocabulary), activity.card()!!.requireView().findViewById<TextView>(R.id.title).text)

        activity.begin()
        val first = activity.card()
        assertTrue("first card: ${first?.javaClass?.simpleName}", first is WordDescriptionCardFragment)
        // The card presents one of the lesson's words.
        val texts = texts(first!!.requireView())
        assertTrue("card texts $texts, lesson words ${firstLesson.words}", firstLesson.words.any { it in texts })
    }

    /**
     * Lists every view in the tree, the given view first, so the search below can match by id
     * anywhere inside the card.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun firstLessonPlayedToItsSavedResult() {
        val (activity, firstLesson) = startFirstLesson()
        val viewModel = ViewModelProvider(activity)[WordsViewModel::class.java]
        activity.begin()
        var cards = 0
        // Because cards++ is a post-increment, the loop body runs at most 100 times; if the result
        // card never comes, the wait and assertion below report it.
        while (activity.card() !is ResultPointsCardFragment && cards++ < 100) {
            val card = activity.card()!!
            val word = viewModel.currentDataModel.word
            // A choice card is answered as a user does: the option showing the word, then next.
            val option = (card as? WordsChooseCardFragment)?.let { views(it.requireView()) }?.firstOrNull { v ->
                v.id == R.id.container && v.findViewById<TextView>(R.id.answer).let {
                    // An option matches only if its answer text is shown and equals the current
                    // word's infinitive2 or translation; a null word matches nothing.
                    it.isShown && it.text.toString() in listOf(word?.infinitive2, word?.translation)
                }
            }
            when {
                // Description cards need no answer, so the next button alone moves on.
                card is WordDescriptionCardFragment -> activity.nextButton().performClick()
                option != null -> {
                    // The option is clicked, then next, then the pop-up's next, in the order a
                    // user goes through them.
                    option.performClick()
                    activity.nextButton().performClick()
                    viewModel.chooseNextCard(Answer.CORRECT) // the result pop-up's next
                }
                else -> {
                    // Any other card is marked correct directly on the view model, without going
                    // through its views.
                    viewModel.cardSuccess(null, AnswerValidity.CORRECT)
                    viewModel.chooseNextCard(Answer.CORRECT)
                }
            }
            // The wait compares by identity, so a new card of the same class still counts as a
            // change.
            idleUntil { activity.card() !== card }
        }
        idleUntil { activity.card() is ResultPointsCardFragment }
        assertTrue("last card: ${activity.card()?.javaClass?.simpleName}", activity.card() is ResultPointsCardFragment)
        val saved = runBlocking { helper.lessonsRepository.getLessonByLessonCode(firstLesson.lessonCode)!! }
        // Playing through one words lesson counts as its first finished part.
        assertEquals(1, saved.wordsPartsFinished)
    }
}
