/*
 * Packs a semester number and lists of lesson and grammar codes into an Intent, then reads them
 * back when the activity initialises. Missing extras fall back to 0 and empty lists. The values
 * are recorded as a Crashlytics custom key and passed to a new SemesterTestViewModel.
 */
package org.daldafen.ui.lesson.general.semesterTest

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.daldafen.ui.lesson.general.LessonActivity

class SemesterTestActivity : LessonActivity() {

    companion object {
        private const val TAG = "SemesterTestActivity"
        private const val SEMESTER = "SEMESTER"
        private const val LESSONS = "LESSONS"
        private const val GRAMMARS = "GRAMMARS"

        fun getNewInstance(
            context: Context,
            semester: Int,
            lessonsCodes: List<String>,
            grammarsCodes: List<String>
        ): Intent {
            val intent = Intent(context, SemesterTestActivity::class.java)
            intent.putExtra(SEMESTER, semester)
            // putStringArrayListExtra accepts only ArrayList, so the incoming List is copied into
            // one.
            intent.putStringArrayListExtra(LESSONS, ArrayList(lessonsCodes))
            intent.putStringArrayListExtra(GRAMMARS, ArrayList(grammarsCodes))
            return intent
        }
    }

    override fun init() {
        val extras = intent.extras
        // getInt also yields 0 when the key is absent, so semester is 0 whether extras or the key
        // are missing.
        val semester = extras?.getInt(SEMESTER) ?: 0
        val lessonsCodes = extras?.getStringArrayList(LESSONS) ?: listOf()
        val grammarsCodes = extras?.getStringArrayList(GRAMMARS) ?: listOf()

        FirebaseCrashlytics.getInstance().setCustomKey(
            TAG + " -> init",
            "semesterNumber: $semester, lessonCode: $lessonsCodes, grammarsCodes: $grammarsCodes"
        )

        // The cast on the next line relies on this assignment having just stored a
        // SemesterTestViewModel in the inherited viewModel field.
        viewModel = ViewModelProvider(this)[SemesterTestViewModel::class.java]
        (viewModel as SemesterTestViewModel).init(this, semester, lessonsCodes, grammarsCodes)
    }
}
