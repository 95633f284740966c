package org.daldafen.ui.main

/**
 * Profile has separate logged-in and logged-out entries rather than one value.
 */
enum class MainFragmentTypes {
  /**
   * Main
   */
  MAIN,

  /**
   * Dictionary
   */
  DICTIONARY,

  /**
   * Dictionary Favorite
   */
  DICTIONARY_FAVORITE,

  /**
   * Grammar
   */
  GRAMMAR,

  /**
   * Pro
   */
  PRO,

  /**
   * Profile Logged In
   */
  PROFILE_LOGGED_IN,

  /**
   * Profile Logged Out
   */
  PROFILE_LOGGED_OUT
}
