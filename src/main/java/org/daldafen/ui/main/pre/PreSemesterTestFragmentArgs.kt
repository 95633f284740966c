/*
 * Carries the arguments a semester-test screen receives through navigation and converts them to
 * and from a Bundle or a SavedStateHandle. Both writers use the same two keys that the matching
 * readers look up, so a value written by toBundle comes back unchanged from fromBundle. On read,
 * semesterNumber is required, while the animation flag falls back to false when its key is absent.
 */
package org.daldafen.ui.main.pre

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The flag defaults to false here and in both readers, so an object built without it equals one
 * read from a source that lacks its key.
 */
data class PreSemesterTestFragmentArgs(
    val semesterNumber: Int,
    val isStartedWithAnimationSharedElement: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("semesterNumber", this.semesterNumber)
        result.putBoolean("isStartedWithAnimationSharedElement", this.isStartedWithAnimationSharedElement)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("semesterNumber", this.semesterNumber)
        result.set("isStartedWithAnimationSharedElement", this.isStartedWithAnimationSharedElement)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreSemesterTestFragmentArgs {
            // The class loader is set before any value is read, so values unparcelled from the
            // bundle resolve against the app's classes.
            bundle.classLoader = PreSemesterTestFragmentArgs::class.java.classLoader
            val __semesterNumber : Int
            // getInt returns 0 for a missing key, so only the containsKey check tells an absent
            // number from a stored 0; an empty bundle throws here.
            if (bundle.containsKey("semesterNumber")) {
                __semesterNumber = bundle.getInt("semesterNumber")
            } else {
                throw IllegalArgumentException("Required argument \"semesterNumber\" is missing and does not have an android:defaultValue")
            }
            val __isStartedWithAnimationSharedElement : Boolean
            // An absent key gives false: a bundle holding only semesterNumber=3 yields
            // PreSemesterTestFragmentArgs(3, false).
            __isStartedWithAnimationSharedElement = if (bundle.containsKey("isStartedWithAnimationSharedElement")) {
                bundle.getBoolean("isStartedWithAnimationSharedElement")
            } else {
                false
            }
            return PreSemesterTestFragmentArgs(__semesterNumber, __isStartedWithAnimationSharedElement)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PreSemesterTestFragmentArgs {
            val __semesterNumber : Int?
            if (savedStateHandle.contains("semesterNumber")) {
                __semesterNumber = savedStateHandle["semesterNumber"]
                // contains is true even when null was stored under the key, so a present but null
                // number throws instead of being treated as missing.
                if (__semesterNumber == null) {
                    throw IllegalArgumentException("Argument \"semesterNumber\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"semesterNumber\" is missing and does not have an android:defaultValue")
            }
            val __isStartedWithAnimationSharedElement : Boolean?
            if (savedStateHandle.contains("isStartedWithAnimationSharedElement")) {
                __isStartedWithAnimationSharedElement = savedStateHandle["isStartedWithAnimationSharedElement"]
                if (__isStartedWithAnimationSharedElement == null) {
                    throw IllegalArgumentException("Argument \"isStartedWithAnimationSharedElement\" of type boolean does not support null values")
                }
            } else {
                __isStartedWithAnimationSharedElement = false
            }
            return PreSemesterTestFragmentArgs(__semesterNumber, __isStartedWithAnimationSharedElement)
        }
    }
}
