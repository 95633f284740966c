/*
 * Carries the single required lessonCode argument and converts it to and from a Bundle or
 * SavedStateHandle under the key "lessonCode". Both readers reject a missing key or a null value
 * with IllegalArgumentException, so any instance they return holds a non-null code.
 */
package org.daldafen.ui.main.myLesson

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MyLessonFragmentArgs(
    val lessonCode: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("lessonCode", this.lessonCode)
        return result
    }

    /**
     * Builds a fresh handle holding only lessonCode, matching what fromSavedStateHandle reads
     * back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("lessonCode", this.lessonCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyLessonFragmentArgs {
            // Uses this class's loader when the bundle unparcels its values.
            bundle.classLoader = MyLessonFragmentArgs::class.java.classLoader
            val __lessonCode : String?
            if (bundle.containsKey("lessonCode")) {
                __lessonCode = bundle.getString("lessonCode")
                if (__lessonCode == null) {
                    throw IllegalArgumentException("Argument \"lessonCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lessonCode\" is missing and does not have an android:defaultValue")
            }
            return MyLessonFragmentArgs(__lessonCode)
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, with the same checks.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyLessonFragmentArgs {
            val __lessonCode : String?
            if (savedStateHandle.contains("lessonCode")) {
                __lessonCode = savedStateHandle["lessonCode"]
                if (__lessonCode == null) {
                    throw IllegalArgumentException("Argument \"lessonCode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lessonCode\" is missing and does not have an android:defaultValue")
            }
            return MyLessonFragmentArgs(__lessonCode)
        }
    }
}
