/*
 * Builds launch intents for a words lesson and, in init, decodes their extras into a lesson code,
 * a start type, a return flag and an optional notification type before starting WordsViewModel.
 * The repeat-all builder omits the lesson code and the return flag, so init sees a null code and
 * false. When the intent carries a notification type, init stores it in preferences and reports
 * the open to analytics before creating the view model.
 */
package org.daldafen.ui.lesson.general.words

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import org.daldafen.data.remote.notification.NotificationType
import org.daldafen.ui.lesson.general.LessonActivity
import org.daldafen.ui.lesson.general.StartLessonType

class WordsLessonActivity : LessonActivity() {

    companion object {
        private const val TAG = "WordsLessonActivity"
        private const val IS_RETURN_TO_MAIN_ACTIVITY = "IS_RETURN_TO_MAIN_ACTIVITY"
        private const val NOTIFICATION_TYPE = "notification_type"
        fun getNewInstance(
            context: Context,
            lessonCode: String,
            lessonType: StartLessonType,
            isReturnToMainActivity: Boolean
        ): Intent {
            return Intent(context, WordsLessonActivity::class.java).apply {
                putExtra("lesson_code", lessonCode)
                putExtra("start_lesson_type", lessonType.name)
                putExtra(IS_RETURN_TO_MAIN_ACTIVITY, isReturnToMainActivity)
            }
        }

        fun getNewInstanceRepeatAllLessons(
            context: Context,
            isFavorite: Boolean = false,
            notificationType: NotificationType? = null
        ): Intent {
            return Intent(context, WordsLessonActivity::class.java).apply {
                // isFavorite chooses REPEAT_ALL_FAVORITE_LESSONS over REPEAT_ALL_LESSONS, and the
                // default false gives the plain repeat-all type.
                putExtra(
                    "start_lesson_type", if (isFavorite)
                        StartLessonType.REPEAT_ALL_FAVORITE_LESSONS.name
                    else
                        StartLessonType.REPEAT_ALL_LESSONS.name
                )
                // A null notificationType stores a null string, which init reads back as no
                // notification.
                putExtra(NOTIFICATION_TYPE, notificationType?.name)
            }
        }
    }

    override fun init() {
        val lessonCode = intent.extras?.getString("lesson_code")
        // getBoolean already returns false for a missing key; the elvis covers an intent with no
        // extras at all.
        val isReturnToMainActivity = intent.extras?.getBoolean(IS_RETURN_TO_MAIN_ACTIVITY) ?: false
        val startLessonType = StartLessonType.valueOf(
            intent.extras?.getString("start_lesson_type") ?: StartLessonType.NORMAL.name
        )
        // valueOf throws IllegalArgumentException on an unknown name, as the start type parse
        // above does.
        val notificationName = intent.extras?.getString(NOTIFICATION_TYPE)?.let {
            NotificationType.valueOf(it)
        }

        FirebaseCrashlytics.getInstance()
            .setCustomKey(
                "WordsLessonActivity -> init()",
                "lessonCode: $lessonCode, startLessonType: $startLessonType, notificationType: $notificationName"
            )

        // Only launches that carry a notification type update the last-shown date and type, so
        // ordinary launches leave those preferences unchanged.
        if (notificationName != null) {
            preferences.lastNotificationShownDate = Date()
            preferences.lastNotificationShownType = notificationName
            analytic.notificationOpenApp()
        }

        viewModel = ViewModelProvider(this).get(WordsViewModel::class.java)
        (viewModel as WordsViewModel).init(this, lessonCode, startLessonType, isReturnToMainActivity)
    }
}
