/*
 * Builds launch intents for a writing lesson and, in init, decodes the lesson code and start type
 * from their extras and passes both to WritingLessonViewModel. A lesson-code intent falls back to
 * the NORMAL start type, while the repeat-all intent leaves the code null.
 */
package org.daldafen.ui.lesson.general.writing

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.daldafen.ui.lesson.general.LessonActivity
import org.daldafen.ui.lesson.general.StartLessonType

class WritingLessonActivity : LessonActivity() {

    companion object {
        private const val TAG = "WritingLessonActivity"
        fun getNewInstance(context: Context, lessonCode: String): Intent {
            return Intent(context, WritingLessonActivity::class.java).apply {
                putExtra("lesson_code", lessonCode)
            }
        }

        fun getNewInstanceRepeatAllLessons(context: Context): Intent {
            return Intent(context, WritingLessonActivity::class.java).apply {
                putExtra("start_lesson_type", StartLessonType.REPEAT_ALL_LESSONS.name)
            }
        }
    }

    override fun init() {
        val lessonCode = intent.extras?.getString("lesson_code")
        // An absent start type becomes NORMAL, and a name outside StartLessonType makes valueOf
        // throw IllegalArgumentException.
        val startLessonType = StartLessonType.valueOf(
            intent.extras?.getString("start_lesson_type") ?: StartLessonType.NORMAL.name
        )

        // The custom key stores the launch arguments in Crashlytics, so a later crash report shows
        // which lesson was being opened.
        FirebaseCrashlytics.getInstance()
            .setCustomKey(
                "WritingLessonActivity -> init",
                "lessonCode: $lessonCode, startLessonType: $startLessonType"
            )

        viewModel = ViewModelProvider(this).get(WritingLessonViewModel::class.java)
        (viewModel as WritingLessonViewModel).init(this, lessonCode, startLessonType)
    }
}
