/*
 * Starts a listening lesson from the lesson code and start type carried in the launching intent,
 * recording both as a Crashlytics custom key before handing them to a ListeningLessonViewModel.
 */
package org.daldafen.ui.lesson.general.listening

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.daldafen.ui.lesson.general.LessonActivity
import org.daldafen.ui.lesson.general.StartLessonType

class ListeningLessonActivity : LessonActivity() {

    override fun init() {
        // Null when the intent came from getNewInstanceRepeatAllLessons, which sets no lesson
        // code.
        val lessonCode = intent.extras?.getString("lesson_code")
        // A missing extra falls back to NORMAL, as with getNewInstance; a name that matches no
        // constant makes valueOf throw IllegalArgumentException.
        val startLessonType =
            StartLessonType.valueOf(intent.extras?.getString("start_lesson_type") ?: "NORMAL")
        FirebaseCrashlytics.getInstance()
            .setCustomKey(
                "${TAG} -> init",
                "lessonCode: $lessonCode, startLessonType: $startLessonType"
            )
        viewModel = ViewModelProvider(this)[ListeningLessonViewModel::class.java]
        (viewModel as ListeningLessonViewModel).init(this, lessonCode, startLessonType)
    }

    companion object {
        private const val TAG = "ListeningLessonActivity"
        /**
         * Sets only the lesson code, so init reads the start type as NORMAL.
         */
        fun getNewInstance(context: Context, lessonCode: String): Intent {
            return Intent(context, ListeningLessonActivity::class.java).apply {
                putExtra("lesson_code", lessonCode)
            }
        }

        fun getNewInstanceRepeatAllLessons(context: Context): Intent {
            return Intent(context, ListeningLessonActivity::class.java).apply {
                putExtra("start_lesson_type", "REPEAT_ALL_LESSONS")
            }
        }
    }

}
