/*
 * Builds the two navigation moves out of the lesson screen, each pairing an action id from R with
 * a Bundle of arguments. The private constructor and the private data classes leave the companion
 * factories as the only way in, and those factories return the plain NavDirections type.
 */
package org.daldafen.ui.main.pre

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.draritro.english_words.R
import java.io.Serializable
import org.daldafen.data.model.room.Word

class PreWordsLessonFragmentDirections private constructor() {
    /**
     * Because this is a data class, two instances with equal lessonName and lessonCode compare
     * equal.
     */
    private data class ActionNavigationPreWordsToLessonSettingsDest(
        val lessonName: String,
        val lessonCode: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_pre_words_to_lesson_settings_dest

        /**
         * A new Bundle is built on every read, and only the two strings go into it, so the
         * settings screen receives no flags.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("lessonName", this.lessonName)
                result.putString("lessonCode", this.lessonCode)
                return result
            }
    }

    private data class ActionPreWordsLessonDestToWordDetailsDest(
        val word: Word,
        val isStartedWithAnimationSharedElement: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_pre_words_lesson_dest_to_word_details_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The storage form is chosen at run time from Word's type. Parcelable is tested
                // first, so a Word that implements both goes in as Parcelable. If Word implements
                // neither, reading the arguments throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Word::class.java)) {
                    result.putParcelable("word", this.word as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Word::class.java)) {
                    result.putSerializable("word", this.word as Serializable)
                } else {
                    throw UnsupportedOperationException(Word::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isStartedWithAnimationSharedElement", this.isStartedWithAnimationSharedElement)
                return result
            }
    }

    companion object {
        fun actionNavigationPreWordsToLessonSettingsDest(lessonName: String, lessonCode: String):
                NavDirections = ActionNavigationPreWordsToLessonSettingsDest(lessonName,
                lessonCode)

        /**
         * A caller that omits the flag gets false, which is the same default the receiving
         * arguments apply.
         */
        fun actionPreWordsLessonDestToWordDetailsDest(word: Word,
                isStartedWithAnimationSharedElement: Boolean = false): NavDirections =
                ActionPreWordsLessonDestToWordDetailsDest(word,
                isStartedWithAnimationSharedElement)
    }
}
