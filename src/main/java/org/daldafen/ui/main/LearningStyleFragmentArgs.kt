/*
 * Carries the single required learning style between navigation destinations. toBundle writes it
 * to a Bundle and fromBundle rebuilds it, both under the same "style" key.
 */
package org.daldafen.ui.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.daldafen.ui.learningStyle.LearningStyle

data class LearningStyleFragmentArgs(
        val style: LearningStyle
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first. An enum type that is not Parcelable falls through to the
        // Serializable branch, since every Java enum is Serializable.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearningStyleFragmentArgs {
            // Setting the class loader lets the stored style be unmarshalled with this app's
            // classes.
            bundle.classLoader = LearningStyleFragmentArgs::class.java.classLoader
            val __style : LearningStyle?
            if (bundle.containsKey("style")) {
                if (Parcelable::class.java.isAssignableFrom(LearningStyle::class.java) ||
                        Serializable::class.java.isAssignableFrom(LearningStyle::class.java)) {
                    // The cast is checked against the stored object, so a value of another type
                    // under the same key fails with ClassCastException.
                    __style = bundle.get("style") as LearningStyle?
                } else {
                    throw UnsupportedOperationException(LearningStyle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__style == null) {
                    throw IllegalArgumentException("Argument \"style\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"style\" is missing and does not have an android:defaultValue")
            }
            return LearningStyleFragmentArgs(__style)
        }
    }
}
