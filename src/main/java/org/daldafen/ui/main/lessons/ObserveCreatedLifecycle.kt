package org.daldafen.ui.main.lessons

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun LessonsFragment.observeCreatedLifecycle() {
    // runs the block again each time the view lifecycle reaches CREATED
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        StateCollectors(this@observeCreatedLifecycle).launch {
            val result = mainViewModel.mainDataRepository.getMainCards()

            // The fragment may have been detached while getMainCards suspended, so UI callbacks
            // must not run on it.
            if (!isAdded) return@launch

            result.fold(success = ::setupLessonRecyclerView, failure = ::showErrorDialog)
        }
    }
}
