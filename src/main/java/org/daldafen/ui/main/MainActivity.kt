/*
 * Hosts the app's main screen and carries out the actions its view model asks for. In onCreate it
 * sends installs that are not yet initialized to onboarding, records notification launches, builds
 * the bound layout with its bottom navigation, subscribes to the view model's streams and then
 * calls the view model's init. Most behaviour reaches the screen as LiveData events that
 * setObservers turns into activity starts, dialogs, tab changes, FAB animations, spoken text or
 * ads. Each event is read once through getContentIfNotHandledOrReturnNull. Every resume asks Play
 * for update info and may start an immediate update.
 */
package org.daldafen.ui.main

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.draritro.english_words.R
import com.draritro.english_words.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import org.daldafen.data.model.types.ReadTextStatus
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.data.remote.notification.NotificationType
import org.daldafen.data.remote.receiver.ShareBroadcastReceiver
import org.daldafen.ui.common.tts.TTSActivity
import org.daldafen.ui.common.tts.TextToReadType
import org.daldafen.ui.game.GameLevel
import org.daldafen.ui.onBoarding.OnBoardingActivity
import org.daldafen.utils.MIN_APP_VERSION_FOR_FORCE_UPDATE
import org.daldafen.utils.animateColor
import org.daldafen.utils.billing.BillingViewModel
import org.daldafen.utils.extensions.themeColor
import org.daldafen.utils.handleDeepLink
import org.daldafen.utils.startGame
import org.daldafen.utils.startGameRepeatAllWords
import org.daldafen.utils.startRepeatLesson

/**
 * Hilt generates Hilt_MainActivity with TTSActivity, named in the annotation, as its superclass.
 * Members used here but not declared here, such as preferences, analytic and readText, reach this
 * class through that base.
 */
@AndroidEntryPoint(TTSActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Assigned in onCreate only after the content view exists; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    /**
     * Both view models are scoped to this activity and outlive configuration changes;
     * billingViewModel is handed to viewModel.init at the end of onCreate.
     */
    private val viewModel: MainActivityViewModel by viewModels()
    private val billingViewModel: BillingViewModel by viewModels()

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED. The callback ignores whether the permission was granted and always
     * calls viewModel.back().
     */
    private val requestPermissionResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        viewModel.back()
    }

    /**
     * A new manager is created on each call, and onResume calls this every time. Only a success
     * listener is attached, so a failed query triggers no action.
     */
    private fun checkAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)

        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            handleAppUpdateInfo(appUpdateManager, appUpdateInfo)
        }
    }

    /**
     * Registered during construction for the same reason as the permission launcher; the
     * in-progress branch of handleAppUpdateInfo passes it to the update flow.
     */
    private val appUpdateResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        }

    /**
     * Only two outcomes act. UPDATE_AVAILABLE may start a forced update, and
     * DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS resumes one. NOT_AVAILABLE and every other status are
     * only logged.
     */
    private fun handleAppUpdateInfo(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo
    ) {
        when (appUpdateInfo.updateAvailability()) {
            UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                Log.d(TAG, "handleAppUpdateInfo: UPDATE_NOT_AVAILABLE")
            }
            UpdateAvailability.UPDATE_AVAILABLE -> {
                Log.d(
                    TAG,
                    "handleAppUpdateInfo: UPDATE_AVAILABLE, remoteConfig: ${
                        getRemoteValue(MIN_APP_VERSION_FOR_FORCE_UPDATE).toInt()
                    }, appVersion: 896"
                )

                val minVersion =
                    getRemoteValue(MIN_APP_VERSION_FOR_FORCE_UPDATE).toInt()
                // The forced update starts only when the remote minimum is higher than 896. A remote
                // value of 900 starts the immediate flow, while 896 or 895 leaves the app running
                // without prompting.
                if (minVersion > 896) {
                    startAppUpdate(appUpdateManager, appUpdateInfo)
                }
            }
            // An immediate update was already started, so the next resume brings the user back
            // into the update screen, this time through the result launcher instead of a request
            // code.
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                Log.d(TAG, "handleAppUpdateInfo: DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS")
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    appUpdateResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            }
            else -> {
                Log.d(TAG, "handleAppUpdateInfo else: ${appUpdateInfo.updateAvailability()}")
            }
        }
    }

    /**
     * Creating a channel whose ID already exists does not add a second channel, so calling this on
     * every launch is harmless. IMPORTANCE_LOW posts notifications without sound.
     */
    private fun initNotifications() {
        val channelId = getString(R.string.notification_channel_default_id)
        val channelName = getString(R.string.notification_channel_default_name)
        val notificationManager = getSystemService(NotificationManager::class.java)
        val channel = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_LOW
        )
        // getSystemService can return null, so the safe call skips channel creation rather than
        // throwing.
        notificationManager?.createNotificationChannel(channel)
    }

    /**
     * Every observer is tied to this activity's lifecycle. Event-wrapped values are consumed on
     * first read, so the same event cannot start an activity twice when the activity is recreated.
     */
    private fun setObservers(binding: ActivityMainBinding) {

        viewModel.specialAction1.observe(this@MainActivity) {
            val state = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
        }

        viewModel.specialAction2.observe(this@MainActivity) {
            val state = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
        }

        viewModel.startNewActivityWithResult.observe(this@MainActivity) {
            val state = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            // The request code lets viewModel.onActivityResult, reached through onActivityResult
            // below, recognise this result.
            startActivityForResult(state, MainActivityViewModel.REQUEST_CODE_START_ACTIVITY)
        }

        viewModel.startNewActivity.observe(this@MainActivity) {
            val state = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            startActivity(state)
        }

        viewModel.startGame.observe(this@MainActivity) {
            val state = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            // lessonsCodes must hold at least one entry because only index 0 is used; a null
            // gameLevel falls back to GameLevel.EASY.
            startGame(this, state.lessonsCodes[0], state.lessonGameOrTest, state.gameLevel ?: GameLevel.EASY)
        }

        viewModel.startRepeatAllWordsInGame.observe(this@MainActivity) {
            val state = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            startGameRepeatAllWords(this, state)
        }

        viewModel.startRepeatGame.observe(this@MainActivity) {
            val state = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            startRepeatLesson(this, state.game, state.repeatTest, state.gameLevel)
        }

        viewModel.onBottomMenuClick.observe(this@MainActivity) {
            val state = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            // With setupWithNavController in place, changing selectedItemId also navigates the
            // NavController to that tab's destination.
            binding.navigation.selectedItemId = state
        }

        // Not event-wrapped, so the latest value is applied again after recreation. The value must
        // be non-null, because the !! throws NullPointerException on null.
        viewModel.proTabVisibility.observe(this@MainActivity) {
            val menuItem = binding.navigation.menu.findItem(R.id.navigation_pro)
            val showTab = it!!
            menuItem.isVisible = showTab
        }

        viewModel.repetitionTabVisibility.observe(this@MainActivity) {
            val menuItem = binding.navigation.menu.findItem(R.id.navigation_repetitions)
            val showTab = it!!
            menuItem.isVisible = showTab
        }

        // Maps a fragment type to its tab. DICTIONARY and DICTIONARY_FAVORITE both select the
        // knowledge-base tab, and any type not listed falls through to the home tab.
        viewModel.showHomeScreen.observe(this@MainActivity) {
            val state = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            val menuId = when (state) {
                MainFragmentTypes.DICTIONARY, MainFragmentTypes.DICTIONARY_FAVORITE -> {
                    R.id.navigation_knowledge_base
                }
                MainFragmentTypes.PRO -> {
                    R.id.navigation_pro
                }
                MainFragmentTypes.PROFILE_LOGGED_IN, MainFragmentTypes.PROFILE_LOGGED_OUT -> {
                    R.id.navigation_profile
                }
                else -> {
                    R.id.navigation_home
                }
            }
            binding.navigation.selectedItemId = menuId
        }

        viewModel.fabManager.fabVisibilityAnimate.observe(this@MainActivity) {
            val visible = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            // Animates only when the requested state differs from the current one. A show request
            // while the FAB is already VISIBLE does nothing, and so does a hide request while it
            // is GONE.
            if ((visible && binding.fab.visibility != VISIBLE) || (!visible && binding.fab.visibility == VISIBLE)) {
                val animationRes = if (visible) R.anim.fab_slide_in_from_right else R.anim.fab_slide_out_to_right
                val animation = AnimationUtils.loadAnimation(this, animationRes)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {}
                    // Hiding sets GONE only after the slide-out ends so the motion stays visible.
                    // Showing sets VISIBLE at the start so the slide-in is seen.
                    override fun onAnimationEnd(animation: Animation) {
                        if (!visible) {
                            binding.fab.visibility = GONE
                        }
                    }
                    override fun onAnimationStart(animation: Animation) {
                        if (visible) {
                            binding.fab.visibility = VISIBLE
                        }
                    }
                })
                // The animation runs on the container while visibility is switched on the FAB
                // inside it.
                binding.fabContainer.startAnimation(animation)
            }
        }

        viewModel.fabManager.setFabColor.observe(this@MainActivity) {
            val state = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            // The event carries a theme attribute, which themeColor turns into a concrete colour
            // for the current theme.
            binding.fab.setBackgroundColor(themeColor(state))
        }

        viewModel.fabManager.fabColorAnimate.observe(this@MainActivity) {
            val state = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            // The pair holds the start and end theme attributes. The animation length comes from
            // an integer resource, so it can be tuned without code changes.
            animateColor(
                colorFrom = themeColor(state.first),
                colorTo = themeColor(state.second),
                view = binding.fab,
                duration = resources.getInteger(R.integer.main_fab_change_width_duration)
            )
        }

        viewModel.showDialog.observe(this@MainActivity) {
            val state = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            val (dialog, tag) = state
            dialog.show(supportFragmentManager, tag)
        }

        viewModel.showChooser.observe(this@MainActivity) {
            val state = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            val (intent, title) = state
            // Wrapping a broadcast to ShareBroadcastReceiver lets the chooser call back to that
            // receiver once the user picks a target. FLAG_UPDATE_CURRENT reuses the PendingIntent
            // for this request code instead of stacking new ones.
            val sender = PendingIntent.getBroadcast(
                this,
                1001,
                Intent(this, ShareBroadcastReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            ContextCompat.startActivity(
                this,
                Intent.createChooser(intent, title, sender.intentSender),
                null
            )
        }

        viewModel.onBackClick.observe(this@MainActivity) {
            // Goes through onBackPressed so the isBackButtonEnabled gate below applies here too.
            if (it == null || it.getContentIfNotHandledOrReturnNull() == null) return@observe
            onBackPressed()
        }

        viewModel.onWordClick.observe(this@MainActivity) {
            val state = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            // Only the word's infinitive form is spoken; the type tells the text-to-speech base
            // which kind of text is being read.
            readText(state.infinitive, TextToReadType.WORD)
        }

        viewModel.onWordExampleClick.observe(this@MainActivity) {
            val state = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            readText(state, TextToReadType.WORD_EXAMPLE)
        }

        viewModel.showRewardedAd.observe(this@MainActivity) {
            val data = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            // The activity is passed along because showing a full-screen AdMob rewarded ad needs
            // an Activity.
            viewModel.showRewardedAd(this@MainActivity, data.first, data.second)
        }

        viewModel.showProgressBar.observe(this@MainActivity) {
            val value = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
        }

        viewModel.showOnlyProgressBar.observe(this@MainActivity) {
            val value = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            // The bar and its overlay are switched together, so the overlay is visible exactly
            // when the bar is.
            binding.progressBar.visibility = if (value) VISIBLE else GONE
            binding.progressOverlay.visibility = if (value) VISIBLE else GONE
        }

        viewModel.checkNotificationPermission.observe(this@MainActivity) {
            val state = it?.getContentIfNotHandledOrReturnNull() ?: return@observe
            checkNotificationPermission(this@MainActivity)
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices return at
     * once. On newer ones the request is made only while notifications are off; whatever the
     * outcome, the launcher callback calls viewModel.back().
     */
    private fun checkNotificationPermission(context: Context) {
        if (Build.VERSION.SDK_INT < 33) return

        val notificationManagerCompat = NotificationManagerCompat.from(context)

        // check if notifications are enabled
        if (!notificationManagerCompat.areNotificationsEnabled()) {

            // we request from the user to give permission
            requestPermissionResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Starts an immediate update through the request-code API. Its result comes back to
     * onActivityResult with REQUEST_CODE_UPDATE_APP and then to the view model.
     * allowAssetPackDeletion returns false, so asset packs are not removed to make room for the
     * update.
     */
    private fun startAppUpdate(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo
    ) {
        Log.i(TAG, "startAppUpdate")
        // This AppUpdateInfo parameter can be retrieved from the
        // AppUpdateManager.getAppUpdateInfo() method.
        appUpdateManager.startUpdateFlowForResult(
            // Pass the intent that is returned by 'getAppUpdateInfo()'.
            appUpdateInfo,
            // The current activity making the update request.
            this,
            object : AppUpdateOptions() {
                @Override
                override fun appUpdateType(): Int {
                    return AppUpdateType.IMMEDIATE
                }

                @Override
                override fun allowAssetPackDeletion(): Boolean {
                    return false
                }
            },
            // Include a request code to later monitor this update request.
            REQUEST_CODE_UPDATE_APP
        )
    }

    /**
     * Passes on every result, including app updates and startActivityForResult calls, so the view
     * model can tell them apart by request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A null value blocks back exactly as false does; only an explicit true lets the default
        // back handling run.
        if (viewModel.isBackButtonEnabled.value != true)
            return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e(TAG, "onCreate: start")
        super.onCreate(savedInstanceState)
        // The night mode is set before the layout is inflated, so the first frame already uses the
        // chosen theme.
        AppCompatDelegate.setDefaultNightMode(preferences.appTheme)
        // The versions this install has run, sent with the user's cloud document
        preferences.appVersion = "8.5.16"
        // Deep links are handled before the initialization check, so they are processed even on
        // runs that go straight to onboarding.
        handleDeepLink(this, intent, preferences)

        if (!preferences.isAppInitialized) {
            Log.e(TAG, "onCreate: app not initialized")
            startActivity(OnBoardingActivity.getNewInstance(this))
            // finish and return stop the rest of the setup from running for installs that are not
            // yet initialized.
            finish()
            return
        }

        // Volume keys adjust the media stream while this screen is in the foreground.
        volumeControlStream = AudioManager.STREAM_MUSIC
        // initAds runs from the completion callback, so the view model loads ads only after the
        // SDK has finished initializing.
        MobileAds.initialize(this) { viewModel.initAds() }

        // valueOf throws IllegalArgumentException for an unknown name.
        // getNewInstanceFromNotification writes the enum's name, so its intents read back cleanly.
        val notificationType =
            intent.extras?.getString(NOTIFICATION_TYPE)?.let { NotificationType.valueOf(it) }
        // A launch without extras gives false.
        val isStartFirstSemesterTest =
            intent.extras?.getBoolean(IS_START_FIRST_SEMESTER_TEST, false) ?: false

        if (notificationType != null) {
            preferences.lastNotificationShownDate = Date()
            preferences.lastNotificationShownType = notificationType
            analytic.notificationOpenApp()
        }

        initNotifications()

        val binding: ActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // Without a lifecycle owner, LiveData expressions in the layout would never update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        navController = findNavController(R.id.nav_host_fragment_activity_main)
        binding.navigation.setupWithNavController(navController)
        // Observers are registered before viewModel.init, which is the last step of setup.
        setObservers(binding)

        viewModel.init(isStartFirstSemesterTest, billingViewModel)
    }

    override fun onDestroy() {
        // The view model is notified before the framework tears the activity down.
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The update check runs on every resume, so returning to the app can start a forced or
        // resumed update.
        checkAppUpdate()
        viewModel.onResumeActivity()
    }

    override val layoutId: Int? = null

    /**
     * The text-to-speech base reports its reading status here, and it is passed straight on to the
     * view model.
     */
    override fun setReadTextStatus(readTextStatus: ReadTextStatus) =
        viewModel.setReadTextStatus(readTextStatus)

    companion object {
        private const val TAG = "MainActivity"
        private const val IS_START_FIRST_SEMESTER_TEST = "is_start_first_semester_test"
        private const val REQUEST_CODE_UPDATE_APP = 8001
        private const val NOTIFICATION_TYPE = "notification_type"

        // CLEAR_TASK together with NEW_TASK removes the existing task, so this activity starts as
        // the new root and Back cannot return to earlier screens.
        fun getNewInstance(aContext: Context, isStartFirstSemesterTest: Boolean): Intent {
            return Intent(aContext, MainActivity::class.java).apply {
                putExtra(IS_START_FIRST_SEMESTER_TEST, isStartFirstSemesterTest)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        // Stores the enum's name as a string; onCreate turns it back with valueOf and then records
        // the notification open.
        fun getNewInstanceFromNotification(aContext: Context, notificationType: NotificationType): Intent {
            return Intent(aContext, MainActivity::class.java).apply {
                putExtra(NOTIFICATION_TYPE, notificationType.name)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }
}
