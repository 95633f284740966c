package org.daldafen.data.remote.notification

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.draritro.english_words.R
import org.daldafen.data.remote.notification.NotificationChannel.*
import org.daldafen.data.remote.notification.NotificationLayout.*
import org.daldafen.data.remote.notification.OpenAppAction.*

enum class NotificationType(
    val channel: NotificationChannel,
    val layout: NotificationLayout,
    val action: OpenAppAction,
    @StringRes val titleRes: Int,
    @StringRes val textRes: Int,
    @DrawableRes val iconRes: Int
) {
    //Placeholders do not show
    PLACEHOLDER_MORNING    (DO_NOT_DISPLAY, UI_DEFAULT, NOTHING, 0, 0, 0),
    PLACEHOLDER_AFTERNOON  (DO_NOT_DISPLAY, UI_DEFAULT, NOTHING, 0, 0, 0),
    PLACEHOLDER_EVENING    (DO_NOT_DISPLAY, UI_DEFAULT, NOTHING, 0, 0, 0),


    //PRO NOTIFICATIONS:
    SHOW_PRO_1(GENERAL, UI_DEFAULT, SHOW_PRO, R.string.notification_pro_title, R.string.notification_pro_text, R.drawable.ic_launcher),

    //WORDS FOR TODAY NOTIFICATION
    WORDS_FOR_TODAY_B(STUDY_REMINDER, UI_WORDS_FOR_TODAY, REPEAT_WORDS, R.string.notification_app_name, R.string.notification_description, R.drawable.ic_launcher),

    //STUDY REMINDER NOTIFICATIONS:
    REMINDER_1(STUDY_REMINDER, UI_DEFAULT, START_NEXT_LESSON, R.string.notification_lesson_reminder_title_1, R.string.notification_lesson_reminder_text_1, R.drawable.ic_launcher),
    REMINDER_3 (STUDY_REMINDER, UI_DEFAULT, NOTHING, R.string.notification_lesson_reminder_title_3, R.string.notification_lesson_reminder_text_3, R.drawable.ic_launcher),
    REMINDER_5 (STUDY_REMINDER, UI_DEFAULT, NOTHING, R.string.notification_lesson_reminder_title_5, R.string.notification_lesson_reminder_text_5, R.drawable.ic_launcher),
    REMINDER_6 (STUDY_REMINDER, UI_DEFAULT, NOTHING, R.string.notification_do_you_have_5_min, R.string.notification_do_not_forget_your_goal, R.drawable.ic_launcher),
    REMINDER_7 (STUDY_REMINDER, UI_DEFAULT, REPEAT_WORDS, R.string.notification_daldafen_here, R.string.notification_repeat_words, R.drawable.ic_launcher),
    REMINDER_8 (STUDY_REMINDER, UI_DEFAULT, REPEAT_GRAMMAR, R.string.notification_repeat_grammar_title, R.string.notification_repeat_grammar_text, R.drawable.ic_launcher),
    //STREAK PROTECTIONS NOTIFICATIONS:
    STREAK_1 (STREAK_PROTECTION, UI_PROTECT_STREAK, REPEAT_WORDS, R.string.notification_protect_streak_title_1, R.string.notification_protect_streak_text_1, R.drawable.ic_launcher),
    STREAK_2 (STREAK_PROTECTION, UI_PROTECT_STREAK, REPEAT_GRAMMAR, R.string.notification_protect_streak_title_2, R.string.notification_protect_streak_text_2, R.drawable.ic_launcher),

    //DAYS WITHOUT LESSON NOTIFICATIONS:
    DAYS_WITHOUT_LESSON_1 (DAYS_WITHOUT_LESSON, UI_DAYS_WITHOUT_LESSON, REPEAT_WORDS, R.string.notification_no_lesson_title_1, R.string.notification_no_lesson_text_1, R.drawable.ic_launcher),
    DAYS_WITHOUT_LESSON_2 (DAYS_WITHOUT_LESSON, UI_DAYS_WITHOUT_LESSON,REPEAT_WORDS, R.string.notification_no_lesson_title_2, R.string.notification_no_lesson_text_2, R.drawable.ic_launcher),
    DAYS_WITHOUT_LESSON_3 (DAYS_WITHOUT_LESSON, UI_DAYS_WITHOUT_LESSON, REPEAT_WORDS, R.string.notification_no_lesson_title_3, R.string.notification_no_lesson_text_3, R.drawable.ic_launcher),
    DAYS_WITHOUT_LESSON_4 (DAYS_WITHOUT_LESSON, UI_DAYS_WITHOUT_LESSON, REPEAT_WORDS, R.string.notification_no_lesson_title_4, R.string.notification_no_lesson_text_4, R.drawable.ic_launcher),
}
