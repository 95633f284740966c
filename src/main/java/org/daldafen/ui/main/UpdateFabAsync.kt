package org.daldafen.ui.main

import org.daldafen.utils.analytics.Screen

internal suspend fun MainActivityViewModel.updateFabAsync(
    screen: Screen,
    language: Int?,
    type: String,
    subtitle: Int?
) {
    // subtitle is the FAB text resource, type the code its click uses and language the icon.
    fabManager.updateFab(
        screen = screen,
        fabText = subtitle,
        code = type,
        icon = language
    )
}
