/*
 * Runs the onboarding flow. Once remote config is ready it builds the ordered screen list and the
 * matching fragments, then tracks the pager position. Through LiveData it tells the UI which page
 * to show, which dot to highlight, what title to use and when to show buttons and the spinner.
 * Database creation starts in the background as soon as the user moves past the first steps, while
 * sign-in runs through AuthenticationUtils, whose callbacks this class receives. finishOnBoarding
 * runs only after the database exists: when the proficiency choice or the loading screen meets a
 * created database, or after a returning user's cloud sync. init must run first, because screens
 * stays empty until its callback fills it.
 */
package org.daldafen.ui.onBoarding

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.facebook.FacebookSdk
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.daldafen.data.local.assets.getDynamicModules
import org.daldafen.data.local.db.DatabaseHelper
import org.daldafen.data.local.db.statistic.DailyProgressRepository
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.firestore.Language
import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.data.remote.cloud.FirestoreHelper
import org.daldafen.data.remote.cloud.initRemoteConfig
import org.daldafen.ui.onBoarding.screens.ChooseLanguageFragment
import org.daldafen.ui.onBoarding.screens.ChooseLanguageVariantFragment
import org.daldafen.ui.onBoarding.screens.ChooseProficiencyLevelFragment
import org.daldafen.ui.onBoarding.screens.InfoFragment
import org.daldafen.ui.onBoarding.screens.LoginFragment
import org.daldafen.utils.AuthenticationUtils
import org.daldafen.utils.Event
import org.daldafen.utils.getTextFromViewModel
import org.daldafen.utils.analytics.AnalyticUtils

/**
 * Gets the sign-in callbacks as the AuthenticationUtils listener, but only after init registers it
 * with authenticationUtils.setUp(this) inside the remote config callback.
 */
@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    application: Application,
    private val databaseHelper: DatabaseHelper,
    internal val preferences: MainPreferences,
    private val analytic: AnalyticUtils,
    internal val authenticationUtils: AuthenticationUtils,
    private val dailyProgressRepository: DailyProgressRepository,
    private val firestoreHelper: FirestoreHelper
) : AndroidViewModel(application), AuthenticationUtils.AuthenticationListener {

    /**
     * Holds the pager fragments together with the total dot count from chooseScreens; init sets it
     * once.
     */
    val prepareViews = MutableLiveData<Event<Pair<List<Fragment>, Int>>>()
    val goBack = MutableLiveData<Event<Unit>>()
    val startMainActivity = MutableLiveData<Event<Boolean>>()
    /**
     * Carries an index into screens for the pager to move to, not a dot number.
     */
    val showScreen = MutableLiveData<Event<Int>>()
    /**
     * Carries the dot number from OnBoardingScreenData, which is counted from 1; LOADING reuses
     * the last dot.
     */
    val selectDot = MutableLiveData<Event<Int>>()

    val showGoogleApiAvailabilityDialog = MutableLiveData<Event<Unit>>()
    val runInfoAnimation = MutableLiveData<Event<OnBoardingScreen>>()
    val setAllButtonsEnable = MutableLiveData<Event<Unit>>()

    /**
     * isDBCreating blocks a second launch while creation runs. isDbCreated is set only in
     * dbCreated, after createDatabase has returned.
     */
    private var isDBCreating = false
    private var isDbCreated = false
    /**
     * signInComplete sets this from the install dates; it decides whether dbCreated syncs with the
     * cloud before finishing.
     */
    private var isExistingUser = false

    /**
     * Starts visible, so a spinner covers the screen until init's remote config callback has built
     * the screens.
     */
    private val _showProgressBar = MutableLiveData(true)

    private val _showNextButton = MutableLiveData(false)
    private val _showLoginError = MutableLiveData(false)
    private val _screenTitle = MutableLiveData(R.string.empty_string)
    private var initializeOnceJob: Job? = null

    /**
     * Empty until init's callback runs. onPageSelected, onBackPressed and scrollingFinished index
     * into it, so they need init to have finished first.
     */
    internal var screens = emptyList<OnBoardingScreenData>()
    /**
     * tempScreenId is the page last requested through showScreen and can run ahead of the pager.
     * currentScreenId is the page the pager settled on, as set by init and scrollingFinished.
     */
    internal var tempScreenId = 0
    internal var currentScreenId = 0

    val screenTitle: LiveData<Int>
        get() = _screenTitle
    val showLoginError: LiveData<Boolean>
        get() = _showLoginError
    val showNextButton: LiveData<Boolean>
        get() = _showNextButton
    val showProgressBar: LiveData<Boolean>
        get() = _showProgressBar

    enum class HowToStartMainActivity {
        START_FROM_ZERO,
        CHECK_YOUR_LEVEL
    }

    /**
     * Stays null until a proficiency level is picked; finishOnBoarding then reports false, the
     * same as START_FROM_ZERO.
     */
    private var howToStartMainActivity: HowToStartMainActivity? = null

    companion object {
        private const val TAG = "OnBoardingViewModel"
    }


    /**
     * Each screen gets the next dot number, and the dot count is returned along with the list.
     * Example: language DEFAULT with onboarding not yet shown gives CHOOSE_LANGUAGE=1,
     * INFO_1..3=2..4, LOGIN=5, VARIANT=6, PROFICIENCY=7, LOADING=7, and returns 7. A supported
     * language with onboarding already shown gives LOGIN=1, VARIANT=2, PROFICIENCY=3, LOADING=3,
     * and returns 3.
     */
    internal fun chooseScreens(language: Language): Pair<List<OnBoardingScreenData>, Int> {
        val screens = mutableListOf<OnBoardingScreenData>()
        var dotNumber = 0
        if (language == Language.DEFAULT || !preferences.isDeviceUseSupportedLanguage) {
            screens.add(OnBoardingScreenData(OnBoardingScreen.CHOOSE_LANGUAGE, ++dotNumber))
        }
        if (!preferences.onBoardingShown) {
            screens.add(OnBoardingScreenData(OnBoardingScreen.INFO_1, ++dotNumber))
            screens.add(OnBoardingScreenData(OnBoardingScreen.INFO_2, ++dotNumber))
            screens.add(OnBoardingScreenData(OnBoardingScreen.INFO_3, ++dotNumber))
        }
        screens.add(OnBoardingScreenData(OnBoardingScreen.LOGIN, ++dotNumber))
        screens.add(OnBoardingScreenData(OnBoardingScreen.CHOOSE_LANGUAGE_VARIANT, ++dotNumber))
        screens.add(OnBoardingScreenData(OnBoardingScreen.CHOOSE_PROFICIENCY_LEVEL, ++dotNumber))
        // LOADING takes the current dot without incrementing, so it shares the proficiency dot and
        // the returned count matches the number of visible dots.
        screens.add(OnBoardingScreenData(OnBoardingScreen.LOADING, dotNumber))
        Log.i(TAG, "chooseScreens: language: $language, dots: $dotNumber")
        Log.d(TAG, "chooseScreens: $screens")
        return Pair(screens, dotNumber)
    }

    private suspend fun dbCreated() {
        Log.e(TAG, "dbCreated")
        Firebase.crashlytics.log("OnBoardingViewModel: dbCreated")
        isDbCreated = true

        // A returning user syncs with the cloud before finishing. Otherwise both indices are
        // checked: tempScreenId covers a LOADING request the pager has not settled on yet, and
        // currentScreenId covers having already landed there.
        if (isExistingUser) {
            syncAllDbWithCloud()
        } else when {
            screens[tempScreenId].screen == OnBoardingScreen.LOADING -> {
                finishOnBoarding()
            }

            screens[currentScreenId].screen == OnBoardingScreen.LOADING -> {
                finishOnBoarding()
            }

            else -> {
                // If neither index is at LOADING, finishing is left to
                // onChooseProficiencyLevelClick, which sees isDbCreated as true.
                Log.i(TAG, "dbCreated: do nothing")
            }
        }
    }

    /**
     * postValue lets this be called from any thread. The posted flag is true only for
     * CHECK_YOUR_LEVEL.
     */
    private fun finishOnBoarding() {
        Log.e(TAG, "finishOnBoarding: $howToStartMainActivity")
        Firebase.crashlytics.log("OnBoardingViewModel: finishOnBoarding: $howToStartMainActivity")
        preferences.setOnBoardingShown()
        preferences.appInitialized = true
        analytic.logEvent("on_boarding_finish_success")
        startMainActivity.postValue(Event(howToStartMainActivity == HowToStartMainActivity.CHECK_YOUR_LEVEL))
    }

    /**
     * Builds one fragment per screen in the same order, so a pager position equals an index into
     * screens. The when is exhaustive over OnBoardingScreen, so a new constant needs a branch
     * here.
     */
    internal fun getFragments(screensWithDotsNumber: List<OnBoardingScreenData>): List<Fragment> {
        val fragments = mutableListOf<Fragment>()
        screensWithDotsNumber.forEach {
            val fragment = when (it.screen) {
                OnBoardingScreen.INFO_1 -> InfoFragment.newInstance(OnBoardingScreen.INFO_1)
                OnBoardingScreen.INFO_2 -> InfoFragment.newInstance(OnBoardingScreen.INFO_2)
                OnBoardingScreen.INFO_3 -> InfoFragment.newInstance(OnBoardingScreen.INFO_3)
                OnBoardingScreen.LOADING -> InfoFragment.newInstance(OnBoardingScreen.LOADING)
                OnBoardingScreen.CHOOSE_LANGUAGE -> ChooseLanguageFragment.newInstance()
                OnBoardingScreen.CHOOSE_LANGUAGE_VARIANT -> ChooseLanguageVariantFragment.newInstance()
                OnBoardingScreen.CHOOSE_PROFICIENCY_LEVEL -> ChooseProficiencyLevelFragment.newInstance()
                OnBoardingScreen.LOGIN -> LoginFragment.newInstance()
            }
            fragments.add(fragment)
        }
        return fragments
    }

    /**
     * Adds custom keys to crash reports so onboarding crashes can be filtered by stage, version
     * and language.
     */
    private fun initCrashlytics(language: Language) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKeys {
            key("app_stage", "app_stage_on_boarding")
            key("app_versions", preferences.appVersion)
            key("device_language", language.name)
            key("user_language", preferences.userLanguage.name)
        }
    }

    /**
     * Runs at most one creation per ViewModel. isDBCreating is set before launching and never
     * cleared, and isDbCreated stays true afterwards, so later calls from the next, login and
     * language handlers do nothing.
     */
    internal fun initDb() {
        if (!isDbCreated && !isDBCreating) {
            Log.e(TAG, "initDb")
            Firebase.crashlytics.log("OnBoardingViewModel: initDb")
            initializeOnceJob?.cancel()
            isDBCreating = true
            DatabaseHelper.initializedOnce = false
            // dbCreated runs in the same coroutine right after createDatabase, so it always sees a
            // finished database. If the job is cancelled before then, dbCreated never runs.
            initializeOnceJob = viewModelScope.launch {
                isDbCreated = false
                databaseHelper.createDatabase()
                dbCreated()
            }
        }
    }

    /**
     * Applies to the whole app; AppCompat recreates running activities when the application locale
     * list changes.
     */
    private fun setAppLocaleLanguage(language: String) {
        val localLanguage = LocaleListCompat.forLanguageTags(language)

        AppCompatDelegate.setApplicationLocales(localLanguage)
    }

    fun init() {
        getDynamicModules(getApplication())

        // valueOf throws IllegalArgumentException if the resource text names no Language constant.
        val language =
            Language.valueOf(getTextFromViewModel(getApplication(), R.string.language_code))

        initCrashlytics(language)
        // Everything below waits for remote config. It sets LiveData with .value, so the callback
        // must run on the main thread.
        initRemoteConfig {

            // DEFAULT means the device language is unsupported; the flag makes chooseScreens add
            // CHOOSE_LANGUAGE.
            if (language != Language.DEFAULT) {
                preferences.userLanguage = language
            } else {
                preferences.isDeviceUseSupportedLanguage = false
            }

            val screenData = chooseScreens(language)
            screens = screenData.first
            val fragments = getFragments(screens)

            prepareViews.value = Event(Pair(fragments, screenData.second))

            authenticationUtils.setUp(this)

            // With DEFAULT, CHOOSE_LANGUAGE is at 0 and the flow starts there. With a supported
            // language there is no language screen, so it starts at 0 on INFO_1 or LOGIN. With a
            // non-DEFAULT language but the flag false, CHOOSE_LANGUAGE sits at 0 and the flow
            // starts at 1, skipping it; the showScreen below moves the pager there.
            currentScreenId = if (language == Language.DEFAULT
                || preferences.isDeviceUseSupportedLanguage
            )
                0
            else 1

            tempScreenId = currentScreenId
            _showProgressBar.value = false

            // Play Services availability is checked only to warn on the language screen.
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(getApplication())

            if (screens[currentScreenId].screen == OnBoardingScreen.CHOOSE_LANGUAGE) {
                _screenTitle.value = R.string.choose_language_
                if (resultCode != ConnectionResult.SUCCESS) {
                    showGoogleApiAvailabilityDialog.value = Event(Unit)
                }
            } else {
                _screenTitle.value = R.string.daldafen
                if (language != Language.DEFAULT && !preferences.isDeviceUseSupportedLanguage) {
                    showScreen.value = Event(tempScreenId)
                }
                // Sets the dot, title and button state for the start page directly. When no
                // language choice is pending, database creation starts right away.
                onPageSelected(tempScreenId)
                initDb()
            }
        }
    }

    /**
     * At the first settled page, back leaves the flow; otherwise it steps back from the requested
     * page, not the settled one.
     */
    fun onBackPressed() {
        if (currentScreenId == 0) {
            goBack.value = Event(Unit)
        } else {
            tempScreenId--
            // The loading screen shares its dot with the previous screen, so it is skipped
            if (tempScreenId > 0 && screens[tempScreenId].screen == OnBoardingScreen.LOADING) {
                tempScreenId--
            }
            showScreen.value = Event(tempScreenId)
        }
    }

    /**
     * If the database is not ready, this jumps to LOADING instead. The index after
     * CHOOSE_PROFICIENCY_LEVEL is always LOADING, because chooseScreens appends it next; since
     * tempScreenId then points there, dbCreated finishes once creation completes.
     */
    fun onChooseProficiencyLevelClick(howToStartMainActivity: HowToStartMainActivity) {
        this.howToStartMainActivity = howToStartMainActivity
        if (isDbCreated) finishOnBoarding()
        else {
            tempScreenId =
                screens.indexOfFirst { it.screen == OnBoardingScreen.CHOOSE_PROFICIENCY_LEVEL } + 1
            showScreen.value = Event(tempScreenId)
        }
    }

    /**
     * Pre-increment sends the new index, for example INFO_1 at 1 moves to 2.
     */
    fun onNextButtonClick() {
        initDb()
        showScreen.value = Event(++tempScreenId)
    }

    /**
     * Updates the dot, the button, the title and the animation for the page now shown. Only the
     * info pages show the next button; the others move on through their own click handlers.
     */
    fun onPageSelected(position: Int) {

        val screenData = screens[position]

        selectDot.value = Event(screenData.dot)

        _showNextButton.value = when (screenData.screen) {
            OnBoardingScreen.INFO_1,
            OnBoardingScreen.INFO_2,
            OnBoardingScreen.INFO_3 -> true

            OnBoardingScreen.LOADING,
            OnBoardingScreen.CHOOSE_LANGUAGE,
            OnBoardingScreen.CHOOSE_LANGUAGE_VARIANT,
            OnBoardingScreen.CHOOSE_PROFICIENCY_LEVEL,
            OnBoardingScreen.LOGIN,
            -> false
        }
        _screenTitle.value = when (screenData.screen) {
            OnBoardingScreen.CHOOSE_LANGUAGE -> R.string.choose_language_
            OnBoardingScreen.CHOOSE_LANGUAGE_VARIANT -> R.string.choose_language_variant
            OnBoardingScreen.CHOOSE_PROFICIENCY_LEVEL -> R.string.chose_your_proficiency_level
            OnBoardingScreen.INFO_1,
            OnBoardingScreen.INFO_2,
            OnBoardingScreen.INFO_3,
            OnBoardingScreen.LOADING,
            OnBoardingScreen.LOGIN,
            -> R.string.daldafen

        }
        setAllButtonsEnable.value = Event(Unit)
        runInfoAnimation.value = Event(screenData.screen)
    }

    fun onSelectLanguageClick(language: Language) {
        val currentAppLocale = AppCompatDelegate.getApplicationLocales()[0]
        // The flow moves on only when both the stored language and the applied app locale already
        // match. Otherwise it stores the choice, blanks the title and applies the locale without
        // requesting a page change.
        if (preferences.userLanguage == language && currentAppLocale?.language.equals(
                Locale(language.code).language
            )
        ) {
            initDb()
            // Counted from the settled page, so the language screen is left for the one after it.
            tempScreenId = currentScreenId + 1
            showScreen.value = Event(tempScreenId)
        } else {

            preferences.userLanguage = language

            _screenTitle.value = R.string.empty_string
            setAppLocaleLanguage(language.code)
        }
    }

    /**
     * Stores the variant and jumps to the screen after CHOOSE_LANGUAGE_VARIANT, found by search so
     * the jump works whichever optional screens exist.
     */
    fun onSelectLanguageVariantClick(languageVariant: LanguageVariant) {
        preferences.languageVariant = languageVariant
        preferences.languageVariantSet = true
        tempScreenId =
            screens.indexOfFirst { it.screen == OnBoardingScreen.CHOOSE_LANGUAGE_VARIANT } + 1
        showScreen.value = Event(tempScreenId)
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        Log.i(
            TAG, "onActivityResult: " +
                    "requestCode: $requestCode, resultCode: $resultCode"
        )
        // Only Google sign-in and Facebook request codes are forwarded; other results are ignored.
        if (requestCode == AuthenticationUtils.RC_SIGN_IN || FacebookSdk.isFacebookRequestCode(requestCode)) {
            authenticationUtils.onActivityResult(requestCode, resultCode, data)
            return
        }
    }

    /**
     * Database creation starts alongside sign-in so it can finish meanwhile. The user counts as
     * new until signInComplete checks the install dates.
     */
    fun onSignInFacebook(activity: Activity) {
        initDb()
        isExistingUser = false
        analytic.profileLoginStart("facebook")
        authenticationUtils.signInFacebook(activity)
    }

    fun onSignInGoogle(activity: Activity) {
        initDb()
        isExistingUser = false
        analytic.profileLoginStart("google")
        authenticationUtils.signInGoogle(activity)
    }

    override fun onUpdateUIAfterLogOut() {
    }

    /**
     * Brings both indices back in line with the pager, and clears any old login error when the
     * login page is reached.
     */
    fun scrollingFinished(position: Int) {
        currentScreenId = position
        tempScreenId = currentScreenId
        Log.i(
            TAG, "scrollingFinished: currentScreenId & tempScreenId: " +
                    "$currentScreenId - ${screens[currentScreenId]}"
        )
        when (screens[currentScreenId].screen) {
            OnBoardingScreen.LOGIN -> {
                _showLoginError.value = false
            }

            else -> {}
        }
    }

    /**
     * Refreshes the user's main info in the cloud first, then decides between a returning user and
     * a new one.
     */
    override fun signInComplete(currentUser: FirebaseUser) {
        Log.e(TAG, "signInComplete: currentUser: ${currentUser.email}")
        Firebase.crashlytics.log("OnBoardingViewModel: signInComplete")
        analytic.logEvent("profile_login_success")
        _showLoginError.value = false
        viewModelScope.launch {
            firestoreHelper.updateUserMainInfoInCloud()
            // A user counts as returning when the first install date is earlier than the last
            // install date.
            if (preferences.appFirstInstallationDate.before(preferences.appLastInstallationDate)) {
                Log.d(TAG, "signInComplete: it is an existing user")
                isExistingUser = true
                // If the database is not ready yet, dbCreated syncs later, because isExistingUser
                // is now true.
                if (isDbCreated) {
                    syncAllDbWithCloud()
                }
            } else {
                Log.d(TAG, "signInComplete: it is NOT an existing user")
                isExistingUser = false
                _showProgressBar.value = false
                // Moves to the page after the settled one; for a returning user no page change is
                // sent, and the sync finishes the flow instead.
                showScreen.value = Event(currentScreenId + 1)
            }
        }
    }

    /**
     * Shows the login error and hides the spinner; the user stays on the login page.
     */
    override fun signInError() {
        analytic.logEvent("profile_login_fail")
        _showLoginError.value = true
        _showProgressBar.value = false
    }

    override fun signInStart() {
        _showProgressBar.value = true
    }

    /**
     * Acts like a sign-in that yields a new user: it starts the database and moves past the login
     * page.
     */
    fun skipLogin() {
        initDb()
        isExistingUser = false
        showScreen.value = Event(currentScreenId + 1)
    }

    /**
     * Finishes only after the cloud sync has returned, whether the call comes from dbCreated or
     * from signInComplete.
     */
    suspend fun syncAllDbWithCloud() {
        firestoreHelper.syncAllDbWithCloud()
        Log.e(TAG, "syncAllDbWithCloud: db and cloud synced")
        Firebase.crashlytics.log("OnBoardingViewModel: syncAllDbWithCloud: db and cloud synced")
        finishOnBoarding()
    }
}
