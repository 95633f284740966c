/*
 * Opens the wrong-answers lesson: getNewInstance builds the launch Intent, and init replaces the
 * base lesson's view model with a WrongAnswersViewModel and hands it this activity.
 */
package org.daldafen.ui.lesson.general.wrongAnswers

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.daldafen.ui.lesson.general.LessonActivity

class WrongAnswersActivity : LessonActivity() {

    companion object {
        fun getNewInstance(context: Context): Intent {
            return Intent(context, WrongAnswersActivity::class.java)
        }

        private const val TAG = "WrongAnswersActivity"
    }

    override fun init() {

        FirebaseCrashlytics.getInstance().setCustomKey("WrongAnswersActivity -> init", "")

        // The view model is assigned first because the cast below reads the inherited viewModel
        // field.
        viewModel = ViewModelProvider(this).get(WrongAnswersViewModel::class.java)
        (viewModel as WrongAnswersViewModel).initThis(this)
    }
}
