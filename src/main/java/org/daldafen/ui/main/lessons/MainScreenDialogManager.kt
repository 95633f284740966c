/*
 * Picks at most one popup for the main screen each time it is asked. It gathers the streak,
 * started lessons and grammar tests, unseen social items and stored flags. It then walks a fixed
 * priority list where the first matching rule wins, and each rule also yields a lambda of
 * preference writes. That pick is discarded during a start-up window after installation and within
 * a cool-down after the previous popup.
 */
package org.daldafen.ui.main.lessons

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import org.daldafen.data.local.db.progress.GrammarTestsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.progress.WrongAnswerRepository
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.firestore.FriendAchievement
import org.daldafen.data.model.firestore.Kudos
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.firestore.UserNotification
import org.daldafen.data.model.types.ProType
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.utils.HOW_LONG_STREAK_TO_SHOW_PRO_AFTER_X_DAYS_STREAK_SCREEN
import org.daldafen.utils.HOW_LONG_STREAK_TO_SHOW_PRO_SPECIAL_OFFER_SCREEN
import org.daldafen.utils.HOW_LONG_STREAK_TO_SHOW_USER_IDEAS_DIALOG
import org.daldafen.utils.HOW_LONG_STREAK_TO_SHOW_WHY_NOT_PRO_SCREEN
import org.daldafen.utils.HOW_MANY_DAYS_TO_SHOW_INVITE_FRIENDS_DIALOG
import org.daldafen.utils.HOW_OFTEN_SHOW_GRAMMAR_REPEAT_INFO
import org.daldafen.utils.HOW_OFTEN_SHOW_WORDS_REPEAT_INFO
import org.daldafen.utils.INTERVAL_BETWEEN_SHOWING_MAIN_SCREEN_DIALOG
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.MIN_NUMBER_OF_WRONG_ANSWERS_TO_SHOW_FIX_WRONG_ANSWERS_DIALOG
import org.daldafen.utils.TIME_TO_SHOW_FIRST_DIALOG
import org.daldafen.utils.getDaysFromInstallation

private const val TAG = "MainScreenDialogManager"

class MainScreenDialogManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferences: MainPreferences,
    private val lessonsRepository: LessonsRepository,
    private val grammarTestsRepository: GrammarTestsRepository,
    private val dailyProgressRepository: DailyProgressRepository,
    private val wrongAnswerRepository: WrongAnswerRepository,
) {

    /**
     * Returns null when no rule matches or when the pick is discarded. Kudos and friend
     * achievements count only when unseen, and a null userNotifications list is treated as empty.
     */
    suspend fun chooseMainScreenDialog(
        kudos: List<Pair<String, Kudos>>,
        friendsAchievements: List<Pair<String, FriendAchievement>>,
        userNotifications: List<UserNotification>?,
    ): MainScreenDialog? {

        val streak: Int = dailyProgressRepository.getStreak()
        val isNotSeenKudosExist: Boolean = kudos.any { !it.second.isSeen }
        val isNotSeenFriendsAchievementsExist: Boolean =
            friendsAchievements.any { !it.second.isSeen }
        // a pro dialog may be shown again 20 hours after the last one
        val isDialogProToShow: Boolean =
            Date().time > preferences.lastProDialogShownDate.time + 72_000_000L

        val learnedWords: Int = lessonsRepository.getStartedWordsLessons()?.size ?: 0
        val learnedGrammar: Int = grammarTestsRepository.getStartedGrammarTests()?.size ?: 0

        // grammar repetition is suggested 3 days after the last one
        val isItTimeToRepeatGrammar: Boolean =
            getDaysFromInstallation(preferences) > 1 && learnedGrammar > 1 && preferences.lastDateWhenRepeatedGrammar.time + HOW_OFTEN_SHOW_GRAMMAR_REPEAT_INFO < Date().time

        // Grammar takes precedence: while grammar repetition is due this is false, so the two are
        // never due together. Otherwise it needs more than one day since installation and at least
        // two started word lessons, so a single started lesson keeps it false.
        val isItTimeToRepeatAllWords =
            !isItTimeToRepeatGrammar
                    && getDaysFromInstallation(preferences) > 1
                    && learnedWords > 1
                    && preferences.lastDateWhenRepeatedAllWords.time + HOW_OFTEN_SHOW_WORDS_REPEAT_INFO < Date().time

        Log.d(
            "MainScreenDialogManager",
            "chooseMainScreenDialog: streak: $streak, notSeenKudos: $isNotSeenKudosExist, notSeenFriendsAchievements: " +
                    "$isNotSeenFriendsAchievementsExist, canShowProDialog: $isDialogProToShow"
        )

        // read once: the read records today's open
        val isItFirstOpenToday = preferences.isItFirstOpenToday

        // The when checks its branches top to bottom and stops at the first true one, so their
        // order is the priority. The second element of each pair is not run here; it runs only if
        // the checks after the when let the popup through.
        val (
            mainScreenDialog: MainScreenDialog?,
            updateMainPreferences: () -> Unit
        ) = when {
            // While the user language still equals the default value, no other popup can be
            // picked.
            preferences.userLanguage == Language.DEFAULT -> MainScreenDialog.SHOW_SELECT_USER_LANGUAGE_SCREEN to {}

            // On the first open of a day one of these three branches always matches, because the
            // last has no further condition. Notifications, friends updates, permission, rating
            // and pro popups are therefore reached only on later opens that day.
            isItFirstOpenToday && isItTimeToRepeatGrammar -> MainScreenDialog.SHOW_REPEAT_GRAMMAR_DIALOG to {}

            isItFirstOpenToday && isItTimeToRepeatAllWords -> MainScreenDialog.SHOW_REPEAT_ALL_WORDS_DIALOG to {}

            isItFirstOpenToday -> MainScreenDialog.SHOW_START_NEXT_LESSON_DIALOG to {}

            (userNotifications ?: listOf()).any { it.isSeen != true } -> MainScreenDialog.SHOW_USER_NOTIFICATIONS to {}

            (isNotSeenKudosExist || isNotSeenFriendsAchievementsExist) -> MainScreenDialog.SHOW_FRIENDS_UPDATES to {}

            // Offered only on Android 13 (TIRAMISU) or newer, while notifications are off, the
            // screen has not been shown and more than one game or lesson has been finished.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (!NotificationManagerCompat.from(context)
                .areNotificationsEnabled()) && !preferences.isPermissionScreenShown && preferences.finishedGamesOrLessons > 1 -> MainScreenDialog.SHOW_NOTIFICATION_PERMISSION_SCREEN to {}

            preferences.showRateAppDialog -> MainScreenDialog.SHOW_RATE_DIALOG to {}

            // The flag is set only by the attached lambda, so a discarded pick is offered again
            // later. The wrong-answer count is queried only while the flag is still false.
            !preferences.isWrongAnswersDialogShown && wrongAnswerRepository.getHowManyWrongAnswers() >=
                    getRemoteValue(MIN_NUMBER_OF_WRONG_ANSWERS_TO_SHOW_FIX_WRONG_ANSWERS_DIALOG) -> MainScreenDialog.SHOW_WRONG_ANSWERS_DIALOG to {
                preferences.isWrongAnswersDialogShown = true
            }

                    !preferences.isInviteFriendsDialogShown && getDaysFromInstallation(
                preferences
            ) >= getRemoteValue(
                HOW_MANY_DAYS_TO_SHOW_INVITE_FRIENDS_DIALOG
            ) -> MainScreenDialog.SHOW_INVITE_FRIENDS_DIALOG to {
                preferences.isInviteFriendsDialogShown = true
            }

            !preferences.isUserIdeasDialogShown && preferences.isAppRated && streak >= getRemoteValue(
                HOW_LONG_STREAK_TO_SHOW_USER_IDEAS_DIALOG
            ) -> MainScreenDialog.SHOW_USER_IDEAS_DIALOG to {
                preferences.isUserIdeasDialogShown = true
            }

            // Every pro branch below needs a non-pro build and 20 hours since the last pro popup.
            // Each stamps lastProDialogShownDate when shown, which restarts that wait.
            !IS_DALDAFEN_PRO && isDialogProToShow && !preferences.isProAfterXDaysStreakScreenShown &&
                    streak >= (getRemoteValue(HOW_LONG_STREAK_TO_SHOW_PRO_AFTER_X_DAYS_STREAK_SCREEN) as Number).toInt() -> MainScreenDialog.SHOW_PRO_AFTER_X_DAYS_STREAK_SCREEN to {
                preferences.lastProDialogShownDate = Date()
            }

            // A zero timestamp means the first special offer has not been shown. Showing it stores
            // the current date, which closes this branch.
            !IS_DALDAFEN_PRO && isDialogProToShow && preferences.specialOfferShownDate.time == 0L &&
                    streak >= (getRemoteValue(HOW_LONG_STREAK_TO_SHOW_PRO_SPECIAL_OFFER_SCREEN) as Number).toInt() -> MainScreenDialog.SHOW_SPECIAL_OFFER_PRO_SCREEN to {
                preferences.lastProDialogShownDate = Date()
                preferences.specialOfferShownDate = Date()
            }

            // Needs double the streak threshold: with a threshold of 7 the first offer can appear
            // from a 7-day streak and this one from 14. The branch above always matches first
            // while the first offer is unshown.
            !IS_DALDAFEN_PRO && isDialogProToShow && preferences.specialOfferShownDate2.time == 0L &&
                    streak >= (getRemoteValue(HOW_LONG_STREAK_TO_SHOW_PRO_SPECIAL_OFFER_SCREEN) as Number).toInt() * 2 -> MainScreenDialog.SHOW_SPECIAL_OFFER_PRO_SCREEN to {
                preferences.lastProDialogShownDate = Date()
                preferences.specialOfferShownDate2 = Date()
            }

            !IS_DALDAFEN_PRO && isDialogProToShow && !preferences.isWhyNotProScreenShown &&
                    streak >= (getRemoteValue(HOW_LONG_STREAK_TO_SHOW_WHY_NOT_PRO_SCREEN) as Number).toInt() -> MainScreenDialog.SHOW_WHY_NOT_PRO_SCREEN to {
                preferences.lastProDialogShownDate = Date()
            }

            // The two fallback pro screens alternate, because each stores the type that selects
            // the other next time. PRO_SCREEN leads to the whole-screen dialog and stores
            // PRO_DIALOG, which next leads to the ask-for-money screen.
            !IS_DALDAFEN_PRO && isDialogProToShow -> {
                when (preferences.lastOpenedProType) {
                    ProType.PRO_SCREEN -> MainScreenDialog.SHOW_PRO_VERSION_WHOLE_SCREEN_DIALOG to {
                        preferences.lastProDialogShownDate = Date()
                        preferences.lastOpenedProType = ProType.PRO_DIALOG
                    }

                    else -> MainScreenDialog.SHOW_ASK_FOR_MONEY_PRO_SCREEN to {
                        preferences.lastProDialogShownDate = Date()
                        preferences.lastOpenedProType = ProType.PRO_SCREEN
                    }
                }
            }

            else -> null to {}
        }

        // True before the installation date plus the remote delay; in that window every pick, the
        // language screen included, is discarded.
        val isAppJustInstalled = Date().time < preferences.appLastInstallationDate.time +
                getRemoteValue(TIME_TO_SHOW_FIRST_DIALOG)

        val isJustShowedMainScreenDialog = Date().time < preferences.lastMainScreenDialogShownDate.time +
                getRemoteValue(INTERVAL_BETWEEN_SHOWING_MAIN_SCREEN_DIALOG)

        val isShouldShowDialog = mainScreenDialog != null && !isAppJustInstalled && !isJustShowedMainScreenDialog

        Log.e(
            "MainScreenDialogManager",
            "chooseMainScreenDialog: $mainScreenDialog, " +
                    "isAppJustInstalled: $isAppJustInstalled, " +
                    "isJustShowedMainScreenDialog: $isJustShowedMainScreenDialog => " +
                    "isShouldShowDialog: $isShouldShowDialog"
        )

        // Both writes must stay inside this branch; moving them out would record popups the user
        // never saw and restart the cool-down for nothing.
        if (isShouldShowDialog) {
            preferences.lastMainScreenDialogShownDate = Date()
            updateMainPreferences()
            return mainScreenDialog
        }

        return null
    }
}
