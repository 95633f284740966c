/*
 * Decides which single info banner, if any, appears at the top of the lessons screen, then wires
 * that banner's text, icon and click handlers. setupTopBanner must run first: it stores the
 * binding, view model and fragment that the banner handlers read later, then walks an ordered list
 * of checks in which the first match wins. Each show function fills the layout and hands a main
 * action and a close action to setTopBannerActions, which hides the banner on either tap and
 * stamps the shared last-shown date. Per-banner dates in MainPreferences set how soon that banner
 * may return.
 */
package org.daldafen.ui.main.lessons

import android.app.AlarmManager
import android.content.Context
import android.util.Log
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import com.draritro.english_words.databinding.MainBannerInfoBinding
import dagger.hilt.android.qualifiers.ActivityContext
import java.util.Date
import javax.inject.Inject
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.types.LessonName
import org.daldafen.data.remote.cloud.getRemoteValue
import org.daldafen.ui.learningStyle.LearningStyleTestActivity
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.ui.main.MainFragmentTypes
import org.daldafen.ui.main.profile.AfterLoginAction
import org.daldafen.ui.setGoal.SetGoalActivity
import org.daldafen.utils.Event
import org.daldafen.utils.INTERVAL_BETWEEN_SHOWING_TOP_BANNERS
import org.daldafen.utils.TIME_TO_SHOW_FIRST_TOP_BANNERS
import org.daldafen.utils.ad.AdUtils
import org.daldafen.utils.extensions.navigateSafe

/**
 * Keeps no banner decision between calls; every choice comes from preference dates and view model
 * state read at the moment setupTopBanner runs.
 */
class InfoBannerManager @Inject constructor(
    @ActivityContext private val context: Context,
    private val preferences: MainPreferences
) {
    companion object {
        private const val TAG = "InfoBannerManager"
    }

    /**
     * These three stay null until setupTopBanner sets them; click lambdas read them when tapped,
     * so the latest setup call is the one they use.
     */
    private var infoBannerBinding: MainBannerInfoBinding? = null
    private var mainViewModel: MainActivityViewModel? = null
    private var fragment: Fragment? = null

    /**
     * The filter keeps only already-shown lessons that are still in the free list, and the list
     * then gets the lesson just shown. Example: shown [A, B], free [B, C], just shown C gives [B,
     * C], so A is dropped once it is no longer free.
     */
    private fun closeSpecialLessonInfoBanner(justShownLesson: LessonName) {
        preferences.lastSpecialLessonTopBannerShownDate = Date()
        val specialLessonsStillToShow = preferences.specialLessonsShownInInfoBanner.filter { lessonName ->
            if (mainViewModel?.specialLessonsForFree?.value?.contains(lessonName) == true) {
                true
            } else {
                false
            }
        }
        preferences.specialLessonsShownInInfoBanner = specialLessonsStillToShow + justShownLesson
    }

    private fun getSpecialLessonToShowInBanner(): LessonName? {
        // Returns null when no view model has been set or its free list has no value; otherwise
        // returns the first free lesson, in list order, that is not yet in the shown list.
        val allLessons = mainViewModel?.specialLessonsForFree ?: return null
        allLessons.value?.forEach { lessonName ->
            if (!preferences.specialLessonsShownInInfoBanner.contains(lessonName)) {
                return lessonName
            }
        }
        return null
    }

    private fun setAfterLoginAction(afterLoginAction: AfterLoginAction) {
        // With no signed-in user the action is saved and the profile tab is opened through a
        // one-shot Event, so the action can run after login instead of being lost.
        if (Firebase.auth.currentUser == null) {
            mainViewModel?.setAfterLoginAction(afterLoginAction)
            mainViewModel?.onBottomMenuClick?.value = Event(R.id.navigation_profile)
        } else {
            // Actions not listed below do nothing when the user is already signed in.
            when (afterLoginAction) {
                AfterLoginAction.SHOW_LEARNING_STYLE -> {
                    val i = LearningStyleTestActivity.getNewInstance(context)
                    ContextCompat.startActivity(context, i, null)
                }
                AfterLoginAction.SHOW_SET_GOAL -> {
                    val i = SetGoalActivity.getNewInstance(context)
                    ContextCompat.startActivity(context, i, null)
                }
                AfterLoginAction.FIND_FRIENDS -> {
                    val action =
                        LessonsFragmentDirections.actionNavigationHomeToNavigationProfileFriendsSearch()

                    // With no fragment stored there is no NavController, so the navigation is
                    // skipped.
                    fragment?.let {
                        NavHostFragment.findNavController(it).navigateSafe(action)
                    }
                }
                AfterLoginAction.CHOOSE_PROFILE_PICTURE -> {
                    val action =
                        LessonsFragmentDirections.actionNavigationHomeToChooseAvatar()

                    fragment?.let {
                        NavHostFragment.findNavController(it).navigateSafe(action)
                    }
                }
                else -> {}
            }

        }
    }

    /**
     * Both taps hide the banner and stamp lastTopBannerShownDate before running the callback,
     * which restarts the global interval that setupTopBanner checks.
     */
    private fun setTopBannerActions(mainAction: (View) -> Unit, actionOnClose: () -> Unit) {
        infoBannerBinding?.root?.visibility = View.VISIBLE
        infoBannerBinding?.main?.setOnClickListener {
            infoBannerBinding?.root?.visibility = View.GONE
            preferences.lastTopBannerShownDate = Date()
            mainAction(it)
        }
        infoBannerBinding?.close?.setOnClickListener {
            infoBannerBinding?.root?.visibility = View.GONE
            preferences.lastTopBannerShownDate = Date()
            actionOnClose()
        }
    }

    private fun setTopBannerLayout(
        @StringRes title: Int,
        @StringRes label: Int,
        @DrawableRes image: Int
    ) {
        infoBannerBinding?.title?.setText(title)
        infoBannerBinding?.label?.setText(label)
        infoBannerBinding?.icon?.setImageResource(image)
    }

    private fun showAddFriendsBanner() {
        setTopBannerActions(
            {
                // Clicking and closing both stamp this date, so the five-day cooldown restarts
                // whichever way the banner is dismissed.
                preferences.addFriendsTopBannerShownDate = Date()
                setAfterLoginAction(AfterLoginAction.FIND_FRIENDS)
            },
            {
                preferences.addFriendsTopBannerShownDate = Date()
            }
        )
        setTopBannerLayout(
            R.string.add_friends,
            R.string.add_friends_info,
            R.drawable.icc_friends
        )
    }

    private fun showAfterShowingAdBanner() {
        // The flag is cleared as soon as this banner is chosen, so it appears at most once for
        // each full-screen ad.
        AdUtils.IS_JUST_SHOWED_FULL_SCREEN_AD = false
        setTopBannerActions(
            {
                mainViewModel?.showChosenMainScreen(MainFragmentTypes.PRO)
            },
            {

            }
        )
        setTopBannerLayout(
            R.string.info_banner_remove_ads_title,
            R.string.info_banner_remove_ads_description,
            R.drawable.icc_pro_color
        )
    }

    private fun showChangeProfilePictureBanner() {
        setTopBannerActions(
            {
                // Once either tap writes a non-zero date, the profile picture check in
                // setupTopBanner stops matching, so this banner is shown only once.
                preferences.changeProfilePictureTopBannerShownDate = Date()
                setAfterLoginAction(AfterLoginAction.CHOOSE_PROFILE_PICTURE)
            },
            {
                preferences.changeProfilePictureTopBannerShownDate = Date()
            }
        )
        setTopBannerLayout(
            R.string.choose_profile_picture,
            R.string.choose_profile_picture_info,
            R.drawable.icc_face_koala
        )
    }

    private fun showSetGoalBanner() {
        setTopBannerActions(
            {
                preferences.userGoalTopBannerShownDate = Date()
                setAfterLoginAction(AfterLoginAction.SHOW_SET_GOAL)
            },
            {
                preferences.userGoalTopBannerShownDate = Date()
            }
        )
        setTopBannerLayout(
            R.string.set_goal_banner_title,
            R.string.set_goal_banner_label,
            R.drawable.icc_achievement
        )
    }

    private fun showSetLearningStyleBanner() {
        setTopBannerActions(
            {
                preferences.learningStyleTopBannerShownDate = Date()
                setAfterLoginAction(AfterLoginAction.SHOW_LEARNING_STYLE)
            },
            {
                preferences.learningStyleTopBannerShownDate = Date()
            }
        )
        setTopBannerLayout(
            R.string.learning_style_banner_title,
            R.string.learning_style_banner_label,
            R.drawable.icc_learning_style_auditory
        )
    }

    /**
     * If no unshown free lesson remains, nothing is set up and the visibility of the root view is
     * left unchanged.
     */
    private fun showSpecialLessonBanner(startPreWordsLesson: (String, View) -> Unit) {
        getSpecialLessonToShowInBanner()?.let { specialLesson ->
            infoBannerBinding?.main?.transitionName = "main_lesson_transition_pre_words_special"
            setTopBannerActions(
                {
                    // This also stamps lastSpecialLessonTopBannerShownDate, which sets the one-day
                    // wait before the next special lesson banner.
                    closeSpecialLessonInfoBanner(specialLesson)
                    startPreWordsLesson(specialLesson.lessonCode, it)
                },
                {
                    closeSpecialLessonInfoBanner(specialLesson)
                }
            )
            setTopBannerLayout(
                specialLesson.lessonNameRes,
                R.string.learn_new_words,
                specialLesson.iconRes ?: 0
            )
        }
    }

    fun setupTopBanner(
        infoBannerBinding: MainBannerInfoBinding?,
        mainViewModel: MainActivityViewModel?,
        fragment: Fragment?,
        startPreWordsLesson: (String, View) -> Unit
    ) {
        this.infoBannerBinding = infoBannerBinding
        this.mainViewModel = mainViewModel
        this.fragment = fragment

        Log.i(TAG, "setupTopBanner")

        // The remote interval is compared directly with a millisecond difference, so it is read as
        // milliseconds.
        val minTimeBetweenTopBanners = INTERVAL_BETWEEN_SHOWING_TOP_BANNERS.getRemoteValue().toLong()
        // Milliseconds since any banner was last clicked or closed.
        val timeFromLastTopBanner = Date().time - preferences.lastTopBannerShownDate.time

        val timeToShowFirstTwoTopBanners =
            TIME_TO_SHOW_FIRST_TOP_BANNERS.getRemoteValue()
        val appTimeFromInstallation = Date().time - preferences.appLastInstallationDate.time

        // The order sets priority: the two time gates come first, then the post-ad banner,
        // learning style, goal, friends, profile picture and special lesson. At most one banner is
        // shown per call.
        when {
            // Uses >=, so the banner stays hidden until the interval has been strictly exceeded.
            // Example: interval 3600000 and last banner 1000000 ms ago hides it.
            minTimeBetweenTopBanners >= timeFromLastTopBanner -> {
                infoBannerBinding?.root?.visibility = View.GONE
            }
            // Hides all banners while the app's install age is within the remote first-banners
            // window.
            timeToShowFirstTwoTopBanners >= appTimeFromInstallation -> {
                infoBannerBinding?.root?.visibility = View.GONE
            }
            AdUtils.IS_JUST_SHOWED_FULL_SCREEN_AD -> {
                showAfterShowingAdBanner()
            }
            // 2 * INTERVAL_DAY is 172800000 ms, so this matches only when no learning style is
            // saved and the last dismissal is more than two days old.
            preferences.learningStyle == null
                    && Date().time > preferences.learningStyleTopBannerShownDate.time + 2 * AlarmManager.INTERVAL_DAY
                -> {
                showSetLearningStyleBanner()
            }
            preferences.userGoal.isEmpty()
                    && Date().time > preferences.userGoalTopBannerShownDate.time + 2 * AlarmManager.INTERVAL_DAY
                -> {
                showSetGoalBanner()
            }
            // Has no extra condition, so outside its five-day cooldown this branch blocks the
            // profile picture and special lesson branches below it.
            Date().time > preferences.addFriendsTopBannerShownDate.time + 5 * AlarmManager.INTERVAL_DAY
                -> {
                showAddFriendsBanner()
            }
            // Matches only while the stored date is still at epoch zero and no avatar is set.
            preferences.profileAvatar == null
                    && preferences.changeProfilePictureTopBannerShownDate.time == 0L
                -> {
                showChangeProfilePictureBanner()
            }
            // The lesson is looked up here and again inside showSpecialLessonBanner; both calls
            // read the same preferences and view model state.
            getSpecialLessonToShowInBanner() != null
                    && Date().time > preferences.lastSpecialLessonTopBannerShownDate.time + AlarmManager.INTERVAL_DAY
                -> {
                showSpecialLessonBanner(startPreWordsLesson)
            }
            else -> {
                infoBannerBinding?.root?.visibility = View.GONE
            }
        }
    }
}
