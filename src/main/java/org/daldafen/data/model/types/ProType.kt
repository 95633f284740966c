package org.daldafen.data.model.types

/**
 * The form of the last pro offer shown on the main screen. Stored in preferences by name.
 */
enum class ProType {
    PRO_DIALOG,
    PRO_SCREEN
}
