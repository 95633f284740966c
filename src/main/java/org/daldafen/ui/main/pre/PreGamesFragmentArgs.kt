/*
 * Holds the four navigation arguments of a destination and converts them to and from a Bundle or a
 * SavedStateHandle under the same string keys. toBundle and toSavedStateHandle write every field.
 * fromBundle and fromSavedStateHandle read them back, throwing IllegalArgumentException when
 * cardLessonNumber, lessonName or lessonCode is missing or null, and using false for
 * isStartedWithAnimationSharedElement when its key is absent. The key strings must stay identical
 * across all four methods, or a round trip throws or silently drops the flag.
 */
package org.daldafen.ui.main.pre

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * isStartedWithAnimationSharedElement is the only field with a default, so it is the only key both
 * readers accept as absent.
 */
data class PreGamesFragmentArgs(
    val cardLessonNumber: Int,
    val lessonName: String,
    val lessonCode: String,
    val isStartedWithAnimationSharedElement: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // fromBundle looks up these exact keys, so renaming one here alone makes fromBundle throw
        // for that argument, or read the flag as false.
        result.putInt("cardLessonNumber", this.cardLessonNumber)
        result.putString("lessonName", this.lessonName)
        result.putString("lessonCode", this.lessonCode)
        result.putBoolean("isStartedWithAnimationSharedElement", this.isStartedWithAnimationSharedElement)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The handle keeps values as boxed objects, which is why fromSavedStateHandle checks even
        // the Int and Boolean for null.
        result.set("cardLessonNumber", this.cardLessonNumber)
        result.set("lessonName", this.lessonName)
        result.set("lessonCode", this.lessonCode)
        result.set("isStartedWithAnimationSharedElement", this.isStartedWithAnimationSharedElement)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreGamesFragmentArgs {
            bundle.classLoader = PreGamesFragmentArgs::class.java.classLoader
            val __cardLessonNumber : Int
            // The containsKey check is needed because getInt returns 0 for an absent key, which
            // would look the same as a real cardLessonNumber of 0.
            if (bundle.containsKey("cardLessonNumber")) {
                __cardLessonNumber = bundle.getInt("cardLessonNumber")
            } else {
                throw IllegalArgumentException("Required argument \"cardLessonNumber\" is missing and does not have an android:defaultValue")
            }
            val __lessonName : String?
            if (bundle.containsKey("lessonName")) {
                __lessonName = bundle.getString("lessonName")
                // A key stored with a null value, e.g. putString("lessonName", null), passes
                // containsKey but is still rejected here.
                if (__lessonName == null) {
                    throw IllegalArgumentException("Argument \"lessonName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lessonName\" is missing and does not have an android:defaultValue")
            }
            val __lessonCode : String?
            if (bundle.containsKey("lessonCode")) {
                __lessonCode = bundle.getString("lessonCode")
                if (__lessonCode == null) {
                    throw IllegalArgumentException("Argument \"lessonCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lessonCode\" is missing and does not have an android:defaultValue")
            }
            val __isStartedWithAnimationSharedElement : Boolean
            if (bundle.containsKey("isStartedWithAnimationSharedElement")) {
                // getBoolean would also give false for a missing key, so the else branch only
                // makes the default explicit, matching the constructor default.
                __isStartedWithAnimationSharedElement = bundle.getBoolean("isStartedWithAnimationSharedElement")
            } else {
                __isStartedWithAnimationSharedElement = false
            }
            return PreGamesFragmentArgs(__cardLessonNumber, __lessonName, __lessonCode,
                    __isStartedWithAnimationSharedElement)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreGamesFragmentArgs {
            val __cardLessonNumber : Int?
            if (savedStateHandle.contains("cardLessonNumber")) {
                // Unlike a Bundle, the handle can hold null under a present key, so a null
                // cardLessonNumber is rejected here even though the key exists.
                __cardLessonNumber = savedStateHandle["cardLessonNumber"]
                if (__cardLessonNumber == null) {
                    throw IllegalArgumentException("Argument \"cardLessonNumber\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardLessonNumber\" is missing and does not have an android:defaultValue")
            }
            val __lessonName : String?
            if (savedStateHandle.contains("lessonName")) {
                __lessonName = savedStateHandle["lessonName"]
                if (__lessonName == null) {
                    throw IllegalArgumentException("Argument \"lessonName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lessonName\" is missing and does not have an android:defaultValue")
            }
            val __lessonCode : String?
            if (savedStateHandle.contains("lessonCode")) {
                __lessonCode = savedStateHandle["lessonCode"]
                if (__lessonCode == null) {
                    throw IllegalArgumentException("Argument \"lessonCode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lessonCode\" is missing and does not have an android:defaultValue")
            }
            val __isStartedWithAnimationSharedElement : Boolean?
            if (savedStateHandle.contains("isStartedWithAnimationSharedElement")) {
                __isStartedWithAnimationSharedElement = savedStateHandle["isStartedWithAnimationSharedElement"]
                if (__isStartedWithAnimationSharedElement == null) {
                    throw IllegalArgumentException("Argument \"isStartedWithAnimationSharedElement\" of type boolean does not support null values")
                }
            } else {
                // This is the same fallback as in fromBundle, so both readers agree when the flag
                // key is missing.
                __isStartedWithAnimationSharedElement = false
            }
            return PreGamesFragmentArgs(__cardLessonNumber, __lessonName, __lessonCode,
                    __isStartedWithAnimationSharedElement)
        }
    }
}
