/*
 * Holds the single isBackEnabled navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "isBackEnabled". Both readers return true when the key is absent,
 * matching the constructor default.
 */
package org.daldafen.ui.main.settings.chooseLanguage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingsChooseLanguageFragmentArgs(
  val isBackEnabled: Boolean = true
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isBackEnabled", this.isBackEnabled)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["isBackEnabled"] = this.isBackEnabled
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SettingsChooseLanguageFragmentArgs {
      bundle.classLoader = SettingsChooseLanguageFragmentArgs::class.java.classLoader
      val __isBackEnabled : Boolean
      // getBoolean would give false for a missing key, so containsKey is checked first to keep the
      // true default.
      if (bundle.containsKey("isBackEnabled")) {
        __isBackEnabled = bundle.getBoolean("isBackEnabled")
      } else {
        __isBackEnabled = true
      }
      return SettingsChooseLanguageFragmentArgs(__isBackEnabled)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SettingsChooseLanguageFragmentArgs {
      // Nullable because a handle can hold null under the key; a present null is rejected with
      // IllegalArgumentException instead of being read as a boolean.
      val __isBackEnabled : Boolean?
      if (savedStateHandle.contains("isBackEnabled")) {
        __isBackEnabled = savedStateHandle["isBackEnabled"]
        if (__isBackEnabled == null) {
          throw IllegalArgumentException("Argument \"isBackEnabled\" of type boolean does not support null values")
        }
      } else {
        __isBackEnabled = true
      }
      return SettingsChooseLanguageFragmentArgs(__isBackEnabled)
    }
  }
}
