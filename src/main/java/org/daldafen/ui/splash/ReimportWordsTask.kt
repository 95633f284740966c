/*
 * Suspending extension on FirstLunch that only delegates to reimportWords.
 */
package org.daldafen.ui.splash

internal suspend fun FirstLunch.reimportWordsTask() {
  reimportWords()
}
