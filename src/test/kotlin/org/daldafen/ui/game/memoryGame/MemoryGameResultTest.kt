package org.daldafen.ui.game.memoryGame

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.draritro.english_words.R
import kotlinx.coroutines.runBlocking
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.mainOnPolishCourse
import org.daldafen.ui.game.GameLevel
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J16: a memory game passed on a lesson card is saved in that lesson; the hard level's lives. */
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

    private lateinit var lessons: LessonsRepository
    private lateinit var lessonCode: String
    private lateinit var activity: MemoryGameActivity

    /**
     * Opens the game on the first lesson at [level] and begins it; returns its cards in pairs. The screens' billing
     * sets the free status (no store answers), so a [pro] user is set after they open.
     */
    private fun begin(level: GameLevel, pro: Boolean = false): List<List<MemoryCard>> {
        lessons = mainOnPolishCourse().second.databaseHelper.lessonsRepository
        // The recreated main screen may still be refilling the course tables.
        idleUntil { runBlocking { lessons.getAll() }.isNotEmpty() }
        lessonCode = runBlocking { lessons.getAll().first().lessonCode }

        activity = Robolectric.buildActivity(
            MemoryGameActivity::class.java, MemoryGameActivity.getNewInstance(app, lessonCode, level, false)
        ).setup().get()
        idleUntil { activity.findViewById<View>(R.id.fab)?.isShown == true }
        IS_DALDAFEN_PRO = pro
        activity.findViewById<View>(R.id.fab).performClick()
        var game: MemoryGameFragment? = null
        idleUntil {
            game = activity.supportFragmentManager.fragments.filterIsInstance<MemoryGameFragment>().firstOrNull()
            game?.let { cards(it).isNotEmpty() } == true
        }
        // A pair counts only after the player has turned a card back once.
        val pairs = cards(game!!).chunked(2)
        tap(pairs[0][0])
        tap(pairs[0][0])
        return pairs
    }

    private fun tap(card: MemoryCard) = activity.findViewById<View>(
        app.resources.getIdentifier("container_${card.id}", "id", app.packageName)
    ).performClick()

    @Test
    fun passedLessonGameIsSavedInTheLesson() {
        val pairs = begin(GameLevel.EASY)
        for ((first, second) in pairs) {
            tap(first)
            tap(second)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }

        idleUntil { runBlocking { lessons.getLessonByLessonCode(lessonCode)!!.gameMemoryEasyFinished } == 1 }
        assertEquals(1, runBlocking { lessons.getLessonByLessonCode(lessonCode)!!.gameMemoryEasyFinished })
    }

    /** The Pro-only hard level plays with four lives in the top bar; a wrong pair breaks the last one. */
    @Test
    fun hardLevelLosesALifeOnAWrongPair() {
        try {
            val pairs = begin(GameLevel.HARD, pro = true)
            val lives = listOf(R.id.life_1, R.id.life_2, R.id.life_3, R.id.life_4).map { activity.findViewById<ImageView>(it) }
            assertTrue(lives.all { it.isShown })
            assertFalse(activity.findViewById<View>(R.id.heartIcon).isShown)
            tap(pairs[0][0])
            tap(pairs[1][0])
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals(listOf(false, false, false, true), lives.map { it.isSelected })
            assertEquals(R.drawable.ic_heart_broken, shadowOf(lives[3].drawable.current).createdFromResId)
        } finally {
            IS_DALDAFEN_PRO = false
        }
    }

    /** Without Pro the hard level has three lives, so the top bar shows three hearts, not four. */
    @Test
    fun hardLevelWithoutProShowsThreeHearts() {
        begin(GameLevel.HARD)
        val lives = listOf(R.id.life_1, R.id.life_2, R.id.life_3, R.id.life_4).map { activity.findViewById<View>(it) }
        assertEquals(listOf(true, true, true, false), lives.map { it.isShown })
        assertEquals(View.GONE, lives[3].visibility)
    }
}
