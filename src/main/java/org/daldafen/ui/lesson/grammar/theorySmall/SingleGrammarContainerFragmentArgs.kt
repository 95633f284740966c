/*
 * Holds the two navigation arguments for the grammar page and converts them to and from Bundle and
 * SavedStateHandle under identical string keys. grammarType is required and non-null. The
 * shared-element flag defaults to false when absent. Both readers throw IllegalArgumentException
 * when grammarType is missing or null, so writers and readers must agree on the key names.
 */
package org.daldafen.ui.lesson.grammar.theorySmall

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SingleGrammarContainerFragmentArgs(
    val grammarType: String,
    val isStartedWithAnimationSharedElement: Boolean = false
) : NavArgs {

    /**
     * Writes both keys; passing the result to fromBundle yields an equal instance.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("grammarType", grammarType)
            putBoolean("isStartedWithAnimationSharedElement", 
                isStartedWithAnimationSharedElement)
        }
    }


    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("grammarType", grammarType)
            set("isStartedWithAnimationSharedElement", 
                isStartedWithAnimationSharedElement)
        }
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleGrammarContainerFragmentArgs {
            // The class loader is set before any reads from the bundle.
            bundle.classLoader = SingleGrammarContainerFragmentArgs::class.java.classLoader
            val __grammarType : String?
            if (bundle.containsKey("grammarType")) {
                __grammarType = bundle.getString("grammarType")
                if (__grammarType == null) {
                    throw IllegalArgumentException("Argument \"grammarType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"grammarType\" is missing and does not have an android:defaultValue")
            }
            val __isStartedWithAnimationSharedElement : Boolean
            // A missing flag falls back to false, the same as the constructor default.
            __isStartedWithAnimationSharedElement = if (bundle.containsKey("isStartedWithAnimationSharedElement")) {
                bundle.getBoolean("isStartedWithAnimationSharedElement")
            } else {
                false
            }
            return SingleGrammarContainerFragmentArgs(__grammarType, __isStartedWithAnimationSharedElement)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SingleGrammarContainerFragmentArgs {
            val __grammarType : String?
            if (savedStateHandle.contains("grammarType")) {
                // The value is read through the generic getter as String? and then null-checked.
                __grammarType = savedStateHandle["grammarType"]
                if (__grammarType == null) {
                    throw IllegalArgumentException("Argument \"grammarType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"grammarType\" is missing and does not have an android:defaultValue")
            }
            val __isStartedWithAnimationSharedElement : Boolean
            // Unlike fromBundle, where getBoolean yields false for a stored null, a present but
            // null flag throws here.
            __isStartedWithAnimationSharedElement = if (savedStateHandle.contains("isStartedWithAnimationSharedElement")) {
                savedStateHandle.get<Boolean>("isStartedWithAnimationSharedElement")
                    ?: throw IllegalArgumentException("Argument \"isStartedWithAnimationSharedElement\" of type boolean does not support null values")
            } else {
                false
            }
            return SingleGrammarContainerFragmentArgs(__grammarType, __isStartedWithAnimationSharedElement)
        }
    }
}
