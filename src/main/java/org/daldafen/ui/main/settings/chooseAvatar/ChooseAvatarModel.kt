/*
 * Holds one grid cell: an avatar or URL and its selection flag.
 */
package org.daldafen.ui.main.settings.chooseAvatar

import org.daldafen.data.model.types.Avatar

data class ChooseAvatarModel(
    val avatar: Avatar?, val url: String? = null, var isSelected: Boolean = false
)
