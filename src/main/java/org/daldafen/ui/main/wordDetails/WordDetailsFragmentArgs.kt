/*
 * Carries the arguments of the word details screen: a required Word and a flag that defaults to
 * false. toBundle and toSavedStateHandle write both values under the keys "word" and
 * "isStartedWithAnimationSharedElement", and fromBundle and fromSavedStateHandle read them back
 * under the same keys, so the key strings must match on both sides. Each path checks Word's class
 * at run time to choose between its Parcelable and Serializable forms, and throws
 * UnsupportedOperationException if Word is neither. Reading throws IllegalArgumentException when
 * the word is absent or null, while a missing flag becomes false.
 */
package org.daldafen.ui.main.wordDetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.daldafen.data.model.room.Word

data class WordDetailsFragmentArgs(
        val word: Word,
        val isStartedWithAnimationSharedElement: Boolean = false
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a Word implementing both is stored as
     * Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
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

    /**
     * Mirrors toBundle but fills a SavedStateHandle, with the same keys and the same order of type
     * checks.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Word::class.java)) {
            result.set("word", this.word as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Word::class.java)) {
            result.set("word", this.word as Serializable)
        } else {
            throw UnsupportedOperationException(Word::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isStartedWithAnimationSharedElement", this.isStartedWithAnimationSharedElement)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WordDetailsFragmentArgs {
            // Sets the class loader that the bundle uses to unparcel the stored Word, before any
            // get call reads it.
            bundle.classLoader = WordDetailsFragmentArgs::class.java.classLoader
            val __word : Word?
            if (bundle.containsKey("word")) {
                // The type check here only guards the cast: the value is read with the untyped get
                // and then cast to Word?.
                if (Parcelable::class.java.isAssignableFrom(Word::class.java) ||
                        Serializable::class.java.isAssignableFrom(Word::class.java)) {
                    __word = bundle.get("word") as Word?
                } else {
                    throw UnsupportedOperationException(Word::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__word == null) {
                    throw IllegalArgumentException("Argument \"word\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"word\" is missing and does not have an android:defaultValue")
            }
            // A missing flag falls back to false, which matches the constructor default.
            return WordDetailsFragmentArgs(__word, if (bundle.containsKey("isStartedWithAnimationSharedElement")) {
                bundle.getBoolean("isStartedWithAnimationSharedElement")
            } else {
                false
            })
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WordDetailsFragmentArgs {
            var word : Word? = null
            // contains checks only for the key, so a key stored with a null value passes here and
            // is rejected by the null check below.
            if (savedStateHandle.contains("word")) {
                if (Parcelable::class.java.isAssignableFrom(Word::class.java)
                        || Serializable::class.java.isAssignableFrom(Word::class.java)) {
                    word = savedStateHandle.get<Word?>("word")
                } else {
                    throw UnsupportedOperationException(Word::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (word == null) {
                    throw IllegalArgumentException("Argument \"word\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"word\" is missing and does not have an android:defaultValue")
            }
            return WordDetailsFragmentArgs(word, if (savedStateHandle.contains("isStartedWithAnimationSharedElement")) {
                // Unlike fromBundle, where getBoolean yields false for a null mapping, a key
                // present with null is rejected here.
                savedStateHandle.get<Boolean?>("isStartedWithAnimationSharedElement") ?: throw IllegalArgumentException("Argument \"isStartedWithAnimationSharedElement\" of type boolean does not support null values")
            } else {
                false
            }
            )
        }
    }
}
