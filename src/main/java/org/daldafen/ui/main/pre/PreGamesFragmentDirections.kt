/*
 * Builds one argument-free NavDirections for each outgoing action, each wrapping a fixed action id
 * from R, to be passed to navigation.
 */
package org.daldafen.ui.main.pre

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.draritro.english_words.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class PreGamesFragmentDirections private constructor() {
  companion object {
    public fun actionPreGamesDestToFlashcardsActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pre_games_dest_to_flashcardsActivity)

    public fun actionPreGamesDestToMemoryGameActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pre_games_dest_to_memoryGameActivity)

    public fun actionPreGamesDestToSpeedGameActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pre_games_dest_to_speedGameActivity)

    public fun actionPreGamesDestToSpellingGameActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pre_games_dest_to_spellingGameActivity)
  }
}
