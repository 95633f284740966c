/*
 * Robolectric tests of the onboarding activity. They check which pages its view model lists for a
 * given device language and for whether the info pages were already shown. They also check that
 * picking a language on the language page stores it, sets the app locale and, after the activity
 * is recreated, leaves the pager on an info page. The activity's choices are read back through a
 * MainPreferences over the shared preferences named NAME.
 */
package org.daldafen.ui.onBoarding

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.draritro.english_words.R
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.firestore.Language
import org.daldafen.ui.onBoarding.OnBoardingScreen.CHOOSE_LANGUAGE
import org.daldafen.ui.onBoarding.OnBoardingScreen.CHOOSE_LANGUAGE_VARIANT
import org.daldafen.ui.onBoarding.OnBoardingScreen.CHOOSE_PROFICIENCY_LEVEL
import org.daldafen.ui.onBoarding.OnBoardingScreen.INFO_1
import org.daldafen.ui.onBoarding.OnBoardingScreen.INFO_2
import org.daldafen.ui.onBoarding.OnBoardingScreen.INFO_3
import org.daldafen.ui.onBoarding.OnBoardingScreen.LOADING
import org.daldafen.ui.onBoarding.OnBoardingScreen.LOGIN
import org.daldafen.ui.onBoarding.screens.ChooseLanguageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Wraps the preferences file the language test reads userLanguage back from after the click on
     * the Polish entry.
     */
    private val preferences = MainPreferences(app.getSharedPreferences("NAME", Context.MODE_PRIVATE))

    /**
     * The language click sets an app-wide locale through AppCompatDelegate, and clearing it after
     * each test keeps the next test from starting in that locale.
     */
    @After
    fun clearAppLocale() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    /**
     * Runs the activity up to visible, then drains the main looper so posted work such as the
     * pager's fragment setup has run before any assertion.
     */
    private fun start(): ActivityController<OnBoardingActivity> {
        val controller = Robolectric.buildActivity(OnBoardingActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /**
     * Reduces the view model's screen entries to their kinds, so a whole page sequence can be
     * compared as one list.
     */
    private fun screens(activity: OnBoardingActivity) = activity.viewModel.screens.map { it.screen }

    @Test
    fun unsupportedDeviceLanguageAsksForLanguageAndChoosingOneMovesOn() {
        val controller = start()
        var activity = controller.get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // With the default qualifiers the device language gets the language page, so the pager
        // opens on page 0, where ChooseLanguageFragment is resumed and its prompt is shown.
        assertEquals(0, pager.currentItem)
        assertTrue(activity.supportFragmentManager.fragments.any { it is ChooseLanguageFragment && it.isResumed })
        assertEquals(app.getString(R.string.choose_language_), activity.findViewById<TextView>(R.id.main_text_2).text.toString())

        // Tapping the Polish entry must store POLISH and set the app locale to the tag pl before
        // any recreation happens.
        activity.findViewById<View>(R.id.container_pl).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Language.POLISH, preferences.userLanguage)
        assertEquals("pl", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        // The host recreates the activity in the chosen language.
        RuntimeEnvironment.setQualifiers("pl")
        activity = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation on a Polish device, the pager sits at index 1, that entry is INFO_1,
        // and the next button is visible.
        assertEquals(1, activity.findViewById<ViewPager>(R.id.view_pager).currentItem)
        assertEquals(INFO_1, screens(activity)[1])
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.next).visibility)
    }

    @Test
    fun languagePageOnlyForUnsupportedDeviceLanguageAndInfoPagesUntilShown() {
        RuntimeEnvironment.setQualifiers("pl")
        // A Polish device with onboarding not yet shown skips the language page and starts with
        // the three info pages.
        assertEquals(listOf(INFO_1, INFO_2, INFO_3, LOGIN, CHOOSE_LANGUAGE_VARIANT, CHOOSE_PROFICIENCY_LEVEL, LOADING), screens(start().get()))

        RuntimeEnvironment.setQualifiers("en")
        // Marking onboarding as shown drops the info pages, while an English device still gets the
        // language page first.
        preferences.setOnBoardingShown()
        assertEquals(listOf(CHOOSE_LANGUAGE, LOGIN, CHOOSE_LANGUAGE_VARIANT, CHOOSE_PROFICIENCY_LEVEL, LOADING), screens(start().get()))
    }
}
