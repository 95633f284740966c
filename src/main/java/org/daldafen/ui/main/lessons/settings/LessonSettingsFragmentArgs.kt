/*
 * Carries the lesson settings screen's two navigation arguments, a lesson name and a lesson code.
 * It converts them to and from a Bundle and a SavedStateHandle under the same two keys. The
 * readers require both keys and reject null values, so any writer must use exactly those key
 * names.
 */
package org.daldafen.ui.main.lessons.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LessonSettingsFragmentArgs(
  val lessonName: String,
  val lessonCode: String
) : NavArgs {
  /**
   * Writes each value under the key fromBundle reads, so a round trip gives back an equal object.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("lessonName", this.lessonName)
    result.putString("lessonCode", this.lessonCode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("lessonName", this.lessonName)
    result.set("lessonCode", this.lessonCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LessonSettingsFragmentArgs {
      bundle.setClassLoader(LessonSettingsFragmentArgs::class.java.classLoader)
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
      // Both values are non-null here, since every other path has thrown.
      return LessonSettingsFragmentArgs(__lessonName, __lessonCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LessonSettingsFragmentArgs {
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
      return LessonSettingsFragmentArgs(__lessonName, __lessonCode)
    }
  }
}
