package org.daldafen.ui.common.result

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ChangeDailyGoalFragmentArgs(
  public val isShowBackButton: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isShowBackButton", this.isShowBackButton)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isShowBackButton", this.isShowBackButton)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChangeDailyGoalFragmentArgs {
      bundle.setClassLoader(ChangeDailyGoalFragmentArgs::class.java.classLoader)
      val __isShowBackButton: Boolean
      if (bundle.containsKey("isShowBackButton")) {
        __isShowBackButton = bundle.getBoolean("isShowBackButton")
      } else {
        __isShowBackButton = false
      }
      return ChangeDailyGoalFragmentArgs(__isShowBackButton)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangeDailyGoalFragmentArgs {
      val __isShowBackButton: Boolean?
      if (savedStateHandle.contains("isShowBackButton")) {
        __isShowBackButton = savedStateHandle["isShowBackButton"]
        if (__isShowBackButton == null) {
          throw IllegalArgumentException("Argument \"isShowBackButton\" of type boolean does not support null values")
        }
      } else {
        __isShowBackButton = false
      }
      return ChangeDailyGoalFragmentArgs(__isShowBackButton)
    }
  }
}
