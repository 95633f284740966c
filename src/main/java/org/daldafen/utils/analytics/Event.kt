/*
 * Supplies the string names under which app events are logged: fixed names as compile-time
 * constants, and names built at call time from lesson, card, notification, game and grammar
 * values. Each builder function joins a fixed prefix, the value's string form and a suffix, so
 * every enum constant yields its own event name. getLessonCardEvent also shortens card types
 * through a private exhaustive mapping. Nothing is stored or shared between calls, so the
 * functions can be called in any order.
 */
package org.daldafen.utils.analytics

import org.daldafen.data.remote.notification.NotificationType
import org.daldafen.ui.game.Game
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonType

/**
 * A stateless singleton whose const vals are inlined at compile time into every caller. Editing a
 * value therefore renames the logged event everywhere after a rebuild, and events already logged
 * under the old string stay separate from the new ones.
 */
object Event {
    const val IS_LOGGED_IN = "is_logged_in"
    const val USER_EMAIL = "user_email"
    const val USER_LANGUAGE = "user_language"
    const val DEVICE_LANGUAGE = "device_language"
    const val IS_PRO_VERSION = "is_pro_version"
    const val FACEBOOK = "facebook"
    const val GOOGLE = "google"
    /**
     * Login-flow names: a start, one sign-in name per provider, a success, and several fail
     * variants split by provider and into two numbered firebase cases.
     */
    const val PROFILE_LOGIN_START = "profile_login_start"
    const val SIGN_IN_FACEBOOK = "sign_in_facebook"
    const val SIGN_IN_GOOGLE = "sign_in_google"
    const val PROFILE_LOGIN_SUCCESS = "profile_login_success"
    const val PROFILE_LOGIN_FAIL = "profile_login_fail"
    const val PROFILE_LOGIN_FAIL_FACEBOOK = "profile_login_fail_facebook"
    const val PROFILE_LOGIN_FAIL_GOOGLE = "profile_login_fail_google"
    const val PROFILE_LOGIN_FAIL_FIREBASE_1 = "profile_login_fail_firebase_1"
    const val PROFILE_LOGIN_FAIL_FIREBASE_2 = "profile_login_fail_firebase_2"

    const val LOGOUT = "logout"
    const val DELETE_ACCOUNT = "delete_account"
    const val RESET_PROGRESS = "reset_progress"
    const val PRO_LAUNCH_BILLING_FLOW = "pro_launch_billing_flow"
    const val PRO_ACKNOWLEDGE_PURCHASES = "pro_acknowledge_purchases"
    const val CANCEL_SUBSCRIPTION = "cancel_subscription"

    const val SPEAK = "speak"

    private const val WRONG_ANSWER = "wrong_answer"
    /**
     * Joins the prefix and the lesson type with one underscore, taking the type's toString()
     * through string concatenation. The start and end builders below read .name instead, which
     * gives the same text only while LessonType does not override toString().
     */
    fun getLessonWrongAnswerEvent(lessonType: LessonType): String {
        return WRONG_ANSWER + "_" + lessonType
    }

    /**
     * Builds "l_", the lesson type, a double underscore, the short card name, another double
     * underscore, then "O" when open and "C" otherwise. The if expression is the last operand of
     * the chain, so it picks only the final letter. For card WORDS_PAIR with isOpen true, the
     * result ends in "__W_PAIR__O".
     */
    fun getLessonCardEvent(
        lessonType: LessonType,
        cardType: LessonCardType,
        isOpen: Boolean
    ): String {
        return "l_" + lessonType + "__" + getShortLessonCardTypeName(cardType) + "__" + if (isOpen) "O" else "C"
    }

    /**
     * Exhaustive when with no else branch, so adding a LessonCardType constant stops compilation
     * until it gets a name here. Word cards take a "W_" prefix and sentence cards "S_", and sound
     * variants drop the trailing "_EN"; for example, WORDS_FROM_LETTERS_SOUND_EN maps to
     * W_FROM_LETTERS_SOUND.
     */
    private fun getShortLessonCardTypeName(lessonCardType: LessonCardType): String {
        return when (lessonCardType) {
            LessonCardType.LOADING -> "LOADING"
            LessonCardType.HALF_LESSON -> "HALF_LESSON"
            LessonCardType.KEYBOARD_CARD -> "KEYBOARD_CARD"
            LessonCardType.FIX_MISTAKES -> "FIX_MISTAKES"
            LessonCardType.WRONG_ANSWERS_STREAK -> "WRONG_ANSWERS_STREAK"

            // Keep every short name distinct, or two card types would be logged under one event
            // name.
            LessonCardType.WORD_DESCRIPTION -> "W_DESCRIPTION"
            LessonCardType.WORDS_PAIR -> "W_PAIR"
            LessonCardType.WORDS_PAIR_SOUND -> "W_PAIR_SOUND"
            LessonCardType.WORDS_FROM_LETTERS_PL -> "W_FROM_LETTERS_PL"
            LessonCardType.WORDS_FROM_LETTERS_SOUND_EN -> "W_FROM_LETTERS_SOUND"
            LessonCardType.WORDS_FROM_KEYBOARD_PL -> "W_FROM_KEYBOARD_PL"
            LessonCardType.WORDS_FROM_KEYBOARD_SOUND_EN -> "W_FROM_KEYBOARD_SOUND"
            LessonCardType.WORDS_READING_4_PL -> "W_READING_4_PL"
            LessonCardType.WORDS_READING_4_EN -> "W_READING_4_EN"
            LessonCardType.WORDS_READING_4_SOUND_EN -> "W_READING_4_SOUND"
            LessonCardType.WORDS_SOUND_4_PL -> "W_SOUND_4_PL"
            LessonCardType.WORDS_READING_6_PL -> "W_READING_6_PL"
            LessonCardType.WORDS_READING_6_EN -> "W_READING_6_EN"
            LessonCardType.WORDS_READING_6_SOUND_EN -> "W_READING_6_SOUND"
            LessonCardType.WORDS_SOUND_6_PL -> "W_SOUND_6_PL"
            LessonCardType.GRAMMAR -> "GRAMMAR"
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_PL -> "S_CHOOSE_S_PL"
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_EN -> "S_CHOOSE_S_EN"
            LessonCardType.SENTENCES_CHOOSE_SENTENCE_SOUND_EN -> "S_CHOOSE_S_SOUND"
            LessonCardType.SENTENCES_FROM_WORDS_PL -> "S_FROM_WORDS_PL"
            LessonCardType.SENTENCES_FROM_WORDS_EN -> "S_FROM_WORDS_EN"
            LessonCardType.SENTENCES_FROM_WORDS_SOUND_EN -> "S_FROM_WORDS_SOUND"
            LessonCardType.SENTENCES_FROM_KEYBOARD_PL -> "S_FROM_KEYBOARD_PL"
            LessonCardType.SENTENCES_FROM_KEYBOARD_SOUND_EN -> "S_FROM_KEYBOARD_SOUND"
            LessonCardType.SENTENCES_MISSING_WORD -> "S_MISSING_WORD"
        }
    }

    const val END_LESSON_GAME_OR_TEST = "end_lesson_game_or_test"
    const val FINISH_GAME_OR_LESSON = "finish_game_or_lesson"


    /**
     * Reads the enum's name explicitly, giving "l_part_" plus the name plus "_start".
     * getLessonEndEvent differs only in the "_end" suffix, so a start and end pair share
     * everything but that suffix.
     */
    fun getLessonStartEvent(lessonType: LessonType): String {
        return "l_part_" + lessonType.name + "_start"
    }
    fun getLessonEndEvent(lessonType: LessonType): String {
        return "l_part_" + lessonType.name + "_end"
    }


    /**
     * Unlike most values here, these strings are upper-case; a lower-case spelling would be a
     * different string and so a different event.
     */
    const val WRONG_ANSWERS_START = "WRONG_ANSWERS_START"
    const val WRONG_ANSWERS_END = "WRONG_ANSWERS_END"

    private const val LESSON_CLOSE_NOT_FINISHED = "lesson_close_not_finished"
    /**
     * Same shape as getLessonWrongAnswerEvent but built with a string template:
     * "lesson_close_not_finished_" followed by the lesson type's toString().
     */
    fun getLessonNotFinishedEvent(lessonType: LessonType): String {
        return "${LESSON_CLOSE_NOT_FINISHED}_$lessonType"
    }
    const val GAME_SPEED_CLOSE_NOT_FINISHED = "game_speed_close_not_finished"
    const val GRAMMAR_CLOSE_NOT_FINISHED_TEST = "grammar_close_not_finished_test"

    const val SHOW_DELETE_WORD_DIALOG = "show_delete_word_dialog"
    const val SHOW_EDIT_WORD_DIALOG = "show_edit_word_dialog"
    const val SHOW_DELETE_LESSON_DIALOG = "show_delete_lesson_dialog"
    const val SHOW_SET_LESSON_NAME_DIALOG = "show_set_lesson_name_dialog"
    const val SHOW_ADD_WORD_DIALOG = "show_add_word_dialog"



    const val LESSON_WORDS_REPEAT_ONE_START = "lesson_words_repeat_one_start"
    const val LESSON_WORDS_REPEAT_ONE_END = "lesson_words_repeat_one_end"
    const val LESSON_WORDS_REPEAT_ALL_START = "lesson_words_repeat_all_start"
    const val LESSON_WORDS_REPEAT_ALL_END = "lesson_words_repeat_all_end"

    const val FINISH_WORDS_LESSON = "finish_words_lesson"
    const val FINISH_LISTENING_LESSON = "finish_listening_lesson"
    const val FINISH_WRITING_LESSON = "finish_writing_lesson"
    const val FINISH_SENTENCES_LESSON = "finish_sentences_lesson"
    const val SEMESTER_FINISH = "semester_finish"

    const val SHOW_FINISH_LESSON_DIALOG = "show_dialog_finish_lesson"
    const val SHOW_START_NEXT_LESSON_DIALOG = "show_dialog_start_next_lesson"
    const val SHOW_LEAVE_FROM_LESSON_DIALOG = "show_dialog_leave_from_lesson"
    const val SHOW_USER_IDEAS_DIALOG = "show_dialog_user_ideas"
    const val SHOW_BUG_REPORT_DIALOG = "show_dialog_bug_report"
    const val SHOW_WRONG_ANSWERS_DIALOG = "show_dialog_wrong_answers"
    const val SHOW_RESET_PROGRESS_DIALOG = "show_dialog_reset_progress"
    const val SHOW_DELETE_ACCOUNT_DIALOG = "show_dialog_delete_account"
    const val SHOW_LOGOUT_DIALOG = "show_dialog_logout"
    const val SHOW_PRO_VERSION_DIALOG = "show_dialog_pro_version"
    const val SHOW_FRIENDS_ACHIEVEMENTS_DIALOG = "show_dialog_friends_achievements"
    const val SHOW_KUDOS_DIALOG = "show_dialog_kudos"

    const val SHOW_TERMS_AND_CONDITIONS = "show_terms_and_conditions"
    const val SHOW_INVITE_FRIENDS_DIALOG = "show_invite_friends_dialog"
    const val SHOW_SUBSCRIPTION_CONTACT_DIALOG = "show_subscription_contact_dialog"
    const val SHOW_FINISH_PREVIOUS_LESSONS_TO_UNLOCK_DIALOG =
        "show_finish_previous_lessons_to_unlock_dialog"
    const val SHOW_CONTENT_AVAILABLE_IN_PRO_VERSION_DIALOG =
        "show_dialog_content_available_in_pro_version"
    const val SHOW_NO_MORE_LIVES_DIALOG = "show_no_more_lives_dialog"
    const val SHOW_GAME_NOT_AVAILABLE_DIALOG = "show_game_not_available_dialog"
    const val SHOW_SPECIAL_LESSON_GAME_NOT_AVAILABLE_DIALOG =
        "show_special_lesson_game_not_available_dialog"
    const val SHOW_NOTIFICATION_PERMISSION_SCREEN = "show_notification_permission_screen"

    const val SHOW_PRO_SPECIAL_OFFER_SCREEN = "show_pro_special_offer_screen"
    const val SHOW_PRO_STANDARD_SCREEN = "show_pro_standard_screen"

    const val SHOW_WHY_NOT_PRO_SCREEN = "show_why_not_pro_screen"
    const val SHOW_PRO_ASK_FOR_MONEY_SCREEN = "show_pro_ask_for_money_screen"
    const val SHOW_PRO_AFTER_X_DAYS_STREAK_SCREEN = "show_pro_after_x_days_streak_screen"
    const val SHOW_COURSE_SUMMARY_SCREEN = "show_course_summary_screen"
    const val SHOW_USER_NOTIFICATION_DIALOG = "show_user_notification_dialog"
    const val SHOW_AFTER_PRO_PURCHASE_FEEDBACK_DIALOG = "show_after_pro_purchase_feedback_dialog"
    const val SEND_AFTER_PRO_PURCHASE_FEEDBACK = "send_after_pro_purchase_feedback"
    const val SEND_KUDOS = "send_kudos"

    const val SHOW_RATE_APP_WITH_FEEDBACK_DIALOG = "show_dialog_rate_app_with_feedback"
    const val RATE_IN_STORE_FROM_RATE_DIALOG = "rate_in_store_from_rate"
    const val SEND_RATE_FEEDBACK = "send_rate_feedback"

    const val REMOVE_WORD_TO_FAVORITE = "remove_word_from_favorite"
    const val ADD_WORD_TO_FAVORITE = "add_word_to_favorite"

    /**
     * The three notification builders share "n_" plus the type's name and differ only in the
     * suffix "_show", "_open" or "_finish", so one notification type yields three related event
     * names.
     */
    fun notificationShow(notificationType: NotificationType): String {
        return "n_" + notificationType.name + "_show"
    }
    fun notificationOpen(notificationType: NotificationType): String {
        return "n_" + notificationType.name + "_open"
    }
    fun notificationFinishAction(notificationType: NotificationType): String {
        return "n_" + notificationType.name + "_finish"
    }

    /**
     * Alarm and show names come in matching pairs for morning, afternoon, evening and next day.
     */
    const val NOTIFICATION_ALARM_MORNING = "notification_alarm_morning"
    const val NOTIFICATION_ALARM_AFTERNOON = "notification_alarm_afternoon"
    const val NOTIFICATION_ALARM_EVENING = "notification_alarm_evening"
    const val NOTIFICATION_ALARM_NEXT_DAY = "notification_alarm_next_day"
    const val NOTIFICATION_SHOW_MORNING = "notification_show_morning"
    const val NOTIFICATION_SHOW_AFTERNOON = "notification_show_afternoon"
    const val NOTIFICATION_SHOW_EVENING = "notification_show_evening"
    const val NOTIFICATION_SHOW_NEXT_DAY = "notification_show_next_day"

    const val ON_BOARDING_START = "on_boarding_start"
    const val ON_BOARDING_LOGIN_START = "on_boarding_login_start"
    const val ON_BOARDING_FINISH_SUCCESS = "on_boarding_finish_success"

    const val ADD_FRIEND = "add_friend"
    const val SHOW_FRIEND_DETAILS_DIALOG = "show_dialog_friend_details"
    const val SEND_ACHIEVEMENT_NOTIFICATION_TO_FRIEND = "send_achievement_notification_to_friend"

    const val SHARE = "share"
    const val SHARE_OPEN_DIALOG = "share_open_dialog"
    const val SAVE_PROFILE_AVATAR = "save_profile_avatar"
    const val REMOVE_FRIEND = "remove_friend"

    /**
     * Uses the toString() of both Game and GameLevel, separated by single underscores, then
     * "_end". getGameStartEvent below mirrors it with "_start".
     */
    fun getGameEndEvent(game: Game, level: GameLevel): String {
        return "game_" + game + "_" + level + "_end"
    }

    fun getGameStartEvent(game: Game, level: GameLevel): String {
        return "game_" + game + "_" + level + "_start"
    }

    /**
     * Appends the grammar code after a double underscore, passing its characters through
     * unchanged; code "A1" yields "wrong_answer_GRAMMAR__A1". GRAMMAR_WRONG_ANSWER is declared
     * below this function, which works because a const val is resolved at compile time.
     */
    fun getGrammarWrongAnswerEvent(grammarCode: String): String {
        return GRAMMAR_WRONG_ANSWER + "__" + grammarCode
    }
    private const val GRAMMAR_WRONG_ANSWER = "wrong_answer_GRAMMAR"

    /**
     * Maps a boolean to "pass" or "fail"; unlike the other builders, it returns a short value
     * rather than a full event name.
     */
    fun isPass(isPass: Boolean): String {
        return if (isPass) "pass" else "fail"
    }
    const val GRAMMAR_TEST_START = "grammar_test_start"
    const val GRAMMAR_TEST_REPEAT_START = "grammar_test_repeat_start"
    const val GRAMMAR_TEST_REPEAT_END = "grammar_test_repeat_end"
    const val GRAMMAR_TEST_END = "grammar_test_end"

    const val SEMESTER_TEST_START = "semester_test_start"
    const val SEMESTER_TEST_END = "semester_test_end"
    const val GRAMMAR_TEST_SEMESTER_TEST_END = "grammar_test_semester_test_end"

    const val RECREATE_DB = "recreate_db"

    const val INVITED_PERSON_OPENED_APP = "invited_person_opened_app"

    const val APP_STAGE_ON_BOARDING = "app_stage_on_boarding"
    const val APP_STAGE_MAIN = "app_stage_main"
    const val APP_STAGE = "app_stage"
    const val APP_VERSIONS = "app_versions"
    const val AD_SHOW = "ad_show"
    const val AD_NOT_LOADED = "ad_not_loaded"
    const val AD_LOAD = "ad_load"
    const val GET_ICON_FROM_FIREBASE_STORAGE = "get_icon_from_firebase_storage"
    const val GET_SOUND_FROM_FIREBASE_STORAGE = "get_sound_from_firebase_storage"
}
