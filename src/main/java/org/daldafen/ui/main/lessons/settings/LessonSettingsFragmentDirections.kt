/*
 * Builds the navigation action from lesson settings to word details. The outer class cannot be
 * instantiated, so callers use the companion factory. It returns NavDirections with a fixed action
 * id and a bundle holding the word and an animation flag that defaults to false.
 */
package org.daldafen.ui.main.lessons.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.draritro.english_words.R
import java.io.Serializable
import org.daldafen.data.model.room.Word

class LessonSettingsFragmentDirections private constructor() {
  private data class ActionLessonSettingsDestToWordDetailsDest(
    val word: Word,
    val isStartedWithAnimationSharedElement: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_lesson_settings_dest_to_word_details_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The word is stored as Parcelable if Word implements it, otherwise as Serializable. If
        // neither applies, reading arguments throws UnsupportedOperationException; creating the
        // action does not.
        if (Parcelable::class.java.isAssignableFrom(Word::class.java)) {
          result.putParcelable("word", this.word as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Word::class.java)) {
          result.putSerializable("word", this.word as Serializable)
        } else {
          throw UnsupportedOperationException(Word::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isStartedWithAnimationSharedElement",
            this.isStartedWithAnimationSharedElement)
        return result
      }
  }

  companion object {
    fun actionLessonSettingsDestToWordDetailsDest(word: Word,
        isStartedWithAnimationSharedElement: Boolean = false): NavDirections =
        ActionLessonSettingsDestToWordDetailsDest(word, isStartedWithAnimationSharedElement)
  }
}
