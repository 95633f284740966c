package org.daldafen.ui.lesson.general.gameSpelling

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.draritro.english_words.R
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.types.AnswerValidity
import org.daldafen.idleUntil
import org.daldafen.onPolishCourse
import org.daldafen.ui.common.result.ResultPointsCardFragment
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.lesson.general.Answer
import org.daldafen.ui.lesson.general.cardFragments.InfoCardLoadingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J17: the spelling game plays its 12 rounds from a lesson of 7 words, dealing every word, to its result. */
@RunWith(RobolectricTestRunner::class)
class SpellingGameTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()

    /** Opens the game by [intent], begins it and answers each round right until the result (at most 20 rounds); returns the words dealt and the last card. */
    private fun play(intent: Intent): Pair<List<String>, Fragment?> {
        val activity = Robolectric.buildActivity(SpellingGameActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[SpellingGameViewModel::class.java]
        fun card(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragment_placeholder)
        // "Begin" is the activity's next button, clicked while its slide-in is undrawn.
        val begin = activity.findViewById<ViewGroup>(R.id.fab_container).getChildAt(0)
        idleUntil { card() is InfoCardLoadingFragment && begin.isEnabled }
        begin.performClick()
        idleUntil { card() !is InfoCardLoadingFragment }

        val played = mutableListOf<String>()
        while (card() !is ResultPointsCardFragment && played.size < 20) {
            val round = card()
            played += viewModel.currentDataModel.word!!.infinitive
            viewModel.cardSuccess(null, AnswerValidity.CORRECT)
            viewModel.chooseNextCard(Answer.CORRECT) // the result pop-up's next
            idleUntil { card() !== round }
        }
        return played to card()
    }

    @Test
    fun twelveRoundsFromASevenWordLesson() {
        val lesson = onPolishCourse { it.lessonsRepository.getAll().first { lesson -> lesson.words.size == 7 } }

        val (played, last) = play(SpellingGameActivity.getNewInstance(app, lesson.lessonCode, GameLevel.EASY, false))
        assertEquals(12, played.size)
        assertEquals(lesson.words.toSet(), played.toSet())
        assertTrue(last is ResultPointsCardFragment)
    }

    @Test
    fun repeatAllDealsTheFinishedPartOfAStartedLesson() {
        // A 14-word lesson (two parts) with its first part finished; no other lesson is started.
        val firstPart = onPolishCourse { helper ->
            val lessons = helper.lessonsRepository
            val l2 = lessons.getLessonByLessonCode("l_2")!!
            val firstPart = l2.words
            lessons.update(l2.apply {
                infinitiveWords = (firstPart + lessons.getLessonByLessonCode("l_3")!!.words)
                    .joinToString(Lesson.WORDS_SEPARATOR)
                wordsPartsFinished = 1
            })
            firstPart
        }

        val (played, _) = play(SpellingGameActivity.getNewInstanceRepeatAllWords(app, GameLevel.EASY, false))
        // The review deals the finished part's words, not the first lesson's fallback.
        assertEquals(firstPart.toSet(), played.toSet())
    }
}
