package org.daldafen.ui.main.pro

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.draritro.english_words.R
import java.util.Date
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.firestore.Language
import org.daldafen.idleUntil
import org.daldafen.ui.lesson.general.wrongAnswers.WrongAnswersActivity
import org.daldafen.ui.main.MainActivity
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.Event
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J13: "fix wrong answers" (Repetitions card, home dialog) opens the Pro screen for repeating wrong
 * answers; its button starts the wrong-answers lesson for a pro user only. A free user is offered
 * Pro, and the host reaches no store, so nothing starts.
 */
@RunWith(RobolectricTestRunner::class)
class RepeatWrongAnswersRouteTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun wrongAnswersStartTheLessonForProAndOnlyOfferProToFree() {
        MainPreferences(app.getSharedPreferences("NAME", Context.MODE_PRIVATE)).apply {
            appInitialized = true
            userLanguage = Language.POLISH
            // No main-screen pop-up of the app's own choosing (a Pro screen) comes in between.
            lastMainScreenDialogShownDate = Date()
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[MainActivityViewModel::class.java]
        val nav = activity.findNavController(R.id.nav_host_fragment_activity_main)
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.openWrongAnswers()
        idleUntil { nav.currentDestination?.id == R.id.navigation_repeat_wrong_answers }
        assertEquals(R.id.navigation_repeat_wrong_answers, nav.currentDestination?.id)
        // What the screen's button sends (it stays hidden without the store's products).
        viewModel.fabManager.fabOnClick.value = Event(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("free user", shadowOf(activity).nextStartedActivity)

        nav.popBackStack()
        IS_DALDAFEN_PRO = true
        try {
            viewModel.openWrongAnswers()
            idleUntil { nav.currentDestination?.id == R.id.navigation_repeat_wrong_answers }
            val fab = activity.findViewById<TextView>(R.id.fab)
            idleUntil { fab.text == app.getString(R.string.next_lesson_wrong_answers) }
            fab.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(WrongAnswersActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        } finally {
            IS_DALDAFEN_PRO = false
        }
    }
}
