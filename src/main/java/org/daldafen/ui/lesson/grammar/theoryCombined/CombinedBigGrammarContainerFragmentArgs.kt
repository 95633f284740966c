/*
 * Holds the two navigation arguments of the combined grammar container screen and converts them to
 * and from a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write both values
 * under the keys "grammarType" and "isStartedWithAnimationSharedElement". fromBundle and
 * fromSavedStateHandle read the same keys back, so the key strings must stay identical on both
 * sides. grammarType is required and must be non-null, while the boolean falls back to false when
 * its key is absent.
 */
package org.daldafen.ui.lesson.grammar.theoryCombined

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CombinedBigGrammarContainerFragmentArgs(
    val grammarType: String,
    val isStartedWithAnimationSharedElement: Boolean = false,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("grammarType", this.grammarType)
        result.putBoolean(
            "isStartedWithAnimationSharedElement",
            this.isStartedWithAnimationSharedElement
        )
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // These keys are the ones fromSavedStateHandle reads back.
        result["grammarType"] = this.grammarType
        result["isStartedWithAnimationSharedElement"] = this.isStartedWithAnimationSharedElement
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CombinedBigGrammarContainerFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = CombinedBigGrammarContainerFragmentArgs::class.java.classLoader
            val __grammarType: String?
            if (bundle.containsKey("grammarType")) {
                __grammarType = bundle.getString("grammarType")
                if (__grammarType == null) {
                    throw IllegalArgumentException("Argument \"grammarType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"grammarType\" is missing and does not have an android:defaultValue")
            }
            // getBoolean never yields null, so only an absent key matters here: a bundle holding
            // just grammarType gives args with isStartedWithAnimationSharedElement = false.
            val __isStartedWithAnimationSharedElement: Boolean = if
                    (bundle.containsKey("isStartedWithAnimationSharedElement"))
                bundle.getBoolean("isStartedWithAnimationSharedElement") else false
            return CombinedBigGrammarContainerFragmentArgs(__grammarType,
                __isStartedWithAnimationSharedElement)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CombinedBigGrammarContainerFragmentArgs {
            val __grammarType: String?
            if (savedStateHandle.contains("grammarType")) {
                __grammarType = savedStateHandle["grammarType"]
                if (__grammarType == null) {
                    throw IllegalArgumentException("Argument \"grammarType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"grammarType\" is missing and does not have an android:defaultValue")
            }
            // Unlike the Bundle path, a SavedStateHandle can hold an explicit null for the flag,
            // and that null is rejected here. Only a missing key falls back to false.
            val __isStartedWithAnimationSharedElement: Boolean?
            if (savedStateHandle.contains("isStartedWithAnimationSharedElement")) {
                __isStartedWithAnimationSharedElement =
                    savedStateHandle["isStartedWithAnimationSharedElement"]
                if (__isStartedWithAnimationSharedElement == null) {
                    throw IllegalArgumentException("Argument \"isStartedWithAnimationSharedElement\" of type boolean does not support null values")
                }
            } else {
                __isStartedWithAnimationSharedElement = false
            }
            return CombinedBigGrammarContainerFragmentArgs(__grammarType,
                __isStartedWithAnimationSharedElement)
        }
    }
}
