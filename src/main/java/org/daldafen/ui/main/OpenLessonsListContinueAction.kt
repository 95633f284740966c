/*
 * Launches onFabContinueClick in viewModelScope, so invoke returns at once and work cancels with
 * the model.
 */
package org.daldafen.ui.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class OpenLessonsListContinueAction(private val model: MainActivityViewModel) : () -> Unit {

    override fun invoke() {
        model.viewModelScope.launch {
            model.fabManager.onFabContinueClick()
        }
    }
}
