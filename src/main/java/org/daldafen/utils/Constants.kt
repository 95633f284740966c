/*
 * Holds app-wide tuning values as top-level declarations: two mutable flags, compile-time
 * constants for limits, delays and durations, and RemoteConfigValue instances that each pair a key
 * string with separate release and debug values. Most time values are milliseconds built from
 * ONE_SECOND, ONE_MINUTE, ONE_HOUR and ONE_DAY, so several later declarations depend on those four
 * Int constants. The two var flags are global mutable state: any code that reads them sees
 * whatever was last assigned.
 */
package org.daldafen.utils

import org.daldafen.data.model.types.RemoteConfigValue
import org.daldafen.data.model.types.SoundCorrectAnswer

/**
 * Unlike the const values, this var can change at runtime; it starts as false until something
 * assigns it.
 */
var IS_DALDAFEN_PRO = false

/**
 * Also a mutable var; it starts as true, so any reader sees true until it is reassigned.
 */
var IS_OVERRIDE_REMOTE_CONFIG_LESSONS = true

const val MY_WORDS_LESSON_CODE = "my_words"

const val DEEPLINK_DOMAIN = "https://links.learning-app.example/"

const val DEEPLINK_BASE_URL = "https://learning-app.example/invite/"

const val GOOGLE_PLAY_DALDAFEN_URL = "https://play.google.com/store/apps/details?id=com.example.words"

/**
 * The value is already percent-encoded and starts with "&", so it only forms a valid query when
 * appended to a URL that already carries a "?" parameter.
 */
const val WEB_REDIRECT_ADDRESS = "&ofl=https%3A%2F%2Fapp.learning-app.example%2F"


const val WORDS_LIMIT_IN_DB_QUERY = 300

const val MAX_NUMBER_OF_WORDS_IN_MY_LESSON = 28

const val MIN_PROGRESS_TO_SHOW_ADS = 2

const val MAX_WORD_PROGRESS = 7

const val HOW_MANY_SOUND_CARDS_PREPARE_AT_BEGINNING_OF_LESSON = 2

const val WORD_DIFFICULTY_LEVEL = 3

const val ADDITIONAL_PROBABILITY_WHEN_WORD_IS_NOT_KNOWN = 5

// CONST VALUES

const val MAX_STRINGS_LENGTH_FOR_DISTANCE_LIMIT_0 = 10
const val MAX_STRINGS_LENGTH_FOR_DISTANCE_LIMIT_1 = 25

// LEARNING STYLE TEST
const val HOW_MANY_LEARNING_STYLE_QUESTIONS = 12
/**
 * The L suffix makes these Long milliseconds, unlike the Int time units declared below.
 */
const val ANSWER_SPEAK_DELAY = 500L
const val PRE_TEST_RETURN_DELAY = 1000L

// TECHNICAL PARAMS
const val ONE_SECOND = 1000
/**
 * Each unit is in milliseconds and built on ONE_SECOND = 1000: 60 s gives 60000, 60 min gives
 * 3600000, 12 h gives HALF_DAY = 43200000 and 24 h gives ONE_DAY = 86400000.
 */
const val ONE_MINUTE = 60000
const val HALF_DAY = 43200000
/**
 * ONE_DAY is an Int, so products of it stay Int. 24 days is 2073600000 and still fits, but 25 days
 * is 2160000000, which exceeds Int.MAX_VALUE (2147483647) and would overflow.
 */
const val ONE_DAY = 86400000
const val ONE_HOUR = 3600000


const val MAIN_CARDS_ANIMATION_SPEED = 7
const val MAIN_CARDS_ANIMATION_SPEED_EXTRA_TIME = 150L
/**
 * Both round durations are Int milliseconds; the "more time" mode allows 7500 - 5000 = 2500 ms
 * more per round.
 */
const val GAME_SPEED_MORE_TIME_ROUND_DURATION = 7500
const val GAME_SPEED_NORMAL_ROUND_DURATION = 5000

/**
 * Long milliseconds: the card opens after 1000 ms and the list scrolls after 500 ms.
 */
const val MAIN_LESSON_LIST_OPEN_CARD = 1000L
const val MAIN_LESSON_LIST_SCROLL_DELAY = 500L


// INVITE FRIENDS
const val FRIEND_SUGGESTION_PAGINATION_LIMIT = 6L

/**
 * This is an alias of ONE_HOUR, so it is an Int of 3600000 ms.
 */
const val HOW_LONG_KEEP_NOTIFICATION_TYPE_FOR_LOGS = ONE_HOUR

const val DAILY_GOAL_MINUTES_DEFAULT = 5

const val HOW_LONG_SHOW_LOADING_CARD = 1500L

const val MINIMUM_FEEDBACK_LENGTH_TO_SAVE_IN_CLOUD = 5

const val MIN_FAVORITE_WORDS_TO_SHOW_REPEAT_FAVORITE_WORDS_FAB = 7

//Lessons
const val HOW_MANY_PARTS_IN_SENTENCES_LESSON = 4

const val HOW_MANY_KEYBOARD_CARDS_IN_SENTENCES_LESSON = 2


/**
 * 2 * 86400000 = 172800000 ms, which is still an Int.
 */
const val HOW_LONG_SUBSCRIPTION_OFF_DELAY = ONE_DAY * 2

const val HOW_LONG_SHOW_SPECIAL_OFFER = ONE_DAY

/**
 * 3 * 86400000 = 259200000 ms, which stays inside the Int range.
 */
const val HOW_OFTEN_SHOW_GRAMMAR_REPEAT_INFO = ONE_DAY * 3

const val HOW_OFTEN_SHOW_WORDS_REPEAT_INFO = ONE_DAY * 2

const val HOW_OFTEN_SHOW_RATE_DIALOG = 3

const val HOW_MANY_LIFE_STANDARD = 3
const val HOW_MANY_LIFE_PRO = 4



/**
 * With no f suffix these literals are Double, not Float.
 */
const val DEFAULT_VOLUME = 0.5
const val MINIMUM_VOLUME = 0.2

const val HAW_MANY_TIMES_HAVE_TO_FINISH_GAME = 4

const val HOW_MANY_WORDS_IN_LESSON = 7

const val IS_SHOW_PAIR_CARD_IN_WORDS_LESSON = true

//Lessons
const val HOW_MANY_PARTS_IN_WRITING_LESSON = 4
const val HOW_MANY_PARTS_IN_LISTENING_LESSON = 4

//Lessons
const val HOW_MANY_DIFFICULT_WORDS_IN_LESSON = 3

const val HOW_MANY_KEYBOARD_CARDS_IN_WORDS_LESSON = 2


//--------------------------------


val HOW_MANY_ROUNDS_IN_GRAMMAR_TEST = RemoteConfigValue(
        key = "how_many_questions_in_grammar_test",
        valueRelease = 7,
        valueDebug = 3
)

/**
 * The release value is computed by integer division: 86400000 / 1000 = 86400, and 86400 / 5000 =
 * 17, because 17.28 is truncated. The release default is therefore 17 rounds.
 */
val HOW_MANY_ROUNDS_IN_WORDS_LESSON = RemoteConfigValue(
        key = "how_many_cards_in_words_lesson",
        valueRelease = ONE_DAY / ONE_SECOND / 5000,
        valueDebug = 1
)

/**
 * This uses the same expression as the words lesson, so its release value is also 17. The two are
 * separate expressions, so editing one leaves the other unchanged.
 */
val HOW_MANY_ROUNDS_IN_SENTENCES_LESSON = RemoteConfigValue(
        key = "how_many_cards_in_sentences_lesson",
        valueRelease = ONE_DAY / ONE_SECOND / 5000,
        valueDebug = 3
)

val HOW_MANY_ROUNDS_IN_SPEED_GAME = RemoteConfigValue(
        key = "how_many_rounds_in_speed_game",
        valueRelease = 18,
        valueDebug = 3
)

val HOW_MANY_ROUNDS_IN_SPELLING_GAME = RemoteConfigValue(
        key = "how_many_rounds_in_spelling_game",
        valueRelease = 12,
        valueDebug = 3
)

val HOW_MANY_ROUNDS_IN_LISTENING_LESSON = RemoteConfigValue(
        key = "how_many_rounds_in_listening_lesson",
        valueRelease = 12,
        valueDebug = 3
)

val HOW_MANY_ROUNDS_IN_WRITING_LESSON = RemoteConfigValue(
        key = "how_many_rounds_in_writing_lesson",
        valueRelease = 12,
        valueDebug = 3
)

val HOW_MANY_ROUNDS_IN_WRONG_ANSWERS_LESSON = RemoteConfigValue(
        key = "how_many_rounds_in_wrong_answers_lesson",
        valueRelease = 12,
        valueDebug = 3
)

val HOW_MANY_ROUNDS_IN_FLASHCARDS = RemoteConfigValue(
        key = "how_many_rounds_in_flashcards",
        valueRelease = 12,
        valueDebug = 3
)

val HOW_MANY_GRAMMAR_TESTS_FOR_FREE = RemoteConfigValue(
        key = "how_many_grammar_tests_for_free",
        valueRelease = 5,
        valueDebug = 3
)

// SEMESTER TEST

val HOW_MANY_ROUNDS_IN_SEMESTER_TEST_WORDS = RemoteConfigValue(
        key = "how_many_rounds_in_semester_test_words",
        valueRelease = 18,
        valueDebug = 3
)

val HOW_MANY_ROUNDS_IN_SEMESTER_TEST_GRAMMAR = RemoteConfigValue(
        key = "how_many_rounds_in_semester_test_grammar",
        valueRelease = 18,
        valueDebug = 3
)

val HOW_MANY_ROUNDS_IN_SEMESTER_TEST_SENTENCES = RemoteConfigValue(
        key = "how_many_rounds_in_semester_test_sentences",
        valueRelease = 18,
        valueDebug = 3
)

/**
 * .name stores the enum constant's name as a String, so this value is typed String. Renaming
 * SOUND_2 changes the stored text.
 */
val SOUND_CORRECT_ANSWER_GRAMMAR = RemoteConfigValue(
        key = "sound_correct_answer_grammar",
        valueRelease = SoundCorrectAnswer.SOUND_2.name,
        valueDebug = SoundCorrectAnswer.SOUND_2.name
)

val SOUND_CORRECT_ANSWER_LESSON_WORDS = RemoteConfigValue(
        key = "sound_correct_answer_lesson_words",
        valueRelease = SoundCorrectAnswer.SOUND_2.name,
        valueDebug = SoundCorrectAnswer.SOUND_2.name
)

val SOUND_CORRECT_ANSWER_LESSON_SENTENCES = RemoteConfigValue(
        key = "sound_correct_answer_lesson_sentences",
        valueRelease = SoundCorrectAnswer.SOUND_2.name,
        valueDebug = SoundCorrectAnswer.SOUND_2.name
)

val HOW_MANY_DAYS_TO_SHOW_INVITE_FRIENDS_DIALOG = RemoteConfigValue(
        key = "how_many_days_to_show_invite_friends_dialog",
        valueRelease = 3,
        valueDebug = 3
)

/**
 * The key says how_many_days while the property says HOW_LONG_STREAK. The key string is written
 * separately from the Kotlin name, so renaming one does not change the other.
 */
val HOW_LONG_STREAK_TO_SHOW_PRO_AFTER_X_DAYS_STREAK_SCREEN = RemoteConfigValue(
        key = "how_many_days_to_show_pro_after_x_days_streak_screen",
        valueRelease = 2,
        valueDebug = 2
)

val HOW_LONG_STREAK_TO_SHOW_USER_IDEAS_DIALOG = RemoteConfigValue(
        key = "how_long_streak_to_show_user_ideas_dialog",
        valueRelease = 3,
        valueDebug = 3
)

val HOW_LONG_STREAK_TO_SHOW_PRO_SPECIAL_OFFER_SCREEN = RemoteConfigValue(
        key = "how_many_days_to_show_pro_special_offer_screen",
        valueRelease = 4,
        valueDebug = 4
)

val HOW_LONG_STREAK_TO_SHOW_WHY_NOT_PRO_SCREEN = RemoteConfigValue(
        key = "how_many_days_to_show_why_not_pro_screen",
        valueRelease = 6,
        valueDebug = 6
)

// LESSONS CONFIG

val MIN_NUMBER_OF_WRONG_ANSWERS_TO_SHOW_FIX_WRONG_ANSWERS_DIALOG = RemoteConfigValue(
        key = "min_number_of_wrong_answers_to_show_wrong_answers_lesson",
        valueRelease = 5,
        valueDebug = 3
)

//APP POP UPS

val TIME_TO_SHOW_FIRST_DIALOG = RemoteConfigValue(
        key = "time_to_show_first_dialog",
        valueRelease = 3 * ONE_MINUTE,
        valueDebug = 10 * ONE_SECOND
)

/**
 * Release is 3 * 60000 = 180000 ms and debug is 10 * 1000 = 10000 ms; both are Int.
 */
val INTERVAL_BETWEEN_SHOWING_MAIN_SCREEN_DIALOG = RemoteConfigValue(
        key = "interval_between_showing_main_screen_dialog",
        valueRelease = 3 * ONE_MINUTE,
        valueDebug = 10 * ONE_SECOND
)

/**
 * Release is 10 * 60000 = 600000 ms and debug is 5 * 1000 = 5000 ms; the interval below uses the
 * same numbers.
 */
val TIME_TO_SHOW_FIRST_TOP_BANNERS = RemoteConfigValue(
        key = "time_to_show_first_top_banners",
        valueRelease = 10 * ONE_MINUTE,
        valueDebug = 5 * ONE_SECOND
)

val INTERVAL_BETWEEN_SHOWING_TOP_BANNERS = RemoteConfigValue(
        key = "interval_between_showing_top_banners",
        valueRelease = 10 * ONE_MINUTE,
        valueDebug = 5 * ONE_SECOND
)

//SELL TESTS

val GRAMMAR_VS_ONLY_PRO = RemoteConfigValue(
        key = "grammar_vs_only_pro",
        valueRelease = true,
        valueDebug = false
)

/**
 * This holds the String "hobby" in both builds, not a number or flag.
 */
val FREE_SPECIAL_LESSONS = RemoteConfigValue(
        key = "free_special_lessons",
        valueRelease = "hobby",
        valueDebug = "hobby"
)

// LIFE

val MAX_NUMBER_OF_HEARTS = RemoteConfigValue(
        key = "max_number_of_hearts",
        valueRelease = 5,
        valueDebug = 3
)

val HOW_MANY_EXTRA_HEARTS_FOR_WATCHING_AD = RemoteConfigValue(
        key = "how_many_extra_hearts_for_watching_ad",
        valueRelease = 5,
        valueDebug = 3
)

/**
 * Calling .toLong() before multiplying makes the arithmetic and the value type Long. Release is 30
 * * 60000 = 1800000 ms and debug is 60000 ms.
 */
val TIME_TO_GET_FIRST_HEART = RemoteConfigValue(
        key = "time_to_get_first_heart",
        valueRelease = 30 * ONE_MINUTE.toLong(),
        valueDebug = 1 * ONE_MINUTE.toLong()
)

/**
 * Release is 4 * 3600000 = 14400000 ms and debug is 3 * 60000 = 180000 ms; both are Long, as with
 * the first heart.
 */
val TIME_TO_GET_NEXT_HEART = RemoteConfigValue(
        key = "time_to_get_next_heart",
        valueRelease = 4 * ONE_HOUR.toLong(),
        valueDebug = 3 * ONE_MINUTE.toLong()
)

val MIN_APP_VERSION_FOR_FORCE_UPDATE = RemoteConfigValue(
        key = "min_app_version_for_force_update",
        valueRelease = 0,
        valueDebug = 0
)

/**
 * Named arguments let valueDebug come before valueRelease without swapping them, so release stays
 * 25 and debug stays 4.
 */
val GAME_MEMORY_HOW_MANY_WORDS_IN_GAME = RemoteConfigValue(
        key = "game_memory_how_many_words_in_game",
        valueDebug = 4,
        valueRelease = 25
)
