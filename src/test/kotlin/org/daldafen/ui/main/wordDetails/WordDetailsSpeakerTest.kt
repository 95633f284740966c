/*
 * Checks that a touch on the details speaker reads the word aloud. It marks the TextToSpeech
 * engine as ready, opens the knowledge base and notes the text of the first word row before
 * opening that row. On the word details screen, it dispatches a down and up touch at the speaker's
 * centre, then expects the shadow's last spoken text to equal the noted word.
 */
package org.daldafen.ui.main.wordDetails

import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.draritro.english_words.R
import org.daldafen.idleUntil
import org.daldafen.mainOnPolishCourse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** J47: a touch on the speaker in a dictionary word's details reads the word aloud. */
@RunWith(RobolectricTestRunner::class)
class WordDetailsSpeakerTest {

    @Test
    fun speakerReadsTheWord() {
        val (a, _) = mainOnPolishCourse()
        // The host's speech engine is ready.
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // Robolectric does not start the engine, so its init listener is called here with SUCCESS.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)

        a.findViewById<View>(R.id.navigation_knowledge_base).performClick()
        // findViewById returns the first main_layout in the hierarchy, so the first word row of
        // the list is opened.
        idleUntil { a.findViewById<View>(R.id.main_layout) != null }
        val row = a.findViewById<View>(R.id.main_layout)
        // The word is noted before the click, for comparison with what is spoken.
        val word = row.findViewById<TextView>(R.id.infinitive).text.toString()
        row.performClick()
        val nav = a.findNavController(R.id.nav_host_fragment_activity_main)
        idleUntil { nav.currentDestination?.id == R.id.word_details_dest }

        // A touch (down and up) at the speaker's centre.
        val speaker = a.findViewById<View>(R.id.speaker)
        // Window coordinates are used because the events go in through the window's decor view.
        val xy = IntArray(2).also { speaker.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Sending the events through the decor view lets ordinary hit-testing deliver them to
            // the speaker, as a real finger would.
            a.window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, action, xy[0] + speaker.width / 2f, xy[1] + speaker.height / 2f, 0)
            )
        }
        // Speech may start after the touch has been handled, so the test waits for the spoken text
        // to change.
        idleUntil { shadowOf(tts).lastSpokenText == word }
        assertEquals(word, shadowOf(tts).lastSpokenText)
    }
}
