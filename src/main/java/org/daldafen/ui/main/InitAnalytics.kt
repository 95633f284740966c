/*
 * Sets the application's open-app flag once if it is not already set.
 */
package org.daldafen.ui.main

import org.daldafen.DaldafenApplication

suspend fun initAnalytics() {
    if (!DaldafenApplication.app().isOpenAppSaved) {
        DaldafenApplication.app().isOpenAppSaved = true
    }
}
