/*
 * Opens the difficult-words lesson screen. The companion builds the Intent that launches this
 * activity, and init() fetches the activity-scoped view model, stores it in the base class field
 * and hands this activity to it.
 */
package org.daldafen.ui.lesson.general.difficultWords

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.daldafen.ui.lesson.general.LessonActivity

class DifficultWordsLessonActivity : LessonActivity() {

    companion object {
        private const val TAG = "DifficultWordsLessonActivity"

        fun getNewInstance(context: Context): Intent {
            return Intent(context, DifficultWordsLessonActivity::class.java)
        }
    }

    override fun init() {
        // Records a custom key with an empty value so that crash reports show init was reached.
        FirebaseCrashlytics.getInstance().setCustomKey("$TAG -> init", "")
        viewModel = ViewModelProvider(this).get(DifficultWordsLessonViewModel::class.java)
        (viewModel as DifficultWordsLessonViewModel).initViewModel(this)
    }
}
