/*
 * Builds the navigation action from the own-lesson screen to word details, carrying the word and
 * whether that screen starts with a shared-element animation. The private constructors leave the
 * companion factory as the only way to create it. The arguments bundle is built anew each time it
 * is read.
 */
package org.daldafen.ui.main.myLesson

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.draritro.english_words.R
import java.io.Serializable
import org.daldafen.data.model.room.Word

class MyLessonFragmentDirections private constructor() {
  private data class ActionMyLessonDestToWordDetailsDest(
    public val word: Word,
    public val isStartedWithAnimationSharedElement: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_my_lesson_dest_to_word_details_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The word is stored as Parcelable if Word implements that, otherwise as Serializable, and
        // otherwise building the bundle throws. This check runs on every read of arguments.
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

  public companion object {
    public fun actionMyLessonDestToWordDetailsDest(word: Word, isStartedWithAnimationSharedElement: Boolean = false):
        NavDirections = ActionMyLessonDestToWordDetailsDest(word, isStartedWithAnimationSharedElement)
  }
}
