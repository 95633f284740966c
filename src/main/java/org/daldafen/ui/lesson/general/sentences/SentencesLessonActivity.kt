/*
 * Builds launch intents for a sentences lesson and, in init, reads their extras back into a lesson
 * code and a start type before passing both to SentencesViewModel. getNewInstance sets only the
 * lesson code, so the start type falls back to NORMAL. getNewInstanceRepeatAllLessons sets only
 * the start type, so the code arrives as null.
 */
package org.daldafen.ui.lesson.general.sentences

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.daldafen.ui.lesson.general.LessonActivity
import org.daldafen.ui.lesson.general.StartLessonType

class SentencesLessonActivity : LessonActivity() {

    companion object {
        private const val TAG = "SentencesLessonActivity"
        fun getNewInstance(aContext: Context, lessonCode: String): Intent {
            return Intent(aContext, SentencesLessonActivity::class.java).apply {
                putExtra("lesson_code", lessonCode)
            }
        }

        fun getNewInstanceRepeatAllLessons(context: Context): Intent {
            return Intent(context, SentencesLessonActivity::class.java).apply {
                putExtra("start_lesson_type", StartLessonType.REPEAT_ALL_LESSONS.name)
            }
        }
    }

    override fun init() {
        val lessonCode = intent.extras?.getString("lesson_code")
        // A missing extra maps to NORMAL, but a name that StartLessonType lacks makes valueOf
        // throw IllegalArgumentException.
        val startLessonType = StartLessonType.valueOf(
            intent.extras?.getString("start_lesson_type") ?: StartLessonType.NORMAL.name
        )

        FirebaseCrashlytics.getInstance()
            .setCustomKey(
                "SentencesLessonActivity -> init",
                "lessonCode: $lessonCode, startLessonType: $startLessonType"
            )

        // The cast works only because the inherited viewModel was just assigned the
        // SentencesViewModel obtained here.
        viewModel = ViewModelProvider(this).get(SentencesViewModel::class.java)
        (viewModel as SentencesViewModel).init(this, lessonCode, startLessonType)
    }
}
