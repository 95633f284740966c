/*
 * Adapts a fragment into a function that reads its arguments bundle on each call and throws
 * IllegalStateException when there are none.
 */
package org.daldafen.ui.main.myLesson

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val f: Fragment
) : (() -> Bundle) {
    override fun invoke(): Bundle {
        return f.arguments ?: throw IllegalStateException("Fragment $f has null arguments")
    }
}
