package org.daldafen.ui.main.lessons

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.draritro.english_words.R
import kotlinx.coroutines.runBlocking
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.firestore.Language
import org.daldafen.idleUntil
import org.daldafen.ui.dialog.WelcomeStartLessonDialog
import org.daldafen.ui.main.MainActivity
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.ONE_DAY
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** J40: the main screen's pop-up on the day's first open, chosen by MainScreenDialogManager. */
@RunWith(RobolectricTestRunner::class)
class MainScreenDialogTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val shared = app.getSharedPreferences("NAME", Context.MODE_PRIVATE)
    private val preferences = MainPreferences(shared)
    /** MainPreferences' key for the day the app was last opened. */
    private val lastOpened = "LAST_DATE_OPEN_APP"

    @Test
    fun allWordsReviewedYesterdayAreNotOfferedAgainOnTheNextDaysFirstOpen() {
        preferences.userLanguage = Language.POLISH
        // Before onboarding ends the main screen only passes on to it, so it chooses no pop-up while the
        // course is made here.
        val helper = ViewModelProvider(Robolectric.buildActivity(MainActivity::class.java).setup().get())[
            MainActivityViewModel::class.java].databaseHelper
        runBlocking {
            helper.createDatabase()
            val (first, second) = helper.lessonsRepository.getAll()
            listOf(first, second).forEach { helper.lessonsRepository.update(it.apply { wordsPartsFinished = 1 }) }
        }
        // The next day's first open, three days after the install, with all words reviewed yesterday.
        shared.edit().remove(lastOpened).commit()
        preferences.apply {
            appInitialized = true
            appLastInstallationDate = Date(Date().time - 3 * ONE_DAY)
            lastDateWhenRepeatedAllWords = Date(Date().time - ONE_DAY)
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var dialog: WelcomeStartLessonDialog? = null
        idleUntil {
            dialog = main.supportFragmentManager.fragments.filterIsInstance<WelcomeStartLessonDialog>().firstOrNull()
            dialog?.view != null
        }
        assertEquals(app.getString(R.string.start_next_lesson), dialog!!.requireView().findViewById<TextView>(R.id.go_to_pro).text.toString())
    }
}
