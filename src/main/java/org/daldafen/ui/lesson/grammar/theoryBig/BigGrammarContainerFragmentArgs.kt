/*
 * Converts the two navigation arguments of the big grammar container screen between a typed data
 * class and either a Bundle or a SavedStateHandle. The two writers and the two readers use the
 * same key strings, so renaming a key in one method without the others breaks the round trip. Both
 * readers reject a missing or null grammarType with IllegalArgumentException, while a missing
 * isStartedWithAnimationSharedElement falls back to false, matching the constructor default.
 */
package org.daldafen.ui.lesson.grammar.theoryBig

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BigGrammarContainerFragmentArgs(
  val grammarType: String,
  val isStartedWithAnimationSharedElement: Boolean = false,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("grammarType", this.grammarType)
    result.putBoolean("isStartedWithAnimationSharedElement",
        this.isStartedWithAnimationSharedElement)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("grammarType", this.grammarType)
    result.set("isStartedWithAnimationSharedElement", this.isStartedWithAnimationSharedElement)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BigGrammarContainerFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(BigGrammarContainerFragmentArgs::class.java.classLoader)
      val __grammarType : String?
      if (bundle.containsKey("grammarType")) {
        __grammarType = bundle.getString("grammarType")
        if (__grammarType == null) {
          throw IllegalArgumentException("Argument \"grammarType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"grammarType\" is missing and does not have an android:defaultValue")
      }
      val __isStartedWithAnimationSharedElement : Boolean
      // Bundle.getBoolean cannot return null, so the only case handled here is an absent key.
      if (bundle.containsKey("isStartedWithAnimationSharedElement")) {
        __isStartedWithAnimationSharedElement = bundle.getBoolean("isStartedWithAnimationSharedElement")
      } else {
        // Same false as the constructor default, so the bundle and direct construction agree when
        // the flag was never passed.
        __isStartedWithAnimationSharedElement = false
      }
      return BigGrammarContainerFragmentArgs(__grammarType, __isStartedWithAnimationSharedElement)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BigGrammarContainerFragmentArgs {
      val __grammarType : String?
      if (savedStateHandle.contains("grammarType")) {
        // The value is read as a nullable String, so a key stored with a null value reaches the
        // check below instead of failing on the read.
        __grammarType = savedStateHandle["grammarType"]
        if (__grammarType == null) {
          throw IllegalArgumentException("Argument \"grammarType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"grammarType\" is missing and does not have an android:defaultValue")
      }
      // Nullable here because a SavedStateHandle can hold an explicit null for the key; such a
      // null is rejected rather than turned into the false default.
      val __isStartedWithAnimationSharedElement : Boolean?
      if (savedStateHandle.contains("isStartedWithAnimationSharedElement")) {
        __isStartedWithAnimationSharedElement = savedStateHandle["isStartedWithAnimationSharedElement"]
        if (__isStartedWithAnimationSharedElement == null) {
          throw IllegalArgumentException("Argument \"isStartedWithAnimationSharedElement\" of type boolean does not support null values")
        }
      } else {
        __isStartedWithAnimationSharedElement = false
      }
      return BigGrammarContainerFragmentArgs(__grammarType, __isStartedWithAnimationSharedElement)
    }
  }
}
