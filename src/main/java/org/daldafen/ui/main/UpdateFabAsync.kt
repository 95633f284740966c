/*
 * Passes screen, icon, code and text unchanged to fabManager.updateFab; a null icon or text passes
 * through.
 */
package org.daldafen.ui.main

import org.daldafen.utils.analytics.Screen

internal suspend fun MainActivityViewModel.updateFabAsync(
    screen: Screen,
    icon: Int?,
    code: String,
    fabText: Int?
) {
    fabManager.updateFab(
        screen = screen,
        fabText = fabText,
        code = code,
        icon = icon
    )
}
