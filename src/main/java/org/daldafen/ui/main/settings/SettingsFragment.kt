/*
 * Runs the user settings screen: on every resume it copies stored preferences and the signed-in
 * state into the views, and its listeners write each user change straight back to preferences. The
 * view's listeners are attached once in onViewCreated. setupSettings then refills the values on
 * each onResume, and onPause saves the typed name and pushes the main user info to the cloud
 * through the activity-scoped view model. Card clicks open other destinations through the
 * navigation controller, passing the clicked view as a shared element. The scroll offset is kept
 * across state saves so the page reopens at the same place.
 */
package org.daldafen.ui.main.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentSettingsBinding

import dagger.hilt.android.AndroidEntryPoint

import org.daldafen.data.model.firestore.LanguageVariant
import org.daldafen.data.model.types.Avatar
import org.daldafen.data.model.types.DialogType
import org.daldafen.data.model.types.UserSex
import org.daldafen.ui.info.CancelSubscriptionActivity
import org.daldafen.ui.info.TermsAndConditionsActivity
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.IS_DALDAFEN_PRO
import org.daldafen.utils.IS_OVERRIDE_REMOTE_CONFIG_LESSONS
import org.daldafen.utils.ShowAds
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.extensions.navigateSafe
import org.daldafen.utils.profilePictureUrl
import org.daldafen.widget.getBirthdayDataPicker
import org.daldafen.widget.getFormattedDate
import org.daldafen.ui.common.BaseFragment

/**
 * Members such as preferences, analytic and screen are inherited rather than declared here; this
 * class only overrides screen and the lifecycle methods.
 */
@AndroidEntryPoint(BaseFragment::class)
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * Backing field for the view binding. It is non-null only between onCreateView and
     * onDestroyView, so the binding getter throws if used outside that window.
     */
    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so navigation back, dialogs, the FAB state and the
     * repetition-tab flag are shared with the rest of the activity rather than owned by this
     * fragment.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Passed to updateFab on every resume so the activity can adapt its floating button to this
     * screen.
     */
    override val screen: Screen
        get() = Screen.USER_SETTINGS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dropping the binding lets the view hierarchy be collected while the fragment instance stays
     * alive, for example on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The binding is still valid here because onPause comes before onDestroyView. The name is
     * saved only for a signed-in user, because the name field sits in the user-data section, which
     * is shown only in that case.
     */
    override fun onPause() {
        if (Firebase.auth.currentUser != null) {
            preferences.userName = binding.name.text.toString()
            mainViewModel.updateUserMainInfoInCloud()
        }
        super.onPause()
    }

    /**
     * Settings are reloaded on every resume, not only on creation, so values changed on screens
     * opened from here appear when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        setupSettings()
        mainViewModel.updateFab(screen)
    }

    /**
     * Uses the nullable binding because this callback can run after the fragment's view has
     * already been destroyed; in that case no scroll value is stored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        _binding?.scrollView?.let {
            outState.putInt("scroll_position", it.scrollY)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A bundle without the key yields 0, which scrolls to the top. The scroll is posted so it
        // runs after layout, when the scroll view's content has a height to scroll within.
        savedInstanceState?.getInt("scroll_position", 0)?.let { scrollPosition ->
            _binding?.let { binding ->
                binding.scrollView.post {
                    binding.scrollView.scrollTo(0, scrollPosition)
                }
            }
        }
    }

    /**
     * Fills every control from preferences. The checked-change listeners are already attached by
     * onViewCreated at this point, so setting isChecked here fires them and writes the same value
     * back to preferences.
     */
    @SuppressLint("SetTextI18n")
    private fun setupSettings() {
        val args: SettingsFragmentArgs by navArgs()
        binding.apply {
            // A stored time of 0 is treated as "no birthday set" and shows a prompt instead of a
            // formatted date.
            birthday.text = if (preferences.dateOfBirth.time == 0L) {
                getString(R.string.set_date_of_birth)
            } else {
                preferences.dateOfBirth.getFormattedDate()
            }
            // With no stored sex, neither radio button is touched and both keep their layout
            // state.
            preferences.sex?.let {
                if (it == UserSex.MALE) {
                    sexMale.isChecked = true
                } else {
                    sexFemale.isChecked = true
                }
            }
            // Only 5, 10, 15, 30 and 45 minutes have their own labels. Any other value, such as 20
            // or 0, falls to the 20-minute label.
            dailyGoal.setText(
                when (preferences.dailyGoalMinutes) {
                    5 -> R.string.pro_5_min
                    10 -> R.string.pro_10_min
                    15 -> R.string.daily_goal_15_min
                    30 -> R.string.daily_goal_30_min
                    45 -> R.string.daily_goal_45_min
                    else -> R.string.pro_20_min
                }
            )
            soundAfterAnswer.isChecked = preferences.isPlaySoundAfterAnswer
            soundEndLesson.isChecked = preferences.isPlaySoundEndLesson
            minimumSoundVolume.isChecked = preferences.isSetMinimumSoundVolume
            showNotifications.isChecked = preferences.isShowNotifications
            gameSpeedMoreTime.isChecked = preferences.isGameSpeedMoreTime
            automaticAnswerChecking.isChecked = preferences.automaticAnswerChecking

            appVersion.text = getString(R.string.app_version_value, "8.5.16")

            // The language card icon is the flag resource of the chosen user language, loaded
            // through Glide.
            Glide.with(this@SettingsFragment).load(preferences.userLanguage.flagRes).into(languageIcon)
            // Only the British and American variants set and show an icon. Any other value leaves
            // the icon's visibility and image as they already are.
            when (preferences.languageVariant) {
                LanguageVariant.BRITISH -> {
                    languageVariantIcon.isVisible = true
                    Glide.with(this@SettingsFragment).load(R.drawable.icc_flag_uk).into(languageVariantIcon)
                }
                LanguageVariant.AMERICAN -> {
                    languageVariantIcon.isVisible = true
                    Glide.with(this@SettingsFragment).load(R.drawable.icc_flag_usa).into(languageVariantIcon)
                }
                else -> {}
            }

            // Both controls appear only when IS_DALDAFEN_PRO is set.
            cancelSubscription.isVisible = IS_DALDAFEN_PRO
            automaticAnswerChecking.isVisible = IS_DALDAFEN_PRO

            setupAppTheme()
        }

        // The Firebase sign-in state picks which sections are shown. It is checked on every
        // resume, so signing in or out elsewhere takes effect on return.
        if (Firebase.auth.currentUser != null) {
            showLoggedInViews()
        } else {
            showLoggedOutView()
        }
    }

    /**
     * The picker opens on the stored birthday, or on today in UTC when none is set (time 0).
     * Picking a date updates the label and the preference together.
     */
    private fun showDateOfBirthPicker() {
        getBirthdayDataPicker(
            startTime = if (preferences.dateOfBirth.time == 0L) {
                MaterialDatePicker.todayInUtcMilliseconds()
            } else {
                preferences.dateOfBirth.time
            }
        ) { date ->
            binding.birthday.text = date.getFormattedDate()
            preferences.dateOfBirth = date
        }.show(parentFragmentManager, "birthday")
    }

    /**
     * The three theme buttons are kept mutually exclusive by hand. The initial state comes from
     * preferences, and each listener clears the other two when its own button turns on.
     */
    private fun setupAppTheme() {
        // A stored value other than these three modes leaves all three buttons as they are.
        when (preferences.appTheme) {
            AppCompatDelegate.MODE_NIGHT_NO -> {
                binding.appThemeSystemDefault.isChecked = false
                binding.appThemeDarkMode.isChecked = false
                binding.appThemeLightMode.isChecked = true
            }
            AppCompatDelegate.MODE_NIGHT_YES -> {
                binding.appThemeSystemDefault.isChecked = false
                binding.appThemeDarkMode.isChecked = true
                binding.appThemeLightMode.isChecked = false
            }
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                binding.appThemeSystemDefault.isChecked = true
                binding.appThemeDarkMode.isChecked = false
                binding.appThemeLightMode.isChecked = false
            }
        }
        // Listeners are re-set on each resume and replace the previous ones. Clearing the other
        // buttons fires their listeners with isChecked false, which do nothing, so no loop forms.
        // The new mode is stored and applied app-wide at once.
        binding.appThemeSystemDefault.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                preferences.appTheme = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                binding.appThemeDarkMode.isChecked = false
                binding.appThemeLightMode.isChecked = false
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }
        binding.appThemeDarkMode.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                preferences.appTheme = AppCompatDelegate.MODE_NIGHT_YES
                binding.appThemeSystemDefault.isChecked = false
                binding.appThemeLightMode.isChecked = false
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
        binding.appThemeLightMode.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                preferences.appTheme = AppCompatDelegate.MODE_NIGHT_NO
                binding.appThemeSystemDefault.isChecked = false
                binding.appThemeDarkMode.isChecked = false
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }

    /**
     * The profile-only navigation argument turns this screen into a profile view: messages are
     * shown, app settings and account actions are hidden, and the title changes.
     */
    private fun showLoggedInViews() {
        val args: SettingsFragmentArgs by navArgs()
        binding.apply {
            if (args.isShowOnlyUserProfile) {
                messages.isVisible = true
                appSettings.isGone = true
                accountActions.isGone = true
                title.setText(R.string.title_profile)
            } else {
                messages.isGone = true
            }

            userData.isVisible = true
            // Account actions end up visible only in the full settings mode; in profile-only mode
            // this repeats the hiding done above.
            accountActions.isVisible = !args.isShowOnlyUserProfile

            name.setText(preferences.userName)
            // Image source priority is the chosen avatar resource, then profilePictureUrl, then
            // the placeholder avatar.
            Glide.with(this@SettingsFragment).load(preferences.profileAvatar?.res ?: profilePictureUrl ?: Avatar.PLACEHOLDER.res).into(profilePicture)
        }
    }

    /**
     * Only the user-data and account-action sections are hidden here; the app settings and
     * messages keep their current visibility.
     */
    private fun showLoggedOutView() {
        binding.apply {
            userData.isGone = true
            accountActions.isGone = true
        }
    }

    /**
     * Each card handler pairs the clicked view with a transition-name string so the destination
     * can animate from it as a shared element.
     */
    private fun onChooseLanguageClick(v: View) {
        val extras = FragmentNavigatorExtras(v to getString(R.string.transition_settings_language))
        val direction = SettingsFragmentDirections.actionUserSettingsFragmentToChooseLanguage()
        findNavController().navigateSafe(direction, extras)
    }

    private fun onChooseLanguageVariantClick(v: View) {
        val extras = FragmentNavigatorExtras(v to getString(R.string.transition_settings_language_variant))
        val direction = SettingsFragmentDirections.actionUserSettingsFragmentToChooseLanguageVariant()
        findNavController().navigateSafe(direction, extras)
    }

    private fun onDailyGoalClick(v: View) {
        val extras = FragmentNavigatorExtras(v to getString(R.string.transition_settings_daily_goal))
        // This destination receives true as its argument.
        val direction = SettingsFragmentDirections.actionUserSettingsFragmentToChangeDailyGoalFragment(true)
        findNavController().navigateSafe(direction, extras)
    }

    private fun onProfilePictureClick(v: View) {
        val extras = FragmentNavigatorExtras(v to getString(R.string.transition_settings_profile_picture))
        val direction = SettingsFragmentDirections.actionUserSettingsFragmentToChooseAvatar()
        findNavController().navigateSafe(direction, extras)
    }

    private fun onOverrideRemoteConfigChanged(buttonView: CompoundButton, isChecked: Boolean) {
        preferences.overrideRemoteConfig = isChecked
        IS_OVERRIDE_REMOTE_CONFIG_LESSONS = isChecked
    }

    private fun onPermissionScreenShownChanged(buttonView: CompoundButton, isChecked: Boolean) {
        preferences.permissionScreenShown = isChecked
    }

    private fun onShowSpecialButtonsChanged(buttonView: CompoundButton, isChecked: Boolean) {
        preferences.showSpecialButtons = isChecked
    }

    private fun onRepetitionTabVisibilityChanged(buttonView: CompoundButton, isChecked: Boolean) {
        mainViewModel.repetitionTabVisibility.value = isChecked
        preferences.showRepetitionTab = isChecked
    }

    private fun onDefaultAdsModeChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            preferences.showAdsMode = ShowAds.DEFAULT
        }
    }

    private fun onNeverShowAdsChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            preferences.showAdsMode = ShowAds.NEVER_SHOW_ADS

        }
    }

    private fun onAlwaysShowAdsChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            preferences.showAdsMode = ShowAds.ALWAYS_SHOW_ADS
        }
    }

    /**
     * Click and change listeners are attached once per view here. The values themselves are filled
     * later by setupSettings in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            backButton.root.setOnClickListener { mainViewModel.back() }

            consumeLifetimeProduct.setOnClickListener { mainViewModel.consumeLifetimeProduct() }
            birthdayCard.setOnClickListener { showDateOfBirthPicker() }
            profilePictureCard.setOnClickListener(::onProfilePictureClick)
            languageCard.setOnClickListener(::onChooseLanguageClick)
            languageVariantCard.setOnClickListener(::onChooseLanguageVariantClick)
            dailyGoalCard.setOnClickListener(::onDailyGoalClick)
            logOut.setOnClickListener { mainViewModel.showLogoutDialog() }
            resetProgress.setOnClickListener { mainViewModel.showResetProgressDialog() }
            deleteAccount.setOnClickListener { mainViewModel.showDeleteAccountDialog() }
            subscriptionContact.setOnClickListener { mainViewModel.showContactDialog(DialogType.SUBSCRIPTION_PROBLEMS) }
            // Refills hearts to the stored maximum and clears the heart-loss date; the toast shows
            // the resulting count read back from preferences.
            resetHearts.setOnClickListener {
                preferences.currentNumberOfHearts = preferences.maxNumberOfHearts
                preferences.heartLostDate = null
                Toast.makeText(requireContext(), "Reset hearts: ${preferences.currentNumberOfHearts}", Toast.LENGTH_SHORT).show()
            }
            cancelSubscription.setOnClickListener {
                analytic.logEvent("cancel_subscription")
                startActivity(CancelSubscriptionActivity.getNewInstance(requireContext()))
            }
            termsAndConditions.setOnClickListener {
                analytic.logEvent("show_terms_and_conditions")
                startActivity(TermsAndConditionsActivity.getNewInstance(requireContext()))
            }

            // Only the newly checked sex button writes a value; the unchecked event from the other
            // button is ignored.
            sexMale.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    preferences.sex = UserSex.MALE
                }
            }
            sexFemale.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    preferences.sex = UserSex.FEMALE
                }
            }
            // These switches write their state straight to the matching preference on every
            // change, including the changes made by setupSettings.
            soundAfterAnswer.setOnCheckedChangeListener { buttonView, isChecked ->
                preferences.isPlaySoundAfterAnswer = isChecked
            }
            soundEndLesson.setOnCheckedChangeListener { buttonView, isChecked ->
                preferences.isPlaySoundEndLesson = isChecked
            }
            minimumSoundVolume.setOnCheckedChangeListener { buttonView, isChecked ->
                preferences.isSetMinimumSoundVolume = isChecked
            }
            showNotifications.setOnCheckedChangeListener { buttonView, isChecked ->
                preferences.isShowNotifications = isChecked
            }
            gameSpeedMoreTime.setOnCheckedChangeListener { buttonView, isChecked ->
                preferences.isGameSpeedMoreTime = isChecked
            }
            automaticAnswerChecking.setOnCheckedChangeListener { buttonView, isChecked ->
                preferences.automaticAnswerChecking = isChecked
            }
        }
    }

    companion object { const val TAG = "UserSettingsFragment" }
}
