/*
 * Holds one navigation flag, isScrollToBottom, which defaults to true. The flag converts to and
 * from a Bundle and a SavedStateHandle under the same string key. Both readers fall back to true
 * when the key is absent.
 */
package org.daldafen.ui.main.pro

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@Suppress("unused")
data class ProFragmentArgs(val isScrollToBottom: Boolean = true) :
    NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("isScrollToBottom", this@ProFragmentArgs.isScrollToBottom)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("isScrollToBottom", this@ProFragmentArgs.isScrollToBottom)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(ProFragmentArgs::class.java.classLoader)
            val __isScrollToBottom : Boolean
            // An empty bundle yields true, while a bundle holding false yields false.
            if (bundle.containsKey("isScrollToBottom")) {
                __isScrollToBottom = bundle.getBoolean("isScrollToBottom")
            } else {
                __isScrollToBottom = true
            }
            return ProFragmentArgs(__isScrollToBottom)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProFragmentArgs {
            val __isScrollToBottom : Boolean?
            if (savedStateHandle.contains("isScrollToBottom")) {
                __isScrollToBottom = savedStateHandle["isScrollToBottom"]
                // A key that is present but holds null is rejected instead of being defaulted to
                // true.
                if (__isScrollToBottom == null) {
                    throw IllegalArgumentException("Argument \"isScrollToBottom\" of type boolean does not support null values")
                }
            } else {
                __isScrollToBottom = true
            }
            return ProFragmentArgs(__isScrollToBottom)
        }
    }
}
