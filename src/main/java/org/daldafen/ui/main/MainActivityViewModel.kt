/*
 * Holds the state shared by the main screen's tabs and turns user actions into values posted on
 * LiveData, most of them wrapped in Event, which the activity and fragments observe to show
 * dialogs, switch tabs or start activities. init must run first: it registers the view model as
 * the authentication listener, sets tab visibility and starts the FAB manager and the first load
 * in viewModelScope, and onResumeActivity and openLessonsListScreen do nothing until it has. The
 * course map lives in mainCards, which refreshMainCards replaces from MainDataRepository and which
 * keeps its old value when the repository fails. Most data changes end by refreshing that map and
 * posting updateUI. Sign-in and logout results come back through the AuthenticationListener
 * callbacks, which hide the progress bar, reload the map and redraw.
 */
package org.daldafen.ui.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.daldafen.data.local.db.DatabaseHelper
import org.daldafen.data.local.db.progress.GrammarTestsRepository
import org.daldafen.data.local.db.progress.LessonsRepository
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.StartGameRepeatAllWordsModel
import org.daldafen.data.model.StartLessonModel
import org.daldafen.data.model.StartRepeatGameModel
import org.daldafen.data.model.firestore.FriendAchievement
import org.daldafen.data.model.firestore.Kudos
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.data.model.firestore.UserNotification
import org.daldafen.data.model.room.Lesson
import org.daldafen.data.model.room.RepeatTest
import org.daldafen.data.model.room.SemesterTest
import org.daldafen.data.model.room.Word
import org.daldafen.data.model.treeCard.TreeCard
import org.daldafen.data.model.types.DialogType
import org.daldafen.data.model.types.Grammar
import org.daldafen.data.model.types.LessonGameOrTest
import org.daldafen.data.model.types.LessonName
import org.daldafen.data.model.types.ProScreenOrigin
import org.daldafen.data.model.types.ReadTextStatus
import org.daldafen.data.model.types.RewardedAdType
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.data.remote.notification.OpenAppAction
import org.daldafen.ui.dialog.FinishLessonDialog
import org.daldafen.ui.dialog.WelcomeStartLessonDialog
import org.daldafen.ui.dialog.bottom.ChooseGameLevelBottomDialog
import org.daldafen.ui.dialog.bottom.FriendsUpdatesBottomDialog
import org.daldafen.ui.dialog.bottom.GameNotAvailableBottomDialog
import org.daldafen.ui.dialog.bottom.NoMoreHeartsBottomDialog
import org.daldafen.ui.dialog.center.BasicCenterDialog
import org.daldafen.ui.dialog.center.RateCenterDialog
import org.daldafen.ui.dialog.center.UserNotificationCenterDialog
import org.daldafen.ui.dialog.bottom.AvailableInProVersionBottomDialog
import org.daldafen.ui.dialog.bottom.BasicBottomDialog
import org.daldafen.ui.learningStyle.LearningStyleTestActivity
import org.daldafen.ui.setGoal.SetGoalActivity
import org.daldafen.ui.game.Game
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.lesson.general.words.WordsLessonActivity
import org.daldafen.ui.lesson.grammar.test.GrammarTestActivity
import org.daldafen.ui.main.lessons.MainScreenDialog
import org.daldafen.ui.main.lessons.MainScreenDialogManager
import org.daldafen.ui.main.pro.ProScreenType
import org.daldafen.ui.main.profile.AfterLoginAction
import org.daldafen.utils.AuthenticationUtils
import org.daldafen.utils.Event
import org.daldafen.utils.FREE_SPECIAL_LESSONS
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.ad.AdUtils
import org.daldafen.utils.analytics.AnalyticUtils
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.billing.BillingViewModel
import org.daldafen.utils.onShareClicked
import org.daldafen.utils.updateHearts

/**
 * Shared by MainActivity and every screen of the main navigation: it loads the course map, drives
 * the floating button, shows the main-screen dialogs and hands activities to start to the activity
 * through one-time events.
 */
@HiltViewModel
class MainActivityViewModel @Inject constructor(
    val application: Application,
    val preferences: MainPreferences,
    val firestoreHelper: FirestoreHelper,
    val databaseHelper: DatabaseHelper,
    val analytic: AnalyticUtils,
    val authenticationUtils: AuthenticationUtils,
    val adUtils: AdUtils,
    val dailyProgressRepository: DailyProgressRepository,
    val grammarTestsRepository: GrammarTestsRepository,
    val lessonsRepository: LessonsRepository,
    val fabManager: MainFabManager,
    val mainDataRepository: MainDataRepository,
    private val mainScreenDialogManager: MainScreenDialogManager,
) : ViewModel(), AuthenticationUtils.AuthenticationListener {

    /**
     * Replaced on every init call, including the repeated ones that return early, so it follows
     * the current activity; consumeLifetimeProduct and makePurchase must not run before the first
     * init, since a lateinit property read unset throws.
     */
    lateinit var billingViewModel: BillingViewModel

    /**
     * The course map shown on the home tab, in display order. Empty until the first load ends.
     */
    var mainCards: List<TreeCard> = emptyList()
    /**
     * Read when the main-screen dialog is chosen and when the friends-updates dialog is built;
     * SHOW_FRIENDS_UPDATES opens on the kudos view whenever any entry here is not yet seen.
     */
    var kudos: List<Pair<String, Kudos>> = emptyList()
    /**
     * Handed, together with kudos, to the dialog manager and to the friends-updates dialog.
     */
    var friendsAchievements: ArrayList<Pair<String, FriendAchievement>> = ArrayList()
    /**
     * Only read in this class, by the friends-updates dialog; being a val, other code can change
     * its contents but not replace the list.
     */
    val friends: MutableList<ProfileFriend> = mutableListOf()

    /**
     * True once the activity has received a result, for screens that set themselves up only after
     * returning from another activity.
     */
    var isAfterActivityResult: Boolean = false

    /**
     * Kept across the sign-in flow and reset to NOTHING by runAfterLoginAction after one use, so a
     * later sign-in does not repeat it.
     */
    private var afterLoginAction: AfterLoginAction = AfterLoginAction.NOTHING
    /**
     * Guards init against repeated calls and keeps onResumeActivity and openLessonsListScreen idle
     * until the first init has run.
     */
    private var isInitialized = false

    // Activity events
    val specialAction1 = MutableLiveData<Event<Unit>>()
    val specialAction2 = MutableLiveData<Event<Unit>>()
    /**
     * Carries intents built in this class, such as the store page from the rate dialog and the
     * screens opened after sign-in.
     */
    val startNewActivity = MutableLiveData<Event<Intent>>()
    val startNewActivityWithResult = MutableLiveData<Event<Intent>>()
    /**
     * Set by the game-level dialog, or directly for flashcards, in which case StartLessonModel is
     * built without a level.
     */
    val startGame = MutableLiveData<Event<StartLessonModel>>()
    val startRepeatAllWordsInGame = MutableLiveData<Event<StartGameRepeatAllWordsModel>>()
    /**
     * Set only by startRepeatGame, always with GameLevel.EASY.
     */
    val startRepeatGame = MutableLiveData<Event<StartRepeatGameModel>>()
    val onBottomMenuClick = MutableLiveData<Event<Int>>()
    /**
     * The inverse of the pro flag, set in init and again on every resume after init.
     */
    val proTabVisibility = MutableLiveData<Boolean>()
    /**
     * Mirrors preferences.showRepetitionTab, read in init and on every resume after it.
     */
    val repetitionTabVisibility = MutableLiveData<Boolean>()
    /**
     * Tab switch requests; showChosenMainScreen is the only place in this class that sets it.
     */
    val showHomeScreen = MutableLiveData<Event<MainFragmentTypes>>()
    /**
     * Each dialog travels with its fragment tag: a DialogType name or one of the TAG_ constants
     * below. The field shares its name with the showDialog function, which posts a
     * BasicBottomDialog here.
     */
    val showDialog = MutableLiveData<Event<Pair<DialogFragment, String>>>()
    /**
     * The share flow sets it with postValue, which LiveData accepts from any thread, unlike value.
     */
    val showChooser = MutableLiveData<Event<Pair<Intent, String>>>()
    val onBackClick = MutableLiveData<Event<Unit>>()
    val onWordClick = MutableLiveData<Event<Word>>()
    val onWordExampleClick = MutableLiveData<Event<String>>()
    /**
     * Showing the ad needs an Activity, which this view model does not hold, so the request goes
     * out as the ad type paired with the action to run after the reward.
     */
    val showRewardedAd = MutableLiveData<Event<Pair<RewardedAdType, () -> Unit>>>()
    val showProgressBar = MutableLiveData<Event<Boolean>>()
    /**
     * Set to true when sign-in starts, a reset or account deletion is confirmed, or a new language
     * is chosen; set to false after sign-in ends either way, after logout, after a language
     * change, and when deletion throws.
     */
    val showOnlyProgressBar = MutableLiveData<Event<Boolean>>()
    val checkNotificationPermission = MutableLiveData<Event<Unit>>()
    /**
     * Starts true and is set back to true on each fragment resume, so a screen that turned it off
     * does not leave it off for the next one.
     */
    val isBackButtonEnabled = MutableLiveData(true)

    // Screen events
    val updateUI = MutableLiveData<Event<Unit>>()
    val updateUIAndScrollToOpenCard = MutableLiveData<Event<Unit>>()
    val scrollToFirstSemesterTest = MutableLiveData<Event<Unit>>()
    val scrollToAndOpenNextAvailableCard = MutableLiveData<Event<Unit>>()
    /**
     * Carries a lesson code; the game-not-available dialog sends the game's own lesson here.
     */
    val openPreWordsScreen = MutableLiveData<Event<String>>()
    val startGrammarTheory = MutableLiveData<Event<Grammar>>()
    val showProAfterXDaysStreakScreen = MutableLiveData<Event<Unit>>()
    val showSummaryScreen = MutableLiveData<Event<Unit>>()
    val showNotificationPermissionScreen = MutableLiveData<Event<Unit>>()
    val showChooseLanguageScreen = MutableLiveData<Event<Unit>>()
    val showWhyNotProScreen = MutableLiveData<Event<Unit>>()
    val showWrongAnswersScreen = MutableLiveData<Event<Unit>>()
    /**
     * Not wrapped in Event, so an observer that attaches later still receives the last type;
     * showProScreenType sets it before switching to the pro tab.
     */
    val showProScreen = MutableLiveData<ProScreenType>()
    val updateSpeakStatus = MutableLiveData<Event<ReadTextStatus>>()
    /**
     * Set once, in the first init, from the remote value.
     */
    val specialLessonsForFree = MutableLiveData<List<LessonName>>()
    /**
     * Sorted with ShowUserNotificationsComparator in getInitialData; it keeps its earlier value,
     * null at first, when anything before that line in the try throws.
     */
    val userNotifications = MutableLiveData<List<UserNotification>>()
    val _progressBarVisibility = MutableLiveData(true)

    /**
     * Runs once per view model: later calls (a recreated activity) only take the new billing view
     * model.
     */
    fun init(isStartFirstSemesterTest: Boolean, billingViewModel: BillingViewModel) {
        this.billingViewModel = billingViewModel
        // The flag is set before the launch below, so a second call made while the first load is
        // still running returns here as well.
        if (isInitialized) return
        isInitialized = true
        // Registers this object as the AuthenticationListener; signInStart, signInComplete,
        // signInError and onUpdateUIAfterLogOut below are its callbacks.
        authenticationUtils.setUp(this)
        proTabVisibility.value = !IS_DALDAFEN_PRO
        repetitionTabVisibility.value = preferences.showRepetitionTab
        specialLessonsForFree.value = getFreeSpecialLessons()
        viewModelScope.launch {
            // fabManager.init comes before initLaunch in the same coroutine, so the two run in
            // that order.
            fabManager.init(this@MainActivityViewModel)
            initLaunch(this@MainActivityViewModel, isStartFirstSemesterTest)
        }
    }

    fun initAds() {
        // Only the NO_MORE_HEARTS rewarded ad is preloaded; showNoMoreHeartsDialog asks
        // canShowRewardedAd about this same type.
        adUtils.loadRewardedAd(RewardedAdType.NO_MORE_HEARTS)
    }

    /**
     * The remote value is a comma-separated list of special lesson codes; unknown codes are
     * skipped.
     */
    private fun getFreeSpecialLessons(): List<LessonName> =
        getRemoteValue(FREE_SPECIAL_LESSONS).split(",")
            .mapNotNull { LessonName.getLessonTypeByLessonCode(it.trim()) }

    suspend fun getInitialData(scrollToFirstSemester: Boolean) {
        // The map is refreshed before getInitialDataUpdateUi runs, so that call sees the new
        // mainCards.
        refreshMainCards()
        getInitialDataUpdateUi(this, scrollToFirstSemester)
        // One failure skips the rest of the block: if the kudos step throws, friendsAchievements
        // and userNotifications keep their earlier values, yet the exception is only logged and
        // recorded and the dialog choice below still runs.
        try {
            getInitialDataKudos(this)
            getInitialDataFriendsAchievements(this)
            userNotifications.value = firestoreHelper.getUserNotifications()
                .sortedWith(ShowUserNotificationsComparator())
        } catch (e: Exception) {
            Log.e(TAG, "getInitialData: friends updates: $e")
            Firebase.crashlytics.recordException(e)
        }
        // A null choice means no dialog is due and nothing is shown; otherwise exactly one
        // main-screen dialog follows each load.
        mainScreenDialogManager.chooseMainScreenDialog(kudos, friendsAchievements, userNotifications.value)
            ?.let { showMainScreenDialog(it) }
    }

    private suspend fun refreshMainCards() {
        // fold returns the old mainCards on failure, so a failed refresh keeps the last good map
        // (still empty on the first load) and only records the exception.
        mainCards = mainDataRepository.getMainCards().fold(success = { it }, failure = {
            Firebase.crashlytics.recordException(it)
            mainCards
        })
    }

    /**
     * A database update or a newer data version in the cloud means the local course is stale, so
     * everything is pulled from the cloud and the map is built again.
     */
    suspend fun syncDbWithCloudIfNeeded(isDatabaseUpdated: Boolean) {
        // With no signed-in user nothing is synced, even when isDatabaseUpdated is true.
        if (Firebase.auth.currentUser == null) return
        // The || short-circuits, so the cloud is asked whether a sync is needed only when the
        // database did not change.
        if (isDatabaseUpdated || firestoreHelper.isSyncDbWithCloudNeeded()) {
            firestoreHelper.syncAllDbWithCloud()
            refreshMainCards()
        }
    }

    /**
     * Stores the position of the first card that is open or available, so the list opens there.
     */
    fun setupCurrentOpenCardPosition() {
        val position = mainDataRepository.getOpenCardPosition(mainCards)
        // A negative position means no matching card; the stored position is then left as it was.
        if (position >= 0) preferences.mainLessonsOpenCardPosition = position
    }

    suspend fun refreshDataAndUpdateUI() {
        refreshMainCards()
        // Posted even when the refresh failed, so the screen redraws from the kept map.
        updateUI.value = Event(Unit)
    }

    /**
     * The action a notification asked for when it opened the app runs once.
     */
    fun appStartedFromNotification() {
        // Returns at once when no notification was recorded; otherwise its action is marked as
        // executed before it runs.
        val notificationType = preferences.lastNotificationShownType ?: return
        preferences.lastNotificationIsActionOnOpenAppExecuted = true
        // Actions other than these four are still marked executed but do nothing.
        when (notificationType.action) {
            OpenAppAction.REPEAT_WORDS -> WordsRepeatAllAction(this).invoke()
            OpenAppAction.REPEAT_GRAMMAR -> GrammarTestRepeatAllAction(this).invoke()
            OpenAppAction.START_NEXT_LESSON -> OpenLessonsListContinueAction(this).invoke()
            OpenAppAction.SHOW_PRO -> showChosenMainScreen(MainFragmentTypes.PRO)
            else -> {}
        }
    }

    private fun showMainScreenDialog(mainScreenDialog: MainScreenDialog) {
        // Each MainScreenDialog value leads to one event; several branches first set a preferences
        // flag recording that their screen was shown.
        when (mainScreenDialog) {
            MainScreenDialog.SHOW_SELECT_USER_LANGUAGE_SCREEN -> showChooseLanguageScreen.value = Event(Unit)
            MainScreenDialog.SHOW_NOTIFICATION_PERMISSION_SCREEN -> {
                preferences.isPermissionScreenShown = true
                showNotificationPermissionScreen.value = Event(Unit)
            }
            // Picks the first notification whose isSeen is not true, so false and null both count
            // as unseen; nothing shows when the list is null or all are seen. It is marked seen in
            // the cloud only when a user id is available, but the dialog shows either way.
            MainScreenDialog.SHOW_USER_NOTIFICATIONS -> userNotifications.value
                ?.firstOrNull { it.isSeen != true }
                ?.let { notification ->
                    firestoreHelper.getUserIdData()?.let { firestoreHelper.setUserNotificationAsSeen(notification, it) }
                    showDialog.value = Event(
                        UserNotificationCenterDialog(
                            notification,
                            UserNotificationsDialogCallback,
                            UserNotificationsDialogAction
                        ) to DialogType.USER_NOTIFICATION.name
                    )
                }
            MainScreenDialog.SHOW_FRIENDS_UPDATES -> {
                // Kudos take precedence: a single unseen kudos opens the kudos view, otherwise the
                // friends' achievements view, and the view's name doubles as the tag.
                val dialogType = if (kudos.any { !it.second.isSeen }) FriendsUpdatesBottomDialog.DialogType.KUDOS
                    else FriendsUpdatesBottomDialog.DialogType.FRIENDS_ACHIEVEMENTS
                showDialog.value = Event(
                    FriendsUpdatesBottomDialog(dialogType, friends, friendsAchievements, kudos) to dialogType.name
                )
            }
            MainScreenDialog.SHOW_RATE_DIALOG -> showRateDialog()
            MainScreenDialog.SHOW_WRONG_ANSWERS_DIALOG -> showDialog.value = Event(
                BasicCenterDialog(DialogType.WRONG_ANSWERS, OpenLessonsListWrongAnswersAction(this), WrongAnswersDialogCloseNoOp)
                        to DialogType.WRONG_ANSWERS.name
            )
            // Closing either basic dialog runs a no-op object, so only the main button has an
            // effect.
            MainScreenDialog.SHOW_INVITE_FRIENDS_DIALOG -> showDialog.value = Event(
                BasicCenterDialog(DialogType.INVITE_FRIENDS, OpenLessonsListShareAction(this), InviteFriendsDialogCloseNoOp)
                        to DialogType.INVITE_FRIENDS.name
            )
            MainScreenDialog.SHOW_USER_IDEAS_DIALOG -> showContactDialog(DialogType.USER_IDEAS)
            // The three welcome dialogs pair a type with the action their start button runs.
            MainScreenDialog.SHOW_REPEAT_GRAMMAR_DIALOG ->
                showWelcomeDialog(WelcomeStartLessonDialog.DialogType.REPEAT_GRAMMAR, GrammarTestRepeatAllAction(this))
            MainScreenDialog.SHOW_REPEAT_ALL_WORDS_DIALOG ->
                showWelcomeDialog(WelcomeStartLessonDialog.DialogType.REPEAT_WORDS, WordsRepeatAllAction(this))
            MainScreenDialog.SHOW_START_NEXT_LESSON_DIALOG ->
                showWelcomeDialog(WelcomeStartLessonDialog.DialogType.CONTINUE_LESSONS, OpenLessonsListContinueAction(this))
            // Pro screens go through showProScreenType, which sets the type and then switches to
            // the pro tab.
            MainScreenDialog.SHOW_SPECIAL_OFFER_PRO_SCREEN -> showProScreenType(ProScreenType.SPECIAL_OFFER)
            // The streak and why-not-pro screens set their shown flag before the event is posted.
            MainScreenDialog.SHOW_PRO_AFTER_X_DAYS_STREAK_SCREEN -> {
                preferences.isProAfterXDaysStreakScreenShown = true
                showProAfterXDaysStreakScreen.value = Event(Unit)
            }
            MainScreenDialog.SHOW_WHY_NOT_PRO_SCREEN -> {
                preferences.isWhyNotProScreenShown = true
                showWhyNotProScreen.value = Event(Unit)
            }
            MainScreenDialog.SHOW_ASK_FOR_MONEY_PRO_SCREEN -> showProScreenType(ProScreenType.ASK_FOR_MONEY)
            MainScreenDialog.SHOW_PRO_VERSION_WHOLE_SCREEN_DIALOG -> showProScreenType(ProScreenType.STANDARD)
        }
    }

    private fun showWelcomeDialog(dialogType: WelcomeStartLessonDialog.DialogType, startAction: () -> Unit) {
        val dialog = WelcomeStartLessonDialog(dialogType, object : WelcomeStartLessonDialog.WelcomeStartLessonDialogListener {
            override fun onStartClick() = startAction()
            // Closing runs a no-op; only the start button runs startAction.
            override fun onCloseClick() = WelcomeStartLessonDialogCloseNoOp()
        })
        showDialog.value = Event(dialog to dialogType.name)
    }

    private fun showProScreenType(proScreenType: ProScreenType) {
        // The type is posted first, then the tab switch is requested.
        showProScreen.value = proScreenType
        showChosenMainScreen(MainFragmentTypes.PRO)
    }

    /**
     * The pro tab hides once the user is pro, and the repetitions tab follows the setting.
     */
    fun onResumeActivity() {
        // Skips until init has set the first values and the pro flag may have changed since.
        if (!isInitialized) return
        proTabVisibility.value = !IS_DALDAFEN_PRO
        repetitionTabVisibility.value = preferences.showRepetitionTab
    }

    fun onResumeFragment() {
        isBackButtonEnabled.value = true
    }

    /**
     * Called by the home tab on resume: the course map is rebuilt, since a lesson just finished may
     * have opened the next card.
     */
    fun openLessonsListScreen() {
        // Nothing is refreshed before init or while the map is still empty.
        if (!isInitialized || mainCards.isEmpty()) return
        viewModelScope.launch {
            refreshMainCards()
            updateUI.value = Event(Unit)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result, whatever its request code, sets the flag and goes to the authentication
        // helper; only REQUEST_CODE_START_ACTIVITY also reloads the map.
        isAfterActivityResult = true
        authenticationUtils.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_START_ACTIVITY) {
            viewModelScope.launch { refreshDataAndUpdateUI() }
        }
    }

    fun onDestroy() {
        // The view model outlives the activity, so the flag is cleared for the next one.
        isAfterActivityResult = false
    }

    fun back() {
        // Sent as an event for the activity to act on as a back press.
        onBackClick.value = Event(Unit)
    }

    fun setBackButtonEnable(isEnabled: Boolean) {
        isBackButtonEnabled.value = isEnabled
    }

    fun setReadTextStatus(readTextStatus: ReadTextStatus) {
        updateSpeakStatus.value = Event(readTextStatus)
    }

    fun showChosenMainScreen(mainFragmentTypes: MainFragmentTypes) {
        showHomeScreen.value = Event(mainFragmentTypes)
    }

    // FAB

    /**
     * The button is rebuilt only when the screen or its text changed, or when forced.
     */
    fun updateFab(
        screen: Screen,
        fabText: Int? = null,
        code: String? = null,
        icon: Int? = null,
        updateMainCards: Boolean = false
    ) {
        // The check runs before any coroutine is launched, so an unneeded update costs nothing
        // more.
        if (!fabManager.isNeedToUpdateFab(screen, fabText, updateMainCards)) return
        viewModelScope.launch {
            // fabManager.init runs again before every update, inside the coroutine, so the update
            // follows it.
            fabManager.init(this@MainActivityViewModel)
            fabManager.updateFab(screen, fabText, code, icon)
        }
    }

    fun showFab(isShow: Boolean) {
        // Only the visibility animation is triggered; the button's content is left as it is.
        fabManager.fabVisibilityAnimate.value = Event(isShow)
    }

    // Lessons and games

    fun finishLesson(card: TreeCard) {
        viewModelScope.launch {
            // The card is saved as finished before the map is reloaded and redrawn, so the reload
            // sees it.
            mainDataRepository.finishLesson(card)
            refreshDataAndUpdateUI()
        }
    }

    fun startGrammarTheory(grammarCode: String) {
        viewModelScope.launch { showGrammarTheory(grammarCode) }
    }

    fun startGrammarTest(grammarCode: String, withResult: Boolean = false, startFromTheBeginning: Boolean = false) {
        // Both flags collapse into one argument: either true gives true. Example: withResult false
        // and startFromTheBeginning true pass true.
        viewModelScope.launch { checkGrammarTest(grammarCode, withResult || startFromTheBeginning) }
    }

    fun showGrammarProDialog(pro: Boolean) {
        // The second info line is added only when pro is true; the main button opens the pro tab.
        val dialog = AvailableInProVersionBottomDialog(
            R.string.dialog_lesson_not_available_title,
            R.string.dialog_lesson_not_available_info_1,
            if (pro) R.string.dialog_lesson_not_available_info_2 else null,
            DialogType.AVAILABLE_IN_PRO_VERSION,
            { showChosenMainScreen(MainFragmentTypes.PRO) },
            GrammarProDialogNoOp
        )
        showDialog.value = Event(dialog to DialogType.AVAILABLE_IN_PRO_VERSION.name)
    }

    fun showProDialog(titleRes: Int) {
        // The same dialog as for grammar, with the caller's title and two fixed info lines.
        val dialog = AvailableInProVersionBottomDialog(
            titleRes,
            R.string.dialog_listening_not_available_info_1,
            R.string.dialog_listening_not_available_info_3,
            DialogType.AVAILABLE_IN_PRO_VERSION,
            { showChosenMainScreen(MainFragmentTypes.PRO) },
            ProDialogNoOp
        )
        showDialog.value = Event(dialog to DialogType.AVAILABLE_IN_PRO_VERSION.name)
    }

    /**
     * A hard level needs pro; free users start the easy level at once.
     */
    fun showChooseGameLevelDialog(lessonCode: String, lessonGameOrTest: LessonGameOrTest) {
        // Any lesson type other than the three games maps to Game.SPEED.
        val game = when (lessonGameOrTest) {
            LessonGameOrTest.GAME_MEMORY -> Game.MEMORY
            LessonGameOrTest.GAME_SPELLING -> Game.SPELLING
            LessonGameOrTest.GAME_FLASHCARDS -> Game.FLASHCARDS
            else -> Game.SPEED
        }
        // The hearts check wraps the whole choice: with no hearts left, this block becomes the
        // action the no-more-hearts dialog runs after an ad.
        showNoMoreHeartsDialogIfNoHearts {
            // Flashcards start at once with no level; every other game asks for a level first.
            if (game == Game.FLASHCARDS) {
                startGame.value = Event(StartLessonModel(listOf(lessonCode), lessonGameOrTest))
            } else {
                // The chosen level comes back in the lambda, which starts the game with it.
                val dialog = ChooseGameLevelBottomDialog(game, IS_DALDAFEN_PRO) { gameLevel ->
                    startGame.value = Event(StartLessonModel(listOf(lessonCode), lessonGameOrTest, gameLevel))
                }
                showDialog.value = Event(dialog to TAG_CHOOSE_GAME_LEVEL)
            }
        }
    }

    fun showChooseGameLevelDialogRepeatAllWords(game: Game, isFavouriteWords: Boolean) {
        // The same hearts check and level dialog as above, here for repeating all words or only
        // the favourites.
        showNoMoreHeartsDialogIfNoHearts {
            val dialog = ChooseGameLevelBottomDialog(game, IS_DALDAFEN_PRO) { gameLevel ->
                startRepeatAllWordsInGame(game, gameLevel, isFavouriteWords)
            }
            showDialog.value = Event(dialog to TAG_CHOOSE_GAME_LEVEL)
        }
    }

    fun startRepeatAllWordsInGame(game: Game, gameLevel: GameLevel, isFavouriteWords: Boolean) {
        startRepeatAllWordsInGame.value = Event(StartGameRepeatAllWordsModel(game, gameLevel, isFavouriteWords))
    }

    fun startRepeatGame(repeatTest: RepeatTest, game: Game, isShowWelcomeCard: Boolean) {
        // Repeat games always start at EASY; no level dialog is offered.
        startRepeatGame.value = Event(StartRepeatGameModel(repeatTest, game, GameLevel.EASY, isShowWelcomeCard))
    }

    /**
     * The game's own lesson is not finished yet: the dialog offers that lesson, and pro users may
     * start the game anyway.
     */
    fun showGameNotAvailableDialog(lesson: Lesson, game: Game) {
        // The mapping back covers all four games, so showChooseGameLevelDialog ends on the same
        // game. Example: Game.SPELLING gives GAME_SPELLING, which maps back to Game.SPELLING.
        val lessonGameOrTest = when (game) {
            Game.MEMORY -> LessonGameOrTest.GAME_MEMORY
            Game.SPELLING -> LessonGameOrTest.GAME_SPELLING
            Game.FLASHCARDS -> LessonGameOrTest.GAME_FLASHCARDS
            Game.SPEED -> LessonGameOrTest.GAME_SPEED
        }
        // The first action goes through the level dialog and its hearts check; the second opens
        // the words screen of that lesson.
        val dialog = GameNotAvailableBottomDialog(
            game,
            { showChooseGameLevelDialog(lesson.lessonCode, lessonGameOrTest) },
            { openPreWordsScreen.value = Event(lesson.lessonCode) }
        )
        showDialog.value = Event(dialog to TAG_GAME_NOT_AVAILABLE)
    }

    fun showSpecialLessonGameNotAvailableDialog(startMyLesson: () -> Unit) {
        // The secondary action is empty, so only the main button has an effect.
        showDialog(DialogType.FINISH_PREVIOUS_LESSONS_TO_UNLOCK, startMyLesson, {})
    }

    /**
     * The dialog's main button finishes the semester: the test card turns passed and the map shows
     * again.
     */
    fun showFinishSemesterTestDialog(semesterTest: SemesterTest) {
        // The ad, pro and close callbacks are left empty; only the next-lesson button acts.
        val dialog = FinishLessonDialog(semesterTest, false).apply {
            setDialogListener(object : FinishLessonDialog.FinishLessonDialogListener {
                override fun removeAds() {}
                override fun onSeeAdClick() {}
                override fun onProVersionClick() {}
                override fun onNextLessonClick() {
                    // Returns without effect when the map has no test card for this semester
                    // number, for example while mainCards is still empty.
                    val card = mainDataRepository.getSemesterTestCard(mainCards, semesterTest.semesterNumber) ?: return
                    analytic.finishSemester(semesterTest.semesterNumber)
                    // finishLesson saves inside a coroutine, while back() posts at once, so the
                    // screen may be left before the map reloads.
                    finishLesson(card)
                    back()
                }
                override fun onCloseClick() {}
            })
        }
        showDialog.value = Event(dialog to TAG_FINISH_SEMESTER)
    }

    fun openWrongAnswers() {
        showWrongAnswersScreen.value = Event(Unit)
    }

    fun showSummaryScreen() {
        showSummaryScreen.value = Event(Unit)
    }

    // Hearts

    fun showNoMoreHeartsDialogIfNoHearts(action: () -> Unit) {
        // Pro users skip the hearts check entirely.
        if (IS_DALDAFEN_PRO) {
            action()
            return
        }
        // updateHearts runs before the count is read, so the comparison sees its result. Example:
        // 1 heart runs action at once; 0 hearts opens the dialog with action passed on.
        updateHearts(preferences)
        if (preferences.currentNumberOfHearts > 0) action() else showNoMoreHeartsDialog(action)
    }

    fun showNoMoreHeartsDialog(afterAdAction: () -> Unit) {
        // The first argument tells the dialog whether the ad is loaded at the moment the dialog is
        // built.
        val dialog = NoMoreHeartsBottomDialog(adUtils.canShowRewardedAd(RewardedAdType.NO_MORE_HEARTS), true).apply {
            setListener(object : NoMoreHeartsBottomDialog.NoMoreHeartsDialogListener {
                override fun onProClick() = showChosenMainScreen(MainFragmentTypes.PRO)

                override fun onWatchAdClick() {
                    // NoMoreHeartsWatchAdClick receives afterAdAction, so the blocked action can
                    // follow the reward.
                    showRewardedAd.value = Event(
                        RewardedAdType.NO_MORE_HEARTS to NoMoreHeartsWatchAdClick(this@MainActivityViewModel, afterAdAction)
                    )
                }

                override fun onCloseClick() {}
            })
        }
        showDialog.value = Event(dialog to TAG_NO_MORE_HEARTS)
    }

    fun showRewardedAd(activity: Activity, rewardedAdType: RewardedAdType, action: () -> Unit) {
        // When the ad is not loaded, action does not run; the case is only logged.
        if (adUtils.canShowRewardedAd(rewardedAdType)) {
            adUtils.showRewardedAd(rewardedAdType, activity, action)
        } else Log.e(TAG, "The rewarded ad wasn't ready yet.")
    }

    // Dialogs

    fun showDialog(dialogType: DialogType, mainAction: () -> Unit, secondaryAction: () -> Unit) {
        // The tag is the dialog type's name.
        showDialog.value = Event(BasicBottomDialog(dialogType, mainAction, secondaryAction) to dialogType.name)
    }

    fun showContactDialog(dialogType: DialogType) {
        // The main action saves the comment and email to the cloud under this dialog type; closing
        // does nothing.
        val dialog = BasicCenterDialog(
            dialogType,
            { comment, email -> firestoreHelper.saveFeedbackToCloud(comment, email, dialogType) },
            CenterDialogNoOp
        )
        showDialog.value = Event(dialog to dialogType.name)
    }

    fun showRateDialog() {
        val dialog = RateCenterDialog(object : RateCenterDialog.RateDialogListener {
            override fun rateInPlayStore() {
                // The app is marked rated before the store page opens; the link is the store
                // prefix plus this package name.
                analytic.rateApp()
                preferences.setAppRated(true)
                startNewActivity.value = Event(
                    Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL + application.packageName))
                )
            }

            override fun sendFeedback(stars: Int, feedback: String) {
                // Stars and text go to the cloud with a null dialog type.
                firestoreHelper.saveFeedbackToCloud(stars, feedback, null)
            }
        })
        showDialog.value = Event(dialog to TAG_RATE)
    }

    fun showLogoutDialog() {
        showDialog(DialogType.LOGOUT, {
            authenticationUtils.logout()
        }, LogoutDialogNoOp)
    }

    fun showResetProgressDialog() {
        showDialog(DialogType.RESET_PROGRESS, {
            // The bar is shown before the launch and is not hidden again in this method.
            showOnlyProgressBar.value = Event(true)
            viewModelScope.launch { resetAllProgress(this@MainActivityViewModel) }
        }, {})
    }

    fun showDeleteAccountDialog() {
        showDialog(DialogType.DELETE_ACCOUNT, {
            showOnlyProgressBar.value = Event(true)
            viewModelScope.launch {
                // On failure the exception is recorded and the bar hidden; nothing in this method
                // hides it on success.
                try {
                    deleteUserAccountAndLogout(this@MainActivityViewModel)
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                    showOnlyProgressBar.value = Event(false)
                }
            }
        }, {})
    }

    fun onShareClicked() {
        // The uid is null when signed out and is passed on as it is.
        analytic.share(Firebase.auth.currentUser?.uid)
        // The callback builds a plain-text send intent from the text it receives; the chooser
        // title comes from R.string.share_app.
        onShareClicked(application) { text ->
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
            }
            showChooser.postValue(Event(intent to application.getString(R.string.share_app)))
        }
    }

    // Words

    fun onWordClick(word: Word) {
        onWordClick.value = Event(word)
    }

    fun onExampleClick(text: String) {
        onWordExampleClick.value = Event(text)
    }

    fun addWordToFavorite(word: Word, addToFavorite: Boolean) {
        // The local list changes at once and the cloud copy inside a coroutine, so the screen can
        // read the change before the cloud call returns.
        if (addToFavorite) preferences.addWordToFavorite(word) else preferences.removeWordFromFavorite(word)
        viewModelScope.launch {
            if (addToFavorite) firestoreHelper.addWordToFavorite(word) else firestoreHelper.removeWordFromFavorite(word)
        }
    }

    fun removeMyWord(word: Word) {
        viewModelScope.launch { firestoreHelper.removeMyWord(word) }
    }

    /**
     * Removes the word from every own lesson that holds it, locally and in the cloud.
     */
    fun removeWordFromAllMyLessons(word: Word) {
        viewModelScope.launch {
            // Lessons are matched on word.infinitive and handled one after another, each saved
            // locally before the cloud is updated.
            lessonsRepository.getAllMyLessons().filter { it.words.contains(word.infinitive) }.forEach { lesson ->
                lesson.removeWord(word.infinitive)
                lessonsRepository.update(lesson)
                firestoreHelper.removeWordFromLesson(word, lesson.lessonCode)
            }
        }
    }

    // Account and settings

    fun setAfterLoginAction(afterLoginAction: AfterLoginAction) {
        // Overwrites even with NOTHING, unlike the sign-in methods below.
        this.afterLoginAction = afterLoginAction
    }

    fun onSignInGoogle(activity: Activity, afterLoginAction: AfterLoginAction) {
        // NOTHING leaves in place an action set earlier through setAfterLoginAction.
        if (afterLoginAction != AfterLoginAction.NOTHING) this.afterLoginAction = afterLoginAction
        analytic.profileLoginStart("google")
        authenticationUtils.signInGoogle(activity)
    }

    fun onSignInFacebook(activity: Activity, afterLoginAction: AfterLoginAction) {
        if (afterLoginAction != AfterLoginAction.NOTHING) this.afterLoginAction = afterLoginAction
        analytic.profileLoginStart("facebook")
        authenticationUtils.signInFacebook(activity)
    }

    override fun signInStart() {
        showOnlyProgressBar.value = Event(true)
    }

    override fun signInComplete(currentUser: FirebaseUser) {
        analytic.logEvent("profile_login_success")
        viewModelScope.launch {
            // Cloud update and sync failures are recorded but do not stop the rest: the map is
            // reloaded, the bar hidden and the after-login action run either way.
            try {
                firestoreHelper.updateUserMainInfoInCloud()
                // A sync runs only when the cloud says one is needed; no database-update flag is
                // involved here, unlike syncDbWithCloudIfNeeded.
                if (firestoreHelper.isSyncDbWithCloudNeeded()) firestoreHelper.syncAllDbWithCloud()
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
            }
            refreshMainCards()
            showOnlyProgressBar.value = Event(false)
            updateUI.value = Event(Unit)
            runAfterLoginAction()
        }
    }

    /**
     * Opens what the user asked for on the home banner before signing in. Friends search and the
     * avatar choice stay on the profile tab, which offers both once signed in.
     */
    private fun runAfterLoginAction() {
        // Read and reset before acting, so the action runs at most once per sign-in.
        val action = afterLoginAction
        afterLoginAction = AfterLoginAction.NOTHING
        // Only learning style and set goal open an activity; every other value ends here.
        when (action) {
            AfterLoginAction.SHOW_LEARNING_STYLE ->
                startNewActivity.value = Event(LearningStyleTestActivity.getNewInstance(application))
            AfterLoginAction.SHOW_SET_GOAL ->
                startNewActivity.value = Event(SetGoalActivity.getNewInstance(application))
            else -> {}
        }
    }

    /**
     * A failed sign-in leaves afterLoginAction in place, so a later successful sign-in still runs
     * it.
     */
    override fun signInError() {
        showOnlyProgressBar.value = Event(false)
        updateUI.value = Event(Unit)
    }

    override fun onUpdateUIAfterLogOut() {
        // Preferences are cleaned synchronously, before the coroutine reloads the map.
        preferences.cleanPreferencesAfterLogout()
        viewModelScope.launch {
            refreshMainCards()
            showOnlyProgressBar.value = Event(false)
            updateUI.value = Event(Unit)
            // Log out and delete account are tapped on Settings, which selecting the profile tab
            // again would restore on top: it is left first.
            back()
            showChosenMainScreen(MainFragmentTypes.PROFILE_LOGGED_OUT)
        }
    }

    fun updateUserMainInfoInCloud() {
        viewModelScope.launch { firestoreHelper.updateUserMainInfoInCloud() }
    }

    fun consumeLifetimeProduct() {
        // Needs init to have set billingViewModel; the result is only logged.
        billingViewModel.consumeLifetimeProduct { result ->
            Log.i(TAG, "consumeLifetimeProduct: $result")
        }
    }

    fun makePurchase(activity: Activity, productId: String, proScreenOrigin: ProScreenOrigin) {
        billingViewModel.makePurchase(activity, productId, proScreenOrigin)
    }

    /**
     * The course content is imported again in the new language, then the map is rebuilt.
     */
    fun onSelectLanguageClick(language: Language) {
        // Choosing the current language does nothing, so no reimport runs.
        if (language == preferences.userLanguage) return
        showOnlyProgressBar.value = Event(true)
        viewModelScope.launch {
            // Order: reimport, then reload and redraw, then the cloud profile update is launched
            // on its own, so the bar hides without waiting for it.
            databaseHelper.reimportContent(language)
            refreshDataAndUpdateUI()
            updateUserMainInfoInCloud()
            showOnlyProgressBar.value = Event(false)
        }
    }

    fun onSelectLanguageVariantClick(languageVariant: LanguageVariant) {
        preferences.languageVariant = languageVariant
        // Records that a variant was chosen; the cloud profile update is launched without waiting
        // for it.
        preferences.languageVariantSet = true
        updateUserMainInfoInCloud()
    }

    companion object {
        private const val TAG = "MainActivityViewModel"
        private const val TAG_CHOOSE_GAME_LEVEL = "chooseGameLevel"
        private const val TAG_GAME_NOT_AVAILABLE = "gameNotAvailable"
        private const val TAG_NO_MORE_HEARTS = "noMoreHearts"
        private const val TAG_FINISH_SEMESTER = "finishSemester"
        private const val TAG_RATE = "rate"
        /**
         * Joined with application.packageName in showRateDialog to form the store link.
         */
        private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id="

        /**
         * MainActivity starts activities for a result under this request code.
         */
        const val REQUEST_CODE_START_ACTIVITY = 2001
    }
}
