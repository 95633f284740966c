/*
 * Carries the profile tab's one navigation argument, afterLoginAction, and converts it to and from
 * a Bundle or a SavedStateHandle under the key "afterLoginAction". Every reader and writer uses
 * that same key, so an instance written with toBundle and read back with fromBundle is equal to
 * the original.
 */
package org.daldafen.ui.main.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class ProfileFragmentArgs(
  public val afterLoginAction: AfterLoginAction = AfterLoginAction.NOTHING
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // A Kotlin enum extends java.lang.Enum, which is Serializable, so unless AfterLoginAction also
    // implements Parcelable this goes to the putSerializable branch.
    if (Parcelable::class.java.isAssignableFrom(AfterLoginAction::class.java)) {
      result.putParcelable("afterLoginAction", this.afterLoginAction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AfterLoginAction::class.java)) {
      result.putSerializable("afterLoginAction", this.afterLoginAction as Serializable)
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("afterLoginAction", this.afterLoginAction)
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
      // Set before reading so the bundle can unmarshal the app's own classes with the app's class
      // loader.
      bundle.setClassLoader(ProfileFragmentArgs::class.java.classLoader)
      val __afterLoginAction: AfterLoginAction?
      if (bundle.containsKey("afterLoginAction")) {
        if (Parcelable::class.java.isAssignableFrom(AfterLoginAction::class.java) ||
            Serializable::class.java.isAssignableFrom(AfterLoginAction::class.java)) {
          __afterLoginAction = bundle.get("afterLoginAction") as AfterLoginAction?
        } else {
          throw UnsupportedOperationException(AfterLoginAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value throws, while a missing key falls back to
        // NOTHING below.
        if (__afterLoginAction == null) {
          throw IllegalArgumentException("Argument \"afterLoginAction\" is marked as non-null but was passed a null value.")
        }
      } else {
        __afterLoginAction = AfterLoginAction.NOTHING
      }
      return ProfileFragmentArgs(__afterLoginAction)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileFragmentArgs {
      // Same rules as fromBundle: a missing key gives NOTHING, and a stored null throws
      // IllegalArgumentException.
      val __afterLoginAction: AfterLoginAction?
      if (savedStateHandle.contains("afterLoginAction")) {
        __afterLoginAction = savedStateHandle["afterLoginAction"]
        if (__afterLoginAction == null) {
          throw IllegalArgumentException("Argument \"afterLoginAction\" is marked as non-null but was passed a null value")
        }
      } else {
        __afterLoginAction = AfterLoginAction.NOTHING
      }
      return ProfileFragmentArgs(__afterLoginAction)
    }
  }
}
