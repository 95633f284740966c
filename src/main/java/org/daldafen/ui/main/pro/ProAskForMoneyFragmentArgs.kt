/*
 * Carries one navigation argument, isScrollToBottom, into a Bundle under the same key and reads it
 * back.
 */
package org.daldafen.ui.main.pro

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProAskForMoneyFragmentArgs(
    val isScrollToBottom: Boolean = true
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isScrollToBottom", this.isScrollToBottom)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProAskForMoneyFragmentArgs {
            bundle.classLoader = ProAskForMoneyFragmentArgs::class.java.classLoader
            val __isScrollToBottom : Boolean
            // When the key is absent, the value falls back to true, which matches the constructor
            // default. An empty bundle therefore yields the same arguments as
            // ProAskForMoneyFragmentArgs().
            if (bundle.containsKey("isScrollToBottom")) {
                __isScrollToBottom = bundle.getBoolean("isScrollToBottom")
            } else {
                __isScrollToBottom = true
            }
            return ProAskForMoneyFragmentArgs(__isScrollToBottom)
        }
    }
}
