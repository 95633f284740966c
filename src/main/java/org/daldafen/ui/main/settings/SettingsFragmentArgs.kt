/*
 * Holds the settings screen's single boolean argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key isShowOnlyUserProfile. Both readers fall back to false when the
 * key is absent, which matches the constructor default, so callers may navigate without passing
 * it.
 */
package org.daldafen.ui.main.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingsFragmentArgs(
    val isShowOnlyUserProfile: Boolean = false
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isShowOnlyUserProfile", this.isShowOnlyUserProfile)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isShowOnlyUserProfile", this.isShowOnlyUserProfile)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(SettingsFragmentArgs::class.java.classLoader)
            val __isShowOnlyUserProfile : Boolean
            if (bundle.containsKey("isShowOnlyUserProfile")) {
                __isShowOnlyUserProfile = bundle.getBoolean("isShowOnlyUserProfile")
            } else {
                __isShowOnlyUserProfile = false
            }
            return SettingsFragmentArgs(__isShowOnlyUserProfile)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingsFragmentArgs {
            // Nullable because a SavedStateHandle can hold null under a present key. That case
            // throws, while a missing key quietly becomes false.
            val __isShowOnlyUserProfile : Boolean?
            if (savedStateHandle.contains("isShowOnlyUserProfile")) {
                __isShowOnlyUserProfile = savedStateHandle["isShowOnlyUserProfile"]
                if (__isShowOnlyUserProfile == null) {
                    throw IllegalArgumentException("Argument \"isShowOnlyUserProfile\" of type boolean does not support null values")
                }
            } else {
                __isShowOnlyUserProfile = false
            }
            return SettingsFragmentArgs(__isShowOnlyUserProfile)
        }
    }
}
