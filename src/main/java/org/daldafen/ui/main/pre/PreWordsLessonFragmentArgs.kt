/*
 * Holds the lesson screen's navigation arguments, two required strings and two optional flags, and
 * moves them between this object, a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle
 * write four keys under the same names that fromBundle and fromSavedStateHandle read, so renaming
 * a key means changing it in all four methods. Each reader checks the fields in declaration order
 * and throws IllegalArgumentException at the first string that is missing or null. Each flag
 * defaults to false when its key is absent.
 */
package org.daldafen.ui.main.pre

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both flags default to false here and in the readers, so arguments built without them equal
 * arguments read from a bundle that lacks their keys.
 */
data class PreWordsLessonFragmentArgs(
    val lessonName: String,
    val lessonCode: String,
    val isStartedWithAnimationSharedElement: Boolean = false,
    val isShowAllWords: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("lessonName", this.lessonName)
        result.putString("lessonCode", this.lessonCode)
        result.putBoolean("isStartedWithAnimationSharedElement", this.isStartedWithAnimationSharedElement)
        result.putBoolean("isShowAllWords", this.isShowAllWords)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("lessonName", this.lessonName)
        result.set("lessonCode", this.lessonCode)
        result.set("isStartedWithAnimationSharedElement", this.isStartedWithAnimationSharedElement)
        result.set("isShowAllWords", this.isShowAllWords)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreWordsLessonFragmentArgs {
            // The class loader is set before reading, so values unparcelled from the bundle
            // resolve against the app's classes.
            bundle.classLoader = PreWordsLessonFragmentArgs::class.java.classLoader
            val __lessonName : String?
            if (bundle.containsKey("lessonName")) {
                __lessonName = bundle.getString("lessonName")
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
            __isStartedWithAnimationSharedElement = if (bundle.containsKey("isStartedWithAnimationSharedElement")) {
                bundle.getBoolean("isStartedWithAnimationSharedElement")
            } else {
                false
            }
            val __isShowAllWords : Boolean
            // getBoolean already yields false for a missing key; the explicit branch keeps this
            // default visible and in step with the constructor's.
            __isShowAllWords = if (bundle.containsKey("isShowAllWords")) {
                bundle.getBoolean("isShowAllWords")
            } else {
                false
            }
            // Example: a bundle with lessonName="A", lessonCode="a1" and isShowAllWords=true gives
            // PreWordsLessonFragmentArgs("A", "a1", false, true).
            return PreWordsLessonFragmentArgs(__lessonName, __lessonCode, __isStartedWithAnimationSharedElement, __isShowAllWords)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PreWordsLessonFragmentArgs {
            val __lessonName : String?
            if (savedStateHandle.contains("lessonName")) {
                // The handle stores untyped values, so a key that is present but holds null is
                // refused here rather than treated as absent.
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
                __isStartedWithAnimationSharedElement = false
            }
            val __isShowAllWords : Boolean?
            if (savedStateHandle.contains("isShowAllWords")) {
                __isShowAllWords = savedStateHandle["isShowAllWords"]
                if (__isShowAllWords == null) {
                    throw IllegalArgumentException("Argument \"isShowAllWords\" of type boolean does not support null values")
                }
            } else {
                __isShowAllWords = false
            }
            return PreWordsLessonFragmentArgs(__lessonName, __lessonCode,
                    __isStartedWithAnimationSharedElement, __isShowAllWords)
        }
    }
}
