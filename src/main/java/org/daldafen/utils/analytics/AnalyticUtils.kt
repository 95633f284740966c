/*
 * Turns app actions (games, lessons, tests, ads, purchases, notifications, sign-in, text-to-speech
 * and screen views) into Firebase Analytics events. Each event is built as a Bundle of string or
 * int parameters and sent through the public logEvent, which drops null event names and echoes
 * each sent name to Logcat. End methods such as gameEnd, lessonPartEnd, semesterTestEnd and the
 * grammar end methods also call endLessonGameOrTest, which sends a shared completion event
 * carrying counters read from MainPreferences. rateApp and the two purchase methods launch a fresh
 * coroutine per call to read DailyProgressRepository points, so their events arrive after the call
 * returns. login, logout, logScreen and setupBeginningUserProperty talk to FirebaseAnalytics
 * directly.
 */
package org.daldafen.utils.analytics

import android.os.Bundle
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.AdType
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.LessonGameOrTest as LGT
import org.daldafen.data.model.types.ProScreenOrigin
import org.daldafen.data.remote.notification.NotificationTime
import org.daldafen.data.remote.notification.NotificationType
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.game.Game
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.game.GameType
import org.daldafen.ui.lesson.general.LessonCardType
import org.daldafen.ui.lesson.general.LessonType
import org.daldafen.utils.getDaysFromInstallation

/**
 * Keeps no mutable fields of its own. The three constructor dependencies are only read, except
 * that finishGameOrLesson writes one preference, and preference values are read at the moment each
 * event is built.
 */
class AnalyticUtils(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val preferences: MainPreferences,
    private val dailyProgressRepository: DailyProgressRepository
) {

    companion object {
        /**
         * Logcat tag for the echo lines written by logEvent and logScreen.
         */
        private const val TAG = "AnalyticUtils"
    }

    /**
     * Maps each of the four handled times to its own event name with an empty Bundle. Any other
     * NotificationTime value falls into the else branch and logs nothing.
     */
    fun showNotificationTime(notificationTime: NotificationTime) {
        val bundle = Bundle()
        when (notificationTime) {
            NotificationTime.MORNING -> logEvent("notification_show_morning", bundle)
            NotificationTime.AFTERNOON -> logEvent("notification_show_afternoon", bundle)
            NotificationTime.EVENING -> logEvent("notification_show_evening", bundle)
            NotificationTime.NEXT_DAY -> logEvent("notification_show_next_day", bundle)
            else -> {}
        }
    }

    /**
     * Reports an app open from a notification, using the type stored in preferences and the name
     * from Event.notificationOpen. When no type is stored, the call does nothing.
     */
    fun notificationOpenApp() {
        val notificationType = preferences.currentNotificationType
        if (notificationType != null) {
            logEvent(Event.notificationOpen(notificationType), Bundle())
        }
    }

    /**
     * Always sends GAME_TYPE as the enum name, then adds one type-specific key. For
     * GameType.LESSON, lessonsCodes must be non-empty: only element 0 is read, and an empty list
     * throws IndexOutOfBoundsException before anything is logged. For REPEAT_ALL the semester is
     * sent as text, e.g. 2 becomes "2". Other types carry only GAME_TYPE.
     */
    fun gameStart(
        game: Game,
        type: GameType,
        level: GameLevel,
        semester: Int,
        lessonsCodes: List<String>
    ) {
        val params = Bundle()
        params.putString(
            "GAME_TYPE",
            type.name
        )
        when (type) {
            GameType.LESSON -> {
                params.putString(
                    "LESSON",
                    lessonsCodes[0]
                )
            }

            GameType.REPEAT_ALL -> {
                params.putString(
                    "SEMESTER",
                    semester.toString()
                )
            }

            else -> {}
        }
        // The event name depends on both the game and the level, resolved by
        // Event.getGameStartEvent.
        logEvent(Event.getGameStartEvent(game, level), params)
    }

    /**
     * Sends two events in order: the game-specific end event, then the shared
     * end_lesson_game_or_test. For example, Game.MEMORY with GameType.LESSON and lessonsCodes
     * ["A1"] sends GAME_TYPE=LESSON, LESSON=A1 and IS_PASS. It then sends a second event with
     * LESSON_GAME_OR_TEST=GAME_MEMORY. The same non-empty list precondition as gameStart applies
     * for LESSON.
     */
    fun gameEnd(
        game: Game,
        type: GameType,
        level: GameLevel,
        semester: Int,
        lessonsCodes: List<String>,
        isPass: Boolean
    ) {
        val params = Bundle().apply {
            putString("GAME_TYPE", type.name)
            when (type) {
                GameType.LESSON -> putString(
                    "LESSON",
                    lessonsCodes[0]
                )

                GameType.REPEAT_ALL -> putString("SEMESTER", semester.toString())
                else -> {}
            }
            // The pass flag is sent as text produced by Event.isPass, not as a boolean.
            putString("IS_PASS", Event.isPass(isPass))
        }
        logEvent(Event.getGameEndEvent(game, level), params)

        // This when is used as an expression with no else branch. Adding a Game constant therefore
        // stops compilation here until the new constant is given an LGT tag.
        val lgt = when (game) {
            Game.SPEED -> LGT.GAME_SPEED
            Game.MEMORY -> LGT.GAME_MEMORY
            Game.SPELLING -> LGT.GAME_SPELLING
            Game.FLASHCARDS -> LGT.GAME_FLASHCARDS
        }
        endLessonGameOrTest(lgt)

    }

    /**
     * Progress is sent as a string parameter, e.g. 40 becomes "40". The event name fixes the game
     * to speed.
     */
    fun gameSpeedNotFinished(progress: Int) {
        val params = Bundle().apply {
            putString("PROGRESS", progress.toString())
        }
        logEvent("game_speed_close_not_finished", params)
    }

    /**
     * PART is put as an Int, while LESSON is a string. Event.getLessonStartEvent chooses the event
     * name per lesson type.
     */
    fun lessonPartStart(
        lessonType: LessonType,
        lessonCode: String,
        part: Int
    ) {
        val params = Bundle().apply {
            putString("LESSON", lessonCode)
            putInt("PART", part)
        }
        logEvent(Event.getLessonStartEvent(lessonType), params)
    }

    /**
     * Sends the same parameters as lessonPartStart, then emits end_lesson_game_or_test with the
     * lesson type mapped to an LGT tag. Each finished part is therefore counted once in the shared
     * completion event.
     */
    fun lessonPartEnd(
        lessonType: LessonType,
        lessonCode: String,
        part: Int
    ) {
        val params = Bundle().apply {
            putString("LESSON", lessonCode)
            putInt("PART", part)
        }
        logEvent(Event.getLessonEndEvent(lessonType), params)

        // Exhaustive with no else, as in gameEnd. LessonType.GAME_SPELLING maps to the same
        // GAME_SPELLING tag that gameEnd uses for Game.SPELLING, so both paths are counted under
        // one tag.
        val lgt = when (lessonType) {
            LessonType.WORDS -> LGT.LESSON_WORDS
            LessonType.SENTENCES -> LGT.LESSON_SENTENCES
            LessonType.LISTENING -> LGT.LESSON_LISTENING
            LessonType.WRITING -> LGT.LESSON_WRITING
            LessonType.SEMESTER_TEST -> LGT.SEMESTER_TEST
            LessonType.GAME_SPELLING -> LGT.GAME_SPELLING
            LessonType.DIFFICULT_WORDS -> LGT.DIFFICULT_WORDS
            LessonType.WRONG_ANSWERS -> LGT.WRONG_ANSWERS
        }
        endLessonGameOrTest(lgt)
    }

    /**
     * Sends the text of the question that was answered wrongly. The event name varies by lesson
     * type.
     */
    fun lessonWrongAnswer(lessonType: LessonType, question: String) {
        val params = Bundle().apply {
            putString("QUESTION", question)
        }
        logEvent(Event.getLessonWrongAnswerEvent(lessonType), params)
    }

    /**
     * Logged when a lesson is left before completion. Progress is sent as text.
     */
    fun lessonNotFinished(lessonType: LessonType, progress: Int) {
        val params = Bundle().apply {
            putString("PROGRESS", progress.toString())
        }
        logEvent(Event.getLessonNotFinishedEvent(lessonType), params)
    }

    fun lessonWordsRepeatAllStart() {
        val params = Bundle()
        logEvent("lesson_words_repeat_all_start", params)
    }

    /**
     * Both repeat-end methods tag completion as LESSON_WORDS, so repeats are counted together with
     * regular words lessons in end_lesson_game_or_test.
     */
    fun lessonWordsRepeatAllEnd() {
        val params = Bundle()
        logEvent("lesson_words_repeat_all_end", params)
        endLessonGameOrTest(LGT.LESSON_WORDS)
    }

    fun lessonWordsRepeatOneStart(lessonCode: String) {
        val params = Bundle().apply {
            putString("LESSON", lessonCode)
        }
        logEvent("lesson_words_repeat_one_start", params)
    }

    fun lessonWordsRepeatOneEnd(lessonCode: String) {
        val params = Bundle().apply {
            putString("LESSON", lessonCode)
        }
        logEvent("lesson_words_repeat_one_end", params)
        endLessonGameOrTest(LGT.LESSON_WORDS)
    }

    /**
     * These two event names are uppercase, unlike the lowercase names elsewhere. Firebase event
     * names are case-sensitive, so reports must match them exactly.
     */
    fun wrongAnswersStart() {
        val params = Bundle()
        logEvent("WRONG_ANSWERS_START", params)
    }

    /**
     * Sends no shared completion event. lessonPartEnd with LessonType.WRONG_ANSWERS does send one.
     */
    fun wrongAnswersEnd() {
        val params = Bundle()
        logEvent("WRONG_ANSWERS_END", params)
    }


    /**
     * Identifies the word by its infinitive. The remove method uses the same WORD key, so adds and
     * removes can be paired.
     */
    fun addWordToFavorite(word: Word) {
        val params = Bundle().apply {
            putString("WORD", word.infinitive)
        }
        logEvent("add_word_to_favorite", params)
    }

    fun removeWordFromFavorite(word: Word) {
        val params = Bundle().apply {
            putString("WORD", word.infinitive)
        }
        logEvent("remove_word_from_favorite", params)
    }

    /**
     * A null name is stored under NAME as a null value, not omitted.
     */
    fun share(name: String?) {
        val params = Bundle().apply {
            putString("NAME", name)
        }
        logEvent("share", params)
    }

    /**
     * Launches a new scope on the main dispatcher and returns immediately. The event is sent once
     * the coroutine runs, with points and preference values read at that moment rather than at the
     * call.
     */
    fun rateApp() {
        CoroutineScope(Dispatchers.Main).launch {
            val params = Bundle().apply {
                // Sent as an Int here. The purchase methods and endLessonGameOrTest send the same
                // key as a string.
                putInt("DAYS_FROM_INSTALLATION", getDaysFromInstallation(preferences))
                putInt("TOTAL_RESULT", dailyProgressRepository.getPoints())
                putString("LESSON", preferences.currentLesson)
                putInt("HOW_MANY_RATE_D_SHOWN", preferences.howManyTimesRateDialogWasShown)
            }
            logEvent("rate_in_store_from_rate", params)
        }
    }

    /**
     * loadAd and showAd send the same AD_TYPE key and differ only in event name, so loads and
     * shows can be compared per ad type.
     */
    fun loadAd(adType: AdType) {
        val params = Bundle().apply {
            putString("AD_TYPE", adType.name)
        }
        logEvent("ad_load", params)
    }

    fun showAd(adType: AdType) {
        val params = Bundle().apply {
            putString("AD_TYPE", adType.name)
        }
        logEvent("ad_show", params)
    }

    /**
     * The semester number is sent as text under SEMESTER_TEST. finishSemester and semesterTestEnd
     * use the same key.
     */
    fun semesterTestStart(semester: Int) {
        val params = Bundle().apply {
            putString("SEMESTER_TEST", semester.toString())
        }
        logEvent("semester_test_start", params)
    }

    /**
     * Always logs the generic finish event. Only when a notification type is stored does it also
     * log the follow-up event named by Event.notificationFinishAction.
     */
    fun finishGameOrLesson() {
        val notificationType = preferences.currentNotificationType
        logEvent("finish_game_or_lesson", Bundle())
        if (notificationType != null) {
            logEvent(Event.notificationFinishAction(notificationType), Bundle())
            preferences.lastNotificationShownType = null
        }
    }

    /**
     * The four finish*Lesson methods differ only in event name. Each sends the lesson's code under
     * LESSON.
     */
    fun finishListeningLesson(lesson: Lesson) {
        val params = Bundle().apply {
            putString("LESSON", lesson.lessonCode)
        }
        logEvent("finish_listening_lesson", params)
    }

    fun finishWordsLesson(lesson: Lesson) {
        val params = Bundle().apply {
            putString("LESSON", lesson.lessonCode)
        }
        logEvent("finish_words_lesson", params)
    }

    fun finishSentencesLesson(lesson: Lesson) {
        val params = Bundle().apply {
            putString("LESSON", lesson.lessonCode)
        }
        logEvent("finish_sentences_lesson", params)
    }

    fun finishWritingLesson(lesson: Lesson) {
        val params = Bundle().apply {
            putString("LESSON", lesson.lessonCode)
        }
        logEvent("finish_writing_lesson", params)
    }

    /**
     * Event.getGrammarWrongAnswerEvent derives the event name from the grammar code, so each
     * grammar topic gets its own event.
     */
    fun grammarWrongAnswer(grammarCode: String, question: String) {
        val params = Bundle().apply {
            putString("QUESTION", question)
        }
        logEvent(Event.getGrammarWrongAnswerEvent(grammarCode), params)
    }

    fun grammarNotFinishedTest(progress: Int) {
        val params = Bundle().apply {
            putString("PROGRESS", progress.toString())
        }
        logEvent("grammar_close_not_finished_test", params)
    }

    fun finishSemester(semester: Int) {
        val params = Bundle().apply {
            putString("SEMESTER_TEST", semester.toString())
        }
        logEvent("semester_finish", params)
    }

    fun semesterTestEnd(semester: Int, isPass: Boolean) {
        val params = Bundle().apply {
            putString("SEMESTER_TEST", semester.toString())
            putString("IS_PASS", Event.isPass(isPass))
        }
        logEvent("semester_test_end", params)
        endLessonGameOrTest(LGT.SEMESTER_TEST)
    }

    fun grammarTestStart(grammarCode: String) {
        val params = Bundle().apply {
            putString("GRAMMAR_CODE", grammarCode)
        }
        logEvent("grammar_test_start", params)
    }

    /**
     * Builds the pass flag inline as "pass" or "fail" instead of calling Event.isPass. All three
     * grammar end methods emit end_lesson_game_or_test tagged GRAMMAR_TEST.
     */
    fun grammarTestEnd(grammarCode: String, isPass: Boolean) {
        val params = Bundle().apply {
            putString("GRAMMAR_CODE", grammarCode)
            putString("IS_PASS", if (isPass) "pass" else "fail")
        }
        logEvent("grammar_test_end", params)
        endLessonGameOrTest(LGT.GRAMMAR_TEST)
    }

    /**
     * Variant for the grammar semester test, which carries only the pass flag and no grammar code.
     */
    fun grammarSemesterTestEnd(isPass: Boolean) {
        val params = Bundle().apply {
            putString("IS_PASS", if (isPass) "pass" else "fail")
        }
        logEvent("grammar_test_semester_test_end", params)
        endLessonGameOrTest(LGT.GRAMMAR_TEST)
    }

    fun grammarTestRepeatStart() {
        val params = Bundle()
        logEvent("grammar_test_repeat_start", params)
    }

    fun grammarTestRepeatEnd(isPass: Boolean) {
        val params = Bundle().apply {
            putString("IS_PASS", if (isPass) "pass" else "fail")
        }
        logEvent("grammar_test_repeat_end", params)
        endLessonGameOrTest(LGT.GRAMMAR_TEST)
    }

    /**
     * Calls FirebaseAnalytics directly, so unlike logEvent it writes no Logcat line.
     */
    fun logout() {
        firebaseAnalytics.logEvent("logout", Bundle())
    }


    /**
     * The final false argument selects the close variant of the card event. showLessonCard passes
     * true.
     */
    fun closeLessonCard(
        code: String,
        lessonType: LessonType,
        cardType: LessonCardType
    ) {
        val params = Bundle().apply {
            putString("LESSON", code)
        }
        logEvent(Event.getLessonCardEvent(lessonType, cardType, false), params)
    }

    fun showLessonCard(
        code: String,
        lessonType: LessonType,
        cardType: LessonCardType,
        currentQuestion: String?
    ) {
        val params = Bundle().apply {
            putString("LESSON", code)
            // currentQuestion may be null, in which case CONTENT is stored with a null value.
            putString("CONTENT", currentQuestion)
        }
        logEvent(Event.getLessonCardEvent(lessonType, cardType, true), params)
    }

    /**
     * Runs on the IO dispatcher in a fresh scope and returns before the event is sent. It records
     * the context of the purchase attempt: points, days since installation, finished count,
     * current lesson, product id and the originating screen.
     */
    fun launchBillingFlow(productId: String, proScreenOrigin: ProScreenOrigin) {
        CoroutineScope(Dispatchers.IO).launch {
            val params = Bundle().apply {
                putInt("TOTAL_RESULT", dailyProgressRepository.getPoints())
                putString("DAYS_FROM_INSTALLATION", getDaysFromInstallation(preferences).toString())
                putString("HOW_MANY_LGT_FINISHED", preferences.finishedGamesOrLessons.toString())
                putString("CURRENT_LESSON", preferences.currentLesson)
                putString("PRODUCT", productId)
                putString("SCREEN", proScreenOrigin.name)
            }
            logEvent("pro_launch_billing_flow", params)
        }
    }

    /**
     * Same parameters as launchBillingFlow, except that the origin screen may be null. In that
     * case SCREEN holds a null value.
     */
    fun acknowledgePurchases(productId: String, proScreenOrigin: ProScreenOrigin?) {
        CoroutineScope(Dispatchers.IO).launch {
            val params = Bundle().apply {
                putInt("TOTAL_RESULT", dailyProgressRepository.getPoints())
                putString("DAYS_FROM_INSTALLATION", getDaysFromInstallation(preferences).toString())
                putString("HOW_MANY_LGT_FINISHED", preferences.finishedGamesOrLessons.toString())
                putString("CURRENT_LESSON", preferences.currentLesson)
                putString("PRODUCT", productId)
                putString("SCREEN", proScreenOrigin?.name)
            }
            logEvent("pro_acknowledge_purchases", params)
        }
    }

    /**
     * User properties take only strings, so each number is converted. Calling this again
     * overwrites the earlier values with the current preference values.
     */
    fun setupBeginningUserProperty() {
        firebaseAnalytics.setUserProperty("DAYS_FROM_INSTALLATION", getDaysFromInstallation(preferences).toString())
        firebaseAnalytics.setUserProperty("HOW_MANY_DAYS_IN_ROW", preferences.howManyDaysInRowAchievedDailyGoal.toString())
        firebaseAnalytics.setUserProperty("HOW_MANY_LGT_FINISHED", preferences.finishedGamesOrLessons.toString())
    }


    /**
     * Uses Firebase's predefined LOGIN event and METHOD parameter rather than a custom name. It
     * bypasses logEvent, so nothing is echoed to Logcat.
     */
    fun login(provider: String) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.METHOD, provider)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, params)
    }

    /**
     * The two login-start methods send the provider under the same key. They differ only by the
     * screen encoded in the event name.
     */
    fun onBoardingLoginStart(provider: String) {
        val params = Bundle().apply {
            putString("LOGIN_PROVIDER", provider)
        }
        logEvent("on_boarding_login_start", params)
    }

    fun profileLoginStart(provider: String) {
        val params = Bundle().apply {
            putString("LOGIN_PROVIDER", provider)
        }
        logEvent("profile_login_start", params)
    }

    /**
     * Sends the full text that was read aloud together with its type name.
     */
    fun speak(textToReadText: String, textToReadType: TextToReadType) {
        val params = Bundle().apply {
            putString("TEXT_TO_READ_TEXT", textToReadText)
            putString("TEXT_TO_READ_TYPE", textToReadType.name)
        }
        logEvent("speak", params)
    }

    /**
     * Same parameters as speak, under a separate event name.
     */
    fun getSoundFromFirebaseStorage(
        textToReadText: String,
        textToReadType: TextToReadType
    ) {
        val params = Bundle().apply {
            putString("TEXT_TO_READ_TEXT", textToReadText)
            putString("TEXT_TO_READ_TYPE", textToReadType.name)
        }
        logEvent("get_sound_from_firebase_storage", params)
    }

    fun getWordIconFromFirebaseStorage(iconName: String) {
        val params = Bundle().apply {
            putString("NAME", iconName)
        }
        logEvent("get_icon_from_firebase_storage", params)
    }

    /**
     * A null avatar leaves AVATAR with a null value.
     */
    fun saveProfileAvatar(avatar: Avatar?) {
        val params = Bundle().apply {
            putString("AVATAR", avatar?.name)
        }
        logEvent("save_profile_avatar", params)
    }

    // Main function for logging screen
    fun logScreen(screenClass: String, screenName: Screen) {
        // The Logcat line is written before sending. SCREEN_NAME comes from the Screen's
        // screenName property, and SCREEN_CLASS is the string the caller supplies.
        Log.i(TAG, "Screen: $screenName, $screenClass")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName.screenName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        }
    }

    // Main function for logging event
    fun logEvent(event: String?, params: Bundle? = null) {
        // A null event name is ignored without any log. Otherwise the event goes to Firebase first
        // and is then echoed to Logcat. params defaults to null, so callers may omit it.
        if (event != null) {
            firebaseAnalytics.logEvent(event, params)
            Log.i(TAG, event)
        }
    }

    // End lesson/game or test
    private fun endLessonGameOrTest(lgt: LGT) {
        // HOW_MANY_LGT_FINISHED is read from preferences at call time and is not incremented here.
        // The event therefore reports whatever count is stored when it fires.
        val bundle = Bundle().apply {
            putInt("HOW_MANY_LGT_FINISHED", preferences.finishedGamesOrLessons)
            putString(
                "DAYS_FROM_INSTALLATION",
                getDaysFromInstallation(preferences).toString()
            )
            putString("LESSON_GAME_OR_TEST", lgt.name)
        }
        logEvent("end_lesson_game_or_test", bundle)
    }

}
