package org.daldafen.ui.main

import org.daldafen.utils.analytics.Screen

internal suspend fun MainActivityViewModel.updateFabAsync(
    screen: Screen,
    language: Int?,
    type: String,
    subtitle: Int?
) {
    // type is passed as the FAB title and screen as its position.
    fabManager.updateFab(
        position = screen,
        language = language,
        title = type,
        subtitle = subtitle
    )
}
