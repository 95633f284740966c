/*
 * Shows a short toast with the current streak.
 */
package org.daldafen.ui.main.lessons

import android.widget.Toast
import com.draritro.english_words.R

internal class StreakToastCollector(
    private val fragment: LessonsFragment
) {
    suspend fun run() {
        // Inside apply, this is the streak, used to pick the plural form and as its format
        // argument.
        fragment.dailyProgressRepository.getStreak().apply {
            Toast.makeText(
                fragment.requireContext(),
                fragment.resources.getQuantityString(R.plurals.days_in_row, this, this),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
