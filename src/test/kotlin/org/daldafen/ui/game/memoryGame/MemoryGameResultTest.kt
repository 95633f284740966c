package org.daldafen.ui.game.memoryGame

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.draritro.english_words.R
import kotlinx.coroutines.runBlocking
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.firestore.Language
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.main.MainActivity
import org.daldafen.ui.main.MainActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J16: a memory game passed on a lesson card is saved in that lesson. */
@RunWith(RobolectricTestRunner::class)
class MemoryGameResultTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()

    /** Room runs on real threads and the welcome screen waits 1.5 s, so the main looper runs on until [done] or 10 s pass. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done() || System.currentTimeMillis() > end) return
            Thread.sleep(50)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun cards(game: MemoryGameFragment): List<MemoryCard> =
        MemoryGameFragment::class.java.getDeclaredField("memoryCardList").apply { isAccessible = true }.get(game) as List<MemoryCard>

    @Test
    fun passedLessonGameIsSavedInTheLesson() {
        MainPreferences(app.getSharedPreferences("NAME", Context.MODE_PRIVATE)).apply {
            appInitialized = true
            userLanguage = Language.POLISH
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val lessons = ViewModelProvider(main)[MainActivityViewModel::class.java].databaseHelper.let { helper ->
            runBlocking { helper.createDatabase() }
            helper.lessonsRepository
        }
        val lessonCode = runBlocking { lessons.getAll().first().lessonCode }

        val activity = Robolectric.buildActivity(
            MemoryGameActivity::class.java, MemoryGameActivity.getNewInstance(app, lessonCode, GameLevel.EASY, false)
        ).setup().get()
        idleUntil { activity.findViewById<View>(R.id.fab)?.isShown == true }
        activity.findViewById<View>(R.id.fab).performClick()
        var game: MemoryGameFragment? = null
        idleUntil {
            game = activity.supportFragmentManager.fragments.filterIsInstance<MemoryGameFragment>().firstOrNull()
            game?.let { cards(it).isNotEmpty() } == true
        }
        val pairs = cards(game!!).chunked(2)
        fun tap(card: MemoryCard) = activity.findViewById<View>(
            app.resources.getIdentifier("container_${card.id}", "id", app.packageName)
        ).performClick()
        // A pair counts only after the player has turned a card back once.
        tap(pairs[0][0])
        tap(pairs[0][0])
        for ((first, second) in pairs) {
            tap(first)
            tap(second)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }

        idleUntil { runBlocking { lessons.getLessonByLessonCode(lessonCode)!!.gameMemoryEasyFinished } == 1 }
        assertEquals(1, runBlocking { lessons.getLessonByLessonCode(lessonCode)!!.gameMemoryEasyFinished })
    }
}
