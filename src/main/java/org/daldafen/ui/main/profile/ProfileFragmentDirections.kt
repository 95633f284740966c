/*
 * Builds the NavDirections for each navigation action leaving the profile tab. Each companion
 * factory pairs an action id with its arguments, and the arguments Bundle is built anew on every
 * read of the property. Actions without arguments use ActionOnlyNavDirections, whose Bundle is
 * empty.
 */
package org.daldafen.ui.main.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.draritro.english_words.R
import java.io.Serializable
import org.daldafen.ui.learningStyle.LearningStyle

/**
 * The private constructor leaves the companion factories as the only way to get directions.
 */
class ProfileFragmentDirections private constructor() {
  private data class ActionNavigationProfileToUserSettingsFragment(
    public val isShowOnlyUserProfile: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_profile_to_userSettingsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Always written, so the destination sees false when the caller passed nothing.
        result.putBoolean("isShowOnlyUserProfile", this.isShowOnlyUserProfile)
        return result
      }
  }

  private data class ActionNavigationProfileToLearningStyleFragment(
    public val style: LearningStyle
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_profile_to_learningStyleFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // LearningStyle must implement Parcelable or Serializable (an enum is Serializable).
        // Otherwise reading arguments throws UnsupportedOperationException; constructing the
        // object does not.
        if (Parcelable::class.java.isAssignableFrom(LearningStyle::class.java)) {
          result.putParcelable("style", this.style as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LearningStyle::class.java)) {
          result.putSerializable("style", this.style as Serializable)
        } else {
          throw UnsupportedOperationException(LearningStyle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionNavigationProfileToUserSettingsFragment(isShowOnlyUserProfile: Boolean = false):
        NavDirections = ActionNavigationProfileToUserSettingsFragment(isShowOnlyUserProfile)

    public fun actionNavigationProfileToUserNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_profile_to_userNotificationsFragment)

    /**
     * style has no default, so every caller must pass one.
     */
    public fun actionNavigationProfileToLearningStyleFragment(style: LearningStyle): NavDirections =
        ActionNavigationProfileToLearningStyleFragment(style)

    public fun actionProfileToProfileFriendsSearch(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_to_profile_friends_search)
  }
}
