/*
 * Carries the single required style argument for LearningStyleFragment and converts it to and from
 * a Bundle or a SavedStateHandle under the key "style". Both directions check by reflection
 * whether LearningStyle is Parcelable or Serializable, and they throw
 * UnsupportedOperationException when it is neither. The readers reject a missing key or a null
 * value with IllegalArgumentException, so any instance built by fromBundle or fromSavedStateHandle
 * holds a non-null style.
 */
package org.daldafen.ui.main.learningStyle

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.daldafen.ui.learningStyle.LearningStyle

data class LearningStyleFragmentArgs(
  val style: LearningStyle,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored with
    // putParcelable, and the Serializable path is used only otherwise.
    if (Parcelable::class.java.isAssignableFrom(LearningStyle::class.java)) {
      result.putParcelable("style", this.style as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LearningStyle::class.java)) {
      result.putSerializable("style", this.style as Serializable)
    } else {
      throw UnsupportedOperationException(LearningStyle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same type test and key as toBundle but writes into a new SavedStateHandle, so either
   * form can be read back by the matching from method.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(LearningStyle::class.java)) {
      result.set("style", this.style as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LearningStyle::class.java)) {
      result.set("style", this.style as Serializable)
    } else {
      throw UnsupportedOperationException(LearningStyle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LearningStyleFragmentArgs {
      // Sets the class loader before any read so that a Parcelable value can be unmarshalled with
      // this app's classes.
      bundle.setClassLoader(LearningStyleFragmentArgs::class.java.classLoader)
      val __style : LearningStyle?
      if (bundle.containsKey("style")) {
        if (Parcelable::class.java.isAssignableFrom(LearningStyle::class.java) ||
            Serializable::class.java.isAssignableFrom(LearningStyle::class.java)) {
          // bundle.get is untyped, and the nullable cast lets a stored null through to the
          // explicit check below instead of failing here.
          __style = bundle.get("style") as LearningStyle?
        } else {
          throw UnsupportedOperationException(LearningStyle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__style == null) {
          throw IllegalArgumentException("Argument \"style\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so an absent key fails instead of falling back to a value.
        throw IllegalArgumentException("Required argument \"style\" is missing and does not have an android:defaultValue")
      }
      return LearningStyleFragmentArgs(__style)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LearningStyleFragmentArgs {
      val __style : LearningStyle?
      if (savedStateHandle.contains("style")) {
        if (Parcelable::class.java.isAssignableFrom(LearningStyle::class.java) ||
            Serializable::class.java.isAssignableFrom(LearningStyle::class.java)) {
          // The typed get returns null when the key holds null, and the check that follows turns
          // that case into an IllegalArgumentException.
          __style = savedStateHandle.get<LearningStyle?>("style")
        } else {
          throw UnsupportedOperationException(LearningStyle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__style == null) {
          throw IllegalArgumentException("Argument \"style\" is marked as non-null but was passed a null value")
        }
      } else {
        // A missing key is rejected here too, matching fromBundle, so both readers fail the same
        // way on absent input.
        throw IllegalArgumentException("Required argument \"style\" is missing and does not have an android:defaultValue")
      }
      return LearningStyleFragmentArgs(__style)
    }
  }
}
