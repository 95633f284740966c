/*
 * Builds the NavDirections objects that move the user from the home destination to the lesson,
 * test, grammar, profile, Pro and settings screens. Each private data class pairs one fixed action
 * id with the typed values that action carries, and packs them into a Bundle under fixed string
 * keys when navigation reads its arguments. Callers never touch those classes: they call the
 * companion factories, which hide the class type behind the NavDirections interface. Actions with
 * no values use ActionOnlyNavDirections instead, which carries only the id and an empty Bundle.
 */
package org.daldafen.ui.main.lessons

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.draritro.english_words.R
import java.io.Serializable
import org.daldafen.ui.main.profile.AfterLoginAction

/**
 * The private constructor means nothing creates an instance of the outer class, so it only serves
 * as a namespace for the companion factories below.
 */
class LessonsFragmentDirections private constructor() {
  /**
   * Because these are data classes, two directions built with equal values compare equal and share
   * a hash code, even though each holds its own fields.
   */
  private data class ActionNavigationHomeToPreSemesterTestDest(
    public val semesterNumber: Int,
    public val isStartedWithAnimationSharedElement: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_home_to_pre_semester_test_dest

    /**
     * The getter runs on every read, so each access returns a new Bundle, and changes a caller
     * makes to one returned Bundle never show up in the next.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key strings are the only link to the destination that reads these values, so a key
        // renamed here alone leaves the reader finding nothing under the old name.
        result.putInt("semesterNumber", this.semesterNumber)
        result.putBoolean("isStartedWithAnimationSharedElement",
            this.isStartedWithAnimationSharedElement)
        return result
      }
  }

  /**
   * Both flags default to false, so a caller passing only the name and code gets a plain start
   * that does not show all words.
   */
  private data class ActionNavigationHomeToPreWordsLessonDest(
    public val lessonName: String,
    public val lessonCode: String,
    public val isStartedWithAnimationSharedElement: Boolean = false,
    public val isShowAllWords: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_pre_words_lesson_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The parameters are non-null Strings, so a lesson name or code is never stored as a null
        // Bundle entry.
        result.putString("lessonName", this.lessonName)
        result.putString("lessonCode", this.lessonCode)
        result.putBoolean("isStartedWithAnimationSharedElement",
            this.isStartedWithAnimationSharedElement)
        result.putBoolean("isShowAllWords", this.isShowAllWords)
        return result
      }
  }

  /**
   * Carries the same two string keys as the pre-lesson action but no flags, so only the name and
   * code reach the settings screen.
   */
  private data class ActionNavigationHomeToLessonSettingsDest(
    public val lessonName: String,
    public val lessonCode: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_lesson_settings_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("lessonName", this.lessonName)
        result.putString("lessonCode", this.lessonCode)
        return result
      }
  }

  /**
   * With no argument given, the profile screen receives AfterLoginAction.NOTHING.
   */
  private data class ActionNavigationHomeToNavigationProfile(
    public val afterLoginAction: AfterLoginAction = AfterLoginAction.NOTHING
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_navigation_profile

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked at run time: a Parcelable AfterLoginAction is stored with
        // putParcelable, otherwise a Serializable one with putSerializable. If it were neither,
        // the Bundle would come back empty and the destination would get no afterLoginAction value
        // at all.
        if (Parcelable::class.java.isAssignableFrom(AfterLoginAction::class.java)) {
          result.putParcelable("afterLoginAction", this.afterLoginAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AfterLoginAction::class.java)) {
          result.putSerializable("afterLoginAction", this.afterLoginAction as Serializable)
        }
        return result
      }
  }

  /**
   * This default is true, unlike most flags here, so opening the Pro screen with no argument asks
   * it to scroll to the bottom.
   */
  private data class ActionNavigationHomeToNavigationPro(
    public val isScrollToBottom: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_navigation_pro

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isScrollToBottom", this.isScrollToBottom)
        return result
      }
  }

  /**
   * Back navigation is enabled by default. A caller has to pass false explicitly to turn it off.
   */
  private data class ActionNavigationHomeToChooseLanguage(
    public val isBackEnabled: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_choose_language

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isBackEnabled", this.isBackEnabled)
        return result
      }
  }

  /**
   * The back button is hidden unless the caller passes true.
   */
  private data class ActionNavigationHomeToChangeDailyGoalFragment(
    public val isShowBackButton: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_changeDailyGoalFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isShowBackButton", this.isShowBackButton)
        return result
      }
  }

  /**
   * The three grammar directions share one shape: a required grammarType string plus an animation
   * flag that defaults to false. They differ only in the action id, so the factory that is called
   * decides which container screen opens.
   */
  private data class ActionNavigationHomeToBigGrammarContainerFragment(
    public val grammarType: String,
    public val isStartedWithAnimationSharedElement: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_bigGrammarContainerFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("grammarType", this.grammarType)
        result.putBoolean("isStartedWithAnimationSharedElement",
            this.isStartedWithAnimationSharedElement)
        return result
      }
  }

  /**
   * Same keys as the big grammar action, so swapping one factory call for the other changes only
   * the target screen and keeps the arguments.
   */
  private data class ActionNavigationHomeToSingleGrammarContainerFragment(
    public val grammarType: String,
    public val isStartedWithAnimationSharedElement: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_home_to_singleGrammarContainerFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("grammarType", this.grammarType)
        result.putBoolean("isStartedWithAnimationSharedElement",
            this.isStartedWithAnimationSharedElement)
        return result
      }
  }

  private data class ActionNavigationHomeToCombinedBigGrammarContainerFragment(
    public val grammarType: String,
    public val isStartedWithAnimationSharedElement: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_home_to_combinedBigGrammarContainerFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("grammarType", this.grammarType)
        result.putBoolean("isStartedWithAnimationSharedElement",
            this.isStartedWithAnimationSharedElement)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface rather than the private class, so callers
   * depend only on actionId and arguments.
   */
  public companion object {
    /**
     * Example: actionNavigationHomeToPreSemesterTestDest(3) yields a Bundle with semesterNumber =
     * 3 and isStartedWithAnimationSharedElement = false.
     */
    public fun actionNavigationHomeToPreSemesterTestDest(semesterNumber: Int,
        isStartedWithAnimationSharedElement: Boolean = false): NavDirections =
        ActionNavigationHomeToPreSemesterTestDest(semesterNumber,
        isStartedWithAnimationSharedElement)

    public fun actionNavigationHomeToPreWordsLessonDest(
      lessonName: String,
      lessonCode: String,
      isStartedWithAnimationSharedElement: Boolean = false,
      isShowAllWords: Boolean = false
    ): NavDirections = ActionNavigationHomeToPreWordsLessonDest(lessonName, lessonCode,
        isStartedWithAnimationSharedElement, isShowAllWords)

    public fun actionNavigationHomeToLessonSettingsDest(lessonName: String, lessonCode: String):
        NavDirections = ActionNavigationHomeToLessonSettingsDest(lessonName, lessonCode)

    /**
     * Actions that take no values skip a dedicated class: ActionOnlyNavDirections carries just the
     * action id and an empty Bundle.
     */
    public fun actionNavigationHomeToNavigationRepeatWrongAnswers(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_navigation_repeat_wrong_answers)

    public
        fun actionNavigationHomeToNavigationProAfterXDaysStreak(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_navigation_pro_after_x_days_streak)

    public fun actionNavigationHomeToNavigationProfileFriendsSearch(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_navigation_profile_friends_search)

    /**
     * The default here matches the class default, so calling with no argument and building the
     * class directly both give NOTHING.
     */
    public fun actionNavigationHomeToNavigationProfile(afterLoginAction: AfterLoginAction =
        AfterLoginAction.NOTHING): NavDirections =
        ActionNavigationHomeToNavigationProfile(afterLoginAction)

    /**
     * Calling with no argument sets isScrollToBottom to true in the Bundle, not false.
     */
    public fun actionNavigationHomeToNavigationPro(isScrollToBottom: Boolean = true): NavDirections
        = ActionNavigationHomeToNavigationPro(isScrollToBottom)

    public fun actionNavigationHomeToNavigationCefrLevels(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_navigation_cefr_levels)

    public fun actionNavigationHomeToChooseLanguage(isBackEnabled: Boolean = true): NavDirections =
        ActionNavigationHomeToChooseLanguage(isBackEnabled)

    public fun actionNavigationHomeToChangeDailyGoalFragment(isShowBackButton: Boolean = false):
        NavDirections = ActionNavigationHomeToChangeDailyGoalFragment(isShowBackButton)

    public fun actionNavigationHomeToCourseSummaryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_courseSummaryFragment)

    public fun actionNavigationHomeToChooseAvatar(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_choose_avatar)

    public fun actionNavigationHomeToNotificationPermissionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_notificationPermissionFragment)

    public fun actionNavigationHomeToWhyNotProFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_home_to_whyNotProFragment)

    public fun actionNavigationHomeToBigGrammarContainerFragment(grammarType: String,
        isStartedWithAnimationSharedElement: Boolean = false): NavDirections =
        ActionNavigationHomeToBigGrammarContainerFragment(grammarType,
        isStartedWithAnimationSharedElement)

    public fun actionNavigationHomeToSingleGrammarContainerFragment(grammarType: String,
        isStartedWithAnimationSharedElement: Boolean = false): NavDirections =
        ActionNavigationHomeToSingleGrammarContainerFragment(grammarType,
        isStartedWithAnimationSharedElement)

    /**
     * Like the other two grammar factories, this passes both values straight through, so calling
     * it with no flag starts without the shared-element animation.
     */
    public fun actionNavigationHomeToCombinedBigGrammarContainerFragment(grammarType: String,
        isStartedWithAnimationSharedElement: Boolean = false): NavDirections =
        ActionNavigationHomeToCombinedBigGrammarContainerFragment(grammarType,
        isStartedWithAnimationSharedElement)
  }
}
