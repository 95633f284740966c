/*
 * Returns the hosting activity's ViewModelStore on each call, throwing if the fragment is
 * detached.
 */
package org.daldafen.ui.main.lessons

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
