/*
 * Keeps the app's per-device state in one SharedPreferences store, with a getter and setter pair
 * for each value, keyed by a string constant from the companion object. Plain numbers and flags
 * are stored directly, dates as epoch-millisecond Longs, enums by name, and sets or lists as Gson
 * JSON text that is parsed again on every read, so a returned collection is detached from storage.
 * A few methods combine keys: favorite edits read, change and rewrite a whole set, the rate-dialog
 * check reads two values and writes three, and two bulk methods rewrite fixed groups of keys to
 * defaults. Each write opens its own editor and calls apply, so multi-key operations are sequences
 * of separate writes in call order. Kotlin properties near the end forward to the same functions.
 */
package org.daldafen.data.local.preferences

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Date

import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.types.AdType
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.Grammar
import org.daldafen.data.model.types.HalfLessonCardType
import org.daldafen.data.model.types.LearningReason
import org.daldafen.data.model.types.LessonName
import org.daldafen.data.model.types.LessonNumberToLesson
import org.daldafen.data.model.types.ProType
import org.daldafen.data.model.types.RepeatAllLessonType
import org.daldafen.data.model.types.UserSex
import org.daldafen.data.remote.notification.NotificationType
import org.daldafen.ui.learningStyle.LearningStyle
import org.daldafen.utils.HOW_LONG_KEEP_NOTIFICATION_TYPE_FOR_LOGS
import org.daldafen.utils.HOW_OFTEN_SHOW_RATE_DIALOG
import org.daldafen.utils.ONE_DAY
import org.daldafen.utils.ShowAds
import org.daldafen.utils.getDayFromDate

/**
 * Holds no state besides the injected store, so any number of instances built on the same
 * SharedPreferences read and write the same values.
 */
class MainPreferences(private val sharedPreferences: SharedPreferences) {

    /**
     * Reads the whole favorite set, adds the word's infinitive and writes the set back as JSON.
     * Because the value is a set, adding an infinitive already present leaves the contents
     * unchanged but still rewrites the key. Entries are plain strings, so a Word is identified
     * here only by its infinitive, and two words sharing one infinitive share one favorite entry.
     */
    fun addWordToFavorite(word: Word) {
        val favoriteWords = getFavoriteWords()
        favoriteWords.add(word.infinitive)
        val favoriteWordsJson = Gson().toJson(favoriteWords)
        sharedPreferences.edit().putString(FAVORITE_WORDS, favoriteWordsJson).apply()
    }

    /**
     * Same read-add-write cycle as the Word overload, on the same key, so strings added here and
     * infinitives added there land in one set. removeWordFromFavorite only takes a Word, so an
     * entry added here is removed only through a Word whose infinitive equals it, or by
     * overwriting the whole set with setFavoriteWords.
     */
    fun addWordToFavorite(word: String) {
        val favoriteWords = getFavoriteWords()
        favoriteWords.add(word)
        val favoriteWordsJson = Gson().toJson(favoriteWords)
        sharedPreferences.edit().putString(FAVORITE_WORDS, favoriteWordsJson).apply()
    }

    /**
     * Zeroes the counter that getShowRateAppDialog compares against HOW_OFTEN_SHOW_RATE_DIALOG. It
     * is called only from there, right after that method decides the dialog is due, so counting
     * restarts from the moment of showing.
     */
    private fun resetFinishedGameOrLessonAfterShownRateDialog() {
        sharedPreferences.edit().putInt(FINISHED_GAME_OR_LESSON_AFTER_SHOWN_RATE_DIALOG, 0).apply()
    }

    /**
     * Stores the enum constant's name, not the constant, in a JSON set under FAVORITE_GRAMMAR;
     * getFavoriteGrammar maps names back to constants. A grammar that is already marked stays in
     * the set once.
     */
    fun addGrammarToFavorite(grammar: Grammar) {
        val favoriteGrammar = getFavoriteGrammarStrings()
        favoriteGrammar.add(grammar.name)
        val favoriteWordsJson = Gson().toJson(favoriteGrammar)
        sharedPreferences.edit().putString(FAVORITE_GRAMMAR, favoriteWordsJson).apply()
    }

    /**
     * Rewrites a fixed list of keys to their defaults. Each setter opens its own editor and
     * applies, so this is many separate writes in call order rather than one batch. Beyond what
     * resetProgress covers, it also clears the invite codes, the rated flag, the data version, the
     * user language and language-variant flag, the profile avatar, name, sex and birth date, the
     * database and initialization flags, the force, lifetime, debug and subscription pro flags,
     * the subscription date and the ads mode. Favorite grammar, app theme, heart counts, daily
     * goal minutes, the onboarding flag, the version set and the install dates are left as they
     * are.
     */
    fun cleanPreferencesAfterLogout() {
        // The ask-for-money screen date is set to now, not to the epoch like the dates below, so
        // any comparison against it treats the reset moment as the last showing.
        setProScreenAskForMoneyLastShowDate(Date())
        setLastDateWhenRateDialogShown(Date(0))
        setLastDateWhenAchievedDailyGoal(Date(0))
        setLastDateWhenFinishedGameOrLesson(Date(0))
        setLastDateWhenFullDailyGoalScreenShown(Date(0))
        setProDialogLastShowDate(Date(0))
        // Passing null to putString removes the key in SharedPreferences, so getInvitedBy and
        // getConfirmedInvitedBy fall back to their null default afterwards.
        setInvitedBy(null)
        setConfirmedInvitedBy(null)
        // Resets the counter of games or lessons since the last rate dialog through its private
        // setter. The running total is a different key and is reset separately by
        // setFinishedGamesOrLessons below.
        setHowManyGameOrLessonFinishedAfterShownRateDialog(0)
        setHowManyDaysInRowAchievedDailyGoal(0)
        setHowManyTimesRateDialogWasShown(0)
        // -1 is what getMainLessonsOpenCardPosition and getSpecialLessonsOpenCardPosition return
        // for an absent key, so after these calls both reads match a fresh install.
        setMainLessonsOpenCardPosition(-1)
        setSpecialLessonsOpenCardPosition(-1)
        setLessonsScrollPosition(0)
        setLessonsScrollOffset(0)
        setFinishedGamesOrLessons(0)
        // CURRENT_LESSON goes back to the L_1 lesson code, which is also the value
        // getCurrentLesson returns when the key is absent.
        setCurrentLesson(LessonName.L_1.lessonCode)
        // Clearing the rated flag lets getShowRateAppDialog get past its first test and reach the
        // counter and date check again, instead of returning false at once.
        setAppRated(false)
        // -1 equals getDataVersion's absent-key default, so the stored value and a never-written
        // key read the same.
        setDataVersion(-1)
        // A null style removes the LEARNING_STYLE key, and getLearningStyle maps the missing value
        // to null.
        setLearningStyle(null)
        setUserGoal("")
        setUserOwnLearningReason("")
        // An empty list is written as the JSON text of an empty array. getUserLearningReasons
        // parses that through Gson and still gets an empty list, so readers see the same result as
        // for a never-written key.
        setUserLearningReasons(emptyList())
        // True matches the default isHaveFreeStreakFroze returns for an absent key, so this
        // restores the fresh-install value rather than clearing it.
        setHaveFreeStreakFroze(true)
        setUserLanguage(Language.DEFAULT)
        setCurrentSemesterAvatar(Avatar.GUARD)
        setLanguageVariantSet(false)
        // setProfileAvatar writes an empty name for null instead of removing the key, and
        // getProfileAvatar reads that back as null through its isNullOrEmpty check.
        setProfileAvatar(null)
        setSpecialOfferShownDate(Date(0))
        setSpecialOfferShownDate2(Date(0))
        setSpecialLessonsShownInInfoBanner(emptyList())
        // Overwrites the word favorites with an empty set. Favorite grammar has no bulk setter in
        // this class and keeps its contents through this method.
        setFavoriteWords(LinkedHashSet())
        // Gson serialises a null list to the JSON literal null. getLessonNumberToLessonList parses
        // that back to null, so readers get the same result as when the key was never written.
        setLessonNumberToLessonList(null)
        setShowNotifications(true)
        setUserName(null)
        setSex(null)
        // The birth date is reset to the epoch, not removed. getDateOfBirth has no null case and
        // returns Date(0) both here and for an absent key.
        setDateOfBirth(Date(0))
        setWrongAnswersDialogShown(false)
        setDbCreatedCorrectly(false)
        setGameSpeedMoreTime(false)
        setSetMinimumSoundVolume(true)
        // Clearing this flag changes isAppInitialized and the appInit, appInitialized and
        // isAppInitialized properties together, since all of them read the same key.
        setAppInitialized(false)
        setForcePro(false)
        setLifetimePro(false)
        setDebugPro(false)
        setSubscriptionPro(false)
        setLastDateWithSubscription(Date(0))
        setUserIdeasDialogShown(false)
        setInviteFriendsDialogShown(false)
        setLostFirstHeartDialogShown(false)
        setProAfterXDaysStreakScreenShown(false)
        setPermissionScreenShown(false)
        setWhyNotProScreenShown(false)
        // Writes false, while isOverrideRemoteConfig returns true for an absent key, so a store
        // after this call reads differently from a fresh install.
        setOverrideRemoteConfig(false)
        setPlayWordSoundInSpeedGame(true)
        setForceShowSpecialOffer(false)
        // ShowAds.DEFAULT is stored by its name, which is the same string getShowAdsMode uses as
        // its absent-key default.
        setShowAdsMode(ShowAds.DEFAULT)
        setLastRepeatAllLessonType(RepeatAllLessonType.WORDS)
        setLastTopBannerShownDate(Date(0))
        setLearningStyleTopBannerShownDate(Date(0))
        setUserGoalTopBannerShownDate(Date(0))
        setAddFriendsTopBannerShownDate(Date(0))
        setChangeProfilePictureTopBannerShownDate(Date(0))
        setLastSpecialLessonTopBannerShownDate(Date(0))
        setLastSpeedGameFinishedDate(Date(0))
        setLastMemoryGameFinishedDate(Date(0))
        setLastSpellingGameFinishedDate(Date(0))
        setLastFlashcardsGameFinishedDate(Date(0))
        setLastMainScreenDialogShownDate(Date(0))
        // Each card type has its own key, built from HALF_LESSON_INFO_ID_ plus the type's name.
        // These four calls write zero, the getter's default, for the four types named here.
        setHalfLessonInfoId(HalfLessonCardType.INTERESTING_FACT, 0)
        setHalfLessonInfoId(HalfLessonCardType.INFO, 0)
        setHalfLessonInfoId(HalfLessonCardType.GRAMMAR_TIP, 0)
        setHalfLessonInfoId(HalfLessonCardType.QUOTATION, 0)
    }

    /**
     * Date getters here wrap a stored epoch-millisecond Long. An absent key gives Date(0), the
     * epoch, rather than null, so a caller that needs to know whether a date was ever set has to
     * compare its time with zero.
     */
    fun getAddFriendsTopBannerShownDate() = Date(sharedPreferences.getLong(ADD_FRIENDS_TOP_BANNER_SHOWN_DATE, 0))

    /**
     * Falls back to the last installation date while the first one was never stored, and that date
     * in turn falls back to zero. Example: with only APP_LAST_INSTALLATION_DATE written as T, this
     * returns Date(T). With neither written, it returns Date(0). Once setAppFirstInstallationDate
     * runs, the fallback is no longer used.
     */
    fun getAppFirstInstallationDate(): Date {
        return Date(sharedPreferences.getLong(APP_FIRST_INSTALLATION_DATE, getAppLastInstallationDate().time))
    }

    /**
     * Returns 94 when APP_FIRST_INSTALL_VERSION was never written. Only setAppFirstInstallVersion
     * changes it, and neither bulk reset touches it.
     */
    fun getAppFirstInstallVersion() = sharedPreferences.getInt(APP_FIRST_INSTALL_VERSION, 94)

    /**
     * The last activity date defaults to the epoch and is changed only by setAppLastActivityDate;
     * the bulk resets leave it alone.
     */
    fun getAppLastActivityDate() = Date(sharedPreferences.getLong(APP_LAST_ACTIVITY_DATE, 0))

    /**
     * Also serves as the fallback for getAppFirstInstallationDate while the first-install key is
     * absent.
     */
    fun getAppLastInstallationDate() = Date(sharedPreferences.getLong(APP_LAST_INSTALLATION_DATE, 0))

    /**
     * -1 comes back when no theme was stored. setAppTheme stores any Int without checking it.
     */
    fun getAppTheme() = sharedPreferences.getInt(APP_THEME, -1)

    /**
     * Returns the printed form of the whole recorded version set, not one version. Example: after
     * setAppVersion("a") and setAppVersion("b"), the result is a bracketed, comma-separated
     * listing of both, such as [a, b], in whatever order the set iterates. With nothing stored,
     * the result is [].
     */
    fun getAppVersion() = getAppVersions().toString()

    fun getAutomaticAnswerChecking() = sharedPreferences.getBoolean(AUTOMATIC_ANSWER_CHECKING, false)

    fun getChangeProfilePictureTopBannerShownDate() = Date(
        sharedPreferences.getLong(CHOOSE_PROFILE_PICTURE_TOP_BANNER_SHOWN_DATE, 0),
    )

    fun getConfirmedInvitedBy(): String? = sharedPreferences.getString(CONFIRMED_INVITED_BY, null)

    /**
     * The return type stays nullable because getString is declared nullable. With a non-null
     * default, an absent key yields the L_1 code.
     */
    fun getCurrentLesson() = sharedPreferences.getString(CURRENT_LESSON, LessonName.L_1.lessonCode)

    // The last notification counts as current for one hour after it was shown
    fun getCurrentNotificationType(): NotificationType? {
        // Worked example: the last notification was recorded at T. A call at T +
        // HOW_LONG_KEEP_NOTIFICATION_TYPE_FOR_LOGS - 1 returns the stored type. A call at exactly
        // T + HOW_LONG_KEEP_NOTIFICATION_TYPE_FOR_LOGS returns null, because the test is strict.
        // With no notification ever recorded, T is 0. Inside the window the result can still be
        // null if the stored type name matches no entry.
        val current = Date().time
        val lastNotificationShownDate = getLastNotificationShownDate().time
        if (current < lastNotificationShownDate + HOW_LONG_KEEP_NOTIFICATION_TYPE_FOR_LOGS) return getLastNotificationShownType()
        return null
    }

    /**
     * The current and maximum heart counts both default to 5 when absent. The setters accept any
     * Int, and this class does not relate the two values.
     */
    fun getCurrentNumberOfHearts() = sharedPreferences.getInt(CURRENT_NUMBER_OF_HEARTS, 5)

    /**
     * Reads the avatar by its enum name and defaults to GUARD; the elvis branch only satisfies
     * getString's nullable return type. A stored name that no Avatar entry has makes valueOf throw
     * IllegalArgumentException.
     */
    fun getCurrentSemesterAvatar() = Avatar.valueOf(
        sharedPreferences.getString(CURRENT_SEMESTER_AVATAR, Avatar.GUARD.name) ?: Avatar.GUARD.name,
    )

    /**
     * Daily goal minutes default to 5 and are changed only through setDailyGoalMinutes. Neither
     * bulk reset touches them.
     */
    fun getDailyGoalMinutes() = sharedPreferences.getInt(DAILY_GOAL_MINUTES, 5)

    /**
     * Stored as a Long, not an Int. It is -1 when never stored, which is also what the logout
     * reset writes.
     */
    fun getDataVersion() = sharedPreferences.getLong(DATA_VERSION, -1)

    fun getDateOfBirth() = Date(sharedPreferences.getLong(DATE_OF_BIRTH, 0))

    /**
     * Walks Grammar.entries and keeps those whose name is in the stored set. The result therefore
     * follows enum declaration order, not the order in which items were favorited, and stored
     * names with no matching entry are dropped without error. Example: if the third and then the
     * first declared entries were favorited, the list holds the first, then the third.
     */
    fun getFavoriteGrammar(): MutableList<Grammar> {
        val favoriteGrammarStrings = getFavoriteGrammarStrings()
        val favoriteGrammar = mutableListOf<Grammar>()

        val values = Grammar.entries
        values.forEach { grammar ->
            if (favoriteGrammarStrings.contains(grammar.name)) favoriteGrammar.add(grammar)
        }
        return favoriteGrammar
    }

    /**
     * An absent key yields the empty default, which maps to a new HashSet without calling Gson.
     * Otherwise the JSON array is parsed into a new set on every call. The not-null assertion
     * relies on the non-null default, because getString returns the default for an absent key.
     * Changing the returned set writes nothing until it is passed to setFavoriteWords.
     */
    fun getFavoriteWords(): MutableSet<String> {
        val favoriteWordsString = sharedPreferences.getString(FAVORITE_WORDS, "")!!
        return if (favoriteWordsString.isEmpty()) HashSet()
        else Gson().fromJson(favoriteWordsString, object : TypeToken<MutableSet<String>>() {}.type)
    }

    /**
     * Running total of finished games or lessons. setFinishedGameOrLesson adds one, and both bulk
     * resets set it to zero through setFinishedGamesOrLessons.
     */
    fun getFinishedGamesOrLessons() = sharedPreferences.getInt(FINISHED_ALL_GAME_OR_LESSON, 0)

    /**
     * The key is the prefix plus the card type's enum name, for example
     * HALF_LESSON_INFO_ID_QUOTATION for QUOTATION. Each type keeps its own Int, and renaming an
     * entry leaves its stored value under the old key.
     */
    fun getHalfLessonInfoId(halfLessonCardType: HalfLessonCardType): Int {
        return sharedPreferences.getInt(HALF_LESSON_INFO_ID_ + halfLessonCardType.name, 0)
    }

    /**
     * Zero marks "no date": setHeartLostDate stores 0 for null, and this maps 0 back to null. A
     * real Date at exactly the epoch would also read back as null.
     */
    fun getHeartLostDate(): Date? {
        val time = sharedPreferences.getLong(HEART_LOST_DATE, 0)
        return if (time == 0L) null else Date(time)
    }

    /**
     * The streak count of days on which the daily goal was reached defaults to zero, and both bulk
     * resets write zero.
     */
    fun getHowManyDaysInRowAchievedDailyGoal() = sharedPreferences.getInt(HOW_MANY_DAYS_IN_ROW_ACHIEVED_DAILY_GOAL, 0)

    /**
     * Counts finished games or lessons since the rate dialog was last shown.
     * setFinishedGameOrLesson increments it, and getShowRateAppDialog zeroes it when the dialog
     * becomes due.
     */
    private fun getHowManyGameOrLessonFinishedAfterShownRateDialog() = sharedPreferences.getInt(FINISHED_GAME_OR_LESSON_AFTER_SHOWN_RATE_DIALOG, 0)

    /**
     * Nothing in this class increments this count, and getShowRateAppDialog does not touch it.
     * Only setHowManyTimesRateDialogWasShown and the bulk resets change it.
     */
    fun getHowManyTimesRateDialogWasShown() = sharedPreferences.getInt(HOW_MANY_TIMES_RATE_DIALOG_WAS_SHOWN, 0)

    fun getInvitedBy(): String? = sharedPreferences.getString(INVITED_BY, null)

    /**
     * Returns BRITISH when nothing is stored. isLanguageVariantSet is a separate flag that this
     * getter does not consult, so the default is returned whether or not a variant was chosen.
     */
    fun getLanguageVariant(): LanguageVariant = LanguageVariant.valueOf(
        sharedPreferences.getString(LANGUAGE_VARIANT, LanguageVariant.BRITISH.name) ?: LanguageVariant.BRITISH.name,
    )

    /**
     * A stored name that matches no AdType falls back to FULL_SCREEN_AD instead of passing on
     * valueOf's IllegalArgumentException. The same constant is the default for an absent key.
     */
    fun getLastAdTypeShown(): AdType {
        val adTypeString = sharedPreferences.getString(LAST_AD_TYPE_SHOWN, AdType.FULL_SCREEN_AD.name)

        return try {
            AdType.valueOf(adTypeString ?: AdType.FULL_SCREEN_AD.name)
        } catch (e: IllegalArgumentException) {
            AdType.FULL_SCREEN_AD
        }
    }

    /**
     * Zero when never stored. Only setLastDatabaseUpdateVersion writes it, and the bulk resets do
     * not.
     */
    fun getLastDatabaseUpdateVersion() = sharedPreferences.getInt(LAST_DATABASE_UPDATE_VERSION, 0)

    fun getLastDateWhenAchievedDailyGoal() = Date(sharedPreferences.getLong(LAST_DAY_WHEN_ACHIEVED_DAILY_GOAL, 0))

    /**
     * Both bulk resets set this to the epoch, so after a reset it reads the same as on a fresh
     * install.
     */
    fun getLastDateWhenFinishedGameOrLesson(): Date =
        Date(sharedPreferences.getLong(LAST_DATE_WHEN_FINISHED_GAME_OR_LESSON, 0))

    fun getLastDateWhenFullDailyGoalScreenShown() = Date(sharedPreferences.getLong(LAST_DATE_WHEN_FULL_DAILY_GOAL_SCREEN_SHOWN, 0))

    /**
     * Only isItFirstOpenToday reads and writes this date, through this private pair. Neither bulk
     * reset touches it.
     */
    private fun getLastDateWhenOpenedApp(): Date = Date(sharedPreferences.getLong(LAST_DATE_WHEN_OPENED_APP, 0))

    private fun getLastDateWhenRateDialogShown(): Date =
        Date(sharedPreferences.getLong(LAST_DATE_WHEN_RATE_DIALOG_WAS_SHOW, 0))

    /**
     * The five repeat-all dates (listening, sentences, words, writing and grammar) each have their
     * own key, default to the epoch, and are cleared by neither bulk reset.
     */
    fun getLastDateWhenRepeatedAllListening() = Date(sharedPreferences.getLong(LAST_DAY_WHEN_REPEATED_LISTENING, 0))

    fun getLastDateWhenRepeatedAllSentences() = Date(sharedPreferences.getLong(LAST_DAY_WHEN_REPEATED_SENTENCES, 0))

    fun getLastDateWhenRepeatedAllWords() = Date(sharedPreferences.getLong(LAST_DAY_WHEN_REPEATED_WORDS, 0))

    fun getLastDateWhenRepeatedAllWriting() = Date(sharedPreferences.getLong(LAST_DAY_WHEN_REPEATED_WRITING, 0))

    fun getLastDateWhenRepeatedGrammar() = Date(sharedPreferences.getLong(LAST_DAY_WHEN_REPEATED_GRAMMAR, 0))

    /**
     * The subscription date defaults to the epoch. cleanPreferencesAfterLogout resets it, but
     * resetProgress does not.
     */
    fun getLastDateWithSubscription() = Date(sharedPreferences.getLong(LAST_DATE_WITH_SUBSCRIPTION, 0))

    fun getLastFlashcardsGameFinishedDate() = Date(sharedPreferences.getLong(LAST_FLASHCARDS_GAME_FINISHED_DATE, 0))

    fun getLastMainScreenDialogShownDate() = Date(sharedPreferences.getLong(LAST_MAIN_SCREEN_DIALOG_SHOWN_DATE, 0))

    fun getLastMemoryGameFinishedDate() = Date(sharedPreferences.getLong(LAST_MEMORY_GAME_FINISHED_DATE, 0))

    /**
     * Defaults to true when the key is absent, unlike most flags here, and neither bulk reset
     * writes it.
     */
    fun getLastNotificationIsActionOnOpenAppExecuted() = sharedPreferences.getBoolean(LAST_NOTIFICATION_IS_ACTION_ON_OPEN_APP_EXECUTED, true)

    /**
     * Feeds getCurrentNotificationType. It is zero until setLastNotificationShownDate runs, and
     * neither bulk reset clears it.
     */
    fun getLastNotificationShownDate() = Date(sharedPreferences.getLong(LAST_NOTIFICATION_SHOWN_DATE, 0))

        /**
         * Compares the stored string with each NotificationType entry name and returns the first
         * match. An absent key, or a name that no entry has, gives null instead of an exception.
         */
        fun getLastNotificationShownType(): NotificationType? {
        val type = sharedPreferences.getString(LAST_NOTIFICATION_SHOWN_TYPE, "")
        NotificationType.entries.forEach {
            if (it.name == type) return it
        }
        return null
    }

    /**
     * A missing key stays null. A present name goes through ProType.valueOf, so a name that no
     * entry has throws IllegalArgumentException. setLastOpenedProType(null) removes the key and
     * brings back the null case.
     */
    fun getLastOpenedProType(): ProType? = sharedPreferences.getString(LAST_OPENED_PRO_TYPE, null)
        .let {
            if (it == null) null
            else ProType.valueOf(it)
        }

    /**
     * This date is stored under LAST_PRO_DIALOG_SHOWN_DATE. getProDialogLastShowDate reads a
     * different key, and only that other key is cleared by the bulk resets.
     */
    fun getLastProDialogShownDate() = Date(sharedPreferences.getLong(LAST_PRO_DIALOG_SHOWN_DATE, 0))

    /**
     * WORDS is the absent-key default here and is also the value both bulk resets write.
     */
    fun getLastRepeatAllLessonType() =
        RepeatAllLessonType.valueOf(sharedPreferences.getString(LAST_REPEAT_ALL_LESSON, RepeatAllLessonType.WORDS.name) ?: RepeatAllLessonType.WORDS.name)

    fun getLastSpecialLessonTopBannerShownDate() = Date(sharedPreferences.getLong(LAST_SPECIAL_LESSON_TOP_BANNER_SHOWN_DATE, 0))

    fun getLastSpeedGameFinishedDate() = Date(sharedPreferences.getLong(LAST_SPEED_GAME_FINISHED_DATE, 0))

    fun getLastSpellingGameFinishedDate() = Date(sharedPreferences.getLong(LAST_SPELLING_GAME_FINISHED_DATE, 0))

    fun getLastTopBannerShownDate() = Date(sharedPreferences.getLong(LAST_TOP_BANNER_SHOWN_DATE, 0))

    /**
     * A missing key and an empty string both map to null. Any other value must be a LearningStyle
     * entry name, or valueOf throws.
     */
    fun getLearningStyle() = sharedPreferences.getString(LEARNING_STYLE, null).let {
            if (it.isNullOrEmpty()) null
            else LearningStyle.valueOf(it)
        }

    fun getLearningStyleTopBannerShownDate() = Date(sharedPreferences.getLong(LEARNING_STYLE_TOP_BANNER_SHOWN_DATE, 0))

    /**
     * Parses the stored JSON with a TypeToken for a list whose entries may be null. It returns
     * null when the key is absent, and also when the stored text is the JSON literal null that
     * setLessonNumberToLessonList(null) writes.
     */
    fun getLessonNumberToLessonList(): List<LessonNumberToLesson>? {
        val lessonNumberToLessonListTemp = sharedPreferences.getString(LESSON_NUMBER_TO_LESSON, null)
        return if (lessonNumberToLessonListTemp != null) Gson().fromJson(lessonNumberToLessonListTemp, object : TypeToken<List<LessonNumberToLesson?>?>() {}.type) else null
    }

    /**
     * The scroll offset and scroll position default to zero, and both bulk resets write zero.
     */
    fun getLessonsScrollOffset() = sharedPreferences.getInt(LESSONS_SCROLL_OFFSET, 0)

    fun getLessonsScrollPosition() = sharedPreferences.getInt(LESSONS_SCROLL_POSITION, 0)

    /**
     * -1 when absent, the same value the bulk resets write back.
     */
    fun getMainLessonsOpenCardPosition() = sharedPreferences.getInt(MAIN_LESSONS_OPEN_CARD_POSITION, -1)

    /**
     * Maximum hearts default to 5 and are changed only through setMaxNumberOfHearts.
     */
    fun getMaxNumberOfHearts() = sharedPreferences.getInt(MAX_NUMBER_OF_HEARTS, 5)

    /**
     * False until setOnBoardingShown runs. This class never clears the flag afterwards.
     */
    fun getOnBoardingShown() = sharedPreferences.getBoolean(IS_ON_BOARDING_SHOWN, false)

    /**
     * Parses the stored name with valueOf directly, so a name that no AdType has throws
     * IllegalArgumentException instead of falling back the way getLastAdTypeShown does.
     */
    fun getPenultimateAdTypeShown(): AdType {
        return AdType.valueOf(
            sharedPreferences.getString(PENULTIMATE_AD_TYPE_SHOWN, AdType.FULL_SCREEN_AD.name) ?: AdType.FULL_SCREEN_AD.name,
        )
    }

    /**
     * Both bulk resets clear this key to the epoch. LAST_PRO_DIALOG_SHOWN_DATE is a separate key
     * that they leave alone.
     */
    fun getProDialogLastShowDate() = Date(sharedPreferences.getLong(PRO_DIALOG_LAST_SHOW_DATE, 0))

    /**
     * Null and empty both mean no avatar, which matches setProfileAvatar writing an empty name for
     * null. Any other name is resolved by Avatar.getAvatarByName.
     */
    fun getProfileAvatar(): Avatar? {
        val avatarName = sharedPreferences.getString(PROFILE_AVATAR, null)

        return if (avatarName.isNullOrEmpty()) {
            null
        } else {
            Avatar.getAvatarByName(avatarName)
        }
    }

    private fun getProScreenAskForMoneyLastShowDate(): Date =
        Date(sharedPreferences.getLong(PRO_SCREEN_ASK_FOR_MONEY_LAST_SHOW_DATE, getAppLastInstallationDate().time))

    /**
     * A missing key gives null. A stored name goes through UserSex.valueOf and must match an
     * entry. setSex(null) removes the key.
     */
    fun getSex(): UserSex? {
        val sexString = sharedPreferences.getString(SEX, null)
        return sexString?.let { UserSex.valueOf(it) }
    }

    /**
     * Defaults to false. getShowRateAppDialog sets it to true, both when the app is already rated
     * and when it decides the dialog is due.
     */
    fun getShowAds(): Boolean {
        return sharedPreferences.getBoolean(IS_SHOW_ADS, false)
    }

    /**
     * The literal default is the name of ShowAds.DEFAULT, so an absent key and the value written
     * by cleanPreferencesAfterLogout read the same.
     */
    fun getShowAdsMode(): ShowAds = ShowAds.valueOf(sharedPreferences.getString(SHOW_ADS_MODE, "DEFAULT") ?: "DEFAULT")

    /**
     * Not a plain read: besides answering whether to show the rate dialog, it can write three
     * keys. Calling it, or reading the showRateAppDialog property, changes state, and a second
     * call right after a true result returns false.
     */
    fun getShowRateAppDialog(): Boolean {
        // Once the app is rated, the dialog is never offered again, and each call switches ads on.
        if (isAppRated()) {
            setShowAds(true)
            return false
        }

        // Both tests must pass: at least HOW_OFTEN_SHOW_RATE_DIALOG finished games or lessons
        // since the last showing, and more than 2 * ONE_DAY since the last recorded showing,
        // measured on Date.time. Example: the counter is at the threshold and the last showing was
        // at T. A call at T + 2 * ONE_DAY fails the strict test, and one at T + 2 * ONE_DAY + 1
        // passes. With no showing recorded, T is 0 and only the counter matters.
        if (getHowManyGameOrLessonFinishedAfterShownRateDialog() >= HOW_OFTEN_SHOW_RATE_DIALOG && getLastDateWhenRateDialogShown().time + 2 * ONE_DAY < Date().time)  {
            // Zeroing the counter and stamping the time before returning true keeps the next call
            // from returning true again. The times-shown counter is not incremented here.
            resetFinishedGameOrLessonAfterShownRateDialog()
            setLastDateWhenRateDialogShown(Date())
            setShowAds(true)
            return true
        }

        return false
    }

    /**
     * -1 when absent, mirroring the main-lessons position.
     */
    fun getSpecialLessonsOpenCardPosition() = sharedPreferences.getInt(SPECIAL_LESSONS_OPEN_CARD_POSITION, -1)

    /**
     * The setter stores a JSON array of names, and Gson reads it back into LessonName values. An
     * absent key gives an empty list without Gson. A stored empty array goes through Gson and also
     * gives an empty list.
     */
    fun getSpecialLessonsShownInInfoBanner(): List<LessonName> {
        val json = sharedPreferences.getString(SPECIAL_LESSONS_SHOWN_IN_INFO_BANNER, "")
        return if (json.isNullOrEmpty()) {
            emptyList()
        } else {
            Gson().fromJson(json, object : TypeToken<List<LessonName>>() {}.type)
        }
    }

    /**
     * The two special-offer dates are separate keys with the same epoch default, and both bulk
     * resets clear both of them.
     */
    fun getSpecialOfferShownDate() = Date(sharedPreferences.getLong(SPECIAL_OFFER_SHOWN_DATE, 0))

    fun getSpecialOfferShownDate2() = Date(sharedPreferences.getLong(SPECIAL_OFFER_SHOWN_DATE_2, 0))

    /**
     * The elvis only narrows getString's nullable return type, so the result is never null.
     */
    fun getUserGoal() = sharedPreferences.getString(USER_GOAL, "") ?: ""

    fun getUserGoalTopBannerShownDate() = Date(sharedPreferences.getLong(USER_GOAL_TOP_BANNER_SHOWN_DATE, 0))

    /**
     * Language.DEFAULT is returned for an absent key. The stored key string is device_language,
     * but only setUserLanguage writes it in this class.
     */
    fun getUserLanguage(): Language = Language.valueOf(sharedPreferences.getString(USER_LANGUAGE, Language.DEFAULT.name) ?: Language.DEFAULT.name)

    /**
     * Parses the JSON array of LearningReason names written by setUserLearningReasons. The empty
     * default skips Gson and returns an empty list.
     */
    fun getUserLearningReasons(): List<LearningReason> {
        val learningReasonString = sharedPreferences.getString(USER_LEARNING_REASONS, "")!!
        return if (learningReasonString.isEmpty()) emptyList()
        else Gson().fromJson(learningReasonString, object : TypeToken<List<LearningReason?>?>() {}.type)
    }

    /**
     * A missing key gives null. setUserName(null) removes the key, and only
     * cleanPreferencesAfterLogout does that in bulk.
     */
    fun getUserName() = sharedPreferences.getString(USER_NAME, null)

    fun getUserOwnLearningReason() = sharedPreferences.getString(USER_OWN_LEARNING_REASON, "") ?: ""

    /**
     * Zero when never written. Neither bulk reset touches it.
     */
    fun getVersionForWhichNewVersionDialogWasDisplay() = sharedPreferences.getInt(VERSION_FOR_WHICH_NEW_VERSION_DIALOG_WAS_DISPLAY, 0)

    /**
     * The isAppInitialized, appInit and appInitialized properties all read through this function,
     * so they share this key.
     */
    fun isAppInitialized() = sharedPreferences.getBoolean(IS_APP_INITIALIZED, false)

    fun isAppRated(): Boolean {
        return sharedPreferences.getBoolean(IS_APP_RATED, false)
    }

    /**
     * False until setDbCreatedCorrectly(true). cleanPreferencesAfterLogout writes false again, but
     * resetProgress does not.
     */
    fun isDbCreatedCorrectly() = sharedPreferences.getBoolean(IS_DB_CREATED_CORRECTLY, false)

    /**
     * The four pro flags (debug, force, lifetime and subscription) default to false and are
     * cleared together only by cleanPreferencesAfterLogout.
     */
    fun isDebugPro() = sharedPreferences.getBoolean(IS_DEBUG_PRO, false)

    /**
     * True by default, unlike most flags here. Neither bulk reset writes it.
     */
    fun isDeviceUseSupportedLanguage() = sharedPreferences.getBoolean(IS_DEVICE_USE_SUPPORTED_LANGUAGE, true)

    fun isForcePro() = sharedPreferences.getBoolean(IS_FORCE_PRO, false)

    fun isForceShowSpecialOffer() = sharedPreferences.getBoolean(IS_FORCE_SHOW_SPECIAL_OFFER, false)

    fun isGameSpeedMoreTime() = sharedPreferences.getBoolean(GAME_SPEED_MORE_TIME, false)

    /**
     * Defaults to true, and both bulk resets write true again.
     */
    fun isHaveFreeStreakFroze() = sharedPreferences.getBoolean(IS_HAVE_FREE_STREAK_FROZE, true)

    fun isInviteFriendsDialogShown(): Boolean = sharedPreferences.getBoolean(IS_INVITE_FRIENDS_DIALOG_SHOWN, false)

    /**
     * Has a side effect: it stores the current time as the last open, so only the first call on a
     * given day, as judged by comparing getDayFromDate values, returns true. A second call on the
     * same day returns false. The stored time is read before it is replaced, which is why the
     * comparison comes first. A store with no earlier open compares against the epoch.
     */
    fun isItFirstOpenToday(): Boolean {
        val isItFirstOpenToday = getDayFromDate(getLastDateWhenOpenedApp()) != getDayFromDate(Date())
        setLastDateWhenOpenedApp(Date())
        return isItFirstOpenToday
    }

    /**
     * Only records whether a variant was chosen. getLanguageVariant returns its default either
     * way.
     */
    fun isLanguageVariantSet() = sharedPreferences.getBoolean(IS_LANGUAGE_VARIANT_SET, false)

    fun isLifetimePro() = sharedPreferences.getBoolean(IS_LIFETIME_PRO, false)

    fun isLostFirstHeartDialogShown() = sharedPreferences.getBoolean(IS_LOST_FIRST_HEART_DIALOG_SHOWN, false)

    /**
     * Defaults to true when absent, but both bulk resets write false.
     */
    fun isOverrideRemoteConfig() = sharedPreferences.getBoolean(IS_OVERRIDE_REMOTE_CONFIG, true)

    fun isPermissionScreenShown() = sharedPreferences.getBoolean(IS_PERMISSION_SCREEN_SHOWN, false)

    /**
     * The sound-after-answer and end-of-lesson sound flags default to true and are left alone by
     * the bulk resets.
     */
    fun isPlaySoundAfterAnswer() = sharedPreferences.getBoolean(SOUND_AFTER_ANSWER, true)

    fun isPlaySoundEndLesson() = sharedPreferences.getBoolean(SOUND_END_LESSON, true)

    fun isPlayWordSoundInSpeedGame() = sharedPreferences.getBoolean(IS_PLAY_WORD_SOUND_IN_SPEED_GAME, true)

    fun isProAfterXDaysStreakScreenShown(): Boolean = sharedPreferences.getBoolean(
        IS_PRO_AFTER_X_DAYS_STREAK_SCREEN_SHOWN, false
    )

    /**
     * True by default, and both bulk resets also write true.
     */
    fun isSetMinimumSoundVolume() = sharedPreferences.getBoolean(MINIMUM_SOUND_VOLUME, true)

    /**
     * Defaults to true, and both bulk resets write true.
     */
    fun isShowNotifications(): Boolean {
        return sharedPreferences.getBoolean(SHOW_NOTIFICATIONS, true)
    }

    /**
     * The repetition-tab and special-buttons flags default to true and are not touched by the bulk
     * resets.
     */
    fun isShowRepetitionTab() = sharedPreferences.getBoolean(IS_SHOW_REPETITION_TAB, true)

    fun isShowSpecialButtons() = sharedPreferences.getBoolean(IS_SHOW_SPECIAL_BUTTONS, true)

    fun isSubscriptionPro() = sharedPreferences.getBoolean(IS_SUBSCRIPTION_PRO, false)

    fun isUserIdeasDialogShown(): Boolean = sharedPreferences.getBoolean(IS_USER_IDEAS_DIALOG_SHOWN, false)

    fun isWhyNotProScreenShown(): Boolean = sharedPreferences.getBoolean(IS_WHY_NOT_PRO_SCREEN_SHOWN, false)

    /**
     * Both bulk resets write false, which equals the absent-key default.
     */
    fun isWrongAnswersDialogShown() = sharedPreferences.getBoolean(IS_WRONG_ANSWERS_DIALOG_SHOWN, false)

    /**
     * Removing a name that is not in the set still rewrites the key with the unchanged set.
     */
    fun removeGrammarFromFavorite(grammar: Grammar) {
        val favoriteGrammar = getFavoriteGrammarStrings()
        favoriteGrammar.remove(grammar.name)
        val favoriteWordsJson = Gson().toJson(favoriteGrammar)
        sharedPreferences.edit().putString(FAVORITE_GRAMMAR, favoriteWordsJson).apply()
    }

    /**
     * Removes by the word's infinitive. A string added through the String overload is removed here
     * only when it equals that infinitive.
     */
    fun removeWordFromFavorite(word: Word) {
        val favoriteWords = getFavoriteWords()
        favoriteWords.remove(word.infinitive)
        val favoriteWordsJson = Gson().toJson(favoriteWords)
        sharedPreferences.edit().putString(FAVORITE_WORDS, favoriteWordsJson).apply()
    }

    /**
     * Progress-only reset. It covers the streak, counter, position, banner, game-date, dialog-flag
     * and word-favorite keys that cleanPreferencesAfterLogout covers, but keeps the invite codes,
     * rated flag, user language, language-variant flag, profile avatar, name, sex, birth date,
     * database and initialized flags, the four pro flags, the subscription date, the data version
     * and the ads mode. Like that method, it is a sequence of separate applies.
     */
    fun resetProgress() {
        setProScreenAskForMoneyLastShowDate(Date())
        setLastDateWhenRateDialogShown(Date(0))
        setLastDateWhenAchievedDailyGoal(Date(0))
        setLastDateWhenFinishedGameOrLesson(Date(0))
        setLastDateWhenFullDailyGoalScreenShown(Date(0))
        setProDialogLastShowDate(Date(0))
        setHowManyGameOrLessonFinishedAfterShownRateDialog(0)
        setHowManyDaysInRowAchievedDailyGoal(0)
        setHowManyTimesRateDialogWasShown(0)
        setMainLessonsOpenCardPosition(-1)
        setSpecialLessonsOpenCardPosition(-1)
        setLessonsScrollPosition(0)
        setLessonsScrollOffset(0)
        setFinishedGamesOrLessons(0)
        setCurrentLesson(LessonName.L_1.lessonCode)
        setLearningStyle(null)
        setUserGoal("")
        setUserOwnLearningReason("")
        setUserLearningReasons(emptyList())
        setHaveFreeStreakFroze(true)
        setCurrentSemesterAvatar(Avatar.GUARD)
        setSpecialOfferShownDate(Date(0))
        setSpecialOfferShownDate2(Date(0))
        setSpecialLessonsShownInInfoBanner(emptyList())
        setFavoriteWords(LinkedHashSet())
        setLessonNumberToLessonList(null)
        setShowNotifications(true)
        setWrongAnswersDialogShown(false)
        setGameSpeedMoreTime(false)
        setSetMinimumSoundVolume(true)
        setUserIdeasDialogShown(false)
        setInviteFriendsDialogShown(false)
        setLostFirstHeartDialogShown(false)
        setProAfterXDaysStreakScreenShown(false)
        setPermissionScreenShown(false)
        setWhyNotProScreenShown(false)
        setOverrideRemoteConfig(false)
        setPlayWordSoundInSpeedGame(true)
        setForceShowSpecialOffer(false)
        setLastRepeatAllLessonType(RepeatAllLessonType.WORDS)
        setLastTopBannerShownDate(Date(0))
        setLearningStyleTopBannerShownDate(Date(0))
        setUserGoalTopBannerShownDate(Date(0))
        setAddFriendsTopBannerShownDate(Date(0))
        setChangeProfilePictureTopBannerShownDate(Date(0))
        setLastSpecialLessonTopBannerShownDate(Date(0))
        setLastSpeedGameFinishedDate(Date(0))
        setLastMemoryGameFinishedDate(Date(0))
        setLastSpellingGameFinishedDate(Date(0))
        setLastFlashcardsGameFinishedDate(Date(0))
        setLastMainScreenDialogShownDate(Date(0))
        setHalfLessonInfoId(HalfLessonCardType.INTERESTING_FACT, 0)
        setHalfLessonInfoId(HalfLessonCardType.INFO, 0)
        setHalfLessonInfoId(HalfLessonCardType.GRAMMAR_TIP, 0)
        setHalfLessonInfoId(HalfLessonCardType.QUOTATION, 0)
    }

    /**
     * Private, so that only isItFirstOpenToday moves the last-open date.
     */
    private fun setLastDateWhenOpenedApp(date: Date) = sharedPreferences.edit().putLong(LAST_DATE_WHEN_OPENED_APP, date.time).apply()

    fun setAddFriendsTopBannerShownDate(addFriendsTopBannerShownDate: Date) {
        sharedPreferences.edit().putLong(ADD_FRIENDS_TOP_BANNER_SHOWN_DATE, addFriendsTopBannerShownDate.time).apply()
    }

    fun setAppFirstInstallVersion(appVersion: Int) {
        sharedPreferences.edit().putInt(APP_FIRST_INSTALL_VERSION, appVersion).apply()
    }

    /**
     * Overwrites whatever is stored. getAppFirstInstallationDate falls back to the last install
     * date only while this key is absent.
     */
    fun setAppFirstInstallationDate(date: Date) {
        sharedPreferences.edit().putLong(APP_FIRST_INSTALLATION_DATE, date.time).apply()
    }

    /**
     * The only writer of APP_LAST_ACTIVITY_DATE. It stores the given time as is.
     */
    fun setAppLastActivityDate(date: Date) {
        sharedPreferences.edit().putLong(APP_LAST_ACTIVITY_DATE, date.time).apply()
    }

    /**
     * Also feeds getAppFirstInstallationDate's fallback while the first-install key has never been
     * written.
     */
    fun setAppLastInstallationDate(date: Date) {
        sharedPreferences.edit().putLong(APP_LAST_INSTALLATION_DATE, date.time).apply()
    }

    fun setAppTheme(appTheme: Int) {
        sharedPreferences.edit().putInt(APP_THEME, appTheme).apply()
    }

    /**
     * Adds the version to the stored set and rewrites the key only when the version is not already
     * there, so repeating the same version reads without writing. Versions are compared as exact
     * strings.
     */
    fun setAppVersion(currentVersion: String) {
        val versions = getAppVersions()
        if (!versions.contains(currentVersion)) {
            versions.add(currentVersion)
            val versionsJson = Gson().toJson(versions)
            sharedPreferences.edit().putString(APP_VERSION, versionsJson).apply()
        }
    }

    fun setAutomaticAnswerChecking(automaticAnswerChecking: Boolean) {
        sharedPreferences.edit().putBoolean(AUTOMATIC_ANSWER_CHECKING, automaticAnswerChecking).apply()
    }

    fun setChangeProfilePictureTopBannerShownDate(changeProfilePictureTopBannerShownDate: Date) {
        sharedPreferences.edit().putLong(CHOOSE_PROFILE_PICTURE_TOP_BANNER_SHOWN_DATE, changeProfilePictureTopBannerShownDate.time).apply()
    }

    fun setConfirmedInvitedBy(confirmedInvitedBy: String?) {
        sharedPreferences.edit().putString(CONFIRMED_INVITED_BY, confirmedInvitedBy).apply()
    }

    /**
     * Passing null removes the key, after which getCurrentLesson returns the L_1 code again.
     */
    fun setCurrentLesson(currentLesson: String?) {
        sharedPreferences.edit().putString(CURRENT_LESSON, currentLesson).apply()
    }

    fun setCurrentNumberOfHearts(currentNumberOfHearts: Int) {
        sharedPreferences.edit().putInt(CURRENT_NUMBER_OF_HEARTS, currentNumberOfHearts).apply()
    }

    fun setCurrentSemesterAvatar(currentSemesterAvatar: Avatar) {
        sharedPreferences.edit().putString(CURRENT_SEMESTER_AVATAR, currentSemesterAvatar.name).apply()
    }

    fun setDailyGoalMinutes(dailyGoalMinutes: Int) {
        sharedPreferences.edit().putInt(DAILY_GOAL_MINUTES, dailyGoalMinutes).apply()
    }

    /**
     * Stores any Long. The logout reset writes -1, which is also the absent-key default.
     */
    fun setDataVersion(dataVersion: Long) {
        sharedPreferences.edit().putLong(DATA_VERSION, dataVersion).apply()
    }

    fun setDateOfBirth(dateOfBirth: Date) {
        sharedPreferences.edit().putLong(DATE_OF_BIRTH, dateOfBirth.time).apply()
    }

    /**
     * Replaces the whole set. Use it with getFavoriteWords to save changes made to a returned set.
     */
    fun setFavoriteWords(value: MutableSet<String>) {
        val favoriteWordsJson = Gson().toJson(value)
        sharedPreferences.edit().putString(FAVORITE_WORDS, favoriteWordsJson).apply()
    }

    fun setFinishedGamesOrLessons(finishedAllGamesOrLessons: Int) {
        sharedPreferences.edit().putInt(FINISHED_ALL_GAME_OR_LESSON, finishedAllGamesOrLessons).apply()
    }

    /**
     * Increments two counters with separate edits: the one since the last rate dialog and the
     * running total. Example: stored values 2 and 10 become 3 and 11. Each increment reads the
     * current value and then writes, so the two keys are not updated as one step.
     */
    fun setFinishedGameOrLesson() {
        sharedPreferences.edit().putInt(FINISHED_GAME_OR_LESSON_AFTER_SHOWN_RATE_DIALOG,
            getHowManyGameOrLessonFinishedAfterShownRateDialog() + 1).apply()
        sharedPreferences.edit().putInt(FINISHED_ALL_GAME_OR_LESSON, getFinishedGamesOrLessons() + 1).apply()
    }

    /**
     * Writes under the same prefix-plus-name key that getHalfLessonInfoId reads.
     */
    fun setHalfLessonInfoId(halfLessonCardType: HalfLessonCardType, halfLessonInfoId: Int) {
        sharedPreferences.edit().putInt(HALF_LESSON_INFO_ID_ + halfLessonCardType.name, halfLessonInfoId).apply()
    }

    /**
     * Null is stored as 0, which getHeartLostDate reads back as null.
     */
    fun setHeartLostDate(heartLostDate: Date?) {
        sharedPreferences.edit().putLong(HEART_LOST_DATE, heartLostDate?.time ?: 0).apply()
    }

    fun setHowManyDaysInRowAchievedDailyGoal(howManyDaysInRowAchievedDailyGoal: Int) {
        sharedPreferences.edit().putInt(HOW_MANY_DAYS_IN_ROW_ACHIEVED_DAILY_GOAL, howManyDaysInRowAchievedDailyGoal).apply()
    }

    /**
     * Private: outside code changes this counter only through setFinishedGameOrLesson and
     * getShowRateAppDialog. Here it serves the two bulk resets.
     */
    private fun setHowManyGameOrLessonFinishedAfterShownRateDialog(finished: Int) {
        sharedPreferences.edit().putInt(FINISHED_GAME_OR_LESSON_AFTER_SHOWN_RATE_DIALOG, finished).apply()
    }

    fun setHowManyTimesRateDialogWasShown(howManyTimesRateDialogWasShown: Int) {
        sharedPreferences.edit().putInt(HOW_MANY_TIMES_RATE_DIALOG_WAS_SHOWN, howManyTimesRateDialogWasShown).apply()
    }

    fun setInvitedBy(invitedBy: String?) {
        sharedPreferences.edit().putString(INVITED_BY, invitedBy).apply()
    }

    /**
     * Writes the key shared by isAppInitialized and the appInit, appInitialized and
     * isAppInitialized properties.
     */
    fun setAppInitialized(isAppInitialized: Boolean) {
        sharedPreferences.edit().putBoolean(IS_APP_INITIALIZED, isAppInitialized).apply()
    }

    /**
     * Setting true makes every later getShowRateAppDialog call return false and set the show-ads
     * flag.
     */
    fun setAppRated(appAlreadyRated: Boolean) {
        sharedPreferences.edit().putBoolean(IS_APP_RATED, appAlreadyRated).apply()
    }

    fun setDbCreatedCorrectly(isDbCreatedCorrectly: Boolean) {
        sharedPreferences.edit().putBoolean(IS_DB_CREATED_CORRECTLY, isDbCreatedCorrectly).apply()
    }

    fun setDebugPro(isDebugPro: Boolean) {
        sharedPreferences.edit().putBoolean(IS_DEBUG_PRO, isDebugPro).apply()
    }

    fun setDeviceUseSupportedLanguage(isDeviceUseSupportedLanguage: Boolean) {
        sharedPreferences.edit().putBoolean(IS_DEVICE_USE_SUPPORTED_LANGUAGE, isDeviceUseSupportedLanguage).apply()
    }

    fun setForcePro(isForcePro: Boolean) {
        sharedPreferences.edit().putBoolean(IS_FORCE_PRO, isForcePro).apply()
    }

    fun setForceShowSpecialOffer(isForceShowSpecialOffer: Boolean) {
        sharedPreferences.edit().putBoolean(IS_FORCE_SHOW_SPECIAL_OFFER, isForceShowSpecialOffer).apply()
    }

    fun setGameSpeedMoreTime(isGameSpeedMoreTime: Boolean) {
        sharedPreferences.edit().putBoolean(GAME_SPEED_MORE_TIME, isGameSpeedMoreTime).apply()
    }

    fun setHaveFreeStreakFroze(isHaveFreeStreakFroze: Boolean) {
        sharedPreferences.edit().putBoolean(IS_HAVE_FREE_STREAK_FROZE, isHaveFreeStreakFroze).apply()
    }

    fun setInviteFriendsDialogShown(isInviteFriendsDialogShown: Boolean) {
        sharedPreferences.edit().putBoolean(IS_INVITE_FRIENDS_DIALOG_SHOWN, isInviteFriendsDialogShown).apply()
    }

    /**
     * Only the flag changes here. The variant itself is stored by setLanguageVariant under its own
     * key.
     */
    fun setLanguageVariantSet(isLanguageVariantSet: Boolean) {
        sharedPreferences.edit().putBoolean(IS_LANGUAGE_VARIANT_SET, isLanguageVariantSet).apply()
    }

    fun setLifetimePro(isLifetimePro: Boolean) {
        sharedPreferences.edit().putBoolean(IS_LIFETIME_PRO, isLifetimePro).apply()
    }

    fun setLostFirstHeartDialogShown(isLostFirstHeartDialogShown: Boolean) {
        sharedPreferences.edit().putBoolean(IS_LOST_FIRST_HEART_DIALOG_SHOWN, isLostFirstHeartDialogShown).apply()
    }

    /**
     * Callers writing true are the only way to get back the absent-key reading once a bulk reset
     * has stored false.
     */
    fun setOverrideRemoteConfig(isOverrideRemoteConfig: Boolean) {
        sharedPreferences.edit().putBoolean(IS_OVERRIDE_REMOTE_CONFIG, isOverrideRemoteConfig).apply()
    }

    fun setPermissionScreenShown(isShowPermissionScreen: Boolean) {
        sharedPreferences.edit().putBoolean(IS_PERMISSION_SCREEN_SHOWN, isShowPermissionScreen).apply()
    }

    fun setPlaySoundAfterAnswer(isPlaySoundAfterAnswer: Boolean) {
        sharedPreferences.edit().putBoolean(SOUND_AFTER_ANSWER, isPlaySoundAfterAnswer).apply()
    }

    fun setPlaySoundEndLesson(isPlaySoundEndLesson: Boolean) {
        sharedPreferences.edit().putBoolean(SOUND_END_LESSON, isPlaySoundEndLesson).apply()
    }

    fun setPlayWordSoundInSpeedGame(isPlayWordSoundInSpeedGame: Boolean) {
        sharedPreferences.edit().putBoolean(IS_PLAY_WORD_SOUND_IN_SPEED_GAME, isPlayWordSoundInSpeedGame).apply()
    }

    fun setProAfterXDaysStreakScreenShown(isProAfterXDaysStreakScreenShown: Boolean) {
        sharedPreferences.edit().putBoolean(IS_PRO_AFTER_X_DAYS_STREAK_SCREEN_SHOWN, isProAfterXDaysStreakScreenShown).apply()
    }

    fun setSetMinimumSoundVolume(isSetMinimumSoundVolume: Boolean) {
        sharedPreferences.edit().putBoolean(MINIMUM_SOUND_VOLUME, isSetMinimumSoundVolume).apply()
    }

    fun setShowNotifications(isShowNotifications: Boolean) {
        sharedPreferences.edit().putBoolean(SHOW_NOTIFICATIONS, isShowNotifications).apply()
    }

    fun setShowRepetitionTab(isShowRepetitionTab: Boolean) {
        sharedPreferences.edit().putBoolean(IS_SHOW_REPETITION_TAB, isShowRepetitionTab).apply()
    }

    fun setShowSpecialButtons(isShowSpecialButtons: Boolean) {
        sharedPreferences.edit().putBoolean(IS_SHOW_SPECIAL_BUTTONS, isShowSpecialButtons).apply()
    }

    fun setSubscriptionPro(isSubscriptionPro: Boolean) {
        sharedPreferences.edit().putBoolean(IS_SUBSCRIPTION_PRO, isSubscriptionPro).apply()
    }

    fun setUserIdeasDialogShown(isUserIdeasDialogShown: Boolean) {
        sharedPreferences.edit().putBoolean(IS_USER_IDEAS_DIALOG_SHOWN, isUserIdeasDialogShown).apply()
    }

    fun setWhyNotProScreenShown(isWhyNotProScreenShown: Boolean) {
        sharedPreferences.edit().putBoolean(IS_WHY_NOT_PRO_SCREEN_SHOWN, isWhyNotProScreenShown).apply()
    }

    fun setWrongAnswersDialogShown(isWrongAnswersDialogShown: Boolean) {
        sharedPreferences.edit().putBoolean(IS_WRONG_ANSWERS_DIALOG_SHOWN, isWrongAnswersDialogShown).apply()
    }

    /**
     * Stores the enum name that getLanguageVariant parses with valueOf.
     */
    fun setLanguageVariant(languageVariant: LanguageVariant) {
        sharedPreferences.edit().putString(LANGUAGE_VARIANT, languageVariant.name).apply()
    }

    /**
     * Stores the name read by getLastAdTypeShown, whose catch covers names that later stop
     * matching an entry.
     */
    fun setLastAdTypeShown(lastAdTypeShown: AdType) {
        sharedPreferences.edit().putString(LAST_AD_TYPE_SHOWN, lastAdTypeShown.name).apply()
    }

    fun setLastDatabaseUpdateVersion(lastDatabaseUpdateVersion: Int) {
        sharedPreferences.edit().putInt(LAST_DATABASE_UPDATE_VERSION, lastDatabaseUpdateVersion).apply()
    }

    /**
     * Stored under LAST_DAY_WHEN_ACHIEVED_DAILY_GOAL. Both bulk resets write the epoch here.
     */
    fun setLastDateWhenAchievedDailyGoal(lastDateWhenAchievedDailyGoal: Date) {
        sharedPreferences.edit().putLong(LAST_DAY_WHEN_ACHIEVED_DAILY_GOAL, lastDateWhenAchievedDailyGoal.time).apply()
    }

    fun setLastDateWhenFinishedGameOrLesson(date: Date) {
        sharedPreferences.edit().putLong(LAST_DATE_WHEN_FINISHED_GAME_OR_LESSON, date.time).apply()
    }

    fun setLastDateWhenFullDailyGoalScreenShown(date: Date) {
        sharedPreferences.edit().putLong(LAST_DATE_WHEN_FULL_DAILY_GOAL_SCREEN_SHOWN, date.time).apply()
    }

    private fun setLastDateWhenRateDialogShown(lastDateWhenRateDialogShown: Date) {
        sharedPreferences.edit().putLong(LAST_DATE_WHEN_RATE_DIALOG_WAS_SHOW, lastDateWhenRateDialogShown.time).apply()
    }

    fun setLastDateWhenRepeatedAllListening(lastDateWhenRepeatedAllListening: Date) {
        sharedPreferences.edit().putLong(LAST_DAY_WHEN_REPEATED_LISTENING, lastDateWhenRepeatedAllListening.time).apply()
    }

    fun setLastDateWhenRepeatedAllSentences(lastDateWhenRepeatedAllSentences: Date) {
        sharedPreferences.edit().putLong(LAST_DAY_WHEN_REPEATED_SENTENCES, lastDateWhenRepeatedAllSentences.time).apply()
    }

    fun setLastDateWhenRepeatedAllWords(lastDateWhenRepeatedAllWords: Date) {
        sharedPreferences.edit().putLong(LAST_DAY_WHEN_REPEATED_WORDS, lastDateWhenRepeatedAllWords.time).apply()
    }

    fun setLastDateWhenRepeatedAllWriting(lastDateWhenRepeatedAllWriting: Date) {
        sharedPreferences.edit().putLong(LAST_DAY_WHEN_REPEATED_WRITING, lastDateWhenRepeatedAllWriting.time).apply()
    }

    fun setLastDateWhenRepeatedGrammar(lastDateWhenRepeatedGrammar: Date) {
        sharedPreferences.edit().putLong(LAST_DAY_WHEN_REPEATED_GRAMMAR, lastDateWhenRepeatedGrammar.time).apply()
    }

    /**
     * Only cleanPreferencesAfterLogout resets this date. resetProgress keeps it.
     */
    fun setLastDateWithSubscription(lastDateWithSubscription: Date) {
        sharedPreferences.edit().putLong(LAST_DATE_WITH_SUBSCRIPTION, lastDateWithSubscription.time).apply()
    }

    fun setLastFlashcardsGameFinishedDate(lastFlashcardsGameFinishedDate: Date) {
        sharedPreferences.edit().putLong(LAST_FLASHCARDS_GAME_FINISHED_DATE, lastFlashcardsGameFinishedDate.time).apply()
    }

    fun setLastMainScreenDialogShownDate(lastMainScreenDialogShownDate: Date) {
        sharedPreferences.edit().putLong(LAST_MAIN_SCREEN_DIALOG_SHOWN_DATE, lastMainScreenDialogShownDate.time).apply()
    }

    fun setLastMemoryGameFinishedDate(lastMemoryGameFinishedDate: Date) {
        sharedPreferences.edit().putLong(LAST_MEMORY_GAME_FINISHED_DATE, lastMemoryGameFinishedDate.time).apply()
    }

    fun setLastNotificationIsActionOnOpenAppExecuted(lastNotificationIsActionOnOpenAppExecuted: Boolean) {
        sharedPreferences.edit().putBoolean(LAST_NOTIFICATION_IS_ACTION_ON_OPEN_APP_EXECUTED, lastNotificationIsActionOnOpenAppExecuted).apply()
    }

    /**
     * Together with setLastNotificationShownType, this sets the window that
     * getCurrentNotificationType checks. If only one of the two is written, the window can apply
     * to an older type.
     */
    fun setLastNotificationShownDate(lastNotificationShownDate: Date) {
        sharedPreferences.edit().putLong(LAST_NOTIFICATION_SHOWN_DATE, lastNotificationShownDate.time).apply()
    }

    /**
     * Null removes the key, and getLastNotificationShownType then returns null.
     */
    fun setLastNotificationShownType(lastNotificationShownType: NotificationType?) {
        sharedPreferences.edit().putString(LAST_NOTIFICATION_SHOWN_TYPE, lastNotificationShownType?.name).apply()
    }

    /**
     * Null removes the key, which is the case getLastOpenedProType maps to null.
     */
    fun setLastOpenedProType(lastOpenedProType: ProType?) {
        sharedPreferences.edit().putString(LAST_OPENED_PRO_TYPE, lastOpenedProType?.name).apply()
    }

    fun setLastProDialogShownDate(lastProDialogShownDate: Date) {
        sharedPreferences.edit().putLong(LAST_PRO_DIALOG_SHOWN_DATE, lastProDialogShownDate.time).apply()
    }

    /**
     * Stores the enum name that getLastRepeatAllLessonType parses with valueOf.
     */
    fun setLastRepeatAllLessonType(lastRepeatAllLessonType: RepeatAllLessonType) {
        sharedPreferences.edit().putString(LAST_REPEAT_ALL_LESSON, lastRepeatAllLessonType.name).apply()
    }

    fun setLastSpecialLessonTopBannerShownDate(lastSpecialLessonTopBannerShownDate: Date) {
        sharedPreferences.edit().putLong(LAST_SPECIAL_LESSON_TOP_BANNER_SHOWN_DATE, lastSpecialLessonTopBannerShownDate.time).apply()
    }

    fun setLastSpeedGameFinishedDate(lastSpeedGameFinishedDate: Date) {
        sharedPreferences.edit().putLong(LAST_SPEED_GAME_FINISHED_DATE, lastSpeedGameFinishedDate.time).apply()
    }

    fun setLastSpellingGameFinishedDate(lastSpellingGameFinishedDate: Date) {
        sharedPreferences.edit().putLong(LAST_SPELLING_GAME_FINISHED_DATE, lastSpellingGameFinishedDate.time).apply()
    }

    fun setLastTopBannerShownDate(lastTopBannerShownDate: Date) {
        sharedPreferences.edit().putLong(LAST_TOP_BANNER_SHOWN_DATE, lastTopBannerShownDate.time).apply()
    }

    /**
     * Null removes the key, which getLearningStyle maps to null.
     */
    fun setLearningStyle(learningStyle: LearningStyle?) {
        sharedPreferences.edit().putString(LEARNING_STYLE, learningStyle?.name).apply()
    }

    fun setLearningStyleTopBannerShownDate(learningStyleTopBannerShownDate: Date) {
        sharedPreferences.edit().putLong(LEARNING_STYLE_TOP_BANNER_SHOWN_DATE, learningStyleTopBannerShownDate.time).apply()
    }

    /**
     * Accepts a null list and null entries. Gson writes null as the literal null and a list as a
     * JSON array, and the getter reads both back.
     */
    fun setLessonNumberToLessonList(lessonCodeToLessonNumber: List<LessonNumberToLesson?>?) {
        val json = Gson().toJson(lessonCodeToLessonNumber)
        val editor = sharedPreferences.edit()
        editor.putString(LESSON_NUMBER_TO_LESSON, json)
        editor.apply()
    }

    fun setLessonsScrollOffset(position: Int) {
        sharedPreferences.edit().putInt(LESSONS_SCROLL_OFFSET, position).apply()
    }

    fun setLessonsScrollPosition(position: Int) {
        sharedPreferences.edit().putInt(LESSONS_SCROLL_POSITION, position).apply()
    }

    fun setMainLessonsOpenCardPosition(currentOpenCardPosition: Int) {
        sharedPreferences.edit().putInt(MAIN_LESSONS_OPEN_CARD_POSITION, currentOpenCardPosition).apply()
    }

    /**
     * Accepts any Int. getCurrentNumberOfHearts is a separate key and is not adjusted here.
     */
    fun setMaxNumberOfHearts(maxNumberOfHearts: Int) {
        sharedPreferences.edit().putInt(MAX_NUMBER_OF_HEARTS, maxNumberOfHearts).apply()
    }

    /**
     * Only ever sets the flag to true. No method here clears IS_ON_BOARDING_SHOWN, and neither
     * bulk reset touches it.
     */
    fun setOnBoardingShown() {
        sharedPreferences.edit().putBoolean(IS_ON_BOARDING_SHOWN, true).apply()
    }

    /**
     * Written independently of setLastAdTypeShown. Any ordering between the two values is kept by
     * callers.
     */
    fun setPenultimateAdTypeShown(penultimateType: AdType) {
        sharedPreferences.edit().putString(PENULTIMATE_AD_TYPE_SHOWN, penultimateType.name).apply()
    }

    fun setProDialogLastShowDate(proDialogLastShowDate: Date) {
        sharedPreferences.edit().putLong(PRO_DIALOG_LAST_SHOW_DATE, proDialogLastShowDate.time).apply()
    }

    /**
     * Null is stored as an empty name rather than by removing the key. getProfileAvatar treats
     * empty the same as null.
     */
    fun setProfileAvatar(profileAvatar: Avatar?) {
        sharedPreferences.edit().putString(PROFILE_AVATAR, profileAvatar?.name ?: "").apply()
    }

    private fun setProScreenAskForMoneyLastShowDate(date: Date) {
        sharedPreferences.edit().putLong(PRO_SCREEN_ASK_FOR_MONEY_LAST_SHOW_DATE, date.time).apply()
    }

    fun setSex(sex: UserSex?) {
        sharedPreferences.edit().putString(SEX, sex?.name).apply()
    }

    /**
     * Also written by getShowRateAppDialog, which only ever sets it to true.
     */
    fun setShowAds(showAds: Boolean) {
        sharedPreferences.edit().putBoolean(IS_SHOW_ADS, showAds).apply()
    }

    /**
     * Stores the enum name that getShowAdsMode parses with valueOf.
     */
    fun setShowAdsMode(showAdsMode: ShowAds) {
        sharedPreferences.edit().putString(SHOW_ADS_MODE, showAdsMode.name).apply()
    }

    fun setSpecialLessonsOpenCardPosition(specialLessonsOpenCardPosition: Int) {
        sharedPreferences.edit().putInt(SPECIAL_LESSONS_OPEN_CARD_POSITION, specialLessonsOpenCardPosition).apply()
    }

    /**
     * Converts each LessonName to its name before Gson, so the stored JSON is an array of plain
     * strings in the list's order. An empty list stores an empty array.
     */
    fun setSpecialLessonsShownInInfoBanner(specialLessonsShownInInfoBanner: List<LessonName>) {
        val specialLessonsShownInInfoBannerStringList = ArrayList<String>(specialLessonsShownInInfoBanner.size).apply {
            specialLessonsShownInInfoBanner.forEach { add(it.name) }
        }

        val json = Gson().toJson(specialLessonsShownInInfoBannerStringList)
        sharedPreferences.edit().putString(SPECIAL_LESSONS_SHOWN_IN_INFO_BANNER, json).apply()
    }

    fun setSpecialOfferShownDate(specialOfferShownDate: Date) {
        sharedPreferences.edit().putLong(SPECIAL_OFFER_SHOWN_DATE, specialOfferShownDate.time).apply()
    }

    fun setSpecialOfferShownDate2(specialOfferShownDate2: Date) {
        sharedPreferences.edit().putLong(SPECIAL_OFFER_SHOWN_DATE_2, specialOfferShownDate2.time).apply()
    }

    fun setUserGoal(userGoal: String) {
        sharedPreferences.edit().putString(USER_GOAL, userGoal).apply()
    }

    fun setUserGoalTopBannerShownDate(userGoalTopBannerShownDate: Date) {
        sharedPreferences.edit().putLong(USER_GOAL_TOP_BANNER_SHOWN_DATE, userGoalTopBannerShownDate.time).apply()
    }

    fun setUserLanguage(userLanguage: Language) {
        sharedPreferences.edit().putString(USER_LANGUAGE, userLanguage.name).apply()
    }

    /**
     * Stores names only, like setSpecialLessonsShownInInfoBanner. getUserLearningReasons lets Gson
     * read the names back into entries.
     */
    fun setUserLearningReasons(userLearningReasons: List<LearningReason>) {
        val listOfReasonsString = userLearningReasons.map { it.name }
        sharedPreferences.edit().putString(USER_LEARNING_REASONS, Gson().toJson(listOfReasonsString)).apply()
    }

    fun setUserName(userName: String?) {
        sharedPreferences.edit().putString(USER_NAME, userName).apply()
    }

    fun setUserOwnLearningReason(userOwnLearningReason: String) {
        sharedPreferences.edit().putString(USER_OWN_LEARNING_REASON, userOwnLearningReason).apply()
    }

    fun setVersionForWhichNewVersionDialogWasDisplay(version: Int) {
        sharedPreferences.edit().putInt(VERSION_FOR_WHICH_NEW_VERSION_DIALOG_WAS_DISPLAY, version).apply()
    }

    //region Property views of the accessors above, for Kotlin callers. The JVM names keep them
    // apart from the get/set/is functions, which Java callers and older code still use.

    var addFriendsTopBannerShownDate: Date
        /**
         * Each property accessor calls the matching function, so defaults, fallbacks and side
         * effects are exactly those of the function.
         */
        @JvmName("addFriendsTopBannerShownDateProperty") get() = getAddFriendsTopBannerShownDate()
        @JvmName("addFriendsTopBannerShownDateProperty") set(value) = setAddFriendsTopBannerShownDate(value)

    var appFirstInstallVersion: Int
        @JvmName("appFirstInstallVersionProperty") get() = getAppFirstInstallVersion()
        @JvmName("appFirstInstallVersionProperty") set(value) = setAppFirstInstallVersion(value)

    var appFirstInstallationDate: Date
        @JvmName("appFirstInstallationDateProperty") get() = getAppFirstInstallationDate()
        @JvmName("appFirstInstallationDateProperty") set(value) = setAppFirstInstallationDate(value)

    /**
     * appInit, appInitialized and isAppInitialized are three names for the same IS_APP_INITIALIZED
     * key, so a write through any one of them is seen by the other two.
     */
    var appInit: Boolean
        @JvmName("appInitProperty") get() = isAppInitialized()
        @JvmName("appInitProperty") set(value) = setAppInitialized(value)

    var appInitialized: Boolean
        @JvmName("appInitializedProperty") get() = isAppInitialized()
        @JvmName("appInitializedProperty") set(value) = setAppInitialized(value)

    var appLastInstallationDate: Date
        @JvmName("appLastInstallationDateProperty") get() = getAppLastInstallationDate()
        @JvmName("appLastInstallationDateProperty") set(value) = setAppLastInstallationDate(value)

    var appTheme: Int
        @JvmName("appThemeProperty") get() = getAppTheme()
        @JvmName("appThemeProperty") set(value) = setAppTheme(value)

    /**
     * Asymmetric: the setter adds a version to the recorded set, while the getter returns the
     * printed set of every recorded version. Reading right after appVersion = x gives the listing,
     * not x.
     */
    var appVersion: String
        @JvmName("appVersionProperty") get() = getAppVersion()
        @JvmName("appVersionProperty") set(value) = setAppVersion(value)

    var automaticAnswerChecking: Boolean
        @JvmName("automaticAnswerCheckingProperty") get() = getAutomaticAnswerChecking()
        @JvmName("automaticAnswerCheckingProperty") set(value) = setAutomaticAnswerChecking(value)

    var changeProfilePictureTopBannerShownDate: Date
        @JvmName("changeProfilePictureTopBannerShownDateProperty") get() = getChangeProfilePictureTopBannerShownDate()
        @JvmName("changeProfilePictureTopBannerShownDateProperty") set(value) = setChangeProfilePictureTopBannerShownDate(value)

    /**
     * Assigning null removes the key, so a later read returns null.
     */
    var confirmedInvitedBy: String?
        @JvmName("confirmedInvitedByProperty") get() = getConfirmedInvitedBy()
        @JvmName("confirmedInvitedByProperty") set(value) = setConfirmedInvitedBy(value)

    var currentLesson: String?
        @JvmName("currentLessonProperty") get() = getCurrentLesson()
        @JvmName("currentLessonProperty") set(value) = setCurrentLesson(value)

    /**
     * Read-only and time-dependent: two reads a moment apart can differ once the keep window ends.
     */
    val currentNotificationType: NotificationType?
        @JvmName("currentNotificationTypeProperty") get() = getCurrentNotificationType()

    var currentNumberOfHearts: Int
        @JvmName("currentNumberOfHeartsProperty") get() = getCurrentNumberOfHearts()
        @JvmName("currentNumberOfHeartsProperty") set(value) = setCurrentNumberOfHearts(value)

    var currentSemesterAvatar: Avatar
        @JvmName("currentSemesterAvatarProperty") get() = getCurrentSemesterAvatar()
        @JvmName("currentSemesterAvatarProperty") set(value) = setCurrentSemesterAvatar(value)

    var dailyGoalMinutes: Int
        @JvmName("dailyGoalMinutesProperty") get() = getDailyGoalMinutes()
        @JvmName("dailyGoalMinutesProperty") set(value) = setDailyGoalMinutes(value)

    var dataVersion: Long
        @JvmName("dataVersionProperty") get() = getDataVersion()
        @JvmName("dataVersionProperty") set(value) = setDataVersion(value)

    var dateOfBirth: Date
        @JvmName("dateOfBirthProperty") get() = getDateOfBirth()
        @JvmName("dateOfBirthProperty") set(value) = setDateOfBirth(value)

    var dbCreatedCorrectly: Boolean
        @JvmName("dbCreatedCorrectlyProperty") get() = isDbCreatedCorrectly()
        @JvmName("dbCreatedCorrectlyProperty") set(value) = setDbCreatedCorrectly(value)

    /**
     * Read-only. Change it with addGrammarToFavorite and removeGrammarFromFavorite, because the
     * list is rebuilt on every read.
     */
    val favoriteGrammar: MutableList<Grammar>
        @JvmName("favoriteGrammarProperty") get() = getFavoriteGrammar()

    /**
     * Each read returns a new set, so favoriteWords.add(x) alone is lost. To save a change, read
     * the set into a variable, change it and assign it back.
     */
    var favoriteWords: MutableSet<String>
        @JvmName("favoriteWordsProperty") get() = getFavoriteWords()
        @JvmName("favoriteWordsProperty") set(value) = setFavoriteWords(value)

    var finishedGamesOrLessons: Int
        @JvmName("finishedGamesOrLessonsProperty") get() = getFinishedGamesOrLessons()
        @JvmName("finishedGamesOrLessonsProperty") set(value) = setFinishedGamesOrLessons(value)

    /**
     * Null makes a round trip through the zero marker in storage.
     */
    var heartLostDate: Date?
        @JvmName("heartLostDateProperty") get() = getHeartLostDate()
        @JvmName("heartLostDateProperty") set(value) = setHeartLostDate(value)

    var howManyDaysInRowAchievedDailyGoal: Int
        @JvmName("howManyDaysInRowAchievedDailyGoalProperty") get() = getHowManyDaysInRowAchievedDailyGoal()
        @JvmName("howManyDaysInRowAchievedDailyGoalProperty") set(value) = setHowManyDaysInRowAchievedDailyGoal(value)

    var howManyTimesRateDialogWasShown: Int
        @JvmName("howManyTimesRateDialogWasShownProperty") get() = getHowManyTimesRateDialogWasShown()
        @JvmName("howManyTimesRateDialogWasShownProperty") set(value) = setHowManyTimesRateDialogWasShown(value)

    var invitedBy: String?
        @JvmName("invitedByProperty") get() = getInvitedBy()
        @JvmName("invitedByProperty") set(value) = setInvitedBy(value)

    var isAppInitialized: Boolean
        @JvmName("isAppInitializedProperty") get() = isAppInitialized()
        @JvmName("isAppInitializedProperty") set(value) = setAppInitialized(value)

    /**
     * Setting true turns every later showRateAppDialog read into false plus a write of the
     * show-ads flag.
     */
    var isAppRated: Boolean
        @JvmName("isAppRatedProperty") get() = isAppRated()
        @JvmName("isAppRatedProperty") set(value) = setAppRated(value)

    var isDeviceUseSupportedLanguage: Boolean
        @JvmName("isDeviceUseSupportedLanguageProperty") get() = isDeviceUseSupportedLanguage()
        @JvmName("isDeviceUseSupportedLanguageProperty") set(value) = setDeviceUseSupportedLanguage(value)

    var isForcePro: Boolean
        @JvmName("isForceProProperty") get() = isForcePro()
        @JvmName("isForceProProperty") set(value) = setForcePro(value)

    var isForceShowSpecialOffer: Boolean
        @JvmName("isForceShowSpecialOfferProperty") get() = isForceShowSpecialOffer()
        @JvmName("isForceShowSpecialOfferProperty") set(value) = setForceShowSpecialOffer(value)

    var isGameSpeedMoreTime: Boolean
        @JvmName("isGameSpeedMoreTimeProperty") get() = isGameSpeedMoreTime()
        @JvmName("isGameSpeedMoreTimeProperty") set(value) = setGameSpeedMoreTime(value)

    var isInviteFriendsDialogShown: Boolean
        @JvmName("isInviteFriendsDialogShownProperty") get() = isInviteFriendsDialogShown()
        @JvmName("isInviteFriendsDialogShownProperty") set(value) = setInviteFriendsDialogShown(value)

    /**
     * Reading this property records the current time as today's open, so a second read on the same
     * day returns false. A read made only to inspect the value still uses up the first-open
     * result.
     */
    val isItFirstOpenToday: Boolean
        @JvmName("isItFirstOpenTodayProperty") get() = isItFirstOpenToday()

    var isLifetimePro: Boolean
        @JvmName("isLifetimeProProperty") get() = isLifetimePro()
        @JvmName("isLifetimeProProperty") set(value) = setLifetimePro(value)

    var isLostFirstHeartDialogShown: Boolean
        @JvmName("isLostFirstHeartDialogShownProperty") get() = isLostFirstHeartDialogShown()
        @JvmName("isLostFirstHeartDialogShownProperty") set(value) = setLostFirstHeartDialogShown(value)

    var isPermissionScreenShown: Boolean
        @JvmName("isPermissionScreenShownProperty") get() = isPermissionScreenShown()
        @JvmName("isPermissionScreenShownProperty") set(value) = setPermissionScreenShown(value)

    var isPlaySoundAfterAnswer: Boolean
        @JvmName("isPlaySoundAfterAnswerProperty") get() = isPlaySoundAfterAnswer()
        @JvmName("isPlaySoundAfterAnswerProperty") set(value) = setPlaySoundAfterAnswer(value)

    var isPlaySoundEndLesson: Boolean
        @JvmName("isPlaySoundEndLessonProperty") get() = isPlaySoundEndLesson()
        @JvmName("isPlaySoundEndLessonProperty") set(value) = setPlaySoundEndLesson(value)

    var isProAfterXDaysStreakScreenShown: Boolean
        @JvmName("isProAfterXDaysStreakScreenShownProperty") get() = isProAfterXDaysStreakScreenShown()
        @JvmName("isProAfterXDaysStreakScreenShownProperty") set(value) = setProAfterXDaysStreakScreenShown(value)

    var isSetMinimumSoundVolume: Boolean
        @JvmName("isSetMinimumSoundVolumeProperty") get() = isSetMinimumSoundVolume()
        @JvmName("isSetMinimumSoundVolumeProperty") set(value) = setSetMinimumSoundVolume(value)

    var isShowNotifications: Boolean
        @JvmName("isShowNotificationsProperty") get() = isShowNotifications()
        @JvmName("isShowNotificationsProperty") set(value) = setShowNotifications(value)

    var isSubscriptionPro: Boolean
        @JvmName("isSubscriptionProProperty") get() = isSubscriptionPro()
        @JvmName("isSubscriptionProProperty") set(value) = setSubscriptionPro(value)

    var isUserIdeasDialogShown: Boolean
        @JvmName("isUserIdeasDialogShownProperty") get() = isUserIdeasDialogShown()
        @JvmName("isUserIdeasDialogShownProperty") set(value) = setUserIdeasDialogShown(value)

    var isWhyNotProScreenShown: Boolean
        @JvmName("isWhyNotProScreenShownProperty") get() = isWhyNotProScreenShown()
        @JvmName("isWhyNotProScreenShownProperty") set(value) = setWhyNotProScreenShown(value)

    var isWrongAnswersDialogShown: Boolean
        @JvmName("isWrongAnswersDialogShownProperty") get() = isWrongAnswersDialogShown()
        @JvmName("isWrongAnswersDialogShownProperty") set(value) = setWrongAnswersDialogShown(value)

    /**
     * Assigning a variant does not set languageVariantSet; that flag has its own property.
     */
    var languageVariant: LanguageVariant
        @JvmName("languageVariantProperty") get() = getLanguageVariant()
        @JvmName("languageVariantProperty") set(value) = setLanguageVariant(value)

    var languageVariantSet: Boolean
        @JvmName("languageVariantSetProperty") get() = isLanguageVariantSet()
        @JvmName("languageVariantSetProperty") set(value) = setLanguageVariantSet(value)

    var lastDatabaseUpdateVersion: Int
        @JvmName("lastDatabaseUpdateVersionProperty") get() = getLastDatabaseUpdateVersion()
        @JvmName("lastDatabaseUpdateVersionProperty") set(value) = setLastDatabaseUpdateVersion(value)

    var lastDateWhenAchievedDailyGoal: Date
        @JvmName("lastDateWhenAchievedDailyGoalProperty") get() = getLastDateWhenAchievedDailyGoal()
        @JvmName("lastDateWhenAchievedDailyGoalProperty") set(value) = setLastDateWhenAchievedDailyGoal(value)

    var lastDateWhenFinishedGameOrLesson: Date
        @JvmName("lastDateWhenFinishedGameOrLessonProperty") get() = getLastDateWhenFinishedGameOrLesson()
        @JvmName("lastDateWhenFinishedGameOrLessonProperty") set(value) = setLastDateWhenFinishedGameOrLesson(value)

    var lastDateWhenFullDailyGoalScreenShown: Date
        @JvmName("lastDateWhenFullDailyGoalScreenShownProperty") get() = getLastDateWhenFullDailyGoalScreenShown()
        @JvmName("lastDateWhenFullDailyGoalScreenShownProperty") set(value) = setLastDateWhenFullDailyGoalScreenShown(value)

    var lastDateWhenRepeatedAllListening: Date
        @JvmName("lastDateWhenRepeatedAllListeningProperty") get() = getLastDateWhenRepeatedAllListening()
        @JvmName("lastDateWhenRepeatedAllListeningProperty") set(value) = setLastDateWhenRepeatedAllListening(value)

    var lastDateWhenRepeatedAllSentences: Date
        @JvmName("lastDateWhenRepeatedAllSentencesProperty") get() = getLastDateWhenRepeatedAllSentences()
        @JvmName("lastDateWhenRepeatedAllSentencesProperty") set(value) = setLastDateWhenRepeatedAllSentences(value)

    var lastDateWhenRepeatedAllWords: Date
        @JvmName("lastDateWhenRepeatedAllWordsProperty") get() = getLastDateWhenRepeatedAllWords()
        @JvmName("lastDateWhenRepeatedAllWordsProperty") set(value) = setLastDateWhenRepeatedAllWords(value)

    var lastDateWhenRepeatedAllWriting: Date
        @JvmName("lastDateWhenRepeatedAllWritingProperty") get() = getLastDateWhenRepeatedAllWriting()
        @JvmName("lastDateWhenRepeatedAllWritingProperty") set(value) = setLastDateWhenRepeatedAllWriting(value)

    var lastDateWhenRepeatedGrammar: Date
        @JvmName("lastDateWhenRepeatedGrammarProperty") get() = getLastDateWhenRepeatedGrammar()
        @JvmName("lastDateWhenRepeatedGrammarProperty") set(value) = setLastDateWhenRepeatedGrammar(value)

    var lastFlashcardsGameFinishedDate: Date
        @JvmName("lastFlashcardsGameFinishedDateProperty") get() = getLastFlashcardsGameFinishedDate()
        @JvmName("lastFlashcardsGameFinishedDateProperty") set(value) = setLastFlashcardsGameFinishedDate(value)

    var lastMainScreenDialogShownDate: Date
        @JvmName("lastMainScreenDialogShownDateProperty") get() = getLastMainScreenDialogShownDate()
        @JvmName("lastMainScreenDialogShownDateProperty") set(value) = setLastMainScreenDialogShownDate(value)

    var lastMemoryGameFinishedDate: Date
        @JvmName("lastMemoryGameFinishedDateProperty") get() = getLastMemoryGameFinishedDate()
        @JvmName("lastMemoryGameFinishedDateProperty") set(value) = setLastMemoryGameFinishedDate(value)

    var lastNotificationIsActionOnOpenAppExecuted: Boolean
        @JvmName("lastNotificationIsActionOnOpenAppExecutedProperty") get() = getLastNotificationIsActionOnOpenAppExecuted()
        @JvmName("lastNotificationIsActionOnOpenAppExecutedProperty") set(value) = setLastNotificationIsActionOnOpenAppExecuted(value)

    var lastNotificationShownDate: Date
        @JvmName("lastNotificationShownDateProperty") get() = getLastNotificationShownDate()
        @JvmName("lastNotificationShownDateProperty") set(value) = setLastNotificationShownDate(value)

    var lastNotificationShownType: NotificationType?
        @JvmName("lastNotificationShownTypeProperty") get() = getLastNotificationShownType()
        @JvmName("lastNotificationShownTypeProperty") set(value) = setLastNotificationShownType(value)

    var lastOpenedProType: ProType?
        @JvmName("lastOpenedProTypeProperty") get() = getLastOpenedProType()
        @JvmName("lastOpenedProTypeProperty") set(value) = setLastOpenedProType(value)

    var lastProDialogShownDate: Date
        @JvmName("lastProDialogShownDateProperty") get() = getLastProDialogShownDate()
        @JvmName("lastProDialogShownDateProperty") set(value) = setLastProDialogShownDate(value)

    var lastRepeatAllLessonType: RepeatAllLessonType
        @JvmName("lastRepeatAllLessonTypeProperty") get() = getLastRepeatAllLessonType()
        @JvmName("lastRepeatAllLessonTypeProperty") set(value) = setLastRepeatAllLessonType(value)

    var lastSpecialLessonTopBannerShownDate: Date
        @JvmName("lastSpecialLessonTopBannerShownDateProperty") get() = getLastSpecialLessonTopBannerShownDate()
        @JvmName("lastSpecialLessonTopBannerShownDateProperty") set(value) = setLastSpecialLessonTopBannerShownDate(value)

    var lastSpeedGameFinishedDate: Date
        @JvmName("lastSpeedGameFinishedDateProperty") get() = getLastSpeedGameFinishedDate()
        @JvmName("lastSpeedGameFinishedDateProperty") set(value) = setLastSpeedGameFinishedDate(value)

    var lastSpellingGameFinishedDate: Date
        @JvmName("lastSpellingGameFinishedDateProperty") get() = getLastSpellingGameFinishedDate()
        @JvmName("lastSpellingGameFinishedDateProperty") set(value) = setLastSpellingGameFinishedDate(value)

    var lastTopBannerShownDate: Date
        @JvmName("lastTopBannerShownDateProperty") get() = getLastTopBannerShownDate()
        @JvmName("lastTopBannerShownDateProperty") set(value) = setLastTopBannerShownDate(value)

    var learningStyle: LearningStyle?
        @JvmName("learningStyleProperty") get() = getLearningStyle()
        @JvmName("learningStyleProperty") set(value) = setLearningStyle(value)

    var learningStyleTopBannerShownDate: Date
        @JvmName("learningStyleTopBannerShownDateProperty") get() = getLearningStyleTopBannerShownDate()
        @JvmName("learningStyleTopBannerShownDateProperty") set(value) = setLearningStyleTopBannerShownDate(value)

    var lessonsScrollOffset: Int
        @JvmName("lessonsScrollOffsetProperty") get() = getLessonsScrollOffset()
        @JvmName("lessonsScrollOffsetProperty") set(value) = setLessonsScrollOffset(value)

    var lessonsScrollPosition: Int
        @JvmName("lessonsScrollPositionProperty") get() = getLessonsScrollPosition()
        @JvmName("lessonsScrollPositionProperty") set(value) = setLessonsScrollPosition(value)

    /**
     * Same key as isLostFirstHeartDialogShown above.
     */
    var lostFirstHeartDialogShown: Boolean
        @JvmName("lostFirstHeartDialogShownProperty") get() = isLostFirstHeartDialogShown()
        @JvmName("lostFirstHeartDialogShownProperty") set(value) = setLostFirstHeartDialogShown(value)

    var mainLessonsOpenCardPosition: Int
        @JvmName("mainLessonsOpenCardPositionProperty") get() = getMainLessonsOpenCardPosition()
        @JvmName("mainLessonsOpenCardPositionProperty") set(value) = setMainLessonsOpenCardPosition(value)

    var maxNumberOfHearts: Int
        @JvmName("maxNumberOfHeartsProperty") get() = getMaxNumberOfHearts()
        @JvmName("maxNumberOfHeartsProperty") set(value) = setMaxNumberOfHearts(value)

    /**
     * Read-only. Only setOnBoardingShown writes the flag, and only to true.
     */
    val onBoardingShown: Boolean
        @JvmName("onBoardingShownProperty") get() = getOnBoardingShown()

    var overrideRemoteConfig: Boolean
        @JvmName("overrideRemoteConfigProperty") get() = isOverrideRemoteConfig()
        @JvmName("overrideRemoteConfigProperty") set(value) = setOverrideRemoteConfig(value)

    /**
     * Same key as isPermissionScreenShown above.
     */
    var permissionScreenShown: Boolean
        @JvmName("permissionScreenShownProperty") get() = isPermissionScreenShown()
        @JvmName("permissionScreenShownProperty") set(value) = setPermissionScreenShown(value)

    var proDialogLastShowDate: Date
        @JvmName("proDialogLastShowDateProperty") get() = getProDialogLastShowDate()
        @JvmName("proDialogLastShowDateProperty") set(value) = setProDialogLastShowDate(value)

    /**
     * Null is stored as an empty name and read back as null.
     */
    var profileAvatar: Avatar?
        @JvmName("profileAvatarProperty") get() = getProfileAvatar()
        @JvmName("profileAvatarProperty") set(value) = setProfileAvatar(value)

    var sex: UserSex?
        @JvmName("sexProperty") get() = getSex()
        @JvmName("sexProperty") set(value) = setSex(value)

    var showAdsMode: ShowAds
        @JvmName("showAdsModeProperty") get() = getShowAdsMode()
        @JvmName("showAdsModeProperty") set(value) = setShowAdsMode(value)

    /**
     * Reading this property runs the rate check with its writes: a true result zeroes the counter
     * and stamps the showing date, and any read while rated sets the show-ads flag.
     */
    val showRateAppDialog: Boolean
        @JvmName("showRateAppDialogProperty") get() = getShowRateAppDialog()

    var showRepetitionTab: Boolean
        @JvmName("showRepetitionTabProperty") get() = isShowRepetitionTab()
        @JvmName("showRepetitionTabProperty") set(value) = setShowRepetitionTab(value)

    var showSpecialButtons: Boolean
        @JvmName("showSpecialButtonsProperty") get() = isShowSpecialButtons()
        @JvmName("showSpecialButtonsProperty") set(value) = setShowSpecialButtons(value)

    var specialLessonsOpenCardPosition: Int
        @JvmName("specialLessonsOpenCardPositionProperty") get() = getSpecialLessonsOpenCardPosition()
        @JvmName("specialLessonsOpenCardPositionProperty") set(value) = setSpecialLessonsOpenCardPosition(value)

    /**
     * Reads come back as a new list parsed from JSON, so changes to a returned list have to be
     * assigned back to persist.
     */
    var specialLessonsShownInInfoBanner: List<LessonName>
        @JvmName("specialLessonsShownInInfoBannerProperty") get() = getSpecialLessonsShownInInfoBanner()
        @JvmName("specialLessonsShownInInfoBannerProperty") set(value) = setSpecialLessonsShownInInfoBanner(value)

    var specialOfferShownDate: Date
        @JvmName("specialOfferShownDateProperty") get() = getSpecialOfferShownDate()
        @JvmName("specialOfferShownDateProperty") set(value) = setSpecialOfferShownDate(value)

    var specialOfferShownDate2: Date
        @JvmName("specialOfferShownDate2Property") get() = getSpecialOfferShownDate2()
        @JvmName("specialOfferShownDate2Property") set(value) = setSpecialOfferShownDate2(value)

    var userGoal: String
        @JvmName("userGoalProperty") get() = getUserGoal()
        @JvmName("userGoalProperty") set(value) = setUserGoal(value)

    var userGoalTopBannerShownDate: Date
        @JvmName("userGoalTopBannerShownDateProperty") get() = getUserGoalTopBannerShownDate()
        @JvmName("userGoalTopBannerShownDateProperty") set(value) = setUserGoalTopBannerShownDate(value)

    var userLanguage: Language
        @JvmName("userLanguageProperty") get() = getUserLanguage()
        @JvmName("userLanguageProperty") set(value) = setUserLanguage(value)

    /**
     * Assigning stores entry names, and reading parses them back, so the order of the list is
     * kept.
     */
    var userLearningReasons: List<LearningReason>
        @JvmName("userLearningReasonsProperty") get() = getUserLearningReasons()
        @JvmName("userLearningReasonsProperty") set(value) = setUserLearningReasons(value)

    var userName: String?
        @JvmName("userNameProperty") get() = getUserName()
        @JvmName("userNameProperty") set(value) = setUserName(value)

    var userOwnLearningReason: String
        @JvmName("userOwnLearningReasonProperty") get() = getUserOwnLearningReason()
        @JvmName("userOwnLearningReasonProperty") set(value) = setUserOwnLearningReason(value)

    var versionForWhichNewVersionDialogWasDisplay: Int
        @JvmName("versionForWhichNewVersionDialogWasDisplayProperty") get() = getVersionForWhichNewVersionDialogWasDisplay()
        @JvmName("versionForWhichNewVersionDialogWasDisplayProperty") set(value) = setVersionForWhichNewVersionDialogWasDisplay(value)

    /**
     * Backed directly by APP_INIT_DATE, with no function pair. It is a different key from
     * app_init_time, which holds the last installation date, and neither bulk reset clears it.
     */
    var appInitDate: Date
        get() = Date(sharedPreferences.getLong(APP_INIT_DATE, 0))
        set(value) = sharedPreferences.edit().putLong(APP_INIT_DATE, value.time).apply()

    /**
     * Derived from the stored semester avatar, so with nothing stored it is GUARD's res.
     */
    fun getCurrentSemesterFaceRes(): Int = getCurrentSemesterAvatar().res
    //endregion

    private fun getAppVersions(): MutableSet<String> {
        // Versions are kept as a JSON set of strings. An absent key gives a new empty set without
        // Gson. setAppVersion mutates the returned set and writes it back.
        val versionsString = sharedPreferences.getString(APP_VERSION, "")!!
        return if (versionsString.isEmpty()) {
            HashSet()
        } else {
            Gson().fromJson(versionsString, object : TypeToken<MutableSet<String?>?>() {}.type)
        }
    }

    private fun getFavoriteGrammarStrings(): MutableSet<String> {
        // Same storage scheme as favorite words, but under FAVORITE_GRAMMAR. The add and remove
        // methods mutate the returned set and rewrite the key.
        val favoriteGrammarStrings = sharedPreferences.getString(FAVORITE_GRAMMAR, "")!!
        return if (favoriteGrammarStrings.isEmpty()) HashSet()
        else Gson().fromJson(favoriteGrammarStrings, object : TypeToken<MutableSet<String?>?>() {}.type)
    }

    /**
     * The string values are the stored key names. Renaming a constant changes nothing in storage,
     * but changing a string leaves any value under the old string unread, and two constants with
     * the same string would share one stored value.
     */
    private companion object {
        const val ADD_FRIENDS_TOP_BANNER_SHOWN_DATE = "ADD_FRIENDS_TOP_BANNER_SHOWN_DATE"
        const val APP_FIRST_INSTALL_VERSION = "app_first_install_version"
        const val APP_INIT_DATE = "app_init_date"
        const val APP_FIRST_INSTALLATION_DATE = "APP_FIRST_INSTALLATION_DATE"
        const val APP_LAST_ACTIVITY_DATE = "app_last_activity_date"
        /**
         * The key string is app_init_time, although the constant refers to the last installation.
         * It is distinct from app_init_date, used by appInitDate, and from app_init, used by the
         * initialized flag.
         */
        const val APP_LAST_INSTALLATION_DATE = "app_init_time"
        const val APP_THEME = "APP_THEME"
        const val APP_VERSION = "app_version"
        const val AUTOMATIC_ANSWER_CHECKING = "AUTOMATIC_ANSWER_CHECKING"

        const val CHOOSE_PROFILE_PICTURE_TOP_BANNER_SHOWN_DATE = "CHOOSE_PROFILE_PICTURE_TOP_BANNER_SHOWN_DATE"
        const val CONFIRMED_INVITED_BY = "CONFIRMED_INVITED_BY"
        const val CURRENT_LESSON = "current_lesson"
        const val CURRENT_NUMBER_OF_HEARTS = "CURRENT_NUMBER_OF_HEARTS"
        const val CURRENT_SEMESTER_AVATAR = "CURRENT_SEMESTER_AVATAR"
        const val DAILY_GOAL_MINUTES = "DAILY_GOAL_MINUTES"
        const val DATA_VERSION = "DATA_VERSION"
        const val DATE_OF_BIRTH = "DATE_OF_BIRTH"
        const val FAVORITE_GRAMMAR = "favorite_grammar"
        const val FAVORITE_WORDS = "favorite_words"
        const val FINISHED_ALL_GAME_OR_LESSON = "FINISHED_ALL_GAME_OR_LESSON"
        /**
         * Stored under FINISHED_GAME_OR_LESSON, while the running total uses
         * FINISHED_ALL_GAME_OR_LESSON, so the two counters are separate keys.
         */
        const val FINISHED_GAME_OR_LESSON_AFTER_SHOWN_RATE_DIALOG = "FINISHED_GAME_OR_LESSON"
        const val GAME_SPEED_MORE_TIME = "SPEED_GAME_MORE_TIME"
        /**
         * Prefix only: the full key appends a HalfLessonCardType name.
         */
        const val HALF_LESSON_INFO_ID_ = "HALF_LESSON_INFO_ID_"
        const val HEART_LOST_DATE = "HEART_LOST_DATE"
        const val HOW_MANY_DAYS_IN_ROW_ACHIEVED_DAILY_GOAL = "HOW_MANY_DAYS_IN_ROW_ACHIEVED_DAILY_GOAL"
        const val HOW_MANY_TIMES_RATE_DIALOG_WAS_SHOWN = "HOW_MANY_TIMES_RATE_DIALOG_WAS_SHOWN"
        const val INVITED_BY = "INVITED_BY"
        const val IS_APP_INITIALIZED = "app_init"
        const val IS_APP_RATED = "is_rated_app"
        const val IS_DB_CREATED_CORRECTLY = "IS_BN_CREATED_CORRECTLY"
        const val IS_DEBUG_PRO = "IS_DEBUG_PRO"
        const val IS_DEVICE_USE_SUPPORTED_LANGUAGE = "IS_DEVICE_USE_SUPPORTED_LANGUAGE"
        const val IS_FORCE_PRO = "IS_FORCE_PRO"
        const val IS_FORCE_SHOW_SPECIAL_OFFER = "IS_FORCE_SHOW_SPECIAL_OFFER"
        const val IS_HAVE_FREE_STREAK_FROZE = "IS_HAVE_FREE_STREAK_FROZE"
        const val IS_INVITE_FRIENDS_DIALOG_SHOWN = "IS_INVITE_FRIENDS_DIALOG_SHOWN"
        const val IS_LANGUAGE_VARIANT_SET = "is_language_variant_set"
        const val IS_LIFETIME_PRO = "IS_LIFETIME_PRO"
        const val IS_LOST_FIRST_HEART_DIALOG_SHOWN = "IS_LOST_FIRST_HEART_DIALOG_SHOWN"
        const val IS_ON_BOARDING_SHOWN = "is_on_boarding_shown"
        const val IS_OVERRIDE_REMOTE_CONFIG = "IS_OVERRIDE_REMOTE_CONFIG"
        const val IS_PERMISSION_SCREEN_SHOWN = "IS_PERMISSION_SCREEN_SHOWN"
        const val IS_PLAY_WORD_SOUND_IN_SPEED_GAME = "IS_PLAY_WORD_SOUND_IN_SPEED_GAME"
        const val IS_PRO_AFTER_X_DAYS_STREAK_SCREEN_SHOWN = "IS_PRO_AFTER_X_DAYS_STREAK_SCREEN_SHOWN"
        const val IS_SHOW_ADS = "IS_SHOW_ADS"
        const val IS_SHOW_REPETITION_TAB = "IS_SHOW_REPETITION_TAB"
        const val IS_SHOW_SPECIAL_BUTTONS = "IS_SHOW_SPECIAL_BUTTONS"
        /**
         * Persisted as IS_LAST_TIME_USER_HAD_SUBSCRIPTION. Only the string matters for reads and
         * writes.
         */
        const val IS_SUBSCRIPTION_PRO = "IS_LAST_TIME_USER_HAD_SUBSCRIPTION"
        const val IS_USER_IDEAS_DIALOG_SHOWN = "IS_USER_IDEAS_DIALOG_SHOWN"
        const val IS_WHY_NOT_PRO_SCREEN_SHOWN = "IS_WHY_NOT_PRO_SCREEN_SHOWN"
        const val IS_WRONG_ANSWERS_DIALOG_SHOWN = "IS_SHOWN_WRONG_ANSWERS_DIALOG"

        const val LANGUAGE_VARIANT = "language_variant"

        const val LAST_AD_TYPE_SHOWN = "LAST_AD_TYPE_SHOWN"
        const val LAST_DATABASE_UPDATE_VERSION = "LAST_DATABASE_UPDATE_VERSION"
        const val LAST_DATE_WHEN_FINISHED_GAME_OR_LESSON = "LAST_DATE_WHEN_FINISHED_GAME_OR_LESSON"
        const val LAST_DATE_WHEN_FULL_DAILY_GOAL_SCREEN_SHOWN = "LAST_DATE_WHEN_FULL_DAILY_GOAL_SCREEN_SHOWN"
        const val LAST_DATE_WHEN_RATE_DIALOG_WAS_SHOW = "LAST_DATE_WHEN_RATE_DIALOG_SHOW"
        const val LAST_DATE_WITH_SUBSCRIPTION = "LAST_DATE_WITH_SUBSCRIPTION"
        const val LAST_DAY_WHEN_ACHIEVED_DAILY_GOAL = "LAST_DAY_WHEN_ACHIEVED_DAILY_GOAL"
        const val LAST_DAY_WHEN_REPEATED_GRAMMAR = "LAST_DAY_WHEN_REPEATED_GRAMMAR"
        const val LAST_DAY_WHEN_REPEATED_LISTENING = "LAST_DAY_WHEN_REPEATED_LISTENING"
        const val LAST_DAY_WHEN_REPEATED_SENTENCES = "LAST_DAY_WHEN_REPEATED_SENTENCES"
        const val LAST_DAY_WHEN_REPEATED_WORDS = "LAST_DAY_WHEN_REPEATED_WORDS"
        const val LAST_DAY_WHEN_REPEATED_WRITING = "LAST_DAY_WHEN_REPEATED_WRITING"
        const val LAST_DATE_WHEN_OPENED_APP = "LAST_DATE_OPEN_APP"
        const val LAST_FLASHCARDS_GAME_FINISHED_DATE = "LAST_FLASHCARDS_GAME_FINISHED_DATE"
        const val LAST_MAIN_SCREEN_DIALOG_SHOWN_DATE = "LAST_MAIN_SCREEN_DIALOG_SHOWN_DATE"
        const val LAST_MEMORY_GAME_FINISHED_DATE = "LAST_MEMORY_GAME_FINISHED_DATE"
        const val LAST_NOTIFICATION_IS_ACTION_ON_OPEN_APP_EXECUTED = "LAST_NOTIFICATION_IS_ACTION_ON_OPEN_APP_EXECUTED"
        const val LAST_NOTIFICATION_SHOWN_DATE = "LAST_NOTIFICATION_SHOWN_DATE"
        const val LAST_NOTIFICATION_SHOWN_TYPE = "LAST_NOTIFICATION_SHOWN_TYPE"
        const val LAST_OPENED_PRO_TYPE = "LAST_OPENED_PRO_WELCOME_MESSAGE_TYPE"
        /**
         * A separate key from PRO_DIALOG_LAST_SHOW_DATE. The bulk resets clear only that other
         * key, so this date survives them.
         */
        const val LAST_PRO_DIALOG_SHOWN_DATE = "LAST_PRO_DIALOG_SHOWN_DATE"
        const val LAST_REPEAT_ALL_LESSON = "LAST_REPEAT_ALL_LESSON"
        const val LAST_SPECIAL_LESSON_TOP_BANNER_SHOWN_DATE = "LAST_SPECIAL_LESSON_TOP_BANNER_SHOWN_DATE"
        const val LAST_SPEED_GAME_FINISHED_DATE = "LAST_SPEED_GAME_FINISHED_DATE"
        const val LAST_SPELLING_GAME_FINISHED_DATE = "LAST_SPELLING_GAME_FINISHED_DATE"
        const val LAST_TOP_BANNER_SHOWN_DATE = "LAST_TOP_BANNER_SHOWN_DATE"
        const val LEARNING_STYLE = "learning_style"
        const val LEARNING_STYLE_TOP_BANNER_SHOWN_DATE = "LEARNING_STYLE_TOP_BANNER_SHOWN_DATE"
        const val LESSONS_SCROLL_OFFSET = "lessons_scroll_offset"
        const val LESSONS_SCROLL_POSITION = "lessons_scroll_position"
        const val LESSON_NUMBER_TO_LESSON = "LESSON_NUMBER_TO_LESSON"
        /**
         * The main-lessons card position is stored under current_open_card_position.
         */
        const val MAIN_LESSONS_OPEN_CARD_POSITION = "current_open_card_position"
        const val MAX_NUMBER_OF_HEARTS = "MAX_NUMBER_OF_HEARTS"

        const val MINIMUM_SOUND_VOLUME = "MINIMUM_SOUND_VOLUME"
        const val PENULTIMATE_AD_TYPE_SHOWN = "PENULTIMATE_AD_TYPE_SHOWN"
        const val PROFILE_AVATAR = "profile_avatar"
        const val PRO_DIALOG_LAST_SHOW_DATE = "PRO_DIALOG_LAST_SHOW_DATE"

        @Suppress("SpellCheckingInspection")
        const val PRO_SCREEN_ASK_FOR_MONEY_LAST_SHOW_DATE = "PRO_SCREEN_ASK_FOR_MONEY_LAST_SHOW_DATE"
        const val SEX = "SEX"
        const val SHOW_ADS_MODE = "SHOW_ADS_MODE"
        const val SHOW_NOTIFICATIONS = "SHOW_NOTIFICATIONS"
        const val SOUND_AFTER_ANSWER = "SOUND_AFTER_ANSWER"
        const val SOUND_END_LESSON = "SOUND_END_LESSON"
        const val SPECIAL_LESSONS_OPEN_CARD_POSITION = "special_lessons_open_card_position"
        const val SPECIAL_LESSONS_SHOWN_IN_INFO_BANNER = "SPECIAL_LESSONS_SHOWN_IN_INFO_BANNER"
        const val SPECIAL_OFFER_SHOWN_DATE = "SPECIAL_OFFER_SHOWN_DATE"
        const val SPECIAL_OFFER_SHOWN_DATE_2 = "SPECIAL_OFFER_SHOWN_DATE_2"
        const val USER_GOAL = "user_goal"
        const val USER_GOAL_TOP_BANNER_SHOWN_DATE = "USER_GOAL_TOP_BANNER_SHOWN_DATE"
        /**
         * The user language is held under the device_language key string.
         */
        const val USER_LANGUAGE = "device_language"
        const val USER_LEARNING_REASONS = "user_learning_reasons"
        const val USER_NAME = "USER_NAME"
        const val USER_OWN_LEARNING_REASON = "user_own_learning_reason"
        const val VERSION_FOR_WHICH_NEW_VERSION_DIALOG_WAS_DISPLAY = "version_for_which_new_version_dialog_was_display"
    }
}
