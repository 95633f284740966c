package org.daldafen.ui.main.lessons

/**
 * This is private to the file, so other files can declare their own TAG.
 */
private const val TAG = "MainScreenDialogManager"
