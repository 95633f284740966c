/*
 * Sets up the hearts, then shows one notice: a long toast for pro builds or a full heart count,
 * otherwise the no-more-hearts dialog.
 */
package org.daldafen.ui.main.lessons

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.draritro.english_words.R
import kotlinx.coroutines.launch
import org.daldafen.utils.IS_DALDAFEN_PRO

internal suspend fun LessonsFragment.setupHeartsAndShowNotice() {
    // setup hearts
    setupHearts()

    // tell the user about their hearts, or offer more when below the maximum
    if (IS_DALDAFEN_PRO) {
        Toast.makeText(
            requireContext(),
            getText(R.string.you_have_unlimited_hearts),
            Toast.LENGTH_LONG
        ).show()
    } else if (preferences.currentNumberOfHearts >= preferences.maxNumberOfHearts) {
        Toast.makeText(
            requireContext(),
            getText(R.string.you_have_maximum_hearts),
            Toast.LENGTH_LONG
        ).show()
    } else {
        // With 3 of 5 hearts the dialog shows; its callback reruns setupHearts in the view
        // lifecycle scope, cancelled when the view is destroyed.
        mainViewModel.showNoMoreHeartsDialog {
            (viewLifecycleOwner.lifecycleScope.launch { setupHearts() })
        }
    }
}
