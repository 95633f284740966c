/*
 * Builds the navigation actions that leave the user settings screen for the daily goal, avatar,
 * language and language variant screens. The two actions that take a boolean use private data
 * classes, which write it into a fresh Bundle on every read of arguments. The other two use
 * ActionOnlyNavDirections with no arguments. Only the companion factories are reachable, and each
 * returns the plain NavDirections type.
 */
package org.daldafen.ui.main.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.draritro.english_words.R

class SettingsFragmentDirections private constructor() {
    /**
     * Being a data class, two of these compare equal when their flag matches. The flag defaults to
     * false and is stored under isShowBackButton.
     */
    private data class ActionUserSettingsFragmentToChangeDailyGoalFragment(
        val isShowBackButton: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_userSettingsFragment_to_changeDailyGoalFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isShowBackButton", this.isShowBackButton)
                return result
            }
    }

    /**
     * Its flag defaults to true, the opposite of the daily-goal action's default, and is stored
     * under the key isBackEnabled.
     */
    private data class ActionUserSettingsFragmentToChooseLanguage(val isBackEnabled: Boolean = true) :
        NavDirections {
        override val actionId: Int = R.id.action_userSettingsFragment_to_choose_language

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isBackEnabled", this.isBackEnabled)
                return result
            }
    }

    companion object {
        fun actionUserSettingsFragmentToChangeDailyGoalFragment(isShowBackButton: Boolean = false): NavDirections =
            ActionUserSettingsFragmentToChangeDailyGoalFragment(isShowBackButton)

        fun actionUserSettingsFragmentToChooseAvatar(): NavDirections =
            ActionOnlyNavDirections(R.id.action_userSettingsFragment_to_choose_avatar)

        fun actionUserSettingsFragmentToChooseLanguage(isBackEnabled: Boolean = true): NavDirections =
            ActionUserSettingsFragmentToChooseLanguage(isBackEnabled)

        fun actionUserSettingsFragmentToChooseLanguageVariant(): NavDirections =
            ActionOnlyNavDirections(R.id.action_userSettingsFragment_to_choose_language_variant)
    }
}
